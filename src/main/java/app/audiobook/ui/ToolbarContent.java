/*
 * A single Function2 class serves as one of several composable bodies, chosen by the variant that
 * its constructor sets. Each constructor stores its arguments in the same shared generic fields,
 * and invoke casts those fields back to the types that constructor received. Each constructor and
 * its switch case must therefore change together. Variant 0 hands off to a book details screen,
 * and variant 2 emits a tappable box that holds the reader top bar. Variant 3 emits the reader
 * toolbar column, showing or hiding its icons and audio controls based on the current ReaderState,
 * and rebuilds each remembered action only when the inputs it checks change.
 */
package app.audiobook.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.SessionViewModel3;
import app.ui.ModelRequest;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import books.widgets.ActionRow;

import collections.StringJoiner;

import app.actions.BookDetailScreenKt;

import functions.Function0;
*/
import kotlin.jvm.functions.Function2;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.player.session.DrawableResource;
import icons.SessionIcons;
*/

import bookmodels.BookId;
import ids.FixedLayoutBookId;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import ids.LibrivoxBookId;
*/

import java.util.List;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import lang.Callback;
*/
import kotlin.Unit;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import layout.Arrangements;
import layout.BoxLayout;
import layout.ComposeLocal;
import layout.ComposeLocalProvider;
import layout.LayoutCompose;
import layout.MeasurePolicies;
import layout.RowScope;

import app.ui2.AppColors;
*/
import app.ui2.AppColorsProvider;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import measure.ReaderStateFlow;
*/

import app.navigation.AppNavigator;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import node.ComposeNode;
import node.ComposeNodeSetters;
import node.NodeFactory;

import painter.Packet;
*/

import playback.AudioControls;
import playback.BookTapHandler;

import app.player.PlayerScreenState;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import pointer.PointerModifiers;
*/

import app.dictionary.ui.ActionCallback;
import app.dictionary.ui.ReaderState;
import app.dictionary.ui.ReaderViewModelAction;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.dictionary.ui.WordDetailsKt;
*/

import app.provider.AppResources;

import androidx.compose.runtime.Composer;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import runtime.ComposeRecomposer;
import runtime.ComposeStateHolder;
import runtime.ComposerConstants;
import runtime.ComposerEmptyMarker;
import runtime.ComposerHelpers;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
*/

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;

import theme.ThemeToggleAction;

import timer.TimeUtils;

import toolbar.LazyKt;


import topbar.ReaderTopBarKt;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import ui.AlignmentCompanion;
import ui.ComposeModifier;
import ui.ComposedModifier;
import ui.ModifierCompanion;
*/

import app.reader.ReaderViewModel;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui2.ToolbarColorJoins;
import bookmodels.BookId.LibrivoxId;
import kotlin.collections.CollectionsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ImageResourcesKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

/**
 * The fields are untyped because each variant puts different values in them. Read every field only
 * through the casts in the matching switch case.
 */
public final class ToolbarContent implements Function2 {
    /**
     * variant is fixed at construction and picks the branch that invoke runs. The shown
     * constructors set it to 0, 2 or 3.
     */
    public final int variant;
    public final Object content;
    public final Object title;
    public final Object onAction;
    public final boolean enabled;
    public final Object state;
    public final Object callback;

    /**
     * For variant 0, content holds the details, title the view model, onAction the navigator,
     * state the shared transition scope, and callback the animated visibility scope.
     */
    public ToolbarContent(ModelRequest details, SessionViewModel3 viewModel, AppNavigator navigator, boolean iconRes, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, int researchState2) {
        this.variant = 0;
        this.content = details;
        this.title = viewModel;
        this.onAction = navigator;
        this.enabled = iconRes;
        this.state = sharedTransitionScope;
        this.callback = animatedVisibilityScope;
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    public ToolbarContent(ComposeModifier withAlpha, boolean modifier, Object screenTitle, Object screenContent, Callback errorState, Function0 onBack, int l, int variant) {
        this.variant = variant;
        this.content = withAlpha;
        this.enabled = modifier;
        this.title = screenTitle;
        this.onAction = screenContent;
        this.state = errorState;
        this.callback = onBack;
    }
*/

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    public ToolbarContent(List words, String contentModifier, boolean showBackButton, String backClick, Function0 wordListPopup, Function0 content, int i) {
        this.variant = 1;
        this.content = words;
        this.title = contentModifier;
        this.enabled = showBackButton;
        this.onAction = backClick;
        this.state = wordListPopup;
        this.callback = content;
    }
*/

    public ToolbarContent(AppNavigator navigator, BookId bookId, ReaderViewModel viewModel, State content, State state, boolean callback) {
        // For variant 2, content holds the book id, title the view model, state the reader ui
        // state, and callback the player state. enabled holds the boolean that is passed to the
        // top bar.
        this.variant = 2;
        this.onAction = navigator;
        this.content = bookId;
        this.title = viewModel;
        this.state = content;
        this.callback = state;
        this.enabled = callback;
    }

    /**
     * For variant 3, state holds the book id and callback holds the mutable state that invoke
     * reads as menuState and passes to the audio and sleep actions.
     */
    public ToolbarContent(State uiState, ReaderViewModel vm, boolean canGoBack, BookId bookId, AppNavigator navigator, MutableState snackbarHostState) {
        this.variant = 3;
        this.content = uiState;
        this.title = vm;
        this.enabled = canGoBack;
        this.state = bookId;
        this.onAction = navigator;
        this.callback = snackbarHostState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // p2 is not read in this case. The flags passed on are computed from the
                    // constant 1, so this call never receives the caller's changed bits.
                    int flags = q1.r_2.G(1);
                    BookScreens.showBookDetails((ModelRequest) this.content, (SessionViewModel3) this.title, (AppNavigator) this.onAction, this.enabled, (SharedTransitionScope) this.state, (AnimatedVisibilityScope) this.callback, composer, flags);
                    break;
                }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 1:
                {
                    ComposeComposer composer = (ComposeComposer) p1;
                    int flags = ComposerHelpers.currentKey(1);
                    WordDetailsKt.GroupedWordResults((List) this.content, (String) this.title, this.enabled, (String) this.onAction, (Function0) this.state, (Function0) this.callback, composer, flags);
                    break;
                }
*/
            case 2:
                {
                    AppNavigator navigator = (AppNavigator) this.onAction;
                    BookId bookId = (BookId) this.content;
                    ReaderViewModel viewModel = (ReaderViewModel) this.title;
                    State uiState = (State) this.state;
                    State playerState = (State) this.callback;
                    Composer composer = (Composer) p1;
                    int changedFlags = (Integer) p2;
                    // If the low two bits of changedFlags equal 2, for example flags 2,
                    // shouldExecute may skip the body, and skipToGroupEnd keeps the earlier
                    // output.
                    boolean condition = composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1);
                    Unit cond = Unit.INSTANCE;
                    if (condition) {
                        // The tap handler is rebuilt when the navigator, book id or view model
                        // changes. Otherwise it would keep a stale one. | is used so that all
                        // three changed calls run and keep their slots in step.
                        boolean signal = composer.changedInstance(navigator) | composer.changed(bookId) | composer.changedInstance(viewModel);
                        Object value = composer.rememberedValue();
                        if (signal || value == Composer.Companion.getEmpty()) {
                            value = new BookTapHandler(navigator, bookId, viewModel);
                            composer.updateRememberedValue(value);
                        }
                        PointerInputEventHandler handler = (PointerInputEventHandler) value;
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The pointerInput key is the constant Unit.INSTANCE, the same object this
                        // case returns at the end.
                        Modifier spec = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, cond, handler);
                        MeasurePolicy boxMeasure = q0.m_2.d(e2.c_2.a, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = e2.a_2.c(spec, composer);
                        e3.f_2.INSTANCE.getClass();
                        Function0 boxLayout = e3.f_2.b;
                        // On the first composition a new box node is created. Later runs reuse it,
                        // and the endNode after the top bar closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(boxLayout);
                        } else {
                            composer.useNode();
                        }
                        q1.r_2.D(boxMeasure, composer, e3.f_2.f);
                        q1.r_2.D(localMap, composer, e3.f_2.e);
                        q1.r_2.v(composer, hashCode, e3.f_2.g);
                        q1.r_2.z(composer, e3.f_2.h);
                        q1.r_2.D(boxModifier, composer, e3.f_2.d);
                        Modifier modifier = q0.b_2.B(modifierCompanion, 16, 0.0F, 2);
                        // Reading State.getValue during composition subscribes this body, so a
                        // change to the title, the author or the player's cover URL triggers
                        // recomposition. The ui state is read twice, once for each field.
                        String val = ((ReaderState) uiState.getValue()).getTitle();
                        String val45 = ((ReaderState) uiState.getValue()).getAuthor();
                        String val46 = ((PlayerScreenState) playerState.getValue()).getLibrivoxCoverJpgUrl();
                        // The top bar gets the enabled flag, the book id and the navigator
                        // directly from the constructor arguments, next to the values read from
                        // state.
                        ReaderTopBarKt.TopBar(modifier, this.enabled, bookId, val, val45, 0L, val46, navigator, composer, 6, 32);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return cond;
                }
            case 3:
                {
                    State uiState = (State) this.content;
                    ReaderViewModel viewModel = (ReaderViewModel) this.title;
                    BookId bookId = (BookId) this.state;
                    AppNavigator navigator = (AppNavigator) this.onAction;
                    MutableState menuState = (MutableState) this.callback;
                    Composer composer = (Composer) p1;
                    int changedFlags = (Integer) p2;
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        // The toolbar is a column filling the full width, and each icon below
                        // becomes one child of it.
                        Modifier fillWidth = q0.t1_2.d(Modifier.Companion, 1.0F);
                        MeasurePolicy columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = e2.a_2.c(fillWidth, composer);
                        e3.f_2.INSTANCE.getClass();
                        Function0 depth = e3.f_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(depth);
                        } else {
                            composer.useNode();
                        }
                        q1.r_2.D(columnPolicy, composer, e3.f_2.f);
                        q1.r_2.D(localMap, composer, e3.f_2.e);
                        q1.r_2.v(composer, hashCode, e3.f_2.g);
                        q1.r_2.z(composer, e3.f_2.h);
                        q1.r_2.D(modifier, composer, e3.f_2.d);
                        List list = ((ReaderState) uiState.getValue()).getSectionTitles();
                        // getOrNull returns null for an index out of range, and null is replaced
                        // with "". With titles ["Intro", "One"], index 1 gives "One" and index 2
                        // gives "".
                        String chapter = (String) CollectionsKt.getOrNull(list, ((ReaderState) uiState.getValue()).getCurrentSectionIndex());
                        if (chapter == null) {
                            chapter = "";
                        }
                        int length = chapter.length();
                        Object emptyMarker = Composer.Companion.getEmpty();
                        // An empty chapter string hides the table-of-contents icon. Each branch
                        // opens a group with its own key, so the composer can tell the two shapes
                        // apart when the chapter appears or disappears.
                        if (length > 0) {
                            composer.startReplaceableGroup(-2104666120);
                            Painter chapterIcon = ImageResourcesKt.painterResource((DrawableResource) AppResources.tableOfContents.getValue(), composer, 0);
                            String description = "Chapter: ".concat(chapter);
                            boolean modifier2 = composer.changedInstance(viewModel);
                            Object color = composer.rememberedValue();
                            if (modifier2 || color == emptyMarker) {
                                color = new ReaderViewModelAction(viewModel, 15);
                                composer.updateRememberedValue(color);
                            }
                            // The description reads "Chapter: One" for chapter "One". The action
                            // is remembered per view model and built with code 15.
                            LazyKt.ToolbarIcon(description, chapterIcon, "Table of contents icon", 0L, 0L, (Function0) color, composer, 448, 24);
                        } else {
                            // Every empty else branch in this case opens a group with this same
                            // key. This keeps each start paired with the shared
                            // endReplaceableGroup that follows.
                            composer.startReplaceableGroup(-2110941450);
                        }
                        composer.endReplaceableGroup();
                        // The audio check uses the book id inside ReaderState. The fixed-layout
                        // check further down uses the bookId from the constructor instead, so the
                        // two checks can disagree.
                        boolean isAudioBook = ((ReaderState) uiState.getValue()).getBookId() instanceof LibrivoxId;
                        boolean tint = this.enabled;
                        if (isAudioBook) {
                            composer.startReplaceableGroup(-2104242970);
                            float progress = ((ReaderState) uiState.getValue()).getBookProgressInPercent();
                            // The backward action is rebuilt only when enabled or the view model
                            // changes. menuState is not checked, so the action keeps the instance
                            // it was built with.
                            boolean backChanged = composer.changed(tint) | composer.changedInstance(viewModel);
                            Object backAction = composer.rememberedValue();
                            if (backChanged || backAction == emptyMarker) {
                                backAction = new ActionCallback(tint, viewModel, menuState, 2);
                                composer.updateRememberedValue(backAction);
                            }
                            Function0 onBackward = (Function0) backAction;
                            boolean forwardChanged = composer.changed(tint) | composer.changedInstance(viewModel);
                            Object forwardAction = composer.rememberedValue();
                            if (forwardChanged || forwardAction == emptyMarker) {
                                // The forward action uses the same inputs as the backward one and
                                // differs only in its last argument, 3 instead of 2.
                                forwardAction = new ActionCallback(tint, viewModel, menuState, 3);
                                composer.updateRememberedValue(forwardAction);
                            }
                            // The progress value is read from the current state, so a progress
                            // update recomposes this bar with the new value.
                            AudioControls.playbackBar(null, progress, tint, 0L, onBackward, (Function0) forwardAction, composer, 0);
                        } else {
                            composer.startReplaceableGroup(-2110941450);
                        }
                        composer.endReplaceableGroup();
                        TimeUtils.format(((ReaderState) uiState.getValue()).getSleepTimerTimeLeftInSeconds());
                        Painter sleepIcon = ImageResourcesKt.painterResource((DrawableResource) AppResources.sleepTimer.getValue(), composer, 0);
                        ((ReaderState) uiState.getValue()).getClass();
                        composer.startReplaceableGroup(1594723224);
                        CompositionLocal colorsLocal = AppColorsProvider.local;
                        // The icon tint and the label tint are computed the same way, each in its
                        // own group, from the ColorScheme read through the app colors composition
                        // local.
                        long iconTint = ToolbarColorJoins.getIconColor((ColorScheme) composer.consume(colorsLocal));
                        composer.endReplaceableGroup();
                        ((ReaderState) uiState.getValue()).getClass();
                        String sleepLabel = new StringBuilder("Sleep timer").append("").toString();
                        ((ReaderState) uiState.getValue()).getClass();
                        composer.startReplaceableGroup(1594730584);
                        long labelTint = ToolbarColorJoins.getIconColor((ColorScheme) composer.consume(colorsLocal));
                        composer.endReplaceableGroup();
                        boolean sleepChanged = composer.changedInstance(viewModel) | composer.changed(tint);
                        Object sleepAction = composer.rememberedValue();
                        if (sleepChanged || sleepAction == emptyMarker) {
                            // The sleep action uses the three-argument ActionCallback constructor
                            // and is rebuilt only when the view model or enabled changes.
                            sleepAction = new ActionCallback(viewModel, tint, menuState);
                            composer.updateRememberedValue(sleepAction);
                        }
                        LazyKt.ToolbarIcon(sleepLabel, sleepIcon, "Sleep Timer icon", iconTint, labelTint, (Function0) sleepAction, composer, 448, 0);
                        // A FixedLayoutBookId hides the font, highlights and alignment icons,
                        // while the theme and share icons always stay.
                        boolean fixedLayout = (Object) bookId instanceof FixedLayoutBookId;
                        if (!fixedLayout) {
                            composer.startReplaceableGroup(-2102443296);
                            Painter fontIcon = ImageResourcesKt.painterResource((DrawableResource) AppResources.caseSensitive.getValue(), composer, 0);
                            boolean fontChanged = composer.changedInstance(viewModel);
                            Object fontAction = composer.rememberedValue();
                            if (fontChanged || fontAction == emptyMarker) {
                                fontAction = new ReaderViewModelAction(viewModel, 16);
                                composer.updateRememberedValue(fontAction);
                            }
                            // The font action is rebuilt only when the view model instance
                            // changes, and it is built with code 16.
                            LazyKt.ToolbarIcon("Font", fontIcon, "Case sensitive icon", 0L, 0L, (Function0) fontAction, composer, 454, 24);
                            Painter highlightsIcon = ImageResourcesKt.painterResource((DrawableResource) AppResources.highlights.getValue(), composer, 0);
                            // The highlights action captures the view model, the navigator and the
                            // book id, so it is rebuilt when any of the three changes.
                            boolean valueB = composer.changedInstance(viewModel) | composer.changedInstance(navigator) | composer.changed(bookId);
                            Object richTextStyle = composer.rememberedValue();
                            if (valueB || richTextStyle == emptyMarker) {
                                richTextStyle = new ReaderMenuAction(viewModel, navigator, bookId, 7);
                                composer.updateRememberedValue(richTextStyle);
                            }
                            LazyKt.ToolbarIcon("Highlights", highlightsIcon, "Highlights icon", 0L, 0L, (Function0) richTextStyle, composer, 454, 24);
                        } else {
                            composer.startReplaceableGroup(-2110941450);
                        }
                        composer.endReplaceableGroup();
                        boolean provide = ((ReaderState) uiState.getValue()).isDarkModeEnabled();
                        DrawableResource visibility;
                        // In dark mode the lightMode drawable and "Switch to light mode" are used.
                        // Otherwise the darkMode drawable and "Switch to dark mode" are used.
                        if (provide) {
                            composer.startReplaceableGroup(1594777531);
                            visibility = (DrawableResource) AppResources.lightMode.getValue();
                        } else {
                            composer.startReplaceableGroup(1594779266);
                            visibility = (DrawableResource) AppResources.darkMode.getValue();
                        }
                        Painter packet4 = ImageResourcesKt.painterResource(visibility, composer, 0);
                        // This closes the branch group after painterResource, so the painter's
                        // remembered state is kept per branch. Switching modes swaps groups
                        // instead of reusing one painter.
                        composer.endReplaceableGroup();
                        String themeLabel = provide ? "Switch to light mode" : "Switch to dark mode";
                        // The toggle action captures the current dark-mode flag, so it is rebuilt
                        // whenever that flag flips and never carries an old value.
                        boolean value = composer.changedInstance(viewModel) | composer.changed(provide);
                        Object backgroundColor = composer.rememberedValue();
                        if (value || backgroundColor == emptyMarker) {
                            backgroundColor = new ThemeToggleAction(viewModel, provide, 1);
                            composer.updateRememberedValue(backgroundColor);
                        }
                        LazyKt.ToolbarIcon(themeLabel, packet4, "Theme icon", 0L, 0L, (Function0) backgroundColor, composer, 448, 24);
                        if (!fixedLayout) {
                            composer.startReplaceableGroup(-2101055643);
                            // With doNotJustify true, justified is false, which selects the
                            // alignJustify drawable and the "Justified" label. With doNotJustify
                            // false, alignLeft and "Left aligned" are used.
                            boolean justified = !((ReaderState) uiState.getValue()).getDoNotJustify();
                            DrawableResource alignIcon;
                            if (!justified) {
                                composer.startReplaceableGroup(1594795931);
                                alignIcon = (DrawableResource) AppResources.alignJustify.getValue();
                            } else {
                                composer.startReplaceableGroup(1594797671);
                                alignIcon = (DrawableResource) AppResources.alignLeft.getValue();
                            }
                            Painter packet7 = ImageResourcesKt.painterResource(alignIcon, composer, 0);
                            composer.endReplaceableGroup();
                            String alignLabel = !justified ? "Justified" : "Left aligned";
                            boolean textAlign = composer.changedInstance(viewModel);
                            Object modifier4 = composer.rememberedValue();
                            if (textAlign || modifier4 == emptyMarker) {
                                // The alignment action is rebuilt only when the view model
                                // instance changes, and it is built with code 18.
                                modifier4 = new ReaderViewModelAction(viewModel, 18);
                                composer.updateRememberedValue(modifier4);
                            }
                            LazyKt.ToolbarIcon(alignLabel, packet7, "Theme icon", 0L, 0L, (Function0) modifier4, composer, 448, 24);
                        } else {
                            composer.startReplaceableGroup(-2110941450);
                        }
                        composer.endReplaceableGroup();
                        // The share icon is emitted for every book type. Its action is rebuilt
                        // only when the view model instance changes.
                        Painter shareIcon = ImageResourcesKt.painterResource((DrawableResource) AppResources.share.getValue(), composer, 0);
                        boolean shareChanged = composer.changedInstance(viewModel);
                        Object shareAction = composer.rememberedValue();
                        if (shareChanged || shareAction == emptyMarker) {
                            shareAction = new ReaderViewModelAction(viewModel, 19);
                            composer.updateRememberedValue(shareAction);
                        }
                        LazyKt.ToolbarIcon("Share", shareIcon, "Share icon", 0L, 0L, (Function0) shareAction, composer, 454, 24);
                        // This closes the column node opened at the start of this case. The nested
                        // replaceable groups above must all be closed before this call.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 4:
                {
                    ComposeComposer composer = (ComposeComposer) p1;
                    // The literal keys passed to currentKey are fixed changed-flag values for the
                    // delegated composable. They do not come from p2.
                    int flags = ComposerHelpers.currentKey(224641);
                    ActionRow.render((ComposeModifier) this.content, this.enabled, (String) this.title, (String) this.onAction, (Function0) this.state, (Function0) this.callback, composer, flags);
                    break;
                }
            default:
                {
                    ComposeComposer composer = (ComposeComposer) p1;
                    int flags = ComposerHelpers.currentKey(196609);
                    BookDetailScreenKt.NarratorsDialog((ComposeModifier) this.content, this.enabled, (List) this.title, (List) this.onAction, (Function2) this.state, (Function0) this.callback, composer, flags);
                    break;
                }
*/
        }
        // Variant 0 breaks out of the switch and reaches this return, the same Unit that the other
        // cases return.
        return Unit.INSTANCE;
    }
}
