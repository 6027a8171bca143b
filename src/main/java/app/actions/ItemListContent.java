/*
 * Renders one row of a lazy list. Given an item scope, an index, a composer and a changed mask, it
 * draws items[index] as body-styled text inside a full-width clickable row. A click runs a
 * remembered LaunchCallback built from labels, the same index, callback, scope, state and
 * contentCallback, so the row shows a value from items while the click reports the matching entry
 * of labels. Composition is skipped when the scope and index are marked unchanged.
 */
package app.actions;

import ui.AlignmentCompanion;
import ui.ComposeModifier;
import ui.HorizontalAlignment;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

import java.util.List;

import core.Unit;

import font.FontFamilies;

import foundation.Arrangements;
import foundation.ComposeLocalProvider;
import foundation.Padding;
import foundation.RowMeasurePolicy;
import foundation.RowPolicies;

import gestures.Clickables;

import lazy.ItemScope;

import app.ui2.AppTypography;
import app.ui2.AppTypographyProvider;
import app.ui2.Text;
import androidx.compose.material3.SheetState;

import node.ComposeNodeSetters;
import node.NodeFactory;
import node.UiNode;

import text.TextStyle;

import runtime.Composer;
import runtime.ComposerHelpers;
import runtime.ComposerMarker;
import runtime.CompositionLocalMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import functions.SuspendFunction4;

public final class ItemListContent implements SuspendFunction4 {
    public final List items;
    public final List labels;
    public final Function2 callback;
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0 contentCallback;

    public ItemListContent(List list, List list2, Function2 function2, CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.items = list;
        this.labels = list2;
        this.callback = function2;
        this.scope = coroutineScope;
        this.state = sheetState;
        this.contentCallback = function0;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // Bits 6 describe itemScope. When the caller left them unset, the composer is asked and 4
        // (changed) or 2 (same) is recorded.
        if ((flags & 6) == 0) {
            flags |= composer.changed(itemScope) ? 4 : 2;
        }
        // Bits 48 do the same for index: 32 means changed and 16 means same.
        if ((flags & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // The mask 147 covers the force bit 1 plus bits 2, 16 and 128, and the row may skip only
        // when these read exactly 146. Example: 2|16|128 = 146 allows a skip, while 2|32|128 = 162
        // masks to 130 and forces execution.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // Throws IndexOutOfBoundsException for an index outside items, whereas the click path
            // uses getOrNull on labels.
            String str = (String) this.items.get(index);
            composer.startReplaceGroup(936508837);
            ComposeModifier fillWidth = ComposeLocalProvider.fillMaxWidth(ModifierCompanion.fill, 1.0f);
            boolean labelsChanged = composer.changedInstance(this.labels);
            // changedInt is consulted only when bit 64 is set in the mask. Otherwise the result is
            // just whether bits 48 equal 32.
            boolean indexChanged = ((flags & 112) ^ 48) > 32 && composer.changedInt(index) || (flags & 48) == 32;
            boolean changed = indexChanged | labelsChanged | composer.changed(this.callback) | composer.changedInstance(this.scope);
            SheetState state = this.state;
            boolean anyChanged = changed | composer.changed(state) | composer.changed(this.contentCallback);
            Object remembered = composer.rememberedValue();
            // The LaunchCallback is rebuilt when any captured input changed or when nothing is
            // stored yet (EMPTY). Without this, the clickable would keep firing a callback that
            // holds stale labels, index or handlers.
            if (anyChanged || remembered == ComposerMarker.EMPTY) {
                remembered = new LaunchCallback(this.labels, index, this.callback, this.scope, state, this.contentCallback);
                composer.updateRememberedValue(remembered);
            }
            // The modifier chain fills the width, adds a clickable with the remembered callback,
            // sets a minimum height of 54 with NaN as the maximum, then applies padding 16 and 8.
            ComposeModifier rowModifier = Padding.padding(ComposeLocalProvider.heightIn(Clickables.clickable(fillWidth, false, null, null, (Function0) remembered, 15), 54, Float.NaN), 16, 8);
            HorizontalAlignment verticalAlignment = AlignmentCompanion.centerVertically;
            RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = ModifierMaterializer.materialize(rowModifier, composer);
            UiNode.COMPANION.getClass();
            NodeFactory factory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            // A node is created only while the composer is inserting. On recomposition the
            // existing node is reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerHelpers.updateNode(measurePolicy, composer, ComposeNodeSetters.setMeasurePolicy);
            ComposerHelpers.updateNode(localMap, composer, ComposeNodeSetters.setLocals);
            ComposerHelpers.updateKeyHash(composer, keyHash, ComposeNodeSetters.setKeyHash);
            ComposerHelpers.applyNode(composer, ComposeNodeSetters.setInit);
            ComposerHelpers.updateNode(materialized, composer, ComposeNodeSetters.setModifier);
            TextStyle textStyle = ((AppTypography) composer.consume(AppTypographyProvider.current)).body;
            Text.render(str, null, 0L, 0L, null, FontFamilies.weight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006);
            // These close, in reverse order, the node opened by startReusableNode and the group
            // opened by startReplaceGroup. Dropping either would leave the composer's groups
            // unbalanced.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            // A skipped row keeps its previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
