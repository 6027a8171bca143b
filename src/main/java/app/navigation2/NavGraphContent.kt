package app.navigation2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dictionary.ui.DefaultPadding
import app.dictionary.ui.DictionaryContent
import app.navigation.AppNavigator
import app.pager.PageSelectionAction
import app.reader.WordDetailViewModel
import app.theme.ContentColor

/**
 * Composable content for the book details destination (kind 0), a dictionary pager page
 * (kind 1) and a search result list item (kind 2). Kinds 0 and 2 are in NavGraphContentKinds.kt
 * (out of the build).
 */
class NavGraphContent private constructor(
    val kind: Int,
    val source: Any?,
    val navigator: AppNavigator,
    val stateHolder: Any?,
    val host: Any?,
    val scope: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 1: one page of the dictionary pager.
     */
    constructor(
        source: WordDetailViewModel,
        navigator: AppNavigator,
        stateHolder: ContentColor,
        host: ContentColor,
        scope: MutableState<*>,
    ) : this(1, source, navigator, stateHolder, host, scope)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            1 -> {
                val viewModel = source as WordDetailViewModel
                val primaryColor = stateHolder as ContentColor
                val secondaryColor = host as ContentColor
                val selectedPage = scope as MutableState<*>
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                val defaultPadding = DefaultPadding
                var onPageAction = composer.rememberedValue()
                // Only selectedPage is captured, and it is remembered without change keys, so the
                // first action stays for the life of this group.
                if (onPageAction === Composer.Empty) {
                    onPageAction = PageSelectionAction(selectedPage, 6)
                    composer.updateRememberedValue(onPageAction)
                }
                DictionaryContent(
                    page,
                    viewModel,
                    navigator,
                    primaryColor,
                    secondaryColor,
                    onPageAction as (Int) -> Unit,
                    composer,
                    changed shr 3 and 0xe or 0xdb0000
                )
                return Unit
            }
        }
        return Unit
    }
}
