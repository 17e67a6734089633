/*
 * Declares an empty interface with no methods.
 */
package com.quavelia.frontengine.core.main;

public interface FrontEngineActivityModel {
}
