package app.text

/**
 * The book's static data as the flows read it (app/flow/StateCollector keeps the entries whose
 * fullText is present): the app's BookStaticData under the name those files import.
 */
typealias TextEntry = app.book2.BookStaticData
