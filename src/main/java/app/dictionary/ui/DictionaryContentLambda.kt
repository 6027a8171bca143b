/*
 * A two-argument function that ignores both its arguments and its kind, and returns Unit.
 */
package app.dictionary.ui

/** Kind 19: held by app/components/PlayerSettingsKt's sheetLambda, which nothing composes. */
class DictionaryContentLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
