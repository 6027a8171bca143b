package app.book2

/** The description and reviews of a book under the name BookStaticData gives them. */
typealias DescriptionAndReviews = BookDescriptionAndReviews
