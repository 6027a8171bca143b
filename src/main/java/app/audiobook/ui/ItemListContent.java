/*
 * Lazy-list item body for one row of a session-backed book list. For each row it reads the current
 * ModelRequest from the shared state, pulls the book's cache entry and static metadata, replaces
 * missing values with defaults, and calls BookScreens.showDataSection with an ActionGuard as the
 * click handler. The guard is remembered and rebuilt when the book type, the action, the book id
 * or the state holder changes. Because the guard reads the state itself when clicked, it sees the
 * value current at click time, not at composition time.
 */
package app.audiobook.ui;

import android.support.v4.media.session.b_2;

import app.book2.BookStaticData;
import app.fetch.ReaderViewModel;
import app.navigation.AppNavigator;
import app.ui.CacheEntry;
import app.ui.ModelRequest;
import app.ui.SessionViewModel3;

import bookmodels.BookId;

import cymeria.models.BookMetadata;
import cymeria.models.BookType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

public final class ItemListContent implements Function4 {
    public final List items;
    /**
     * Holds the ModelRequest; each getValue below reads the state's value at that moment.
     */
    public final MutableState state;
    public final SessionViewModel3 data;
    public final Map statuses;
    public final Function1 onAction;
    public final AppNavigator colors;
    /**
     * Handed to ActionGuard, which sets it to true when an action for a non-regular book is
     * blocked.
     */
    public final MutableState visibility;

    public ItemListContent(List list, MutableState composeStateHolder, SessionViewModel3 viewModel3, Map map, Function1 function1, AppNavigator navigator, MutableState composeStateHolder2) {
        this.items = list;
        this.state = composeStateHolder;
        this.data = viewModel3;
        this.statuses = map;
        this.onAction = function1;
        this.colors = navigator;
        this.visibility = composeStateHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composeComposer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int flags;
        // Same change-flag scheme as ItemContent: 4 or 2 for the scope, 32 or 16 for the index.
        if ((intValue2 & 6) == 0) {
            flags = (composeComposer.changed(scope) ? 4 : 2) | intValue2;
        } else {
            flags = intValue2;
        }
        if ((intValue2 & 0x30) == 0) {
            flags |= composeComposer.changed(intValue) ? 32 : 16;
        }
        if (composeComposer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            BookId bookId = (BookId) this.items.get(intValue);
            composeComposer.startReplaceGroup(579641145);
            MutableState progressStr = this.state;
            // Book states are keyed by BookId. A missing entry gives 0 percent, 0 duration, and an
            // empty title and author.
            CacheEntry cacheEntry = (CacheEntry) ((ModelRequest) progressStr.getValue()).cache.getBookStates().get(bookId);
            int count = cacheEntry != null ? cacheEntry.percentage : 0;
            long timestamp;
            if (cacheEntry != null) {
                timestamp = cacheEntry.getBookDuration();
            } else {
                timestamp = 0L;
            }
            String str3 = "";
            String title;
            if (cacheEntry == null || (title = cacheEntry.getBookTitle()) == null) {
                title = "";
            }
            String description;
            if (cacheEntry == null || (description = cacheEntry.getBookAuthor()) == null) {
                description = "";
            }
            // Static data is keyed by the id's string form, unlike the book states.
            BookStaticData bookStaticData = (BookStaticData) ((ModelRequest) progressStr.getValue()).bookStatics.get(String.valueOf(bookId.getId()));
            BookMetadata metadata;
            if (bookStaticData != null) {
                metadata = bookStaticData.getProcessedMetadata().getMetadata();
            } else {
                metadata = null;
            }
            BookType bookType;
            if (metadata == null || (bookType = metadata.getType()) == null) {
                bookType = BookType.REGULAR;
            }
            final ReaderViewModel viewModel = this.data.container;
            // Computed once per composition for display; ActionGuard repeats the check when
            // clicked.
            final boolean active = b_2.O(((ModelRequest) progressStr.getValue()).sessionState.active);
            String status = (String) this.statuses.get(String.valueOf(bookId.getId()));
            if (status != null) {
                str3 = status;
            }
            // The ordinal is compared as an int, so a change of type rebuilds the guard; the
            // non-short-circuit | runs every changed call.
            boolean changed = composeComposer.changed(bookType.ordinal()) | composeComposer.changed(this.onAction) | composeComposer.changed(bookId) | composeComposer.changed(progressStr);
            Object nextSlot = composeComposer.rememberedValue();
            Object onClick;
            BookType rememberedType;
            // Both branches leave rememberedType equal to bookType.
            if (!changed && nextSlot != Composer.Companion.getEmpty()) {
                onClick = nextSlot;
                rememberedType = bookType;
            } else {
                onClick = new ActionGuard(rememberedType = bookType, this.onAction, bookId, progressStr, this.visibility);
                composeComposer.updateRememberedValue(onClick);
            }
            BookScreens.showDataSection(viewModel, title, description, count, active, timestamp, bookId, (Function0) onClick, rememberedType, str3, this.colors, composeComposer, 0);
            composeComposer.endReplaceGroup();
        } else {
            composeComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
