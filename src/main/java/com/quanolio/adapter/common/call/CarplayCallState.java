/*
 * Holds one call's fields (device type, id, name, direction, elapsed seconds, state and index) and
 * carries them across Android Binder calls as a Parcelable. A Parcel has no field names, so
 * writeToParcel and the Parcel constructor must handle the same seven fields in the same order.
 * CREATOR is how the framework rebuilds an instance on the receiving side, and it logs every
 * rebuild and every array it allocates.
 */
package com.quanolio.adapter.common.call;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class CarplayCallState implements Parcelable {
    private int deviceType;
    private String id;
    private String name;
    private int state;
    private byte direction;
    private int seconds;
    private int index;

    public CarplayCallState(int deviceType, String id, String name, byte direction, int seconds, int state, int index) {
        this.deviceType = deviceType;
        this.id = id;
        this.name = name;
        this.direction = direction;
        this.seconds = seconds;
        this.state = state;
        this.index = index;
    }

    /**
     * Leaves every int and the byte at 0 and both strings null until the setters run.
     * Parcel.writeString accepts the null strings, so such an instance can still be written.
     */
    public CarplayCallState() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, byte, int, int, int. A
     * new field has to be added at the same position in both methods, or every later field is read
     * from the wrong bytes.
     */
    protected CarplayCallState(Parcel in) {
        deviceType = in.readInt();
        id = in.readString();
        name = in.readString();
        direction = in.readByte();
        seconds = in.readInt();
        state = in.readInt();
        index = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte(direction);
        dest.writeInt(seconds);
        dest.writeInt(state);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<CarplayCallState> CREATOR = new Parcelable.Creator<CarplayCallState>() {
        @Override
        public CarplayCallState createFromParcel(Parcel in) {
            // Logs through android.util.Log on every deserialization, using the Parcel object's
            // toString rather than the call data.
            Log.d("createFromParcel", "createFromParcel in" + in.toString());
            return new CarplayCallState(in);
        }

        @Override
        public CarplayCallState[] newArray(int size) {
            Log.d("createFromParcel", "newArray in" + size);
            return new CarplayCallState[size];
        }
    };

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getDirection() {
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "CarplayCallState {" +
                ", deviceType=" + deviceType +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", direction=" + direction +
                ", seconds=" + seconds +
                ", state=" + state +
                ", index=" + index +
                '}';
    }
}
