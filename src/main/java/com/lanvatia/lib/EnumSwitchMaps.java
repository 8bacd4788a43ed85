/*
 * Declares an empty package-private final class with no members.
 */
package com.lanvatia.lib;

final class EnumSwitchMaps {

}
