/*
 * Holds the version name, build time and numeric code as constants; getFullVersion joins the name
 * and time into one label.
 */
package com.quanolio.adapter.utils;

public final class ApiVersionInfo {
    public static final String VERSION_NAME = "1.00.00.250515";
    public static final String BUILD_TIME = "2025-05-15 16:52:10";
    public static final int VERSION_CODE = 20250515;

    // 生成完整版本标识
    public static String getFullVersion() {
        return "API v" + VERSION_NAME + " (Build:" + BUILD_TIME + ")";
    }
}
