/*
 * Composes a featured-book card. An outer box holds the book cover, a dark translucent gradient
 * box stretched over it, and a bottom-aligned column. The column holds a "Featured Today" label,
 * the book title and a row of two buttons. invoke receives a Composer and changed flags, and it
 * either emits this node tree or skips to the end of its group. Nodes nest strictly: the gradient
 * box closes right after it opens, while the row, the column and the outer box close together, in
 * reverse order, at the end. The constructor fields are read on every run, and the state holder is
 * handed to both button actions.
 */
package app.audiobook.ui;

import android.support.v4.media.session.b_2;

import kotlin.collections.ArraysKt;

import app.ui.ModelRequest;

import cymeria.models.BookType;

import app.audiobook.ui2.BookCoverJoins;

import app.premium.ui.Clickable;

import helpers.ComposeHelpers;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import geometry.TextGeometry;

import gradients.Gradients;

import app.graphics.ColorAlpha;
import graphics.Shadow;

import bookmodels.BookIdId;

import lambdas.ComposableLambdas;

import kotlin.Unit;

import q0.g_2;
import q0.m_2;
import androidx.compose.foundation.layout.BoxScope;
import q0.t1_2;
import androidx.compose.ui.layout.MeasurePolicy;
import q0.n1_2;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import material.AppSpacing;
import androidx.compose.material3.Typography;
import app.ui2.ga;
import material.Buttons;
import app.ui2.Text;

import androidx.compose.ui.text.TextStyle;

import app.navigation.AppNavigator;

import e3.f_2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.graphics.Brush;
import q1.r_2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;



import text.ContentColor;

import androidx.compose.ui.Alignment;
import e2.c_2;
import androidx.compose.ui.Modifier;
import e2.a_2;

import unnamed.ProviderLambda;

/**
 * Serves as a two-argument composable body. The first argument must be a Composer and the second
 * an Integer of changed flags, or the casts at the top of invoke throw ClassCastException.
 */
public final class FeaturedTodayContent implements Function2 {
    public final String bookId;
    public final ModelRequest book;
    public final String author;
    public final String narrator;
    /**
     * coverImage holds the BookType given to bookCover, colors holds the animation scope, and
     * onClick holds the navigator. The cover and both button actions receive that navigator.
     */
    public final BookType coverImage;
    public final AnimatedVisibilityScope colors;
    public final AppNavigator onClick;
    public final boolean showArtwork;
    /**
     * No change check runs on this holder. Each button action keeps the instance that was current
     * when the action was last rebuilt.
     */
    public final MutableState state;

    public FeaturedTodayContent(String bookId, ModelRequest book, String author, String narrator, BookType bookType, AnimatedVisibilityScope animatedVisibilityScope, AppNavigator navigator, boolean showArtwork, MutableState state) {
        this.bookId = bookId;
        this.book = book;
        this.author = author;
        this.narrator = narrator;
        this.coverImage = bookType;
        this.colors = animatedVisibilityScope;
        this.onClick = navigator;
        this.showArtwork = showArtwork;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changedFlags = (Integer) o2;
        // The low two bits of changedFlags tell whether anything changed. For flags 2, (2 & 3) ==
        // 2 gives false, so the body may be skipped. For flags 3 or 0 the test is true and the
        // tree is emitted. When shouldExecute returns false, skipToGroupEnd keeps the earlier
        // output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Alignment topStart = c_2.a;
            MeasurePolicy boxMeasure = m_2.d(topStart, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = a_2.c(modifierCompanion, composer);
            f_2.INSTANCE.getClass();
            Function0 nodeFactory = f_2.b;
            // On the first composition getInserting is true and a new layout node is created from
            // the factory. On later runs useNode reuses the node already in the slot table, so the
            // calls after it update that node instead of rebuilding it. This opened node stays
            // open until the last endNode call.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = f_2.f;
            r_2.D(boxMeasure, composer, setMeasurePolicy);
            Function2 setLocals = f_2.e;
            r_2.D(localMap, composer, setLocals);
            Integer integer = hashCode;
            Function2 setHash = f_2.g;
            r_2.v(composer, integer, setHash);
            Function1 setNoOp = f_2.h;
            r_2.z(composer, setNoOp);
            Function2 setModifier = f_2.d;
            r_2.D(modifier, composer, setModifier);
            Object companion = BookIdId.Companion;
            String bookId = this.bookId;
            // A new BookIdId wrapper is built from bookId on every run that executes the body.
            BookIdId librivoxId = new BookIdId(bookId);
            ModelRequest book = this.book;
            boolean isAudioBook = b_2.O(book.sessionState.active);
            // For author "A" and narrator "B" this gives "A by B - audiobook", which is passed to
            // bookCover as a text argument.
            String subtitle = author + " by " + narrator + " - audiobook";
            // No keys are checked here. The ProviderLambda is created only when the slot still
            // holds the empty marker, on the first composition, and the same instance is reused
            // after that.
            Object coverClick = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (coverClick == emptyMarker) {
                coverClick = new ProviderLambda(0);
                composer.updateRememberedValue(coverClick);
            }
            Function0 onCoverClick = (Function0) coverClick;
            BookType bookType = this.coverImage;
            AnimatedVisibilityScope animatedVisibilityScope = this.colors;
            AppNavigator navigator = this.onClick;
            // The cover is emitted first among the box's children, so the gradient box and the
            // text column emitted after it in the same box draw on top of it.
            BookCoverJoins.bookCover(null, librivoxId, isAudioBook, true, onCoverClick, subtitle, 0.0F, bookType, null, null, animatedVisibilityScope, "featured_today_", navigator, composer, 100690944, 48, 577);
            BoxScope boxScope = q0.p_2.b;
            // matchParentSize sizes the gradient to the box after the other children are measured.
            // The overlay covers the cover exactly and never makes the box larger.
            Modifier parentSize = boxScope.matchParentSize(modifierCompanion);
            Alignment bottomStart = c_2.g;
            // The 0.75 alpha multiplies every gradient entry. The darkest black entry, at 0.9
            // alpha, therefore shows at about 0.9 × 0.75 = 0.675 opacity.
            Modifier gradientSize = AlphaKt.alpha(t1_2.d(boxScope.align(parentSize, bottomStart), 1.0F), 0.75F);
            // Of the five entries, the first two are transparent and the other three are black at
            // 0.4, 0.6 and 0.9 alpha, in that order. Changing the order changes where the
            // darkening falls.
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
            Modifier imageModifier = Clickable.background(gradientSize, Gradients.toBrush(ArraysKt.toList(colorArray)));
            MeasurePolicy boxMeasure1 = m_2.d(topStart, false);
            int hashCode1 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = a_2.c(imageModifier, composer);
            // This second node has no children, so it is closed right after its values are set.
            // Only its gradient background is drawn.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            r_2.D(boxMeasure1, composer, setMeasurePolicy);
            r_2.D(localMap1, composer, setLocals);
            ComposeHelpers.updateCompositeHash(hashCode1, composer, setHash, composer, setNoOp);
            r_2.D(modifier1, composer, setModifier);
            composer.endNode();
            Modifier modifier2 = t1_2.d(modifierCompanion, 1.0F);
            float spacing = 16;
            // Aligning to bottomStart in the outer box puts the text and button column over the
            // darkest end of the overlay.
            Modifier overlayModifier = boxScope.align(q0.b_2.B(modifier2, 20, spacing, 0), bottomStart);
            Alignment.Horizontal centerHorizontally = c_2.z;
            MeasurePolicy columnPolicy = q0.r_2.a(g_2.d, centerHorizontally, composer, 54);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = a_2.c(overlayModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            r_2.D(columnPolicy, composer, setMeasurePolicy);
            r_2.D(localMap2, composer, setLocals);
            ComposeHelpers.updateCompositeHash(hashCode2, composer, setHash, composer, setNoOp);
            r_2.D(modifier3, composer, setModifier);
            // The replace group wraps the two text items so they form one group. It must be closed
            // before the spacing value that follows it.
            composer.startReplaceGroup(1631310564);
            CompositionLocal typographyLocal = ga.a;
            // The label style comes from the Typography read through the composition local in
            // typographyLocal. Reading it this way ties this composition to that local's current
            // value.
            TextStyle label = ((Typography) composer.consume(typographyLocal)).getLabelLarge();
            Object noShadow = Shadow.none;
            long shadowAlpha = ColorAlpha.withAlpha(0.8F, baseColor);
            // Both offsets are 2.0F, so the label shadow sits 2 right and 2 down, with blur 3.0
            // and black at 0.8 alpha.
            int offsetHigh = Float.floatToRawIntBits(2.0F);
            int offsetBits = Float.floatToRawIntBits(2.0F);
            // The shadow offset packs x into the high and y into the low 32 bits.
            TextStyle shadowedLabel = ContentColor.copy(label, 0L, 0L, null, null, 0L,
                    new Shadow(3.0F, shadowAlpha, (long) offsetHigh << 32 | offsetBits & 0xffffffffL), 0, 0L,
                    null, null, 16769023);
            FontWeight fontWeight = t3.v_2.f;
            long textColor = ColorAlpha.white;
            Text.text("Featured Today", null, textColor, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, shadowedLabel, composer, 1573254, 0,
                    131002);
            q0.b_2.h(t1_2.e(modifierCompanion, 6), composer);
            String bookTitle = book.bookTitle;
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
            long titleAlpha = ColorAlpha.withAlpha(0.75F, baseColor);
            long offsetHigh2 = Float.floatToRawIntBits(0.0F);
            // Here x is 0.0F in the high half and y is 1.0F in the low half, so the title shadow
            // falls 1 straight down. The 0xffffffffL mask stops the sign extension of a negative
            // int bit pattern from overwriting the x half.
            long shadowOffset2 = Float.floatToRawIntBits(1.0F) & 0xffffffffL | offsetHigh2 << 32;
            TextStyle shadowedTitle = ContentColor.copy(titleStyle, 0L, 0L, null, null, 0L, new Shadow(3.5F, titleAlpha, shadowOffset2), 0, 0L, null, null, 16769023);
            Text.text(bookTitle, null, textColor, 0L, null, null, null, 0L, new TextGeometry(3), 0L, 2, false, 3, 0, shadowedTitle, composer, 384, 24960,
                    109562);
            composer.endReplaceGroup();
            q0.b_2.h(t1_2.e(modifierCompanion, spacing), composer);
            float buttonPadding = AppSpacing.medium;
            MeasurePolicy startRowPolicy = n1_2.a(g_2.a, c_2.w, composer, 0);
            int hashCode5 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = a_2.c(modifierCompanion, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            r_2.D(startRowPolicy, composer, setMeasurePolicy);
            r_2.D(localMap5, composer, setLocals);
            ComposeHelpers.updateCompositeHash(hashCode5, composer, setHash, composer, setNoOp);
            r_2.D(modifier5, composer, setModifier);
            // Both buttons get weight 1.0 with fill true, so they share the row width left after
            // the fixed gap between them equally.
            Modifier buttonModifier = t1_2.f(RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), buttonPadding, Float.NaN);
            boolean showArtwork = this.showArtwork;
            // The action is rebuilt whenever showArtwork, navigator or bookId changes. Otherwise a
            // stale navigator or id would be captured. The state holder is not part of this check.
            boolean rowState = composer.changed(showArtwork) | composer.changedInstance(navigator) | composer.changed(bookId);
            // rememberedValue reads the next slot in sequence. The two actions therefore sit in
            // consecutive slots, and reordering these blocks would hand each button the other's
            // cached action.
            Object firstAction = composer.rememberedValue();
            MutableState homeState = this.state;
            if (rowState || firstAction == emptyMarker) {
                // The two actions differ only in their last argument: 0 here and 1 for the
                // outlined button.
                FeedbackAction action = new FeedbackAction(showArtwork, navigator, bookId, homeState, 0);
                composer.updateRememberedValue(action);
                firstAction = action;
            }
            // The button content is a lambda remembered under a fixed key. It holds the
            // IconButtonContent built with index 0 and the medium spacing value.
            Buttons.filledButton((Function0) firstAction, buttonModifier, false, null, null, null, null,
                    ComposableLambdas.rememberLambda(1205717332, new IconButtonContent(0, buttonPadding), composer), composer, 805306368, 508);
            q0.b_2.h(t1_2.m(modifierCompanion, 10), composer);
            Modifier buttonModifier1 = t1_2.f(RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), buttonPadding, Float.NaN);
            boolean rowState1 = composer.changed(showArtwork) | composer.changedInstance(navigator) | composer.changed(bookId);
            Object secondAction = composer.rememberedValue();
            if (rowState1 || secondAction == emptyMarker) {
                FeedbackAction action = new FeedbackAction(showArtwork, navigator, bookId, homeState, 1);
                composer.updateRememberedValue(action);
                secondAction = action;
            }
            Buttons.outlinedButton((Function0) secondAction, buttonModifier1, false, null, null, null, null, null,
                    ComposableLambdas.rememberLambda(-1232466958, new IconButtonContent(1, buttonPadding), composer), composer, 805306368, 508);
            // These three endNode calls close, in order, the row, the column and the outer box
            // opened above. Removing or reordering one would unbalance the node stack.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
