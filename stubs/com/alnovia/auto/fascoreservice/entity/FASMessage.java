/*
 * Stand-in for the FAS core client library's message: module, service, method, data and argument.
 */
package com.alnovia.auto.fascoreservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One call: a method of a module's service, with its data and argument bytes. */
public class FASMessage implements Parcelable {
    public final String module;
    public final String service;
    public final String method;
    public final byte[] data;
    public final byte[] arg;

    public FASMessage(String module, String service, String method, byte[] data, byte[] arg) {
        this.module = module;
        this.service = service;
        this.method = method;
        this.data = data;
        this.arg = arg;
    }

    protected FASMessage(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.createByteArray(), in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(module);
        dest.writeString(service);
        dest.writeString(method);
        dest.writeByteArray(data);
        dest.writeByteArray(arg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FASMessage> CREATOR = new Creator<FASMessage>() {
        @Override
        public FASMessage createFromParcel(Parcel in) {
            return new FASMessage(in);
        }

        @Override
        public FASMessage[] newArray(int size) {
            return new FASMessage[size];
        }
    };
}
