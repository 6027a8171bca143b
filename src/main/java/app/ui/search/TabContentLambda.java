package app.ui.search;

import app.audiobook.ui2.AudiobookComposablesKt;
import app.functions.Function0;
import app.functions.Function2;
import app.navigation.AppNavigator;
import app.ui.compose.ComposeComposer;
import app.ui.compose.ComposeStateHolder;
import app.ui.compose.ComposerHelpers;
import app.ui.compose.locals.ComposeLocal;
import app.ui.compose.locals.ComposeLocalProvider;
import app.ui.theme.TabColors;
import app.ui.theme.TabTextStyle;
import app.units.Unit;

import bookmodels.BookId;

import cymeria.models.BookMetadata;
import cymeria.models.BookType;

import search.BookSearchResult;
import search.SearchState;
import search.SearchViewModel;

/**
 * One class serving two composable lambdas; $r8$classId picks which body invoke runs, and each
 * constructor sets it and the fields that body uses.
 */
public final class TabContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BookSearchResult $book;
    public final /* synthetic */ Object $fromPage;
    public final /* synthetic */ AppNavigator $modifier;
    public final /* synthetic */ Object $onItemLongClick;
    public final /* synthetic */ TabTextStyle $onItemSelected;
    public final /* synthetic */ TabColors $secondaryButtonColor;
    public final /* synthetic */ String $textColor;

    /**
     * Variant 0: shows a book container using live search state from fromPage and the optional
     * metadata.
     */
    public TabContentLambda(BookSearchResult book, ComposeStateHolder fromPage, BookMetadata onItemLongClick, TabTextStyle onItemSelected, TabColors secondaryButtonColor, String textColor, AppNavigator modifier) {
        this.$r8$classId = 0;
        this.$book = book;
        this.$fromPage = fromPage;
        this.$onItemLongClick = onItemLongClick;
        this.$onItemSelected = onItemSelected;
        this.$secondaryButtonColor = secondaryButtonColor;
        this.$textColor = textColor;
        this.$modifier = modifier;
    }

    /**
     * Variant 1: renders a search result item through the view model; the changed argument is not
     * stored.
     */
    public TabContentLambda(SearchViewModel fromPage, BookSearchResult book, Function0 onItemLongClick, String textColor, TabTextStyle onItemSelected, TabColors secondaryButtonColor, AppNavigator modifier, int changed) {
        this.$r8$classId = 1;
        this.$fromPage = fromPage;
        this.$book = book;
        this.$onItemLongClick = onItemLongClick;
        this.$textColor = textColor;
        this.$onItemSelected = onItemSelected;
        this.$secondaryButtonColor = secondaryButtonColor;
        this.$modifier = modifier;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                ComposeStateHolder comp = (ComposeStateHolder) this.$fromPage;
                BookMetadata metadata = (BookMetadata) this.$onItemLongClick;
                ComposeComposer $composer = (ComposeComposer) composerObject;
                int $changed = ((Integer) changedObject).intValue();
                // The low bit and the two-bit mask of $changed tell whether anything changed; when
                // both show nothing to do and skipping is allowed, the group is skipped instead of
                // recomposed.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ComposeLocal composeLocal = ComposeLocalProvider.current;
                    BookSearchResult bookSearchResult = this.$book;
                    BookId bookId = bookSearchResult.bookId;
                    // Reads the state holder at composition time so premium status and cover URLs
                    // follow the latest SearchState.
                    boolean isPremiumUser = ((SearchState) comp.getValue()).isPremiumUser;
                    BookType bookType = metadata != null ? metadata.type : null;
                    // Missing metadata or a missing type falls back to REGULAR so the container
                    // always gets a type.
                    if (bookType == null) {
                        bookType = BookType.REGULAR;
                    }
                    // The cover URL lookup may return null when no mapping exists for this book
                    // id.
                    AudiobookComposablesKt.BookContainer(composeLocal, bookId, isPremiumUser, false, null, null, 0.0f, bookType, (String) ((SearchState) comp.getValue()).bookLibrivoxCoverUrlMapping.get(bookSearchResult.bookId.getId()), this.$onItemSelected, this.$secondaryButtonColor, this.$textColor, this.$modifier, $composer, 27654, 0, 96);
                } else {
                    $composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                SearchViewModel viewModel = (SearchViewModel) this.$fromPage;
                Function0 onLongClick = (Function0) this.$onItemLongClick;
                ComposeComposer composer = (ComposeComposer) composerObject;
                ((Integer) changedObject).getClass();
                // Fixed changed flags are passed down regardless of the caller's flags.
                int updateChangedFlags = ComposerHelpers.updateChangedFlags(24583);
                BookSearchComposables.bookSearchResultItem(viewModel, this.$book, onLongClick, this.$textColor, this.$onItemSelected, this.$secondaryButtonColor, this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
