/*
 * Single entry point for tracking events. init records the config and decides, once per process,
 * whether events are stored here or passed on to the main process. trackEvent then routes each
 * event that way.
 */
package com.dortefen.wmda.api;

import com.dortefen.wmda.data.EventProto;
import com.dortefen.wmda.log.Logger;
import com.dortefen.wmda.multiprocess.MultiProcessManager;
import com.dortefen.wmda.store.EventStore;

/**
 * description WMDA入口：初始化埋点，事件交给主进程存储
 */
public class WMDA {

    private static WMDAConfig config;

    /** The relay to the main process; null in the main process, which stores its events itself. */
    private static MultiProcessManager relay;

    /**
     * description 初始化埋点
     */
    public static void init(WMDAConfig config) {
        Logger.debugEnabled = config.debug;
        MultiProcessManager manager = MultiProcessManager.getInstance(config.context);
        // Only non-main processes keep a relay; a null relay makes trackEvent write straight to
        // EventStore.
        relay = manager.isMainProcess() ? null : manager;
        WMDA.config = config;
        Logger.debug("WMDA", "初始化完成，appID：" + config.appID);
    }

    /**
     * description 记录事件：主进程直接存储，其他进程转交主进程
     */
    public static void trackEvent(int saveType, EventProto.Event event) {
        // Events tracked before init are dropped, not queued for later.
        if (config == null) {
            Logger.debug("WMDA", "未初始化，事件丢弃");
            return;
        }
        if (relay != null) {
            relay.enqueueEvent(saveType, event);
        } else {
            EventStore.getInstance().saveEvent(saveType, event);
        }
    }
}
