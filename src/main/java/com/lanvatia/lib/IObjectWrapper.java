/*
 * A Binder interface adding no methods beyond asBinder from IInterface.
 */
package com.lanvatia.lib;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
