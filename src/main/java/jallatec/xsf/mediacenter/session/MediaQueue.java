/*
 * Immutable play queue of one app: id, type, package, title, cover Uri, a list of MediaItem and a
 * PendingIntent. The Builder can start empty or from an existing queue, so a caller can change a
 * few fields and build a new queue. ProtoConverter.fromQueueProto fills one from
 * Mediabean.QueueProto.
 */
package jallatec.xsf.mediacenter.session;

import android.app.PendingIntent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A play queue of a media app.
 */
public class MediaQueue {
    private final String id;
    private final int queueType;
    private final String pkgName;
    private final String title;
    private final Uri cover;
    private final List<MediaItem> queue;
    private final PendingIntent queueIntent;

    private MediaQueue(Builder builder) {
        id = builder.id;
        queueType = builder.queueType;
        pkgName = builder.pkgName;
        title = builder.title;
        cover = builder.cover;
        // The list is kept by reference, so whoever passed it to the builder holds the same list
        // object that getQueue() returns.
        queue = builder.queue;
        queueIntent = builder.queueIntent;
    }

    public String getId() { return id; }
    public int getQueueType() { return queueType; }
    public String getPkgName() { return pkgName; }
    public String getTitle() { return title; }
    public Uri getCover() { return cover; }
    public List<MediaItem> getQueue() { return queue; }
    public PendingIntent getQueueIntent() { return queueIntent; }

    public static class Builder {
        private String id;
        private int queueType;
        private String pkgName;
        private String title;
        private Uri cover;
        /**
         * Starts as a fresh empty list, so a queue built without calling queue(...) returns an
         * empty list rather than null; queue(null) still stores null.
         */
        private List<MediaItem> queue = new ArrayList<>();
        private PendingIntent queueIntent;

        public Builder() {
        }

        /** Starts from queue's values; a null queue gives an empty builder. */
        public Builder(MediaQueue queue) {
            if (queue != null) {
                id = queue.id;
                queueType = queue.queueType;
                pkgName = queue.pkgName;
                title = queue.title;
                cover = queue.cover;
                // Takes the source queue's list object rather than a copy, so the source queue and
                // any queue built from this builder share one list.
                this.queue = queue.queue;
                queueIntent = queue.queueIntent;
            }
        }

        public Builder id(String id) { this.id = id; return this; }
        public Builder queueType(int queueType) { this.queueType = queueType; return this; }
        public Builder pkgName(String pkgName) { this.pkgName = pkgName; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder cover(Uri cover) { this.cover = cover; return this; }
        public Builder queue(List<MediaItem> queue) { this.queue = queue; return this; }
        public Builder queueIntent(PendingIntent queueIntent) { this.queueIntent = queueIntent; return this; }

        public MediaQueue build() {
            return new MediaQueue(this);
        }
    }
}
