/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.quavelia.frontengine.core.util.execution;

public interface StateMachine {

}
