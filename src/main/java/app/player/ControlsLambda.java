/*
 * Draws the player's control bar. An outer row holds an inner row and, after it, a progress
 * indicator. The inner row shows the cover image with the title and remaining time, a weight-1
 * spacer, and a button row whose content follows the player state: a clickable icon while loading,
 * otherwise Pause or Play. Every label and flag is read from the shared State holding
 * PlayerScreenState, and the buttons act on the ReaderViewModel through ActionLambda. Each
 * startNode must be matched by an endNode in the same nesting order.
 */
package app.player;

import app.navigation.AppNavigator;

import app.network.AppHelpers;

import org.jetbrains.compose.resources.DrawableResource;
import app.player.session.IconPainters;

import app.provider.AppResources;

import androidx.compose.material3.ColorScheme;
import app.ui2.AppColorValues;

import bookmodels.BookId;

import c0.Logger;

import e2.AlignmentCompanion;
import e2.ComposedModifier;
import androidx.compose.ui.Modifier;
import e2.ModifierCompanion;

import e3.ComposeNode;
import e3.ComposeNodeSetters;

import jd.ImageLoader;

import app.events.util.NodeHelpers;

import kotlin.Unit;

import q0.Arrangement;
import q0.ComposeLocalProvider;
import q0.LayoutCompose;
import q0.MeasurePolicies;
import q0.RowHelpers;
import androidx.compose.ui.layout.MeasurePolicy;
import q0.RowWeight;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import q1.ComposerConstants;
import q1.ComposerHelpers;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.graphics.painter.Painter;

import r0.Preconditions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsLambda implements Function2 {

    /**
     * The source of every PlayerScreenState used below. It is read with getValue at each use
     * rather than once at the start.
     */
    public final State stateFlow;

    public final ColorScheme colors;

    public final BookId artwork;

    /**
     * Holds the navigator given to the constructor and is passed to ImageLoader.load.
     */
    public final AppNavigator shape;

    public final ReaderViewModel owner;

    /**
     * Passed to ProgressIndicator at the end. The loading branch's local of the same name does not
     * replace it there.
     */
    public final float size;

    public ControlsLambda(float size, ColorScheme colors, BookId artwork, AppNavigator navigator, State stateFlow, ReaderViewModel owner) {

        this.size = size;

        this.colors = colors;
        this.artwork = artwork;
        this.shape = navigator;
        this.stateFlow = stateFlow;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object o1, Object o2) {

        Composer composer = (Composer) o1;

        int changedFlags = (Integer) o2;

        // The else branch skips the whole group, so nothing below runs unless this check passes.
        // The last argument is false only when the low two bits of changedFlags are exactly 2:
        // flags 2 gives false, while 0, 1 or 3 give true.
        if(q1.r_2.Q(composer, (changedFlags & 1), ((changedFlags & 3) != 2))) {

            // Outer row modifier: weight 1 in its parent, then padding arguments 12 and 8.
            Modifier composeModifier = LayoutCompose.withPadding(ComposeLocalProvider.fillWeight(ModifierCompanion.Companion, 1.0F), 12, 8);

            Object arrangement = Arrangement.Start;

            // Children of the outer row are spaced 6 apart and centered vertically.
            MeasurePolicy rowPolicy = MeasurePolicies.rowMeasurePolicy(Arrangement.spacedBy(6), AlignmentCompanion.CenterVertically, composer, 6);

            // The key hash and current locals are captured before startNode so the node gets the
            // values of its own position in the tree.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();

            Modifier composeModifiera = ComposedModifier.materialize(composeModifier, composer);

            ComposeNode.INSTANCE.getClass();

            Function0 constructor = ComposeNodeSetters.Constructor;

            composer.startNode();

            // On first composition a new layout node is built with the shared constructor. On
            // later passes the existing node is reused, and the setters below apply the current
            // values to it.
            if (composer.getInserting()) {

                composer.createNode(constructor);
            }

            else {

                composer.useNode();
            }

            // The setters run in the same order for all three nodes: measure policy with SetA,
            // locals with SetB, key hash with SetC, then SetD, then the modifier with SetE.
            ComposerHelpers.setNodeValue(rowPolicy, composer, ComposeNodeSetters.SetA);
            ComposerHelpers.setNodeValue(locals, composer, ComposeNodeSetters.SetB);

            Integer content1 = keyHash;

            ComposerHelpers.setBoxed(composer, content1, ComposeNodeSetters.SetC);

            ComposerHelpers.setReference(composer, ComposeNodeSetters.SetD);

            ComposerHelpers.setNodeValue(composeModifiera, composer, ComposeNodeSetters.SetE);

            // The inner row lays its children out from the start without spacing.
            MeasurePolicy innerRowPolicy = RowHelpers.rowMeasure(Arrangement.Start, AlignmentCompanion.Start, composer, 48);

            int keyHash1 = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();

            Modifier composeModifier1 = ComposedModifier.materialize(ComposeLocalProvider.fillWeight(ModifierCompanion.Companion, 1.0F), composer);

            composer.startNode();

            if (composer.getInserting()) {

                composer.createNode(constructor);
            }

            else {

                composer.useNode();
            }

            ComposerHelpers.setNodeValue(innerRowPolicy, composer, ComposeNodeSetters.SetA);
            ComposerHelpers.setNodeValue(locals1, composer, ComposeNodeSetters.SetB);

            // One call passes the key hash with both SetC and SetD, where the outer node used two
            // separate calls.
            NodeHelpers.applyKeyHash(keyHash1, composer, ComposeNodeSetters.SetC, composer, ComposeNodeSetters.SetD);

            ComposerHelpers.setNodeValue(composeModifier1, composer, ComposeNodeSetters.SetE);

            // Because the State is read during composition, a later change to PlayerScreenState
            // recomposes this lambda and refreshes every value read from it.
            State state = stateFlow;

            PlayerScreenState track = (PlayerScreenState) state.getValue();

            String content = track.getTitle();

            PlayerScreenState subtitle = (PlayerScreenState) state.getValue();

            String level = subtitle.getRemainingTime();

            ColorScheme colorScheme = colors;

            long background = AppColorValues.background(colorScheme);

            PlayerScreenState screenState = (PlayerScreenState) state.getValue();

            String coverUrl = screenState.getLibrivoxCoverJpgUrl();

            // The image loader gets the artwork, the title, the remaining time, the scheme's
            // background color, the cover URL and the navigator.
            ImageLoader.load(null, false, artwork, content, level, background, coverUrl, shape, composer, 48, 1);

            // Logs the cover URL again on every pass through this code.
            Logger.debug("PlayerScreen", "LibriVoxUrl: ".concat(((PlayerScreenState) state.getValue()).getLibrivoxCoverJpgUrl()));

            if (!(1.0F > 0.0)) {

                Preconditions.require("invalid weight; must be greater than zero");
            }

            // A weight-1 spacer takes the free width, pushing the button row to the end of the
            // inner row.
            LayoutCompose.spacer(new RowWeight(1.0F, true), composer);

            // Buttons are spaced 4 apart.
            MeasurePolicy buttonRowPolicy = RowHelpers.rowMeasure(Arrangement.spacedBy(4), AlignmentCompanion.Start, composer, 54);

            int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();

            Modifier composeModifier2 = ComposedModifier.materialize(ModifierCompanion.Companion, composer);

            composer.startNode();

            if (composer.getInserting()) {

                composer.createNode(constructor);
            }

            else {

                composer.useNode();
            }

            ComposerHelpers.setNodeValue(buttonRowPolicy, composer, ComposeNodeSetters.SetA);
            ComposerHelpers.setNodeValue(locals2, composer, ComposeNodeSetters.SetB);

            NodeHelpers.applyKeyHash(keyHash2, composer, ComposeNodeSetters.SetC, composer, ComposeNodeSetters.SetD);

            ComposerHelpers.setNodeValue(composeModifier2, composer, ComposeNodeSetters.SetE);

            PlayerScreenState size1 = (PlayerScreenState) state.getValue();

            // While loading, only the clickable icon is drawn, and neither Pause nor Play appears.
            if (size1.isLoading()) {

                // Each of the three branches opens its own replaceable group with a distinct key.
                // This way a switch between loading, pause and play does not pick up another
                // branch's remembered slot.
                composer.startReplaceableGroup(399471553);

                ColorScheme color = colors;

                long accent = AppColorValues.accent(color);

                float size = 2.0F;

                State contentDescription = null;

                Object remembered = composer.rememberedValue();

                // Remembered with no keys: the first pass finds EMPTY, creates ProviderLambda(0)
                // and stores it, and later passes reuse the stored one.
                if (remembered == ComposerConstants.EMPTY) {

                    remembered = new ProviderLambda(0);

                    composer.updateRememberedValue(remembered);
                }

                Function0 onClick = (Function0) remembered;

                AppHelpers.ClickableIcon(accent, size, onClick, contentDescription, composer, 432);

                composer.endReplaceableGroup();
            }

            else {

                PlayerScreenState playing = (PlayerScreenState) state.getValue();

                boolean content4 = playing.isPlaying();

                ReaderViewModel viewModel = owner;

                if (content4) {

                    composer.startReplaceableGroup(399784839);

                    Painter painter = IconPainters.rememberPainter((DrawableResource) AppResources.pauseIcon.getValue(), composer, 0);

                    // The action is rebuilt when the ReaderViewModel instance changes, so the
                    // stored lambda always targets the current view model.
                    boolean changed = composer.changedInstance(viewModel);

                    Object remembered1 = composer.rememberedValue();

                    if (changed || remembered1 == ComposerConstants.EMPTY) {

                        // ActionLambda mode 2 launches PlayerEffectCoroutine with mode 2 in the
                        // view model's scope.
                        remembered1 = new ActionLambda(viewModel, 2);

                        composer.updateRememberedValue(remembered1);
                    }

                    Function0 action = (Function0) remembered1;

                    PlayerScreenKt.ControlButton(null, painter, "Pause", action, composer, 448, 1);

                    composer.endReplaceableGroup();
                }

                else {

                    PlayerScreenState remainingTime = (PlayerScreenState) state.getValue();

                    remainingTime.getClass();
                    
                    composer.startReplaceableGroup(400509898);
                    
                    DrawableResource playIcon = AppResources.getPlayIcon();

                    Painter playPainter = IconPainters.rememberPainter(playIcon, composer, 0);

                    boolean changed1 = composer.changedInstance(viewModel);

                    Object remembered2 = composer.rememberedValue();

                    if (changed1 || remembered2 == ComposerConstants.EMPTY) {

                        // ActionLambda mode 3 reaches its default branch, which calls
                        // refreshPlayback on the view model.
                        remembered2 = new ActionLambda(viewModel, 3);

                        composer.updateRememberedValue(remembered2);
                    }

                    Function0 action1 = (Function0) remembered2;
                    
                    PlayerScreenKt.ControlButton(null, playPainter, "Play", action1, composer, 448, 1);
                    
                    composer.endReplaceableGroup();
                }
            }

            // These close the button row and then the inner row. The progress indicator that
            // follows is therefore a child of the outer row.
            composer.endNode();
            composer.endNode();

            Modifier progressModifier = ComposeLocalProvider.fillWeight(ModifierCompanion.Companion, 1.0F);

            PlayerScreenState playing1 = (PlayerScreenState) state.getValue();

            boolean content5 = playing1.isPlaying();

            // The 2.0F local is scoped to the loading branch, so this reads the field set by the
            // constructor.
            float content6 = size;

            PlayerScreenKt.ProgressIndicator(progressModifier, content6, content5, composer, 6);

            // Closes the outer row opened at the top.
            composer.endNode();

        } else {

            // When the check fails, the previously composed content is kept unchanged.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
