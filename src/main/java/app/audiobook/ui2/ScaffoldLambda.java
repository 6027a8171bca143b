/*
 * A composable lambda that forwards twenty-two captured values to
 * AudiobookComposablesKt.BookListSection, followed by the composer it receives and three int
 * words. The int argument of invoke is ignored. Locals are copied from the fields in
 * BookListSection's parameter order, so the call reads straight down the list.
 */
package app.audiobook.ui2;

import app.navigation.AppNavigator;
import e2.r_2;
import java.util.List;
import java.util.Map;
import km.Unit;
import zm.Function2;

public final class ScaffoldLambda implements Function2 {
    public final r_2 $readingMode;
    public final List $label;
    public final Function2 $selected;
    public final Map $snippet;
    public final Map $bookCount;
    public final zm.k $enabled;
    public final boolean $singleSelection;
    public final y1.c_2 $onClearSelection;
    public final FetchConfig $onSelect;
    public final Boolean $onLongClick;
    public final Boolean $position;
    public final Boolean $callback;
    public final float $onToggleFullscreenView;
    public final float $style;
    public final Map $audioId;
    public final Map $onClose;
    public final float $onSettingsClick;
    public final q0.h1_2 $showMenu;
    public final String $showControls;
    public final h0.d2_2 $duration;
    public final h0.d0_2 $onItemClick;
    public final AppNavigator $mode;
    /**
     * The first change-flag word; invoke sets bit 0 on it before updateChangedFlags.
     */
    public final int $durationMs;
    /**
     * The second change-flag word, converted with no extra bits.
     */
    public final int $position1;
    /**
     * The last int argument, passed on exactly as stored.
     */
    public final int $isSeeking;

    /**
     * The parameters come in the same order that invoke passes them on. The two floats style and
     * onToggleFullscreenView are listed in that order here, which differs from the field
     * declarations above. Swapping either side would swap the float values that BookListSection
     * receives.
     */
    public ScaffoldLambda(r_2 readingMode, List label, Function2 selected, Map snippet, Map bookCount, zm.k enabled, boolean singleSelection, y1.c_2 onClearSelection, FetchConfig onSelect, Boolean onLongClick, Boolean position, Boolean callback, float style, float onToggleFullscreenView, Map audioId, Map onClose, float onSettingsClick, q0.h1_2 showMenu, String showControls, h0.d2_2 duration, h0.d0_2 onItemClick, AppNavigator mode, int durationMs, int position1, int isSeeking) {
        this.$readingMode = readingMode;
        this.$label = label;
        this.$selected = selected;
        this.$snippet = snippet;
        this.$bookCount = bookCount;
        this.$enabled = enabled;
        this.$singleSelection = singleSelection;
        this.$onClearSelection = onClearSelection;
        this.$onSelect = onSelect;
        this.$onLongClick = onLongClick;
        this.$position = position;
        this.$callback = callback;
        this.$style = style;
        this.$onToggleFullscreenView = onToggleFullscreenView;
        this.$audioId = audioId;
        this.$onClose = onClose;
        this.$onSettingsClick = onSettingsClick;
        this.$showMenu = showMenu;
        this.$showControls = showControls;
        this.$duration = duration;
        this.$onItemClick = onItemClick;
        this.$mode = mode;
        this.$durationMs = durationMs;
        this.$position1 = position1;
        this.$isSeeking = isSeeking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q1.q_2 composer = (q1.q_2) obj;
        ((Integer) obj2).intValue();
        // Each local mirrors one field. The names follow the fields, not what BookListSection does
        // with them.
        r_2 readingMode = this.$readingMode;
        List label = this.$label;
        Function2 selected = this.$selected;
        Map snippet = this.$snippet;
        Map bookCount = this.$bookCount;
        zm.k enabled = this.$enabled;
        boolean singleSelection = this.$singleSelection;
        y1.c_2 onClearSelection = this.$onClearSelection;
        FetchConfig onSelect = this.$onSelect;
        Boolean onLongClick = this.$onLongClick;
        Boolean position = this.$position;
        Boolean callback = this.$callback;
        // style, onToggleFullscreenView and onSettingsClick are three adjacent floats, so any
        // reordering among them would compile but pass the wrong values.
        float style = this.$style;
        float onToggleFullscreenView = this.$onToggleFullscreenView;
        Map audioId = this.$audioId;
        Map onClose = this.$onClose;
        float onSettingsClick = this.$onSettingsClick;
        q0.h1_2 showMenu = this.$showMenu;
        String showControls = this.$showControls;
        h0.d2_2 duration = this.$duration;
        h0.d0_2 onItemClick = this.$onItemClick;
        AppNavigator mode = this.$mode;
        // For example, $durationMs = 0 goes in as 1, and $durationMs = 3 stays 3.
        int updateChangedFlags = q1.r_2.updateChangedFlags(this.$durationMs | 1);
        int updateChangedFlags1 = q1.r_2.updateChangedFlags(this.$position1);
        int isSeeking = this.$isSeeking;
        // Argument order must match BookListSection: the twenty-two values, then the composer,
        // then the two converted words and $isSeeking. There are several neighbouring Maps and
        // Booleans, so a swap here would compile unnoticed.
        AudiobookComposablesKt.BookListSection(readingMode, label, selected, snippet, bookCount, enabled, singleSelection, onClearSelection, onSelect, onLongClick, position, callback, style, onToggleFullscreenView, audioId, onClose, onSettingsClick, showMenu, showControls, duration, onItemClick, mode, composer, updateChangedFlags, updateChangedFlags1, isSeeking);
        return Unit.INSTANCE;
    }
}
