/*
 * Exception whose code depends on the constructor used: 0 by default or with a cause, 4 with a
 * byte, 1 with a message.
 */
package com.lanvatia.lib;

public final class WireException extends BaseWireException {

	protected int code = 0;

	public WireException() {}
	public WireException(byte nop) { code = 4; }
	public WireException(String msg) { super(msg); code = 1; }
	public WireException(String msg, byte nop) { super(msg); }
	public WireException(Throwable cause) { super(cause); code = 0; }

} //end class
