/*
 * Empty class with no fields or methods, so it carries no logging behaviour.
 */
package com.quavelia.frontengine.core.util.log;

public class Logger {
}
