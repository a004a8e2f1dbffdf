/*
 * Receives events from other processes through a bound AIDL binder and saves them with the event
 * store of the process that hosts this service. Each call rebuilds the Event from its bytes and
 * stores it under the given save type; a parse or store failure is only logged at debug level and
 * never reaches the caller.
 */
package com.dortefen.wmda.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.dortefen.wmda.IEventService;
import com.dortefen.wmda.data.EventProto;
import com.dortefen.wmda.store.EventStore;
import com.dortefen.wmda.log.Logger;

/**
 * description 主进程通信服务：主进程存储服务
 */
public class MainProcessConnectService extends Service {

    /**
     * description AIDL接口实现
     */
    IEventService.EventServiceStub eventBinder = new IEventService.EventServiceStub() {
        @Override
        public void saveEvent(int saveType, byte[] eventBytes) throws RemoteException {
            try {
                EventStore.getInstance().saveEvent(saveType, EventProto.Event.parseFrom(eventBytes));
            }catch (Exception e){
                Logger.debug("MainProcessConnectService", e.toString());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns this same stub, so all client processes share one binder.
        return eventBinder;
    }
}
