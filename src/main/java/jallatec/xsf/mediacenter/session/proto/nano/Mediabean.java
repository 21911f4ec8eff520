/*
 * Encodes and decodes the media beans' values as protobuf nano messages. Seven message types carry
 * fields (ItemProto, QueueProto, PlaybackInfoProto, PlaybackStateProto, OperateStateProto,
 * EffectProto and ErrorProto), while Track, Playlist, Artist and Cover declare none. Each type
 * follows one pattern: parseFrom hands the bytes to mergeFrom, which reads tags until the input
 * ends, and computeSerializedSize and writeTo test every field with the same condition, so the
 * computed size matches the bytes written. QueueProto nests ItemProto as a repeated field and
 * PlaybackInfoProto nests one as a single field, so their encoding depends on ItemProto's.
 */
package jallatec.xsf.mediacenter.session.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The media beans as nano messages (mediabean.proto): a null or default field is not written.
 */
public interface Mediabean {

    /**
     * One media item on the wire: id, title, artist, album, iconUri and uri as strings in fields 1
     * to 4, 6 and 7, and duration as a varint int64 in field 5. ProtoConverter fills it from a
     * MediaItem and turns it back, and QueueProto and PlaybackInfoProto embed it.
     */
    final class ItemProto extends MessageNano {
        /**
         * Holds the one zero-length array that emptyArray hands out; it is volatile so a thread
         * that sees it non-null also sees the fully built array.
         */
        private static volatile ItemProto[] _emptyArray;

        /**
         * The defaults equal what writeTo leaves out, so a field that was never sent parses back
         * to the same empty string or 0 as one explicitly set to it.
         */
        public String id = "";
        public String title = "";
        public String artist = "";
        public String album = "";
        public long duration = 0L;
        public String iconUri = "";
        public String uri = "";

        /**
         * Creates the shared empty array on first use with double-checked locking. The unlocked
         * check skips the lock once the array exists, and the second check inside the lock stops
         * two racing threads from both assigning it. Every caller gets the same instance, which no
         * caller can alter because it has no slots.
         */
        public static ItemProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh message; malformed input makes
         * MessageNano.mergeFrom throw InvalidProtocolBufferNanoException instead of returning.
         */
        public static ItemProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemProto(), data);
        }

        /**
         * Writes the present fields in ascending field number. A null string is skipped just like
         * an empty one, so an item that ProtoConverter builds from a MediaItem with a null Uri
         * encodes without error.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != null && !id.isEmpty()) {
                output.writeString(1, id);
            }
            if (title != null && !title.isEmpty()) {
                output.writeString(2, title);
            }
            if (artist != null && !artist.isEmpty()) {
                output.writeString(3, artist);
            }
            if (album != null && !album.isEmpty()) {
                output.writeString(4, album);
            }
            // A negative duration is still written, as a ten-byte sign-extended varint, because
            // only exactly 0 is skipped.
            if (duration != 0L) {
                output.writeInt64(5, duration);
            }
            if (iconUri != null && !iconUri.isEmpty()) {
                output.writeString(6, iconUri);
            }
            if (uri != null && !uri.isEmpty()) {
                output.writeString(7, uri);
            }
            super.writeTo(output);
        }

        /**
         * Worked sizes: id "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5, and duration
         * 180000 costs 1 tag byte + 3 varint bytes = 4, so an item holding just these two fields
         * is 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size and then adds each field under exactly the condition
            // writeTo uses; if the two conditions ever differ, the output sized from this value
            // will not match the written bytes.
            int size = super.computeSerializedSize();
            if (id != null && !id.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (title != null && !title.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (artist != null && !artist.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, artist);
            }
            if (album != null && !album.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, album);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, duration);
            }
            if (iconUri != null && !iconUri.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(6, iconUri);
            }
            if (uri != null && !uri.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(7, uri);
            }
            return size;
        }

        /**
         * Reads tags until the input runs out and returns this same object, so calling it on a
         * message that already has values overwrites only the fields present in the input and
         * keeps the rest.
         */
        @Override
        public ItemProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits plus the wire type: 10 is
                // field 1 with type 2 (length-delimited), and 40 is field 5 with type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 when no bytes remain, which ends the message normally.
                    case 0:
                        return this;
                    // If the same field occurs again, the new value replaces the earlier one, so
                    // the last occurrence in the input wins.
                    case 10:
                        id = input.readString();
                        break;
                    case 18:
                        title = input.readString();
                        break;
                    case 26:
                        artist = input.readString();
                        break;
                    case 34:
                        album = input.readString();
                        break;
                    // A field number sent with another wire type, such as field 5 as tag 42,
                    // matches no case and is skipped as unknown, leaving duration at its default.
                    case 40:
                        duration = input.readInt64();
                        break;
                    case 50:
                        iconUri = input.readString();
                        break;
                    case 58:
                        uri = input.readString();
                        break;
                    // Unknown fields are read past and dropped, not kept; parseUnknownField
                    // returns false only on an end-group tag, which also stops parsing.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * One play queue: queueId, pkgName, title and iconUri as strings in fields 1, 3, 4 and 5,
     * queueType as an int32 in field 2, and the items as repeated ItemProto messages in field 6.
     * ProtoConverter.fromQueueProto turns it into a MediaQueue.
     */
    final class QueueProto extends MessageNano {
        private static volatile QueueProto[] _emptyArray;

        public String queueId = "";
        public int queueType = 0;
        public String pkgName = "";
        public String title = "";
        public String iconUri = "";
        /**
         * Starts as the shared array from ItemProto.emptyArray; mergeFrom never writes into it but
         * replaces it with a new, longer array, so the shared instance stays empty.
         */
        public ItemProto[] queue = ItemProto.emptyArray();

        /**
         * Same lazily created shared empty array as ItemProto.emptyArray, for arrays of this type.
         */
        public static QueueProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueueProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Malformed bytes, including a nested item cut short, make this throw instead of
         * returning.
         */
        public static QueueProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueueProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (queueId != null && !queueId.isEmpty()) {
                output.writeString(1, queueId);
            }
            if (queueType != 0) {
                output.writeInt32(2, queueType);
            }
            if (pkgName != null && !pkgName.isEmpty()) {
                output.writeString(3, pkgName);
            }
            if (title != null && !title.isEmpty()) {
                output.writeString(4, title);
            }
            if (iconUri != null && !iconUri.isEmpty()) {
                output.writeString(5, iconUri);
            }
            // Writes one field-6 entry per non-null element, in array order; null slots are
            // dropped, so an array [a, null, b] parses back as [a, b].
            for (ItemProto element : queue) {
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (queueId != null && !queueId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, queueId);
            }
            if (queueType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, queueType);
            }
            if (pkgName != null && !pkgName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, pkgName);
            }
            if (title != null && !title.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if (iconUri != null && !iconUri.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, iconUri);
            }
            // Skips null slots exactly as writeTo does, so the size covers only the entries that
            // are actually written.
            for (ItemProto element : queue) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
            return size;
        }

        /**
         * Uses the same reading loop as ItemProto.mergeFrom, but each field-6 entry appends to
         * queue instead of replacing it, so items keep their wire order. Merging into a message
         * that already has items appends after them.
         */
        @Override
        public QueueProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        queueId = input.readString();
                        break;
                    // Tag 16 is field 2 with the varint wire type.
                    case 16:
                        queueType = input.readInt32();
                        break;
                    case 26:
                        pkgName = input.readString();
                        break;
                    case 34:
                        title = input.readString();
                        break;
                    case 42:
                        iconUri = input.readString();
                        break;
                    // Each entry grows the array by one. With two items already read, a third
                    // entry allocates length 3, copies the two, parses into slot 2 and then
                    // replaces the field, so n items allocate n arrays of sizes 1 to n.
                    case 50:
                        {
                            ItemProto[] grown = new ItemProto[queue.length + 1];
                            System.arraycopy(queue, 0, grown, 0, queue.length);
                            grown[queue.length] = new ItemProto();
                            input.readMessage(grown[queue.length]);
                            // The field is replaced only after readMessage returns, so a nested
                            // item that fails to parse throws before queue changes.
                            queue = grown;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * What an app plays: pkgName, iconUri and appName as strings in fields 1 to 3, initialProgress
     * as an int64 in field 4, and the playing item as one nested ItemProto in field 5. The bean's
     * two PendingIntents have no field here.
     */
    final class PlaybackInfoProto extends MessageNano {
        private static volatile PlaybackInfoProto[] _emptyArray;

        public String pkgName = "";
        public String iconUri = "";
        public String appName = "";
        public long initialProgress = 0L;
        /**
         * Null means there is no playing item; unlike the strings it has no non-null default, so
         * code that reads it must check for null first.
         */
        public ItemProto playingItem = null;

        public static PlaybackInfoProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlaybackInfoProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PlaybackInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlaybackInfoProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pkgName != null && !pkgName.isEmpty()) {
                output.writeString(1, pkgName);
            }
            if (iconUri != null && !iconUri.isEmpty()) {
                output.writeString(2, iconUri);
            }
            if (appName != null && !appName.isEmpty()) {
                output.writeString(3, appName);
            }
            if (initialProgress != 0L) {
                output.writeInt64(4, initialProgress);
            }
            // Writes the tag, then the nested item's length, then its bytes. The length comes from
            // the size cached during the size pass, so the item must not change between computing
            // the size and writing.
            if (playingItem != null) {
                output.writeMessage(5, playingItem);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (pkgName != null && !pkgName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, pkgName);
            }
            if (iconUri != null && !iconUri.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, iconUri);
            }
            if (appName != null && !appName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, appName);
            }
            if (initialProgress != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, initialProgress);
            }
            // computeMessageSize counts the tag, the length prefix and the body: a nested item
            // holding only id "abc" has a 5-byte body, so it adds 1 + 1 + 5 = 7.
            if (playingItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, playingItem);
            }
            return size;
        }

        @Override
        public PlaybackInfoProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        pkgName = input.readString();
                        break;
                    case 18:
                        iconUri = input.readString();
                        break;
                    case 26:
                        appName = input.readString();
                        break;
                    case 32:
                        initialProgress = input.readInt64();
                        break;
                    // A second field-5 entry merges into the existing item instead of replacing
                    // it, so fields set by the first entry survive unless the second one sets them
                    // too.
                    case 42:
                        if (playingItem == null) {
                            playingItem = new ItemProto();
                        }
                        input.readMessage(playingItem);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * The play state: state, loopMode, radioMode and errorCode as int32 in fields 1, 2, 3 and 6,
     * and queueId, itemId and errorMsg as strings in fields 4, 5 and 7. It mirrors the
     * PlaybackState bean, where errorMsg is named errorMessage.
     */
    final class PlaybackStateProto extends MessageNano {
        private static volatile PlaybackStateProto[] _emptyArray;

        /**
         * State 0, which the PlaybackState bean treats as paused, is the default and is never
         * written, so a paused state encodes with no field 1 at all.
         */
        public int state = 0;
        public int loopMode = 0;
        public int radioMode = 0;
        public String queueId = "";
        public String itemId = "";
        public int errorCode = 0;
        public String errorMsg = "";

        public static PlaybackStateProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlaybackStateProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PlaybackStateProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlaybackStateProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Negative values are written as ten-byte sign-extended varints, so
            // computeInt32Size(1, -1) is 11 bytes, against 2 bytes for state 1.
            if (state != 0) {
                output.writeInt32(1, state);
            }
            if (loopMode != 0) {
                output.writeInt32(2, loopMode);
            }
            if (radioMode != 0) {
                output.writeInt32(3, radioMode);
            }
            if (queueId != null && !queueId.isEmpty()) {
                output.writeString(4, queueId);
            }
            if (itemId != null && !itemId.isEmpty()) {
                output.writeString(5, itemId);
            }
            if (errorCode != 0) {
                output.writeInt32(6, errorCode);
            }
            if (errorMsg != null && !errorMsg.isEmpty()) {
                output.writeString(7, errorMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, state);
            }
            if (loopMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, loopMode);
            }
            if (radioMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, radioMode);
            }
            if (queueId != null && !queueId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, queueId);
            }
            if (itemId != null && !itemId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, itemId);
            }
            if (errorCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, errorCode);
            }
            if (errorMsg != null && !errorMsg.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(7, errorMsg);
            }
            return size;
        }

        @Override
        public PlaybackStateProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with the varint wire type; tags 16, 24 and 48 follow the
                    // same rule for fields 2, 3 and 6.
                    case 8:
                        state = input.readInt32();
                        break;
                    case 16:
                        loopMode = input.readInt32();
                        break;
                    case 24:
                        radioMode = input.readInt32();
                        break;
                    case 34:
                        queueId = input.readString();
                        break;
                    case 42:
                        itemId = input.readString();
                        break;
                    case 48:
                        errorCode = input.readInt32();
                        break;
                    case 58:
                        errorMsg = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Result of an operation: mediaId and queueId as strings in fields 1 and 2, operate and state
     * as int32 in fields 3 and 4, and message as a string in field 5; these are the same values as
     * in MediaOperateState.
     */
    final class OperateStateProto extends MessageNano {
        private static volatile OperateStateProto[] _emptyArray;

        public String mediaId = "";
        public String queueId = "";
        public int operate = 0;
        public int state = 0;
        public String message = "";

        public static OperateStateProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperateStateProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OperateStateProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperateStateProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only a non-empty mediaId is written; a result with just state 3 set encodes to the
            // two bytes of field 4, tag 32 and value 3.
            if (mediaId != null && !mediaId.isEmpty()) {
                output.writeString(1, mediaId);
            }
            if (queueId != null && !queueId.isEmpty()) {
                output.writeString(2, queueId);
            }
            if (operate != 0) {
                output.writeInt32(3, operate);
            }
            if (state != 0) {
                output.writeInt32(4, state);
            }
            if (message != null && !message.isEmpty()) {
                output.writeString(5, message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (mediaId != null && !mediaId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, mediaId);
            }
            if (queueId != null && !queueId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, queueId);
            }
            if (operate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, operate);
            }
            if (state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, state);
            }
            if (message != null && !message.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, message);
            }
            return size;
        }

        @Override
        public OperateStateProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        mediaId = input.readString();
                        break;
                    case 18:
                        queueId = input.readString();
                        break;
                    // Tags 24 and 32 are fields 3 and 4 as varints, and tag 42 is field 5 as a
                    // length-delimited string.
                    case 24:
                        operate = input.readInt32();
                        break;
                    case 32:
                        state = input.readInt32();
                        break;
                    case 42:
                        message = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * One sound effect: effectId as int32 in field 1 and effectName as a string in field 2,
     * matching MediaEffect.
     */
    final class EffectProto extends MessageNano {
        private static volatile EffectProto[] _emptyArray;

        public int effectId = 0;
        public String effectName = "";

        public static EffectProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EffectProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EffectProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EffectProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Worked size: id 2 takes 2 bytes and a four-character ASCII name takes 1 + 1 + 4 = 6
            // bytes, 8 in all, while id 0 with an empty name writes no field bytes.
            if (effectId != 0) {
                output.writeInt32(1, effectId);
            }
            if (effectName != null && !effectName.isEmpty()) {
                output.writeString(2, effectName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (effectId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, effectId);
            }
            if (effectName != null && !effectName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, effectName);
            }
            return size;
        }

        @Override
        public EffectProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        effectId = input.readInt32();
                        break;
                    case 18:
                        effectName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A media source error: errorPkgName and errorMSG as strings in fields 1 and 4, and errorState
     * and sourceType as int32 in fields 2 and 3. MediaErrorBean holds the same four values plus a
     * PendingIntent, which has no field here.
     */
    final class ErrorProto extends MessageNano {
        private static volatile ErrorProto[] _emptyArray;

        public String errorPkgName = "";
        public int errorState = 0;
        public int sourceType = 0;
        public String errorMSG = "";

        public static ErrorProto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ErrorProto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ErrorProto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErrorProto(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (errorPkgName != null && !errorPkgName.isEmpty()) {
                output.writeString(1, errorPkgName);
            }
            // errorState 0 is never written, so a receiver cannot tell 0 from a state that was
            // never set.
            if (errorState != 0) {
                output.writeInt32(2, errorState);
            }
            if (sourceType != 0) {
                output.writeInt32(3, sourceType);
            }
            if (errorMSG != null && !errorMSG.isEmpty()) {
                output.writeString(4, errorMSG);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (errorPkgName != null && !errorPkgName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorPkgName);
            }
            if (errorState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, errorState);
            }
            if (sourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, sourceType);
            }
            if (errorMSG != null && !errorMSG.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, errorMSG);
            }
            return size;
        }

        /**
         * Tags 10, 16, 24 and 34 are fields 1 to 4: errorState and sourceType use the varint wire
         * type, and the two strings use the length-delimited one.
         */
        @Override
        public ErrorProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        errorPkgName = input.readString();
                        break;
                    case 16:
                        errorState = input.readInt32();
                        break;
                    case 24:
                        sourceType = input.readInt32();
                        break;
                    case 34:
                        errorMSG = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Declares no fields: writeTo emits nothing of its own, the size is the base size, and
     * mergeFrom reads past every field. Bytes given to parseFrom are still checked for valid wire
     * format and then dropped.
     */
    final class Track extends MessageNano {
        private static volatile Track[] _emptyArray;


        public static Track[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Track[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Returns a new Track that holds nothing, even for non-empty input, because every field in
         * the input is skipped.
         */
        public static Track parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Track(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every tag except 0 goes to the default branch: an end-group tag stops reading early, and
         * any other field is skipped.
         */
        @Override
        public Track mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Same empty layout as Track: parsing keeps no data, and writing produces no field bytes.
     */
    final class Playlist extends MessageNano {
        private static volatile Playlist[] _emptyArray;


        public static Playlist[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Playlist[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Playlist parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Playlist(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Playlist mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Same as Track: with no fields, an Artist produces no field bytes of its own and parses to an
     * empty instance.
     */
    final class Artist extends MessageNano {
        private static volatile Artist[] _emptyArray;


        public static Artist[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Artist[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Artist parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Artist(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Artist mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Like Track, Playlist and Artist, this class holds no fields, but parseFrom still throws on
     * malformed wire data.
     */
    final class Cover extends MessageNano {
        private static volatile Cover[] _emptyArray;


        public static Cover[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Cover[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Cover parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Cover(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Cover mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

}
