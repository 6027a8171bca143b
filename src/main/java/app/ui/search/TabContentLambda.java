/*
 * Composable content lambda with two behaviours picked by $r8$classId: the first constructor sets
 * it to 0 and the second to 1. Case 0 renders a BookContainer for one search result, reading the
 * premium flag and cover mapping from a search State and the book type from optional metadata. Any
 * other value forwards the stored view model, result, long-click callback, source, transition
 * scopes and navigator to BookSearchComposables.bookSearchResultItem. The two cases share fields,
 * so one field holds different types depending on which constructor ran.
 */
package app.ui.search;

import app.audiobook.ui2.AudiobookComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.navigation.AppNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui.compose.locals.ComposeLocalProvider;
*/
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import kotlin.Unit;

import bookmodels.BookId;

import cymeria.models.BookMetadata;
import cymeria.models.BookType;

import search.BookSearchResult;
import search.SearchState;
import search.SearchViewModel;

public final class TabContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BookSearchResult $book;
    /**
     * Holds a State in case 0 and a SearchViewModel in case 1; $onItemLongClick likewise holds
     * BookMetadata or a Function0.
     */
    public final /* synthetic */ Object $fromPage;
    public final /* synthetic */ AppNavigator $modifier;
    public final /* synthetic */ Object $onItemLongClick;
    public final /* synthetic */ SharedTransitionScope $onItemSelected;
    public final /* synthetic */ AnimatedVisibilityScope $secondaryButtonColor;
    public final /* synthetic */ String $textColor;

    public TabContentLambda(BookSearchResult book, State searchState, BookMetadata metadata, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, String sharedElementKey, AppNavigator navigator) {
        this.$r8$classId = 0;
        this.$book = book;
        this.$fromPage = searchState;
        this.$onItemLongClick = metadata;
        this.$onItemSelected = sharedTransitionScope;
        this.$secondaryButtonColor = animatedVisibilityScope;
        this.$textColor = sharedElementKey;
        this.$modifier = navigator;
    }

    public TabContentLambda(SearchViewModel viewModel, BookSearchResult book, Function0 onItemLongClick, String source, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, AppNavigator navigator, int changed) {
        this.$r8$classId = 1;
        this.$fromPage = viewModel;
        this.$book = book;
        this.$onItemLongClick = onItemLongClick;
        this.$textColor = source;
        this.$onItemSelected = sharedTransitionScope;
        this.$secondaryButtonColor = animatedVisibilityScope;
        this.$modifier = navigator;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                State comp = (State) this.$fromPage;
                BookMetadata metadata = (BookMetadata) this.$onItemLongClick;
                Composer $composer = (Composer) composerObject;
                int $changed = ((Integer) changedObject).intValue();
                // The low two bits of $changed decide the first argument: with 2 it is false,
                // letting the composer skip, and with 0, 1 or 3 it is true.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    Modifier composeLocal = Modifier.Companion;
                    BookSearchResult bookSearchResult = this.$book;
                    BookId bookId = bookSearchResult.getBookId();
                    // Reading the State's value during composition makes this content recompose
                    // when the search state changes.
                    boolean isPremiumUser = ((SearchState) comp.getValue()).isPremiumUser();
                    // Missing metadata and a null type both fall back to BookType.REGULAR.
                    BookType bookType = metadata != null ? metadata.getType() : null;
                    if (bookType == null) {
                        bookType = BookType.REGULAR;
                    }
                    // The cover URL is looked up by the book's id in the state's mapping and cast
                    // to String.
                    AudiobookComposablesKt.BookContainer(composeLocal, bookId, isPremiumUser, false, null, null, 0.0f, bookType, (String) ((SearchState) comp.getValue()).getBookLibrivoxCoverUrlMapping().get(bookSearchResult.getBookId().getId()), this.$onItemSelected, this.$secondaryButtonColor, this.$textColor, this.$modifier, $composer, 27654, 0, 96);
                } else {
                    // Skipping keeps this group's previous output.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SearchViewModel viewModel = (SearchViewModel) this.$fromPage;
                Function0 onLongClick = (Function0) this.$onItemLongClick;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The nested call's changed flags come from a fixed constant rather than from
                // changedObject.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24583);
                BookSearchComposables.INSTANCE.bookSearchResultItem(viewModel, this.$book, onLongClick, this.$textColor, this.$onItemSelected, this.$secondaryButtonColor, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
