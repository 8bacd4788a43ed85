/*
 * Contract for encoding and decoding values with a CodecContext, where both decode methods may
 * throw CodecException.
 */
package com.lanvatia.lib;

public interface ValueConverter {

	public Object encode(DataNode d, CodecContext b);
	public Object decode(DataNode d, CodecContext b) throws CodecException;
	public Object encodeTo(DataValue t, CodecContext b);
	public Object decodeBytes(byte[] d) throws CodecException;
}
