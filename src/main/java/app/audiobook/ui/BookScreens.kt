package app.audiobook.ui

import DS.BookProgress
import DS.HomeUiState
import DS.HomeViewModel
import DS.UserStatus
import actions.RestartLambda
import actions.ScopeLambda
import actions.StateLambda
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import catalog.BookInfo
import cymeria.models.BookType
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import controls.ClickableIconRestart
*/
import dialogs.PromptDialog
import dimens.Dimensions
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import f3.x0_2
import feedback.ReviewLauncher
*/
import layer.DataLayer
import bookmodels.BookId
import provider.DataLayerScope
import shared.NavigateAction
import store.BookEntry
import header.UserStatusContent
import helpers.ComposeHelpers
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.r1_2
import app.ui2.z8_2
import q0.a1_2
import q0.n1_2
import q0.t1_2
import theme.Dimens
import app.audiobook.ui.ComposableContent
import app.ui.userStatus
import app.ui.status
import q0.e
import q0.n
import p3.a
import ag.a
import ag.b
import q1.*
import q1.g
import app.ui2.g
import app.ui2.o
import app.ui2.h

object BookScreens {

    @JvmField
    val showAllIcon = y1.c_2(-1992863116, false, ComposableContent(16, 0.toByte()))

    @JvmField
    val topBarTitle = y1.c_2(1966295201, false, ComposableContent(17, 0.toByte()))

    @JvmField
    val topBarIcon = y1.c_2(1304705728, false, ComposableContent(18, 0.toByte()))
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    @JvmField
    val headerContent = y1.c_2(-655252593, false, ComposableContent(19, 0.toByte()))

    @JvmField
    val iconContent = y1.c_2(-710350991, false, ContentLambdas(3))

    @JvmField
    val labelContent = y1.c_2(414727770, false, ContentLambdas(4))

    @JvmField
    val leadingContent = y1.c_2(-1229220999, false, ContentLambdas(5))

    @JvmField
    val trailingContent = y1.c_2(-879214394, false, ContentLambdas(6))

    @JvmField
    val supportingContent = y1.c_2(1550842817, false, ContentLambdas(7))

    @JvmField
    val overlineContent = y1.c_2(2043743762, false, ContentLambdas(8))

    @JvmField
    val rateUsTitle = y1.c_2(-1545852371, false, ComposableContent(20, 0.toByte()))

    @JvmField
    val footerContent = y1.c_2(-190788598, false, ContentLambdas(9))

    @JvmField
    val feedbackTitle = y1.c_2(400401782, false, ComposableContent(21, 0.toByte()))

    @JvmField
    val feedbackText = y1.c_2(643938645, false, ComposableContent(22, 0.toByte()))
*/

    // Category title (clickable when more than five books can be shown) followed by a row of books
    @JvmStatic
    fun showCategory(
        modifier: Modifier?,
        heartNeedUpdate: Boolean,
        categoryTitle: String,
        bookIds: List<*>,
        bookStates: Map<*, *>,
        bookStaticDataMapping: Map<*, *>,
        onBookSelected: Function1<Any?, Any?>,
        onShowAll: Function1<Any?, Any?>?,
        librivoxCoverJpgUrlMapping: Map<*, *>,
        sharedTransitionScope: SharedTransitionScope?,
        animatedVisibilityScope: AnimatedVisibilityScope,
        category: String?,
        navController: kb.c_2,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        composer.b0(623220333)
        // The modifier slot is always marked as stable and unchanged (or 6), so modifier never
        // forces recomposition here.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(heartNeedUpdate)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(categoryTitle)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(bookIds)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(bookStates)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(bookStaticDataMapping)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.i(onBookSelected)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.i(onShowAll)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.i(librivoxCoverJpgUrlMapping)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.g(sharedTransitionScope)) 536870912 else 268435456)
        }
        var dirty1 = changed1
        if ((changed1 and 6) == 0) {
            dirty1 = dirty1 or (if (composer.i(animatedVisibilityScope)) 4 else 2)
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.g(category)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.i(navController)) 256 else 128)
        }
        val result: Modifier?
        if (composer.Q(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            // A "show all" affordance appears only above five books; exactly five books gives a
            // plain title.
            val hasMoreBooks = bookIds.size > 5
            val base = e2.o_2.b
            val columnModifier = t1_2.d(base, 1.0f)
            val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
            val hashCode = composer.T.hashCode()
            val locals: CompositionLocalMap = composer.m()
            val materialized = e2.a_2.c(columnModifier, composer)
            val constructor = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = e3.f_2.f
            q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
            val setLocals = e3.f_2.e
            q1.r_2.D(locals, composer, setLocals)
            val setHash = e3.f_2.g
            q1.r_2.v(composer, hashCode, setHash)
            val setCompositeKey = e3.f_2.h
            q1.r_2.z(composer, setCompositeKey)
            val setModifier = e3.f_2.d
            q1.r_2.D(materialized, composer, setModifier)
            val spacing = 8f
            q0.b_2.h(t1_2.e(base, spacing), composer)
            val empty = q1.m_2.a
            // Both conditions are needed: with more than five books but a null onShowAll, the
            // plain title branch is used instead.
            if (hasMoreBooks && onShowAll != null) {
                composer.Z(-529828335)
                // The click lambda is rebuilt only when onShowAll or categoryTitle changed (or
                // nothing is cached yet), so recomposition with equal arguments reuses the same
                // instance.
                val clickChanged = ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380) == 256)
                var showAllClick = composer.N()
                // An uncached slot holds the shared empty sentinel, compared by identity, so the
                // first composition always creates and stores the lambda.
                if (clickChanged || showAllClick === empty) {
                    showAllClick = ShowAllClick(onShowAll, categoryTitle, 1)
                    composer.k0(showAllClick)
                }
                val rowModifier = k0.p_2.j(base, false, null, null, showAllClick as Function0<Any?>, 15)
                val rowPolicy: MeasurePolicy = n1_2.a(q0.g_2.e, e2.c_2.w, composer, 54)
                val rowHashCode = composer.T.hashCode()
                val rowLocals: CompositionLocalMap = composer.m()
                val rowMaterialized = e2.a_2.c(rowModifier, composer)
                composer.d0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.n0()
                }
                q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                q1.r_2.D(rowLocals, composer, setLocals)
                ComposeHelpers.updateCompositeHash(rowHashCode, composer, setHash, composer, setCompositeKey)
                q1.r_2.D(rowMaterialized, composer, setModifier)
                val titleStyle: TextStyle = (composer.k(ga.a) as Typography).g
                val titleColor = (composer.k(r1_2.a) as ColorScheme).o
                m9_2.b(
                    categoryTitle, q0.b_2.B(base, Dimens.current.screenPadding, 0.0f, 2), titleColor, 0L, null, null,
                    null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, (dirty shr 6 and 0xe) or 0x30, 24960,
                    110584,
                )
                // The weight must be strictly positive; 1.0 always passes, so the error branch
                // never runs here.
                if (!(1.0f > 0.0)) {
                    r0.a_2.a("invalid weight; must be greater than zero")
                }
                // The weighted spacer pushes the trailing icon to the far end of the row.
                q0.b_2.h(a1_2(1.0f, true), composer)
                z8_2.a(q0.b_2.z(base, 12f), null, 0L, 0L, 0.0f, 0.0f, null, showAllIcon, composer, 12582918, 126)
                composer.q(true)
                composer.q(false)
            } else {
                composer.Z(-530579093)
                val titleStyle: TextStyle = (composer.k(ga.a) as Typography).g
                val titleColor = (composer.k(r1_2.a) as ColorScheme).o
                val titleModifier = q0.b_2.B(base, Dimens.current.screenPadding, 0.0f, 2)
                val clickChanged = ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380) == 256)
                var titleClick = composer.N()
                // The plain title is still given a click lambda, even when onShowAll is null.
                if (clickChanged || titleClick === empty) {
                    titleClick = ShowAllClick(onShowAll, categoryTitle, 0)
                    composer.k0(titleClick)
                }
                m9_2.b(
                    categoryTitle, k0.p_2.j(titleModifier, false, null, null, titleClick as Function0<Any?>, 15), titleColor,
                    0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, dirty shr 6 and 0xe,
                    24960, 110584,
                )
                q0.b_2.h(t1_2.e(base, spacing), composer)
                composer.q(false)
            }
            val smallSpacing = 4f
            q0.b_2.h(t1_2.e(base, smallSpacing), composer)
            val listState = s0.x_2.a(composer)
            // Row height is 116 * 4 / 3, about 154.7; width is left unspecified (NaN).
            val rowModifier = t1_2.f(base, 116 * smallSpacing / 3, Float.NaN)
            val contentPadding: PaddingValues = q0.b_2.e(Dimens.current.screenPadding, 0.0f, 2)
            // Any argument change rebuilds the row's item lambda, because it captures every value
            // passed to it; hasMoreBooks is included because it changes when the list size crosses
            // five.
            val itemsChanged = composer.i(bookIds) or composer.i(bookStates) or composer.i(bookStaticDataMapping) or
                composer.i(librivoxCoverJpgUrlMapping) or ((dirty and 0x70) == 32) or
                ((0x380000 and dirty) == 1048576) or ((0x70000000 and dirty) == 536870912) or
                composer.i(animatedVisibilityScope) or ((dirty1 and 0x70) == 32) or composer.i(navController) or
                composer.h(hasMoreBooks) or ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380) == 256)
            var rowItems = composer.N()
            // Reuse the cached item lambda only when no captured input changed.
            if (itemsChanged || rowItems === empty) {
                val items = CategoryRowItems(
                    bookIds, hasMoreBooks, onShowAll, bookStates, bookStaticDataMapping, librivoxCoverJpgUrlMapping,
                    heartNeedUpdate, onBookSelected, sharedTransitionScope, animatedVisibilityScope, category, navController,
                    categoryTitle,
                )
                composer.k0(items)
                rowItems = items
            }
            a.a_2.d(rowModifier, listState, contentPadding, null, null, null, false, null, rowItems as Function1<Any?, Any?>, composer, 390, 504)
            q0.b_2.h(t1_2.e(base, spacing), composer)
            composer.q(true)
            result = base
        } else {
            composer.T()
            result = modifier
        }
        // The restart scope re-runs this function with the original changed masks when its state
        // is invalidated.
        val scope: ScopeUpdateScope? = composer.s()
        if (scope != null) {
            scope.d = CategoryRestart(
                result, heartNeedUpdate, categoryTitle, bookIds, bookStates, bookStaticDataMapping, onBookSelected,
                onShowAll, librivoxCoverJpgUrlMapping, sharedTransitionScope, animatedVisibilityScope, category,
                navController, changed, changed1,
            )
        }
    }

    @JvmStatic
    fun showDataSection(
        dataLayer: DataLayer,
        title: String?,
        author: String?,
        progress: Int,
        heartNeedUpdate: Boolean,
        duration: Long,
        bookId: BookId?,
        onclick: Function0<Any?>,
        bookType: BookType,
        coverUrl: String?,
        navController: kb.c_2,
        composer: Composer,
        changed: Int,
    ) {
        composer.b0(1527251685)
        // Each parameter adds one of two bits to the mask: the higher one when the composer
        // reports a change, the lower one when it does not.
        val flags = changed or (if (composer.i(dataLayer)) 4 else 2) or (if (composer.g(title)) 32 else 16) or
            (if (composer.g(author)) 256 else 128) or (if (composer.e(progress)) 2048 else 1024) or
            (if (composer.h(heartNeedUpdate)) 16384 else 8192) or (if (composer.f(duration)) 131072 else 65536) or
            (if (composer.g(bookId)) 1048576 else 524288) or (if (composer.i(onclick)) 8388608 else 4194304) or
            (if (composer.e(bookType.ordinal)) 67108864 else 33554432)
        val dirty = (if (composer.g(coverUrl)) 536870912 else 268435456) or flags
        val dirty1 = if (!composer.i(navController)) 2 else 4
        // The navController change bit is kept in a second mask, because the first mask has no
        // bits left for an eleventh parameter.
        if (composer.Q(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
            // Content is composed inside a data-layer scope keyed by bookId, so the provided value
            // follows the shown book.
            DataLayerScope.provide(
                dataLayer,
                bookId,
                y1.h_2.c(
                    861221939,
                    DataSectionContent(
                        onclick, title, bookId, heartNeedUpdate, bookType, coverUrl, navController, author, progress,
                        duration,
                    ),
                    composer,
                ),
                composer,
                (dirty and 0xe) or 0x180 or ((dirty shr 15) and 0x70),
            )
        } else {
            composer.T()
        }
        val scope: ScopeUpdateScope? = composer.s()
        if (scope != null) {
            scope.d = DataSectionRestart(
                dataLayer, title, author, progress, heartNeedUpdate, duration, bookId, onclick, bookType, coverUrl,
                navController, changed,
            )
        }
    }

    @JvmStatic
    fun showContinueList(
        modifier: Modifier?,
        viewModel: HomeViewModel,
        topThreeBooks: MutableState<Any?>,
        librivoxCoverJpgUrlMapping: Map<*, *>,
        onClick: Function1<Any?, Any?>,
        navController: kb.c_2,
        composer: Composer,
        changed: Int,
    ) {
        composer.b0(2024714308)
        val dirty = changed or 6 or (if (composer.i(viewModel)) 32 else 16) or
            (if (composer.g(topThreeBooks)) 256 else 128) or
            (if (composer.i(librivoxCoverJpgUrlMapping)) 2048 else 1024) or
            (if (composer.i(onClick)) 16384 else 8192) or (if (composer.i(navController)) 131072 else 65536)
        val result: Modifier?
        if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
            // Only the continueListening ids of the current UI state are considered; their
            // progress comes from the map in the same state.
            val bookIds = (topThreeBooks.value as HomeUiState).continueListening.a
            var dialogState = composer.N()
            val empty = q1.m_2.a
            // Dialog visibility lives in remembered state, so it survives recomposition and starts
            // hidden.
            if (dialogState === empty) {
                dialogState = q1.r_2.x(false)
                composer.k0(dialogState)
            }
            val showDialog = dialogState as MutableState<Any?>
            // Only books whose progress lies in 1..100 are listed
            val inProgress = ArrayList<Any?>()
            for (book in bookIds) {
                val bookId = book as BookId
                val bookProgress =
                    (topThreeBooks.value as HomeUiState).continueListening.b.get(bookId) as BookProgress?
                val progressRange = ag.h_2.a0(1, 100)
                val progress: Int? = if (bookProgress != null) {
                    bookProgress.progress
                } else {
                    null
                }
                // Books with no progress entry are skipped instead of being treated as zero.
                if (progress != null) {
                    if (progressRange.a <= progress && progress <= progressRange.b) {
                        inProgress.add(book)
                    }
                }
            }
            // At most the first five qualifying books are shown, in their original order.
            val displayedBooks = lm.p_2.O0(inProgress, 5)
            // With nothing to show, the whole section, header included, is omitted; a restart
            // scope is still registered so later state changes can bring it back.
            if (displayedBooks.isEmpty()) {
                val scope: ScopeUpdateScope? = composer.s()
                if (scope != null) {
                    scope.d = RestartLambda(
                        viewModel, topThreeBooks, librivoxCoverJpgUrlMapping, onClick, navController, changed, 1,
                    )
                    // Returning here skips the trailing restart registration, which was already
                    // done above.
                    return
                }
                return
            }
            // The prompt dialog is composed only while its state is true; the list items receive
            // showDialog so they can open it.
            if (showDialog.value as Boolean) {
                composer.Z(-256131023)
                val dialogVisible = showDialog.value as Boolean
                var dismiss = composer.N()
                if (dismiss === empty) {
                    // The dismiss lambda captures only the remembered state, so it is created once
                    // and never rebuilt.
                    dismiss = StateLambda(showDialog, 2)
                    composer.k0(dismiss)
                }
                val navChanged = composer.i(navController)
                var confirm = composer.N()
                // The confirm action is recreated when navController changes, so it never
                // navigates with a stale controller.
                if (navChanged || confirm === empty) {
                    confirm = NavigateAction(navController, 2)
                    composer.k0(confirm)
                }
                PromptDialog.show(null, dialogVisible, dismiss as Function0<Any?>, null, confirm as Function0<Any?>, composer, 384)
            } else {
                composer.Z(-259077666)
            }
            composer.q(false)
            val base = e2.o_2.b
            val columnModifier = q0.b_2.D(base, 0.0f, 0.0f, 0.0f, 12f, 7)
            val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
            val hashCode = composer.T.hashCode()
            val locals: CompositionLocalMap = composer.m()
            val materialized = e2.a_2.c(columnModifier, composer)
            val constructor = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            q1.r_2.D(columnPolicy, composer, e3.f_2.f)
            q1.r_2.D(locals, composer, e3.f_2.e)
            q1.r_2.v(composer, hashCode, e3.f_2.g)
            q1.r_2.z(composer, e3.f_2.h)
            q1.r_2.D(materialized, composer, e3.f_2.d)
            // Header
            val dimensions: Dimensions = Dimens.current
            val headerModifier = q0.b_2.B(base, dimensions.screenPadding, 0.0f, 2)
            val headerStyle = TextStyle.a(
                (composer.k(ga.a) as Typography).h, 0L, ea.g_2.J(18), t3.v_2.u, null, 0L, null, 0, 0L, null, null,
                16777209,
            )
            m9_2.b(
                "Continue", headerModifier, (composer.k(r1_2.a) as ColorScheme).o, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, headerStyle, composer, 6, 0, 131064,
            )
            val itemSpacing = 8f
            q0.b_2.h(t1_2.e(base, itemSpacing), composer)
            // Content
            val listState = s0.x_2.a(composer)
            val contentPadding: PaddingValues = q0.b_2.e(dimensions.screenPadding, 0.0f, 2)
            val arrangement = q0.g_2.g(itemSpacing)
            // The items lambda is rebuilt when the displayed books, state holder, mapping,
            // callback or navController change.
            val itemsChanged = composer.i(displayedBooks) or ((dirty and 0x380) == 256) or composer.i(viewModel) or
                composer.i(librivoxCoverJpgUrlMapping) or ((dirty and 0xe000) == 16384) or composer.i(navController)
            var listItems = composer.N()
            if (itemsChanged || listItems === empty) {
                val items = ContinueListItems(
                    displayedBooks, topThreeBooks, viewModel, librivoxCoverJpgUrlMapping, onClick, navController,
                    showDialog,
                )
                composer.k0(items)
                listItems = items
            }
            a.a_2.d(null, listState, contentPadding, arrangement, null, null, false, null, listItems as Function1<Any?, Any?>, composer, 24960, 489)
            composer.q(true)
            result = base
        } else {
            composer.T()
            result = modifier
        }
        val scope: ScopeUpdateScope? = composer.s()
        if (scope != null) {
            scope.d = ContinueListRestart(
                result, viewModel, topThreeBooks, librivoxCoverJpgUrlMapping, onClick, navController, changed, 0,
            )
        }
    }

    @JvmStatic
    fun showBookDetails(
        uiState: HomeUiState,
        viewModel: HomeViewModel,
        navController: kb.c_2,
        showGenre: Boolean,
        sharedTransitionScope: SharedTransitionScope?,
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        var genreShown = showGenre
        composer.b0(172540953)
        val dirty = changed or (if (composer.g(uiState)) 4 else 2) or (if (composer.i(viewModel)) 32 else 16) or
            (if (composer.i(navController)) 256 else 128) or 0xc00 or
            (if (composer.i(animatedVisibilityScope)) 131072 else 65536)
        if (composer.Q(dirty and 1, (0x10493 and dirty) != 66706)) {
            val horizontalPadding = 28f
            val websiteUrl = uiState.selectedBookId
            val entry = uiState.bookEntries.get(websiteUrl) as BookEntry?
            val bookData: BookInfo? = if (entry != null) {
                entry.details.info
            } else {
                null
            }
            // A missing entry or missing info falls back to empty author and title and the REGULAR
            // type.
            val author = bookData?.author ?: ""
            val title = bookData?.title ?: ""
            val bookType = bookData?.type ?: BookType.REGULAR
            val languageIndicator = bookType == BookType.ORIGINAL
            val isVoice = bookType == BookType.VOICE
            // The data section is shown only for ORIGINAL or VOICE books, and only when the status
            // check on the user's status is false.
            val showDataSection =
                !android.support.v4.media.session.b_2.O(uiState.userStatus.status) && (languageIndicator || isVoice)
            var modalState = composer.N()
            val empty = q1.m_2.a
            if (modalState === empty) {
                modalState = q1.r_2.x(false)
                composer.k0(modalState)
            }
            val showModal = modalState as MutableState<Any?>
            val modalVisible = showModal.value as Boolean
            var dismiss = composer.N()
            if (dismiss === empty) {
                dismiss = StateLambda(showModal, 4)
                composer.k0(dismiss)
            }
            val navChanged = composer.i(navController)
            var confirm = composer.N()
            if (navChanged || confirm === empty) {
                confirm = NavigateAction(navController, 3)
                composer.k0(confirm)
            }
            // The modal is always composed; its visibility comes from showModal, which the card
            // content can toggle.
            PromptDialog.show(null, modalVisible, dismiss as Function0<Any?>, null, confirm as Function0<Any?>, composer, 384)
            val base = e2.o_2.b
            val columnModifier = q0.b_2.B(t1_2.d(base, 1.0f), horizontalPadding, 0.0f, 2)
            val centerHorizontally = e2.c_2.z
            val columnPolicy = q0.r_2.a(q0.g_2.c, centerHorizontally, composer, 48)
            val hashCode = composer.T.hashCode()
            val locals: CompositionLocalMap = composer.m()
            val materialized = e2.a_2.c(columnModifier, composer)
            val constructor = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = e3.f_2.f
            q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
            val setLocals = e3.f_2.e
            q1.r_2.D(locals, composer, setLocals)
            val setHash = e3.f_2.g
            q1.r_2.v(composer, hashCode, setHash)
            val setCompositeKey = e3.f_2.h
            q1.r_2.z(composer, setCompositeKey)
            val setModifier = e3.f_2.d
            q1.r_2.D(materialized, composer, setModifier)
            val fillMaxSize: Modifier = t1_2.c
            val boxPolicy: MeasurePolicy = q0.m_2.d(e2.c_2.a, false)
            val boxHashCode = composer.T.hashCode()
            val boxLocals: CompositionLocalMap = composer.m()
            val boxMaterialized = e2.a_2.c(fillMaxSize, composer)
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            q1.r_2.D(boxPolicy, composer, setMeasurePolicy)
            q1.r_2.D(boxLocals, composer, setLocals)
            ComposeHelpers.updateCompositeHash(boxHashCode, composer, setHash, composer, setCompositeKey)
            q1.r_2.D(boxMaterialized, composer, setModifier)
            // Card at most 400 wide, centered in the box
            val cardModifier = t1_2.d(t1_2.n(q0.p_2.b.e(base, e2.c_2.e), 0.0f, 400f, 1), 1.0f)
            val cached = composer.N()
            // The interaction source is remembered, so press state is kept across recompositions.
            val interactionSource = (if (cached === empty) ComposeHelpers.rememberInteractionSource(composer) else cached) as MutableInteractionSource
            // The click is rebuilt when the view model, navController or selected id changes,
            // since it captures all three.
            val clickChanged = composer.i(viewModel) or composer.i(navController) or composer.g(websiteUrl)
            var click = composer.N()
            if (clickChanged || click === empty) {
                click = BookDetailsClick(viewModel, navController, websiteUrl, 0)
                composer.k0(click)
            }
            val clickableCard = k0.p_2.i(cardModifier, interactionSource, null, false, null, click as Function0<Any?>, 28)
            val corner = y0.b_2(16f)
            z8_2.a(
                clickableCard, RoundedCornerShape(corner, corner, corner, corner), 0L, 0L, 0.0f, 0.0f,
                k0.p_2.a(2.8f, l2.u_2.b(0.3f, (composer.k(r1_2.a) as ColorScheme).o)),
                y1.h_2.c(
                    -948695902,
                    BookDetailsContent(
                        websiteUrl, uiState, author, title, bookType, animatedVisibilityScope, navController,
                        showDataSection, showModal,
                    ),
                    composer,
                ),
                composer, 12582912, 60,
            )
            composer.q(true)
            composer.q(true)
            // After the body has run, the restart lambda receives true for showGenre whatever
            // value was passed in.
            genreShown = true
        } else {
            composer.T()
        }
        val scope: ScopeUpdateScope? = composer.s()
        if (scope != null) {
            scope.d = BookDetailsRestart(
                uiState, viewModel, navController, genreShown, sharedTransitionScope, animatedVisibilityScope, changed,
            )
        }
    }

    @JvmStatic
    fun showNavigationScaffold(
        modifier: Modifier?,
        state: HomeUiState,
        navController: kb.c_2,
        composer: Composer,
        changed: Int,
    ) {
        composer.b0(-993726491)
        // Only state and navController are tracked; the modifier slot is always treated as
        // unchanged.
        val dirty = changed or 6 or (if (composer.g(state)) 32 else 16) or (if (composer.i(navController)) 256 else 128)
        val result: Modifier?
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val userStatus: UserStatus = state.userStatus
            val statusContent = y1.h_2.c(1714739596, UserStatusContent(userStatus), composer)
            val actions = y1.h_2.c(-1773987211, TopBarActions(state, navController, 0), composer)
            // Title and navigation icon are fixed lambdas from this object; status content and
            // actions are rebuilt with the current state.
            m1.w_2.d(topBarTitle, topBarIcon, null, statusContent, actions, null, 0.0f, null, null, null, composer, 27702, 2020)
            result = e2.o_2.b
        } else {
            composer.T()
            result = modifier
        }
        val scope: ScopeUpdateScope? = composer.s()
        if (scope != null) {
            scope.d = ScopeLambda(result, changed, state, navController, 1)
        }
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    @JvmStatic
    fun showClickableIcon(
        modifier: e2.r_2,
        onClick: zm.a_2,
        composer: q1.q_2,
        changed: Int,
    ) {
        composer.b0(-353806883)
        val dirty = (if (composer.i(onClick)) 256 else 128) or changed
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val shape = (composer.k(j7_2.a) as i7_2).c
            val clickContainer =
                k0.p_2.j(i2.h_2.c(q0.b_2.k(modifier, 0.75f), shape), false, null, m3.j_2(0), onClick, 11)
            // The semantics lambda takes no inputs, so it is remembered once.
            var semantics = composer.N()
            if (semantics === q1.m_2.a) {
                semantics = SemanticsLambda(18)
                composer.k0(semantics)
            }
            val iconModifier = m3.q_2.a(clickContainer, false, semantics as zm.k)
            val colors: r2_2 = r1_2.a
            val containerColor = (composer.k(colors) as q1_2).r
            // Border width and tonal width share the value 1.
            val outlineWidth = 1f
            z8_2.a(
                iconModifier, shape, containerColor, 0L, outlineWidth, 0f,
                k0.p_2.a(outlineWidth, (composer.k(colors) as q1_2).B),
                y1.h_2.c(1854815736, ComposableContent(15, 0.toByte()), composer), composer, 12804096, 8,
            )
        } else {
            composer.T()
        }
        val scope: o1_2? = composer.s()
        if (scope != null) {
            scope.d = ClickableIconRestart(modifier, onClick, changed, 1)
        }
    }

    @JvmStatic
    fun showReviewPrompt(
        onDismiss: zm.a_2,
        onNotReally: zm.a_2,
        onItsOk: zm.a_2,
        onItsGreat: zm.a_2,
        onGivingReview: zm.a_2,
        composer: q1.q_2,
        changed: Int,
    ) {
        composer.b0(-717737012)
        val dirty = changed or (if (composer.i(onDismiss)) 4 else 2) or (if (composer.i(onNotReally)) 32 else 16) or
            (if (composer.i(onItsOk)) 256 else 128) or (if (composer.i(onItsGreat)) 2048 else 1024) or
            (if (composer.i(onGivingReview)) 16384 else 8192)
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            var confirmationsState = composer.N()
            val empty = q1.m_2.a
            if (confirmationsState === empty) {
                // The first question starts visible; the follow-up and rating page start hidden.
                confirmationsState = q1.r_2.x(true)
                composer.k0(confirmationsState)
            }
            val showConfirmations = confirmationsState as v0_2
            var secondQuestionState = composer.N()
            if (secondQuestionState === empty) {
                secondQuestionState = q1.r_2.x(false)
                composer.k0(secondQuestionState)
            }
            val showSecondQuestion = secondQuestionState as v0_2
            var ratePageState = composer.N()
            if (ratePageState === empty) {
                ratePageState = q1.r_2.x(false)
                composer.k0(ratePageState)
            }
            val showRatePage = ratePageState as v0_2
            val uriHandler = composer.k(f3.n1_2.r) as x0_2
            // A new launcher is built on every composition around the current URI handler and
            // registered with the composer.
            val reviewLauncher = ReviewLauncher(uriHandler)
            reviewLauncher.register(0, composer)
            RatingOption.values()
            // First question
            if (showConfirmations.value as Boolean) {
                composer.Z(-1755489626)
                // The question dialog gets a no-op dismiss, so taps outside it do not close it;
                // only its buttons can.
                var noOp = composer.N()
                if (noOp === empty) {
                    noOp = NoOpAction(0)
                    composer.k0(noOp)
                }
                // The answer buttons switch between the three states: they can hide the first
                // question, show the follow-up, and choose the rating page or the feedback page.
                val questionContent = ReviewQuestionContent(
                    onNotReally, onItsOk, onItsGreat, onDismiss, showRatePage, showSecondQuestion, showConfirmations, 0,
                )
                ReviewDialog.show(noOp as zm.a_2, null, y1.h_2.c(112324606, questionContent, composer), composer, 390, 2)
            } else {
                composer.Z(-1757295562)
            }
            composer.q(false)
            // Follow-up: ask for a store rating or offer feedback
            if (showSecondQuestion.value as Boolean) {
                composer.Z(-1753039417)
                // Inside the follow-up, the rating page and the feedback page are mutually
                // exclusive, chosen by showRatePage.
                if (showRatePage.value as Boolean) {
                    composer.Z(-1753026707)
                    var noOp = composer.N()
                    if (noOp === empty) {
                        noOp = NoOpAction(0)
                        composer.k0(noOp)
                    }
                    val confirmButton = y1.h_2.c(
                        -1398683215,
                        RateConfirmContent(reviewLauncher, onGivingReview, onDismiss, showSecondQuestion, 1),
                        composer,
                    )
                    val dismissButton =
                        y1.h_2.c(-1472267793, ReviewDismissButton(onDismiss, showSecondQuestion, 0), composer)
                    val rateText = y1.h_2.c(564838988, ComposableContent(23, 0.toByte()), composer)
                    m1.y_2.a(
                        noOp as zm.a_2, confirmButton, null, dismissButton, null, rateUsTitle, rateText, null, 0L, 0L,
                        0L, 0L, 0.0f, null, composer, 1772598, 16276,
                    )
                    composer.q(false)
                } else {
                    composer.Z(-1751850846)
                    // The context is read from the composition so the feedback action can start
                    // activities.
                    val context = composer.k(LocalContext) as Context
                    // Only a change of onDismiss rebuilds the feedback dismiss lambda;
                    // showSecondQuestion is remembered and stable.
                    val dismissChanged = (dirty and 0xe) == 4
                    var dismiss = composer.N()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = ReviewDismiss(showSecondQuestion, onDismiss, 2)
                        composer.k0(dismiss)
                    }
                    m1.y_2.a(
                        dismiss as zm.a_2,
                        y1.h_2.c(-573745670, ScopeLambda(context, onDismiss, showSecondQuestion, 2), composer),
                        null, null, null, feedbackTitle, feedbackText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                        1769520, 16284,
                    )
                    composer.q(false)
                }
            } else {
                // The same group key as the hidden first-question branch keeps the group structure
                // stable when nothing is shown.
                composer.Z(-1757295562)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val scope: o1_2? = composer.s()
        if (scope != null) {
            scope.d = RestartLambda(onDismiss, onNotReally, onItsOk, onItsGreat, onGivingReview, changed)
        }
    }
*/
}
