// Joins the renamed Compose runtime names (package q1) to the served androidx.compose.runtime 1.12.0.
// Each member hands on to the runtime's own public API; nothing here re-implements the runtime.
@file:JvmName("RuntimeJoins")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NOTHING_TO_INLINE", "ClassName", "FunctionName", "ObjectPropertyName", "UNCHECKED_CAST")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package q1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags

/** Whether a composable body must run: its parameters changed, or the composer is not skipping. */
fun Composer.Q(flags: Int, changed: Boolean): Boolean = changed || !skipping
/** The compound key hash of the current group. */
val Composer.T: Int get() = compoundKeyHash
/**
 * The function T skips the rest of the current group and keeps its slots, while the property T
 * reads the key hash; the parentheses of the call tell them apart.
 */
fun Composer.T() = skipToGroupEnd()
/**
 * Each Z(key) must be closed by q(false) in the same body.
 */
fun Composer.Z(key: Int) = startReplaceableGroup(key)
/** Closes a node (true) or a replaceable group (false). */
fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceableGroup()
/**
 * The node protocol runs in this order: d0(), then l(factory) when S is true or n0() otherwise,
 * then the node's values and content, and finally q(true).
 */
fun Composer.d0() = startReusableNode()
/**
 * This is true while the composer writes new slots, as on the first composition of this part.
 */
val Composer.S: Boolean get() = inserting
/**
 * factory is recorded to build the node when the changes are applied, and it is used only on this
 * inserting path.
 */
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.n0() = useNode()
/**
 * This returns the slot's stored value, or m_2.a (Composer.Empty) when nothing is stored yet, so a
 * remember reads N(), builds a value on Empty and stores it with k0.
 */
fun Composer.N(): Any? = rememberedValue()
/**
 * This stores into the slot that N() just read, and the two calls must come in the same order on
 * every composition.
 */
fun Composer.k0(value: Any?) = updateRememberedValue(value)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
/**
 * i compares by identity and h by equals, so two distinct but equal lists make h false and i true.
 */
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.h(value: Any?): Boolean = changed(value)
/**
 * This opens a restart group and returns the composer, and s() closes the group.
 */
fun Composer.W(key: Int): Composer = startRestartGroup(key)
/**
 * The result may be null, in which case no restart block is set; otherwise the caller sets d on
 * it.
 */
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

/** The block of a restart scope; setting it registers the block with the served runtime. */
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(value) { if (value != null) updateScope(value as (Composer, Int) -> Unit) }

/** The slot table's empty sentinel. */
object m_2 {
    @JvmField val a: Any = Composer.Empty
}

/** Runtime helpers that R8 merged into one class. */
object r_2 {
    /** Updater.set: writes value into the node when inserting or when it changed. */
    @JvmStatic fun <T, V> D(value: V, composer: Composer, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)
    /** Writes the compound key hash into the node when inserting or when it changed. */
    @JvmStatic fun <T> v(composer: Composer, hash: Int, block: T.(Int) -> Unit) {
        // The hash is kept in its own remembered slot and is always written on insert. Later, a
        // stored 7 against a hash of 7 skips, while a hash of 9 writes 9 and applies the block
        // again.
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            // apply queues block to run on the current node with hash when the changes are
            // applied.
            composer.apply(hash, block)
        }
    }
    /** Updater.init: runs the block on a newly inserted node only. */
    @JvmStatic fun <T> z(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
    @JvmStatic fun G(flags: Int): Int = updateChangedFlags(flags)
    /**
     * The full name is needed, because inside r_2 the plain name resolves to this member, which
     * would then call itself.
     */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    /** CompositionLocalProvider with one value. */
    @JvmStatic fun a(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // content runs inside the provider with its own composer and changed 0. Its return value
        // is dropped, and the changed parameter is not read.
        val body: @Composable () -> Unit = { CompositionLocalProvider(value) { content(currentComposer, 0) } }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
    /** flow.collectAsState(): the state of a StateFlow's value, read with the caller's composer. */
    @JvmStatic fun <T> n(flow: StateFlow<T>, composer: Composer): androidx.compose.runtime.State<T> {
        // collectAsState starts from flow.value and keeps collecting while this call stays in the
        // composition.
        val body: @Composable () -> androidx.compose.runtime.State<T> = { flow.collectAsState() }
        return (body as (Composer, Int) -> androidx.compose.runtime.State<T>)(composer, 0)
    }
    /** mutableStateOf(value) (structural equality). */
    @JvmStatic fun x(value: Any?): androidx.compose.runtime.MutableState<Any?> = mutableStateOf(value)
    /** LaunchedEffect(key, block): block is the suspend CoroutineScope.() -> Unit in its compiled form. */
    @JvmStatic fun h(key: Any?, composer: Composer, block: Function2<*, *, *>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        // A new key cancels the running coroutine and starts block again, and leaving the
        // composition cancels it.
        val body: @Composable () -> Unit = { LaunchedEffect(key, effect) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
    /** LaunchedEffect(key1, key2, block): restarts when either key changes. */
    @JvmStatic fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        // Unlike in h, the composer comes last here and in f.
        val effect = block as suspend CoroutineScope.() -> Unit
        val body: @Composable () -> Unit = { LaunchedEffect(key1, key2, effect) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
    /** LaunchedEffect(key1, key2, key3, block): restarts when any key changes. */
    @JvmStatic fun f(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) {
        val effect = block as suspend CoroutineScope.() -> Unit
        // A change to any of the three keys cancels the running coroutine and relaunches it.
        val body: @Composable () -> Unit = { LaunchedEffect(key1, key2, key3, effect) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
    /** rememberUpdatedState(value): the latest value as state, read by long-lived handlers. */
    @JvmStatic fun B(value: Any?, composer: Composer): androidx.compose.runtime.State<Any?> {
        val body: @Composable () -> androidx.compose.runtime.State<Any?> = { rememberUpdatedState(value) }
        // rememberUpdatedState keeps one State across compositions and updates its value, so a
        // running effect reads the newest value without restarting.
        return (body as (Composer, Int) -> androidx.compose.runtime.State<Any?>)(composer, 0)
    }
    /** derivedStateOf(calculation) (the caller remembers it). */
    @JvmStatic fun s(calculation: Function0<*>): androidx.compose.runtime.State<Any?> = derivedStateOf { calculation() }
    /** The composition's coroutine scope that rememberCoroutineScope remembers (the caller remembers it). */
    @JvmStatic fun p(composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
    /** Whether a composable body must run (for Java callers). */
    @JvmStatic fun Q(composer: Composer, flags: Int, changed: Boolean): Boolean = composer.Q(flags, changed)
}
