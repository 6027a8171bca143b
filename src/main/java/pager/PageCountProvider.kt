/*
 * Gives the pager its page count on each call by reading the current size of the pagination's page
 * ranges.
 */
package pager

import app.reader.PaginationResult

/** The reader pager's page count (kind 1): the number of pages of the section's pagination. */
class PageCountProvider(private val result: PaginationResult, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = result.pageRanges.size
}
