/*
 * Defines a Binder contract for a PSAM card reader: open and close the reader, query its state,
 * power a card on or off, and exchange APDU commands. Callers get an implementation through
 * Stub.asInterface. It returns the service object itself when that object lives in the same
 * process, and otherwise a Proxy that packs each call into a Parcel and sends it under a numbered
 * transaction code. The service side extends Stub, whose onTransact reads the same fields in the
 * same order, calls the abstract method and writes the result back. Proxy and onTransact must
 * agree on each code and each field order, including a leading int that marks whether a parcelable
 * object follows or is null.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PSAMCardReaderProvider extends IInterface {
    int open(byte slot, boolean flag) throws RemoteException;

    int openDefault() throws RemoteException;

    int close() throws RemoteException;

    int getSate() throws RemoteException;

    /**
     * The returned SmartCardInfo may be null; it travels across Binder as a single int 0 instead
     * of an object.
     */
    SmartCardInfo powerOn(byte firstByte, byte secondByte, boolean flag) throws RemoteException;

    SmartCardInfo powerOnCardDefault() throws RemoteException;

    /**
     * The command may be null on the calling side and arrives as null on the service side; a null
     * response is carried the same way.
     */
    ResponseApduData transmit(CommandApduData command) throws RemoteException;

    int powerOff() throws RemoteException;

    abstract static class Stub extends Binder implements PSAMCardReaderProvider {
        /**
         * Interface token written first into every request and checked by enforceInterface; the
         * string literals throughout this file repeat it, so all copies must stay equal.
         */
        private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider";
        /**
         * Transaction codes, one per method; Proxy and onTransact use these same numbers as
         * literals, so a code changed here must change in both places.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_openDefault = 2;
        static final int TRANSACTION_close = 3;
        static final int TRANSACTION_getSate = 4;
        static final int TRANSACTION_powerOn = 5;
        static final int TRANSACTION_powerOnCardDefault = 6;
        static final int TRANSACTION_transmit = 7;
        static final int TRANSACTION_powerOff = 8;

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface in
         * asInterface finds it in-process and no Proxy is created.
         */
        public Stub() {
            this.attachInterface(this, "com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
        }

        /**
         * A null binder gives null; a local object of this type is returned as is, making calls
         * plain Java calls without parceling; any other binder is wrapped in a new Proxy.
         */
        public static PSAMCardReaderProvider asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                return local != null && local instanceof PSAMCardReaderProvider?(PSAMCardReaderProvider)local:new PSAMCardReaderProvider.Stub.Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            SmartCardInfo info;
            int openResult;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the framework sends it to ask for the
            // descriptor, which is answered without reading any token.
            if(code != 1598968902) {
                boolean flag;
                CommandApduData command;
                byte slot;
                switch(code) {
                    case 1:
						// enforceInterface consumes and checks the token that Proxy wrote first;
						// it must run before any argument is read, because the token precedes them
						// in the parcel.
						data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
						slot = data.readByte();
						// Booleans travel as ints, so any nonzero value reads as true; Proxy
						// writes 1 or 0.
						flag = data.readInt() != 0;
						openResult = this.open(slot, flag);
						// writeNoException puts a status header before the result, which Proxy's
						// readException consumes before readInt reads the value.
						reply.writeNoException();
				reply.writeInt(openResult);
				return true;
                    case 2:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        int openDefaultResult = this.openDefault();
                        reply.writeNoException();
                        reply.writeInt(openDefaultResult);
                        return true;
                    case 3:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        int closeResult = this.close();
                        reply.writeNoException();
                        reply.writeInt(closeResult);
                        return true;
                    case 4:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        int state = this.getSate();
                        reply.writeNoException();
                        reply.writeInt(state);
                        return true;
                    case 5:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        // The two bytes are read in the order Proxy.powerOn writes them, first
                        // then second, followed by the flag int.
                        byte firstByte = data.readByte();
                        byte secondByte = data.readByte();
                        boolean powerFlag = data.readInt() != 0;
                        info = this.powerOn(firstByte, secondByte, powerFlag);
                        reply.writeNoException();
                        // A null result becomes a single int 0; otherwise 1 is written and then
                        // the object's fields, with flag 1 being
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE for a returned value.
                        if(info != null) {
                            reply.writeInt(1);
                            info.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    case 6:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        info = this.powerOnCardDefault();
                        reply.writeNoException();
                        if(info != null) {
                            reply.writeInt(1);
                            info.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    case 7:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        // The leading int tells whether a command object follows; 0 means transmit
                        // is called with null and nothing more is read.
                        if(data.readInt() != 0) {
                            command = CommandApduData.CREATOR.createFromParcel(data);
                        } else {
                            command = null;
                        }

                        ResponseApduData response = this.transmit(command);
                        reply.writeNoException();
                        if(response != null) {
                            reply.writeInt(1);
                            response.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    case 8:
                        data.enforceInterface("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                        int powerOffResult = this.powerOff();
                        reply.writeNoException();
                        reply.writeInt(powerOffResult);
                        return true;
                    default:
                        // Codes not listed here are left to Binder.onTransact.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                return true;
            }
        }

        private static class Proxy implements PSAMCardReaderProvider {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider";
            }

            /**
             * For example, open(2, true) sends byte 2 and int 1 under code 1 and returns the int
             * that onTransact case 1 writes back.
             */
            public int open(byte slot, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    data.writeByte(slot);
                    data.writeInt(flag?1:0);
                    // Flags 0 make this a blocking call that waits for the reply; transact throws
                    // RemoteException if the service process has died.
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the service side reported in place of a
                    // result, so it must come before readInt.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // finally returns both parcels to the pool even when transact or readException
                    // throws; neither may be used after recycle.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int openDefault() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends no arguments under code 4 and returns the int state the service writes.
             */
            public int getSate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Writes firstByte, secondByte, then the flag as int, in the order onTransact case 5
             * reads them.
             */
            public SmartCardInfo powerOn(byte firstByte, byte secondByte, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                SmartCardInfo result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    data.writeByte(firstByte);
                    data.writeByte(secondByte);
                    data.writeInt(flag?1:0);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    SmartCardInfo info;
                    // A reply marker of 0 yields null; otherwise the SmartCardInfo is built by its
                    // CREATOR from the fields that follow.
                    if(reply.readInt() != 0) {
                        info = SmartCardInfo.CREATOR.createFromParcel(reply);
                    } else {
                        info = null;
                    }

                    result = info;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public SmartCardInfo powerOnCardDefault() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                SmartCardInfo result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    SmartCardInfo info;
                    if(reply.readInt() != 0) {
                        info = SmartCardInfo.CREATOR.createFromParcel(reply);
                    } else {
                        info = null;
                    }

                    result = info;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public ResponseApduData transmit(CommandApduData command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                ResponseApduData result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    // A null command is sent as a single int 0; otherwise 1 is sent and then the
                    // command's fields, written with flag 0 because it is an argument.
                    if(command != null) {
                        data.writeInt(1);
                        command.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    ResponseApduData response;
                    // Same null convention as the request: marker 0 gives null, otherwise the
                    // response is rebuilt by its CREATOR.
                    if(reply.readInt() != 0) {
                        response = ResponseApduData.CREATOR.createFromParcel(reply);
                    } else {
                        response = null;
                    }

                    result = response;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int powerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.ralrorel.service.dev.aidl.card.PSAMCardReaderProvider");
                    // Code 8 with no arguments; the returned int comes straight from the service's
                    // powerOff.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
