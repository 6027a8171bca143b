/*
 * Adapts the dictionary sheet's pieces to Compose. r turns a composable lambda into LazyListScope
 * items, each given its own index, and ListItemGetter composes one numbered sense for the row
 * index it is called with.
 */
package app.dictionary.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

// The dictionary sheet's names (ContentLambda, SectionListContent) for its pieces: the "show more"
// row is ContentLambda kind 0 (its parameters are MoreSensesItem's), its click FlagSetterAction
// kind 1 (the section's expanded flag flipped); the rest exist nowhere and are written from their
// callers.

typealias MoreSensesItem = ContentLambda
typealias FlagSetterLambda = FlagSetterAction

/** LazyListScope.items(count, key, contentType, itemContent), the content a composable lambda. */
fun LazyListScope.r(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }

/**
 * A section's row (SectionListContent): the sense at its index, numbered. [senses] are the rows'
 * senses, [items] the list the rows count.
 */
class ListItemGetter(val items: List<String>, val senses: List<String>, val isUnlocked: Boolean) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // Rows are numbered from 1: index 0 shows "1. " followed by senses[0]. senses needs an
        // entry for every row index the list asks for.
        val row: @Composable () -> Unit = { Text("${index as Int + 1}. ${senses[index]}") }
        (row as (Composer, Int) -> Unit)(composer as Composer, 0)
        // The row lambda is called as a (Composer, Int) function with the caller's composer, so
        // the Text joins the caller's composition.
        return Unit
    }
}
