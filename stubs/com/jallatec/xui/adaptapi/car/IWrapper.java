/*
 * Stand-in for the vendor adapt API's property wrapper (com.jallatec.xui.adaptapi.car.IWrapper).
 */
package com.jallatec.xui.adaptapi.car;

public interface IWrapper {
    /** The vendor property behind a function id of a type, or null when there is none. */
    IPropertyId getWrappedPropertyId(int type, int functionId);

    interface IPropertyId {
        /** The vendor property id to read and write through CarPropertyManager. */
        int getPropertyId();

        /** The raw property value for a function (adapt) value. */
        int getPropertyValue(int adaptValue);

        /** The function (adapt) value for a raw property value. */
        int getPropertyAdaptValue(int value);
    }
}
