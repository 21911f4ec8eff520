/*
 * Stand-in for the vendor adapt API's car entry (com.jallatec.xui.adaptapi.car.Car). Its wrapper
 * gives each (type, function id) a vendor property id of its own (global INT32 vendor ids, in order
 * of first use) and maps values through the pairs set with mapValue; unmapped values pass as they are.
 */
package com.jallatec.xui.adaptapi.car;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Car {
    private static final int FIRST_VENDOR_ID = 0x21400001;
    private static final Map<Long, Integer> VENDOR_IDS = new HashMap<>();
    private static final Map<Integer, Map<Integer, Integer>> TO_RAW = new HashMap<>();
    private static final Map<Integer, Map<Integer, Integer>> TO_ADAPT = new HashMap<>();

    private Car() {
    }

    public static IWrapper createWrapper(Context context) {
        return Car::propertyId;
    }

    /** The vendor property id a (type, function id) maps to. */
    public static synchronized int vendorId(int type, int functionId) {
        return VENDOR_IDS.computeIfAbsent(((long) type << 32) | (functionId & 0xffffffffL),
                k -> FIRST_VENDOR_ID + VENDOR_IDS.size());
    }

    /** The vendor's value pair for a property: adaptValue in the API is raw on the car. */
    public static synchronized void mapValue(int vendorId, int adaptValue, int raw) {
        TO_RAW.computeIfAbsent(vendorId, k -> new HashMap<>()).put(adaptValue, raw);
        TO_ADAPT.computeIfAbsent(vendorId, k -> new HashMap<>()).put(raw, adaptValue);
    }

    private static synchronized int lookup(Map<Integer, Map<Integer, Integer>> table, int id, int value) {
        return table.getOrDefault(id, Map.of()).getOrDefault(value, value);
    }

    private static IWrapper.IPropertyId propertyId(int type, int functionId) {
        int id = vendorId(type, functionId);
        return new IWrapper.IPropertyId() {
            @Override
            public int getPropertyId() {
                return id;
            }

            @Override
            public int getPropertyValue(int adaptValue) {
                return lookup(TO_RAW, id, adaptValue);
            }

            @Override
            public int getPropertyAdaptValue(int value) {
                return lookup(TO_ADAPT, id, value);
            }
        };
    }
}
