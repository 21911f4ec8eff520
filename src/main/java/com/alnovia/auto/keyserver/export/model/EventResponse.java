/*
 * Carries one key event, a raw key id and its state, from the key service to a bound client.
 * writeToParcel packs both ints, CREATOR rebuilds the object through the Parcel constructor, and
 * both sides must keep the same field order.
 */
package com.alnovia.auto.keyserver.export.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key event: the raw key (type) and its state (value: 1 press, 2 release, 4 long click).
 */
public class EventResponse implements Parcelable {
    public int type;
    public int value;

    public EventResponse(int type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Reads type first and value second, the order writeToParcel writes them. If one side were
     * swapped, a client would receive the key state as its key id.
     */
    protected EventResponse(Parcel in) {
        type = in.readInt();
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventResponse> CREATOR = new Creator<EventResponse>() {
        @Override
        public EventResponse createFromParcel(Parcel in) {
            return new EventResponse(in);
        }

        @Override
        public EventResponse[] newArray(int size) {
            return new EventResponse[size];
        }
    };
}
