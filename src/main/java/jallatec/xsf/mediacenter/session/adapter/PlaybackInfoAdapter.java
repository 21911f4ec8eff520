/*
 * Converts PlaybackInfo to Mediabean.PlaybackInfoProto and back, carrying package name, icon Uri,
 * app name, initial progress and the playing item. The item goes through ProtoConverter like the
 * other item-carrying adapters. fromBytes decodes the proto into a PlaybackInfo.Builder.
 * fromContent reads the proto bytes from the IExContent data string, then attaches a launch intent
 * and a player intent taken from the content's PendingIntent list. Neither intent is part of the
 * byte form, so they travel only through content.
 */
package jallatec.xsf.mediacenter.session.adapter;

import android.app.PendingIntent;
import android.net.Uri;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import jallatec.xsf.mediacenter.session.PlaybackInfo;
import jallatec.xsf.mediacenter.session.proto.nano.Mediabean;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Adapter for {@link PlaybackInfo}
 */
public final class PlaybackInfoAdapter extends TypeAdapter<PlaybackInfo> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Class<T> type) {
            return type == PlaybackInfo.class ? (TypeAdapter<T>) new PlaybackInfoAdapter() : null;
        }
    };

    @Override
    public byte[] toBytes(PlaybackInfo value) {
        Mediabean.PlaybackInfoProto msg = new Mediabean.PlaybackInfoProto();
        // No null check on value; the registry's toBytes returns null for a null value before
        // calling any adapter.
        msg.pkgName = value.getPkgName();
        // The icon is stored as its string form. parse turns it back with Uri.parse.
        if (value.getIconUri() != null) {
            msg.iconUri = value.getIconUri().toString();
        }
        msg.appName = value.getAppName();
        msg.initialProgress = value.getInitialProgress();
        // The playing item uses the same ProtoConverter mapping as MediaItemAdapter, so both
        // produce the same item encoding.
        msg.playingItem = ProtoConverter.toItemProto(value.getMediaItem());
        return MessageNano.toByteArray(msg);
    }

    @Override
    public PlaybackInfo fromContent(IExContent content) {
        return parseContent(content);
    }

    @Override
    public PlaybackInfo fromBytes(byte[] bytes) {
        return parse(bytes);
    }

    private static PlaybackInfo parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            Mediabean.PlaybackInfoProto bean = Mediabean.PlaybackInfoProto.parseFrom(bytes);
            PlaybackInfo.Builder info = new PlaybackInfo.Builder();
            info.pkgName(bean.pkgName);
            // An empty or null string means no icon, so an unset field never becomes an empty Uri.
            if (bean.iconUri != null && !bean.iconUri.isEmpty()) {
                info.iconUri(Uri.parse(bean.iconUri));
            }
            info.appName(bean.appName);
            info.initialProgress(bean.initialProgress);
            info.mediaItem(ProtoConverter.fromItemProto(bean.playingItem));
            return info.build();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return null;
    }

    private PlaybackInfo parseContent(IExContent content) {
        if (content == null) {
            return null;
        }
        PlaybackInfo.Builder info = null;
        // The intent list is read before the data is decoded. It is used only after the builder
        // exists.
        List<PendingIntent> intentList = content.getPendingIntents();
        try {
            String data = content.getData();
            if (data == null) {
                return null;
            }
            // Seeding the builder from the parsed info keeps every decoded field, and the intents
            // are then added on top.
            info = new PlaybackInfo.Builder(parse(content.getData().getBytes("ISO-8859-1")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Intents are attached only when there are exactly two: index 0 becomes the launch intent
        // and index 1 the player intent. With one or three entries, neither is set.
        if (intentList != null && intentList.size() == 2) {
            info.launchIntent(intentList.get(0));
            info.playerIntent(intentList.get(1));
        }
        return info.build();
    }
}
