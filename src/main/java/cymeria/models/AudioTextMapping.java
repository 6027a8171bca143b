/*
 * Serializable pairing of a playback position in seconds with a character index, compared by
 * value.
 */
package cymeria.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AudioTextMapping {
    public static final AudioTextMappingCompanion Companion = new AudioTextMappingCompanion();
    public final int characterIndex;
    public final double positionSeconds;

    /** The serializer, as Kotlin callers reach it: AudioTextMapping.serializer(). */
    public static KSerializer serializer() {
        return Companion.serializer();
    }

    /**
     * Parameters come position first and index second, the reverse of the field declaration order.
     */
    public AudioTextMapping(double positionSeconds, int characterIndex) {
        this.positionSeconds = positionSeconds;
        this.characterIndex = characterIndex;
    }

    /**
     * Bits of seenFields mark which values were supplied: bit 1 the position, bit 2 the index, and
     * an absent value becomes zero. For example, seenFields 2 with 3.5 and 7 gives position 0.0
     * and index 7.
     */
    public AudioTextMapping(double positionSeconds, int seenFields, int characterIndex) {
        if ((seenFields & 1) == 0) {
            this.positionSeconds = 0.0d;
        } else {
            this.positionSeconds = positionSeconds;
        }
        if ((seenFields & 2) == 0) {
            this.characterIndex = 0;
        } else {
            this.characterIndex = characterIndex;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTextMapping)) {
            return false;
        }
        AudioTextMapping audioTextMapping = (AudioTextMapping) obj;
        // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
        // which keeps equals consistent with hashCode.
        if (Double.compare(this.positionSeconds, audioTextMapping.positionSeconds) == 0 && this.characterIndex == audioTextMapping.characterIndex) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the position hash plus the index, so equal mappings hash alike.
        return Integer.hashCode(this.characterIndex) + (Double.hashCode(this.positionSeconds) * 31);
    }

    @Override
    public final String toString() {
        return "AudioTextMapping(positionSeconds=" + this.positionSeconds + ", characterIndex=" + this.characterIndex + ")";
    }
}
