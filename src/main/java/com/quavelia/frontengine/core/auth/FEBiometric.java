/*
 * Declares an empty interface with no methods or constants.
 */
package com.quavelia.frontengine.core.auth;

public interface FEBiometric {
}
