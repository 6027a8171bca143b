/*
 * Immutable triple of playback speed, media item index and position in milliseconds. equals and
 * hashCode cover all three fields. toString labels them as starting values.
 */
package app.coroutine;


public final class PlayerSettings {
    public final float playbackSpeed;
    public final int mediaItemIndex;
    public final long positionMillis;

    /**
     * The argument order is speed, index, position, which differs from the field order.
     */
    public PlayerSettings(float f, int i, long j) {
        this.mediaItemIndex = i;
        this.positionMillis = j;
        this.playbackSpeed = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerSettings)) {
            return false;
        }
        PlayerSettings playerSettings = (PlayerSettings) obj;
        // Float.compare treats NaN as equal to NaN, and 0.0f as unequal to -0.0f.
        if (this.mediaItemIndex != playerSettings.mediaItemIndex || this.positionMillis != playerSettings.positionMillis || Float.compare(this.playbackSpeed, playerSettings.playbackSpeed) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, index 2, position 1000 and speed 1.0f give (2*31+1000)*31 = 32922, plus
        // 1065353216, for 1065386138.
        return Float.hashCode(this.playbackSpeed) + (Integer.hashCode(this.mediaItemIndex) * 31 + Long.hashCode(this.positionMillis)) * 31;
    }

    public final String toString() {
        return "PlayerSettings(startingMediaItemIndex=" + this.mediaItemIndex + ", startingPositionInMilliseconds=" + this.positionMillis + ", startingPlaybackSpeed=" + this.playbackSpeed + ")";
    }
}
