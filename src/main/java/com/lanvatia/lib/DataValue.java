/*
 * Declares no methods, so any class may implement it without code.
 */
package com.lanvatia.lib;

public interface DataValue {
}
