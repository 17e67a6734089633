/*
 * Empty abstract class with no members.
 */
package com.quavelia.frontengine.core.util.common;

public abstract class AutoRefreshHelper {
}
