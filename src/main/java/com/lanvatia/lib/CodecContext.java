/*
 * An empty interface that declares no methods for its implementers.
 */
package com.lanvatia.lib;

public interface CodecContext {
}
