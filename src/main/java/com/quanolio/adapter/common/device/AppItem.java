/*
 * Describes an app entry as a Parcelable with public fields, and compares entries by identity or
 * by icon. Each constructor fills a different subset of fields and leaves the rest at 0 or null.
 * writeToParcel and the Parcel constructor share one field order so that instances survive a
 * Binder call intact.
 */
package com.quanolio.adapter.common.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AppItem implements Parcelable {
    public int linkType;
    public String packageName;

    public int id;
    public String name;
    public String icon;
    public byte[] iconByte;
    public String limit;
    public String extra;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(linkType);
        dest.writeString(packageName);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(limit);
        dest.writeString(extra);
        dest.writeInt(type);
        // The icon bytes go last and are read back by createByteArray, so these two byte-array
        // calls must stay paired at the end of the order.
        dest.writeByteArray(iconByte);
    }

    protected AppItem(Parcel in) {
        linkType = in.readInt();
        packageName = in.readString();
        id = in.readInt();
        name = in.readString();
        icon = in.readString();
        limit = in.readString();
        extra = in.readString();
        type = in.readInt();
        iconByte = in.createByteArray();
    }

    public static final Creator<AppItem> CREATOR = new Creator<AppItem>() {
        @Override
        public AppItem createFromParcel(Parcel in) {
            return new AppItem(in);
        }

        @Override
        public AppItem[] newArray(int size) {
            return new AppItem[size];
        }
    };

    /**
     * Leaves linkType and type at 0, and packageName and iconByte null.
     */
    public AppItem(int id, String name, String icon, String limit, String extra) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.limit = limit;
        this.extra = extra;
    }

    /**
     * Leaves id at 0 and icon, limit and extra null. As a result, isSame on two such items
     * compares only their names, and items for different packages with equal names match.
     */
    public AppItem(int linkType, String packageName, String name, byte[] iconByte, int type) {
        this.linkType = linkType;
        this.packageName = packageName;
        this.name = name;
        this.type = type;
        this.iconByte = iconByte;

    }


    /**
     * Ignores linkType, packageName, type, limit, extra and iconByte. TextUtils.equals treats two
     * null strings as equal.
     */
    public boolean isSame(AppItem other) {
        if (other == null) {
            return false;
        }
        return other.id == id && TextUtils.equals(other.name, name) && TextUtils.equals(other.icon, icon);
    }

    /**
     * Compares only the icon string, never iconByte. It returns false for a null other and true
     * when both icons are null.
     */
    public boolean isSameIcon(AppItem other) {
        if (other == null) {
            return false;
        } else {
            if (other.icon == null && icon == null) {
                return true;
            } else {
                return TextUtils.equals(other.icon, icon);
            }
        }
    }
}
