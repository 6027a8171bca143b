package app.audiobook.ui;

import app.book2.BookStaticData;
import app.navigation.AppNavigator;
import app.ui.CacheEntry;

import bookcards.BookCards;

import bookmodels.BookId;

import cymeria.models.BookMetadata;
import cymeria.models.BookType;

import composition.ComposeComposer;
import composition.ComposerConstants;
import composition.ComposerHelpers;
import composition.LocalValuesMap;

import functions.Continuation2;
import functions.Function0;
import functions.SuspendFunction4;

import java.util.List;
import java.util.Map;

import layout.BoxMeasure;
import layout.Sizing;
import layout.Spacers;

import lazylist.ItemScope;

import measure.BoxPolicy;

import modifiers.Alignments;
import modifiers.ComposeModifier;
import modifiers.ComposedModifier;
import modifiers.ModifierCompanion;

import nodes.NodeFactory;
import nodes.NodeSetters;

import runtime.Unit;

import theme.TabColors;
import theme.TabTextStyle;

/**
 * Draws one horizontal list card for the book at the given index, followed by an 8-wide spacer.
 */
public final class ItemContent implements SuspendFunction4 {
    public final List items;
    public final Map unitsById;
    public final Map statusById;
    public final Map infoById;
    public final boolean enabled;
    public final Continuation2 onSelect;
    public final TabTextStyle style;
    public final TabColors formatter;
    public final String title;
    public final AppNavigator colors;

    public ItemContent(List list, Map map, Map map2, Map map3, boolean z, Continuation2 function1, TabTextStyle typography, TabColors colorScheme, String str, AppNavigator settings) {
        this.items = list;
        this.unitsById = map;
        this.statusById = map2;
        this.infoById = map3;
        this.enabled = z;
        this.onSelect = function1;
        this.style = typography;
        this.formatter = colorScheme;
        this.title = str;
        this.colors = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope scope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        ComposeComposer composer = (ComposeComposer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int flags;
        // When the caller has not settled the scope bits (mask 6), marks them as changed (4) or
        // unchanged (2).
        if ((intValue2 & 6) == 0) {
            flags = (composer.changed(scope) ? 4 : 2) | intValue2;
        } else {
            flags = intValue2;
        }
        // The same rule for the index bits (mask 0x30): 32 means changed and 16 means unchanged.
        if ((intValue2 & 0x30) == 0) {
            flags |= composer.changed(intValue) ? 32 : 16;
        }
        // Skips recomposition only when every input is known to be unchanged and the call does not
        // force work.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            BookId entityId = (BookId) this.items.get(intValue);
            composer.startReplaceGroup(-1809241557);
            CacheEntry cacheEntry = (CacheEntry) this.unitsById.get(entityId);
            // Statics are looked up by the raw id, while units are looked up by the BookId itself.
            BookStaticData bookStaticData = (BookStaticData) this.statusById.get(entityId.id());
            BookMetadata metadata;
            if (bookStaticData != null) {
                metadata = bookStaticData.processedMetadata.metadata;
            } else {
                metadata = null;
            }
            String info = "";
            String bookTitle;
            // A missing title or author becomes an empty string, so the card never receives null
            // text.
            if (metadata == null || (bookTitle = metadata.title) == null) {
                bookTitle = "";
            }
            String author;
            if (metadata == null || (author = metadata.author) == null) {
                author = "";
            }
            Long duration = metadata != null ? Long.valueOf(metadata.durationInSeconds) : null;
            int count = cacheEntry != null ? cacheEntry.count : 0;
            Integer ratingCount = metadata != null ? Integer.valueOf(metadata.numberOfRatings) : null;
            // halves the average rating and cuts it to two decimals
            double rating = (int) ((metadata != null ? metadata.averageRating : -1.0) / 2 * 100) / 100.0;
            BookType type = metadata != null ? metadata.type : null;
            String infoText = (String) this.infoById.get(entityId.id());
            ModifierCompanion companion = ModifierCompanion.companion;
            ComposeModifier rowModifier = Sizing.width(companion, 116);
            BoxPolicy boxPolicy = BoxMeasure.policy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = ComposedModifier.materialize(rowModifier, composer);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            // Creates the layout node on first composition and reuses the existing one afterwards.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerHelpers.update(boxPolicy, composer, NodeSetters.setMeasurePolicy);
            ComposerHelpers.update(localMap, composer, NodeSetters.setLocalMap);
            ComposerHelpers.updateKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
            ComposerHelpers.applyUpdate(composer, NodeSetters.applyNode);
            ComposerHelpers.update(materialized, composer, NodeSetters.setModifier);
            // Books with no type are shown as REGULAR.
            BookType bookType = type == null ? BookType.REGULAR : type;
            if (infoText != null) {
                info = infoText;
            }
            Boolean no = Boolean.FALSE;
            Boolean yes = Boolean.TRUE;
            Continuation2 onSelect = this.onSelect;
            boolean changed = composer.changed(onSelect) | composer.changed(entityId);
            Object remembered = composer.rememberedValue();
            // The click handler is rebuilt only when the callback or the book changes, so
            // recompositions reuse the same lambda.
            if (changed || remembered == ComposerConstants.empty) {
                remembered = new ActionCallback(onSelect, entityId, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            BookCards.bookCard(null, entityId, this.enabled, bookTitle, author, duration, ratingCount, rating, count, no, yes, bookType, onClick, info, this.style, this.formatter, this.title, this.colors, composer, 805306368, 54, 1);
            // Ends the layout node that startReusableNode opened. The replace group is closed
            // after the spacer.
            composer.endReplaceGroup(true);
            Spacers.spacer(Sizing.width(companion, 8), composer);
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
