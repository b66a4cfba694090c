/*
 * Carries printer calls across a Binder connection between a client and a service. A client turns
 * an IBinder into a PrinterProvider with Stub.asInterface, which gives either the service object
 * itself, when it is in the same process, or a Proxy that packs each call's arguments into a
 * Parcel and sends them with a numbered transaction. On the service side, a subclass of Stub
 * receives that transaction in onTransact, unpacks the arguments in the same order, runs its own
 * implementation and writes any int result back. Each Proxy method's write order and transaction
 * code must stay in step with the matching onTransact case.
 */
package com.ralrorel.service.dev.aidl.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinterProvider extends IInterface
{

	public abstract void initial() throws RemoteException;

	public abstract int getState() throws RemoteException;

	public abstract int printPic(Bitmap bmp) throws RemoteException;

	public abstract void fillBitmap(Bitmap bmp) throws RemoteException;

	public abstract void fillStringFormat(String content, int fontType,
			int aspectX, int aspectY) throws RemoteException;

	public abstract void setFillFomat(int fontType, int aspectX, int aspectY)
			throws RemoteException;

	public abstract void fillString(String content) throws RemoteException;

	public abstract int print() throws RemoteException;

	/**
	 * Base class for the service-side implementation. The constructor registers this object under
	 * DESCRIPTOR so that queryLocalInterface can find it within the same process.
	 */
	public static abstract class Stub extends Binder implements PrinterProvider
	{
		private static final String DESCRIPTOR = "com.ralrorel.service.dev.aidl.printer.PrinterProvider";
		/**
		 * Codes start at FIRST_CALL_TRANSACTION, which is 1, so initial is 1 and print is 8. Proxy
		 * sends these as the literals 1 to 8, so reordering these constants also requires changing
		 * the Proxy.
		 */
		static final int TRANSACTION_initial = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_getState = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_printPic = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_fillBitmap = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_fillStringFormat = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_setFillFomat = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_fillString = (IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_print = (IBinder.FIRST_CALL_TRANSACTION + 7);

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. Returns the Stub itself when the binder lives in this
		 * process and implements the interface, and otherwise a Proxy that forwards every call
		 * over Binder.
		 */
		public static PrinterProvider asInterface(IBinder iBinder)
		{
			if (iBinder == null)
			{
				return null;
			}

			IInterface localIInterface = iBinder
					.queryLocalInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
			if ((localIInterface != null)
					&& ((localIInterface instanceof PrinterProvider)))
			{
				return ((PrinterProvider) localIInterface);
			}

			return new Proxy(iBinder);
		}

		/**
		 * Each case first checks the interface token written by the caller, then reads the
		 * arguments in exactly the order the Proxy wrote them. Returning true tells Binder the
		 * code was handled.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException
		{
			boolean result = true;
			switch (code)
			{
				// Answers the standard interface-descriptor query without calling any
				// implementation method.
				case(INTERFACE_TRANSACTION):
				{
					reply.writeString("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					break;
				}
				case(TRANSACTION_initial):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					initial();
					// The no-exception marker must come before any result, because the Proxy calls
					// readException before it reads the int.
					reply.writeNoException();
					break;
				}
				case(TRANSACTION_getState):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					int state = getState();
					reply.writeNoException();
					reply.writeInt(state);
					break;
				}
				case(TRANSACTION_printPic):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");

					// A leading 0 means the caller passed a null bitmap, so the implementation
					// receives null. Any other value means a Bitmap follows in the parcel.
					int size = data.readInt();

					Bitmap bitmap = null;

					if (size != 0)
					{
						bitmap = Bitmap.CREATOR.createFromParcel(data);
					}

					int status = printPic(bitmap);
					reply.writeNoException();
					reply.writeInt(status);
					break;
				}
				case(TRANSACTION_fillBitmap):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");

					int size = data.readInt();

					Bitmap bitmap = null;

					if (size != 0)
					{
						bitmap = Bitmap.CREATOR.createFromParcel(data);
					}

					fillBitmap(bitmap);

					reply.writeNoException();
					break;
				}
				case(TRANSACTION_fillStringFormat):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					// Java evaluates these reads left to right, which matches the Proxy's order of
					// content, fontType, aspectX, aspectY.
					fillStringFormat(data.readString(), data.readInt(),
							data.readInt(), data.readInt());
					reply.writeNoException();
					break;
				}
				case(TRANSACTION_setFillFomat):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					setFillFomat(data.readInt(), data.readInt(), data.readInt());
					reply.writeNoException();
					break;
				}
				case(TRANSACTION_fillString):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					fillString(data.readString());
					reply.writeNoException();
					break;
				}
				case(TRANSACTION_print):
				{
					data.enforceInterface("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					int status = print();
					reply.writeNoException();
					reply.writeInt(status);
					break;
				}
				default:
				{
					// Unknown codes fall back to Binder's own handling, which reports them as not
					// handled.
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

		/**
		 * Client-side implementation that forwards each call to the remote binder. Every method
		 * makes a two-way transaction, since flags are 0, and rethrows any exception the service
		 * reported.
		 */
		private static class Proxy implements PrinterProvider
		{
			private IBinder remote;

			Proxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return this.remote;
			}

			public String getInterfaceDescriptor()
			{
				return "com.ralrorel.service.dev.aidl.printer.PrinterProvider";
			}

			@Override
			public void initial() throws RemoteException
			{
				// Both parcels come from the shared pool. The finally block returns them even when
				// transact or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					this.remote.transact(1, data, reply, 0);
					// Rethrows an exception that the service side wrote in place of the
					// no-exception marker.
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getState() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					this.remote.transact(2, data, reply, 0);
					reply.readException();
					// The int follows the no-exception marker written by onTransact.
					int state = reply.readInt();
					return state;
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int printPic(Bitmap bitmap) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");

					// Writes a 1 flag followed by the bitmap, or only a 0 flag for null, to match
					// the size check in onTransact.
					if (bitmap != null)
					{
						data.writeInt(1);
						bitmap.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					this.remote.transact(3, data, reply, 0);
					reply.readException();
					int status = reply.readInt();
					return status;
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void fillBitmap(Bitmap bitmap) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					if (bitmap != null)
					{
						data.writeInt(1);
						bitmap.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}

					this.remote.transact(4, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void fillStringFormat(String content, int fontType,
					int aspectX, int aspectY) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					// This order, content then fontType, aspectX and aspectY, must match the reads
					// in the fillStringFormat case.
					data.writeString(content);
					data.writeInt(fontType);
					data.writeInt(aspectX);
					data.writeInt(aspectY);
					this.remote.transact(5, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void setFillFomat(int fontType, int aspectX,
					int aspectY) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					// Writes the same three ints, in the same order, that the setFillFomat case
					// reads.
					data.writeInt(fontType);
					data.writeInt(aspectX);
					data.writeInt(aspectY);
					this.remote.transact(6, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void fillString(String content)
					throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					data.writeString(content);
					this.remote.transact(7, data, reply, 0);
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int print() throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try
				{
					data
							.writeInterfaceToken("com.ralrorel.service.dev.aidl.printer.PrinterProvider");
					// Code 8 is TRANSACTION_print. The int read back is whatever status the
					// implementation's print returned.
					this.remote.transact(8, data, reply, 0);
					reply.readException();
					int status = reply.readInt();
					return status;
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
