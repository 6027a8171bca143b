// The reviews screen's list (DispatchingLambda kind 15) reads the book's reviews as the state's items.
package app.ui2

import app.reviews.ReviewsState

/**
 * A plain getter with no copy, so items always shows the state's current reviews list.
 */
val ReviewsState.items get() = reviews
