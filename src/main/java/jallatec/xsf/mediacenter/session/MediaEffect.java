/*
 * Holds an immutable effect id and name, copied once from the nested Builder by the private
 * constructor, so later builder calls leave a built effect unchanged.
 */
package jallatec.xsf.mediacenter.session;

/**
 * A sound effect of the media center.
 */
public class MediaEffect {
    private final int effectId;
    private final String effectName;

    private MediaEffect(Builder builder) {
        effectId = builder.effectId;
        effectName = builder.effectName;
    }

    public int getEffectId() { return effectId; }
    public String getEffectName() { return effectName; }

    public static class Builder {
        private int effectId;
        private String effectName;

        public Builder effectId(int effectId) { this.effectId = effectId; return this; }
        public Builder effectName(String effectName) { this.effectName = effectName; return this; }

        /**
         * Each call makes a new effect from the builder's current values, and fields never set
         * stay 0 and null.
         */
        public MediaEffect build() {
            return new MediaEffect(this);
        }
    }
}
