/*
 * Wraps one captured value and a kind code as a four-argument QuadFunction, and dispatch casts its
 * arguments to the types each kind expects. Kind 0 composes a book header from a captured header
 * item. Kind 1 acts as a SQLite cursor factory that runs the captured query's binders before
 * building the cursor. Any other kind resolves a typeface for the captured paragraph state's font
 * resolver.
 */
package app.compose

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import bindings.QueryProgram

import cache.ResolveNode

import fonts.DefaultFontResolver
import fonts.FontSet
import fonts.FontStyleValue
import fonts.FontSynthesisValue
import fonts.FontWeightValue
import fonts.ImmutableResult

import functions.QuadFunction

import java.util.ArrayList

import lists.ItemScope

import paragraph.ParagraphState

import androidx.compose.runtime.Composer

import sqlite.BoundQuery

/** Four-argument callback whose behaviour is chosen by [kind]. */
class SwitchedFunction4(
    val param0: Any?,
    val kind: Int,
) : QuadFunction {
    @Suppress("UNCHECKED_CAST")
    override fun dispatch(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val book = param0 as HeaderItem
                @Suppress("UNUSED_VARIABLE")
                val section = p1 as ItemScope
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                val composer = p3 as Composer
                val flags = p4 as Int
                // The group is skipped only when shouldCompose returns false. The second argument
                // is false only when bit 7 is set and bit 0 is clear: flags 128 gives false, while
                // 0, 1 and 129 give true.
                if (composer.shouldCompose(flags and 1, (flags and 0x81) != 128)) {
                    BookViews.header(book.title, null, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            1 -> {
                val item = param0 as BoundQuery
                @Suppress("UNUSED_VARIABLE")
                val account = p1 as SQLiteDatabase?
                val key = p2 as SQLiteCursorDriver?
                val removed = p3 as String?
                val flag = p4 as SQLiteQuery
                // Lets every registered binder bind its arguments before the cursor is created
                val cursor = QueryProgram(flag)
                // Binders run in list order, each receiving the same QueryProgram, and an empty
                // list binds nothing.
                val results = item.binders as ArrayList<(Any?) -> Any?>
                val iterator = results.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    entry.invoke(cursor)
                }
                return SQLiteCursor(key, removed, flag)
            }
            else -> {
                val paragraphState = param0 as ParagraphState
                val fontSet = p1 as FontSet
                val weight = p2 as FontWeightValue
                val style = p3 as FontStyleValue
                val synthesis = p4 as FontSynthesisValue
                val resolver = paragraphState.fontResolver
                val styleValue = style.value
                val synthesisValue = synthesis.value
                val invokeResultResult = (resolver as DefaultFontResolver).resolve(fontSet, weight, styleValue, synthesisValue)
                // An immutable result is returned directly and is not recorded in the paragraph
                // state.
                if (invokeResultResult is ImmutableResult) {
                    val value = invokeResultResult.value
                    return value as Typeface
                }
                // Keeps the mutable result alive by chaining it to the previously resolved ones
                val previous = paragraphState.resolved
                // The new node becomes the head of the paragraph state's resolved chain before its
                // value is read, and the typeface returned is that node's value.
                val resolvedValue = ResolveNode(invokeResultResult, previous).also { paragraphState.resolved = it }.value
                return resolvedValue as Typeface
            }
        }
    }
}
