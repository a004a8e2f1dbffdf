/*
 * Routes events from any app process to the process that hosts MainProcessConnectService. The
 * singleton's constructor finds the current process name from its pid, then treats the process as
 * main when that name equals the package name; other processes bind the service. enqueueEvent puts
 * each event on one background handler thread as a Message whose what is the save type. The
 * handler re-posts the event every 100 ms until onServiceConnected has set remoteService, then
 * sends it serialized through the AIDL saveEvent call.
 */
package com.dortefen.wmda.multiprocess;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.dortefen.wmda.IEventService;
import com.dortefen.wmda.data.EventProto;
import com.dortefen.wmda.log.Logger;

import java.util.List;

/**
 * description 多进程事件存储管理
 */
public class MultiProcessManager {

    /**
     * Created by the first getInstance call, so the Context passed then fixes the state for the
     * rest of the process.
     */
    private static MultiProcessManager instance;

    private EventHandler handler;

    private IEventService remoteService;

    private Context mContext;

    /**
     * Kept when the Context is null or when the pid is not among the running processes; the two
     * defaults differ, so isMainProcess is false in those cases.
     */
    private String processName = "unknown_process_name";

    private String packageName = "unknown_package_name";

    private final boolean initialized = true;

    /**
     * Runs on the background looper; msg.what carries the save type and msg.obj the Event.
     */
    private class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                EventProto.Event record = (EventProto.Event) msg.obj;
                // Until the main process's service is connected, the event waits on this queue.
                if (remoteService == null) {
                    // Posts a new message with the same type and event instead of reusing msg,
                    // because the Looper recycles msg once handleMessage returns.
                    sendMessageDelayed(obtainMessage(msg.what, record), 100);
                    return;
                }
                // Only bytes cross the process boundary. A RemoteException is caught below and
                // logged, and that event is not retried.
                remoteService.saveEvent(msg.what, EventProto.Event.toByteArray(record));
            }catch (Exception e){
                Logger.error("MultiProcessManager" , "解析Event失败：" + e.toString());
            }
        }
    }

    /**
     * description AIDL远程服务连接回调
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = IEventService.EventServiceStub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // While this is null, waiting and new events go back to the 100 ms retry loop until
            // onServiceConnected runs again.
            remoteService = null;
        }
    };

    /**
     * description 私有化构造函数
     */
    private MultiProcessManager(Context context) {
        // On a null Context, mContext and handler stay null, so enqueueEvent drops every event;
        // getInstance still caches this instance and returns it on later calls.
        if (context == null || context.getApplicationContext() == null) {
            Logger.debug("MultiProcessManager", "Context为空");
            return;
        }
        mContext = context.getApplicationContext();
        // Must be set before isMainProcess runs below, which compares it with packageName.
        processName = getCurrentProcessName();
        packageName = mContext.getPackageName();
        Logger.debug("MultiProcessManager", "当前进程名：" + processName
                + "，当前包名：" + packageName);
        // Events go out from one background thread, so they leave in the order they were
        // enqueued.
        HandlerThread handlerThread = new HandlerThread("Wmda."
                + "MultiProcessEventSaveThread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new EventHandler(handlerThread.getLooper());
        // 判断是否为主进程：其他进程绑定主进程存储服务
        if (!isMainProcess()) {
            mContext.bindService(new Intent(mContext, MainProcessConnectService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * description 获取管理器单例
     */
    public synchronized static MultiProcessManager getInstance(Context context) {
        // Synchronized, so threads racing on the first call get a single instance.
        if (instance == null) {
            instance = new MultiProcessManager(context);
        }
        return instance;
    }

    /**
     * description 多进程事件存储
     *
     * @param type  存储类型
     * @param event 事件数据
     */
    public void enqueueEvent(int type, EventProto.Event event) {
        if (mContext == null) {
            Logger.debug("MultiProcessManager", "Context为空");
            return;
        }
        // A null event is dropped without a log.
        if (handler != null && event != null) {
            synchronized (handler) {
                Message message = handler.obtainMessage(type);
                message.obj = event;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * description 以广播的方式发送事件
     */
    private boolean broadcastEvent (int type, EventProto.Event record){
        Logger.debug("MultiProcessManager", "以广播方式多进程存储Event");
        // Limited to this app's package, with code 1, the save type and the serialized event as
        // extras; it returns true once sendBroadcast is called, whatever the delivery.
        Intent intent = new Intent("com.dortefen.wmda.broadcast");
        intent.putExtra("code", 1);
        intent.putExtra("save_type", type);
        intent.putExtra("save_event", EventProto.Event.toByteArray(record));
        intent.setPackage(packageName);
        mContext.sendBroadcast(intent);
        return true;
    }

    /**
     * description 获取当前进程id
     */
    private int getMyPid() {
        return Process.myPid();
    }

    /***
     * description 根据进程id查询进程名
     */
    private String findProcessName(int pid) {
        if (mContext == null) return "unknown_process_name";
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // May be null. Otherwise the list is scanned for the entry whose pid matches, and the
        // fallback name is returned when none does.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) return "unknown_process_name";
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "unknown_process_name";
    }

    /**
     * description 获取当前进程名
     */
    public String getCurrentProcessName() {
        int pid = getMyPid();
        return findProcessName(pid);
    }

    /**
     * description 判断是否为主进程
     *
     * @return true, 主进程
     */
    public boolean isMainProcess() {
        try {
            return packageName.equals(processName);
        } catch (Exception e) {
            Logger.error("MultiProcessManager", e.toString());
            return false;
        }
    }
}
