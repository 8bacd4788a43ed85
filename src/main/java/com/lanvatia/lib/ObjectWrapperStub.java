/*
 * Server-side Binder base for the IObjectWrapper interface, tied to the descriptor
 * com.google.android.gms.dynamic.IObjectWrapper. The constructor registers the object under that
 * descriptor, so asInterface can return it directly when the binder lives in the same process.
 * Binders from another process are wrapped in ObjectWrapperProxy instead. onTransact answers only
 * the interface query itself and passes every other code to Binder.
 */
package com.lanvatia.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ObjectWrapperStub
	extends Binder implements IObjectWrapper {

	public ObjectWrapperStub() {
		attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
	} //end constructor

	public static IObjectWrapper asInterface(IBinder binder) {
		if (binder == null) return null;
		IInterface iinterface =
			binder.queryLocalInterface(
				"com.google.android.gms.dynamic.IObjectWrapper");
		// Succeeds only for a local object registered by the constructor.
		if ((iinterface != null) && (iinterface instanceof IObjectWrapper))
			return (IObjectWrapper)iinterface;
		return new ObjectWrapperProxy(binder);
	} //end method

	@Override
	public IBinder asBinder() { return this; }

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		throws RemoteException {
		switch (code) {

			// Lets a caller confirm which interface this binder implements before making other
			// calls.
			case IBinder.INTERFACE_TRANSACTION: {
				reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");
				return true;
			} //end case

		} //end switch
		return super.onTransact(code, data, reply, flags);
	} //end method

} //end class
