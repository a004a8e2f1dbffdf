// Stand-in for MultipleStatusView (com.classic.common), which no registry serves; written from the app's calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A layout that shows either its content (the children put in it) or a status view in their place.
 * The status view is built in code; tapping it calls the retry listener.
 */
public class MultipleStatusView extends RelativeLayout {
    private View noNetworkView;
    private View.OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
        if (noNetworkView != null) {
            noNetworkView.setOnClickListener(onRetryClickListener);
        }
    }

    /** Shows the content children and hides the status view. */
    public final void showContent() {
        show(null);
    }

    /** Hides the content and shows the no-network view, whose tap calls the retry listener. */
    public final void showNoNetwork() {
        if (noNetworkView == null) {
            TextView view = new TextView(getContext());
            // The library inflates its no-network layout, set by an XML attribute or else its own
            // default. This stub always builds this fixed English text instead.
            view.setText("Network unavailable. Tap to retry.");
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(onRetryClickListener);
            noNetworkView = view;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(noNetworkView);
    }

    /** Shows the given status view alone, or the content children when it is null. */
    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatusView = child == noNetworkView;
            boolean visible = statusView == null ? !isStatusView : child == statusView;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
