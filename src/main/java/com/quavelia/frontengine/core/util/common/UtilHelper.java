/*
 * Declares an empty utility class with no members.
 */
package com.quavelia.frontengine.core.util.common;

public class UtilHelper {}
