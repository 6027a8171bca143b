/*
 * Immutable value holding a string list plus loading and failure flags; equals and hashCode use
 * all three fields. The flag-only constructor always gives an empty list; for example, flags 1
 * gives isLoading true and failedToLoad true.
 */
package app.account

class ParseResult(
    @JvmField val freePremiumUsersList: List<String>,
    @JvmField val isLoading: Boolean,
    @JvmField val failedToLoad: Boolean,
) {
    // Bit 1 of flags sets isLoading; bit 2 clears failedToLoad.
    constructor(flags: Int) : this(emptyList(), (flags and 1) != 0, (flags and 2) == 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParseResult) {
            return false
        }
        if (isLoading != other.isLoading) {
            return false
        }
        if (failedToLoad != other.failedToLoad) {
            return false
        }
        if (freePremiumUsersList != other.freePremiumUsersList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the two flags with multiplier 31, then adds the list hash, so objects that are
        // equal also hash alike.
        val i = (isLoading.hashCode() * 31 + failedToLoad.hashCode()) * 31
        return freePremiumUsersList.hashCode() + i
    }

    override fun toString(): String {
        return "FreePremiumUsersList(isLoading=$isLoading, failedToLoad=$failedToLoad, freePremiumUsersList=$freePremiumUsersList)"
    }
}
