// Exists nowhere: the content-type lambdas of the home screen's rows (LazyRowContent kind 0,
// OfferRowLambda kind 1), as LazyListScope.items(list, contentType) builds them by index: the
// default content type of every item, null.
package app.audiobook.ui

class ItemContentType(@JvmField val kind: Int, @JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
