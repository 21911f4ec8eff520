/*
 * Holds a snapshot of one connected device's state (brand type, name, connection status, battery
 * percentage, charging flag and MAC) and carries it between components as an Android Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * calls that constructor when a Parcel is unpacked.
 */
package com.jallaza.linksdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectedDeviceBean implements Parcelable {
    public int getBrandType() {
        return brandType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public float getBatteryPct() {
        return batteryPct;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public String getMac() {
        return mac;
    }

    /**
     * 设备品牌类型
     */
    int brandType;

    /**
     * 设备名称
     */
    String deviceName;

    /**
     * 当前连接的状态
     */
    int connectStatus;

    /**
     * 当前的电量百分比
     */
    float batteryPct;

    /**
     * 是否在充电
     */
    boolean isCharging;

    /**
     * mac 地址
     */
    String mac;

    public ConnectedDeviceBean(int brandType, String deviceName, int connectStatus, float batteryPct, boolean isCharging, String mac) {
        this.brandType = brandType;
        this.deviceName = deviceName;
        this.connectStatus = connectStatus;
        this.batteryPct = batteryPct;
        this.isCharging = isCharging;
        this.mac = mac;
    }

    /**
     * Reads int, string, int, float, byte, string in exactly the order writeToParcel writes them.
     * Moving one field on only one side shifts every later read and corrupts the object. Any
     * nonzero byte comes back as charging.
     */
    protected ConnectedDeviceBean(Parcel in) {
        brandType = in.readInt();
        deviceName = in.readString();
        connectStatus = in.readInt();
        batteryPct = in.readFloat();
        isCharging = in.readByte() != 0;
        mac = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(brandType);
        dest.writeString(deviceName);
        dest.writeInt(connectStatus);
        dest.writeFloat(batteryPct);
        // The flag is stored as a single byte, 1 or 0, because only the byte form is written here.
        // The listener interface sends the same flag as an int instead, so the two formats are not
        // interchangeable.
        dest.writeByte((byte) (isCharging ? 1 : 0));
        dest.writeString(mac);
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcel that the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name to rebuild instances. newArray returns an array
     * of the given size whose slots are all null.
     */
    public static final Creator<ConnectedDeviceBean> CREATOR = new Creator<ConnectedDeviceBean>() {
        @Override
        public ConnectedDeviceBean createFromParcel(Parcel in) {
            return new ConnectedDeviceBean(in);
        }

        @Override
        public ConnectedDeviceBean[] newArray(int size) {
            return new ConnectedDeviceBean[size];
        }
    };

    @Override
    public String toString() {
        return "ConnectedDeviceBean{" +
                "brandType=" + brandType +
                ", deviceName='" + deviceName + '\'' +
                ", connectStatus=" + connectStatus +
                ", batteryPct=" + batteryPct +
                ", isCharging=" + isCharging +
                ", mac='" + mac + '\'' +
                '}';
    }
}
