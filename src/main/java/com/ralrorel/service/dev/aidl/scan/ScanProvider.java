/*
 * Defines a Binder service with two scan entry points, one taking a ScanConfig and one with no
 * config, and each hands over a ScanListener. The listener travels as a binder object, so the
 * service side rebuilds it with ScanListener.Stub.asInterface and can call onScanResult back to
 * the client through it. Proxy packs the optional config behind a presence flag and then the
 * listener's binder, and onTransact reads them in that same order before calling the
 * implementation.
 */
package com.ralrorel.service.dev.aidl.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ScanProvider extends IInterface
{
	public void scan(ScanConfig config, ScanListener listener)
			throws RemoteException;

	public void scanDefault(ScanListener listener) throws RemoteException;

	public static abstract class Stub extends Binder implements ScanProvider
	{
		private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.scan.ScanProvider";
		static final int TRANSACTION_scan = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_scanDefault = (IBinder.FIRST_CALL_TRANSACTION + 1);

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static ScanProvider asInterface(IBinder iBinder)
		{
			if (iBinder == null)
			{
				return null;
			}

			IInterface localIInterface = iBinder
					.queryLocalInterface("com.ralrorel.service.dev.aidl.scan.ScanProvider");
			if ((localIInterface != null)
					&& ((localIInterface instanceof ScanProvider)))
			{
				return ((ScanProvider) localIInterface);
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
					reply.writeString("com.ralrorel.service.dev.aidl.scan.ScanProvider");
					break;
				}
				case(TRANSACTION_scan):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.scan.ScanProvider");

					// A 0 flag means the caller passed no config, so the implementation gets null
					// rather than a default ScanConfig.
					ScanConfig config = null;
					if (data.readInt() != 0)
					{
						config = ScanConfig.CREATOR.createFromParcel(data);
					}

					// The binder read here is the one written after the config. A null listener
					// arrives as a null binder, and asInterface then returns null.
					scan(config, ScanListener.Stub.asInterface(data
							.readStrongBinder()));
					reply.writeNoException();
					break;
				}
				case(TRANSACTION_scanDefault):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.scan.ScanProvider");
					scanDefault(ScanListener.Stub.asInterface(data
							.readStrongBinder()));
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

		private static class Proxy implements ScanProvider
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
				return "com.ralrorel.service.dev.aidl.scan.ScanProvider";
			}

			@Override
			public void scan(ScanConfig config, ScanListener listener)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.scan.ScanProvider");
					if (config != null)
					{
						data.writeInt(1);
						config.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					// Sends the listener as a live binder reference, so calls the service makes on
					// it reach this listener. A null listener is allowed and arrives as null.
					data
							.writeStrongBinder(listener != null ? listener.asBinder()
									: null);
					// Code 1 is TRANSACTION_scan. The call waits only until the service's scan
					// method returns, and since scan returns nothing, any result has to reach the
					// client through the listener.
					this.remote.transact(1, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void scanDefault(ScanListener listener)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.scan.ScanProvider");
					data
							.writeStrongBinder(listener != null ? listener.asBinder()
									: null);
					// Code 2 is TRANSACTION_scanDefault; no config is written, only the listener
					// binder.
					this.remote.transact(2, data, reply, 0);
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
