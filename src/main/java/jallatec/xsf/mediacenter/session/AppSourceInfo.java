/*
 * Holds one media app's package, display name, priority level, running flag and source-type codes,
 * fixed after construction, and carries them across Binder as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order: two strings, the priority int, the running
 * flag as an int, then the int array. CREATOR rebuilds instances by calling that constructor.
 */
package jallatec.xsf.mediacenter.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media app known to the media center and the source types it plays. Priority level 2 marks an
 * app that counts only while it runs and has registered.
 */
public class AppSourceInfo implements Parcelable {
    private final String packageName;
    private final String appName;
    private final int priorityLevel;
    private final boolean running;
    /**
     * The array is stored as given, and getSourceTypeList returns that same array, so a caller
     * that changes its elements changes this object.
     */
    private final int[] sourceTypeList;

    public AppSourceInfo(String packageName, String appName, int priorityLevel, boolean running, int[] sourceTypeList) {
        this.packageName = packageName;
        this.appName = appName;
        this.priorityLevel = priorityLevel;
        this.running = running;
        this.sourceTypeList = sourceTypeList;
    }

    protected AppSourceInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Any nonzero int becomes running true,
        // and createIntArray gives null where a null array was written.
        this(in.readString(), in.readString(), in.readInt(), in.readInt() != 0, in.createIntArray());
    }

    public String getPackageName() { return packageName; }
    public String getAppName() { return appName; }
    public int getPriorityLevel() { return priorityLevel; }
    public boolean isRunning() { return running; }
    public int[] getSourceTypeList() { return sourceTypeList; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeInt(priorityLevel);
        // The boolean goes as 1 or 0 so the reader can test it with != 0.
        dest.writeInt(running ? 1 : 0);
        dest.writeIntArray(sourceTypeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppSourceInfo> CREATOR = new Creator<AppSourceInfo>() {
        @Override
        public AppSourceInfo createFromParcel(Parcel in) {
            return new AppSourceInfo(in);
        }

        @Override
        public AppSourceInfo[] newArray(int size) {
            return new AppSourceInfo[size];
        }
    };

    @Override
    public String toString() {
        // The source-type array is left out of the text.
        return "AppSourceInfo(" + packageName + "," + appName + "," + priorityLevel + "," + running + ")";
    }
}
