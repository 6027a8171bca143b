/*
 * Builds the reader's page UI directly against a Composer. ReaderContent reads ReaderUiState,
 * shows NoTextContent for a NoText loadState, and otherwise derives text styles and pixel sizes
 * for ReaderPageContent and its gesture handlers. DictionaryContent cuts one page's slice out of
 * the paragraphs, highlights it, and adds Look up and Highlight chips, a page number and two
 * dialogs driven by stored flags. PageMeasurer passes box constraints, padding and text style to a
 * PageMeasureEffect. Each function folds per-parameter checks into a dirty mask, runs its body
 * only when composer.Q approves, and ends by storing a restart object built from the original
 * changed value in scope.d.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Density
import q1.b0
import q1.d0
import q1.e
import q1.i
import q1.g
import q1.d
import q1.Q
import q1.N
import q1.k0
import q1.q
import q1.Z
import q1.T
import q1.m
import q1.S
import q1.l
import q1.n0
import q1.k
import q1.s
import q1.h
import b4.h0
import en.a
import en.b
import p3.a
import p3.b
import p3.c
import p3.d
import q0.b
import q0.e
import app.ui2.k
import app.dispatch2.ViewModelCallback
import app.parser.CallbackAdapter
import app.ui.compose.StateSetter
import app.library.PageContentRestart
import app.net.reader.StateCallback
import bookmodels.NoText
import app.navigation.AppNavigator
import ma.StatelessLambda
import app.reader.Paragraphs
import app.reader.ReaderViewModel
import app.ui.dialog.Dialogs
import q0.t1_2
import vh.TextHighlighting
import wd.ReaderGestures

/** Reader screen composables, written against the composer directly. */
object DictionaryScreens {
    /**
     * Base spacing value. ItemPadding copies it, and PageMeasurer doubles it to 32f for the
     * horizontal padding.
     */
    @JvmField
    val DefaultPadding: Float = 16f
    @JvmField
    val ItemPadding: Float = DefaultPadding
    /**
     * Zero spacing used for the gap under the page text and as a term of footerHeight in
     * ReaderContent.
     */
    @JvmField
    val NoPadding: Float = 0f

    /**
     * Renders one page: its highlighted text slice with selection chips, a spacer and its 1-based
     * number. index picks the entry of pagination.pageRanges. When that lookup yields null, only
     * the leading spacer is emitted for the page. onLookup is captured by the section, Look up and
     * Highlight callbacks, so a change to it rebuilds all three.
     */
    @JvmStatic
    fun DictionaryContent(
        index: Int,
        viewModel: ReaderViewModel,
        navController: AppNavigator,
        textStyle: TextStyle,
        smallTextStyle: TextStyle,
        onLookup: Function1<String, Unit>,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-2105618640)
        // Each parameter owns a three-bit group in changed: index at 0x6, viewModel at 0x30, and
        // so on, three bits further each time. A group the caller left at zero is filled from the
        // composer check. For example, index gets 4 when composer.e(index) is true and 2
        // otherwise. A non-zero group is kept as passed.
        var dirty = if ((changed and 6) == 0) (if (composer.e(index)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(viewModel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(navController)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(textStyle)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(smallTextStyle)) 16384 else 8192)
        }
        // The two padding constants take part in the mask like parameters, each checked through
        // composer.d in its own group.
        val itemPadding = ItemPadding
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.d(itemPadding)) 131072 else 65536)
        }
        val noPadding = NoPadding
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.d(noPadding)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.i(onLookup)) 8388608 else 4194304)
        }
        // The mask keeps bit 0 and the lowest bit of each group (2, 16, 128 … 4194304). The
        // comparison is false only when the result is 0x492492 (4793490): bit 0 is clear and every
        // group holds its lowest bit, as when each check above picked its smaller value.
        if (composer.Q(dirty and 1, (dirty and 0x492493) != 4793490)) {
            val state = q1.r_2.n(viewModel.uiState, composer).value as ReaderUiState
            val pagination = state.pagination
            val empty = q1.m_2.a
            // Both dialog flags are created with q1.r_2.x(false) only when the stored value is the
            // empty sentinel, so later passes reuse the same state objects.
            var rememberedLogin = composer.N()
            if (rememberedLogin === empty) {
                rememberedLogin = q1.r_2.x(false)
                composer.k0(rememberedLogin)
            }
            val showLoginDialog = rememberedLogin as androidx.compose.runtime.MutableState<Boolean>
            var rememberedHighlight = composer.N()
            if (rememberedHighlight === empty) {
                rememberedHighlight = q1.r_2.x(false)
                composer.k0(rememberedHighlight)
            }
            val showHighlightDialog = rememberedHighlight as androidx.compose.runtime.MutableState<Boolean>
            val fullWidth = t1_2.c
            // Sets up the column, then runs the same setup sequence as other layouts: the comp.S
            // branch, then the q1.r_2 calls with their e3.f_2 entries. composer.q(true) after the
            // page content follows it.
            val columnLayout = q0.r_2.a(q0.g_2.c, e2.c_2.z, composer, 48)
            val hash = composer.T.hashCode()
            val locals = composer.m()
            val composedModifier = e2.a_2.c(fullWidth, composer)
            val factory = e3.f_2.b
            composer.d0()
            if (composer.S) composer.l(factory) else composer.n0()
            q1.r_2.D(columnLayout, composer, e3.f_2.f)
            q1.r_2.D(locals, composer, e3.f_2.e)
            q1.r_2.v(composer, hash, e3.f_2.g)
            q1.r_2.z(composer, e3.f_2.h)
            q1.r_2.D(composedModifier, composer, e3.f_2.d)
            composer.Z(1438524452)
            val modifierCompanion = e2.o_2.b
            q0.b_2.h(t1_2.e(modifierCompanion, itemPadding), composer)
            // A null page range closes the group right after the spacer, so no text, chips or page
            // number appear.
            val pageRange = lm.p_2.o0(index, pagination.pageRanges) as IntRange?
            if (pageRange == null) {
                composer.q(false)
            } else {
                val paragraphs = state.paragraphs
                val textRange: IntProgression = en.g_2(paragraphs.mapOffset(pageRange.a), paragraphs.mapOffset(pageRange.b), 1)
                val parts = paragraphs.parts
                val pageParagraphs: Paragraphs
                // Keeps only the characters of parts whose cumulative offsets lie between
                // textRange.a and textRange.b, inclusive. For example, with parts "abc" and "defg"
                // (totalLength 7) and a range of 2..4, the pieces are "c" and "de", and both
                // cutAtStart and cutAtEnd are true. A range starting at or after totalLength, or
                // ending below 0, yields an empty Paragraphs.
                if (parts.isEmpty()) {
                    pageParagraphs = Paragraphs()
                } else {
                    var totalLength = 0
                    for (part in parts) {
                        totalLength += part.length
                    }
                    var start = textRange.a
                    // Keep only the pieces of the paragraphs that fall into the page's text range.
                    if (start < totalLength && textRange.b >= 0) {
                        var end = textRange.b
                        // Clamping keeps the substring bounds valid. With totalLength 7, a range
                        // of -3..9 becomes 0..6.
                        if (start < 0) {
                            start = 0
                        }
                        val lastIndex = totalLength - 1
                        if (end > lastIndex) {
                            end = lastIndex
                        }
                        val pieces = ArrayList<String>()
                        var cutAtStart = false
                        var offset = 0
                        var firstSeen = false
                        var lastWhole = false
                        // offset is the text index where the current part begins. Parts ending
                        // before start only advance it, and the first part starting after end
                        // stops the loop. from and to are inclusive positions inside the part,
                        // hence to + 1 in substring.
                        for (part in parts) {
                            val partEnd = part.length + offset - 1
                            if (partEnd < start) {
                                offset += part.length
                                continue
                            }
                            if (offset > end) {
                                break
                            }
                            val from = Math.max(start, offset) - offset
                            val to = Math.min(end, partEnd) - offset
                            pieces.add(part.substring(from, to + 1))
                            lastWhole = from == 0 && to == part.length - 1
                            if (!firstSeen) {
                                cutAtStart = !lastWhole
                                firstSeen = true
                            }
                            offset += part.length
                        }
                        // Only the last kept piece decides cutAtEnd, and an empty result counts as
                        // not cut.
                        val cutAtEnd = if (pieces.isNotEmpty()) !lastWhole else false
                        pageParagraphs = Paragraphs(pieces, cutAtStart, cutAtEnd)
                    } else {
                        pageParagraphs = Paragraphs()
                    }
                }
                val textIndent = textStyle.b.d
                // The indent comes from textStyle.b.d and stays null when that field is null.
                val firstLineIndent = if (textIndent != null) b4.o_2(textIndent.a) else null
                val readingPosition = state.readingPosition
                // Looks up the same page range again so the reading position can be made
                // page-relative. For example, readingPosition 1250 on a range starting at 1200
                // gives 50. A null range subtracts 0.
                val currentRange = lm.p_2.o0(index, state.pagination.pageRanges) as IntRange?
                val relativePosition = readingPosition - (currentRange?.a ?: 0)
                val listening = state.speechState == SpeechState.LISTENING
                val pageStart = pageRange.a
                val highlightColor = state.highlightColor
                val highlights = state.highlights
                val colorScheme = composer.k(m1.r1_2.a) as ColorScheme
                val annotatedText = TextHighlighting.buildAnnotatedText(
                    pageParagraphs, firstLineIndent, pageParagraphs.cutAtStart, pageParagraphs.cutAtEnd,
                    relativePosition, listening, pageStart, highlightColor, highlights, colorScheme
                )
                val viewModelChanged = composer.i(viewModel)
                val lookupBits = dirty and 0x1c00000
                // lookupBits == 8388608 means the onLookup group holds its larger value, so that
                // check counts as a change. The Look up callback is rebuilt on that or when the
                // viewModel check reports true.
                val lookupChanged = viewModelChanged or (lookupBits == 8388608)
                var rememberedLookup = composer.N()
                if (lookupChanged || rememberedLookup === empty) {
                    rememberedLookup = ViewModelCallback(viewModel, showLoginDialog, onLookup, 13)
                    composer.k0(rememberedLookup)
                }
                val lookupChip = MPChip("Look up", rememberedLookup as Function1<Any?, Unit>)
                // The Highlight callback also depends on state, so any new ReaderUiState rebuilds
                // it.
                val highlightChanged = composer.i(state) or composer.i(viewModel) or (lookupBits == 8388608)
                var rememberedHighlightAction = composer.N()
                if (highlightChanged || rememberedHighlightAction === empty) {
                    rememberedHighlightAction = StateCallback(state, viewModel, showHighlightDialog, onLookup, 9)
                    composer.k0(rememberedHighlightAction)
                }
                val chips = zg.b_2.F(
                    arrayOf(lookupChip, MPChip("Highlight", rememberedHighlightAction as Function1<Any?, Unit>))
                )
                if (!(1.0f > 0.0)) {
                    r0.a_2.a("invalid weight; must be greater than zero")
                }
                val textModifier = t1_2.d(q0.a1_2(1.0f, true), 1.0f)
                val pageTextStyle = TextStyle.a(textStyle, 0L, 0L, null, null, 0L, null, 0, 0L, a4.q_2(0L, 3), null, 16515071)
                val onLookupChanged = lookupBits == 8388608
                var rememberedSectionAction = composer.N()
                if (onLookupChanged || rememberedSectionAction === empty) {
                    // This CallbackAdapter wraps only onLookup, so only the onLookup group forces
                    // a new one.
                    rememberedSectionAction = CallbackAdapter(4, onLookup)
                    composer.k0(rememberedSectionAction)
                }
                // Shifting dirty left by 12 moves the viewModel group (0x70) to 0x70000. This
                // passes its bits on in the position TextWithHighlight is given.
                WordDetailsKt.TextWithHighlight(
                    textModifier, annotatedText, pageTextStyle, rememberedSectionAction as Function1<Any?, Unit>,
                    chips, viewModel, composer, (dirty shl 12) and 0x70000
                )
                q0.b_2.h(t1_2.e(modifierCompanion, noPadding), composer)
                // Shows index + 1, so index 0 is labelled "1". The smallTextStyle group (0xe000)
                // is shifted left by 9 to land at 0x1c00000.
                m1.m9_2.b(
                    (index + 1).toString(), i2.h_2.b(modifierCompanion, 0.5f), 0L, 0L, null, null, null, 0L, null, 0L,
                    0, false, 0, 0, smallTextStyle, composer, 48, (dirty shl 9) and 0x1c00000, 131068
                )
                composer.q(false)
            }
            composer.q(true)
            // Both branches open a group under a different key and share the composer.q(false)
            // below. The login dialog is only composed while showLoginDialog is true. Its dismiss
            // StateSetter is created once, and navController's bits (0x380) are shifted right by 3
            // to 0x70.
            if (showLoginDialog.value) {
                composer.Z(-484384964)
                var rememberedDismiss = composer.N()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = StateSetter(showLoginDialog, 16)
                    composer.k0(rememberedDismiss)
                }
                Dialogs.LoginRequiredDialog(
                    rememberedDismiss as Function0<Unit>, navController,
                    "It is necessary to log in in settings to use those features.", composer,
                    ((dirty shr 3) and 0x70) or 0x186
                )
            } else {
                composer.Z(-497752846)
            }
            composer.q(false)
            // ConfirmDialog is always composed and receives the visibility flag itself. Its
            // confirm action is rebuilt only when the viewModel check reports true.
            val highlightDialogVisible = showHighlightDialog.value
            var rememberedHighlightDismiss = composer.N()
            if (rememberedHighlightDismiss === empty) {
                rememberedHighlightDismiss = StateSetter(showHighlightDialog, 17)
                composer.k0(rememberedHighlightDismiss)
            }
            val onHighlightDismiss = rememberedHighlightDismiss as Function0<Unit>
            val viewModelChanged = composer.i(viewModel)
            var rememberedConfirm = composer.N()
            if (viewModelChanged || rememberedConfirm === empty) {
                rememberedConfirm = ViewModelAction(viewModel, 1)
                composer.k0(rememberedConfirm)
            }
            Dialogs.ConfirmDialog(
                null, highlightDialogVisible, onHighlightDismiss, null,
                rememberedConfirm as Function0<Unit>, composer, 384
            )
        } else {
            composer.T()
        }
        // The restart object gets the caller's changed value, not dirty, so a rerun recomputes the
        // mask from scratch.
        val scope = composer.s()
        if (scope != null) {
            scope.d = PageContentRestart(index, viewModel, navController, textStyle, smallTextStyle, onLookup, changed)
        }
    }

    /**
     * Entry point of the reader page. It picks NoTextContent or the styled page, and wires
     * page-turn and centre-tap gestures that share the controlsVisible flag.
     */
    @JvmStatic
    fun ReaderContent(
        viewModel: ReaderViewModel,
        navController: AppNavigator,
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(137162204)
        // Every group is ORed in regardless of what changed already holds. So changed = 0 with
        // only the viewModel check true gives 4|16|128 = 148. 148 masked with 0x93 is 144, which
        // is not 146, so the body runs.
        val dirty = changed or (if (composer.i(viewModel)) 4 else 2) or
            (if (composer.i(navController)) 32 else 16) or
            (if (composer.g(contentPadding)) 256 else 128)
        var listening = false
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val empty = q1.m_2.a
            var rememberedControls = composer.N()
            if (rememberedControls === empty) {
                rememberedControls = q1.r_2.x(false)
                composer.k0(rememberedControls)
            }
            val controlsVisible = rememberedControls as androidx.compose.runtime.MutableState<Boolean>
            val state = q1.r_2.n(viewModel.uiState, composer).value as ReaderUiState
            val loadState = state.loadState
            val fontSize = state.fontSize
            // Returns early after storing restart variant 0. Without the return, the code would
            // also reach the variant 1 assignment at the end.
            if (loadState is NoText) {
                composer.Z(1685608085)
                NoTextContent(viewModel, navController, contentPadding, composer, dirty and 0x3fe)
                composer.q(false)
                val scope = composer.s()
                if (scope != null) {
                    scope.d = ReaderScreenRestart(viewModel, navController, contentPadding, changed, 0)
                }
                return
            }
            composer.Z(1680710054)
            composer.q(false)
            val baseStyle = (composer.k(m1.ga.a) as Typography).k
            val fonts = arrayOf<Font>(a.a_2.b(state.font, composer))
            val fontFamily = t3.m_2(lm.o_2.Q(fonts))
            // Font size and line height come from the state through ea.g_2.J. The value after
            // fontFamily is 1 when state.justify is true and 4 otherwise. boldStyle is derived
            // from this style.
            val textStyle = TextStyle.a(
                baseStyle, 0L, ea.g_2.J(fontSize), null, fontFamily, 0L, null, if (state.justify) 1 else 4,
                ea.g_2.J(state.lineHeight), a4.q_2(ea.g_2.J(fontSize), 2), null, 16351197
            )
            val boldStyle = TextStyle.a(textStyle, 0L, 0L, t3.v_2.u, null, 0L, null, 0, 0L, a4.q_2(0L, 3), null, 16515067)
            val measurer = p3.f0_2.h(composer)
            val constraints = b4.b_2.b(0, 0, 15)
            val layoutDirection = measurer.c
            val density = measurer.b
            val fontResolver = measurer.a
            // Height of one line of the page number text.
            val numberLineHeight = (TextMeasurer.a(
                measurer, p3.g_2("pMtTPg"), boldStyle, constraints, layoutDirection, density, fontResolver, 32
            ).c and 0xffffffffL).toInt()
            val localDensity = f3.n1_2.h
            // numberLineHeight keeps only the low 32 bits of the measured result's c field.
            // footerHeight adds the converted NoPadding to it.
            val footerHeight = (composer.k(localDensity) as Density).h0(NoPadding) + numberLineHeight
            val itemPaddingPx = (composer.k(localDensity) as Density).h0(ItemPadding)
            // listening is captured by both page-turn actions. A change in speech state therefore
            // rebuilds them through the composer.h(listening) checks.
            if (state.speechState == SpeechState.LISTENING) {
                listening = true
            }
            val modifier = q0.b_2.y(t1_2.c, contentPadding)
            // The two PageTurnAction instances differ only in their last argument: 0 for the
            // backward tap and 1 for the forward tap. Each is rebuilt when listening or viewModel
            // reports a change.
            val backwardChanged = composer.h(listening) or composer.i(viewModel)
            var rememberedBackward = composer.N()
            if (backwardChanged || rememberedBackward === empty) {
                rememberedBackward = PageTurnAction(controlsVisible, listening, viewModel, 0)
                composer.k0(rememberedBackward)
            }
            val onBackwardTap = rememberedBackward as Function0<Unit>
            val viewModelChanged = composer.i(viewModel)
            var rememberedCenter = composer.N()
            if (viewModelChanged || rememberedCenter === empty) {
                rememberedCenter = ControlsToggleAction(0, viewModel, controlsVisible)
                composer.k0(rememberedCenter)
            }
            val onCenterTap = rememberedCenter as Function0<Unit>
            val forwardChanged = composer.h(listening) or composer.i(viewModel)
            var rememberedForward = composer.N()
            if (forwardChanged || rememberedForward === empty) {
                rememberedForward = PageTurnAction(controlsVisible, listening, viewModel, 1)
                composer.k0(rememberedForward)
            }
            // The gesture modifier wraps the padded full-size modifier. The page body is a
            // ReaderPageContent wrapped by y1.h_2.c under key 1584274866, which receives the
            // computed pixel sizes, styles and controlsVisible.
            q0.b_2.a(
                ReaderGestures.readerGestures(modifier, onBackwardTap, onCenterTap, rememberedForward as Function0<Unit>, viewModel),
                null,
                y1.h_2.c(
                    1584274866,
                    ReaderPageContent(itemPaddingPx, footerHeight, viewModel, textStyle, state, navController, boldStyle, controlsVisible),
                    composer
                ),
                composer, 3072, 6
            )
        } else {
            composer.T()
        }
        // Variant 1 marks the normal path. Variant 0 is stored by the NoText branch and variant 2
        // by NoTextContent.
        val scope = composer.s() ?: return
        scope.d = ReaderScreenRestart(viewModel, navController, contentPadding, changed, 1)
    }

    /**
     * Shows centred "No text available" inside a box with the same reader gestures. Both page-turn
     * handlers are StatelessLambda(4), and only the centre tap reaches viewModel through
     * ViewModelAction(viewModel, 2).
     */
    @JvmStatic
    fun NoTextContent(
        viewModel: ReaderViewModel,
        navController: AppNavigator,
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(1215417964)
        val dirty = changed or (if (composer.i(viewModel)) 4 else 2) or (if (composer.g(contentPadding)) 256 else 128)
        // Only the viewModel and contentPadding groups enter dirty here. For example, 2|128 = 130
        // masked with 0x83 stays 130, giving false.
        if (composer.Q(dirty and 1, (dirty and 0x83) != 130)) {
            val modifier = q0.b_2.y(t1_2.c, contentPadding)
            val empty = q1.m_2.a
            var rememberedBackward = composer.N()
            // The StatelessLambda captures nothing, so it is stored once and never rebuilt.
            if (rememberedBackward === empty) {
                rememberedBackward = StatelessLambda(4)
                composer.k0(rememberedBackward)
            }
            val onBackwardTap = rememberedBackward as Function0<Unit>
            val viewModelChanged = composer.i(viewModel)
            var rememberedCenter = composer.N()
            if (viewModelChanged || rememberedCenter === empty) {
                rememberedCenter = ViewModelAction(viewModel, 2)
                composer.k0(rememberedCenter)
            }
            val onCenterTap = rememberedCenter as Function0<Unit>
            var rememberedForward = composer.N()
            if (rememberedForward === empty) {
                rememberedForward = StatelessLambda(4)
                composer.k0(rememberedForward)
            }
            val gestureModifier = ReaderGestures.readerGestures(
                modifier, onBackwardTap, onCenterTap, rememberedForward as Function0<Unit>, viewModel
            )
            val boxLayout = q0.m_2.d(e2.c_2.a, false)
            val hash = composer.T.hashCode()
            val locals = composer.m()
            val composedModifier = e2.a_2.c(gestureModifier, composer)
            val factory = e3.f_2.b
            composer.d0()
            if (composer.S) composer.l(factory) else composer.n0()
            q1.r_2.D(boxLayout, composer, e3.f_2.f)
            q1.r_2.D(locals, composer, e3.f_2.e)
            q1.r_2.v(composer, hash, e3.f_2.g)
            q1.r_2.z(composer, e3.f_2.h)
            q1.r_2.D(composedModifier, composer, e3.f_2.d)
            val center = e2.c_2.e
            m1.m9_2.b(
                "No text available", q0.p_2.b.e(e2.o_2.b, center), 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 6, 0, 262140
            )
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            // Variant 2 marks this function; navController is passed through only for the restart
            // object.
            scope.d = ReaderScreenRestart(viewModel, navController, contentPadding, changed, 2)
        }
    }

    /**
     * Feeds the current paragraphs, the box constraints and the text style to a PageMeasureEffect.
     * reservedHeight and the doubled default padding are passed along as well. The receiver box
     * takes the first parameter group.
     */
    @JvmStatic
    fun BoxWithConstraintsScope.PageMeasurer(
        viewModel: ReaderViewModel,
        textStyle: TextStyle,
        reservedHeight: Int,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-1024559333)
        var dirty = if ((changed and 6) == 0) (if (composer.g(this)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(viewModel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(textStyle)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(reservedHeight)) 2048 else 1024)
        }
        // For example, 2|16|128|1024 = 1170 gives false, while any check that picked its larger
        // value makes it true.
        if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
            val paragraphs = (q1.r_2.n(viewModel.uiState, composer).value as ReaderUiState).paragraphs
            // DefaultPadding * 2 is 32f before conversion through the local Density.
            val horizontalPadding = (composer.k(f3.n1_2.h) as Density).h0(DefaultPadding * 2)
            val measurer = p3.f0_2.h(composer)
            val constraints = this.b
            val constraintsKey = b4.a_2(constraints)
            // Each term tests one input: the receiver group equal to 4, viewModel,
            // horizontalPadding, reservedHeight equal to 2048, textStyle equal to 256, and the
            // measurer. Any one of them rebuilds the effect object.
            val inputsChanged = ((dirty and 0xe) == 4) or composer.i(viewModel) or composer.e(horizontalPadding) or
                ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256) or composer.g(measurer)
            var rememberedEffect = composer.N()
            if (inputsChanged || rememberedEffect === q1.m_2.a) {
                rememberedEffect = PageMeasureEffect(viewModel, this, horizontalPadding, reservedHeight, textStyle, measurer, null)
                composer.k0(rememberedEffect)
            }
            // paragraphs, constraintsKey and textStyle are passed next to the effect, and the
            // effect itself is rebuilt under the conditions above.
            q1.r_2.f(paragraphs, constraintsKey, textStyle, rememberedEffect as Function2<Any?, Any?, Any?>, composer)
        } else {
            composer.T()
        }
        val scope = composer.s()
        if (scope != null) {
            // The restart object keeps the receiver and the caller's changed value, with variant
            // 0.
            scope.d = PageMeasureRestart(this, viewModel, textStyle, reservedHeight, changed, 0)
        }
    }
}
