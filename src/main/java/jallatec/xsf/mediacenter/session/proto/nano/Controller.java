/*
 * Defines two protocol buffer nano messages inside an interface: a media state record with scalar,
 * string, repeated-message and map fields, and a small message with two ints and two int lists.
 * Each message keeps three methods in step. computeSerializedSize predicts the byte count, writeTo
 * emits fields in field-number order and skips default values, and mergeFrom reads tags until the
 * input ends and sends each one to its field. Parsing merges into the current object, so a scalar
 * takes the last value seen and a repeated field appends. parseFrom is the entry point from raw
 * bytes.
 */
package jallatec.xsf.mediacenter.session.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Serves only as a namespace; as interface members, both nested classes are implicitly public and
 * static.
 */
public interface Controller {

    /**
     * Media state message using field numbers 1 to 25. Zero numbers, empty strings, false
     * booleans, a null map and empty arrays are left off the wire, so a fresh instance writes
     * nothing for its own fields.
     */
    final class MediaInfo extends MessageNano
    {

        /**
         * Creates a fresh instance and merges the whole byte array into it; malformed or truncated
         * input surfaces as InvalidProtocolBufferNanoException.
         */
        public static MediaInfo parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new MediaInfo(), data);
        }

        /**
         * Must count exactly the bytes writeTo produces, field by field and with the same default
         * checks, because this value is used as the message's size and length prefix.
         */
        @Override
        protected final int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            // computeInt32Size covers both tag and varint value; a negative int32 costs ten value
            // bytes, so mediaType -1 adds 1 + 10 = 11.
            if(mediaType != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
            if(sourceId != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(2, sourceId);
            if(status != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(3, status);
            if(flags != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(4, flags);
            // String fields must never be null, because both this method and writeTo call equals
            // on them.
            if(!title.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(5, title);
            if(!artist.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(6, artist);
            if(!album.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(7, album);
            if(shuffle)
                i += CodedOutputByteBufferNano.computeBoolSize(8, shuffle);
            if(repeat)
                i += CodedOutputByteBufferNano.computeBoolSize(9, repeat);
            if(muted)
                i += CodedOutputByteBufferNano.computeBoolSize(10, muted);
            // Fixed64 always takes eight value bytes plus a one-byte tag, whatever the position.
            if(position != 0L)
                i += CodedOutputByteBufferNano.computeFixed64Size(11, position);
            // Field 12 is sized unpacked, with its own tag on every element. Example: queue {5,
            // 300} needs 1 + 2 = 3 value bytes and two tags of one byte each, 5 bytes in all.
            if(queue != null && queue.length > 0)
            {
                int k = 0;
                for(int k1 = 0; k1 < queue.length; k1++)
                    k += CodedOutputByteBufferNano.computeInt32SizeNoTag(queue[k1]);

                // one tag byte per element
                i = i + k + 1 * queue.length;
            }
            if(queueIndex != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(13, queueIndex);
            // Null entries in message arrays are skipped here and in writeTo alike, so they drop
            // out on a round trip instead of failing.
            if(tracks != null && tracks.length > 0)
            {
                for(int j = 0; j < tracks.length; j++)
                {
                    Mediabean.Track track = tracks[j];
                    if(track != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(14, track);
                }

            }
            if(volume != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(15, volume);
            if(playlists != null && playlists.length > 0)
            {
                for(int l = 0; l < playlists.length; l++)
                {
                    Mediabean.Playlist playlist = playlists[l];
                    if(playlist != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(16, playlist);
                }

            }
            if(!uri.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(17, uri);
            if(artists != null && artists.length > 0)
            {
                for(int i1 = 0; i1 < artists.length; i1++)
                {
                    Mediabean.Artist artistEntry = artists[i1];
                    if(artistEntry != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(18, artistEntry);
                }

            }
            // Only a null map is skipped; each entry is sized as a nested record holding a key and
            // a value, and the two 9s name their types to match the String-to-String map.
            if(extras != null)
                i += InternalNano.computeMapFieldSize(extras, 19, 9, 9);
            if(covers != null && covers.length > 0)
            {
                for(int j1 = 0; j1 < covers.length; j1++)
                {
                    Mediabean.Cover cover = covers[j1];
                    if(cover != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(20, cover);
                }

            }
            if(duration != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(21, duration);
            if(!url.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(22, url);
            if(!thumbnail.equals(""))
                i += CodedOutputByteBufferNano.computeStringSize(23, thumbnail);
            if(bitrate != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(24, bitrate);
            // Example: codes {1, -1} costs 1 + 10 = 11 value bytes plus 2 * 2 tag bytes, 15 in
            // all, because 25 << 3 = 200 is above 127.
            if(codes != null && codes.length > 0)
            {
                int l1 = 0;
                for(int i2 = 0; i2 < codes.length; i2++)
                    l1 += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i2]);

                // field 25 needs a two-byte tag per element
                i = i + l1 + 2 * codes.length;
            }
            return i;
        }

        /**
         * Each case value is field << 3 | wire type, so 8 is field 1 as a varint, 42 is field 5
         * length-delimited and 89 is field 11 as fixed64. readTag returns 0 at end of input, which
         * returns the merged object. Scalars overwrite earlier values, while repeated fields and
         * the map grow from what the object already holds.
         */
        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            // Fetched once per call and passed to every field-19 entry merge, which uses it to
            // build the extras map when needed.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            do
            {
                int i;
                int j;
                do
                {
                    i = input.readTag();
                    switch(i)
                    {
                    default:
                        // Unknown fields are skipped and the loop goes on; parseUnknownField
                        // returns false for an end-group tag, which falls into case 0 and ends
                        // this message.
                        if(WireFormatNano.parseUnknownField(input, i))
                            break;
                        // fall through

                    case 0:
                        return this;

                    case 8:
                        mediaType = input.readInt32();
                        break;

                    case 16:
                        sourceId = input.readInt32();
                        break;

                    case 24:
                        status = input.readInt32();
                        break;

                    case 32:
                        flags = input.readInt32();
                        break;

                    case 42:
                        title = input.readString();
                        break;

                    case 50:
                        artist = input.readString();
                        break;

                    case 58:
                        album = input.readString();
                        break;

                    case 64:
                        shuffle = input.readBool();
                        break;

                    case 72:
                        repeat = input.readBool();
                        break;

                    case 80:
                        muted = input.readBool();
                        break;

                    case 89:
                        position = input.readFixed64();
                        break;

                    case 96:
                        // Looks ahead to count the run of consecutive tag-96 entries that starts
                        // with the one just read, then rewinds, so j is at least 1.
                        j = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                        int k = queue == null ? 0 : queue.length;
                        int grownQueue[] = new int[k + j];
                        if(k != 0)
                            System.arraycopy(queue, 0, grownQueue, 0, k);
                        // Stops one short of the end because each pass also consumes the next tag,
                        // which the lookahead showed is another 96. Example: two queued values and
                        // a run of three grow the array to 5, fill indexes 2 and 3 here and index
                        // 4 below.
                        for(; k < -1 + grownQueue.length; k++)
                        {
                            grownQueue[k] = input.readInt32();
                            input.readTag();
                        }

                        // The last value is read without a following readTag, so the tag after the
                        // run is left for the switch.
                        grownQueue[k] = input.readInt32();
                        queue = grownQueue;
                        break;

                    case 98:
                        // packed form of field 12: count the values first, then read them
                        int l = input.pushLimit(input.readRawVarint32());
                        // pushLimit returned the outer limit, kept in l so popLimit can restore
                        // it; the start position is saved so the counting pass can be undone.
                        int i2 = input.getPosition();
                        int j1 = 0;
                        for(; input.getBytesUntilLimit() > 0; j1++)
                            input.readInt32();

                        // Rewinding lets the second pass read the same varints into an array of
                        // exact size. Example: a 3-byte payload holding 5 (one byte) and 300 (two
                        // bytes) gives j1 = 2, so two slots are added after any existing queue
                        // entries.
                        input.rewindToPosition(i2);
                        int k1 = queue == null ? 0 : queue.length;
                        int packedQueue[] = new int[k1 + j1];
                        if(k1 != 0)
                            System.arraycopy(queue, 0, packedQueue, 0, k1);
                        for(; k1 < packedQueue.length; k1++)
                            packedQueue[k1] = input.readInt32();

                        queue = packedQueue;
                        // Restoring the outer limit only after the last read keeps later fields
                        // from being cut off at the end of the packed payload.
                        input.popLimit(l);
                        break;

                    case 104:
                        queueIndex = input.readInt32();
                        break;

                    case 114:
                        // Same run-and-grow scheme as field 12, but every slot gets a new Track,
                        // and readMessage reads its length prefix and contents.
                        int i1 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int l1 = tracks == null ? 0 : tracks.length;
                        Mediabean.Track trackArray[] = new Mediabean.Track[l1 + i1];
                        if(l1 != 0)
                            System.arraycopy(tracks, 0, trackArray, 0, l1);
                        for(; l1 < -1 + trackArray.length; l1++)
                        {
                            trackArray[l1] = new Mediabean.Track();
                            input.readMessage(trackArray[l1]);
                            input.readTag();
                        }

                        trackArray[l1] = new Mediabean.Track();
                        input.readMessage(trackArray[l1]);
                        tracks = trackArray;
                        break;

                    case 120:
                        volume = input.readInt32();
                        break;

                    case 130:
                        // Tag 130 is field 16, length-delimited; playlists are grown and filled
                        // the same way as tracks.
                        int j2 = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int k2 = playlists == null ? 0 : playlists.length;
                        Mediabean.Playlist playlistArray[] = new Mediabean.Playlist[k2 + j2];
                        if(k2 != 0)
                            System.arraycopy(playlists, 0, playlistArray, 0, k2);
                        for(; k2 < -1 + playlistArray.length; k2++)
                        {
                            playlistArray[k2] = new Mediabean.Playlist();
                            input.readMessage(playlistArray[k2]);
                            input.readTag();
                        }

                        playlistArray[k2] = new Mediabean.Playlist();
                        input.readMessage(playlistArray[k2]);
                        playlists = playlistArray;
                        break;

                    case 138:
                        uri = input.readString();
                        break;

                    case 146:
                        // Field 18, artists, appended by the same steps as tracks.
                        int l2 = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i3 = artists == null ? 0 : artists.length;
                        Mediabean.Artist artistArray[] = new Mediabean.Artist[i3 + l2];
                        if(i3 != 0)
                            System.arraycopy(artists, 0, artistArray, 0, i3);
                        for(; i3 < -1 + artistArray.length; i3++)
                        {
                            artistArray[i3] = new Mediabean.Artist();
                            input.readMessage(artistArray[i3]);
                            input.readTag();
                        }

                        artistArray[i3] = new Mediabean.Artist();
                        input.readMessage(artistArray[i3]);
                        artists = artistArray;
                        break;

                    case 154:
                        // Each tag-154 record is one map entry whose inner tags 10 and 18 are
                        // fields 1 and 2, length-delimited, for key and value; a repeated key
                        // replaces the earlier value.
                        extras = InternalNano.mergeMapEntry(input, extras, mapFactory, 9, 9, null, 10, 18);
                        break;

                    case 162:
                        // Field 20, covers, appended by the same steps as tracks.
                        int j3 = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int k3 = covers == null ? 0 : covers.length;
                        Mediabean.Cover coverArray[] = new Mediabean.Cover[k3 + j3];
                        if(k3 != 0)
                            System.arraycopy(covers, 0, coverArray, 0, k3);
                        for(; k3 < -1 + coverArray.length; k3++)
                        {
                            coverArray[k3] = new Mediabean.Cover();
                            input.readMessage(coverArray[k3]);
                            input.readTag();
                        }

                        coverArray[k3] = new Mediabean.Cover();
                        input.readMessage(coverArray[k3]);
                        covers = coverArray;
                        break;

                    case 168:
                        duration = input.readInt32();
                        break;

                    case 178:
                        url = input.readString();
                        break;

                    case 186:
                        thumbnail = input.readString();
                        break;

                    case 192:
                        bitrate = input.readInt32();
                        break;

                    case 200:
                        // Tag 200 is field 25 as a varint; codes are grown exactly as the queue is
                        // for field 12.
                        int k4 = WireFormatNano.getRepeatedFieldArrayLength(input, 200);
                        int l4 = codes == null ? 0 : codes.length;
                        int grownCodes[] = new int[l4 + k4];
                        if(l4 != 0)
                            System.arraycopy(codes, 0, grownCodes, 0, l4);
                        for(; l4 < -1 + grownCodes.length; l4++)
                        {
                            grownCodes[l4] = input.readInt32();
                            input.readTag();
                        }

                        grownCodes[l4] = input.readInt32();
                        codes = grownCodes;
                        break;

                    case 202:
                        // packed form of field 25
                        int i4 = input.pushLimit(input.readRawVarint32());
                        int j4 = input.getPosition();
                        int k5 = 0;
                        for(; input.getBytesUntilLimit() > 0; k5++)
                            input.readInt32();

                        // As for field 12, counting and then rewinding sizes the array before the
                        // values are read; packed and unpacked runs append to the same codes array
                        // in the order they arrive.
                        input.rewindToPosition(j4);
                        int l5 = codes == null ? 0 : codes.length;
                        int packedCodes[] = new int[l5 + k5];
                        if(l5 != 0)
                            System.arraycopy(codes, 0, packedCodes, 0, l5);
                        for(; l5 < packedCodes.length; l5++)
                            packedCodes[l5] = input.readInt32();

                        codes = packedCodes;
                        input.popLimit(i4);
                        break;
                    }
                } while(true);
            } while(true);
        }

        /**
         * Writes fields in ascending number under the same checks as computeSerializedSize.
         * Repeated ints go out unpacked, with one tag per element, even though mergeFrom accepts
         * both forms.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(mediaType != 0)
                output.writeInt32(1, mediaType);
            if(sourceId != 0)
                output.writeInt32(2, sourceId);
            if(status != 0)
                output.writeInt32(3, status);
            if(flags != 0)
                output.writeInt32(4, flags);
            if(!title.equals(""))
                output.writeString(5, title);
            if(!artist.equals(""))
                output.writeString(6, artist);
            if(!album.equals(""))
                output.writeString(7, album);
            if(shuffle)
                output.writeBool(8, shuffle);
            if(repeat)
                output.writeBool(9, repeat);
            if(muted)
                output.writeBool(10, muted);
            if(position != 0L)
                output.writeFixed64(11, position);
            // Each queue element becomes its own tag-plus-varint record, matching the per-element
            // tag bytes counted in the size.
            if(queue != null && queue.length > 0)
            {
                for(int i = 0; i < queue.length; i++)
                    output.writeInt32(12, queue[i]);

            }
            if(queueIndex != 0)
                output.writeInt32(13, queueIndex);
            if(tracks != null && tracks.length > 0)
            {
                for(int j = 0; j < tracks.length; j++)
                {
                    Mediabean.Track track = tracks[j];
                    if(track != null)
                        output.writeMessage(14, track);
                }

            }
            if(volume != 0)
                output.writeInt32(15, volume);
            if(playlists != null && playlists.length > 0)
            {
                for(int k = 0; k < playlists.length; k++)
                {
                    Mediabean.Playlist playlist = playlists[k];
                    if(playlist != null)
                        output.writeMessage(16, playlist);
                }

            }
            if(!uri.equals(""))
                output.writeString(17, uri);
            if(artists != null && artists.length > 0)
            {
                for(int l = 0; l < artists.length; l++)
                {
                    Mediabean.Artist artistEntry = artists[l];
                    if(artistEntry != null)
                        output.writeMessage(18, artistEntry);
                }

            }
            // Each map entry goes out as its own field-19 record holding a string key and a string
            // value.
            if(extras != null)
                InternalNano.serializeMapField(output, extras, 19, 9, 9);
            if(covers != null && covers.length > 0)
            {
                for(int i1 = 0; i1 < covers.length; i1++)
                {
                    Mediabean.Cover cover = covers[i1];
                    if(cover != null)
                        output.writeMessage(20, cover);
                }

            }
            if(duration != 0)
                output.writeInt32(21, duration);
            if(!url.equals(""))
                output.writeString(22, url);
            if(!thumbnail.equals(""))
                output.writeString(23, thumbnail);
            if(bitrate != 0)
                output.writeInt32(24, bitrate);
            if(codes != null && codes.length > 0)
            {
                for(int j1 = 0; j1 < codes.length; j1++)
                    output.writeInt32(25, codes[j1]);

            }
            // Base-class output goes last, after all known fields, in the same place its size is
            // added first in computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * These initial values equal the defaults that the writers skip, so a new instance writes
         * none of these fields.
         */
        public String album = "";
        public String artist = "";
        public Mediabean.Artist artists[] = Mediabean.Artist.emptyArray();
        public int bitrate = 0;
        public int codes[] = WireFormatNano.EMPTY_INT_ARRAY;
        public Mediabean.Cover covers[] = Mediabean.Cover.emptyArray();
        public int duration = 0;
        /**
         * Null means no entries; the first field-19 record in mergeFrom supplies a map.
         */
        public Map<String, String> extras = null;
        /**
         * Private, but still written as field 4 and assigned from tag 32 in mergeFrom.
         */
        private int flags = 0;
        public boolean muted = false;
        public int mediaType = 0;
        public boolean repeat = false;
        public boolean shuffle = false;
        public int sourceId = 0;
        public int status = 0;
        /**
         * Carried as fixed64 field 11, eight bytes fixed, not as a varint.
         */
        public long position = 0L;
        /**
         * Starts as the shared empty array; merging never writes into an existing array and always
         * swaps in a newly allocated one.
         */
        public int queue[] = WireFormatNano.EMPTY_INT_ARRAY;
        private int queueIndex = 0;
        private Mediabean.Track tracks[] = Mediabean.Track.emptyArray();
        public String uri = "";
        public String thumbnail = "";
        public String title = "";
        public int volume = 0;
        private Mediabean.Playlist playlists[] = Mediabean.Playlist.emptyArray();
        public String url = "";

        /**
         * A cachedSize of -1 marks the size as not yet computed, so the first size request runs
         * computeSerializedSize.
         */
        public MediaInfo()
        {
            cachedSize = -1;
        }
    }


    /**
     * Message with int field 1 type, repeated int field 2 values, int field 3 kind and repeated
     * int field 4 extras. Both lists accept packed and unpacked input and are written unpacked.
     */
    final class IntArrayMessage extends MessageNano
    {

        /**
         * Merges the bytes into a new instance and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static IntArrayMessage parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new IntArrayMessage(), data);
        }

        /**
         * Tags for fields 1 to 4 are all below 128, so each needs one byte. Example: values {1, 2,
         * 3} adds 3 value bytes plus 3 tag bytes, 6 in all.
         */
        @Override
        protected final int computeSerializedSize()
        {
            int i = super.computeSerializedSize();
            if(type != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(1, type);
            if(values != null && values.length > 0)
            {
                int k = 0;
                for(int l = 0; l < values.length; l++)
                    k += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[l]);

                // one tag byte per element
                i = i + k + 1 * values.length;
            }
            if(kind != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            if(extras != null && extras.length > 0)
            {
                int j = 0;
                for(int i1 = 0; i1 < extras.length; i1++)
                    j += CodedOutputByteBufferNano.computeInt32SizeNoTag(extras[i1]);

                // Example: extras {-1} adds 10 value bytes plus 1 tag byte, 11 in all.
                i = i + j + 1 * extras.length;
            }
            return i;
        }

        /**
         * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, and 18 and 34 are the packed forms
         * of fields 2 and 4. End of input, or an end-group tag reached through default, returns
         * the merged object.
         */
        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                int i = input.readTag();
                switch(i)
                {
                default:
                    if(WireFormatNano.parseUnknownField(input, i))
                        break;
                    // fall through

                case 0:
                    return this;

                case 8:
                    type = input.readInt32();
                    break;

                case 16:
                    // Run length of consecutive tag-16 entries, at least 1. The loop reads every
                    // element but the last together with its following tag, which leaves the tag
                    // after the run for readTag above.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int k = values == null ? 0 : values.length;
                    int grownValues[] = new int[k + j];
                    if(k != 0)
                        System.arraycopy(values, 0, grownValues, 0, k);
                    for(; k < -1 + grownValues.length; k++)
                    {
                        grownValues[k] = input.readInt32();
                        input.readTag();
                    }

                    grownValues[k] = input.readInt32();
                    values = grownValues;
                    break;

                case 18:
                    // packed form of field 2: count the values first, then read them
                    int l = input.pushLimit(input.readRawVarint32());
                    // Saved so the counting pass can be rewound; l keeps the outer limit for
                    // popLimit.
                    int i1 = input.getPosition();
                    int j1 = 0;
                    for(; input.getBytesUntilLimit() > 0; j1++)
                        input.readInt32();

                    input.rewindToPosition(i1);
                    int k1 = values == null ? 0 : values.length;
                    int packedValues[] = new int[k1 + j1];
                    if(k1 != 0)
                        System.arraycopy(values, 0, packedValues, 0, k1);
                    for(; k1 < packedValues.length; k1++)
                        packedValues[k1] = input.readInt32();

                    values = packedValues;
                    // The outer limit comes back only after the final read, so fields after the
                    // packed payload stay readable.
                    input.popLimit(l);
                    break;

                case 24:
                    kind = input.readInt32();
                    break;

                case 32:
                    // Field 4 is appended by the same lookahead, grow and read steps as field 2.
                    int j2 = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int k2 = extras == null ? 0 : extras.length;
                    int grownExtras[] = new int[k2 + j2];
                    if(k2 != 0)
                        System.arraycopy(extras, 0, grownExtras, 0, k2);
                    for(; k2 < -1 + grownExtras.length; k2++)
                    {
                        grownExtras[k2] = input.readInt32();
                        input.readTag();
                    }

                    grownExtras[k2] = input.readInt32();
                    extras = grownExtras;
                    break;

                case 34:
                    // packed form of field 4
                    int l1 = input.pushLimit(input.readRawVarint32());
                    int i2 = input.getPosition();
                    int l2 = 0;
                    for(; input.getBytesUntilLimit() > 0; l2++)
                        input.readInt32();

                    // Rewinds to the start of the payload so the values counted above are read
                    // again into the new slots.
                    input.rewindToPosition(i2);
                    int i3 = extras == null ? 0 : extras.length;
                    int packedExtras[] = new int[i3 + l2];
                    if(i3 != 0)
                        System.arraycopy(extras, 0, packedExtras, 0, i3);
                    for(; i3 < packedExtras.length; i3++)
                        packedExtras[i3] = input.readInt32();

                    extras = packedExtras;
                    input.popLimit(l1);
                    break;
                }
            } while(true);
        }

        /**
         * Default scalars and null or empty lists are skipped, and every list element goes out as
         * its own tagged varint.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(type != 0)
                output.writeInt32(1, type);
            if(values != null && values.length > 0)
            {
                for(int i = 0; i < values.length; i++)
                    output.writeInt32(2, values[i]);

            }
            if(kind != 0)
                output.writeInt32(3, kind);
            if(extras != null && extras.length > 0)
            {
                for(int j = 0; j < extras.length; j++)
                    output.writeInt32(4, extras[j]);

            }
            super.writeTo(output);
        }

        /**
         * Only kind is private; all four are set in the constructor, not by field initializers.
         */
        public int type;
        public int values[];
        private int kind;
        public int extras[];

        /**
         * Sets every field to the value the writers skip, and cachedSize to -1 so the size is
         * computed on first request.
         */
        public IntArrayMessage()
        {
            type = 0;
            values = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            kind = 0;
            extras = WireFormatNano.EMPTY_INT_ARRAY;
        }
    }

}
