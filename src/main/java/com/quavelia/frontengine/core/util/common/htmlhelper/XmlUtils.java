/*
 * Declares an empty class with no fields or methods.
 */
package com.quavelia.frontengine.core.util.common.htmlhelper;

public class XmlUtils {
}
