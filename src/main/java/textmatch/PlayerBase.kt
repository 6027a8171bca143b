/*
 * Gives subclasses one shared backing field whose runtime type is fixed by whichever constructor
 * ran. Most methods cast backing to the type they need, so only methods matching that construction
 * mode work. Some methods treat backing as a map from names to string lists, one treats it as an
 * identity set of listeners that drives first-added and last-removed hooks, and one treats it as a
 * per-index result cache. Most navigation methods cast this to q6.h0_2 and send their moves
 * through seekToInternal, falling back to commitPendingChanges when no target index exists.
 */
package textmatch

import android.content.Context
import androidx.media3.common.MediaItem
import app.coroutines2.StringComparator
import java.util.Collections
import java.util.IdentityHashMap

abstract class PlayerBase : StringComparator, h6.x0_2, jg.c2_2, pn.a_2, zl.k, zo.d_2 {
    /**
     * Picks the backing object from a mode number; any unlisted value, including 0, yields a
     * StringNormalizer.
     */
    constructor(a: Int) {
        backing = when (a) {
            2 -> h6.f1_2();
            3 -> q1.r_2.x(java.lang.Boolean.FALSE);
            8 -> f0.a0_2();
            // Identity-based set: listeners are matched by reference, not equals, so two equal but
            // distinct listeners count separately. updateListenerState expects this mode.
            9 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>());
            10 -> lm.k();
            11 -> zl.b_2();
            else -> StringNormalizer();
        };
    }

    /**
     * A null argument throws IllegalArgumentException naming receiverType, so the assignment below
     * only runs for non-null values.
     */
    constructor(a: fp.x_2?) {
        if (a == null) {
            reportNullReceiverValue(0);
        }
        backing = a;
    }

    constructor(a: Any?) {
        backing = a;
    }

    constructor(a: jg.s1_2) {
        com.google.android.gms.common.internal.i0_2.g(a);
        backing = a;
    }

    /**
     * A null argument throws IllegalArgumentException naming the annotations parameter before
     * backing is set.
     */
    constructor(a: pn.h_2?) {
        if (a == null) {
            reportNullAnnotations(0);
        }
        backing = a;
    }

    /**
     * Leaves backing null, so methods that cast it to a non-null type throw until it is assigned.
     */
    constructor() {
    }

    /**
     * Public and mutable; its runtime type decides which method groups can run.
     */
    @JvmField
    var backing: Any? = null;

    abstract fun getPlayerState(): Any;

    abstract fun onFirstListenerAdded();

    abstract fun setMetadataOutput(a: i0.t1_2);

    open fun validateName(a: String) { }

    abstract fun getQueueState(): Any;

    abstract fun prepareInternal();

    abstract fun onLastListenerRemoved();

    open fun getDefaultValue(): String? { return null; }

    // Measures the items at the given index once and caches the results per index.
    open fun getCachedItems(a: u0.e0_2, b: Int, t: Long): List<Any?> {
        // Treats backing as the f0.a0_2 created by mode 8; a hit returns the stored list without
        // evaluating any item.
        var a1 = backing as f0.a0_2;
        var a2 = a1.b(b) as List<Any?>?;
        if (a2 != null) {
            return a2;
        }

        var items = a.b(b);
        var size = items.size;
        var result = ArrayList<Any?>(size);
        // Keeps item order; an item that is not a c3.a1_2 throws ClassCastException before
        // anything is cached.
        for (b1 in 0 until size) {
            result.add((items[b1] as c3.a1_2).x(t));
        }

        // The cache is keyed by b alone, so a later call with the same b returns this list even
        // when t differs.
        a1.i(b, result);
        return (result);
    }

    open fun validateValue(a: String) { }

    abstract fun setListener(a: hj.t_2);

    abstract fun seekToInternal(a: Int, b: Long, c: Boolean);

    abstract fun setStateValue(a: Any?);

    open fun release() {
        // Requires backing to be the jg.s1_2 stored by that constructor.
        var a = (backing as jg.s1_2).s;
        jg.s1_2.h(a);
        a.c2();
    }

    abstract fun compareNormalized(a: String, b: String, c: StringNormalizer): Int;

    /**
     * validateName runs only when a name is first seen and before its list is stored, so a
     * throwing validator leaves the map unchanged.
     */
    open fun getOrCreateValues(a: String): MutableList<String> {
        var a1 = backing as MutableMap<String, MutableList<String>>;
        var a2 = a1[a];
        if (a2 == null) {
            a2 = ArrayList<String>();
            validateName(a);
            a1[a] = a2;
        }

        return (a2);
    }

    override fun t() {
        seekToAdjacentWindow(6);
    }

    override fun N0(): xi.d_2 {
        throw NullPointerException();
    }

    /**
     * Looks up index Q() of V() with backing as the h6.f1_2 argument and reads flag h; when
     * V().p() is true the result is false with no lookup.
     */
    open fun isCurrentWindowLive(): Boolean {
        var a = (this as q6.h0_2).V();
        return !a.p() && a.m((this as q6.h0_2).Q(), backing as h6.f1_2, 0L).h;
    }

    open fun getFirstValue(a: String): String? {
        var a1 = getValues(a);
        // Returns null when the name has no list.
        return (if (a1 != null) lm.p_2.n0(a1) as String? else null);
    }

    override fun B(a: Long) {
        // Keeps the current index Q() and moves only the position.
        seekToInternal((this as q6.h0_2).Q(), a, false);
    }

    override fun I(a: Int) {
        // -9223372036854775807 is Long.MIN_VALUE + 1, the special position value that seekByOffset
        // also checks.
        seekToInternal(a, -9223372036854775807L, false);
    }

    override fun o(a: MediaItem, b: Long) {
        var a1 = sg.y0_2.x(a);
        (this as q6.h0_2).F(a1, 0, b);
    }

    override fun h0(a: String, s: String): Int {
        // Requires backing to be a StringNormalizer, the default mode.
        return compareNormalized(a, s, backing as StringNormalizer);
    }

    override fun f(): Set<Map.Entry<String, List<String>>> {
        // Callers see later map changes but cannot add or remove entries through this set.
        return Collections.unmodifiableSet((backing as Map<String, List<String>>).entries);
    }

    open fun updateListenerState(a: Any?, b: Boolean) {
        var a1 = backing as MutableSet<Any?>;
        // Size is read before the change, so hooks fire only on transitions. With size 0, adding X
        // calls onFirstListenerAdded. With size 1, removing X calls onLastListenerRemoved.
        // Removing an absent item or adding while others exist fires nothing.
        var a2 = a1.size;
        if (b) {
            a1.add(a);
            if (a2 == 0) {
                onFirstListenerAdded();
                return;
            }
        } else if (a1.remove(a) && a2 == 1) {
            onLastListenerRemoved();
        }
    }

    override fun C0(a: String, b: List<String>) {
        // The name's list is created before validation, so a rejected value can leave an empty
        // entry. Every value is checked before any is added, so the list never receives part of b.
        var a1 = getOrCreateValues(a);
        for (a2 in b) {
            validateValue(a2);
        }

        a1.addAll(b);
    }

    open fun getValues(a: String): List<String>? {
        return (backing as Map<String, List<String>>)[a];
    }

    override fun k0(): jg.x0_2 {
        throw NullPointerException();
    }

    override fun E() {
        var a = this as q6.h0_2;
        // When V().p() or l() is true this only commits. A seekable, non-placeholder index moves
        // via command 7 if hasPreviousWindow, else commits. Any other index moves only when d0()
        // is at most w0, otherwise restarts at position 0. Example: with w0 3000, d0 2500 moves,
        // while d0 5000 restarts.
        if (!app.util.V().p() && !a.l()) {
            var flag = hasPreviousWindow();
            if (isCurrentWindowSeekable() && !isCurrentWindowPlaceholder()) {
                if (flag) {
                    seekToAdjacentWindow(7);
                    return;
                }

                commitPendingChanges();
                return;
            }

            if (flag) {
                var position = a.d0();
                app.util.K2();
                if (position <= a.w0) {
                    seekToAdjacentWindow(7);
                    return;
                }
            }

            seekToInternal(app.util.Q(), 0L, false);
            return;
        }

        commitPendingChanges();
    }

    open fun pause() {
        (this as q6.h0_2).H(false);
    }

    open fun isCurrentWindowSeekable(): Boolean {
        var a = (this as q6.h0_2).V();
        return !a.p() && a.m((this as q6.h0_2).Q(), backing as h6.f1_2, 0L).a();
    }

    open fun isCurrentWindowPlaceholder(): Boolean {
        var a = (this as q6.h0_2).V();
        return !a.p() && a.m((this as q6.h0_2).Q(), backing as h6.f1_2, 0L).g;
    }

    /**
     * Uses e() from index Q(); a T value of 1 is passed as 0. The result is true unless e()
     * returns -1, and it is false when V().p() holds.
     */
    open fun hasNextWindow(): Boolean {
        var a1 = this as q6.h0_2;
        var a = app.network.setup.V();
        var b: Int;
        if (!a.p()) {
            b = app.network.setup.Q();
            app.network.setup.K2();
            var done = app.network.setup.T;
            if (done == 1)
                done = 0;

            app.network.setup.K2();
            b = a.e(b, done, app.network.setup.U);
        } else {
            b = -1;
        }

        return b != -1;
    }

    open fun commitPendingChanges() {
        (this as q6.h0_2).K2();
    }

    override fun O() {
        (this as q6.h0_2).H(true);
    }

    open fun invalidateQueries(k: ((String) -> Unit) -> Unit) {
        if ((backing as t9.e_2).b.get() != null) {
            throw ClassCastException();
        }

        // Keys from k go into an insertion-ordered set, so a key reported twice is looked up once.
        var hashSet = LinkedHashSet<String>();
        k { key -> hashSet.add(key) };
        var a1 = backing as t9.e_2;
        var hashSet1 = hashSet.toTypedArray();
        var listeners = LinkedHashSet<Any?>();
        // The lock covers only the reads of a1.e; callbacks run after it is released. Listeners
        // are collected into a set first, so one registered under two keys is notified once.
        synchronized(a1.e) {
            for (s in hashSet1) {
                var a2 = a1.e[s] as Set<Any?>?;
                if (a2 != null)
                    listeners.addAll(a2);
            }
        }

        var a3 = listeners.iterator();
        while (a3.hasNext()) {
            (a3.next() as r9.a_2).a.j(Unit);
        }
    }

    open fun appendValue(a: String, b: String) {
        // Validation runs before the list is created, so unlike C0 a rejected value leaves no
        // empty entry behind.
        validateValue(b);
        getOrCreateValues(a).add(b);
    }

    open fun forEachEntry(a: zl.j_2) {
        // Each name/values pair that a.b supplies goes through C0, so the same validation applies.
        a.b { name, values -> C0(name, values) };
    }

    override fun getAnnotations(): pn.h_2 {
        // A null backing throws IllegalStateException describing a null return from
        // getAnnotations.
        val a = backing as pn.h_2?;
        if (a == null) {
            reportNullAnnotations(1);
        }

        return a;
    }

    override fun b(): fp.x_2 {
        // A null backing throws IllegalStateException describing a null return from getType.
        val a = backing as fp.x_2?;
        if (a == null) {
            reportNullReceiverValue(1);
        }

        return a;
    }

    open fun getCurrentDurationUs(): Long {
        var a = (this as q6.h0_2).V();
        // Returns the special value when V().p(); otherwise converts field l of the entry at Q()
        // through k6.m0_2.V.
        if (a.p()) {
            return (-9223372036854775807L);
        }

        return (k6.m0_2.V(a.m((this as q6.h0_2).Q(), backing as h6.f1_2, 0L).l));
    }

    open fun isPlaying(): Boolean {
        return (this as q6.h0_2).j() == 3 && (this as q6.h0_2).p() && (this as q6.h0_2).U() == 0;
    }

    override fun E0(): Int {
        return (this as q6.h0_2).V().o();
    }

    override fun L() {
        var a = this as q6.h0_2;
        var a2 = app.util.V();
        var b: Int;
        if (!a2.p()) {
            b = app.util.Q();
            app.util.K2();
            var done: Int = app.util.T;
            if (done == 1)
                done = 0;

            app.util.K2();
            // Uses the same T remap as hasNextWindow. -1 commits. A result equal to Q() reseeks it
            // with the last flag true, and any other index seeks with false, always at the special
            // position.
            b = a2.e(b, done, app.util.U);
        } else {
            b = -1;
        }

        if (b == -1) {
            commitPendingChanges();
            return;
        }

        if (b == app.util.Q())
            seekToInternal(app.util.Q(), -9223372036854775807L, true);
        else
            seekToInternal(b, -9223372036854775807L, false);
    }

    override fun Y() {
        var a = this as q6.h0_2;
        // Precedence: V().p() or l() commits first. Then a next index found by e() is used,
        // committing on -1 and reseeking Q() with the flag true when it is the current index. Then
        // a seekable, live current index restarts at the special position. Anything else commits.
        if (app.util.V().p() || a.l()) {
            commitPendingChanges();
        } else if (hasNextWindow()) {
            var a1 = app.util.V();
            var b: Int;
            if (!a1.p()) {
                b = app.util.Q();
                app.util.K2();
                var done: Int = app.util.T;
                if (done == 1)
                    done = 0;

                app.util.K2();
                b = a1.e(b, done, app.util.U);
            } else {
                b = -1;
            }

            if (b == -1) {
                commitPendingChanges();
            } else if (b == app.util.Q()) {
                seekToInternal(app.util.Q(), -9223372036854775807L, true);
            } else {
                seekToInternal(b, -9223372036854775807L, false);
            }
        } else if (isCurrentWindowSeekable() && isCurrentWindowLive()) {
            seekToInternal(app.util.Q(), -9223372036854775807L, false);
        } else {
            commitPendingChanges();
        }
    }

    override fun S(a: MediaItem) {
        var a1 = sg.y0_2.x(a);
        (this as q6.h0_2).b0(a1);
    }

    override fun T(b: Int, a: MediaItem) {
        // Passes the one-element range b to b + 1 with the converted item.
        var a1 = sg.y0_2.x(a);
        (this as q6.h0_2).A2(b, b + 1, a1);
    }

    override fun e0(a: MediaItem) {
        var a1 = sg.y0_2.x(a);
        (this as q6.h0_2).b0(a1);
    }

    override fun a0() {
        var a = this as q6.h0_2;
        app.util.K2();
        // Moves back by u0 through seekByOffset; Z moves forward by v0.
        seekByOffset(11, -a.u0);
    }

    override fun Z() {
        var a = this as q6.h0_2;
        app.util.K2();
        seekByOffset(12, a.v0);
    }

    open fun hasPreviousWindow(): Boolean {
        var a1 = this as q6.h0_2;
        var a = app.network.setup.V();
        var b: Int;
        if (!a.p()) {
            b = app.network.setup.Q();
            app.network.setup.K2();
            var done = app.network.setup.T;
            if (done == 1)
                done = 0;

            app.network.setup.K2();
            b = a.k(b, done, app.network.setup.U);
        } else {
            b = -1;
        }

        return b != -1;
    }

    override fun b1(a: Int): Boolean {
        var a1 = this as q6.h0_2;
        app.network.setup.K2();
        return a1.a0.a(a);
    }

    override fun o0(a: Int): MediaItem {
        // Reads field c of the entry at index a, requiring backing to be an h6.f1_2 (mode 2).
        return (this as q6.h0_2).V().m(a, backing as h6.f1_2, 0L).c;
    }

    override fun v0(): jg.p1_2 {
        throw NullPointerException();
    }

    open fun seekToAdjacentWindow(a: Int) {
        var a1 = this as q6.h0_2;
        var a2 = app.network.setup.V();
        var b: Int;
        if (!a2.p()) {
            b = app.network.setup.Q();
            app.network.setup.K2();
            var done: Int = app.network.setup.T;
            if (done == 1)
                done = 0;

            app.network.setup.K2();
            // Same search as hasPreviousWindow, via k(). A result of -1 commits. A result equal to
            // Q() reseeks it with the flag true, and any other index seeks with false.
            b = a2.k(b, done, app.network.setup.U);
        } else {
            b = -1;
        }

        if (b == -1) {
            commitPendingChanges();
            return;
        }

        if (b == app.network.setup.Q())
            seekToInternal(app.network.setup.Q(), -9223372036854775807L, true);
        else
            seekToInternal(b, -9223372036854775807L, false);
    }

    open fun seekByOffset(a: Int, b: Long) {
        var a1 = this as q6.h0_2;
        var a2: Long;
        // Adds b to d0(), caps at m2() unless m2() is the special value, then floors at 0.
        // Example: d0 3000 and b -5000 give -2000, then 0. Example: d0 58000, b 15000 and m2 60000
        // give 60000.
        a2 = a1.d0() + b;
        var a3 = a1.m2();
        if (a3 != (-9223372036854775807L))
            a2 = Math.min(a2, a3);

        a2 = Math.max(a2, 0L);
        seekToInternal(app.network.setup.Q(), a2, false);
    }

    override fun i(a: Float) {
        var a1 = (this as q6.h0_2);
        var a2 = a1.o2();
        app.network.setup.D2(h6.r0_2(a, a2.b));
    }

    override fun k1(): wf.a_2 {
        throw NullPointerException();
    }

    override fun e1(): Context {
        throw NullPointerException();
    }

    override fun v() {
        seekToInternal((this as q6.h0_2).Q(), -9223372036854775807L, false);
    }

    companion object {
        @JvmStatic
        fun reportNullAnnotations(i: Int): Nothing {
            var s = if (i != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                    else "@NotNull method %s.%s must not return null";
            // The array length matches the placeholder count: three %s for the argument message,
            // two for the return message.
            var os = arrayOfNulls<Any>(if (i != 1) 3 else 2);
            if (i != 1) {
                os[0] = "annotations";
            } else {
                os[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            }
            if (i != 1) {
                os[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            } else {
                os[1] = "getAnnotations";
            }
            if (i != 1) {
                os[2] = "<init>";
            }
            var s1 = String.format(s, *os);
            throw if (i != 1) IllegalArgumentException(s1) else IllegalStateException(s1);
        }

        @JvmStatic
        fun reportNullReceiverValue(i: Int): Nothing {
            var s = if (i != 1 && i != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                    else "@NotNull method %s.%s must not return null";
            var os = arrayOfNulls<Any>(if (i != 1 && i != 2) 3 else 2);
            if (i != 1 && i != 2) {
                os[0] = "receiverType";
            } else {
                os[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            }
            if (i != 1) {
                if (i != 2) {
                    os[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                } else {
                    os[1] = "getOriginal";
                }
            } else {
                os[1] = "getType";
            }
            if (i != 1 && i != 2) {
                os[2] = "<init>";
            }
            var s1 = String.format(s, *os);
            throw if (i != 1 && i != 2) IllegalArgumentException(s1) else IllegalStateException(s1);
        }
    }
}
