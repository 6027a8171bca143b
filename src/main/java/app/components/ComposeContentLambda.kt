@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.components

import DS.LinkActionLambda
import DS.RatingRequest
import android.content.Context
import androidx.compose.ui.platform.LocalContext
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import banner.BannerState
import bannerui.BannerComposables
import callbacks.CallbackList
import changes.ChangeApplier
import checks.Preconditions
import colors.ColorValues
import composition.ComposeHelpers
import composition.ComputedState
import composition.NodeCallback
import composition.RememberSentinel
import composition.RememberedHolder
import composition.ReusableEntry
import composition.ScopeEntry
import composition.SlotWriter
import composition.UiComposer
import composition.ValueState
import dialogs.DialogComposables
import drawer.DrawerItems
import frames.FrameComposables
import graphics.IconPainter
import grid.AdaptiveCells
import app.provider.AppResources
import images.RemoteImages
import kotlin.jvm.internal.Ref
import lambdas.ComposableBlock
import layout.Arrangements
import layout.AspectRatios
import layout.BoxPolicies
import layout.ConstrainedScope
import layout.HorizontalSpacing
import layout.RowPolicies
import layout.Sizes
import lazylist.CachedItemContent
import lazylist.ItemContentFactory
import lazylist.ItemProvider
import lazylist.LazyItemScope
import lazylist.LazyItems
import lazylist.LazyMeasurePolicy
import lazylist.LazyMeasureScope
import links.LinkOpener
import measure.ContentScales
import measure.LayoutPolicy
import measure.SlotScope
import node.NodeSetters
import profile.ProfileComposables
import profile.ProfileState
import rating.RatingLambdas
import app.reader.ReaderViewModel
import app.dictionary.ui.ReaderState
import resources.DrawableRes
import resources.PainterResources
import reviews.ReviewComposables
import rows.SettingsRows
import scrolling.EffectLambdas
import scrolling.ScrollAnimation
import scrolling.ScrollTarget
import slots.GridSlots
import support.SupportLambdas
*/
import androidx.compose.material3.ColorScheme
import app.ui2.AppColorsProvider
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import theme.IconComponent
import theme.PanelState
import ui.Alignments
import ui.ModifierSupport
import ui.Modifiers
import ui.UiModifier
import units.Direction
import units.PackedConstraints
import units.PixelDensity
import visuals.VisualSpec
*/
import composition.RememberSentinel
import androidx.compose.runtime.Composer
import composition.changedFlag
import composition.shouldExecute
import composition.skipGroup
import links.LinkOpener
import rating.RatingLambdas
import org.jetbrains.compose.resources.DrawableResource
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

            0 -> {
                val chaptersState: ValueState = first as ComputedState
                val viewModel = second as ReaderViewModel
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The low changed bits decide whether this body must run. When nothing changed and
                // skipping is allowed, the whole group is skipped instead.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.rowAlignment, composer, 0)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = ModifierSupport.materialize(Modifiers.empty, composer)
                    val factory = NodeSetters.factory
                    // The node is created on first composition and reused afterwards. The setters
                    // below then apply the policy, locals, key hash and modifier, in the same
                    // order in both cases.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(rowPolicy, composer, NodeSetters.setPolicy)
                    ComposeHelpers.setNodeValue(locals, composer, NodeSetters.setLocals)
                    ComposeHelpers.setNodeKey(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeHelpers.applyNodeSetter(composer, NodeSetters.setModifierKey)
                    ComposeHelpers.setNodeValue(modifier, composer, NodeSetters.setModifier)
                    // The index lives in a Ref because the click lambda for each row captures it.
                    // Each row also gets its own position value, taken before the next iteration
                    // increments the index.
                    val index = Ref.IntRef()
                    // Starting at -1 lets the pre-increment below give 0 for the first chapter.
                    index.element = -1
                    composer.startGroup(-619444162)
                    @Suppress("UNCHECKED_CAST")
                    for (chapter in (chaptersState.value as ReaderState).chapters as List<String>) {
                        // A chapter is selected when its zero-based position equals
                        // currentChapter. The state is read again on every iteration.
                        val selected = ++index.element == (chaptersState.value as ReaderState).currentChapter
                        val position = index.element
                        val icon = PainterResources.painter(AppResources.tableOfContentsIcon.value as DrawableRes, composer, 0)
                        val labelColor: Long
                        // Both branches open a group with their own key, even when one of them
                        // reads nothing. This keeps the slot table consistent when the selection
                        // flips between recompositions.
                        if (selected) {
                            composer.startGroup(-619428210)
                            // The selected colour is a constant, so this group is closed empty
                            // before it is assigned.
                            composer.endGroup(false)
                            labelColor = ColorValues.fromArgb(4281432056L)
                        } else {
                            composer.startGroup(-619426647)
                            labelColor = (composer.consume(AppColorsProvider.local) as AppColors).muted
                            composer.endGroup(false)
                        }
                        val iconColor: Long
                        if (selected) {
                            composer.startGroup(-619424722)
                            composer.endGroup(false)
                            iconColor = ColorValues.fromArgb(4281432056L)
                        } else {
                            composer.startGroup(-619423159)
                            iconColor = (composer.consume(AppColorsProvider.local) as AppColors).muted
                            composer.endGroup(false)
                        }
                        DrawerItems.drawerItem(chapter, icon, "Table of contents icon", labelColor, iconColor, ReaderActionLambda(index, viewModel, position, 1), composer, 448, 0)
                    }
                    // The first endGroup closes the chapter loop group. The second closes the row
                    // node opened by startNode above.
                    composer.endGroup(false)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            1 -> {
                val panelState = first as PanelState
                @Suppress("UNCHECKED_CAST")
                val onChange = second as (Any?) -> Unit
                val composer = p1 as UiComposer
                PanelComposables.panel(panelState, onChange, composer, ComposeHelpers.updateChangedFlags(9))
                Unit
            }

            2 -> {
                val policy = first as LayoutPolicy
                val content = second as ComposableBlock
                val scope = p1 as SlotScope
                val constraints = p2 as PackedConstraints
                val boxScope = ConstrainedScope(scope, constraints.value)
                // Each measure pass wraps the content in a scope that carries the incoming
                // constraints. This lets the content read the constraints while it is subcomposed.
                val lambda = ComposeContentLambda(content, boxScope, 3)
                val block = ComposableBlock(-431986394, true, lambda)
                // Subcomposition happens inside measure, so the children are composed with the
                // current constraints before the policy measures them.
                policy.measure(scope, scope.subcompose(Unit, block), constraints.value)
            }

            3 -> {
                val content = first as ComposableBlock
                val boxScope = second as ConstrainedScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.render(boxScope, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            4 -> {
                val applier = first as ChangeApplier
                val writer = second as SlotWriter
                val slot = p1 as Int
                // Node callbacks are only collected here and get no removal record. Reusable
                // entries are skipped entirely. Only remembered holders and scope entries are
                // recorded as removed at this slot and then released.
                if (p2 is NodeCallback) {
                    (applier.nodeCallbacks as CallbackList).add(p2)
                } else if (p2 !is ReusableEntry) {
                    if (p2 is RememberedHolder) {
                        // The removal is recorded before the holder is forgotten, so the record
                        // still refers to the slot it occupied.
                        ComposeHelpers.recordRemoval(writer, slot, p2)
                        applier.forget(p2)
                    } else if (p2 is ScopeEntry) {
                        ComposeHelpers.recordRemoval(writer, slot, p2)
                        p2.release()
                    }
                }
                Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onConfirm = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onDismiss = second as () -> Unit
                val composer = p1 as UiComposer
                DialogComposables.dialog(onConfirm, onDismiss, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            6 -> {
                val painter = first as IconPainter
                val description = second as String
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComponent.icon(painter, description, null, 0L, composer, 8, 12)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            7 -> {
                val modifier = first as UiModifier
                val state = second as ValueState
                val composer = p1 as UiComposer
                ReviewComposables.reviewPrompt(modifier, state, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            8 -> {
                val cells = first as AdaptiveCells
                val arrangement = second as HorizontalSpacing
                val density = p1 as PixelDensity
                val constraints = p2 as PackedConstraints
                // An unbounded max width would make the column count depend on Int.MAX_VALUE, so
                // the grid refuses to measure without a bounded parent.
                if (PackedConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = PackedConstraints.maxWidth(constraints.value)
                val spacing = density.toPx(arrangement.spacing())
                // Column count is how many cells of minSize fit when each cell after the first
                // also needs one spacing gap, but never below one. Example: width 1000, spacing 10
                // and minSize 100 give (1000 + 10) / (100 + 10) = 9 columns.
                val count = Math.max((width + spacing) / (density.toPx(cells.minSize) + spacing), 1)
                // Width left for cells once the count - 1 gaps are removed. With 9 columns, width
                // 1000 and spacing 10 this is 1000 - 80 = 920.
                val available = width - (count - 1) * spacing
                val baseSize = available / count
                // The pixels that integer division leaves over go one each to the first columns,
                // so the sizes add up to available exactly. 920 / 9 gives base 102 with remainder
                // 2, so the first two columns are 103 and the rest 102.
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (i in 0 until count) {
                    sizes.add((if (i < remainder) 1 else 0) + baseSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                arrangement.arrange(density, width, sizeArray, Direction.Ltr, positions)
                GridSlots(sizeArray, positions, 2)
            }

            9 -> {
                val items = first as List<*>
                val selection = second as Collection<*>
                val composer = p1 as UiComposer
                b_2.c(items, selection, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            10 -> {
                val spec = first as VisualSpec
                val content = second as ComposableBlock
                val composer = p1 as UiComposer
                FrameComposables.frame(spec, content, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            11 -> {
                val state = first as ValueState
                @Suppress("UNCHECKED_CAST")
                val onClick = second as () -> Unit
                val composer = p1 as UiComposer
                SectionComposables.sectionContent(state, onClick, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            12 -> {
                val model = first as SectionModel
                val state = second as ValueState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    SectionComposables.sectionHeader(model, composer, 0)
                    SettingsRows.labelRow((state.value as LabelState).label, 0L, 0L, null, composer, 6)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            13 -> {
                val bannerState = first as BannerState
                @Suppress("UNCHECKED_CAST")
                val onClick = second as () -> Unit
                val composer = p1 as UiComposer
                BannerComposables.banner(bannerState, onClick, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            14 -> {
                val factory = first as ItemContentFactory
                val cached = second as CachedItemContent
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = cached.lastIndex
                    val key = cached.key
                    // The cached index is stale when the item moved; look it up again by key.
                    if (index >= provider.itemCount() || provider.keyAt(index) != key) {
                        index = provider.indexOf(key)
                        if (index != -1) {
                            cached.lastIndex = index
                        }
                    }
                    // A key that is no longer in the provider renders nothing. A separate group is
                    // still opened, so the slot layout differs from the one used for a found item.
                    if (index != -1) {
                        composer.startGroup(-1664741271)
                        LazyItems.itemContent(provider, factory.stateHolder, index, cached.key, composer, 0)
                    } else {
                        composer.startGroup(-1668376610)
                    }
                    composer.endGroup(false)
                    val cachedChanged = composer.changed(cached)
                    var onDispose = composer.rememberedValue()
                    // The dispose callback is rebuilt only when the cached entry changes or
                    // nothing has been remembered yet. Otherwise the same instance is reused
                    // across recompositions.
                    if (cachedChanged || onDispose === RememberSentinel.EMPTY) {
                        onDispose = EffectLambdas(cached, 29)
                        composer.updateRememberedValue(onDispose)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ComposeHelpers.disposableEffect(key, onDispose as (Any?) -> Any?, composer)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            15 -> {
                val factory = first as ItemContentFactory
                val policy = second as LazyMeasurePolicy
                val scope = p1 as SlotScope
                val constraints = p2 as PackedConstraints
                policy.measure(LazyMeasureScope(factory, scope), constraints.value)
            }

            16 -> {
                val content = first as ComposableBlock
                val itemScope = second as LazyItemScope
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.render(itemScope, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }

            17 -> {
                val previous = first as Ref.FloatRef
                val animation = second as ScrollAnimation
                val value = p1 as Float
                // The animation reports an absolute value, so the scroll delta is measured from
                // the last position actually consumed. Example: previous 10, value 25 asks for 15;
                // if only 5 is consumed, previous becomes 15 and the next frame asks again from
                // there.
                val delta = value - previous.element
                val consumed = (animation.scope as ScrollTarget).scrollBy(delta)
                // Only the consumed amount is added, so a partial scroll at an edge is not counted
                // as progress.
                previous.element += consumed
                Unit
            }
*/

            18 -> {
                val opener = first as LinkOpener
                val rating = second as RatingRequest
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val starIcon = PainterResources.painter(AppResources.starIcon.value as DrawableResource, composer, 0)
                    val rateArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val colorsKey = AppColorsProvider.local
                    val rateColor = (composer.consume(colorsKey) as ColorScheme).onSurface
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
                    val wrenchIcon = PainterResources.painter(AppResources.wrenchScrewdriverIcon.value as DrawableResource, composer, 0)
                    val issueArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val issueColor = (composer.consume(colorsKey) as ColorScheme).onSurface
                    val issueChanged = composer.changed(context)
                    var onReportIssue = composer.rememberedValue()
                    if (issueChanged || onReportIssue === empty) {
                        onReportIssue = SupportLambdas(context, 3)
                        composer.updateRememberedValue(onReportIssue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Report technical issue", wrenchIcon, "Wrench screwdriver icon", 0L, 0L, issueArrow,
                            "Arrow up right icon", issueColor, onReportIssue as () -> Unit, composer, 1835462)
                    val chatIcon = PainterResources.painter(AppResources.chatBubbleBottomCenterTextIcon.value as DrawableResource, composer, 0)
                    val feedbackArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val feedbackColor = (composer.consume(colorsKey) as ColorScheme).onSurface
                    val feedbackChanged = composer.changed(context)
                    var onFeedback = composer.rememberedValue()
                    if (feedbackChanged || onFeedback === empty) {
                        onFeedback = SupportLambdas(context, 4)
                        composer.updateRememberedValue(onFeedback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Share product feedback", chatIcon, "Chat bubble icon", 0L, 0L, feedbackArrow, "Arrow up right icon",
                            feedbackColor, onFeedback as () -> Unit, composer, 1835462)
                    val clipboardIcon = PainterResources.painter(AppResources.indexedResource25.value as DrawableResource, composer, 0)
                    val termsArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val termsColor = (composer.consume(colorsKey) as ColorScheme).onSurface
                    val termsChanged = composer.changed(opener)
                    var onTerms = composer.rememberedValue()
                    if (termsChanged || onTerms === empty) {
                        onTerms = LinkActionLambda(opener, 1)
                        composer.updateRememberedValue(onTerms)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.linkRow("Terms of service", clipboardIcon, "Clipboard document check icon", 0L, 0L, termsArrow,
                            "Arrow up right icon", termsColor, onTerms as () -> Unit, composer, 1835462)
                    val shieldIcon = PainterResources.painter(AppResources.shieldCheckIcon.value as DrawableResource, composer, 0)
                    val privacyArrow = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val privacyColor = (composer.consume(colorsKey) as ColorScheme).onSurface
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
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val instagramIcon = PainterResources.painter(AppResources.instagramIcon.value as DrawableResource, composer, 0)
                    // The description is computed from the label through the supplied function
                    // rather than written as a fixed string.
                    val description = describe.invoke("Instagram") as String
                    val arrowIcon = PainterResources.painter(AppResources.arrowUpRightIcon(), composer, 0)
                    val rowColor = (composer.consume(AppColorsProvider.local) as ColorScheme).onSurface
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

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            20 -> {
                val profileState = first as ProfileState
                val modifier = second as UiModifier
                val composer = p1 as UiComposer
                ProfileComposables.profileHeader(profileState, modifier, composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            else -> {
                val name = first as String
                val imageUrl = second as String
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fill = Sizes.fillElement
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.keyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = ModifierSupport.materialize(fill, composer)
                    val factory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(boxPolicy, composer, NodeSetters.setPolicy)
                    ComposeHelpers.setNodeValue(locals, composer, NodeSetters.setLocals)
                    ComposeHelpers.setNodeKey(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeHelpers.applyNodeSetter(composer, NodeSetters.setModifierKey)
                    ComposeHelpers.setNodeValue(modifier, composer, NodeSetters.setModifier)
                    // The placeholder icon is fixed at size 38, whatever size the fill box takes.
                    val iconModifier = Sizes.size(Modifiers.empty, 38)
                    IconComponent.icon(PainterResources.painter(AppResources.userIcon.value as DrawableRes, composer, 0), "User Icon", iconModifier,
                            (composer.consume(AppColorsProvider.local) as AppColors).iconTint, composer, 440, 0)
                    // This closes the box node that holds only the fallback user icon. The remote
                    // image that follows is emitted after the box, not inside it.
                    composer.endGroup(true)
                    // The remote image uses the same fill modifier, constrained to a square with
                    // aspect ratio 1, and is cropped to fit. The name is used only to build its
                    // content description.
                    RemoteImages.asyncImage(imageUrl, name + " Avatar", true, AspectRatios.aspectRatio(fill, 1.0f), null, null, ContentScales.crop, 0.0f, false,
                            composer, 3456, 63472)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
*/
            // Kinds 0 to 17, 20 and the last one are in this file's comment blocks (out of the build).
            else -> Unit
        }
    }
}
