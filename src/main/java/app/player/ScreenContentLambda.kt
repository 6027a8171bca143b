/*
 * Dispatches on a kind number fixed at construction to one of many two-argument bodies, so one
 * class serves as many small callbacks. Most kinds take a ComposeComposer and an Int flag word.
 * They ask the composer whether to run, then either emit one Text or Icon with a fixed string or
 * skip to the end of the group. The other kinds ignore or reuse the arguments to build values for
 * saving: scroll positions as lists, a navigation controller's state as a Bundle, a registry map,
 * or the result of a reflective constructor lookup. The object holds only kind, so each result
 * depends on kind and the two arguments alone.
 */
package app.player

import android.os.Bundle
import app.protocol.ProtocolMessage
import app.ui2.Text
import app.ui2.Icon
import app.provider.AppResources
import app.compose.bridge.ComposeComposer
import app.compose.bridge.ComposerHelpers
import app.compose.bridge.FloatStateValue
import app.compose.bridge.IntStateValue
import app.session.NavController
import app.util.ArrayUtils
import app.util.ClassLoaderRefs
import app.util.RangeUtils
import app.util.ResultUtils
import app.util.TypeUtils
import app.player.session.rememberDrawablePainter
import app.text.FontFamilies
import app.book.showAuthorHeader
import app.book.showTitleHeader
import app.list.ListScrollState
import app.grid.GridScrollState
import app.grid.TimeoutResult
import app.pager.PagerScrollState
import app.saveable.StateRegistry
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Small composable bodies and state-saving helpers, one per kind.
class ScreenContentLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts a flags value but discards it; only kind is kept, so two instances with the same
     * kind behave the same whatever flags they were given.
     */
    constructor(flags: Int, kind: Int) : this(kind)

    /**
     * What p1 and p2 mean depends on kind, and each branch casts them itself, so arguments of the
     * wrong type throw ClassCastException. Composable branches return Unit; the others return the
     * value they build, which may be null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val photo: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            // The flag word is split into its low bit and a test of whether its low two bits equal
            // 2: i = 2 gives (0, false), and i = 3 gives (1, true). When shouldExecute answers
            // false, nothing is emitted and the composer skips the rest of this group instead.
            if (photo.shouldExecute(i and 1, (i and 3) != 2)) {
                Icon(
                    painter = rememberDrawablePainter(AppResources.remasteredAudio(), photo, 0),
                    contentDescription = "Remastered audio",
                    tint = null,
                    modifier = 0L,
                    contentHint = photo,
                    key = 56,
                    flags = 12
                )
            } else {
                // Reached only when shouldExecute returned false, so the drawable lookup above is
                // not performed on this path.
                photo.skipToGroupEnd()
            }

            Unit
        }
        1 -> {
            val primary: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (primary.shouldExecute(i and 1, (i and 3) != 2)) {
                // Uses the same run-or-skip gate as kind 0, but emits a fixed text with every
                // style argument left at its zero or null value.
                Text(
                    text = "No more credits",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = primary,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                primary.skipToGroupEnd()
            }

            Unit
        }
        2 -> {
            val composer1: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (composer1.shouldExecute(i and 1, (i and 3) != 2)) {
                // Kind 2 differs from kind 1 only in the string it shows.
                Text(
                    text = "You've ran out of Remastered audio credits for today.",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = composer1,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                composer1.skipToGroupEnd()
            }

            Unit
        }
        // Ignores p2 entirely: the composer comes from p1 and the key from
        // ComposerHelpers.currentKey(1), and the branch returns whatever BookItem.show returns.
        3 -> BookItem.show(ComposerHelpers.currentKey(1), p1 as ComposeComposer)
        4 -> {
            val composer1: ComposeComposer = p1 as ComposeComposer
            val intermediate1: Int = p2 as Int
            // Uses the same gate as the other icon kinds; only the drawable, read from
            // AppResources.ellipsisHorizontal.value, and its description change.
            if (composer1.shouldExecute(intermediate1 and 1, (intermediate1 and 3) != 2)) {
                Icon(
                    painter = rememberDrawablePainter(AppResources.ellipsisHorizontal.value, composer1, 0),
                    contentDescription = "ellipsis horizontal icon",
                    tint = null,
                    modifier = 0L,
                    contentHint = composer1,
                    key = 56,
                    flags = 12
                )
            } else {
                composer1.skipToGroupEnd()
            }

            Unit
        }
        5 -> {
            val imagePlaceholder: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            // Kinds 5 and 6 draw nothing. When the gate passes the body is empty; otherwise the
            // composer skips to the group end. Either way Unit is returned.
            if (!imagePlaceholder.shouldExecute(i and 1, (i and 3) != 2)) {
                imagePlaceholder.skipToGroupEnd()
            }

            Unit
        }
        6 -> {
            val composer2: ComposeComposer = p1 as ComposeComposer
            val tint1: Int = p2 as Int
            if (!composer2.shouldExecute(tint1 and 1, (tint1 and 3) != 2)) {
                composer2.skipToGroupEnd()
            }

            Unit
        }
        // p1 is ignored, and the list's scroll position is flattened to [index, offset] and passed
        // through ArrayUtils.toList. A list scrolled to item 4 with an offset of 120 yields [4,
        // 120]. Both values are read from the same position object.
        7 -> ArrayUtils.toList(arrayOf(
            (p2 as ListScrollState).position.index.intValue(), (p2 as ListScrollState).position.offset.intValue()
        ) as Array<Any?>)
        8 -> {
            val composer3: ComposeComposer = p1 as ComposeComposer
            val intermediate4: Int = p2 as Int
            if (composer3.shouldExecute(intermediate4 and 1, (intermediate4 and 3) != 2)) {
                // Kinds 8, 17, 18, 20 and 21 repeat the plain text body of kind 1, each with its
                // own string.
                Text(
                    text = "Search",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = composer3,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                composer3.skipToGroupEnd()
            }

            Unit
        }
        9 -> {
            val intermediate3: ComposeComposer = p1 as ComposeComposer
            val intermediate4: Int = p2 as Int
            // Kinds 9, 10 and 11 are the icon body with the back, search and clear-search
            // drawables. Each reads its drawable's value only when the gate passes.
            if (intermediate3.shouldExecute(intermediate4 and 1, (intermediate4 and 3) != 2)) {
                Icon(
                    painter = rememberDrawablePainter(AppResources.back.value, intermediate3, 0),
                    contentDescription = "Back",
                    tint = null,
                    modifier = 0L,
                    contentHint = intermediate3,
                    key = 56,
                    flags = 12
                )
            } else {
                intermediate3.skipToGroupEnd()
            }

            Unit
        }
        10 -> {
            val composer3: ComposeComposer = p1 as ComposeComposer
            val intermediate2: Int = p2 as Int
            if (composer3.shouldExecute(intermediate2 and 1, (intermediate2 and 3) != 2)) {
                Icon(
                    painter = rememberDrawablePainter(AppResources.search.value, composer3, 0),
                    contentDescription = "Search",
                    tint = null,
                    modifier = 0L,
                    contentHint = composer3,
                    key = 56,
                    flags = 12
                )
            } else {
                composer3.skipToGroupEnd()
            }

            Unit
        }
        11 -> {
            val primary: ComposeComposer = p1 as ComposeComposer
            val intermediate1: Int = p2 as Int
            if (primary.shouldExecute(intermediate1 and 1, (intermediate1 and 3) != 2)) {
                Icon(
                    painter = rememberDrawablePainter(AppResources.clearSearch.value,
                        primary,
                        0),
                    contentDescription = "Clear search",
                    tint = null,
                    modifier = 0L,
                    contentHint = primary,
                    key = 56,
                    flags = 12
                )
            } else {
                primary.skipToGroupEnd()
            }

            Unit
        }
        12 -> {
            val clazz: KClass<*> = p1 as KClass<*>
            val param: List<KType> = p2 as List<KType>
            // filterTypes is called with the shared class loader refs and true. The !! makes a
            // null result throw NullPointerException before any constructor search starts.
            val filteredParamTypes = TypeUtils
                .filterTypes(ClassLoaderRefs.shared, param, true)!!
            // The lambda reads param[0] only if findConstructor invokes it, so an empty param list
            // fails at that moment rather than here. The constructor found, or null, is returned
            // without wrapping.
            TypeUtils.findConstructor(clazz, filteredParamTypes, { param[0].classifier })
        }
        13 -> {
            val clazz: KClass<*> = p1 as KClass<*>
            val param: List<KType> = p2 as List<KType>
            val filteredParamTypes = TypeUtils
                .filterTypes(ClassLoaderRefs.shared, param, true)!!
            val constructor = TypeUtils.findConstructor(clazz, filteredParamTypes, { param[0].classifier })
            // Repeats kind 12's lookup but wraps a found constructor with ResultUtils.wrap, and
            // returns plain null when none is found, so the two outcomes stay distinct.
            if (constructor != null) ResultUtils.wrap(constructor) else null
        }
        14 -> {
            // Both arguments are ignored; every call wraps the result of ResultUtils.timeout(1) in
            // a new TimeoutResult.
            val originResult = ResultUtils.timeout(1)
            TimeoutResult(originResult)
        }
        // Grid counterpart of kind 7: p1 is ignored and the grid's position becomes [index,
        // offset].
        15 -> ArrayUtils.toList(arrayOf(
            (p2 as GridScrollState).position.index.intValue(), (p2 as GridScrollState).position.offset.intValue()
        ) as Array<Any?>)
        16 -> {
            // Builds the navigation controller's saved state from p2; p1 is unused. The Bundle is
            // created lazily, so if no section below has data the branch returns null rather than
            // an empty Bundle.
            val composer2: NavController = p2 as NavController

            val backStackState = composer2.impl.backStackStates
            val backStacks = composer2.impl.backQueue
            val savedDestinations = composer2.impl.backStackMap

            val navigatorNames: ArrayList<String>  = ArrayList()
            val navigatorState: Bundle = TypeUtils.bundleOf()
            for ((_, navigator) in composer2.impl.navigatorProvider.navigators.toMap()) {
                navigator.javaClass
            }

            // Each later section creates state only if an earlier one has not, so any combination
            // of sections can contribute to the same Bundle.
            var state:Bundle? = null
            if (!navigatorNames.isEmpty()) {
                state = TypeUtils.bundleOf()
                ResultUtils.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                ResultUtils.putBundle(state, "android-support-nav:controller:navigatorState", navigatorState)
            }

            if (!backStacks.isEmpty()) {
                val backStack: ArrayList<Bundle> = ArrayList()
                // Each live entry becomes one Bundle holding its id, its destination id, its
                // arguments (an empty Bundle when arguments() is null) and a fresh saved-state
                // Bundle.
                for (backStackEntry in backStacks) {
                    val destinationId: Int = backStackEntry.destination.impl.id
                    val id: String = backStackEntry.id
                    val saveState: Bundle? = backStackEntry.impl.arguments()
                    val savedState = TypeUtils.bundleOf()
                    // performSave writes into the Bundle passed in, which is then stored as this
                    // entry's saved state.
                    backStackEntry.impl.savedStateController.performSave(savedState)

                    val outcome: Bundle  = TypeUtils.bundleOf()
                    ResultUtils.putString("nav-entry-state:id", id, outcome)
                    outcome.putInt("nav-entry-state:destination-id", destinationId)
                    ResultUtils.putBundle(outcome, "nav-entry-state:args", saveState ?: TypeUtils.bundleOf())
                    ResultUtils.putBundle(outcome, "nav-entry-state:saved-state", savedState)
                    backStack.add(outcome)
                }

                if(state == null) {
                    state = TypeUtils.bundleOf()
                }

                // The entries are stored in the back stack's iteration order.
                state.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
            }

            if (!savedDestinations.isEmpty()) {
                if(state == null) {
                    state = TypeUtils.bundleOf()
                }

                // The map is stored as two parallel arrays indexed alike, in the map's iteration
                // order. For {3 to "a", 7 to null}, this writes destination ids [3, 7] and ids
                // ["a", ""]. A null id is replaced so that both arrays keep the same length.
                val destinationIds = IntArray(savedDestinations.size)
                val idsOfBackStack = ArrayList<String>()
                var index = 0
                for ((destinationId, id) in savedDestinations) {
                    destinationIds[index++] = destinationId
                    idsOfBackStack.add(id ?: "")
                }
                // Both keys are written only when the map is non-empty, so they are present
                // together or not at all.
                state.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                ResultUtils.putStringList(state, "android-support-nav:controller:backStackIds", idsOfBackStack)
            }

            if (!backStackState.isEmpty()) {
                if(state == null) {
                    state = TypeUtils.bundleOf()
                }

                // Each named saved stack is written under its own key with the name appended, so
                // the name home goes to android-support-nav:controller:backStackStates:home. All
                // the names are also listed under the plain backStackStates key.
                val backStackNames = ArrayList<String>()
                for (entry in backStackState.entries) {
                    val key = entry.key
                    val value = entry.value
                    backStackNames.add(key)

                    val collischen = ArrayList<Bundle>()
                    for (navBackStackEntry in value) {
                        val backStackEntryState = navBackStackEntry.state
                        // Arguments fall back to an empty Bundle, but id and savedState are cast
                        // with no fallback, so a null savedState or a non-String id throws here.
                        val bundle: Bundle = (backStackEntryState.args as Bundle?) ?: TypeUtils.bundleOf()

                        val bundle3: Bundle = TypeUtils.bundleOf()
                        ResultUtils.putString("nav-entry-state:id", backStackEntryState.id as String, bundle3)
                        bundle3.putInt("nav-entry-state:destination-id", backStackEntryState.destinationId)
                        ResultUtils.putBundle(bundle3, "nav-entry-state:args", bundle)
                        ResultUtils.putBundle(bundle3, "nav-entry-state:saved-state", backStackEntryState.savedState as Bundle)
                        collischen.add(bundle3)
                    }

                    val cellController = "android-support-nav:controller:backStackStates:$key"
                    state.putParcelableArrayList(cellController, collischen)
                }
                ResultUtils.putStringList(state, "android-support-nav:controller:backStackStates", backStackNames)
            }

            // The flag is written only when it is true, so state contains this key only in that
            // case.
            if (composer2.deepLinkHandled) {
                if(state == null) {
                    state = TypeUtils.bundleOf()
                }
                state.putBoolean("android-support-nav:controller:deepLinkHandled", composer2.deepLinkHandled)
            }

            state
        }
        17 -> {
            val primary: ComposeComposer = p1 as ComposeComposer
            val res: Int = p2 as Int
            if (primary.shouldExecute(res and 1, (res and 3) != 2)) {
                Text(
                    text = "Edit Display Name",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = primary,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                primary.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val imagePlaceholder: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (imagePlaceholder.shouldExecute(i and 1, (i and 3) != 2)) {
                // Kind 18 differs from kind 17 only in its label.
                Text(
                    text = "New display name",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = imagePlaceholder,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                imagePlaceholder.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 19 and 22 delegate like kind 3: they ignore p2 and pass
        // ComposerHelpers.currentKey(1), with the composer from p1, to the header function.
        19 -> showAuthorHeader(ComposerHelpers.currentKey(1), p1 as ComposeComposer)
        20 -> {
            val contentHint: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (contentHint.shouldExecute(i and 1, (i and 3) != 2)) {
                // Kinds 20 and 21 are plain text bodies that differ only in their labels.
                Text(
                    text = "Author",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = contentHint,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                contentHint.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val imagePlaceholder: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (imagePlaceholder.shouldExecute(i and 1, (i and 3) != 2)) {
                Text(
                    text = "Narrator",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = imagePlaceholder,
                    key = 6,
                    flags = 0,
                    changed = 262142
                )
            } else {
                imagePlaceholder.skipToGroupEnd()
            }
            Unit
        }
        22 -> showTitleHeader(ComposerHelpers.currentKey(1), p1 as ComposeComposer)
        23 -> {
            // Returns the registry's map as is unless it is empty, in which case it returns null
            // so that an empty registry yields no saved value; p1 is unused.
            val map = (p2 as StateRegistry).save()
            if (map.isEmpty()) {
                null
            } else {
                map
            }
        }
        24 -> {
            val contentHint: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (contentHint.shouldExecute(i and 1, (i and 3) != 2)) {
                // Unlike the other text kinds, kind 24 and the else branch set fontFamily and pass
                // different key and changed values; the remaining arguments stay zero or null.
                Text(
                    text = "Account",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = FontFamilies.accountTitle,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = contentHint,
                    key = 1572870,
                    flags = 0,
                    changed = 262078
                )
            } else {
                contentHint.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer2: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            // Kind 25 is another empty body, like kinds 5 and 6.
            if (!composer2.shouldExecute(i and 1, (i and 3) != 2)) {
                composer2.skipToGroupEnd();
            }
            Unit;
        }
        26 -> {
            val character: CharSequence = p1 as kotlin.CharSequence
            val idx: Int = p2 as Int
            // Returns the character at idx. An idx outside 0 until length throws
            // IndexOutOfBoundsException, as CharSequence.get does.
            character.get(idx)
        }
        27 -> {
            val message: ProtocolMessage = p1 as ProtocolMessage
            val index: Int = p2 as Int
            // Indexes the message's text with the Int from p2; p1 must be a ProtocolMessage.
            message.text[index]
        }
        28 -> {
            val tags: Array<Any?> = arrayOfNulls<Any>(3)
            val statefulAnchor: PagerScrollState =  p2 as PagerScrollState
            // The page must be held by an IntStateValue and the fraction by a FloatStateValue, or
            // these casts throw.
            tags[0] = (statefulAnchor.position.page as IntStateValue).intValue()
            val value = (statefulAnchor.position.offsetFraction as FloatStateValue).floatValue()
            // The fraction is clamped to [-0.5, 0.5] before saving, so 0.8 becomes 0.5 while -0.2
            // stays -0.2.
            tags[1] = RangeUtils.clamp(value, -0.5.toFloat(), 0.5.toFloat())
            val animationDebug = statefulAnchor.pageCount()
            tags[2] = animationDebug
            // The result is always a three-element list of [page, clamped fraction, page count];
            // p1 is unused.
            ArrayUtils.toList(tags)
        }
        else -> {
            // Every kind not matched above, including 29 and any negative or larger number, lands
            // here and shows the Settings text.
            val spec: ComposeComposer = p1 as ComposeComposer
            val i: Int = p2 as Int
            if (spec.shouldExecute(i and 1, (i and 3) != 2)) {
                Text(
                    text = "Settings",
                    color = null,
                    fontSize = 0L,
                    fontStyle = 0L,
                    fontWeight = null,
                    fontFamily = FontFamilies.settingsTitle,
                    letterSpacing = null,
                    textDecoration = 0L,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    style = null,
                    contentHint = spec,
                    key = 1572870,
                    flags = 0,
                    changed = 262078
                )
            } else {
                spec.skipToGroupEnd()
            }
            Unit
        }
    }
}
