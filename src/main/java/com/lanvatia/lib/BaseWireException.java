/*
 * A checked exception carrying an optional message or an underlying cause.
 */
package com.lanvatia.lib;

public class BaseWireException extends Exception {

	public BaseWireException() {}
	public BaseWireException(String msg) { super(msg); }
	public BaseWireException(Throwable cause) { super(cause); }

} //end class
