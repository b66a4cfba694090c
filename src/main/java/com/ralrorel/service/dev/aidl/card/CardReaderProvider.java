/*
 * Card reader service: readCard starts a read with a mode byte, a listener and an int timeout, and
 * stopReadCard ends it. The listener crosses the binder as a binder object, not as data. The
 * service's Stub turns it back into a CardReaderListener, so the service can report through
 * onReadCardSucc or onReadCardErr. The request holds a byte, then a binder, then an int, and Stub
 * and Proxy must keep that order.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 读卡器 .
 *
 */
public interface CardReaderProvider extends IInterface{
		
		/**
		 * 发起读卡对象
		 * @param cardMode 读卡模式
		 * @param listener 读卡监听
		 */
		public void readCard(byte cardMode, CardReaderListener listener, int timeout) throws RemoteException; 
		
		/**
		 * 停止读卡
		 */
		public void stopReadCard() throws RemoteException;; 
		
		public static abstract class Stub extends Binder implements CardReaderProvider{
			
			/**
			 * Token written by Proxy and checked by each Stub case before any argument is read.
			 */
			private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.card.CardReaderProvider";
			
			static final int TRANSACTION_readCard=(FIRST_CALL_TRANSACTION + 0);
			
			static final int TRANSACTION_stopReadCard=(FIRST_CALL_TRANSACTION + 1);
			
			public Stub() {
				this.attachInterface(this, DESCRIPTOR);
			}

			/**
			 * 获取接口
			 */
			public static CardReaderProvider asInterface(IBinder ibinder) {
				if (ibinder == null) {
					return null;
				}
				
				IInterface iinterface = 
						ibinder.queryLocalInterface(DESCRIPTOR);
				
				if (iinterface != null && iinterface instanceof CardReaderProvider) {
					return (CardReaderProvider) iinterface;
				} else {
					//  Proxy inter-process 
					return new Proxy(ibinder);
				}
			}
			
			@Override
			public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
					throws RemoteException {
				switch (code) {
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_readCard:
				{
					data.enforceInterface(DESCRIPTOR);
					// The reads follow the order Proxy.readCard writes: mode byte, listener
					// binder, timeout int.
					byte _arg0 = data.readByte();
					// A null binder gives a null listener, because asInterface returns null for
					// null; otherwise the result is the local listener or a Proxy to it.
					CardReaderListener _arg1 = CardReaderListener.Stub.asInterface(data.readStrongBinder());
					int _arg2 = data.readInt();
					this.readCard(_arg0,_arg1,_arg2);
					reply.writeNoException();
					return true;
				}

				case TRANSACTION_stopReadCard:
				{
					data.enforceInterface(DESCRIPTOR);
					this.stopReadCard();
					reply.writeNoException();
					return true;
				}
				
				}
				
				return super.onTransact(code, data, reply, flags);
			}

			
			@Override
			public IBinder asBinder() {
				return this;
			}

			private static class Proxy implements CardReaderProvider {

				private IBinder mRemote;
				
				Proxy (IBinder ibinder)
				{
					mRemote = ibinder;
				}
				
				@Override
				public IBinder asBinder() {
					return mRemote;
				}

				public String getInterfaceDescriptor() {
					return DESCRIPTOR;
				}
				
				@Override
				public void readCard(byte cardMode, CardReaderListener listener,  int timeout) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						data.writeByte(cardMode);						
						// A null listener is sent as a null binder, and the Stub reads it back as
						// null.
						data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
						data.writeInt(timeout);						
						// Flag 0 makes this a two-way call: it returns when the service's readCard
						// method returns, and readException then rethrows any exception the
						// service reported.
						mRemote.transact(TRANSACTION_readCard, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}

				@Override
				public void stopReadCard() throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						// Sends only the token; the Stub calls stopReadCard with no arguments.
						mRemote.transact(TRANSACTION_stopReadCard, data, reply, 0);
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}
				
			}
		}
	}
