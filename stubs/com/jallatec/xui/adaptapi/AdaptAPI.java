/*
 * Stand-in for the vendor adapt API library (com.jallatec.xui.adaptapi): its presence tells callers that the vendor classes are there.
 */
package com.jallatec.xui.adaptapi;

public final class AdaptAPI {
    private AdaptAPI() {
    }
}
