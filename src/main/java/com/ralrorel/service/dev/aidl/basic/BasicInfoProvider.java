/*
 * Device operations that can be called across processes: initialize, reset, query BasicInfo, beep,
 * set an LED state, and get a signature string for an argument. Stub is extended on the service
 * side; its onTransact unpacks each call by transaction code and dispatches it to the abstract
 * methods. Proxy is used on the client side; it packs the arguments, calls transact, and unpacks
 * the reply. asInterface chooses between the local object and a Proxy. Each transaction code, the
 * token, and the order of values in every parcel must match between Stub and Proxy.
 */
package com.ralrorel.service.dev.aidl.basic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 基础设备信息提供者 .
 *
 */
public interface BasicInfoProvider extends IInterface{
		/**
		 * 发起初始化设备
		 */
		public void initial() throws RemoteException;
		
		/**
		 * 发起重置设备
		 */
		public void reset() throws RemoteException;

		/**
		 * 查询底层设备信息
		 */
		public BasicInfo getBasicInfo() throws RemoteException; 
		
		/**
		 * 发起蜂鸣
		 * @param duration
		 */
		public void beep(int duration) throws RemoteException; 
		
		/**
		 * 设置指示灯闪烁状态
		 * @param id
		 * @param state
		 */
		public void setLed(int id , int state) throws RemoteException; 
		
		/**
		 * 获取设备签名
		 * @param arg
		 * @return
		 * @throws RemoteException
		 */
		public String getDevCRC(String arg) throws RemoteException; 
		
		public static abstract class Stub extends Binder implements BasicInfoProvider{

			/**
			 * Interface token: Proxy writes it first in every request, each Stub case checks it
			 * with enforceInterface, and the Stub returns it for INTERFACE_TRANSACTION.
			 */
			private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.basic.BasicInfoProvider";
			
			/**
			 * Codes are offsets from FIRST_CALL_TRANSACTION; a client and a service compiled apart
			 * must agree on every value, or calls reach the wrong method.
			 */
			static final int TRANSACTION_initial=(FIRST_CALL_TRANSACTION + 0);
			
			static final int TRANSACTION_reset=(FIRST_CALL_TRANSACTION + 1);
			
			static final int TRANSACTION_getBasicInfo=(FIRST_CALL_TRANSACTION + 2);
			
			static final int TRANSACTION_beep=(FIRST_CALL_TRANSACTION + 3);
			
			static final int TRANSACTION_setLed=(FIRST_CALL_TRANSACTION + 4);
			
			static final int TRANSACTION_getDevCRC=(FIRST_CALL_TRANSACTION + 5);
			
			public Stub() {
				// Registers this object under DESCRIPTOR so that queryLocalInterface in
				// asInterface can find it in the same process.
				this.attachInterface(this, DESCRIPTOR);
			}

			/**
			 * 获取接口
			 */
			public static BasicInfoProvider asInterface(IBinder ibinder) {
				// A null binder gives a null provider, so callers must check the result.
				if (ibinder == null) {
					return null;
				}
				
				// Returns the Stub itself when it lives in this process, so calls run directly
				// with no parceling; otherwise the result is null and the binder is wrapped in a
				// Proxy.
				IInterface iinterface = 
						ibinder.queryLocalInterface(DESCRIPTOR);
				/* Not sure about caller is cross-process or not, 
				 * thus check it */
				if (iinterface != null && iinterface instanceof BasicInfoProvider) {
					return (BasicInfoProvider) iinterface;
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
					reply.writeString(DESCRIPTOR);
					return true;
				
				case TRANSACTION_initial:
				{
					// The token check must be the first read, ahead of any argument, because the
					// token is the first thing Proxy writes.
					data.enforceInterface(DESCRIPTOR);
					initial();
					// The status goes ahead of any result so that readException in Proxy finds it
					// first.
					reply.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_reset:
				{
					data.enforceInterface(DESCRIPTOR);
					reset();
					reply.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_getBasicInfo:
				{
					data.enforceInterface(DESCRIPTOR);
					BasicInfo _result = this.getBasicInfo();
					reply.writeNoException();
					// A 1/0 marker comes before the BasicInfo fields so a null result can cross
					// the binder; Proxy.getBasicInfo reads this marker before it decides whether
					// to unpack.
					if (_result != null) {
						reply.writeInt(1);
						_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_beep:
				{
					data.enforceInterface(DESCRIPTOR);
					int _arg = data.readInt();
					beep(_arg);
					reply.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_setLed:
				{
					data.enforceInterface(DESCRIPTOR);
					int _arg = data.readInt();
					// id is read before state, in the order Proxy.setLed writes them.
					int _arg2 = data.readInt();
					setLed(_arg,_arg2);
					reply.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_getDevCRC:
				{
					data.enforceInterface(DESCRIPTOR);
					String _arg = data.readString();
					String _result = getDevCRC(_arg);
					reply.writeNoException();
					// A null string written here is read back as null by Proxy.getDevCRC.
					reply.writeString(_result);
					return true;
				}
				
				}
				
				// Codes that no case matches go to Binder's default handling.
				return super.onTransact(code, data, reply, flags);
			}

			
			@Override
			public IBinder asBinder() {
				return this;
			}
			
			/*	Proxy of client App for invoking service by binder of inter-process,
			 * should keep the stub almost same each other. */ 
			private static class Proxy implements BasicInfoProvider{

				/**
				 * Remote binder; every method of this class goes through its transact.
				 */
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
				public void initial() throws RemoteException {
					// Both parcels come from a pool and are recycled in finally, even when
					// transact or readException throws.
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_initial, data, reply, 0);
						
						// readException rethrows an exception that the service reported in the
						// reply; otherwise it consumes the status, so the next read is the result.
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}

				@Override
				public void reset() throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_reset, data, reply, 0);
						
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}
				
				@Override
				public BasicInfo getBasicInfo() throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					BasicInfo _result;
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_getBasicInfo, data, reply, 0);
						
						reply.readException();					
						// The marker written by the Stub: 0 means the service returned null.
						if (0!=reply.readInt())
						{
							_result=BasicInfo.CREATOR.createFromParcel(reply);
						}else{
							_result=null;
						}
					} finally {
						reply.recycle();
						data.recycle();
					}
					return _result;
				}
		
				@Override
				public void beep(int arg) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {					
						data.writeInterfaceToken(DESCRIPTOR);
						// The duration travels as one int, which the Stub reads back with readInt.
						data.writeInt(arg);
						mRemote.transact(TRANSACTION_beep, data, reply, 0);
						
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}
				
				@Override
				public void setLed(int id,int state) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						// The order of id and then state must match the reads in Stub.
						data.writeInt(id);
						data.writeInt(state);
						mRemote.transact(TRANSACTION_setLed, data, reply, 0);
						
						reply.readException();
					} finally {
						reply.recycle();
						data.recycle();
					}
				}
				
				@Override
				public String getDevCRC(String arg) throws RemoteException {
					Parcel data = Parcel.obtain();
					Parcel reply = Parcel.obtain();
					String _result;
					try {
						data.writeInterfaceToken(DESCRIPTOR);
						// A null arg passes through as a null string.
						data.writeString(arg);
						mRemote.transact(TRANSACTION_getDevCRC, data, reply, 0);
						
						reply.readException();					
						_result=reply.readString();
					} finally {
						reply.recycle();
						data.recycle();
					}
					return _result;
				}
						
			}
		}
	}
