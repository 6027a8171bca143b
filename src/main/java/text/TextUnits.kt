// A text size in sp, packed as the text-style joins take it (ea.g_2), as continue listening's card
// (app/audiobook/ui/BookCoverCard) sizes its title.
package text

object TextUnits {
    /**
     * Passes the Int straight to ea.g_2.J and returns its Long unchanged.
     */
    @JvmStatic fun sp(value: Int): Long = ea.g_2.J(value)
}
