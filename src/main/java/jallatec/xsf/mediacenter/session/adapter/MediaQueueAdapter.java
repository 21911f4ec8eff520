/*
 * Converts MediaQueue to Mediabean.QueueProto and back. Cover, id, type, package and title map to
 * scalar fields, and each queued item goes through ProtoConverter. parse hands the decoded proto
 * to ProtoConverter.fromQueueProto. fromContent decodes the IExContent data string the same way,
 * then wraps the result in a MediaQueue.Builder so it can attach the content's first PendingIntent
 * as the queue intent. A PendingIntent is not part of the byte form, so it is carried beside the
 * data in the content.
 */
package jallatec.xsf.mediacenter.session.adapter;

import android.app.PendingIntent;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.MediaQueue;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Adapter for {@link MediaQueue}
 */
public final class MediaQueueAdapter extends TypeAdapter<MediaQueue> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            return type == MediaQueue.class ? (TypeAdapter<T>) new MediaQueueAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(MediaQueue value) {
        Mediabean.QueueProto msg = new Mediabean.QueueProto();
        if (value != null) {
            // The cover Uri is stored as its string form. Without a cover, iconUri keeps its proto
            // default.
            if (value.getCover() != null) {
                msg.iconUri = value.getCover().toString();
            }
            msg.queueId = value.getId();
            msg.queueType = value.getQueueType();
            msg.pkgName = value.getPkgName();
            msg.title = value.getTitle();
            // With a null or empty item list, msg.queue keeps its default. Otherwise each item is
            // converted in order, so item i lands at msg.queue[i]; a queue of 3 items gives an
            // array of length 3.
            if (value.getQueue() != null && value.getQueue().size() > 0) {
                msg.queue = new Mediabean.ItemProto[value.getQueue().size()];
                for (int i = 0; i < value.getQueue().size(); i++) {
                    msg.queue[i] = ProtoConverter.toItemProto(value.getQueue().get(i));
                }
            }
        }
        return MessageNano.toByteArray(msg);
    }

    @Override
    public MediaQueue fromContent(IExContent content) {
        return parseContent(content);
    }

    @Override
    public MediaQueue fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static MediaQueue parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        MediaQueue queue = null;
        try {
            // When parseFrom throws, the stack trace is printed and queue stays null.
            queue = ProtoConverter.fromQueueProto(Mediabean.QueueProto.parseFrom(bytes));
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return queue;
    }

    private MediaQueue parseContent(IExContent content) {
        if (content == null) {
            return null;
        }
        MediaQueue.Builder builder = null;
        try {
            // A null data string ends the parse with null before any decoding is tried.
            String data = content.getData();
            if (data == null) {
                return null;
            }
            // The builder is seeded from the parsed queue so that the decoded fields carry over,
            // and only the intent is added on top.
            builder = new MediaQueue.Builder(parse(content.getData().getBytes("ISO-8859-1")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<PendingIntent> intentList = content.getPendingIntents();
        // Only the first pending intent is used; with none, the queue is built without one.
        if (intentList != null && intentList.size() > 0) {
            builder.queueIntent(intentList.get(0));
        }
        return builder.build();
    }
}
