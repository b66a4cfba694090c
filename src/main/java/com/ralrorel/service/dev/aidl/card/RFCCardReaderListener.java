/*
 * Binder callback contract through which a card reader reports a contactless card read:
 * getContactlessCard carries an int result and an optional RFCCardInfo. The receiving side extends
 * Stub, whose onTransact unpacks code 1 and calls the method. The sending side uses asInterface to
 * get either the local object or a Proxy that packs the same fields. The card follows an int
 * marker that is 1 when a card is present and 0 for null.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RFCCardReaderListener extends IInterface {
    void getContactlessCard(int result, RFCCardInfo info) throws RemoteException;

    abstract static class Stub extends Binder implements RFCCardReaderListener {
        private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.card.RFCCardReaderListener";
        static final int TRANSACTION_getContactlessCard = 1;

        public Stub() {
            this.attachInterface(this, "com.ralrorel.service.dev.aidl.card.RFCCardReaderListener");
        }

        /**
         * A null binder gives null, an in-process listener is returned directly, and any other
         * binder is wrapped in a Proxy.
         */
        public static RFCCardReaderListener asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.ralrorel.service.dev.aidl.card.RFCCardReaderListener");
                return local != null && local instanceof RFCCardReaderListener?(RFCCardReaderListener)local:new RFCCardReaderListener.Stub.Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered by writing the descriptor.
            if(code != 1598968902) {
                RFCCardInfo info;
                switch(code) {
                    case 1:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.RFCCardReaderListener");
                        // The result int is read before the marker because Proxy writes it first.
                        int result = data.readInt();
                        if(data.readInt() != 0) {
                            info = RFCCardInfo.CREATOR.createFromParcel(data);
                        } else {
                            info = null;
                        }

                        this.getContactlessCard(result, info);
                        // Although the method returns nothing, the no-exception header is still
                        // written, because Proxy waits for a reply and calls readException on it.
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.ralrorel.service.dev.aidl.card.RFCCardReaderListener");
                return true;
            }
        }
        private static class Proxy implements RFCCardReaderListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.ralrorel.service.dev.aidl.card.RFCCardReaderListener";
            }

            /**
             * For example, getContactlessCard(0, null) sends int 0 and then marker 0, and the
             * listener receives a null card.
             */
            public void getContactlessCard(int result, RFCCardInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.RFCCardReaderListener");
                    data.writeInt(result);
                    if(info != null) {
                        data.writeInt(1);
                        // Flag 0 is used because the card is an argument, not a return value.
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make the caller block until the listener's method has returned, so a
                    // slow listener delays whoever reports the card.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even if transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
