/*
 * Mutable holder for one media source's error: package name, error state, source type, message and
 * a PendingIntent, each read and written through its own getter and setter with no checks.
 * Mediabean.ErrorProto carries the first four values but has no field for the intent, so an
 * encoded error cannot carry it.
 */
package jallatec.xsf.mediacenter.session;

import android.app.PendingIntent;

/**
 * An error of a media source, with what opens its fix.
 */
public class MediaErrorBean {
    private String packageName;
    private int errorState;
    private int sourceType;
    private String errorMsg;
    private PendingIntent pendingIntent;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public int getErrorState() { return errorState; }
    public void setErrorState(int errorState) { this.errorState = errorState; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public PendingIntent getPendingIntent() { return pendingIntent; }
    public void setPendingIntent(PendingIntent pendingIntent) { this.pendingIntent = pendingIntent; }
}
