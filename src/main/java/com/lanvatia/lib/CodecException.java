/*
 * A checked exception with no members beyond those Exception itself provides.
 */
package com.lanvatia.lib;

public class CodecException extends Exception {
}
