/*
 * Defines a callback over Binder that delivers a scan result made of an int code and an optional
 * ScanInfo. The receiving side subclasses Stub and handles the call in onTransact. The sending
 * side gets a Proxy from Stub.asInterface, and its onScanResult call writes the code, a presence
 * flag and the info into a Parcel.
 */
package com.ralrorel.service.dev.aidl.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ScanListener extends IInterface
{
	public void onScanResult(int result, ScanInfo info) throws RemoteException;

	public static abstract class Stub extends Binder implements ScanListener
	{
		private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.scan.ScanListener";
		static final int TRANSACTION_onScanResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder, the local Stub when it is in-process, or a Proxy that
		 * forwards onScanResult over Binder.
		 */
		public static ScanListener asInterface(IBinder iBinder)
		{
			if (iBinder == null)
			{
				return null;
			}

			IInterface localIInterface = iBinder
					.queryLocalInterface("com.ralrorel.service.dev.aidl.scan.ScanListener");
			if ((localIInterface != null)
					&& ((localIInterface instanceof ScanListener)))
			{
				return (ScanListener) localIInterface;
			}

			return new Proxy(iBinder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException
		{
			boolean result = true;
			switch (code)
			{
				case(INTERFACE_TRANSACTION):
				{
					reply.writeString("com.ralrorel.service.dev.aidl.scan.ScanListener");
					break;
				}
				case(TRANSACTION_onScanResult):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.scan.ScanListener");
					// Reads the result code first, then a flag; a 0 flag means no ScanInfo
					// follows, and info stays null.
					int state = data.readInt();

					ScanInfo info = null;

					if (data.readInt() != 0)
					{
						info = ScanInfo.CREATOR.createFromParcel(data);
					}

					onScanResult(state, info);
					// Written even though nothing is returned, because the Proxy's two-way call
					// reads the reply to detect a thrown exception.
					reply.writeNoException();
					break;
				}
				default:
				{
					result = super.onTransact(code, data, reply, flags);
					break;
				}
			}
			return result;
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		private static class Proxy implements ScanListener
		{
			private IBinder remote;

			Proxy(IBinder iBinder)
			{
				this.remote = iBinder;
			}

			@Override
			public IBinder asBinder()
			{
				return this.remote;
			}

			public String getInterfaceDescriptor()
			{
				return "com.ralrorel.service.dev.aidl.scan.ScanListener";
			}

			@Override
			public void onScanResult(int result, ScanInfo info)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.scan.ScanListener");
					data.writeInt(result);

					if (info != null)
					{
						data.writeInt(1);
						info.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					// Code 1 equals TRANSACTION_onScanResult. Flags 0 makes the call two-way, so
					// the caller waits until the listener's onScanResult returns.
					this.remote.transact(1, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
