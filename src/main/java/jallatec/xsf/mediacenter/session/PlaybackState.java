/*
 * Immutable play state of the current source: play state, loop and radio modes, the ids of the
 * current queue and item, and an error code with its message. Values are set on the nested Builder
 * and copied once by the private constructor. Mediabean.PlaybackStateProto holds the same seven
 * values, with errorMessage named errorMsg there.
 */
package jallatec.xsf.mediacenter.session;

/**
 * The play state of the current source: state 0 paused, 1 playing.
 */
public class PlaybackState {
    /**
     * Defaults to 0 when the builder never sets it, which reads as paused under the rule above, so
     * an unset state cannot be told from an explicit pause.
     */
    private final int state;
    private final int loopMode;
    private final int radioMode;
    private final String queueId;
    private final String itemId;
    /**
     * 0 is both the builder default and the value PlaybackStateProto leaves unwritten, so a code
     * of 0 reads back the same as a code never set.
     */
    private final int errorCode;
    private final String errorMessage;

    private PlaybackState(Builder builder) {
        state = builder.state;
        loopMode = builder.loopMode;
        radioMode = builder.radioMode;
        queueId = builder.queueId;
        itemId = builder.itemId;
        errorCode = builder.errorCode;
        errorMessage = builder.errorMessage;
    }

    public int getState() { return state; }
    public int getLoopMode() { return loopMode; }
    public int getRadioMode() { return radioMode; }
    public String getQueueId() { return queueId; }
    public String getItemId() { return itemId; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }

    public static class Builder {
        private int state;
        private int loopMode;
        private int radioMode;
        private String queueId;
        private String itemId;
        private int errorCode;
        private String errorMessage;

        public Builder state(int state) { this.state = state; return this; }
        public Builder loopMode(int loopMode) { this.loopMode = loopMode; return this; }
        public Builder radioMode(int radioMode) { this.radioMode = radioMode; return this; }
        public Builder queueId(String queueId) { this.queueId = queueId; return this; }
        public Builder itemId(String itemId) { this.itemId = itemId; return this; }
        public Builder errorCode(int errorCode) { this.errorCode = errorCode; return this; }
        public Builder errorMessage(String errorMessage) { this.errorMessage = errorMessage; return this; }

        public PlaybackState build() {
            return new PlaybackState(this);
        }
    }
}
