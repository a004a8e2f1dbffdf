/*
 * Turns UI callbacks into auto-tracked events. Each hook builds a name from the class of the view,
 * dialog or fragment and passes it, with an event type, to track. track stamps the current time
 * and hands the event to WMDA under EventStore.SAVE_TYPE_AUTO. The hooks are static and hold no
 * state.
 */
package com.dortefen.wmda.autobury;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortefen.wmda.api.WMDA;
import com.dortefen.wmda.data.EventProto;
import com.dortefen.wmda.store.EventStore;

/**
 * description 自动埋点：控件点击、对话框点击和页面（Fragment）状态转为事件
 */
public class WmdaAgent {

    public static void onViewClick(View view) {
        if (view == null) {
            return;
        }
        String name = view.getClass().getName();
        // A view without an id is named by its class alone; for example, a Button with id submit
        // becomes android.widget.Button#submit.
        if (view.getId() != View.NO_ID) {
            try {
                name += "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // An id with no resource entry, such as one generated at run time, falls back to
                // its number.
                name += "#" + view.getId();
            }
        }
        track("click", name);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        if (dialog == null) {
            return;
        }
        // which is the button or item index the dialog reported, so one dialog yields a separate
        // name for each button.
        track("dialog_click", dialog.getClass().getName() + "#" + which);
    }

    public static void onSupportFragmentCreated(Fragment fragment) {
        track("page_created", fragment.getClass().getName());
    }

    public static void onSupportFragmentDestroy(Fragment fragment) {
        track("page_destroyed", fragment.getClass().getName());
    }

    public static void onSupportFragmentHiddenChanged(Fragment fragment, boolean hidden) {
        // One hook covers both directions and picks the event type from the flag.
        track(hidden ? "page_hidden" : "page_shown", fragment.getClass().getName());
    }

    public static void onSupportFragmentPaused(Fragment fragment) {
        track("page_paused", fragment.getClass().getName());
    }

    public static void onSupportFragmentResumed(Fragment fragment) {
        track("page_resumed", fragment.getClass().getName());
    }

    public static void setSupportFragmentUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
        track(isVisibleToUser ? "page_visible" : "page_invisible", fragment.getClass().getName());
    }

    private static void track(String type, String name) {
        WMDA.trackEvent(EventStore.SAVE_TYPE_AUTO, new EventProto.Event(type, name, System.currentTimeMillis()));
    }
}
