/*
 * Lazy-list item body for one book card. For the index it receives, it looks up the BookId, then
 * reads a cache entry, static metadata and info text from three maps. It replaces each missing
 * value with a default and emits one AudiobookItem inside a layout node it creates, followed by
 * b_2.h applied to a modifier built with 8. The click handler is an ActionCallback remembered
 * against the callback and the book id, so it is rebuilt only when either one changes.
 */
package app.audiobook.ui;

import app.book2.BookStaticData;
import app.navigation.AppNavigator;
import app.ui.CacheEntry;

import app.audiobook.ui2.AudiobookComposablesKt;

import bookmodels.BookId;

import cymeria.models.BookMetadata;
import cymeria.models.BookType;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

import q0.b_2;
import q0.m_2;
import q0.t1_2;
import q1.r_2;



import e2.a_2;
import e2.c_2;

import e3.f_2;

import kotlin.Unit;


public final class ItemContent implements Function4 {
    public final List items;
    /**
     * Keyed by the BookId itself; the entry's index becomes the card's count.
     */
    public final Map unitsById;
    /**
     * Keyed by the id's string form, unlike unitsById; it supplies the static metadata.
     */
    public final Map statusById;
    /**
     * Also keyed by the id's string form; it supplies the info text.
     */
    public final Map infoById;
    public final boolean enabled;
    public final Function1 onSelect;
    public final SharedTransitionScope style;
    public final AnimatedVisibilityScope formatter;
    public final String title;
    public final AppNavigator colors;

    public ItemContent(List list, Map map, Map map2, Map map3, boolean z, Function1 function1, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, String str, AppNavigator navigator) {
        this.items = list;
        this.unitsById = map;
        this.statusById = map2;
        this.infoById = map3;
        this.enabled = z;
        this.onSelect = function1;
        this.style = sharedTransitionScope;
        this.formatter = animatedVisibilityScope;
        this.title = str;
        this.colors = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int flags;
        // Bits 1-2 describe the scope. If the caller left them at 0, they are computed here: 4 if
        // the scope changed, 2 if it is the same.
        if ((intValue2 & 6) == 0) {
            flags = (composer.changed(scope) ? 4 : 2) | intValue2;
        } else {
            flags = intValue2;
        }
        // Bits 4-5 do the same for the index: 32 if it changed, 16 if it is the same.
        if ((intValue2 & 0x30) == 0) {
            flags |= composer.changed(intValue) ? 32 : 16;
        }
        // 0x93 keeps bits 0, 1, 4 and 7. For example, scope same (2) plus index same (16) plus
        // caller bit 128 gives 146, so the first argument is false and the composer may skip this
        // item.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // The index comes from the lazy list, so it must be within items' bounds; get throws
            // otherwise.
            BookId entityId = (BookId) this.items.get(intValue);
            composer.startReplaceGroup(-1809241557);
            CacheEntry cacheEntry = (CacheEntry) this.unitsById.get(entityId);
            // Missing static data leaves metadata null. Every field below then falls back to an
            // empty string, a null number, -1.0 for the rating or REGULAR for the type.
            BookStaticData bookStaticData = (BookStaticData) this.statusById.get(String.valueOf(entityId.getId()));
            BookMetadata metadata;
            if (bookStaticData != null) {
                metadata = bookStaticData.getProcessedMetadata().getMetadata();
            } else {
                metadata = null;
            }
            String info = "";
            String bookTitle;
            if (metadata == null || (bookTitle = metadata.getTitle()) == null) {
                bookTitle = "";
            }
            String author;
            if (metadata == null || (author = metadata.getAuthor()) == null) {
                author = "";
            }
            Long duration = metadata != null ? Long.valueOf(metadata.getDurationInSeconds()) : null;
            int count = cacheEntry != null ? cacheEntry.index : 0;
            // Worked rating for the next lines: an average of 9.37 gives 4.685, times 100 is
            // 468.5, the int cast gives 468, and the result is 4.68. With no metadata, -1.0 gives
            // -0.5.
            Integer ratingCount = metadata != null ? Integer.valueOf(metadata.getNumberOfRatings()) : null;
            // halves the average rating and cuts it to two decimals
            double rating = (int) ((metadata != null ? metadata.getAverageRating() : -1.0) / 2 * 100) / 100.0;
            BookType type = metadata != null ? metadata.getType() : null;
            String infoText = (String) this.infoById.get(String.valueOf(entityId.getId()));
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = t1_2.m(companion, 116);
            MeasurePolicy boxPolicy = m_2.d(c_2.a, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a_2.c(rowModifier, composer);
            kotlin.jvm.functions.Function0 factory = f_2.b;
            // createNode runs only while inserting, and useNode reuses the existing node on
            // recomposition. The endNode after AudiobookItem closes this node, so the item is
            // emitted inside it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            r_2.D(boxPolicy, composer, f_2.f);
            r_2.D(localMap, composer, f_2.e);
            r_2.v(composer, keyHash, f_2.g);
            r_2.z(composer, f_2.h);
            r_2.D(materialized, composer, f_2.d);
            // A book with no known type is shown as REGULAR.
            BookType bookType = type == null ? BookType.REGULAR : type;
            if (infoText != null) {
                info = infoText;
            }
            Boolean no = Boolean.FALSE;
            Boolean yes = Boolean.TRUE;
            Function1 onSelect = this.onSelect;
            // The non-short-circuit | makes both changed calls run every time, so the composer
            // checks both values on every pass.
            boolean changed = composer.changed(onSelect) | composer.changed(entityId);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionCallback(onSelect, entityId, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            AudiobookComposablesKt.AudiobookItem(null, entityId, this.enabled, bookTitle, author, duration, ratingCount, rating, count, no, yes, bookType, onClick, info, this.style, this.formatter, this.title, this.colors, composer, 805306368, 54, 1);
            composer.endNode();
            b_2.h(t1_2.m(companion, 8), composer);
            // Closes the replace group opened with key -1809241557; both calls must stay on the
            // same path.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
