/*
 * Callback that receives the string a page passes to WebAppInterface.executeAppResponse.
 */
package com.quavelia.frontengine.core.map;

public interface FEMapResponse {
    void onResponse(String response);
}
