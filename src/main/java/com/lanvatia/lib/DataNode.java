/*
 * An interface with no methods, so implementing it requires no code.
 */
package com.lanvatia.lib;

public interface DataNode {
}
