/*
 * Defines a cross-process Binder interface for managing EMV terminal, AID and CAPK parameters, raw
 * TLV data, transaction processing, log records and balance queries. A caller gets an
 * implementation through Stub.asInterface. If the service lives in the same process, that is the
 * service object itself. Otherwise it is a Proxy that packs each call into a Parcel and sends it
 * with IBinder.transact. On the service side, Stub.onTransact reads the request by its transaction
 * code, calls the concrete method and writes a status and result back. The Proxy write order and
 * the onTransact read order must match exactly for every method, or arguments are read from the
 * wrong positions.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because a call may cross a process boundary, and the
 * Binder link can fail while the call is in flight.
 */
public interface EmvProvider extends IInterface {

    void clearAidParam() throws RemoteException;

    void clearCapkParam() throws RemoteException;

    List<EmvAidParam> getAidParam() throws RemoteException;

    List<EmvCapkParam> getCapkParam() throws RemoteException;

    long getEcBalance(EmvChannel channel) throws RemoteException;

    EmvTermParam getTermParam() throws RemoteException;

    byte[] getTlv(int tagGroup) throws RemoteException;

    /**
     * Returns the service's int result. The listener travels as a Binder object rather than as
     * copied data, so the service side holds a live reference it can call back through.
     */
    int process(EmvTransData data, EmvTransListener listener) throws RemoteException;

    List<String> readLogRecord(EmvChannel channel, int logType) throws RemoteException;

    void setAidParam(EmvAidParam aidParam) throws RemoteException;

    int setAidParamFromFile62(byte[] file62Data) throws RemoteException;

    void setCapkParam(EmvCapkParam capkParam) throws RemoteException;

    int setCapkParamFromFile62(byte[] file62Data) throws RemoteException;

    void setTermParam(EmvTermParam termParam) throws RemoteException;

    int setTlv(int tagGroup, byte[] tlvData) throws RemoteException;

    /**
     * Base class for the service side: a subclass supplies the fifteen interface methods, and this
     * class turns incoming transactions into calls to them. It is itself the Binder, so one
     * instance is both the object handed out to clients and the implementation.
     */
    abstract class Stub extends Binder implements com.ralrorel.service.dev.aidl.emv.EmvProvider {
        /**
         * Interface token written at the head of every request and checked by enforceInterface on
         * arrival. Client and service must use the identical string, or enforceInterface rejects
         * the call with a SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.ralrorel.service.dev.aidl.emv.EmvProvider";
        /**
         * Wire codes that select a method, numbered 1 to 15 from IBinder.FIRST_CALL_TRANSACTION.
         * Each must be unique, and Proxy and onTransact must agree on every value; a client and
         * service with different numbers would run the wrong method.
         */
        static final int TRANSACTION_clearAidParam = 6;
        static final int TRANSACTION_clearCapkParam = 10;
        static final int TRANSACTION_getAidParam = 5;
        static final int TRANSACTION_getCapkParam = 9;
        static final int TRANSACTION_getEcBalance = 15;
        static final int TRANSACTION_getTermParam = 2;
        static final int TRANSACTION_getTlv = 12;
        static final int TRANSACTION_process = 13;
        static final int TRANSACTION_readLogRecord = 14;
        static final int TRANSACTION_setAidParam = 3;
        static final int TRANSACTION_setAidParamFromFile62 = 4;
        static final int TRANSACTION_setCapkParam = 7;
        static final int TRANSACTION_setCapkParamFromFile62 = 8;
        static final int TRANSACTION_setTermParam = 1;
        static final int TRANSACTION_setTlv = 11;

        /**
         * Registers this object as the local implementation for DESCRIPTOR. queryLocalInterface on
         * this Binder then returns it, which lets asInterface skip marshalling when caller and
         * service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder belongs to this process,
         * queryLocalInterface yields the Stub itself and calls become plain method calls. For a
         * binder from another process it returns null, so a new Proxy wraps the binder and every
         * call goes through transact.
         */
        public static EmvProvider asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            android.os.IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof EmvProvider) {
                return (EmvProvider) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // These stay null and are the values passed when a presence marker reads 0, so a
                // null parcelable argument on the client arrives as null in the implementation.
                com.ralrorel.service.dev.aidl.emv.EmvTransData transData = null;
                com.ralrorel.service.dev.aidl.emv.EmvCapkParam capkParam = null;
                com.ralrorel.service.dev.aidl.emv.EmvAidParam aidParam = null;
                com.ralrorel.service.dev.aidl.emv.EmvTermParam termParam = null;
                com.ralrorel.service.dev.aidl.emv.EmvChannel emvChannel = null;
                switch (code) {
                    case TRANSACTION_process:
                        data.enforceInterface(DESCRIPTOR);
                        // The EmvTransData marker and body are consumed before the listener
                        // binder, matching Proxy.process. Stub.asInterface turns the binder back
                        // into an EmvTransListener, either local or proxied; a null binder gives a
                        // null listener.
                        int process = this.process(data.readInt() != 0 ? com.ralrorel.service.dev.aidl.emv.EmvTransData.CREATOR.createFromParcel(data) : transData, com.ralrorel.service.dev.aidl.emv.EmvTransListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(process);
                        return true;
                    case TRANSACTION_readLogRecord:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the channel marker and body
                        // are read before the logType int, the same order Proxy.readLogRecord
                        // writes them. A null list is written as a count of -1 and arrives as
                        // null.
                        java.util.List<String> recordList = this.readLogRecord(data.readInt() != 0 ? com.ralrorel.service.dev.aidl.emv.EmvChannel.CREATOR.createFromParcel(data) : emvChannel, data.readInt());
                        reply.writeNoException();
                        reply.writeStringList(recordList);
                        return true;
                    case TRANSACTION_getEcBalance:
                        data.enforceInterface(DESCRIPTOR);
                        // Same null-marker convention as readLogRecord, with the balance returned
                        // as a long.
                        long balance = this.getEcBalance(data.readInt() != 0 ? com.ralrorel.service.dev.aidl.emv.EmvChannel.CREATOR.createFromParcel(data) : emvChannel);
                        reply.writeNoException();
                        reply.writeLong(balance);
                        return true;
                    default:
                        switch (code) {
                            case TRANSACTION_setTermParam:
                                data.enforceInterface(DESCRIPTOR);
                                this.setTermParam(data.readInt() != 0 ? com.ralrorel.service.dev.aidl.emv.EmvTermParam.CREATOR.createFromParcel(data) : termParam);
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_getTermParam:
                                data.enforceInterface(DESCRIPTOR);
                                com.ralrorel.service.dev.aidl.emv.EmvTermParam term = this.getTermParam();
                                reply.writeNoException();
                                // A null result is sent as a single 0. Otherwise a 1 is followed
                                // by the fields, written with flag 1,
                                // PARCELABLE_WRITE_RETURN_VALUE. Proxy.getTermParam reads the
                                // marker to choose between CREATOR and null.
                                if (term != null) {
                                    reply.writeInt(1);
                                    term.writeToParcel(reply, 1);
                                } else {
                                    reply.writeInt(0);
                                }
                                return true;
                            case TRANSACTION_setAidParam:
                                data.enforceInterface(DESCRIPTOR);
                                this.setAidParam(data.readInt() != 0 ? com.ralrorel.service.dev.aidl.emv.EmvAidParam.CREATOR.createFromParcel(data) : aidParam);
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_setAidParamFromFile62:
                                data.enforceInterface(DESCRIPTOR);
                                // createByteArray reads a length-prefixed array; a length of -1
                                // yields null, which is handed to the implementation unchanged.
                                int aidResult = this.setAidParamFromFile62(data.createByteArray());
                                reply.writeNoException();
                                reply.writeInt(aidResult);
                                return true;
                            case TRANSACTION_getAidParam:
                                data.enforceInterface(DESCRIPTOR);
                                java.util.List<com.ralrorel.service.dev.aidl.emv.EmvAidParam> aidList = this.getAidParam();
                                reply.writeNoException();
                                // writeTypedList writes the element count, then each element
                                // behind its own presence marker; a null list becomes -1 and Proxy
                                // receives null.
                                reply.writeTypedList(aidList);
                                return true;
                            case TRANSACTION_clearAidParam:
                                data.enforceInterface(DESCRIPTOR);
                                this.clearAidParam();
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_setCapkParam:
                                data.enforceInterface(DESCRIPTOR);
                                this.setCapkParam(data.readInt() != 0 ? com.ralrorel.service.dev.aidl.emv.EmvCapkParam.CREATOR.createFromParcel(data) : capkParam);
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_setCapkParamFromFile62:
                                data.enforceInterface(DESCRIPTOR);
                                int capkResult = this.setCapkParamFromFile62(data.createByteArray());
                                reply.writeNoException();
                                reply.writeInt(capkResult);
                                return true;
                            case TRANSACTION_getCapkParam:
                                data.enforceInterface(DESCRIPTOR);
                                java.util.List<com.ralrorel.service.dev.aidl.emv.EmvCapkParam> capkList = this.getCapkParam();
                                reply.writeNoException();
                                reply.writeTypedList(capkList);
                                return true;
                            case TRANSACTION_clearCapkParam:
                                data.enforceInterface(DESCRIPTOR);
                                this.clearCapkParam();
                                reply.writeNoException();
                                return true;
                            case TRANSACTION_setTlv:
                                data.enforceInterface(DESCRIPTOR);
                                // The tagGroup int precedes the byte array, matching Proxy.setTlv.
                                int tlvResult = this.setTlv(data.readInt(), data.createByteArray());
                                reply.writeNoException();
                                reply.writeInt(tlvResult);
                                return true;
                            case TRANSACTION_getTlv:
                                data.enforceInterface(DESCRIPTOR);
                                byte[] tlv = this.getTlv(data.readInt());
                                reply.writeNoException();
                                // A null array is written as length -1, and Proxy.getTlv then
                                // returns null.
                                reply.writeByteArray(tlv);
                                return true;
                            default:
                                return super.onTransact(code, data, reply, flags);
                        }
                }
            } else {
                // Handles IBinder.INTERFACE_TRANSACTION, the system query for the interface name.
                // It is answered with DESCRIPTOR and has no token to check.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation wrapping a binder from another process. Each method encodes
         * its arguments, blocks on transact and decodes the reply.
         */
        private static class Proxy implements EmvProvider {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void clearAidParam() throws RemoteException {
                // Every Proxy method follows this sequence. It takes a request Parcel and a reply
                // Parcel from the pool and writes DESCRIPTOR. It then transacts with flags 0, so
                // the call waits for the reply. readException rethrows any exception the service
                // wrote. Finally both Parcels are recycled in finally, so they return to the pool
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_clearAidParam, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearCapkParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_clearCapkParam, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<EmvAidParam> getAidParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getAidParam, _data, _reply, 0);
                    _reply.readException();
                    // Reads the count and then each element through EmvAidParam.CREATOR. A count
                    // of -1 gives null rather than an empty list.
                    return _reply.createTypedArrayList(EmvAidParam.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<EmvCapkParam> getCapkParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getCapkParam, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(EmvCapkParam.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getEcBalance(EmvChannel emvChannel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 marker plus the channel fields, or a lone 0 for null, is the layout
                    // onTransact expects before calling CREATOR.
                    if (emvChannel != null) {
                        _data.writeInt(1);
                        emvChannel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_getEcBalance, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EmvTermParam getTermParam() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(Stub.TRANSACTION_getTermParam, _data, _reply, 0);
                    _reply.readException();
                    // Mirrors the marker written by onTransact: 0 means the service returned null.
                    return _reply.readInt() != 0 ? EmvTermParam.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getTlv(int tagGroup) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(tagGroup);
                    this.remote.transact(Stub.TRANSACTION_getTlv, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the service sent a null array, which is written as length
                    // -1.
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int process(EmvTransData data, EmvTransListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null listener is sent as a null binder, which the service side turns back
                    // into a null listener.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(Stub.TRANSACTION_process, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> readLogRecord(EmvChannel emvChannel, int logType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (emvChannel != null) {
                        _data.writeInt(1);
                        emvChannel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the channel, because onTransact reads the channel first.
                    _data.writeInt(logType);
                    this.remote.transact(Stub.TRANSACTION_readLogRecord, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAidParam(EmvAidParam aidParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (aidParam != null) {
                        _data.writeInt(1);
                        aidParam.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_setAidParam, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setAidParamFromFile62(byte[] file62Data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The array is written with its length first; null is encoded as -1 and
                    // reaches the service as null.
                    _data.writeByteArray(file62Data);
                    this.remote.transact(Stub.TRANSACTION_setAidParamFromFile62, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCapkParam(EmvCapkParam capkParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (capkParam != null) {
                        _data.writeInt(1);
                        capkParam.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_setCapkParam, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setCapkParamFromFile62(byte[] file62Data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(file62Data);
                    this.remote.transact(Stub.TRANSACTION_setCapkParamFromFile62, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTermParam(EmvTermParam termParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (termParam != null) {
                        _data.writeInt(1);
                        termParam.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_setTermParam, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setTlv(int tagGroup, byte[] tlvData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int goes first, then the array, matching the read order in onTransact.
                    _data.writeInt(tagGroup);
                    _data.writeByteArray(tlvData);
                    this.remote.transact(Stub.TRANSACTION_setTlv, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Not part of EmvProvider. It returns the same token this Proxy writes into each
             * request.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
