package app.books.screen

import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.bookdata.TestBucket
import app.navigation.AppNavigator
import app.ui.TestScreen
import app.viewmodel.AppViewModel
import bookmodels.BookIdId
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A category's screen over the running app's data layer and a catalogue of the test's own. */
@RunWith(RobolectricTestRunner::class)
class CategoryScreenTest {
    private lateinit var screen: TestScreen

    @After
    fun tearDown() = screen.close()

    private val titles = setOf("Sea One", "Sea Two", "Wood One")

    private fun open(category: String, subCategory: String): CategoryViewModel {
        TestBucket.put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Fiction","displayDescription":"Stories.","subCategories":[""" +
            """{"subCategoryId":"sea","displayName":"Sea","displayDescription":"Ships."},{"subCategoryId":"crime","displayName":"Crime","displayDescription":"Who did it."}]},""" +
            """{"displayName":"Nature","displayDescription":"Woods.","subCategories":[{"subCategoryId":"woods","displayName":"Woods","displayDescription":"Trees."}]}]}""")
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Sea One","subCategoryIds":["sea"],"score":2},""" +
            """{"bookId":"s2","title":"Sea Two","subCategoryIds":["sea","crime"],"score":1},{"bookId":"w1","title":"Wood One","subCategoryIds":["woods"]}]}""")
        TestBucket.baseUrl
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        val app = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        MediaTestKit.idleMainUntil("the data layer") { app._state.value?.dataLayer?.startTab?.value != null }
        val dataLayer = app._state.value!!.dataLayer
        MediaTestKit.idleMainUntil("the catalogue's genres") {
            BookIdId("w1") in dataLayer.staticDataRepository.processedMetadata.value &&
                dataLayer.genresRepository.carouselState.value.categories.firstOrNull()?.bookIds?.size == 2
        }
        val viewModel = CategoryViewModel(category, subCategory, dataLayer)
        screen.show { AnimatedContent(Unit) { BookListScreenKt.chipList(null, viewModel, AppNavigator(rememberNavController()), PaddingValues(), null, this) } }
        return viewModel
    }

    private fun node(text: String): SemanticsNode = screen.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(text: String) = generateSequence(node(text)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()

    private fun books() = screen.texts().filter { it in titles }.toSet()

    /** A category lists its books under its chips; a chip narrows them to its sub-category, and a second click widens them again. */
    @Test
    fun categoryListsItsBooksAndItsChipsNarrowThem() {
        open("Fiction", "")
        screen.waitFor("the category's books and chips") {
            books() == setOf("Sea One", "Sea Two") && screen.texts().containsAll(listOf("Fiction", "Stories.", "Sea", "Crime"))
        }
        click("Crime")
        screen.waitFor("the sub-category's books") { books() == setOf("Sea Two") && "Who did it." in screen.texts() }
        click("Crime")
        screen.waitFor("the whole category again") { books() == setOf("Sea One", "Sea Two") && "Stories." in screen.texts() }
    }

    /** Opened at a sub-category (a book's sub-category chip), the screen shows that sub-category with its chip selected. */
    @Test
    fun aSubCategoryOpensWithItsChipSelected() {
        val viewModel = open("Fiction", "Crime")
        screen.waitFor("the sub-category") { books() == setOf("Sea Two") && "Who did it." in screen.texts() }
        MediaTestKit.idleMainUntil("its chip selected") { viewModel.chipsSource.value.chips?.selectedChipId == "crime" }
    }
}
