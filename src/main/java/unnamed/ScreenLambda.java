package unnamed;

import app.provider.AppResources;

import kotlin.Unit;

import app.ui2.m9_2;
import app.ui2.w2_2;

import gr.l_2;

import org.jetbrains.compose.resources.DrawableResource;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.ui2.MaterialThemeJoins;
import app.ui2.ga;
import app.ui2.r1_2;

import e2.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import p3.TextStyleJoinsKt;

import q0.m_2;
import q0.t1_2;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import bq.x_2;

import c3.b1_2;

import e2.o_2;
import e2.r_2;

import f0.p0_2;

import app.player.session.l_2;

import java.util.Map;

import km.e0_2;

import app.ui2.fa_2;
import app.ui2.ga;
import app.ui2.m9_2;
import app.ui2.q1_2;
import app.ui2.r1_2;
import app.ui2.w2_2;

import q0.c0_2;
import q0.m_2;
import q0.t1_2;
import q0.t_2;

import q1.k1_2;
import q1.q_2;
import q1.r2_2;
*/
import androidx.compose.runtime.Composer;

import t3.v_2;

import kotlin.jvm.functions.Function2;

/**
 * One lambda type serving many call sites; index picks which body invoke runs, and any value above
 * 27 runs the default body.
 */
public final class ScreenLambda implements Function2 {
    public final int index;

    // This constructor always selects case 25, whatever the argument.
    public ScreenLambda(int n) {
        this.index = 25;
    }

    /**
     * The byte argument only tells this constructor apart from the single-int one; its value is
     * never read.
     */
    public ScreenLambda(int n, byte marker) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.index) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 0: {
                {
                    q_2 $this$NavigationSuiteScaffold = (q_2) p0;
                    int it = (Integer) p1;
                    // Bit 0 of it is passed on, and the bits masked by 3 equal to 2 count as
                    // nothing having changed; when the call returns false the body is skipped and
                    // T() runs instead.
                    if ($this$NavigationSuiteScaffold.Q(it & 1, (it & 3) != 2)) {
                        w2_2.a(l_2.b((gr.e_2) AppResources.sleepClockIcon.getValue(), $this$NavigationSuiteScaffold, 0), null, null, 0L, $this$NavigationSuiteScaffold, 56, 12);
                    } else {
                        $this$NavigationSuiteScaffold.T();
                    }
                    return e0_2.a;
                }
            }
*/
            case 1: {
                {
                    Composer $this$AppScaffold = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$AppScaffold.shouldExecute((it & 3) != 2, it & 1)) {
                        app.shell.AppScaffold.showScaffold(null, $this$AppScaffold, 0);
                    } else {
                        $this$AppScaffold.skipToGroupEnd();
                    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                    return e0_2.a;
                }
            }
            case 2: {
                {
                    b2.c_2 $this$Diff = (b2.c_2) p0;
                    b2.i_2 it = (b2.i_2) p1;
                    Map mutableChanges = it.a;
                    p0_2 map = it.b;
                    Object[] keys = map.b;
                    Object[] values = map.c;
                    long[] metadata = map.a;
                    // Each metadata word covers 8 slots, one control byte each; the last word is
                    // not a group of its own, so with one word or none lastGroup is negative and
                    // no slot is visited.
                    int lastGroup = metadata.length - 2;
                    // Visits every occupied slot of the map, one group of 8 slots per metadata word.
                    if (lastGroup >= 0) {
                        int k = 0;
                        while (true) {
                            long word = metadata[k];
                            // A group whose control bytes all have the top bit set holds no
                            // occupied slot and is skipped whole.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // The group at lastGroup scans all 8 slots; the shift yields 0 for
                                // it and 1 for earlier groups, giving 7, which looks odd but is
                                // kept as it stands.
                                int slotCount = 8 - (~(k - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte under 128 marks an occupied slot; shifting by 8
                                    // each step brings the next slot's byte down.
                                    if ((0xffL & word) < 128L) {
                                        // Slot index = group * 8 + position, e.g. group 2,
                                        // position 3 gives 19.
                                        int u = (k << 3) + slot;
                                        Object key = keys[u];
                                        Map e = ((j_2) values[u]).c();
                                        // An empty inner map removes the key from mutableChanges,
                                        // so only keys with changes stay in it.
                                        if (e.isEmpty()) {
                                            mutableChanges.remove(key);
                                        } else {
                                            mutableChanges.put(key, e);
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (k == lastGroup) {
                                break;
                            }
                            k++;
                        }
                    }
                    // Returns null rather than an empty map when nothing changed.
                    return mutableChanges.isEmpty() ? null : mutableChanges;
                }
            }
            case 3: {
                {
                    b2.c_2 $this$CollectionHistoryTracker = (b2.c_2) p0;
                    return p1;
*/
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b("For you", null, 0L, 0L, null, v_2.t, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 1572870, 0, 262078);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                {
                    Composer $this$HorizontalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$HorizontalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$HorizontalLine.skipToGroupEnd();
                    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                    return e0_2.a;
                }
            }
            case 7: {
                {
                    om.g_2 element = (om.g_2) p1;
                    Object result = p0;
                    if (element instanceof f2_2) {
                        // A non-Integer accumulator counts as 1, so the first match gives 2; a
                        // count of 0 returns the element itself.
                        Integer counted = p0 instanceof Integer ? (Integer) p0 : null;
                        int count = counted != null ? counted : 1;
                        result = count == 0 ? element : Integer.valueOf(count + 1);
                    }
                    return result;
                }
            }
            case 8: {
                {
                    f2_2 found = (f2_2) p0;
                    om.g_2 element = (om.g_2) p1;
                    // Keeps the first matching element; later elements do not replace it.
                    if (found == null) {
                        found = element instanceof f2_2 ? (f2_2) element : null;
                    }
                    return found;
                }
            }
            case 9: {
                {
                    x_2 state = (x_2) p0;
                    om.g_2 element = (om.g_2) p1;
                    // Returns the state as it came in and ignores the element.
                    return state;
                }
            }
*/
                    return Unit.INSTANCE;
                }
            }
            case 10: {
                {
                    Composer $this$IconButton = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$IconButton.shouldExecute((it & 3) != 2, it & 1)) {
                        w2_2.a(l_2.b((DrawableResource) AppResources.outlinedBookmark.getValue(), $this$IconButton, 0), null, null, 0L, $this$IconButton, 56, 12);
                    } else {
                        $this$IconButton.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 11: {
                {
                    Composer $this$IconButton = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$IconButton.shouldExecute((it & 3) != 2, it & 1)) {
                        w2_2.a(l_2.b((DrawableResource) AppResources.outlinedOpenInNew.getValue(), $this$IconButton, 0), "Open bookmark", null, 0L, $this$IconButton, 56, 12);
                    } else {
                        $this$IconButton.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 12: {
                {
                    Composer $this$IconButton = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$IconButton.shouldExecute((it & 3) != 2, it & 1)) {
                        w2_2.a(l_2.b((DrawableResource) AppResources.outlinedDelete.getValue(), $this$IconButton, 0), "Delete bookmark", null, 0L, $this$IconButton, 56, 12);
                    } else {
                        $this$IconButton.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 13: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b("Highlights", null, 0L, 0L, null, v_2.t, null, 0L, null, 0L, 2, false, 1, 0, null, $this$BookmarksSectionTitle, 1572870, 24960, 241598);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 14: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 15: {
                {
                    Composer $this$BookmarksSubScreen = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSubScreen.shouldExecute((it & 3) != 2, it & 1)) {
                        Modifier composeLocal = t1_2.c;
                        MeasurePolicy measurePolicy = m_2.d(e2.c_2.e, false);
                        // The key hash is taken before the node starts, so it belongs to the outer
                        // box, not to the row.
                        int n = Long.hashCode($this$BookmarksSubScreen.getCompoundKeyHash());
                        CompositionLocalMap compositionLocalMap = $this$BookmarksSubScreen.getCurrentCompositionLocalMap();
                        Modifier modifier = e2.a_2.c(composeLocal, $this$BookmarksSubScreen);
                        Function0 nodeFactory = e3.f_2.b;
                        $this$BookmarksSubScreen.startReusableNode();
                        // S chooses between creating a new node with the factory and reusing the
                        // current one, so the setters below apply either way.
                        if ($this$BookmarksSubScreen.getInserting()) {
                            $this$BookmarksSubScreen.createNode(nodeFactory);
                        } else {
                            $this$BookmarksSubScreen.useNode();
                        }
                        Function2 measurePolicySetter = e3.f_2.f;
                        q1.r_2.D(measurePolicy, $this$BookmarksSubScreen, measurePolicySetter);
                        Function2 localMapSetter = e3.f_2.e;
                        q1.r_2.D(compositionLocalMap, $this$BookmarksSubScreen, localMapSetter);
                        Integer keyHash = n;
                        Function2 eventBinding = e3.f_2.g;
                        q1.r_2.v($this$BookmarksSubScreen, keyHash, eventBinding);
                        Function1 eventHandler = e3.f_2.h;
                        q1.r_2.z($this$BookmarksSubScreen, eventHandler);
                        Function2 modifierSetter = e3.f_2.d;
                        q1.r_2.D(modifier, $this$BookmarksSubScreen, modifierSetter);
                        Alignment.Horizontal verticalAlignment = e2.c_2.z;
                        // 54 is a flags value passed through as it stands.
                        MeasurePolicy rowMeasurePolicy = q0.r_2.a(q0.g_2.e, verticalAlignment, $this$BookmarksSubScreen, 54);
                        int rowKeyHash = Long.hashCode($this$BookmarksSubScreen.getCompoundKeyHash());
                        CompositionLocalMap rowLocalMap = $this$BookmarksSubScreen.getCurrentCompositionLocalMap();
                        Modifier companion = o_2.b;
                        Modifier rowModifier = e2.a_2.c(companion, $this$BookmarksSubScreen);
                        $this$BookmarksSubScreen.startReusableNode();
                        if ($this$BookmarksSubScreen.getInserting()) {
                            $this$BookmarksSubScreen.createNode(nodeFactory);
                        } else {
                            $this$BookmarksSubScreen.useNode();
                        }
                        q1.r_2.D(rowMeasurePolicy, $this$BookmarksSubScreen, measurePolicySetter);
                        q1.r_2.D(rowLocalMap, $this$BookmarksSubScreen, localMapSetter);
                        AppEventUtils.applyBindings(rowKeyHash, $this$BookmarksSubScreen, eventBinding, $this$BookmarksSubScreen, eventHandler);
                        q1.r_2.D(rowModifier, $this$BookmarksSubScreen, modifierSetter);
                        Painter arrowPainter = l_2.b((DrawableResource) AppResources.arrowForwardIos.getValue(), $this$BookmarksSubScreen, 0);
                        Modifier iconModifier = t1_2.h(companion, 24);
                        CompositionLocal colorProvider = r1_2.a;
                        w2_2.a(arrowPainter, null, iconModifier, MaterialThemeJoins.getS((ColorScheme) $this$BookmarksSubScreen.consume(colorProvider)), $this$BookmarksSubScreen, 440, 0);
                        // This group is closed by the q(false) below; the two q(true) calls after
                        // it close the row and then the box, in that order.
                        $this$BookmarksSubScreen.startReplaceableGroup(242916784);
                        q0.b_2.h(t1_2.e(companion, 6), $this$BookmarksSubScreen);
                        TextStyle textStyle = TextStyleJoinsKt.a(TextStyle.Companion, MaterialThemeJoins.getM((Typography) $this$BookmarksSubScreen.consume(ga.a)), 0L, 0L, v_2.f, null, 0L, null, 0, 0L, null, null, 16777211);
                        m9_2.b("More", null, MaterialThemeJoins.getS((ColorScheme) $this$BookmarksSubScreen.consume(colorProvider)), 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, textStyle, $this$BookmarksSubScreen, 0, 24576, 114682);
                        $this$BookmarksSubScreen.endReplaceableGroup();
                        $this$BookmarksSubScreen.endNode();
                        $this$BookmarksSubScreen.endNode();
                    } else {
                        $this$BookmarksSubScreen.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 16: {
                {
                    Composer $this$IconButton = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$IconButton.shouldExecute((it & 3) != 2, it & 1)) {
                        Modifier iconModifier = t1_2.h(o_2.b, 16);
                        w2_2.a(l_2.b((DrawableResource) AppResources.arrowForwardIos.getValue(), $this$IconButton, 0), "Arrow Icon", iconModifier, 0L, $this$IconButton, 440, 8);
                    } else {
                        $this$IconButton.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 17: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 18: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 19: {
                {
                    Composer $this$BookmarikActionButton = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarikActionButton.shouldExecute((it & 3) != 2, it & 1)) {
                        // The height of 36 and horizontal padding of 14 set the button's size; the
                        // box opened below is closed by q(true) after the text.
                        Modifier paddedModifier = q0.b_2.B(t1_2.e(o_2.b, 36), 14, 0.0F, 2);
                        MeasurePolicy measurePolicy = m_2.d(e2.c_2.e, false);
                        int n2 = Long.hashCode($this$BookmarikActionButton.getCompoundKeyHash());
                        CompositionLocalMap compositionLocalMap2 = $this$BookmarikActionButton.getCurrentCompositionLocalMap();
                        Modifier boxModifier = e2.a_2.c(paddedModifier, $this$BookmarikActionButton);
                        Function0 nodeFactory = e3.f_2.b;
                        $this$BookmarikActionButton.startReusableNode();
                        if ($this$BookmarikActionButton.getInserting()) {
                            $this$BookmarikActionButton.createNode(nodeFactory);
                        } else {
                            $this$BookmarikActionButton.useNode();
                        }
                        q1.r_2.D(measurePolicy, $this$BookmarikActionButton, e3.f_2.f);
                        q1.r_2.D(compositionLocalMap2, $this$BookmarikActionButton, e3.f_2.e);
                        q1.r_2.v($this$BookmarikActionButton, n2, e3.f_2.g);
                        q1.r_2.z($this$BookmarikActionButton, e3.f_2.h);
                        q1.r_2.D(boxModifier, $this$BookmarikActionButton, e3.f_2.d);
                        TextStyle textStyle = MaterialThemeJoins.getK((Typography) $this$BookmarikActionButton.consume(ga.a));
                        // Font size 13 overrides the size from textStyle.
                        long l = ea.g_2.J(13);
                        FontWeight fontWeight = v_2.t;
                        m9_2.b("Try Premium", null, MaterialThemeJoins.getA((ColorScheme) $this$BookmarikActionButton.consume(r1_2.a)), l, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $this$BookmarikActionButton, 1597446, 0, 130986);
                        $this$BookmarikActionButton.endNode();
                    } else {
                        $this$BookmarikActionButton.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 20: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b("Thank You!", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 6, 0, 262142);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 21: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b("Feedback", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 6, 0, 262142);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 22: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b("We'd appreciate your feedback to help us improve. Could you please let us know what could be better? Feel free to email us directly.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 6, 0, 262142);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 23: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b(TextHelper.concat("That's great to hear! We'd love your support with a review. Would you mind sharing your experience on the ", "Play Store", "?"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 0, 0, 262142);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 24: {
                {
                    q_2 $this$LibraryScreen = (q_2) p0;
                    int it = (Integer) p1;
                    if ($this$LibraryScreen.Q(it & 1, (it & 3) != 2)) {
                        app.library.LibraryScreens.topBar(null, $this$LibraryScreen, 0);
                    } else {
                        $this$LibraryScreen.T();
                    }
                    return e0_2.a;
                }
            }
            case 25: {
                {
                    q_2 it = (q_2) p0;
                    // Only case with no skip check; p1 is ignored.
                    gr.a_2.a(q1.r_2.G(1), it);
                    return e0_2.a;
                }
            }
            case 26: {
                {
                    q_2 $this$BookmarksSectionTitle = (q_2) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.Q(it & 1, (it & 3) != 2)) {
                        m9_2.b("My books", null, 0L, 0L, null, v_2.t, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 1572870, 0, 262078);
                    } else {
                        $this$BookmarksSectionTitle.T();
                    }
                    return e0_2.a;
                }
            }
            case 27: {
                {
                    q_2 $this$VerticalLine = (q_2) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.Q(it & 1, (it & 3) != 2)) {
                        $this$VerticalLine.T();
                    }
                    return e0_2.a;
                }
            }
            case 28: {
                {
                    q_2 $this$VerticalLine = (q_2) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.Q(it & 1, (it & 3) != 2)) {
                        $this$VerticalLine.T();
                    }
                    return e0_2.a;
                }
            }
*/
            default: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
