/*
 * Immutable description of one playable item (id, title, artist, album, duration and two Uris),
 * filled in through the nested Builder and then read through getters. ProtoConverter turns it to
 * and from Mediabean.ItemProto, where both Uris travel as strings and a null Uri becomes an absent
 * field.
 */
package jallatec.xsf.mediacenter.session;

import android.net.Uri;

/**
 * One playable item of a media app.
 */
public class MediaItem {
    private final String id;
    private final String title;
    private final String artist;
    private final String album;
    private final long duration;
    private final Uri iconUri;
    private final Uri uri;

    /**
     * Copies each builder value once, so builder calls made after build() leave this item
     * unchanged; builder fields never set give null references and a duration of 0.
     */
    private MediaItem(Builder builder) {
        id = builder.id;
        title = builder.title;
        artist = builder.artist;
        album = builder.album;
        duration = builder.duration;
        iconUri = builder.iconUri;
        uri = builder.uri;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getArtist() { return artist; }
    public String getAlbum() { return album; }
    public long getDuration() { return duration; }
    public Uri getIconUri() { return iconUri; }
    public Uri getUri() { return uri; }

    public static class Builder {
        private String id;
        private String title;
        private String artist;
        private String album;
        private long duration;
        private Uri iconUri;
        private Uri uri;

        public Builder id(String id) { this.id = id; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder artist(String artist) { this.artist = artist; return this; }
        public Builder album(String album) { this.album = album; return this; }
        /**
         * Duration is kept as given; 0 is also the value ItemProto leaves off the wire, so an
         * explicit 0 and an unset duration read back the same.
         */
        public Builder duration(long duration) { this.duration = duration; return this; }
        public Builder iconUri(Uri iconUri) { this.iconUri = iconUri; return this; }
        public Builder uri(Uri uri) { this.uri = uri; return this; }

        public MediaItem build() {
            return new MediaItem(this);
        }
    }
}
