/*
 * Callback interface through which a card read reports either a CardInfo on success or an int
 * error code. The listener side extends Stub. CardReaderProvider's Stub rebuilds this interface
 * from the binder passed to readCard, using asInterface, and so gets either the local listener or
 * a Proxy. Proxy and Stub must agree on the codes, the token and the layout of each parcel.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 读卡监听 .
 *
 */
public interface CardReaderListener extends IInterface{
		/**
		 * 读卡结果成功返回
		 * @param cardInfo
		 */
		public void onReadCardSucc(CardInfo cardInfo) throws RemoteException; 
		
		/**
		 * 读卡错误代码返回
		 * @param errorCode
		 */
		public void onReadCardErr(int errorCode) throws RemoteException; 
		
		public static abstract class Stub extends Binder implements CardReaderListener{
			
			/**
			 * Token that Proxy writes and Stub checks before any argument.
			 */
			private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.card.CardReaderListener";
			
			static final int TRANSACTION_onReadCardSucc=(FIRST_CALL_TRANSACTION + 0);
			
			static final int TRANSACTION_onReadCardErr=(FIRST_CALL_TRANSACTION + 1);
			
			public Stub() {
				this.attachInterface(this, DESCRIPTOR);
			}

			/**
			 * 获取接口
			 */
			public static CardReaderListener asInterface(IBinder ibinder) {
				if (ibinder == null) {
					return null;
				}
				
				IInterface iinterface = 
						ibinder.queryLocalInterface(DESCRIPTOR);
				
				// In the same process the listener object itself is returned, so callbacks run
				// directly in the caller's thread with no parceling.
				if (iinterface != null && iinterface instanceof CardReaderListener) {
					return (CardReaderListener) iinterface;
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
				
				case TRANSACTION_onReadCardSucc:
				{
					data.enforceInterface(DESCRIPTOR);
					CardInfo _arg;
					// Reads the 1/0 marker written by Proxy.onReadCardSucc; a 0 delivers a null
					// CardInfo to onReadCardSucc.
					if (0 != data.readInt()) {
						_arg = CardInfo.CREATOR.createFromParcel(data);
					} else {
						_arg = null;
					}
					this.onReadCardSucc(_arg);
					reply.writeNoException();
					return true;
				}

				case TRANSACTION_onReadCardErr:
				{
					data.enforceInterface(DESCRIPTOR);
					// The error code travels as one int, exactly as it was passed.
					int _arg = data.readInt();
					this.onReadCardErr(_arg);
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

			private static class Proxy implements CardReaderListener {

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
				public void onReadCardErr(int errorCode) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						data.writeInt(errorCode);						
						// Flag 0 makes this a two-way call: the reporting side blocks until the
						// listener's onTransact returns.
						mRemote.transact(TRANSACTION_onReadCardErr, data, reply, 0);
						
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}

				@Override
				public void onReadCardSucc(CardInfo entity) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						// Writes a presence marker so that a null entity reaches the listener as
						// null rather than failing.
						if (entity!=null){
							data.writeInt(1);
							// CardInfo.writeToParcel ignores flags, so 0 here behaves the same as
							// any other value.
							entity.writeToParcel(data, 0);
						}else{
							data.writeInt(0);							
						}
						mRemote.transact(TRANSACTION_onReadCardSucc, data, reply, 0);
						
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}
								
			}
		}
	}
