/*
 * Maps the reader screen's names onto the reader's state and composables. Type aliases and
 * extension properties rename ReaderState's fields, and some derive a value. PageLayout forwards
 * to PageMeasurer. DictionaryComposables holds the dictionary sheet's pieces, each composed into
 * the composer it is given. Top-level functions pass the upgrade banner and the reader page on
 * under their callers' names.
 */
package app.dictionary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.account.KeyBuilder
import app.premium.ui.PremiumContentLambda
import app.reader.ReaderViewModel
import bookmodels.NoText

// The reader screen's names (DictionaryScreens, ConstrainedContent) for the reader's state and
// pieces, which this version holds under other names.

/** The reader's state (ReaderState) under the screen's name. */
typealias ReaderUiState = ReaderState

/** Whether the reader shows the text or follows the player. */
typealias SpeechState = ListeningState
/**
 * SpeechState and ReaderMode are the one enum, so a value read under either name compares equal to
 * the other.
 */
typealias ReaderMode = ListeningState

/** The pager of the reader's pages (ConstrainedContent), and the effect that measures the page. */
typealias ReaderPageContent = ConstrainedContent
/**
 * The same class as ReloadCoroutine, so anything built under this name is a ReloadCoroutine.
 */
typealias PageMeasureEffect = ReloadCoroutine

/**
 * These getters read the field of the state they are called on, with no copy or conversion. Each
 * is only as current as that state object.
 */
val ReaderState.pagination get() = paginationResult
val ReaderState.paragraphs get() = sectionParagraphs
val ReaderState.readingPosition get() = currentCharacterIndex
/**
 * speechState and mode both return readerMode, so they always agree.
 */
val ReaderState.speechState get() = readerMode
val ReaderState.mode get() = readerMode
/**
 * currentPage is currentPageIndex unchanged, so it counts from whatever base the state uses.
 */
val ReaderState.currentPage get() = currentPageIndex
val ReaderState.font get() = fontResource

/** The screen aligns the text left when this is set, else justifies it (ReaderContent). */
val ReaderState.justify get() = doNotJustify

/** While the reader follows the player, the pages turn with it, not by swiping. */
val ReaderState.isPagingLocked get() = readerMode == ListeningState.LISTENING

/** The first-time help is due (ConstrainedContent records it once per view model: ReaderLoadJob kind 6). */
val ReaderState.isPlaying get() = displayFirstTimeHelp

/** A book opened (its title known) without text sections has no text to show. */
val ReaderState.loadState: Any? get() = if (title.isNotEmpty() && sectionTitles.isEmpty()) NoText else null

/** The reader keeps no highlight colour of its own: the theme's is used (TextHighlighting). */
val ReaderState.highlightColor: Long? get() = null

/** The highlights of the section shown: a highlight's first character in the section, and its text. */
val ReaderState.highlights: Map<Int, String> get() = bookmarks

/** The page measure under the pager's name for it. */
object PageLayout {
    /**
     * Static for callers outside Kotlin. It adds nothing to the call: scope, view model, text
     * style, reserved height, composer and changed bits all reach PageMeasurer unchanged, inside
     * DictionaryScreens so the extension resolves.
     */
    @JvmStatic
    fun measurePages(scope: BoxWithConstraintsScope, viewModel: ReaderViewModel, textStyle: TextStyle, reservedHeight: Int, composer: Composer, changed: Int) =
        with(DictionaryScreens) { scope.PageMeasurer(viewModel, textStyle, reservedHeight, composer, changed) }
}

/** The first-time help over the pages: no art for it is in the source, so nothing is drawn. */
object DictionaryComposables {
    /**
     * The body is empty, so this call adds no group or node to the composer, whatever the changed
     * bits. Help that is due leaves the pages exactly as they are.
     */
    @JvmStatic
    fun renderPlaceholder(changed: Int, composer: Composer) {}

    // The dictionary sheet's pieces (HeaderItem, SectionListContent; exist nowhere, written from
    // their callers), each composed with the caller's composer.

    private fun compose(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 0)

    /** A section's label: its part of speech. */
    @JvmStatic
    fun sectionLabel(section: KeyBuilder, composer: Composer, changed: Int) =
        compose(composer) { Text(section.name.lowercase(), style = MaterialTheme.typography.labelLarge) }

    /** The header's premium banner for a user without premium: a button to it. */
    @JvmStatic
    fun upsellBanner(onClick: () -> Unit, modifier: Modifier?, text: String?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { TextButton(onClick = onClick, modifier = modifier ?: Modifier) { Text(text ?: "Premium shows the translation") } }

    /** The header's call to choose a translation language: the first commit's PremiumContentLambda kind 3. */
    @JvmStatic
    fun languageCta(onClick: () -> Unit, composer: Composer, changed: Int) {
        // The click becomes PremiumContentLambda's action for kind 3. The first argument is null,
        // and the caller's composer and changed bits pass straight through, so the piece joins the
        // header's composition.
        PremiumContentLambda(3, onClick).invoke(null, composer, changed)
    }

    /** The translation while it loads. */
    @JvmStatic
    fun translationPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) { Text("Translating…", modifier = modifier ?: Modifier, style = MaterialTheme.typography.bodyMedium) }

    /** The selected text's translation; a tap offers the language choice. */
    @JvmStatic
    fun translationText(text: String, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) { Text(text, modifier = (modifier ?: Modifier).clickable(onClick = onClick), style = MaterialTheme.typography.bodyLarge) }

    /** The words' synonyms. */
    @JvmStatic
    fun tagList(tags: List<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) { Text(tags.joinToString(", "), modifier = modifier ?: Modifier, style = MaterialTheme.typography.bodySmall) }

    /** The line between sections. */
    @JvmField
    val DictionaryDivider = y1.c_2(-1, false, object : zm.o_2 {
        // The composer arrives as the second of the three arguments. Every item below reads it
        // from the same slot and composes its body into it.
        override fun d(p1: Any?, p2: Any?, p3: Any?): Any? = compose(p2 as Composer) { HorizontalDivider() }
    })

    // The translation list's items (BannerContent kind 0).

    /** Its title. */
    @JvmField
    val titleItem = y1.c_2(-3, false, object : zm.o_2 {
        // A fixed heading, the same for every language and premium state. It sits above the
        // translation list's other items.
        override fun d(p1: Any?, p2: Any?, p3: Any?): Any? =
            compose(p2 as Composer) { Text("Translation", style = MaterialTheme.typography.titleLarge) }
    })

    /** Translations turned off (no language wanted). */
    @JvmField
    val disabledHintItem = y1.c_2(-4, false, object : zm.o_2 {
        // Fixed text that takes nothing from the item's arguments. It is shown in place of a
        // translation.
        override fun d(p1: Any?, p2: Any?, p3: Any?): Any? =
            compose(p2 as Composer) { Text("Translations are off.", style = MaterialTheme.typography.bodyMedium) }
    })

    /** The translation while it loads. */
    @JvmField
    val skeletonItem = y1.c_2(-5, false, object : zm.o_2 {
        // Reuses translationPlaceholder with no modifier and changed 0, so the list item and the
        // header's placeholder look the same while a translation loads.
        override fun d(p1: Any?, p2: Any?, p3: Any?): Any? = translationPlaceholder(null, p2 as Composer, 0)
    })

    /** The list's end: where the definitions come from. */
    @JvmField
    val DictionaryFooter = y1.c_2(-2, false, object : zm.o_2 {
        // A fixed attribution in the smallest label style, independent of the query and the
        // language.
        override fun d(p1: Any?, p2: Any?, p3: Any?): Any? =
            compose(p2 as Composer) { Text("Definitions: WordNet", style = MaterialTheme.typography.labelSmall) }
    })
}

/**
 * The dictionary's upgrade banner under the name that the list's upsell footer
 * (app/compose/bridge/ScreenContent kind 1) calls: the header's upsell banner, which HeaderItem
 * calls with the same arguments.
 */
fun UpgradeBanner(action: () -> Unit, text: String?, count: String?, composer: Composer, changed: Int, defaults: Int) =
    DictionaryComposables.upsellBanner(action, null, text, composer, changed, defaults)

/** A reader page (NavGraphContent kind 1's name for DictionaryScreens.DictionaryContent). */
@Suppress("UNCHECKED_CAST")
fun DictionaryContent(
    index: Int, viewModel: ReaderViewModel, navController: app.navigation.AppNavigator, textStyle: TextStyle,
    smallTextStyle: TextStyle, onLookup: Function1<*, Unit>, composer: Composer, changed: Int,
) = DictionaryScreens.DictionaryContent(
    index, viewModel, navController, textStyle, smallTextStyle, onLookup as Function1<String, Unit>, composer, changed
)

/** The reader's commands under the screen's name. */
typealias ViewModelAction = ReaderViewModelAction
