/*
 * Immutable snapshot of what a media app plays: package, icon Uri, app name, a starting progress,
 * the current MediaItem and two PendingIntents. A Builder either starts empty or copies an
 * existing info, so a caller can change one field, such as the item, and build a new snapshot.
 * Mediabean.PlaybackInfoProto carries all of these values except the two intents.
 */
package jallatec.xsf.mediacenter.session;

import android.app.PendingIntent;
import android.net.Uri;

/**
 * What a media app is playing.
 */
public class PlaybackInfo {
    private final String pkgName;
    private final Uri iconUri;
    private final String appName;
    /**
     * Keeps the value exactly as given to the builder; it defaults to 0, which PlaybackInfoProto
     * does not write, so 0 and an unset progress cannot be told apart after encoding.
     */
    private final long initialProgress;
    private final MediaItem mediaItem;
    private final PendingIntent launchIntent;
    private final PendingIntent playerIntent;

    private PlaybackInfo(Builder builder) {
        pkgName = builder.pkgName;
        iconUri = builder.iconUri;
        appName = builder.appName;
        initialProgress = builder.initialProgress;
        mediaItem = builder.mediaItem;
        launchIntent = builder.launchIntent;
        playerIntent = builder.playerIntent;
    }

    public String getPkgName() { return pkgName; }
    public Uri getIconUri() { return iconUri; }
    public String getAppName() { return appName; }
    public long getInitialProgress() { return initialProgress; }
    public MediaItem getMediaItem() { return mediaItem; }
    public PendingIntent getLaunchIntent() { return launchIntent; }
    public PendingIntent getPlayerIntent() { return playerIntent; }

    public static class Builder {
        private String pkgName;
        private Uri iconUri;
        private String appName;
        private long initialProgress;
        private MediaItem mediaItem;
        private PendingIntent launchIntent;
        private PendingIntent playerIntent;

        public Builder() {
        }

        /** Starts from info's values; a null info gives an empty builder. */
        public Builder(PlaybackInfo info) {
            if (info != null) {
                pkgName = info.pkgName;
                iconUri = info.iconUri;
                appName = info.appName;
                initialProgress = info.initialProgress;
                mediaItem = info.mediaItem;
                launchIntent = info.launchIntent;
                playerIntent = info.playerIntent;
            }
        }

        public Builder pkgName(String pkgName) { this.pkgName = pkgName; return this; }
        public Builder iconUri(Uri iconUri) { this.iconUri = iconUri; return this; }
        public Builder appName(String appName) { this.appName = appName; return this; }
        public Builder initialProgress(long initialProgress) { this.initialProgress = initialProgress; return this; }
        public Builder mediaItem(MediaItem mediaItem) { this.mediaItem = mediaItem; return this; }
        public Builder launchIntent(PendingIntent launchIntent) { this.launchIntent = launchIntent; return this; }
        public Builder playerIntent(PendingIntent playerIntent) { this.playerIntent = playerIntent; return this; }

        /**
         * Each call builds a separate info; the builder keeps its values and can build again after
         * more changes.
         */
        public PlaybackInfo build() {
            return new PlaybackInfo(this);
        }
    }
}
