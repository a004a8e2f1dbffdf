/*
 * Checks WMDA's automatic event capture under Robolectric: view clicks, fragment pages, events
 * relayed from a non-main process, and null arguments. Each test initialises WMDA on the current
 * Application, counts the stored automatic events, acts, and then reads only the events added
 * after that count. EventStore is one shared instance whose events carry over between tests, which
 * is why the count is taken first.
 */
package com.dortefen.wmda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dortefen.wmda.api.WMDA;
import com.dortefen.wmda.api.WMDAConfig;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wmda.data.EventProto;
import com.dortefen.wmda.multiprocess.MainProcessConnectService;
import com.dortefen.wmda.multiprocess.MultiProcessManager;
import com.dortefen.wmda.store.EventStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WmdaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Holds events from earlier tests too, hence the counts taken before each action.
     */
    private final EventStore store = EventStore.getInstance();

    /** The relay is a process singleton; each test's application makes its own. */
    @Before
    @After
    public void resetRelay() throws Exception {
        Field instance = MultiProcessManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void initWmda() {
        WMDAConfig config = new WMDAConfig();
        config.setContext(app);
        config.setAppID("app");
        config.setAppKey("key");
        config.setDebug(true);
        WMDA.init(config);
    }

    /**
     * Cuts off the events that existed before the action; this relies on the list only growing, in
     * order.
     */
    private List<EventProto.Event> eventsAfter(int before) {
        List<EventProto.Event> events = store.getEvents(EventStore.SAVE_TYPE_AUTO);
        return events.subList(before, events.size());
    }

    @Test
    public void viewClickIsStoredAsOneClickEventNamingTheView() {
        initWmda();
        Button button = new Button(app);
        button.setId(android.R.id.button1);
        button.setOnClickListener(WmdaAgent::onViewClick);
        int before = store.getEvents(EventStore.SAVE_TYPE_AUTO).size();

        button.performClick();

        List<EventProto.Event> stored = eventsAfter(before);
        assertEquals(1, stored.size());
        assertEquals("click", stored.get(0).type);
        // The name joins the view's class name and its id's entry name with #.
        assertEquals("android.widget.Button#button1", stored.get(0).name);
    }

    @Test
    public void fragmentResumeAndPauseAreStoredAsPageEvents() {
        initWmda();
        Fragment page = new Fragment();
        int before = store.getEvents(EventStore.SAVE_TYPE_AUTO).size();

        WmdaAgent.onSupportFragmentResumed(page);
        WmdaAgent.onSupportFragmentPaused(page);

        List<EventProto.Event> stored = eventsAfter(before);
        assertEquals(2, stored.size());
        assertEquals("page_resumed", stored.get(0).type);
        assertEquals("page_paused", stored.get(1).type);
        assertEquals(Fragment.class.getName(), stored.get(1).name);
    }

    @Test
    public void eventOfAnotherProcessReachesTheMainProcessStore() throws Exception {
        // A process named after the package plus ":remote", with this process's pid, makes WMDA
        // treat the test as running outside the main process.
        ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", Process.myPid(), null);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(remote));
        // Binding to MainProcessConnectService returns the binder of an instance inside the test,
        // so relayed events reach the same EventStore.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MainProcessConnectService.class),
                Robolectric.setupService(MainProcessConnectService.class).onBind(new Intent()));
        initWmda();
        int before = store.getEvents(EventStore.SAVE_TYPE_AUTO).size();

        WmdaAgent.onSupportFragmentResumed(new Fragment());

        // The relay re-queues the event with a delay until the service is connected: let the
        // (paused) clock run so that the delayed retry comes due.
        for (int waited = 0; waited < 10_000 && eventsAfter(before).isEmpty(); waited += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        List<EventProto.Event> stored = eventsAfter(before);
        assertEquals(1, stored.size());
        assertEquals("page_resumed", stored.get(0).type);
    }

    @Test
    public void hooksIgnoreNullViewAndDialog() {
        initWmda();
        int before = store.getEvents(EventStore.SAVE_TYPE_AUTO).size();

        // Both hooks accept null without throwing and store nothing.
        WmdaAgent.onViewClick(null);
        WmdaAgent.onDialogClick(null, AlertDialog.BUTTON_POSITIVE);

        assertEquals(0, eventsAfter(before).size());
    }
}
