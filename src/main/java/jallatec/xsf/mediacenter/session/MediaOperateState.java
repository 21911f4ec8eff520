/*
 * Immutable result of an operation on a media item: the ids of the item and its queue, an operate
 * code, a state code and a message. The values are set on the nested Builder and copied once by
 * the private constructor, and they match Mediabean.OperateStateProto field for field.
 */
package jallatec.xsf.mediacenter.session;

/**
 * The result of an operation on a media item.
 */
public class MediaOperateState {
    private final String mediaId;
    private final String queueId;
    private final int operate;
    private final int state;
    private final String message;

    private MediaOperateState(Builder builder) {
        mediaId = builder.mediaId;
        queueId = builder.queueId;
        operate = builder.operate;
        state = builder.state;
        message = builder.message;
    }

    public String getMediaId() { return mediaId; }
    public String getQueueId() { return queueId; }
    public int getOperate() { return operate; }
    public int getState() { return state; }
    public String getMessage() { return message; }

    public static class Builder {
        private String mediaId;
        private String queueId;
        private int operate;
        private int state;
        private String message;

        public Builder mediaId(String mediaId) { this.mediaId = mediaId; return this; }
        public Builder queueId(String queueId) { this.queueId = queueId; return this; }
        public Builder operate(int operate) { this.operate = operate; return this; }
        public Builder state(int state) { this.state = state; return this; }
        public Builder message(String message) { this.message = message; return this; }

        /**
         * Builds a new object on each call, so one builder can produce several results; fields
         * never set stay null or 0, and OperateStateProto would also leave those out when written.
         */
        public MediaOperateState build() {
            return new MediaOperateState(this);
        }
    }
}
