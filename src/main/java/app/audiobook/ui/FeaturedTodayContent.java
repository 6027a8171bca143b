package app.audiobook.ui;

import android.support.v4.media.session.MediaSessionHelper;

import arrays.ArrayUtils;

import app.ui.ModelRequest;

import cymeria.models.BookType;

import app.audiobook.ui2.AudiobookComposablesKt;

import app.premium.ui.Clickable;

import app.events.util.AppEventUtils;

import fonts.FontFamilies;

import functions.Function0;
import functions.Function2;

import geometry.TextGeometry;

import gradients.Gradients;

import app.graphics.ColorAlpha;
import graphics.Shadow;

import ids.LibrivoxBookId;

import lambdas.ComposableLambdas;

import lang.Unit;

import layout.Arrangements;
import layout.BoxLayout;
import layout.BoxScope;
import layout.ComposeLocalProvider;
import layout.LayoutCompose;
import layout.MeasurePolicies;
import layout.MeasurePolicy;
import layout.RowLayout;
import layout.RowScope;
import layout.SizeModifiers;

import material.AppSpacing;
import app.ui2.AppTypography;
import app.ui2.AppTypographyProvider;
import material.Buttons;
import app.ui2.Text;

import measure.ReaderStateFlow;

import app.navigation.AppNavigator;

import node.ComposeNode;
import node.ComposeNodeSetters;
import node.EventBinding;
import node.EventHandler;
import node.NodeFactory;

import runtime.ComposeComposer;
import runtime.ComposeStateHolder;
import runtime.ComposerConstants;
import runtime.ComposerEmptyMarker;
import runtime.ComposerHelpers;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;

import tabs.TabColors;

import text.ContentColor;

import ui.Alignment;
import ui.AlignmentCompanion;
import ui.ComposeModifier;
import ui.ComposedModifier;
import ui.HorizontalAlignment;
import ui.ModifierCompanion;

import unnamed.ProviderLambda;

/**
 * Composable body for the "Featured Today" card. It draws the cover, then a gradient scrim over
 * it, then a bottom-aligned column holding a label, the title and two buttons. It is invoked with
 * a composer and a changed-flags int.
 */
public final class FeaturedTodayContent implements Function2 {
    public final String bookId;
    public final ModelRequest book;
    public final String author;
    public final String narrator;
    public final BookType coverImage;
    public final TabColors colors;
    public final AppNavigator onClick;
    public final boolean showArtwork;
    public final ComposeStateHolder state;

    public FeaturedTodayContent(String bookId, ModelRequest book, String author, String narrator, BookType coverImage, TabColors colors, AppNavigator onClick, boolean showArtwork, ComposeStateHolder state) {
        this.bookId = bookId;
        this.book = book;
        this.author = author;
        this.narrator = narrator;
        this.coverImage = coverImage;
        this.colors = colors;
        this.onClick = onClick;
        this.showArtwork = showArtwork;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ComposeComposer composer = (ComposeComposer) o1;
        int changedFlags = (Integer) o2;
        // Low bit 1 forces the body to run. The pair (flags & 3) == 2 means no inputs changed, so
        // the composer may skip. When it skips, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Alignment topStart = AlignmentCompanion.topStart;
            // The outer box stacks its children from the top start. Later children therefore paint
            // over earlier ones, which is why the scrim is emitted after the cover.
            ReaderStateFlow boxMeasure = BoxLayout.boxMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            ComposeModifier modifier = ComposedModifier.materialize(modifierCompanion, composer);
            ComposeNode.Instance.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.Constructor;
            // Each startNode is paired with one endGroup(true) further down. The outer box, the
            // scrim box, the column and the button row each open one. A missing or extra end call
            // corrupts the slot table.
            composer.startNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node at this slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            EventBinding setMeasurePolicy = ComposeNodeSetters.SetMeasurePolicy;
            ComposerHelpers.set(boxMeasure, composer, setMeasurePolicy);
            EventBinding setLocals = ComposeNodeSetters.SetLocals;
            ComposerHelpers.set(localMap, composer, setLocals);
            Integer integer = hashCode;
            EventBinding setHash = ComposeNodeSetters.SetHash;
            // The composite key hash is folded to an int with Long.hashCode, which XORs the high
            // and low 32 bits, before it is stored on the node.
            ComposerHelpers.setInt(composer, integer, setHash);
            EventHandler setNoOp = ComposeNodeSetters.SetNoOp;
            ComposerHelpers.setUpdater(composer, setNoOp);
            EventBinding setModifier = ComposeNodeSetters.SetModifier;
            ComposerHelpers.set(modifier, composer, setModifier);
            Object companion = LibrivoxBookId.Companion;
            String bookId = this.bookId;
            LibrivoxBookId librivoxId = new LibrivoxBookId(bookId);
            ModelRequest book = this.book;
            boolean isAudioBook = MediaSessionHelper.isAudioBook(book.details.audiobook);
            // With author "A" and narrator "N" this yields "A by N - audiobook".
            String subtitle = author + " by " + narrator + " - audiobook";
            // The cover click lambda takes no inputs. It is remembered once and never rebuilt,
            // because nothing here invalidates it.
            Object coverClick = composer.rememberedValue();
            ComposerEmptyMarker emptyMarker = ComposerConstants.empty;
            if (coverClick == emptyMarker) {
                coverClick = new ProviderLambda(0);
                composer.updateRememberedValue(coverClick);
            }
            Function0 onCoverClick = (Function0) coverClick;
            BookType coverImage = this.coverImage;
            TabColors colors = this.colors;
            AppNavigator onClick = this.onClick;
            // The trailing ints are changed and default bitmasks for the bookCover call. They must
            // match its parameter order if arguments are added or reordered.
            AudiobookComposablesKt.bookCover(null, librivoxId, isAudioBook, true, onCoverClick, subtitle, 0.0F, coverImage, null, null, colors, "featured_today_", onClick, composer, 100690944, 48, 577);
            BoxScope boxScope = BoxScope.instance;
            ComposeModifier parentSize = boxScope.matchParentSize();
            Alignment bottomStart = AlignmentCompanion.bottomStart;
            // The scrim fills the parent box and is anchored at the bottom start. It spans 1.0 of
            // the width and is drawn at 0.75 opacity.
            ComposeModifier gradientSize = ComposeLocalProvider.withAlpha(ComposeLocalProvider.fillFraction(boxScope.align(parentSize, bottomStart), 1.0F), 0.75F);
            // Five evenly spaced stops are used. The top two are transparent so the upper part of
            // the cover stays clear. Black then rises through 0.4, 0.6 and 0.9 alpha, so the white
            // text below stays readable.
            ColorAlpha[] colorArray = new ColorAlpha[5];
            long transparent = ColorAlpha.transparent;
            colorArray[0] = new ColorAlpha(transparent);
            colorArray[1] = new ColorAlpha(transparent);
            long baseColor = ColorAlpha.black;
            long withAlpha40 = ColorAlpha.withAlpha(0.4F, baseColor);
            colorArray[2] = new ColorAlpha(withAlpha40);
            long withAlpha60 = ColorAlpha.withAlpha(0.6F, baseColor);
            colorArray[3] = new ColorAlpha(withAlpha60);
            long withAlpha90 = ColorAlpha.withAlpha(0.9F, baseColor);
            colorArray[4] = new ColorAlpha(withAlpha90);
            ComposeModifier imageModifier = Clickable.background(gradientSize, Gradients.toBrush(ArrayUtils.toList(colorArray)));
            ReaderStateFlow boxMeasure1 = BoxLayout.boxMeasurePolicy(topStart, false);
            int hashCode1 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
            ComposeModifier modifier1 = ComposedModifier.materialize(imageModifier, composer);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(boxMeasure1, composer, setMeasurePolicy);
            ComposerHelpers.set(localMap1, composer, setLocals);
            AppEventUtils.applyBindings(hashCode1, composer, setHash, composer, setNoOp);
            ComposerHelpers.set(modifier1, composer, setModifier);
            // The scrim box has no children and is closed right away. It only paints its
            // background.
            composer.endGroup(true);
            ComposeModifier modifier2 = ComposeLocalProvider.fillFraction(modifierCompanion, 1.0F);
            float spacing = 16;
            // The padding is 20 horizontal and 16 vertical. The column sits at the bottom start of
            // the outer box, over the darkest part of the gradient.
            ComposeModifier overlayModifier = boxScope.align(LayoutCompose.padding(modifier2, 20, spacing), bottomStart);
            HorizontalAlignment centerHorizontally = AlignmentCompanion.centerHorizontally;
            RowScope columnPolicy = MeasurePolicies.rememberRowScope(Arrangements.bottom, centerHorizontally, composer, 54);
            int hashCode2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            ComposeModifier modifier3 = ComposedModifier.materialize(overlayModifier, composer);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(columnPolicy, composer, setMeasurePolicy);
            ComposerHelpers.set(localMap2, composer, setLocals);
            AppEventUtils.applyBindings(hashCode2, composer, setHash, composer, setNoOp);
            ComposerHelpers.set(modifier3, composer, setModifier);
            // The replaceable group key must stay stable across recompositions. The composer uses
            // it to match slots, and it is closed by endGroup(false) after the title.
            composer.startReplaceableGroup(1631310564);
            CompositionLocal typographyLocal = AppTypographyProvider.local;
            ContentColor label = ((AppTypography) composer.consume(typographyLocal)).labelStyle;
            Object noShadow = Shadow.none;
            long shadowAlpha = ColorAlpha.withAlpha(0.8F, baseColor);
            int offsetHigh = Float.floatToRawIntBits(2.0F);
            int offsetBits = Float.floatToRawIntBits(2.0F);
            // The shadow offset packs x into the high and y into the low 32 bits.
            ContentColor shadowedLabel = ContentColor.copy(label, 0L, 0L, null, null, 0L,
                    new Shadow(3.0F, shadowAlpha, (long) offsetHigh << 32 | offsetBits & 0xffffffffL), 0, 0L,
                    null, null, 16769023);
            FontFamilies fontFamilies = FontFamilies.bold;
            long textColor = ColorAlpha.white;
            Text.text("Featured Today", null, textColor, 0L, null, fontFamilies, null, 0L, null, 0L, 0, false, 0, 0, shadowedLabel, composer, 1573254, 0,
                    131002);
            LayoutCompose.Spacer(ComposeLocalProvider.height(modifierCompanion, 6), composer);
            String bookTitle = book.bookTitle;
            ContentColor titleStyle = ((AppTypography) composer.consume(typographyLocal)).titleStyle;
            long titleAlpha = ColorAlpha.withAlpha(0.75F, baseColor);
            long offsetHigh2 = Float.floatToRawIntBits(0.0F);
            long shadowOffset2 = Float.floatToRawIntBits(1.0F) & 0xffffffffL | offsetHigh2 << 32;
            ContentColor shadowedTitle = ContentColor.copy(titleStyle, 0L, 0L, null, null, 0L, new Shadow(3.5F, titleAlpha, shadowOffset2), 0, 0L, null, null, 16769023);
            // The title is limited to 2 lines, with overflow mode 3. Long titles are cut rather
            // than pushing the buttons down.
            Text.text(bookTitle, null, textColor, 0L, null, null, null, 0L, new TextGeometry(3), 0L, 2, false, 3, 0, shadowedTitle, composer, 384, 24960,
                    109562);
            composer.endGroup(false);
            LayoutCompose.Spacer(ComposeLocalProvider.height(modifierCompanion, spacing), composer);
            float buttonPadding = AppSpacing.medium;
            MeasurePolicy startRowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, AlignmentCompanion.centerVertically, composer, 0);
            int hashCode5 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap5 = composer.currentCompositionLocalMap();
            ComposeModifier modifier5 = ComposedModifier.materialize(modifierCompanion, composer);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(startRowPolicy, composer, setMeasurePolicy);
            ComposerHelpers.set(localMap5, composer, setLocals);
            AppEventUtils.applyBindings(hashCode5, composer, setHash, composer, setNoOp);
            ComposerHelpers.set(modifier5, composer, setModifier);
            // Both buttons take weight 1, so they split the row width equally. Their minimum
            // height is the medium spacing value, and there is no maximum (NaN).
            ComposeModifier buttonModifier = ComposeLocalProvider.heightIn(SizeModifiers.weight(modifierCompanion, 1.0F), buttonPadding, Float.NaN);
            boolean showArtwork = this.showArtwork;
            // The action is rebuilt whenever showArtwork, onClick or bookId changes. Otherwise a
            // stale navigator or id would be captured. The state holder is not part of this check.
            boolean rowState = composer.changedFlag(showArtwork) | composer.changedInstance(onClick) | composer.changed(bookId);
            Object firstAction = composer.rememberedValue();
            ComposeStateHolder homeState = this.state;
            if (rowState || firstAction == emptyMarker) {
                // The last argument selects which action this instance runs: 0 for the filled
                // button and 1 for the outlined one.
                FeaturedButtonAction action = new FeaturedButtonAction(showArtwork, onClick, bookId, homeState, 0);
                composer.updateRememberedValue(action);
                firstAction = action;
            }
            Buttons.filledButton((Function0) firstAction, buttonModifier, false, null, null, null, null,
                    ComposableLambdas.rememberLambda(1205717332, new FeaturedButtonContent(0, buttonPadding), composer), composer, 805306368, 508);
            LayoutCompose.Spacer(ComposeLocalProvider.width(modifierCompanion, 10), composer);
            ComposeModifier buttonModifier1 = ComposeLocalProvider.heightIn(SizeModifiers.weight(modifierCompanion, 1.0F), buttonPadding, Float.NaN);
            // This check repeats the first one because each remember call takes its own slot.
            // Merging the two would shift the slot order.
            boolean rowState1 = composer.changedFlag(showArtwork) | composer.changedInstance(onClick) | composer.changed(bookId);
            Object secondAction = composer.rememberedValue();
            if (rowState1 || secondAction == emptyMarker) {
                FeaturedButtonAction action = new FeaturedButtonAction(showArtwork, onClick, bookId, homeState, 1);
                composer.updateRememberedValue(action);
                secondAction = action;
            }
            Buttons.outlinedButton((Function0) secondAction, buttonModifier1, false, null, null, null, null, null,
                    ComposableLambdas.rememberLambda(-1232466958, new FeaturedButtonContent(1, buttonPadding), composer), composer, 805306368, 508);
            // The three endGroup calls close the row, the column and the outer box, in that order.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
