/*
 * Stand-in for the FAS core client library's answer to a message: a code and its data.
 */
package com.alnovia.auto.fascoreservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** The answer to a FASMessage: code 200 for success, and the answer's bytes. */
public class FASMessageRet implements Parcelable {
    public int code;
    public byte[] data;

    public FASMessageRet(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FASMessageRet> CREATOR = new Creator<FASMessageRet>() {
        @Override
        public FASMessageRet createFromParcel(Parcel in) {
            return new FASMessageRet(in.readInt(), in.createByteArray());
        }

        @Override
        public FASMessageRet[] newArray(int size) {
            return new FASMessageRet[size];
        }
    };
}
