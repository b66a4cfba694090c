/*
 * Defines a binder callback with a single method that delivers an int result code and a byte
 * array, plus the Stub and Proxy pair that carries it between processes. Proxy writes the
 * interface token, the int and the array, transacts synchronously and checks for a remote
 * exception. Stub verifies the token, reads the two values in the same order and calls
 * onInputResult. No value comes back beyond the exception marker.
 */
package com.ralrorel.service.dev.aidl.pinpad;

import android.os.IBinder;

public interface PinPadListener extends android.os.IInterface {

    void onInputResult(int retval, byte[] data) throws android.os.RemoteException;

    static abstract class Stub extends android.os.Binder implements PinPadListener {
        /**
         * Proxy sends this string as the token and Stub enforces it, so both must match exactly.
         */
        private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.pinpad.PinPadListener";
        /**
         * This is the only call code, and Stub and Proxy must agree on it.
         */
        static final int TRANSACTION_onInputResult = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and
         * otherwise a Proxy.
         */
        public static PinPadListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PinPadListener))) {
                return ((PinPadListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onInputResult: {
                    // Throws SecurityException on a token mismatch before reading the int or the
                    // array.
                    data.enforceInterface(DESCRIPTOR);
                    int retval;
                    retval = data.readInt();
                    byte[] resultData;
                    // createByteArray returns a new array sized from the length Proxy wrote, or
                    // null when the proxy passed a null array.
                    resultData = data.createByteArray();
                    this.onInputResult(retval, resultData);
                    // The reply carries only this marker, which Proxy's readException consumes. No
                    // result value follows it.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PinPadListener {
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
            public void onInputResult(int retval, byte[] data) throws android.os.RemoteException {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(retval);
                    parcel.writeByteArray(data);
                    // Flags 0 makes the call wait for the reply, so an exception thrown by the
                    // receiver surfaces here through readException.
                    remote.transact(TRANSACTION_onInputResult, parcel, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
