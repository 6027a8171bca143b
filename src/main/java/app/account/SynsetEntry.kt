/*
 * Holds a gloss and a member list, with data-class-style equality, hashing and text form.
 */
package app.account

class SynsetEntry(
    val gloss: String,
    val members: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SynsetEntry) return false
        // Member lists compare element by element, so the same members in another order are not
        // equal.
        return gloss == other.gloss && members == other.members
    }

    override fun hashCode(): Int {
        return 31 * gloss.hashCode() + members.hashCode()
    }

    override fun toString(): String {
        return "SynsetEntry(gloss=$gloss, members=$members)"
    }
}
