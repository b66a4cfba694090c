/*
 * Defines a Binder IPC contract for a smart card reader, with a Stub that a service extends to
 * receive calls and a Proxy that clients use to send them. asInterface hands back the local object
 * when the binder lives in the same process, and wraps a remote binder in a Proxy otherwise. Each
 * Proxy method writes the interface token and its arguments to a Parcel, calls transact with a
 * transaction code, and reads the reply. onTransact reads the same fields in the same order, calls
 * the implementation, and writes the result back, so both sides must keep their parcel layouts in
 * step.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException because a call made through a Proxy can fail in
 * transport, for example when the serving process has died.
 */
public interface SmartCardReaderProvider extends IInterface {
    /**
     * Stub class
     */
    public static abstract class Stub extends Binder implements SmartCardReaderProvider {
        /**
         * Identifies this interface on the wire: Proxy writes it as the interface token,
         * onTransact checks it with enforceInterface, and asInterface uses it to look up a local
         * implementation.
         */
        private static final String descriptor = "com.ralrorel.service.dev.aidl.card.SmartCardReaderProvider";

        public Stub() {
            // Registers this object under descriptor, so queryLocalInterface on this binder
            // returns it and in-process callers skip parceling entirely.
            this.attachInterface(this, descriptor);
        }

        /**
         * Returns null for a null binder, and the registered object itself when the binder is
         * local to this process. Otherwise it returns a new Proxy that forwards each call across
         * processes.
         */
        public static SmartCardReaderProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(descriptor);
            if (iInterface != null && iInterface instanceof SmartCardReaderProvider) {
                return (SmartCardReaderProvider) iInterface;
            }
            // Each call makes a fresh Proxy, which holds nothing but the binder reference.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy and Stub share these codes, so the code passed to transact picks the matching case
         * in onTransact; each value from 1 to 9 must stay distinct.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_openDefault = 2;
        static final int TRANSACTION_close = 3;
        static final int TRANSACTION_getSate = 4;
        static final int TRANSACTION_check = 5;
        static final int TRANSACTION_powerOn = 6;
        static final int TRANSACTION_powerOnCardDefault = 7;
        static final int TRANSACTION_transmit = 8;
        static final int TRANSACTION_powerOff = 9;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws android.os.RemoteException {
            // Returning true tells Binder the code was handled. In every case the reply starts
            // with writeNoException, so the Proxy's readException finds no exception before it
            // reads the result.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // INTERFACE_TRANSACTION is Binder's descriptor query and carries no interface
                    // token, so no enforceInterface call comes before the reply.
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_open: {
                    // Consumes and checks the token the Proxy wrote first, and rejects a parcel
                    // for another interface; the arguments follow the token.
                    data.enforceInterface(descriptor);
                    byte slot = data.readByte();
                    // Booleans travel as ints: the Proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    boolean isDetect = data.readInt() != 0;
                    int _ret = open(slot, isDetect);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    return true;
                }
                case TRANSACTION_openDefault: {
                    data.enforceInterface(descriptor);
                    int _ret = openDefault();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    return true;
                }
                case TRANSACTION_close: {
                    data.enforceInterface(descriptor);
                    int _ret = close();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    return true;
                }
                case TRANSACTION_getSate: {
                    data.enforceInterface(descriptor);
                    int _ret = getSate();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    return true;
                }
                case TRANSACTION_check: {
                    data.enforceInterface(descriptor);
                    // check's argument travels as a full int, unlike open's slot, which travels as
                    // a single byte.
                    int slot = data.readInt();
                    int _ret = check(slot);
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    return true;
                }
                case TRANSACTION_powerOn: {
                    data.enforceInterface(descriptor);
                    // Reads the two bytes in the order Proxy.powerOn writes them, then the boolean
                    // int; swapping these reads would swap the values handed to the
                    // implementation.
                    byte slot = data.readByte();
                    byte voltage = data.readByte();
                    boolean isActive = data.readInt() != 0;
                    SmartCardInfo info = powerOn(slot, voltage, isActive);
                    reply.writeNoException();
                    // A null result is encoded as a single 0. Otherwise a 1 marker precedes the
                    // parcelled object, and the Proxy reads this marker to decide whether to call
                    // CREATOR.
                    if (info != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        info.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_powerOnCardDefault: {
                    data.enforceInterface(descriptor);
                    SmartCardInfo _result = powerOnCardDefault();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_transmit: {
                    data.enforceInterface(descriptor);
                    CommandApduData cmd;
                    // The argument uses the same 1-or-0 presence marker, so transmit receives null
                    // when the caller passed null.
                    if (data.readInt() != 0) {
                        cmd = CommandApduData.CREATOR.createFromParcel(data);
                    } else {
                        cmd = null;
                    }
                    ResponseApduData resp = transmit(cmd);
                    reply.writeNoException();
                    if (resp != null) {
                        reply.writeInt(1);
                        resp.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_powerOff: {
                    data.enforceInterface(descriptor);
                    int _ret = powerOff();
                    reply.writeNoException();
                    reply.writeInt(_ret);
                    return true;
                }
            }
            // Codes not listed above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the contract: each method turns one call into one synchronous transact on
         * the remote binder.
         */
        private static class Proxy implements SmartCardReaderProvider {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return descriptor;
            }

            public int check(int slot) throws RemoteException {
                // Both parcels come from Parcel's pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(slot);
                    // Flags 0 makes the call synchronous: transact returns only after the remote
                    // onTransact has filled reply.
                    remote.transact(Stub.TRANSACTION_check, data, reply, 0);
                    // Rethrows any exception the remote side wrote in place of writeNoException,
                    // so readInt runs only on a successful reply.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    remote.transact(Stub.TRANSACTION_close, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getSate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    remote.transact(Stub.TRANSACTION_getSate, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int open(byte slot, boolean isDetect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    // slot is written as a single byte and the boolean as 1 or 0, matching the
                    // reads in the TRANSACTION_open case.
                    data.writeByte(slot);
                    data.writeInt(isDetect ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_open, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int openDefault() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    remote.transact(Stub.TRANSACTION_openDefault, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int powerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    remote.transact(Stub.TRANSACTION_powerOff, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public com.ralrorel.service.dev.aidl.card.SmartCardInfo powerOn(byte slot, byte voltage, boolean isActive) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    // The first and second byte arguments go out in this order, and the Stub reads
                    // them back in the same order as slot and voltage.
                    data.writeByte(slot);
                    data.writeByte(voltage);
                    data.writeInt(isActive ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_powerOn, data, reply, 0);
                    reply.readException();
                    com.ralrorel.service.dev.aidl.card.SmartCardInfo result;
                    // A 0 marker means the implementation returned null, so null is returned
                    // without touching CREATOR.
                    if (reply.readInt() != 0) {
                        result = com.ralrorel.service.dev.aidl.card.SmartCardInfo.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public com.ralrorel.service.dev.aidl.card.SmartCardInfo powerOnCardDefault() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    remote.transact(Stub.TRANSACTION_powerOnCardDefault, data, reply, 0);
                    reply.readException();
                    com.ralrorel.service.dev.aidl.card.SmartCardInfo result;
                    if (reply.readInt() != 0) {
                        result = com.ralrorel.service.dev.aidl.card.SmartCardInfo.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public com.ralrorel.service.dev.aidl.card.ResponseApduData transmit(com.ralrorel.service.dev.aidl.card.CommandApduData apdu) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    if (apdu != null) {
                        data.writeInt(1);
                        // Flag 0 is used here, unlike the Stub's reply writes, because the object
                        // is an argument rather than a return value.
                        apdu.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(Stub.TRANSACTION_transmit, data, reply, 0);
                    reply.readException();
                    com.ralrorel.service.dev.aidl.card.ResponseApduData result;
                    if (reply.readInt() != 0) {
                        result = com.ralrorel.service.dev.aidl.card.ResponseApduData.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Each int result is passed through unchanged from the implementation; neither Stub nor Proxy
     * gives it any meaning.
     */
    int open(byte slot, boolean isDetect) throws RemoteException;

    int close() throws RemoteException;

    int getSate() throws RemoteException;

    int check(int timeout) throws RemoteException;

    /**
     * The arguments cross the binder in declaration order: the first byte, then the second byte,
     * then the boolean as an int.
     */
    SmartCardInfo powerOn(byte voltage, byte protocol, boolean isActive) throws RemoteException;

    int powerOff() throws RemoteException;

    int openDefault() throws RemoteException;

    SmartCardInfo powerOnCardDefault() throws RemoteException;

    /**
     * Both the command and the response may be null; each is sent behind a 1-or-0 presence marker.
     */
    ResponseApduData transmit(CommandApduData apdu) throws RemoteException;
}
