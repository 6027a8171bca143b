/*
 * Adapters let callers that hold a Composer and changed bits run composables. Each one wraps the
 * composable call in a composable lambda, casts it to a function of (Composer, Int), and invokes
 * it with the caller's values. The PremiumScreens function draws FeatureList. The object's g draws
 * NavigateButton. Its item methods draw clickable title-and-text rows, a Choose label, the
 * dictionary's language call-to-action, or a Change language text button. The private compose
 * helper always passes 0 as the changed bits.
 */
package app.premium

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dictionary.ui.DictionaryComposables
import app.navigation.AppNavigator

/**
 * FeatureList in its compiled form under the name that the plans card (app/plans/PlanLambda
 * kinds 2 and 14) calls, the changed bits first: the premium features under the card's title.
 */
@Suppress("UNCHECKED_CAST")
fun PremiumScreens(changed: Int, composer: Composer) {
    // Must run during composition; composer is the caller's current one and changed carries the
    // caller's flags for this call.
    val body: @Composable () -> Unit = { FeatureList() }
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** The premium screen's composables under the names that the decompiled callers use. */
object PremiumScreens {
    /** NavigateButton(modifier, navController), the premium top bar, as fq.f_2 kind 4 composes it; a null modifier is the default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(modifier: Modifier?, navController: AppNavigator, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier object, so NavigateButton always
        // receives a non-null modifier.
        val body: @Composable () -> Unit = { NavigateButton(modifier ?: Modifier, navController) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    // The translation list's items (app/premium/ui/PremiumContentLambda kinds 2 and 4-9, which the
    // dictionary's lists build as actions.LanguageFooterCta); they exist nowhere, written from
    // their callers: the click, and the texts where the call gives them.

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(composer, 0)

    /** A title and its line; a tap runs [onClick]. */
    private fun titledItem(onClick: () -> Any?, title: String, text: String, composer: Composer) = compose(composer) {
        // The whole full-width column is the tap target, so tapping either text runs onClick; its
        // return value is ignored.
        Column(Modifier.fillMaxWidth().clickable { onClick() }) {
            // The title uses titleMedium and the line below it uses bodyMedium, both from the
            // current MaterialTheme typography.
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The locked translation's banner (kind 4, "locked_banner"). */
    @JvmStatic fun lockedItem(onClick: () -> Any?, title: String, text: String, composer: Composer, changed: Int, defaults: Int) =
        titledItem(onClick, title, text, composer)

    /** The locked translation's footer (kind 5, "locked_footer"). */
    @JvmStatic fun upgradeItem(onClick: () -> Any?, title: String, text: String, composer: Composer, changed: Int, defaults: Int) =
        titledItem(onClick, title, text, composer)

    /** The language prompt's button (kind 3): its label. */
    @JvmField val languageButtonContent = y1.c_2(-3, false, object : zm.o_2 {
        // The second argument is taken as the Composer the label composes into; a value of any
        // other type makes the cast throw.
        override fun d(p1: Any?, p2: Any?, p3: Any?): Any? = compose(p2 as Composer) { Text("Choose") }
    })

    /** The language footer's call to choose a language (kinds 2 and 6): the dictionary header's. */
    @JvmStatic fun premiumOfferItem(onClick: () -> Any?, composer: Composer, changed: Int) =
        DictionaryComposables.languageCta({ onClick() }, composer, changed)

    /** The translation list's prominent call to choose a language (kind 7, no language chosen yet): the header's. */
    @JvmStatic fun premiumInfoItem(onClick: () -> Any?, composer: Composer, changed: Int) =
        DictionaryComposables.languageCta({ onClick() }, composer, changed)

    /** The translation list's button to change the language (kinds 8 and 9). */
    @JvmStatic fun premiumActionItem(onClick: () -> Any?, composer: Composer, changed: Int) =
        compose(composer) { TextButton(onClick = { onClick() }) { Text("Change language") } }
}
