/*
 * Defines a binder callback interface with five methods, each returning an int, and the plumbing
 * that carries those calls between processes. On the calling side, Proxy wraps a remote IBinder,
 * writes the interface token and arguments into a Parcel, transacts synchronously, then reads back
 * an exception marker and the int result. On the receiving side, a subclass of Stub gets
 * onTransact, which checks the token and reads the arguments in the same order. It then invokes
 * the matching abstract method and writes the reply. Transaction codes, argument order and reply
 * layout are shared by both halves, so any change must be made in both.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.IBinder;

import java.util.List;

public interface EmvTransListener extends android.os.IInterface {

    /**
     * Receives the list of application names and whether this is a repeated selection. The Stub
     * writes the returned int unchanged into the reply, and Proxy returns it to the caller.
     */
    int onWaitAppSelect(List<String> apps, boolean reselected) throws android.os.RemoteException;

    int onConfirmCardNo(String cardNo) throws android.os.RemoteException;

    int onCertVerfiy(String certType, String certno) throws android.os.RemoteException;

    int onCardHolderPwd(boolean offline, int rety) throws android.os.RemoteException;

    int onOnlineProc() throws android.os.RemoteException;

    static abstract class Stub extends android.os.Binder implements EmvTransListener {

        /**
         * Proxy writes this as the interface token and Stub checks it with enforceInterface, so
         * both ends must use the identical string. asInterface also uses it for the local lookup.
         */
        private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.emv.EmvTransListener";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION. Proxy and Stub match calls on
         * these values alone, so both sides must be built with the same numbering and order.
         */
        static final int TRANSACTION_onWaitAppSelect = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onConfirmCardNo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onCertVerfiy = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onCardHolderPwd = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onOnlineProc = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface finds it, letting
         * in-process callers skip marshalling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder lives in
         * this process and implements the interface, and otherwise a Proxy that marshals each
         * call.
         */
        public static EmvTransListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof EmvTransListener))) {
                return ((EmvTransListener) iin);
            }
            return new EmvTransListener.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Dispatches on the transaction code. Codes not listed fall through to
            // Binder.onTransact.
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR and invokes no method.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onWaitAppSelect: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<String> appNames = data.createStringArrayList();
                    boolean reselectFlag;
                    int result = data.readInt();
                    // Any nonzero int counts as true, while Proxy sends only 1 or 0.
                    reselectFlag = 0 != result;
                    int ret = this.onWaitAppSelect(appNames, reselectFlag);
                    // Writes the no-exception marker that Proxy's readException consumes before
                    // reading the int result.
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                case TRANSACTION_onConfirmCardNo: {
                    data.enforceInterface(DESCRIPTOR);
                    String cardno = data.readString();
                    int ret = this.onConfirmCardNo(cardno);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                }
                // Reads two strings in the order certType then certno.
                case TRANSACTION_onCertVerfiy:
                    data.enforceInterface(DESCRIPTOR);
                    String certType = data.readString();
                    String certno = data.readString();
                    int ret = this.onCertVerfiy(certType, certno);
                    reply.writeNoException();
                    reply.writeInt(ret);
                    return true;
                case TRANSACTION_onCardHolderPwd:
                    data.enforceInterface(DESCRIPTOR);
                    boolean offline;
                    // The first int is the offline flag; the second int is the try count passed as
                    // rety.
                    int offlineFlag = data.readInt();
                    offline = 0 != offlineFlag;
                    int tryCount = data.readInt();
                    int pwdResult = this.onCardHolderPwd(offline, tryCount);
                    reply.writeNoException();
                    reply.writeInt(pwdResult);
                    return true;
                case TRANSACTION_onOnlineProc:
                    data.enforceInterface(DESCRIPTOR);
                    // This call has no arguments, so only the token is checked before invoking the
                    // method.
                    int authResult = this.onOnlineProc();
                    reply.writeNoException();
                    reply.writeInt(authResult);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation that holds the remote binder. Each method obtains a request
         * parcel and a reply parcel and recycles both in finally, so they are released even when
         * transact or readException throws.
         */
        private static class Proxy implements EmvTransListener {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int onWaitAppSelect(List<String> apps, boolean reselected) throws android.os.RemoteException {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Writes the list in the form the Stub rebuilds with createStringArrayList.
                    parcel.writeStringList(apps);
                    parcel.writeInt((reselected ? 1 : 0));
                    // Flags 0 makes this a blocking call that returns only after the Stub has
                    // filled the reply, so the result is readable right after.
                    remote.transact(TRANSACTION_onWaitAppSelect, parcel, reply, 0);
                    // Rethrows an exception the remote side reported in the reply. Otherwise it
                    // moves past the marker to the int result.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int onConfirmCardNo(String cardNo) throws android.os.RemoteException {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(cardNo);
                    remote.transact(TRANSACTION_onConfirmCardNo, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int onCertVerfiy(String certType, String certno) throws android.os.RemoteException {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(certType);
                    parcel.writeString(certno);
                    remote.transact(TRANSACTION_onCertVerfiy, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int onCardHolderPwd(boolean offlineFlag, int tryCount) throws android.os.RemoteException {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0, matching the Stub's nonzero test.
                    parcel.writeInt((offlineFlag ? 1 : 0));
                    parcel.writeInt(tryCount);
                    remote.transact(TRANSACTION_onCardHolderPwd, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int onOnlineProc() throws android.os.RemoteException {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onOnlineProc, parcel, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
