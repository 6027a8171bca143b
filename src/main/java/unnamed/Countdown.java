/*
 * Chapter time that holds the seconds still to play; two instances are equal exactly when their
 * secondsLeft values match.
 */
package unnamed;

import strings.StringConcat;

public final class Countdown implements ChapterTime {
	public final long secondsLeft;

	public Countdown(final long secondsLeft) {
		this.secondsLeft = secondsLeft;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if ((other instanceof Countdown)) {
				if (secondsLeft == ((Countdown) other).secondsLeft) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Equal secondsLeft values give equal hashes, as equals requires; the factor 31 does not
		// change that.
		return Long.hashCode(secondsLeft) * 31;
	}

	@Override
	public final String toString() {
		return StringConcat.wrap("Countdown(secondsLeft=", ", totalSeconds=null)", secondsLeft);
	}
}
