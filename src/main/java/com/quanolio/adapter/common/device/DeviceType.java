/*
 * Maps a phone-projection protocol type between the enum, an int code and a name string, with
 * OTHER as the fallback for unrecognised strings. RemoteDevice stores this type and sends its int
 * code through a Parcel.
 */
package com.quanolio.adapter.common.device;

public enum DeviceType {
    OTHER(0),
    CAR_PLAY(1),
    ANDROID_AUTO(2),
    HI_CAR(3),
    CAR_LINK(4),
    ;

    private int mType;

    DeviceType(int type) {
        mType = type;
    }

    /**
     * Used when a RemoteDevice is read from a Parcel. Codes outside 0 to 4 give null, not OTHER.
     */
    public static DeviceType valueOf(int type) {
        switch (type) {
            case 0:
                return OTHER;
            case 1:
                return CAR_PLAY;
            case 2:
                return ANDROID_AUTO;
            case 3:
                return HI_CAR;
            case 4:
                return CAR_LINK;
        }
        return null;
    }

    public int getType() {
        return mType;
    }


    /**
     * Names must match exactly, so "carplay" gives OTHER. Each toString result, including "other",
     * parses back to the same constant.
     */
    public static DeviceType parseString(String type) {
        if (type == null) {
            return OTHER;
        }
        switch (type) {
            case "AndroidAuto":
                return ANDROID_AUTO;
            case "CarPlay":
                return CAR_PLAY;
            case "HiCar":
                return HI_CAR;
            case "CarLink":
                return CAR_LINK;
            default:
                return OTHER;
        }
    }

    @Override
    public String toString() {
        switch (mType) {
            case 1:
                return "CarPlay";
            case 2:
                return "AndroidAuto";
            case 3:
                return "HiCar";
            case 4:
                return "CarLink";
            default:
                return "other";
        }
    }
}
