/*
 * Static helpers between the session beans and Mediabean messages: items convert both ways, and
 * queues convert only from message to bean. A Uri goes into the message as its string form and
 * comes back through Uri.parse, with an empty string standing for no Uri.
 */
package jallatec.xsf.mediacenter.session.adapter;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jallatec.xsf.mediacenter.session.MediaItem;
import jallatec.xsf.mediacenter.session.MediaQueue;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

/**
 * Bean ⇄ nano message for the beans that other messages nest. A null bean or message gives null.
 */
final class ProtoConverter {
    private ProtoConverter() {
    }

    static Mediabean.ItemProto toItemProto(MediaItem item) {
        if (item == null) {
            return null;
        }
        Mediabean.ItemProto msg = new Mediabean.ItemProto();
        msg.id = item.getId();
        msg.title = item.getTitle();
        msg.artist = item.getArtist();
        msg.album = item.getAlbum();
        msg.duration = item.getDuration();
        // A null Uri becomes a null string, which ItemProto.writeTo skips, so the field is absent
        // on the wire and parses back as an empty string.
        msg.iconUri = item.getIconUri() == null ? null : item.getIconUri().toString();
        msg.uri = item.getUri() == null ? null : item.getUri().toString();
        return msg;
    }

    static MediaItem fromItemProto(Mediabean.ItemProto msg) {
        if (msg == null) {
            return null;
        }
        // Maps an empty Uri string, which is what an absent field parses to, back to null, so a
        // null Uri survives a round trip through bytes; text fields are taken as read, so a null
        // title comes back as an empty string.
        return new MediaItem.Builder()
                .id(msg.id)
                .title(msg.title)
                .artist(msg.artist)
                .album(msg.album)
                .duration(msg.duration)
                .iconUri(msg.iconUri.isEmpty() ? null : Uri.parse(msg.iconUri))
                .uri(msg.uri.isEmpty() ? null : Uri.parse(msg.uri))
                .build();
    }

    static MediaQueue fromQueueProto(Mediabean.QueueProto msg) {
        if (msg == null) {
            return null;
        }
        List<MediaItem> items = new ArrayList<>();
        for (Mediabean.ItemProto item : msg.queue) {
            items.add(fromItemProto(item));
        }
        // QueueProto has no intent field, so queueIntent stays null on the resulting queue.
        return new MediaQueue.Builder()
                .id(msg.queueId)
                .queueType(msg.queueType)
                .pkgName(msg.pkgName)
                .title(msg.title)
                .cover(msg.iconUri.isEmpty() ? null : Uri.parse(msg.iconUri))
                .queue(items)
                .build();
    }
}
