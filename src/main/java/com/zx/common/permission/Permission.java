package com.zx.common.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of one permission request that can be passed in a Parcel.
 */
public class Permission implements Parcelable {

    public final String name;
    /**
     * Position within the requested group; groupLength is the group size. Index 2 with groupLength
     * 3 is the last in the group.
     */
    public final int index;
    public final int groupLength;
    public final boolean granted;

    // false when the permission is not granted and no rationale would be shown,
    // which means it is permanently denied
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, int index, int groupLength, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.index = index;
        this.groupLength = groupLength;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    public boolean isLastInGroup() {
        return index == groupLength - 1;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }

    /**
     * Fields must be read in the order writeToParcel writes them: name, index, groupLength, then
     * the two booleans as bytes.
     */
    public Permission(Parcel in) {
        name = in.readString();
        index = in.readInt();
        groupLength = in.readInt();
        granted = in.readByte() != 0;
        shouldShowRequestPermissionRationale = in.readByte() != 0;
    }

    public static final Creator<Permission> CREATOR = new Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel in) {
            return new Permission(in);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeInt(groupLength);
        dest.writeByte((byte) (granted ? 1 : 0));
        dest.writeByte((byte) (shouldShowRequestPermissionRationale ? 1 : 0));
    }

}
