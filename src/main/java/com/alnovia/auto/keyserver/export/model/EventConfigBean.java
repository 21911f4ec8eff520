/*
 * Carries the single key id a client wants events for across a binder call. The Parcel constructor
 * and writeToParcel read and write that one int, and the platform uses CREATOR to rebuild the
 * object on the receiving side.
 */
package com.alnovia.auto.keyserver.export.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which key events a client wants: type names the raw key (a steering-wheel key id).
 */
public class EventConfigBean implements Parcelable {
    public int type;

    public EventConfigBean(int type) {
        this.type = type;
    }

    /**
     * This constructor must read exactly what writeToParcel writes, one int, or the fields after
     * it in the parcel would be read out of place.
     */
    protected EventConfigBean(Parcel in) {
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventConfigBean> CREATOR = new Creator<EventConfigBean>() {
        @Override
        public EventConfigBean createFromParcel(Parcel in) {
            return new EventConfigBean(in);
        }

        @Override
        public EventConfigBean[] newArray(int size) {
            return new EventConfigBean[size];
        }
    };
}
