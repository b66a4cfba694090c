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
		
		/**
		 * Binder server side of BasicInfoProvider; each TRANSACTION code must match between this
		 * Stub and its Proxy, or calls reach the wrong method.
		 */
		public static abstract class Stub extends Binder implements BasicInfoProvider{

			/**
			 * Descriptor token checked by enforceInterface on every call; client and service must
			 * use the same string.
			 */
			private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.basic.BasicInfoProvider";
			
			/**
			 * Codes are offsets from FIRST_CALL_TRANSACTION and must stay in this order; inserting
			 * a method in the middle shifts every later code.
			 */
			static final int TRANSACTION_initial=(FIRST_CALL_TRANSACTION + 0);
			
			static final int TRANSACTION_reset=(FIRST_CALL_TRANSACTION + 1);
			
			static final int TRANSACTION_getBasicInfo=(FIRST_CALL_TRANSACTION + 2);
			
			static final int TRANSACTION_beep=(FIRST_CALL_TRANSACTION + 3);
			
			static final int TRANSACTION_setLed=(FIRST_CALL_TRANSACTION + 4);
			
			static final int TRANSACTION_getDevCRC=(FIRST_CALL_TRANSACTION + 5);
			
			public Stub() {
				this.attachInterface(this, DESCRIPTOR);
			}

			/**
			 * 获取接口
			 */
			public static BasicInfoProvider asInterface(IBinder ibinder) {
				// A null binder yields a null interface rather than a Proxy.
				if (ibinder == null) {
					return null;
				}
				
				// A non-null result means the binder lives in this process, so the object is
				// returned directly without parcelling.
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
			public boolean onTransact(int arg0, Parcel arg1, Parcel arg2, int arg3)
					throws RemoteException {
				// arg0 is the transaction code, arg1 the incoming data, arg2 the reply, arg3 the
				// call flags.
				switch (arg0) {
				case INTERFACE_TRANSACTION:
					arg2.writeString(DESCRIPTOR);
					return true;
				
				case TRANSACTION_initial:
				{
					// Rejects a call whose interface token does not match DESCRIPTOR before any
					// argument is read.
					arg1.enforceInterface(DESCRIPTOR);
					initial();
					arg2.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_reset:
				{
					arg1.enforceInterface(DESCRIPTOR);
					reset();
					arg2.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_getBasicInfo:
				{
					arg1.enforceInterface(DESCRIPTOR);
					BasicInfo _result = this.getBasicInfo();
					arg2.writeNoException();
					// Writes a 1 or 0 presence marker before the object so the Proxy can return
					// null; the Proxy reads this int before createFromParcel.
					if (_result != null) {
						arg2.writeInt(1);
						_result.writeToParcel(arg2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						arg2.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_beep:
				{
					arg1.enforceInterface(DESCRIPTOR);
					int _arg = arg1.readInt();
					beep(_arg);
					arg2.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_setLed:
				{
					arg1.enforceInterface(DESCRIPTOR);
					int _arg = arg1.readInt();
					int _arg2 = arg1.readInt();
					setLed(_arg,_arg2);
					arg2.writeNoException(); //  Status flag
					return true;
				}
				
				case TRANSACTION_getDevCRC:
				{
					arg1.enforceInterface(DESCRIPTOR);
					String _arg = arg1.readString();
					String _result = getDevCRC(_arg);
					arg2.writeNoException();
					arg2.writeString(_result);
					return true;
				}
				
				}
				
				// Unknown codes fall through to Binder's default handling, which returns false for
				// them.
				return super.onTransact(arg0, arg1, arg2, arg3);
			}

			
			@Override
			public IBinder asBinder() {
				return this;
			}
			
			/*	Proxy of client App for invoking service by binder of inter-process,
			 * should keep the stub almost same each other. */ 
			private static class Proxy implements BasicInfoProvider{

				/**
				 * Remote binder of the service; all calls go through transact on it.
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
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_initial, arg0, arg1, 0);
						
						// Rethrows on the client any exception that the service wrote into the
						// reply instead of writeNoException.
						arg1.readException();
					} finally {
						// Both parcels are recycled in finally so they return to the pool even
						// when transact or readException throws.
						arg1.recycle();
						arg0.recycle();
					}
				}

				@Override
				public void reset() throws RemoteException {
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_reset, arg0, arg1, 0);
						
						arg1.readException();
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
				}
				
				@Override
				public BasicInfo getBasicInfo() throws RemoteException {
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					BasicInfo _result;
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						mRemote.transact(TRANSACTION_getBasicInfo, arg0, arg1, 0);
						
						arg1.readException();					
						// A zero marker means the service returned null.
						if (0!=arg1.readInt())
						{
							_result=BasicInfo.CREATOR.createFromParcel(arg1);
						}else{
							_result=null;
						}
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
					return _result;
				}
		
				@Override
				public void beep(int arg) throws RemoteException {
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					try {					
						arg0.writeInterfaceToken(DESCRIPTOR);
						// Argument order must match the reads in onTransact.
						arg0.writeInt(arg);
						mRemote.transact(TRANSACTION_beep, arg0, arg1, 0);
						
						arg1.readException();
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
				}
				
				@Override
				public void setLed(int arg,int arg2) throws RemoteException {
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						arg0.writeInt(arg);
						arg0.writeInt(arg2);
						mRemote.transact(TRANSACTION_setLed, arg0, arg1, 0);
						
						arg1.readException();
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
				}
				
				@Override
				public String getDevCRC(String arg) throws RemoteException {
					Parcel arg0 = Parcel.obtain();
					Parcel arg1 = Parcel.obtain();
					String _result;
					try {
						arg0.writeInterfaceToken(DESCRIPTOR);
						arg0.writeString(arg);
						mRemote.transact(TRANSACTION_getDevCRC, arg0, arg1, 0);
						
						arg1.readException();					
						// A null string written by the service is read back as null.
						_result=arg1.readString();
					} finally {
						arg1.recycle();
						arg0.recycle();
					}
					return _result;
				}
						
			}
		}
	}
