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
		
		/**
		 * Binder server side of the card reader; codes must match the Proxy.
		 */
		public static abstract class Stub extends Binder implements CardReaderProvider{
			
			private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.card.CardReaderProvider";
			
			/**
			 * readCard is code 0 and stopReadCard code 1 relative to FIRST_CALL_TRANSACTION.
			 */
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
			public boolean onTransact(int arg0, Parcel arg1, Parcel arg2, int arg3)
					throws RemoteException {
				switch (arg0) {
				case INTERFACE_TRANSACTION:
				{
					arg2.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_readCard:
				{
					arg1.enforceInterface(DESCRIPTOR);
					// Reads mode, listener binder and timeout in the order the Proxy wrote them.
					byte _arg0 = arg1.readByte();
					// A null binder in the parcel becomes a null listener, which is passed on
					// unchanged.
					CardReaderListener _arg1 = CardReaderListener.Stub.asInterface(arg1.readStrongBinder());
					int _arg2 = arg1.readInt();
					this.readCard(_arg0,_arg1,_arg2);
					arg2.writeNoException();
					return true;
				}

				case TRANSACTION_stopReadCard:
				{
					arg1.enforceInterface(DESCRIPTOR);
					this.stopReadCard();
					arg2.writeNoException();
					return true;
				}
				
				}
				
				return super.onTransact(arg0, arg1, arg2, arg3);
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
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						// Write order of mode, listener and timeout must match the reads in
						// onTransact.
						arg0.writeByte(cardMode);						
						// The listener travels as a binder so the service can call it back across
						// processes; null is sent when none is given.
						arg0.writeStrongBinder((listener != null) ? listener.asBinder() : null);
						arg0.writeInt(timeout);						
						mRemote.transact(TRANSACTION_readCard, arg0, arg1, 0);
						arg1.readException();
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
				}

				@Override
				public void stopReadCard() throws RemoteException {
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_stopReadCard, arg0, arg1, 0);
						arg1.readException();
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
				}
				
			}
		}
	}
