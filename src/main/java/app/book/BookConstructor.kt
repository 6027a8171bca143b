/*
 * Book's constructor as a function value, with parameters in field order.
 */
package app.book

public val BookConstructor: (
  id: Long,
  title: String,
  author: String,
  totalDurationSeconds: Long,
  language: String,
  maxAuthorDod: Long?,
) -> Book = ::Book
