@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.components

import DS.LinkActionLambda
import DS.RatingRequest
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.ui2.AppColors
import app.ui2.AppColorsProvider
import composition.RememberSentinel
import composition.UiComposer
import composition.changedFlag
import composition.shouldExecute
import composition.skipGroup
import links.LinkOpener
import rating.RatingLambdas
import resources.DrawableRes
import app.provider.AppResources
import app.provider.invoke
import resources.PainterResources
import rows.SettingsRows
import support.SupportLambdas

/**
 * Composable and measure lambdas shared by several screens; [id] selects the body that runs.
 */
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int,
) : (Any?, Any?) -> Any? {

    // The third argument is ignored; the fourth selects the body.
    constructor(first: Any?, second: Any?, ignored: Int, id: Int) : this(first, second, id)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {

            18 -> {
                val opener = first as LinkOpener
                val rating = second as RatingRequest
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val starIcon = PainterResources.painter(AppResources.starIcon.value as DrawableRes, composer, 0)
                    val rateArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val colorsKey = AppColorsProvider.local
                    val rateColor = (composer.consume(colorsKey) as AppColors).onSurface
                    // The rating callback is rebuilt when either the opener or the rating request
                    // changes. Each later row depends only on the context or the opener it
                    // captures.
                    val rateChanged = composer.changedFlag(false) or composer.changed(opener) or composer.changed(rating)
                    var onRate = composer.rememberedValue()
                    // Every row compares its remembered value with the same empty sentinel, to
                    // tell that nothing has been stored yet.
                    val empty = RememberSentinel.EMPTY
                    if (rateChanged || onRate === empty) {
                        onRate = RatingLambdas(opener, rating, 11)
                        composer.updateRememberedValue(onRate)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Rate Bookbird", starIcon, "Star icon", 0L, 0L, rateArrow, "Arrow up right icon", rateColor, onRate as () -> Unit,
                            composer, 1835462)
                    // The context is read once and shared by both support rows. Each row still
                    // checks it separately for its own remembered callback.
                    val context = composer.consume(LocalContext) as Context
                    val wrenchIcon = PainterResources.painter(AppResources.wrenchScrewdriverIcon.value as DrawableRes, composer, 0)
                    val issueArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val issueColor = (composer.consume(colorsKey) as AppColors).onSurface
                    val issueChanged = composer.changed(context)
                    var onReportIssue = composer.rememberedValue()
                    if (issueChanged || onReportIssue === empty) {
                        onReportIssue = SupportLambdas(context, 3)
                        composer.updateRememberedValue(onReportIssue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Report technical issue", wrenchIcon, "Wrench screwdriver icon", 0L, 0L, issueArrow,
                            "Arrow up right icon", issueColor, onReportIssue as () -> Unit, composer, 1835462)
                    val chatIcon = PainterResources.painter(AppResources.chatBubbleBottomCenterTextIcon.value as DrawableRes, composer, 0)
                    val feedbackArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val feedbackColor = (composer.consume(colorsKey) as AppColors).onSurface
                    val feedbackChanged = composer.changed(context)
                    var onFeedback = composer.rememberedValue()
                    if (feedbackChanged || onFeedback === empty) {
                        onFeedback = SupportLambdas(context, 4)
                        composer.updateRememberedValue(onFeedback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Share product feedback", chatIcon, "Chat bubble icon", 0L, 0L, feedbackArrow, "Arrow up right icon",
                            feedbackColor, onFeedback as () -> Unit, composer, 1835462)
                    val clipboardIcon = PainterResources.painter(AppResources.indexedResource25.value as DrawableRes, composer, 0)
                    val termsArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val termsColor = (composer.consume(colorsKey) as AppColors).onSurface
                    val termsChanged = composer.changed(opener)
                    var onTerms = composer.rememberedValue()
                    if (termsChanged || onTerms === empty) {
                        onTerms = LinkActionLambda(opener, 1)
                        composer.updateRememberedValue(onTerms)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Terms of service", clipboardIcon, "Clipboard document check icon", 0L, 0L, termsArrow,
                            "Arrow up right icon", termsColor, onTerms as () -> Unit, composer, 1835462)
                    val shieldIcon = PainterResources.painter(AppResources.shieldCheckIcon.value as DrawableRes, composer, 0)
                    val privacyArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val privacyColor = (composer.consume(colorsKey) as AppColors).onSurface
                    val privacyChanged = composer.changed(opener)
                    var onPrivacy = composer.rememberedValue()
                    if (privacyChanged || onPrivacy === empty) {
                        onPrivacy = LinkActionLambda(opener, 2)
                        composer.updateRememberedValue(onPrivacy)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Privacy policy", shieldIcon, "Shield check icon", 0L, 0L, privacyArrow, "Arrow up right icon", privacyColor,
                            onPrivacy as () -> Unit, composer, 1835462)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            19 -> {
                @Suppress("UNCHECKED_CAST")
                val describe = first as (String) -> Any?
                val opener = second as LinkOpener
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val instagramIcon = PainterResources.painter(AppResources.instagramIcon.value as DrawableRes, composer, 0)
                    // The description is computed from the label through the supplied function
                    // rather than written as a fixed string.
                    val description = describe.invoke("Instagram") as String
                    val arrowIcon = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val rowColor = (composer.consume(AppColorsProvider.local) as AppColors).onSurface
                    val openerChanged = composer.changed(opener)
                    var onOpen = composer.rememberedValue()
                    if (openerChanged || onOpen === RememberSentinel.EMPTY) {
                        onOpen = LinkActionLambda(opener, 3)
                        composer.updateRememberedValue(onOpen)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Instagram", instagramIcon, description, 0L, 0L, arrowIcon, "Arrow up right icon", rowColor, onOpen as () -> Unit, composer, 1835078)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            // Kinds 0 to 17, 20 and the last one are in ComposeContentLambdaKinds.kt (out of the build).
            else -> Unit
        }
    }
}
