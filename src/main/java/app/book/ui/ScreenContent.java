package app.book.ui;

import app.ui.CacheEntry;

import cymeria.models.BookType;
import cymeria.models.BookMetadata;

import app.navigation.AppNavigator;

import app.reviews.ReviewsViewModel;

import bookmodels.BookId;

import e2.o_2;

import h0.d0_2;
import h0.d2_2;

import java.util.Map;

import km.e0_2;

import app.ui2.o6_2;

import q0.h1_2;

import q1.q_2;
import q1.v0_2;

import y1.c_2;
import y1.h_2;

import zm.n_2;

/**
 * Builds the book detail scaffold from the current cover state on each composition.
 */
public final class ScreenContent implements n_2 {
    public final AppNavigator cache;
    public final v0_2 state;
    public final BookId key;
    public final BookDetailsViewModel stateCache;
    public final h1_2 theme;
    public final d2_2 store;
    public final d0_2 colors;
    public final ReviewsViewModel config;

    public ScreenContent(v0_2 composeStateHolder, BookId type, BookDetailsViewModel bookDetailsViewModel, AppNavigator navigator, h1_2 theme, d2_2 store, d0_2 colors, ReviewsViewModel reviewsViewModel) {
        this.state = composeStateHolder;
        this.key = type;
        this.stateCache = bookDetailsViewModel;
        this.cache = navigator;
        this.theme = theme;
        this.store = store;
        this.colors = colors;
        this.config = reviewsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        double rating;
        q_2 composeComposer = (q_2) obj;
        int changed = (Integer) obj2;
        // Skips the body and lets the composer reuse the last output when inputs have not changed.
        if (composeComposer.Q(changed & 1, (changed & 3) != 2)) {
            v0_2 composeStateHolder = this.state;
            BookMetadata bookMetadata = ((BookCoverState) composeStateHolder.getValue()).bookMetadata;
            if (bookMetadata != null) {
                // Halves the stored average rating, e.g. 8.0 becomes 4.0; -1.0 means no metadata
                // has loaded yet.
                rating = bookMetadata.averageRating / 2;
            } else {
                rating = -1.0d;
            }
            Map<BookId, CacheEntry> map = ((BookCoverState) composeStateHolder.getValue()).booksProgressData.bookStates;
            BookId type = this.key;
            CacheEntry cacheEntry = map.get(type);
            // A book missing from the progress map shows index 0.
            int progressIndex = cacheEntry != null ? cacheEntry.index : 0;
            BookMetadata bookMetadata2 = ((BookCoverState) composeStateHolder.getValue()).bookMetadata;
            BookType type2 = bookMetadata2 != null ? bookMetadata2.type : null;
            // Falls back to REGULAR when the metadata or its type is absent.
            if (type2 == null) {
                type2 = BookType.REGULAR;
            }
            BookDetailsViewModel bookDetailsViewModel = this.stateCache;
            AppNavigator navigator = this.cache;
            // The integer keys identify these composable lambdas, so each must stay stable and
            // distinct.
            c_2 scaffoldHeader = h_2.c(1925938287, new ContentLambda(bookDetailsViewModel, navigator), composeComposer);
            c_2 scaffoldBody = h_2.c(64924474, new BookDetailContent(this.theme, composeStateHolder, type, bookDetailsViewModel, rating, type2, progressIndex, navigator, this.store, this.colors, this.config), composeComposer);
            o6_2.a(o_2.b, scaffoldHeader, null, null, null, 0, 0L, 0L, null, scaffoldBody, composeComposer, 805306416, 508);
        } else {
            composeComposer.T();
        }
        return e0_2.a;
    }
}
