/*
 * Coordinates state between processes of one app through shared preferences. There is one instance
 * per application context, and each records the name of the process it runs in. setAccessed stamps
 * a record with a flag, the current time and that process name. isAccessed reports the flag only
 * while the record is fresh and was written by another process. register waits for a preference
 * key to get a value: a timer polls the preferences, passes the first non-empty value to the
 * callback, and then stops.
 */
package com.dortefen.wbpush.json;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dortefen.wbpush.g.ParameterManager;
import com.dortefen.wbpush.util.PushUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MultiInstanceSync {
    private Context context;
    private String processName = "unknown_process_name";
    private Timer timer;
    private TimerTask pollTask;
    /**
     * Maps each registered name to the preference key it waits for.
     */
    private HashMap<String, String> pendingValues = new HashMap<String, String>();
    /**
     * Callbacks keyed by preference key; an entry is removed once its key yields a value.
     */
    private HashMap<String, SyncCallback> callbacks = new HashMap<String, SyncCallback>();
    /**
     * Guards the maps, the timer and the polling flag, which register and the timer thread both
     * touch.
     */
    private Object lock = new Object();
    /**
     * True while a scheduled poll task runs; every cancel of the timer also clears it.
     */
    private boolean polling = false;
    private static final Map<Context, MultiInstanceSync> instances
            = new HashMap<Context, MultiInstanceSync>();

    private MultiInstanceSync(Context ctx) {
        context = ctx;
        processName = findProcessName(ctx);
        // Creates the first timer and task without scheduling them; the first register call
        // cancels this timer and schedules a fresh pair.
        startPolling();
    }

    public static synchronized MultiInstanceSync getInstance(Context context) {
        if (context == null) return null;
        synchronized (instances) {
            // Keying by the application context lets every component of the app share one
            // instance.
            Context applicationContext = context.getApplicationContext();
            MultiInstanceSync ins = instances.get(applicationContext);
            if (ins == null) {
                // The instance keeps the application context used as the map key.
                ins = new MultiInstanceSync(applicationContext);
                instances.put(applicationContext, ins);
            }
            return ins;
        }
    }

    private String findProcessName(Context ctx) {
        if (ctx == null)
            return "unknown_process_name";
        try {
            // The process is found by matching this pid in the running-process list; no match, a
            // null list or an exception all give the fallback name.
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
            if (apps == null) return "unknown_process_name";
            for (ActivityManager.RunningAppProcessInfo app : apps) {
                if (app.pid == pid) {
                    return app.processName;
                }
            }
        } catch (Exception ex) {
            PushUtils.logError("MultiInstanceSyncLogic", "getProcessName exception: " + ex.toString());
        }
        return "unknown_process_name";
    }

    public synchronized boolean isAccessed(String name, long expiresIn) {
        if (context == null) return false;
        boolean accessed = false;
        try {
            SharedPreferences preferences = PushUtils.getPrefs(context);
            accessed = preferences.getBoolean(String.format("%s_accessed", name), false);
            long time = preferences.getLong(String.format("%s_time", name), 0);
            String pn = preferences.getString(String.format("%s_process_name", name), "unknown_process_name");
            // Expiry check; e.g. a record stamped at 100 with expiresIn 60 is stale once the
            // current time is above 160, so 161 makes accessed false.
            if (time + expiresIn < ParameterManager.nowSeconds()) {
                // accessed 是超时的，直接认为 accessed 不存在
                PushUtils.logDebug("MultiInstanceSyncLogic", "isAccessed key "+name+" is time out duration:"+expiresIn);
                accessed = false;
            }
            // A record written by a process with the same name always reads as not accessed, even
            // when its flag is true; two processes that both fell back to unknown_process_name
            // count as the same.
            if (pn.equals(processName)) {
                // 两个进程知道的processName是一样的, 不用同步
                PushUtils.logDebug("MultiInstanceSyncLogic", "isAccessed key "+name+" is the same process,not sync:"+expiresIn);
                return false;
            }
        } catch (Exception ex) {
            PushUtils.logError("MultiInstanceSyncLogic", "isAccessed exception: " + ex.toString());
        }
        // If reading fails, whatever flag value was read before the failure is returned.
        return accessed;
    }

    public synchronized void setAccessed(String name, boolean accessed) {
        try {
            // Keys are derived from name, e.g. "token" writes token_accessed, token_time and
            // token_process_name, the keys isAccessed reads back.
            SharedPreferences preferences = PushUtils.getPrefs(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(String.format("%s_accessed", name), accessed);
            editor.putLong(String.format("%s_time", name), ParameterManager.nowSeconds());
            editor.putString(String.format("%s_process_name", name), processName);
            // commit writes the three values before returning.
            editor.commit();
        } catch (Exception ex) {
            PushUtils.logError("MultiInstanceSyncLogic", "setAccessed exception: " + ex.toString());
        }
    }

    public synchronized void register(String name, String key, SyncCallback callback) {
        synchronized (lock) {
            // Registering the same key again replaces the earlier callback.
            if (pendingValues != null) pendingValues.put(name, key);
            if (callbacks != null) callbacks.put(key, callback);
            // Polls every 3 seconds after a 3 second delay. A TimerTask can be scheduled only once, so
            // a new timer and task are made whenever polling is not running.
            if (!polling) {
                timer.cancel();
                startPolling();
                timer.schedule(pollTask, 3000L, 3000);
                polling = true;
            }
        }
    }

    private void startPolling() {
        timer = new Timer();
        pollTask = new TimerTask() {
            public void run() {
                if (pendingValues == null || callbacks == null) return;
                synchronized (lock) {
                    if (callbacks.size() == 0) {
                        // With nothing left to wait for, the timer thread is stopped; the next
                        // register call starts a new one.
                        timer.cancel();
                        polling = false;
                    }
                    for (String k : callbacks.keySet()) {
                        // The key is read from preferences on every tick; a missing or empty value
                        // keeps its callback waiting.
                        String v = PushUtils.getPrefs(context).getString(k, "");
                        if (!TextUtils.isEmpty(v)) {
                            SyncCallback callback = callbacks.get(k);
                            // The callback runs on the timer thread while holding lock, and
                            // delivery cancels the timer, so polling restarts only on a later
                            // register call.
                            callback.onResult(v);
                            timer.cancel();
                            polling = false;
                            callbacks.remove(k);
                        }
                    }
                }
            }
        };
    }

    public interface SyncCallback {
        void onResult(Object res);
    }
}
