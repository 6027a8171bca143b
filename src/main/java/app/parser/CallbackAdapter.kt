/*
 * Forwards each selection change to the page's look-up callback as a String.
 */
package app.parser

/**
 * A page's selection change (kind 4; exists nowhere, written from DictionaryScreens.DictionaryContent):
 * hands the selected text to the page's look-up callback.
 */
class CallbackAdapter(private val kind: Int, private val callback: Function1<String, Unit>) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        // A value that is not a String throws, and so does null, because the cast target is
        // non-null.
        callback(text as String)
    }
}
