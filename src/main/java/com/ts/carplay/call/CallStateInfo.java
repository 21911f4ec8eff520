/*
 * Describes one call's state as a Parcelable so it can cross a binder boundary. Remote id, display
 * name, duration and call id each pair a value with a flag that its setter turns on, and status
 * uses -1 for unset, so readers check the flag before trusting a value. clear() resets the flags
 * and status, and copy() takes every field from another instance. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.ts.carplay.call;

import android.os.Parcel;
import android.os.Parcelable;

public class CallStateInfo implements Parcelable{
    /**
     * These are status codes; 5, 6 and 8 have no constant here, and -1 marks that no status is
     * set.
     */
    public final static int CALL_STATE_UNKNOWN = 0;
    public final static int CALL_STATE_SENDING = 1;
    public final static int CALL_STATE_RINGING = 2;
    public final static int CALL_STATE_HELD = 3;
    public final static int CALL_STATE_ACTIVE = 4;
    public final static int CALL_STATE_DISCONNECTED = 7;
    public final static int CALL_STATE_CONNECTING = 9;
    public final static int CALL_STATE_DISCONNECTING = 10;

    private boolean mRemoteIdValid = false;
    private String mRemoteId;
    private boolean mDisplayNameValid = false;
    private String mDisplayName;
    private int mStatus = -1;
    private boolean mDurationValid = false;
    private long mDuration;

    private boolean mCallUuidValid = false;
    private String mCallUuid;
    /**
     * Doubles as the flag for mConferenceGroup: setConferenceGroup sets it, and
     * setIsConferencedValid can set or clear it directly.
     */
    private boolean mIsConferenced = false;
    private int mConferenceGroup;


    public CallStateInfo() {
    }

    /**
     * Only the flags and status are reset. The stored strings, duration and group keep their old
     * contents behind false flags, and isDefaultValue() becomes true.
     */
    public void clear() {
        mRemoteIdValid = false;
        mDisplayNameValid = false;
        mStatus = -1;
        mDurationValid = false;
        mIsConferenced = false;
        mCallUuidValid = false;
    }

    /**
     * A null other leaves this unchanged. Strings are shared by reference, and the conference flag
     * comes from isConferencedValid().
     */
    public void copy(CallStateInfo other) {
        // Copy the contents the given other.
        if (other != null) {
            mRemoteIdValid = other.isRemoteIdValid();
            mRemoteId = other.getRemoteId();

            mDisplayNameValid = other.isDisplayNameValid();
            mDisplayName = other.getDisplayName();

            mStatus = other.getStatus();

            mDurationValid = other.isDurationValid();
            mDuration = other.getDuration();

            mIsConferenced = other.isConferencedValid();
            mConferenceGroup = other.getConferenceGroup();

            mCallUuidValid = other.isCallUuidValid();
            mCallUuid = other.getCallUuid();
        }
    }

    /**
     * @return true if other boolean type properties have their default value
     */
    public boolean isDefaultValue() {
        // True for a new instance or one just cleared; setting any flag, or a status other than
        // -1, makes it false.
        return !mRemoteIdValid
                && !mDisplayNameValid
                && mStatus == -1
                && !mDurationValid
                && !mIsConferenced
                && !mCallUuidValid;
    }

    @Override
    public String toString() {
        // Prints every value, including those whose flag is false.
        StringBuffer sb = new StringBuffer("CallStateInfo{");
        sb.append("mRemoteIdValid = ").append(mRemoteIdValid)
                .append(" mRemoteId = ").append(mRemoteId)
                .append(" mDisplayNameValid = ").append(mDisplayNameValid)
                .append(" mDisplayName = ").append(mDisplayName)
                .append(" mStatus = ").append(mStatus)
                .append(" mDurationValid = ").append(mDurationValid)
                .append(" mDuration = ").append(mDuration)
                .append(" mIsConferenced = ").append(mIsConferenced)
                .append(" mConferenceGroup = ").append(mConferenceGroup)
                .append(" mCallUuid = ").append(mCallUuid)
                .append(" mCallUuidValid = ").append(mCallUuidValid)
                .append("}");

        return sb.toString();
    }

    public String getRemoteId() {
        return mRemoteId;
    }

    public void setRemoteId(String remoteId) {
        mRemoteId = remoteId;
        mRemoteIdValid = true;
    }

    public boolean isRemoteIdValid() {
        return mRemoteIdValid;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
        mDisplayNameValid = true;
    }

    public boolean isDisplayNameValid() {
        return mDisplayNameValid;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Unlike the other setters, this sets no valid flag; -1 itself means unset.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
        mDurationValid = true;
    }

    public boolean isDurationValid() {
        return mDurationValid;
    }

    public void setIsConferencedValid(boolean isConferenced) {
        mIsConferenced = isConferenced;
    }

    public boolean isConferencedValid() {
        return mIsConferenced;
    }

    public int getConferenceGroup() {
        return mConferenceGroup;
    }

    /**
     * Setting a group also marks the call as conferenced, so a group id of 0 still counts as
     * conferenced.
     */
    public void setConferenceGroup(int groupId) {
        mIsConferenced = true;
        mConferenceGroup = groupId;
    }

    public boolean isCallUuidValid() {
        return mCallUuidValid;
    }

    public String getCallUuid() {
        return mCallUuid;
    }

    public void setCallUuid(String callUuid) {
        mCallUuid = callUuid;
        mCallUuidValid = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Wire order: remote id flag and string, display name flag and string, status, duration
        // flag and long, call id flag and string, then conference flag and group. Each flag is one
        // byte, 1 or 0, so a set remote id of "a" writes byte 1 and then the string. The Parcel
        // constructor reads in the same order, so adding or moving a field needs the same change
        // there.
        out.writeByte((byte)(mRemoteIdValid ? 1: 0));
        out.writeString(mRemoteId);

        out.writeByte((byte)(mDisplayNameValid ? 1: 0));
        out.writeString(mDisplayName);

        out.writeInt(mStatus);

        out.writeByte((byte)(mDurationValid ? 1: 0));
        out.writeLong(mDuration);

        //CallUuid
        out.writeByte((byte)(mCallUuidValid ? 1: 0));
        out.writeString(mCallUuid);

        out.writeByte((byte)(mIsConferenced ? 1: 0));
        out.writeInt(mConferenceGroup);
    }

    /**
     * Used to make this class parcelable.
     */
    public static final Parcelable.Creator<CallStateInfo> CREATOR =
            new Parcelable.Creator<CallStateInfo>() {
                public CallStateInfo createFromParcel(Parcel in) {
                    // Delegates to the protected constructor, which reads fields in
                    // writeToParcel's order.
                    return new CallStateInfo(in);
                }

                public CallStateInfo[] newArray(int size) {
                    return new CallStateInfo[size];
                }
            };

    protected CallStateInfo(Parcel in) {
        // Any nonzero byte counts as true.
        mRemoteIdValid = (in.readByte() != 0);
        mRemoteId = in.readString();
        mDisplayNameValid = (in.readByte() != 0);
        mDisplayName = in.readString();
        mStatus = in.readInt();
        mDurationValid = (in.readByte() != 0);
        mDuration = in.readLong();

        //CallUuid
        mCallUuidValid = (in.readByte() != 0);
        mCallUuid = in.readString();

        mIsConferenced = (in.readByte() != 0);
        mConferenceGroup = in.readInt();
    }
}
