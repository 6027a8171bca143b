package app.discover

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import bookmodels.BookId
import components.BookComponents
import components.ShelfGrouping
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import creators.CreatorsState
import creatorviews.CreatorsHeader
import detail.DetailState
import detailactions.DetailActions
import detailview.DetailViews
import dimens.Dimens
import drawing.Backgrounds
import helpers.Outlined
import ids.BookIds
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxWithConstraintsScope
import layout.Boxes
import layout.Columns
*/
import layout.LayoutFunctions
import androidx.compose.foundation.layout.PaddingValues
import app.navigation.AppNavigator
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import navigation.BookRoute
import navigation.DefaultConfig
import navigation.DesktopConfig
import navigation.ExpandedConfig
import navigation.ExtraLargeConfig
import navigation.LargeConfig
import navigation.LayoutConfigs
import navigation.MediumConfig
import navstate.NavStates
import node.ComposeUiNodes
import routes.RouteChecks
import routing.RouteDecoders
*/
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.State
import shape.Shapes
import ui.ModifierCompanion

// Several composable content lambdas share this class; branch selects which body runs.
class ScreenContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects which body invoke runs: 0 discover shelf, 1 store list, 2 main screen, 3 detail
     * item, 4 shared-bounds wrapper, any other value the creators shelf. The five generic fields
     * are reused by every body, so each branch casts them back to its own types.
     */
    @JvmField val branch: Int
    /**
     * Field names do not describe the contents. Branch 2, for example, keeps a BannerViewModel
     * here, and branch 1 keeps a SessionViewModel2.
     */
    @JvmField val navState: Any?
    @JvmField val extras: Any?
    @JvmField val uiState: Any?
    @JvmField val viewModel: Any?
    @JvmField val context: Any?

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(
        navState: SharedTransitionScope?,
        extras: AnimatedVisibilityScope?,
        uiState: String?,
        viewModel: AppNavigator,
        context: BookId?,
    ) {
        // The typed constructors fix the branch. Only the generic constructor takes it from the
        // caller, and that is how branches 0, 3 and the creators branch are built.
        branch = 4
        this.navState = navState
        this.extras = extras
        this.uiState = uiState
        this.viewModel = viewModel
        this.context = context
    }

*/
    /**
     * The caller must pass values whose runtime types match what the chosen branch casts to. A
     * mismatch fails with ClassCastException when invoke runs, not here.
     */
    constructor(
        uiState: Any?,
        context: Any?,
        viewModel: AppNavigator,
        navState: SharedTransitionScope?,
        extras: AnimatedVisibilityScope?,
        branch: Int,
    ) {
        this.branch = branch
        this.uiState = uiState
        this.context = context
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        this.viewModel = viewModel
        this.navState = navState
        this.extras = extras
    }

    /**
     * Builds the main-screen body, branch 2.
     */
    constructor(
        viewModel: AppNavigator,
        context: MainViewModel,
        uiState: State<*>,
        navState: BannerViewModel,
        extras: MainScreenState,
    ) {
        branch = 2
        this.viewModel = viewModel
        this.context = context
        this.uiState = uiState
        this.navState = navState
        this.extras = extras
    }

    /**
     * Builds the store-list body, branch 1.
     */
    constructor(
        context: PaddingValues,
        uiState: MutableState<*>,
        viewModel: StoreController,
        navState: SessionViewModel2,
        extras: MutableState<*>,
    ) {
        branch = 1
        this.context = context
        this.uiState = uiState
*/
        this.viewModel = viewModel
        this.navState = navState
        this.extras = extras
    }

    /**
     * p1 is the lambda's own argument (padding, scope, item scope or content), p2 the Composer,
     * and p3 the changed bitmask supplied by the caller.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val rectangle = Shapes.RECTANGLE
        val baseModifier = ModifierCompanion.INSTANCE
        val empty = Composers.EMPTY
        when (branch) {
            0 -> {
                val state = uiState as State<*>
                val padding = context as PaddingValues
                val navigator = viewModel as AppNavigator
                val sharedScope = navState as SharedTransitionScope?
                val visibilityScope = extras as AnimatedVisibilityScope?
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller leaves bits 1-2 unset, the argument's change state is unknown.
                // It is then compared here: 4 means changed, 2 means unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // The body is skipped only when the masked bits equal 18, meaning the argument is
                // unchanged and no force-recompose bit is set. Otherwise it runs, or
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // An empty item list shows the empty message in place of the shelf. Each path
                    // opens its own replace group, so switching between them swaps the whole
                    // subtree.
                    if (!(state.value as DiscoverState).items.isEmpty()) {
                        composer.startReplaceGroup(-537031806)
                        val items = (state.value as DiscoverState).items
                        val itemStates = (state.value as DiscoverState).itemStates
                        val itemProgress = (state.value as DiscoverState).itemProgress
                        val grouping = ShelfGrouping.Category
                        val shelfSpacing = 20f
                        val isLoading = (state.value as DiscoverState).isLoading
                        val itemExtras = (state.value as DiscoverState).itemExtras
                        // The top inset comes from the scaffold and the bottom from the outer
                        // padding. Horizontal padding stays 0 so the shelf runs edge to edge.
                        val contentPadding = LayoutFunctions.paddingValues(
                            0.0f, innerPadding.calculateTopPadding(), 0.0f, padding.bottom, 5,
                        )
                        val navigatorChanged = composer.changedInstance(navigator)
                        var onBookClick = composer.rememberedValue()
                        // The click handler is rebuilt only when the navigator instance changes or
                        // nothing is cached yet. This keeps the lambda identity stable across
                        // recompositions.
                        if (navigatorChanged || onBookClick === empty) {
                            onBookClick = BookActionHandler(navigator, 0)
                            composer.updateRememberedValue(onBookClick)
                        }
                        // The "discover" key here and "creators" below keep shared-element keys of
                        // the two shelves apart.
                        BookComponents.BookShelf(
                            null, items, null, itemStates, itemProgress, onBookClick as (BookId) -> Unit,
                            isLoading, DiscoverSingletons.HEADER, grouping, null, false, null, shelfSpacing, 0.0f,
                            null, itemExtras, 0.0f, contentPadding, "discover", sharedScope, visibilityScope,
                            navigator, composer, 113246208, 100663686, 92677,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-535892835)
                        // Example: a 56 dp top inset puts the message 80 dp from the top.
                        val top = innerPadding.calculateTopPadding() + 24
                        val messageModifier = LayoutFunctions.padding(
                            ModifierCompanion.INSTANCE, 0.0f, top, 0.0f, 0.0f, 13,
                        )
                        val navigatorChanged = composer.changedInstance(navigator)
                        var onAction = composer.rememberedValue()
                        if (navigatorChanged || onAction === empty) {
                            onAction = NavigatorAction(navigator, 0)
                            composer.updateRememberedValue(onAction)
                        }
                        BookComponents.EmptyMessage(
                            messageModifier, null, "Add books to get recommendations.", onAction as () -> Unit,
                            composer, 384,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                val padding = context as PaddingValuesImpl
                val state = uiState as State<*>
                val controller = viewModel as StoreController
                val session = navState as SessionViewModel2
                val extraState = extras as MutableState<*>
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change-bit check as branch 0, applied to the scaffold padding.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val listModifier = Backgrounds.background(
                        Sizes.FILL_MAX_SIZE,
                        (composer.consume(ColorSchemeLocals.LOCAL) as ColorScheme).background,
                        rectangle,
                    )
                    // Padding is resolved as left-to-right, so start maps to left and end maps to
                    // right whatever the actual locale.
                    val direction = LayoutDirection.Ltr
                    val start = innerPadding.calculateLeftPadding(direction)
                    val end = innerPadding.calculateRightPadding(direction)
                    val top = innerPadding.calculateTopPadding() + 16
                    // Extra bottom space is added so the last row clears the bottom inset in
                    // Dimens.DEFAULT.
                    val bottom = padding.bottom + Dimens.DEFAULT.bottomInset
                    val contentPadding = PaddingValuesImpl(start, top, end, bottom)
                    // All four values are read inside ListContent. A change in any of them must
                    // rebuild the item lambda, or the list would keep stale references.
                    val inputsChanged = composer.changed(state) or composer.changedInstance(controller) or
                        composer.changed(false) or composer.changedInstance(session)
                    var content = composer.rememberedValue()
                    if (inputsChanged || content === empty) {
                        content = ListContent(state, controller, session, extraState, 3)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.lazyColumn(
                        listModifier, null, contentPadding, null, null, null, false, null,
                        content as (Any?) -> Unit, composer, 0, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val navigator = viewModel as AppNavigator
                val mainViewModel = context as MainViewModel
                val bannerState = uiState as State<*>
                val bannerViewModel = navState as BannerViewModel
                val screenState = extras as MainScreenState
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Wide means strictly more than 600 dp. Exactly 600 counts as narrow.
                    val isWide = Dps.compare(scope.maxWidth(), 600f) > 0
                    Logger.debug("CurrentConfig", navigator.currentConfig(composer).toString())
                    // The whole main layout is emitted only when the current config is outside
                    // this set. Otherwise an empty group keeps the group structure balanced.
                    if (!listOf<Any?>(
                            ExpandedConfig::class, LargeConfig::class, ExtraLargeConfig::class,
                            MediumConfig::class, DesktopConfig::class,
                        ).contains(navigator.currentConfig(composer))
                    ) {
                        composer.startReplaceGroup(-748846687)
                        Logger.debug("CurrentConfig", navigator.currentConfig(composer).toString())
                        // The header is shown except in the large and extra-large configs.
                        if (!listOf<Any?>(LargeConfig::class, ExtraLargeConfig::class)
                                .contains(navigator.currentConfig(composer))
                        ) {
                            composer.startReplaceGroup(-748808092)
                            BookComponents.header.show(mainViewModel, composer, 48)
                        } else {
                            composer.startReplaceGroup(-753369928)
                        }
                        composer.end(false)
                        val columnModifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                        val arrangement = Arrangements.TOP
                        val alignment = Alignments.START
                        val measurePolicy = Columns.columnMeasurePolicy(arrangement, alignment, composer, 0)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = Modifiers.materialize(columnModifier, composer)
                        val factory = ComposeUiNodes.Constructor
                        // Opens a reusable column node. A new node is created only during
                        // insertion; otherwise the existing node is reused and its properties are
                        // updated below.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
                        // The measure policy, locals, key hash, deactivation check and modifier
                        // are written in that order on every pass. Updaters.set skips writes whose
                        // value is unchanged.
                        Updaters.set(measurePolicy, composer, setMeasurePolicy)
                        val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
                        Updaters.set(localMap, composer, setLocals)
                        val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                        Updaters.setCompositeKeyHash(composer, keyHash, setKeyHash)
                        val deactivationCheck = ComposeUiNodes.ApplyOnDeactivatedNodeAssertion
                        Updaters.applyDeactivationCheck(composer, deactivationCheck)
                        val setModifier = ComposeUiNodes.SetModifier
                        Updaters.set(materialized, composer, setModifier)
                        // Both arms open a replace group so the banner can appear or vanish
                        // without shifting the groups that follow.
                        if ((bannerState.value as BannerState).visible) {
                            composer.startReplaceGroup(-302692461)
                            val bannerModifier = Sizes.fillMaxWidth(baseModifier, 1.0f)
                            val bannerPolicy = Columns.columnMeasurePolicy(arrangement, alignment, composer, 0)
                            val bannerKeyHash = composer.compoundKeyHash.hashCode()
                            val bannerLocalMap = composer.currentCompositionLocalMap()
                            val bannerMaterialized = Modifiers.materialize(bannerModifier, composer)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updaters.set(bannerPolicy, composer, setMeasurePolicy)
                            Updaters.set(bannerLocalMap, composer, setLocals)
                            Outlined.setKeyHashAndCheck(bannerKeyHash, composer, setKeyHash, composer, deactivationCheck)
                            Updaters.set(bannerMaterialized, composer, setModifier)
                            Banners.Banner(bannerViewModel, navigator, null, composer, 0)
                            // end(true) closes the banner node. The end(false) that follows closes
                            // its replace group.
                            composer.end(true)
                        } else {
                            composer.startReplaceGroup(-307467639)
                        }
                        composer.end(false)
                        composer.startReplaceGroup(-910980673)
                        // The selected book is taken from the current back-stack entry, and only
                        // when its route is a BookRoute. On any other destination, or with no
                        // entry, bookId is null.
                        val entry = NavStates.currentBackStackEntryAsState(navigator.navController, composer)
                            .value as NavBackStackEntry?
                        val bookId: BookId?
                        if (entry == null) {
                            // Both arms close the group that was opened before the lookup, so each
                            // path must call end exactly once.
                            composer.end(false)
                            bookId = null
                        } else {
                            val destination = entry.destination
                            bookId = if (RouteChecks.hasRoute(destination, BookRoute::class)) {
                                BookIds.toBookId((RouteDecoders.toRoute(entry, BookRoute::class) as BookRoute).id)
                            } else {
                                null
                            }
                            composer.end(false)
                        }
                        MainScaffolds.MainScaffold(
                            mainViewModel,
                            bookId,
                            ComposableLambdas.rememberComposableLambda(
                                -1193806777, MainBody(screenState, isWide, navigator), composer,
                            ),
                            composer,
                            384,
                        )
                        // Closes the outer column node opened above.
                        composer.end(true)
                    } else {
                        composer.startReplaceGroup(-753369928)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val detailState = uiState as DetailState
                val actions = context as DetailActions
                val navigator = viewModel as AppNavigator
                val sharedScope = navState as SharedTransitionScope?
                val visibilityScope = extras as AnimatedVisibilityScope?
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This body has no own change check. Only bit 16 is tested, and bit 1 forces the
                // body to run.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = Backgrounds.background(
                        baseModifier,
                        (composer.consume(ColorSchemeLocals.LOCAL) as ColorScheme).background,
                        rectangle,
                    )
                    val boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(boxModifier, composer)
                    val factory = ComposeUiNodes.Constructor
                    // Box node first, then a column nested inside it. Each opened node is closed
                    // by one of the two end(true) calls at the end, innermost first.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
                    Updaters.set(boxPolicy, composer, setMeasurePolicy)
                    val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
                    Updaters.set(localMap, composer, setLocals)
                    val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    Updaters.setCompositeKeyHash(composer, keyHash, setKeyHash)
                    val deactivationCheck = ComposeUiNodes.ApplyOnDeactivatedNodeAssertion
                    Updaters.applyDeactivationCheck(composer, deactivationCheck)
                    val setModifier = ComposeUiNodes.SetModifier
                    Updaters.set(materialized, composer, setModifier)
                    val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterialized = Modifiers.materialize(baseModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(columnPolicy, composer, setMeasurePolicy)
                    Updaters.set(columnLocalMap, composer, setLocals)
                    Outlined.setKeyHashAndCheck(columnKeyHash, composer, setKeyHash, composer, deactivationCheck)
                    Updaters.set(columnMaterialized, composer, setModifier)
                    // A 20 dp gap sits above the detail section.
                    LayoutFunctions.spacer(Sizes.height(baseModifier, 20f), composer)
                    DetailViews.DetailSection(detailState, actions, navigator, sharedScope, visibilityScope, composer, 0)
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val sharedScope = navState as SharedTransitionScope?
                val visibilityScope = extras as AnimatedVisibilityScope?
                val keyPrefix = uiState as String?
                val navigator = viewModel as AppNavigator
                val bookId = context as BookId?
                val content = p1 as (Any?, Any?, Any?) -> Any?
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The content lambda is compared by instance, since lambdas have no meaningful
                    // equality.
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Shared-bounds animation applies only when both scopes and a key prefix
                    // exist. Otherwise content receives the plain modifier.
                    if (sharedScope != null && visibilityScope != null && keyPrefix != null) {
                        composer.startReplaceGroup(1335545356)
                        // A null bookId is still turned into text here, so it yields a key ending
                        // in "/null".
                        val sharedKey = "$keyPrefix/$bookId"
                        // The shared-bounds key is tagged with the first layout config that matches.
                        composer.startReplaceGroup(556655977)
                        val config = LayoutConfigs.all.firstOrNull { navigator.matches(it, composer) }
                        composer.end(false)
                        // Example: a matched config named Large with key "discover/42" gives
                        // "[Large]discover/42". When no config matches, the default config's name
                        // is used.
                        val configuredKey = Outlined.concat("[", (config ?: DefaultConfig).name, "]", sharedKey)
                        composer.startReplaceGroup(800730162)
                        composer.startReplaceGroup(-148945892)
                        val keyChanged = composer.changed(configuredKey)
                        var rememberedState = composer.rememberedValue()
                        // A new SharedContentState is created only when the configured key
                        // changes. A config switch therefore produces a separate shared element.
                        if (keyChanged || rememberedState === empty) {
                            rememberedState = SharedContentState(configuredKey)
                            composer.updateRememberedValue(rememberedState)
                        }
                        val sharedContentState = rememberedState as SharedContentState
                        // The config is written back on every composition, not only when the state
                        // is first created.
                        sharedContentState.state.value = SharedContentConfigs.DEFAULT
                        composer.end(false)
                        composer.end(false)
                        val enter = EnterExitTransitions.fadeIn(null, 3)
                        val exit = EnterExitTransitions.fadeOut(null, 3)
                        val center = Alignments.CENTER
                        val scaleCache = SharedTransitionDefaults.scaleCache
                        val contentScale = ContentScales.DEFAULT
                        // Two-level cache, content scale first and then alignment, so one
                        // ScaleToBounds instance is shared per pair. Entries are created lazily
                        // and never removed.
                        var byAlignment = scaleCache.get(contentScale)
                        if (byAlignment == null) {
                            byAlignment = MutableScatterMap<Any?, Any?>()
                            scaleCache.set(contentScale, byAlignment)
                        }
                        val alignmentCache = byAlignment as MutableScatterMap<Any?, Any?>
                        var scale = alignmentCache.get(center)
                        if (scale == null) {
                            scale = ScaleToBounds()
                            alignmentCache.set(center, scale)
                        }
                        val scaleToBounds = scale as ScaleToBounds
                        val boundsTransform = SharedTransitionDefaults.boundsTransform
                        val transition = visibilityScope.transition()
                        // The shared-bounds element is chained before enter/exit, so the bounds
                        // transform wraps the fade. The content's change bits are shifted into its
                        // second-parameter slot.
                        content.invoke(
                            Modifiers.chain(
                                Modifiers.chain(
                                    baseModifier,
                                    SharedBoundsElement(
                                        sharedContentState, transition, sharedScope, ClipDefaults.DEFAULT,
                                        boundsTransform, OverlayDefaults.DEFAULT,
                                    ),
                                ),
                                EnterExitElement(visibilityScope, enter, exit, sharedContentState, scaleToBounds),
                            ),
                            composer,
                            (changed shl 3) and 0x70,
                        )
                        composer.end(false)
                        // Returns early so the plain fallback below does not also run.
                        return
                    }
                    composer.startReplaceGroup(1336027313)
                    // Bits 6 mark the modifier argument as static for the callee.
                    content.invoke(baseModifier, composer, ((changed shl 3) and 0x70) or 6)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val creatorsState = uiState as MutableState<*>
                val padding = context as PaddingValues
                val navigator = viewModel as AppNavigator
                val sharedScope = navState as SharedTransitionScope?
                val visibilityScope = extras as AnimatedVisibilityScope?
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val items = (creatorsState.value as CreatorsState).items
                    val spacing = 8f
                    // Grid cells are at least 112 dp wide, with 8 dp between shelves.
                    val minItemSize = 112f
                    val top = innerPadding.calculateTopPadding()
                    val paddingBottom = padding.calculateBottomPadding()
                    val dimens = Dimens.DEFAULT
                    val bottom = paddingBottom + dimens.bottomInset
                    val direction = LayoutDirection.Ltr
                    val start = LayoutFunctions.startPadding(innerPadding, direction)
                    val end = LayoutFunctions.endPadding(innerPadding, direction)
                    val contentPadding = PaddingValuesImpl(start, top, end, bottom)
                    val itemSpacing = dimens.itemSpacing
                    val itemStates = (creatorsState.value as CreatorsState).itemStates
                    // Only the values of the progress map are passed on, not its keys.
                    val itemProgress = (creatorsState.value as CreatorsState).progressState.values
                    val isLoading = (creatorsState.value as CreatorsState).isLoading
                    val fillModifier = Sizes.FILL_MAX_SIZE
                    val itemExtras = (creatorsState.value as CreatorsState).itemExtras
                    val navigatorChanged = composer.changedInstance(navigator)
                    var onBookClick = composer.rememberedValue()
                    if (navigatorChanged || onBookClick === empty) {
                        onBookClick = BookActionHandler(navigator, 5)
                        composer.updateRememberedValue(onBookClick)
                    }
                    BookComponents.BookShelf(
                        fillModifier, items, null, itemStates, itemProgress, onBookClick as (BookId) -> Unit,
                        isLoading,
                        ComposableLambdas.rememberComposableLambda(1470288323, CreatorsHeader(creatorsState, 3), composer),
                        null, null, null, null, spacing, minItemSize, null, itemExtras, itemSpacing, contentPadding,
                        "creators", sharedScope, visibilityScope, navigator, composer, 12582918, 102239616, 20228,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
*/
        }
    }
}
