/*
 * Supplies composable content blocks for premium screens. kind chooses which block invoke renders,
 * and flag switches between two variants inside it. Every branch first asks the composer whether
 * the changed bits require running the body; if not, it calls skipToGroupEnd and keeps the earlier
 * output. Branches that show something only when flag is set still open an empty replaceable group
 * under a different key, so the group structure stays consistent. Each call returns Unit.
 */
package app.premium;

import app.compose.draw.Borders;

import app.compose.font.FontFamilies;

import app.compose.layout.Arrangement;
import app.compose.layout.ColumnPolicies;
import app.compose.layout.ColumnPolicy;
import app.compose.layout.ComposeLocalProvider;
import app.compose.layout.LayoutCompose;
import app.compose.layout.MeasurePolicies;
import app.compose.layout.RowPolicy;
import app.compose.layout.RowWeight;

import app.compose.node.ComposeNodeSetters;
import app.compose.node.EventBinding;
import app.compose.node.EventHandler;
import app.compose.node.NodeFactory;

import app.compose.precondition.Preconditions;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerHelpers;
import app.compose.runtime.CompositionLocal;
import app.compose.runtime.CompositionLocalMap;

import app.compose.shape.CornerSize;
import app.compose.shape.Cursor2;

import app.compose.text.ContentColor;

import app.compose.ui.AlignmentCompanion;
import app.compose.ui.ComposeModifier;
import app.compose.ui.ComposedModifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.VerticalAlignment;

import app.core.Unit;

import app.events.util.AppEventUtils;

import app.function.Function2;

import app.graphics.ColorAlpha;
import app.graphics.ColorValue;

import app.player.session.DrawableResource;
import app.player.session.ResourcePainter;

import app.premium.ui.BorderStroke;

import app.provider.AppResources;

import app.ui2.AppColors;
import app.ui2.AppColorsProvider;
import app.ui2.AppTypography;
import app.ui2.AppTypographyProvider;
import app.ui2.DialogDefaults;
import app.ui2.Icon;
import app.ui2.Surface;
import app.ui2.Text;

public final class ContentLambda implements Function2 {

    /**
     * Values 0 to 4 select a specific block; any other value renders the bookmark icon.
     */
    public final int kind;
    public final boolean flag;

    public ContentLambda(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                // The body runs only when shouldExecute agrees, given the low bit of changed and
                // whether its low two bits equal 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Opens a column node whose children stack from the top and are centered
                    // horizontally.
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, AlignmentCompanion.CenterHorizontally, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    ComposeModifier columnModifier = ComposedModifier.materialize(modifier, composer);
                    NodeFactory nodeFactory = ComposeNodeSetters.nodeFactory;
                    // Node setup follows a fixed order. It starts the reusable node, creates it
                    // while inserting or reuses the existing one otherwise, then applies the
                    // measure policy, locals map, key hash, initializer and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    EventBinding setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    ComposerHelpers.setNode(columnPolicy, composer, setMeasurePolicy);
                    EventBinding setLocalMap = ComposeNodeSetters.setLocalMap;
                    ComposerHelpers.setNode(localMap, composer, setLocalMap);
                    Integer keyHashValue = keyHash;
                    EventBinding setKeyHash = ComposeNodeSetters.setKeyHash;
                    ComposerHelpers.setNodeValue(composer, keyHashValue, setKeyHash);
                    EventHandler initializer = ComposeNodeSetters.initializer;
                    ComposerHelpers.initNode(composer, initializer);
                    EventBinding setModifier = ComposeNodeSetters.setModifier;
                    ComposerHelpers.setNode(columnModifier, composer, setModifier);
                    float padding = 16;
                    boolean flag = this.flag;
                    // With flag set, the second padding value is 12 instead of 16.
                    ComposeModifier rowPadding = LayoutCompose.padding(modifier, padding, flag ? 12 : padding);
                    VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
                    // The row nested inside the column lines its children up from the start and
                    // centers them vertically, using the same node factory and setters as the
                    // column.
                    RowPolicy rowPolicy = MeasurePolicies.rowPolicy(Arrangement.Start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                    ComposeModifier rowModifier = ComposedModifier.materialize(rowPadding, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setNode(rowPolicy, composer, setMeasurePolicy);
                    ComposerHelpers.setNode(rowLocalMap, composer, setLocalMap);
                    // Sets the row's key hash and runs the initializer, the same two steps that
                    // are written out separately for the column above.
                    AppEventUtils.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, initializer);
                    ComposerHelpers.setNode(rowModifier, composer, setModifier);
                    ContentColor bodyStyle = ((AppTypography) composer.consume(AppTypographyProvider.Local)).bodyColor;
                    Text.text("Plan includes", null, 0L, 0L, null, FontFamilies.Default, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                            1572870, 0, 131006);
                    if (!(1.0F > 0.0)) {
                        Preconditions.check("invalid weight; must be greater than zero");
                    }
                    // A spacer with weight 1 takes all of the row's spare width, pushing whatever
                    // follows to the row's end.
                    LayoutCompose.weightSpacer(new RowWeight(1.0F, true), composer);
                    if (flag) {
                        // When flag is set, a bordered surface is drawn. It is clipped and
                        // bordered with identical corner sizes and a 1.6 stroke in the theme's
                        // primary color. Its background is the outline color at half alpha, and it
                        // holds sectionHeaderContent.
                        composer.startReplaceableGroup(-784205009);
                        float percent = 1000;
                        CornerSize clipCorner = new CornerSize(percent);
                        ComposeModifier clipped = Borders.clip(modifier, new Cursor2(clipCorner, clipCorner, clipCorner, clipCorner));
                        CompositionLocal colorsLocal = AppColorsProvider.Local;
                        long primary = ((AppColors) composer.consume(colorsLocal)).primary;
                        CornerSize borderCorner = new CornerSize(percent);
                        Cursor2 borderShape = new Cursor2(borderCorner, borderCorner, borderCorner, borderCorner);
                        ColorValue borderColor = new ColorValue(primary);
                        Surface.surface(clipped.border(new BorderStroke((float) 1.6, borderColor, borderShape)), null,
                                ColorAlpha.alpha(0.5F, ((AppColors) composer.consume(colorsLocal)).outline), 0L,
                                0.0F, 0.0F, null, PremiumScreens.sectionHeaderContent, composer, 12582912, 122);
                    } else {
                        // The else branch opens an empty group under its own key, so the following
                        // endGroup(false) always has a group to close.
                        composer.startReplaceableGroup(-786308049);
                    }
                    composer.endGroup(false);
                    // Closes the row node opened above; the surface and the feature list that
                    // follow become further children of the column.
                    composer.endGroup(true);
                    // A full-width surface tinted with the secondary color at 12 percent alpha
                    // holds priceLabelContent.
                    Surface.surface(ComposeLocalProvider.withIndex(ComposeLocalProvider.fraction(modifier, 1.0F), 1), null,
                            ColorAlpha.alpha(0.12F, ((AppColors) composer.consume(AppColorsProvider.Local)).secondary), 0L, 0.0F, 0.0F,
                            null, PremiumScreens.priceLabelContent, composer, 12582918, 122);
                    PremiumScreens.FeatureList(0, composer);
                    // Closes the column node, pairing with the column's startReusableNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shows Pause while flag is set and Play otherwise, with all styling left at
                    // its defaults.
                    Text.text(this.flag ? "Pause" : "Play", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Loads the pause icon when flag is set and the play icon otherwise, with no
                    // content description.
                    Icon.icon(ResourcePainter.painterResource(this.flag ? (DrawableResource) AppResources.pauseIcon.getValue() : AppResources.getPlayIcon(), composer, 0),
                            null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 3 and 4 differ only in their group keys: a check icon tinted with the
                    // primary color appears only when flag is set.
                    if (this.flag) {
                        composer.startReplaceableGroup(-918257890);
                        Icon.icon(ResourcePainter.painterResource((DrawableResource) AppResources.checkIcon.getValue(), composer, 0), null, null,
                                ((AppColors) composer.consume(AppColorsProvider.Local)).primary, composer, 56, 4);
                    } else {
                        composer.startReplaceableGroup(1594175402);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same check-icon logic as case 3, under different group keys.
                    if (this.flag) {
                        composer.startReplaceableGroup(466206477);
                        Icon.icon(ResourcePainter.painterResource((DrawableResource) AppResources.checkIcon.getValue(), composer, 0), null, null,
                                ((AppColors) composer.consume(AppColorsProvider.Local)).primary, composer, 56, 4);
                    } else {
                        composer.startReplaceableGroup(457225715);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // Both branches draw the icon with the same background and description. flag
                    // picks the filled bookmark over the outline one, and each sits inside its own
                    // group.
                    if (this.flag) {
                        composer.startReplaceableGroup(1155773859);
                        Icon.icon(ResourcePainter.painterResource((DrawableResource) AppResources.bookmarkFilledIcon.getValue(), composer, 0), "Bookmark Icon",
                                ComposeLocalProvider.background(modifier, DialogDefaults.Elevation), 0L, composer, 56, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1156117897);
                        Icon.icon(ResourcePainter.painterResource((DrawableResource) AppResources.bookmarkIcon.getValue(), composer, 0), "Bookmark Icon",
                                ComposeLocalProvider.background(modifier, DialogDefaults.Elevation), 0L, composer, 56, 8);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
