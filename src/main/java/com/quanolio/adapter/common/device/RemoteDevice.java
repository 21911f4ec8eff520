/*
 * Describes a connected phone and sends it over Binder as a Parcelable. It holds the projection
 * type, Bluetooth address and name, USB serial number, connection state and a wireless flag. Type
 * and connection state travel as int codes and are turned back into enums through
 * DeviceType.valueOf and ConnectState.valueOf, and the wireless flag travels as a single byte.
 * isSame identifies devices by Bluetooth address alone.
 */
package com.quanolio.adapter.common.device;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteDevice implements Parcelable {
    /**
     * The address that the type-only constructor assigns. isSame never matches a device that holds
     * it.
     */
    public static final String BT_ADDRESS_NULL = "00:00:00:00:00:00";
    private DeviceType mDeviceType;
    private String mBtMacAddress;
    private String mUsbSerialNumber;
    private String mBtDeviceName;
    private ConnectState mConnectState;
    private boolean mIsWirelessMode;

    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    public String getBtMacAddress() {
        return mBtMacAddress;
    }

    public String getUsbSerialNumber() {
        return mUsbSerialNumber;
    }

    public String getBtDeviceName() {
        return mBtDeviceName;
    }

    public ConnectState getConnectState() {
        return mConnectState;
    }

    public boolean isWirelessMode() {
        return mIsWirelessMode;
    }

    public void setDeviceType(DeviceType type) {
        mDeviceType = type;
    }

    public void setBtMacAddress(String btMacAddress) {
        mBtMacAddress = btMacAddress;
    }

    public void setUsbSerialNumber(String serialNumber) {
        mUsbSerialNumber = serialNumber;
    }

    public void setBtDeviceName(String btDeviceName) {
        mBtDeviceName = btDeviceName;
    }

    public void setConnectState(ConnectState connectState) {
        mConnectState = connectState;
    }

    public void setWirelessMode(boolean isWirelessMode) {
        mIsWirelessMode = isWirelessMode;
    }

    public RemoteDevice(DeviceType type, String btMacAddress, String usbSerialNumber, String btDeviceName, ConnectState connectState, boolean isWirelessMode) {
        mDeviceType = type;
        mBtMacAddress = btMacAddress;
        mUsbSerialNumber = usbSerialNumber;
        mBtDeviceName = btDeviceName;
        // A null connection state becomes DISCONNECTED, so writeToParcel can later call getState
        // on it.
        mConnectState = connectState == null ? ConnectState.DISCONNECTED : connectState;
        mIsWirelessMode = isWirelessMode;
    }

    /**
     * Fills every field except the type with fixed defaults: an empty serial, the name "Unknown",
     * DISCONNECTED and wired mode.
     */
    public RemoteDevice(DeviceType type) {
        mDeviceType = type;
        mUsbSerialNumber = "";
        mBtDeviceName = "Unknown";
        mBtMacAddress = BT_ADDRESS_NULL;
        mConnectState = ConnectState.DISCONNECTED;
        mIsWirelessMode = false;
    }

    /**
     * Reads in writeToParcel's order. Any nonzero final byte reads as wireless.
     */
    protected RemoteDevice(Parcel in) {
        mDeviceType = DeviceType.valueOf(in.readInt());
        mBtMacAddress = in.readString();
        mUsbSerialNumber = in.readString();
        mBtDeviceName = in.readString();
        mConnectState = ConnectState.valueOf(in.readInt());
        mIsWirelessMode = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sends the type's int code rather than the enum itself, and the reader maps it back with
        // DeviceType.valueOf.
        dest.writeInt(mDeviceType.getType());
        dest.writeString(mBtMacAddress);
        dest.writeString(mUsbSerialNumber);
        dest.writeString(mBtDeviceName);
        dest.writeInt(mConnectState.getState());
        dest.writeByte((byte) (mIsWirelessMode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemoteDevice> CREATOR = new Creator<RemoteDevice>() {
        @Override
        public RemoteDevice createFromParcel(Parcel in) {
            return new RemoteDevice(in);
        }

        @Override
        public RemoteDevice[] newArray(int size) {
            return new RemoteDevice[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out the connection state.
        return mDeviceType + "," + mBtMacAddress + "," + mBtDeviceName + "," + mUsbSerialNumber + "," + mIsWirelessMode;
    }

    /**
     * Ignores type, serial number, name, connection state and wireless mode. For example, two
     * devices with the same real address match even if one is wired and the other wireless, but
     * two devices that both hold BT_ADDRESS_NULL do not match.
     */
    public boolean isSame(RemoteDevice other) {
        // 都要不等于空，且两个相等
        return !other.getBtMacAddress().equals(BT_ADDRESS_NULL) && !mBtMacAddress.equals(BT_ADDRESS_NULL) && other.getBtMacAddress().equals(mBtMacAddress);
    }
}
