/*
 * Wraps a remote IBinder as an IObjectWrapper, and asBinder hands back that same binder unchanged.
 */
package com.lanvatia.lib;

import android.os.IBinder;

final class ObjectWrapperProxy implements IObjectWrapper {

	private final IBinder remote;

	ObjectWrapperProxy(IBinder remote) {
		this.remote = remote;
	} //end constructor

	@Override
	public IBinder asBinder() { return remote; }

} //end class
