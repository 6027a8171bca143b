// The content-type lambdas of the home screen's rows (LazyRowContent kind 0, OfferRowLambda kind 1)
// under the name that they call them by: the first commit's ListItemGetter (the same kind and list;
// each reads the item at the index and gives null, the default content type).
package app.audiobook.ui

/**
 * Every home row's content type comes from ListItemGetter, so changing it changes them all at
 * once.
 */
typealias ItemContentType = ListItemGetter
