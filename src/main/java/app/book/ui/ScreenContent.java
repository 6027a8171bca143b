/*
 * Composable callback that renders the book detail screen for one BookId. When the composer does
 * not skip, it reads the BookCoverState held in state to derive a rating, a progress index and a
 * BookType. It then wraps a mode-0 ContentLambda and a BookDetailContent as composable lambdas and
 * passes both to o6_2.a. The BookDetailContent carries those values along with the padding, the
 * shared-transition and animated-visibility scopes and the ReviewsViewModel.
 */
package app.book.ui;

import app.ui.CacheEntry;

import cymeria.models.BookType;
import cymeria.models.BookMetadata;

import app.navigation.AppNavigator;

import app.reviews.ReviewsViewModel;

import bookmodels.BookId;

import e2.o_2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;

import java.util.Map;

import kotlin.Unit;

import app.ui2.o6_2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.runtime.internal.ComposableLambda;
import y1.h_2;

import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final AppNavigator cache;
    public final State state;
    public final BookId key;
    public final BookDetailsViewModel stateCache;
    public final PaddingValues theme;
    public final SharedTransitionScope store;
    public final AnimatedVisibilityScope colors;
    public final ReviewsViewModel config;

    public ScreenContent(State composeStateHolder, BookId bookId, BookDetailsViewModel bookDetailsViewModel, AppNavigator navigator, PaddingValues padding, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, ReviewsViewModel reviewsViewModel) {
        this.state = composeStateHolder;
        this.key = bookId;
        this.stateCache = bookDetailsViewModel;
        this.cache = navigator;
        this.theme = padding;
        this.store = sharedTransitionScope;
        this.colors = animatedVisibilityScope;
        this.config = reviewsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        double rating;
        Composer composeComposer = (Composer) obj;
        int changed = (Integer) obj2;
        // With changed = 2 the composer may skip, and then none of the state below is read.
        if (composeComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            State composeStateHolder = this.state;
            BookMetadata bookMetadata = ((BookCoverState) composeStateHolder.getValue()).getBookMetadata();
            // The average rating is halved, so 8 becomes 4.0; a missing BookMetadata gives -1.0
            // instead.
            if (bookMetadata != null) {
                rating = bookMetadata.getAverageRating() / 2;
            } else {
                rating = -1.0d;
            }
            Map<BookId, CacheEntry> map = ((BookCoverState) composeStateHolder.getValue()).getBooksProgressData().getBookStates();
            BookId bookId = this.key;
            CacheEntry cacheEntry = map.get(bookId);
            // A book with no entry in the progress map gets index 0; otherwise the entry's index
            // field is used.
            int progressIndex = cacheEntry != null ? cacheEntry.index : 0;
            BookMetadata bookMetadata2 = ((BookCoverState) composeStateHolder.getValue()).getBookMetadata();
            BookType bookType = bookMetadata2 != null ? bookMetadata2.getType() : null;
            // Both a missing BookMetadata and metadata whose type is null fall back to
            // BookType.REGULAR.
            if (bookType == null) {
                bookType = BookType.REGULAR;
            }
            BookDetailsViewModel bookDetailsViewModel = this.stateCache;
            AppNavigator navigator = this.cache;
            // ContentLambda's two-argument constructor selects its mode 0, which renders
            // BookDetailScaffold only when its own skip check passes.
            ComposableLambda scaffoldHeader = h_2.c(1925938287, new ContentLambda(bookDetailsViewModel, navigator), composeComposer);
            ComposableLambda scaffoldBody = h_2.c(64924474, new BookDetailContent(this.theme, composeStateHolder, bookId, bookDetailsViewModel, rating, bookType, progressIndex, navigator, this.store, this.colors, this.config), composeComposer);
            // scaffoldHeader goes in the second slot and scaffoldBody in the tenth, with the slots
            // between them given null or zero values.
            o6_2.a(o_2.b, scaffoldHeader, null, null, null, 0, 0L, 0L, null, scaffoldBody, composeComposer, 805306416, 508);
        } else {
            composeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
