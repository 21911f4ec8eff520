/*
 * Stand-in for the vendor adapt API library (com.jallatec.xui.adaptapi): the status of a vehicle function.
 */
package com.jallatec.xui.adaptapi;

public enum FunctionStatus {
    active,
    notactive,
    notavailable,
    error
}
