/*
 * Two-argument callback that takes a composer and an Integer and re-renders the book header with
 * fourteen values captured at construction. These are a mutable state, the book id, title and
 * subtitle strings, the view model, two counts, a rating, a duration, a summary, the navigator,
 * tab text style and colors, and a label.
 */
package app.actions;

import bookmodels.BookId;

import app.book.ui.BookDetailsViewModel;

import catalog.BookSummary;

import tabs.TabColors;
import tabs.TabTextStyle;

import core.Unit;

import app.navigation.AppNavigator;

import runtime.Composer;
import runtime.ComposerHelpers;
import runtime.MutableState;

import functions.Function2;

public final class ParamCallback implements Function2 {
    public final MutableState state;
    public final BookId book;
    public final String title;
    public final String subtitle;
    public final BookDetailsViewModel owner;
    public final int primaryCount;
    public final double rating;
    public final long duration;
    public final BookSummary summary;
    public final int secondaryCount;
    public final AppNavigator controller;
    public final TabTextStyle textStyle;
    public final TabColors colors;
    public final String label;

    /**
     * Each of the first fourteen arguments is stored in the field at the same position.
     */
    public ParamCallback(MutableState mutableState, BookId bookId, String str, String str2, BookDetailsViewModel bookDetailsViewModel, int i, double d, long j2, BookSummary bookSummary, int i2, AppNavigator appNavigator, TabTextStyle tabTextStyle, TabColors tabColors, String str3, int i3) {
        this.state = mutableState;
        this.book = bookId;
        this.title = str;
        this.subtitle = str2;
        this.owner = bookDetailsViewModel;
        this.primaryCount = i;
        this.rating = d;
        this.duration = j2;
        this.summary = bookSummary;
        this.secondaryCount = i2;
        this.controller = appNavigator;
        this.textStyle = tabTextStyle;
        this.colors = tabColors;
        this.label = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the cast of the second argument to Integer is performed, and its value does not
        // affect the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is always updateChangedFlags(1), a constant, so no caller-supplied
        // flags reach BookHeader.
        BookDetailScreenKt.BookHeader(this.state, this.book, this.title, this.subtitle, this.owner, this.primaryCount, this.rating, this.duration, this.summary, this.secondaryCount, this.controller, this.textStyle, this.colors, this.label, composer, ComposerHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
