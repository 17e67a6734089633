/*
 * Callback contract that takes one untyped input and returns nothing.
 */
package com.quavelia.frontengine.core.util.execution;

public interface CustomStatement {
    void accept(Object input);
}
