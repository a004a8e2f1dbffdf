/*
 * Defines a Binder interface that hands one serialized event and its save type to another process,
 * with a stub and a proxy written by hand. A caller gets an IEventService from asInterface. In the
 * same process that is the stub itself; elsewhere it is a Proxy that packs the call into a Parcel
 * transaction. The stub's onTransact reads the parcel back in the same order and calls the
 * concrete saveEvent.
 */
package com.dortefen.wmda;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * description 主进程事件存储的AIDL接口（手写，形同生成的Stub）
 */
public interface IEventService extends IInterface {

    void saveEvent(int saveType, byte[] eventBytes) throws RemoteException;

    abstract class EventServiceStub extends Binder implements IEventService {

        /**
         * The proxy writes this as the interface token and the stub checks it, so both sides must
         * use the same string.
         */
        private static final String DESCRIPTOR = "com.dortefen.wmda.IEventService";

        /**
         * This is the only transaction code; any other code falls through to Binder's default
         * handling.
         */
        static final int TRANSACTION_saveEvent = IBinder.FIRST_CALL_TRANSACTION;

        public EventServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * description 同进程返回Stub本身，跨进程返回代理
         */
        public static IEventService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object attached in the constructor only when obj
            // lives in this process.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IEventService) {
                return (IEventService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_saveEvent) {
                // Reads must follow the proxy's write order: the int first, then the byte array.
                data.enforceInterface(DESCRIPTOR);
                saveEvent(data.readInt(), data.createByteArray());
                // Writing no exception lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IEventService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void saveEvent(int saveType, byte[] eventBytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(saveType);
                    data.writeByteArray(eventBytes);
                    // Flags 0 makes this a two-way call, so it blocks until the remote saveEvent
                    // returns.
                    remote.transact(TRANSACTION_saveEvent, data, reply, 0);
                    // Rethrows on this side any exception the stub wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
