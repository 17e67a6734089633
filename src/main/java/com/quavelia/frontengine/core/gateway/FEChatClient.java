/*
 * Declares an empty interface that adds no methods.
 */
package com.quavelia.frontengine.core.gateway;

public interface FEChatClient {
}
