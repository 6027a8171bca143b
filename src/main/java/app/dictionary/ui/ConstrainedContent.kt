/*
 * Lays out the reader's page pager inside a BoxWithConstraintsScope. It first measures pages for
 * the width left after reservedWidth and verticalPadding. It then builds a PagerState starting
 * from readerState.currentPage and counting pages through a PageCountProvider over
 * paginationResult. The pager draws each page with PageContent. It also hands
 * CloseReaderDrawerAndNavigate and BackupEntriesLambda objects to q1.r_2 calls, keyed on
 * currentPage and on pagerState with paginationResult. Finally, while reading with playback
 * active, it launches pagination once and draws a placeholder.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import v0.F
import v0.setValue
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
import effects.CloseReaderDrawerAndNavigate
import app.navigation.AppNavigator
import pager.PageCountProvider
import pages.PageContent
import reader.ReaderLoadJob
import app.reader.ReaderViewModel
import state.ReaderUiState
import tasks.BackupEntriesLambda

class ConstrainedContent(
    val reservedWidth: Int,
    val verticalPadding: Int,
    val viewModel: ReaderViewModel,
    val textStyle: TextStyle,
    val readerState: ReaderState,
    val navigator: AppNavigator,
    val boldStyle: TextStyle,
    val controlsVisible: androidx.compose.runtime.MutableState<*>
) : zm.o_2 {
    @Suppress("UNCHECKED_CAST")
    override fun d(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as BoxWithConstraintsScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When neither bit under mask 6 is set, the flags gain 4 if composer.g(scope) is true and
        // 2 otherwise. Only the bits under 0xe are later passed on to measurePages.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(scope)) 4 else 2
        }
        if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
            // Example: a width of 400 from b4.a_2.g(scope.b), with reservedWidth 40 and
            // verticalPadding 16, gives 344. The result is not clamped, so it can be zero or
            // negative.
            val availableWidth = b4.a_2.g(scope.b) - reservedWidth - verticalPadding
            val viewModel = this.viewModel
            val textStyle = this.textStyle
            PageLayout.measurePages(scope, viewModel, textStyle, availableWidth, composer, changed and 0xe)

            val readerState = this.readerState
            val paginationResult = readerState.paginationResult
            val currentPage = readerState.currentPage
            // A currentPage of -1 starts the pager at 0, while 3 stays 3.
            val initialPage = if (currentPage < 0) 0 else currentPage

            val resultChanged = composer.i(paginationResult)
            var pageCountSlot = composer.N()
            val empty = q1.m_2.a
            // The cached PageCountProvider is replaced only when composer.i reports
            // paginationResult as changed or the slot still holds the q1.m_2.a marker. Otherwise
            // the earlier lambda is reused.
            if (resultChanged || pageCountSlot === empty) {
                pageCountSlot = PageCountProvider(paginationResult, 1)
                composer.k0(pageCountSlot)
            }
            val pageCount = pageCountSlot as () -> Any?

            val noInputs = arrayOf<Any>()
            val saver = v0.G
            val pagerChanged = composer.e(initialPage) or composer.d(0.0f) or composer.g(pageCount)
            var pagerSlot = composer.N()
            // The pager factory is rebuilt when the initial page or the pageCount lambda changes,
            // using the same marker check as above.
            if (pagerChanged || pagerSlot === empty) {
                pagerSlot = k1.a0_2(initialPage, pageCount)
                composer.k0(pagerSlot)
            }
            val pagerState = b2.o_2.c(noInputs, saver, pagerSlot as () -> Any?, composer, 0) as PagerState
            // This runs on every pass, not only when pagerSlot is rebuilt, so pagerState.F always
            // holds the current pageCount lambda.
            pagerState.F.setValue(pageCount)

            val navigator = this.navigator
            val uiState = q1.r_2.n(viewModel.uiState, composer)
            // Swiping is allowed unless the view model's ReaderUiState reports isPagingLocked.
            // Each page receives the navigator, both text styles and controlsVisible.
            bn.a_2.c(
                pagerState, q0.t1_2.c, null, null, 0.0f, null, null,
                !(uiState.value as ReaderUiState).isPagingLocked, null, null, null,
                y1.h_2.c(1100416883, PageContent(viewModel, navigator, textStyle, boldStyle, controlsVisible), composer),
                composer, 48
            )

            val syncChanged = composer.i(readerState) or composer.g(pagerState)
            var syncSlot = composer.N()
            if (syncChanged || syncSlot === empty) {
                // This object is rebuilt when readerState or pagerState changes, and is passed to
                // q1.r_2.h together with currentPage.
                syncSlot = CloseReaderDrawerAndNavigate(readerState, pagerState, null, 13)
                composer.k0(syncSlot)
            }
            q1.r_2.h(currentPage, composer, syncSlot as (Any?, Any?) -> Any?)

            val loadChanged = composer.g(pagerState) or composer.i(readerState) or composer.i(viewModel)
            var loadSlot = composer.N()
            if (loadChanged || loadSlot === empty) {
                // This object is rebuilt when the pager, reader state or view model changes, and
                // is passed on with pagerState and paginationResult.
                val loadEffect = BackupEntriesLambda(pagerState, readerState, viewModel, null, 28)
                composer.k0(loadEffect)
                loadSlot = loadEffect
            }
            q1.r_2.g(pagerState, paginationResult, loadSlot as (Any?, Any?) -> Any?, composer)

            // The placeholder is drawn on every pass in this state. The flag is set before the
            // launch, so a later pass cannot start a second ReaderLoadJob.
            if (readerState.mode == ReaderMode.READING && readerState.isPlaying) {
                composer.Z(-259556176)
                // Pagination is requested only once per view model
                if (!viewModel.isPaginationRequested) {
                    viewModel.isPaginationRequested = true
                    vp.f0_2.z(androidx.lifecycle.r0_2.g(viewModel), null, ReaderLoadJob(viewModel, null, 6), 3)
                }
                DictionaryComposables.renderPlaceholder(0, composer)
            } else {
                composer.Z(-269648784)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        return Unit
    }
}
