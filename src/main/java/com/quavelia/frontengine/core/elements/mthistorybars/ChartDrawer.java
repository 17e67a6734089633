/*
 * Declares a public class that has no fields, methods or behaviour.
 */
package com.quavelia.frontengine.core.elements.mthistorybars;

public class ChartDrawer
{
}
