/*
 * Checks that ExternalFileStore round-trips bytes to a fresh instance, and that ObjectWrapperStub
 * resolves binders and answers the descriptor query.
 */
package com.lanvatia.lib;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void externalFileStoreWritesAndReadsBack() {
		FileStore store = new ExternalFileStore();
		byte[] content = {0, 1, 2, (byte) 255};
		store.writeFile("data.bin", content);
		assertTrue(store.fileExists("data.bin"));
		// A second instance reads the bytes back, so the data outlives the object that wrote them.
		assertArrayEquals(content, new ExternalFileStore().readFile("data.bin"));
		assertFalse(store.fileExists("missing.bin"));
		assertNull(store.readFile("missing.bin"));
	}

	@Test
	public void objectWrapperStubAnswersForItsBinder() throws Exception {
		// The empty anonymous body builds a stub with nothing overridden.
		ObjectWrapperStub stub = new ObjectWrapperStub() {};
		assertSame(stub, ObjectWrapperStub.asInterface(stub));
		Binder foreign = new Binder();
		// A binder that is not the stub comes back wrapped in ObjectWrapperProxy.
		IObjectWrapper proxy = ObjectWrapperStub.asInterface(foreign);
		assertTrue(proxy instanceof ObjectWrapperProxy);
		assertSame(foreign, proxy.asBinder());
		assertNull(ObjectWrapperStub.asInterface(null));

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		assertTrue(stub.onTransact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
		// Rewinds the reply so the descriptor written by onTransact is read from its start.
		reply.setDataPosition(0);
		assertEquals("com.google.android.gms.dynamic.IObjectWrapper", reply.readString());
	}
}
