/*
 * Runs one of 30 unrelated zero-argument actions, picked by `id`, each casting the stored
 * `handler` to the type its branch needs. Cases 0 to 28 match fixed ids and every other id falls
 * to the last branch. The branches share no state inside this class; a few change or clear fields
 * on the handler they are given. A wrong pairing of handler and id fails with a
 * `ClassCastException` when `invoke` runs.
 */
package lambdas

import android.os.Trace
import kotlinx.coroutines.DisposableHandle
import lambdas.e_2
import lambdas.t_2
import c3.d2_2
import c3.m0_2
import f3.b2_2
import f3.q0_2
import `in`.n0_2
import `in`.o1_2
import `in`.p1_2
import `in`.s1_2
import java.io.File
import kotlin.jvm.internal.Lambda
import on.l0_2

class DispatchFunction(val handler: Any, val id: Int) : Function0<Any?>, Lambda<Any?>(0) {
	/**
	 * A bare `Function0` gets id 5, which calls it and passes its `Iterable` result to
	 * `lm.p_2.b1`.
	 */
	constructor(compute: Function0<*>) : this(compute, 5)

	operator override fun invoke(): Any? {
		when (id) {
			0 -> {
				val fragment = handler as e_2
				val scope = fragment.c
				val binaries = (android.support.v4.media.session.b_2.y(scope.u, t_2.y[0]) as Map<*, *>).values
				val scopes = ArrayList<dp.q_2>()
				for (binary in binaries) {
					// Binaries for which `a` returns null are dropped, so the array can be shorter
					// than the map.
					val memberScope = (fragment.b.b as ao.b_2).d.a(scope, binary as tn.b_2)
					if (memberScope != null) {
						scopes.add(memberScope)
					}
				}
				return ie.b_2.K(scopes).toTypedArray<yo.n_2>()
			}
			1 -> {
				val context = handler as cp.c_2
				// Only keys whose `b.e().d()` holds and that are not in `bp.g_2.c` are mapped.
				return ((context.u.e as LinkedHashMap<*, *>).keys as Set<oo.b_2>)
					.filter { it.b.e().d() && !bp.g_2.c.contains(it) }
					.map { it.i() }
			}
			2 -> {
				val lambdaHandler = handler as m0_2
				// Sends 11 when `g` holds true; otherwise sends 10 and calls `l` on `c`, if `c` is
				// set.
				if (lambdaHandler.g.getValue() as Boolean) {
					lambdaHandler.a(11)
				} else {
					lambdaHandler.a(10)
					val owner = lambdaHandler.c
					owner?.l()
				}
				return Unit
			}
			3 -> {
				val handlerDescriptor = handler as d2_2
				val owner = handlerDescriptor.a()
				val descriptor = owner.a
				val capHandler = ((descriptor.p() as f0.i0_2).b as s1.b_2).c
				// All of this work is skipped when the owner's `z` already equals `capHandler`.
				if (owner.z != capHandler) {
					val layout = owner.f
					val nodes = layout.c
					val bits = layout.a
					var i = 0
					val last = bits.size - 2
					if (last >= 0) {
						// Flag the entry of every occupied slot.
						while (true) {
							var bitsInUse = bits[i]
							// A whole word is skipped when this test equals the mask; otherwise
							// its 8 bytes are checked one by one, lowest byte first.
							if ((bitsInUse.inv() shl 7 and bitsInUse and -9187201950435737472L) != -9187201950435737472L) {
								// This is 8 for every word before `last` and 7 for `last` itself.
								// For example, when i equals last, i - last is 0, its inverse is
								// -1, -1 ushr 31 is 1, and 8 - 1 gives 7.
								val stopBitIndex = 8 - ((i - last).inv() ushr 31)
								for (j in 0 until stopBitIndex) {
									if (bitsInUse and 255L < 128L) {
										// Slot index is word index times 8 plus byte position, so
										// byte 2 of word 3 is slot 26.
										val modifier = nodes[(i shl 3) + j]
										val nodeModifier = modifier as m0_2
										nodeModifier.d = true
									}
									bitsInUse = bitsInUse shr 8
								}
								// A short count only happens on the last word, so the loop ends
								// here.
								if (stopBitIndex != 8) break
							}
							if (i == last) break
							i++
						}
					}
					if (descriptor.v != null) {
						var capRows = descriptor.T
						if (!capRows.e) e3.g0_2.V(descriptor, false, 7)
					} else if (!descriptor.r()) {
						e3.g0_2.X(descriptor, false, 7)
					}
				}
				return Unit
			}
			4 -> {
				val capLoader = handler as xa.d_2
				val allMetadataNames = HashSet<Any?>()
				val cap = capLoader.e as dp.i_2
				// Names go into a `HashSet`, so a name found both here and in the protos below
				// appears once.
				cap.z.z().forEach { metadataHolder ->
					val allDescriptors = zg.b_2.w((metadataHolder as fp.x_2).L0(), null, 3) as Collection<on.k>
					for (descriptor in allDescriptors) {
						if (descriptor is rn.k0_2 || descriptor is l0_2) {
							allMetadataNames.add(descriptor.name)
						}
					}
				}
				val functionProtos = cap.e.C
				for (descriptor in functionProtos as Iterable<jo.y_2>) {
					allMetadataNames.add(jd.m_2.I(cap.x.b as lo.f_2, descriptor.f))
				}
				val propertyProtos = cap.e.D
				for (descriptor in propertyProtos as Iterable<jo.g0_2>) {
					allMetadataNames.add(jd.m_2.I(cap.x.b as lo.f_2, descriptor.f))
				}
				return ag.h_2.Q(allMetadataNames, allMetadataNames)
			}
			5 -> {
				val caller = handler as Function0<*>
				val result = caller.invoke() as Iterable<*>
				return lm.p_2.b1(result)
			}
			6 -> {
				val capFactory = handler as dp.p_2
				// Returns null when `n()` is null; otherwise the three sets are combined.
				val baseDescriptors = capFactory.n()?.let { nonDuplicated ->
					ag.h_2.Q(ag.h_2.Q(capFactory.m(), capFactory.c.c.keys), nonDuplicated)
				}
				return baseDescriptors
			}
			7 -> {
				val cpsDescriptor = handler as dp.u_2
				val context = cpsDescriptor.w
				return lm.p_2.W0((context.a as bp.i_2).e.f(cpsDescriptor.x, context.b as lo.f_2))
			}
			8 -> {
				val cap = handler as e3.g0_2
				val layoutNode = cap.T
				layoutNode.p.L = true
				layoutNode.q?.let {
					it.F = true
				}
				return Unit
			}
			9 -> {
				val owner = handler as e4.c0_2
				val handlerOwner = e4.c0_2.i(owner)
				var isOpen = false
				if (handlerOwner != null && handlerOwner.k()) {
					isOpen = true
				}
				// True only when `i` gives an owner whose `k()` holds and the popup content size
				// is not null.
				return if (isOpen && owner.getPopupContentSize_bOM6tXw() != null) true else false
			}
			10 -> {
				val owner = handler as e5.d_2
				owner.g().execute(androidx.lifecycle.h0_2(owner, 7))
				return Unit
			}
			11 -> {
				vp.f0_2.h((handler as q0_2).c, null)
				return Unit
			}
			12 -> { return Unit }
			13 -> {
				val owner = handler as b2_2
				val store = owner.a.b as z1.c_2
				// `b` being set skips the whole step. `c` marks that the store has already
				// entered; a second entry reports the error and then still calls `a`.
				if (!store.b) {
					if (store.c) {
						a2.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
					}
					store.a()
					store.c = true
				}
				return Unit
			}
			14 -> {
				val owner = handler as fp.g_2
				return fp.f_2(owner.b())
			}
			15 -> return fp.c_2.q((handler as fp.g0_2).b as on.r0_2)
			16 -> {
				val registry = handler as yi.e_2

				return hp.l_2.c(
					hp.k.CANNOT_COMPUTE_ERASED_BOUND,
					registry.toString()
				)
			}
			17 -> {
				val owner = handler as g5.c_2
				owner.h().execute(androidx.lifecycle.h0_2(owner, 14))
				return Unit
			}
			18 -> {
				val owner = handler as gp.i_2
				// Returns the result of `b`, or null when `b` is unset.
				owner.b?.let {
					return it.invoke()
				}
				return null
			}
			19 -> return s1_2.a((handler as `in`.f0_2).d())
			20 -> return `in`.i0_2(handler as `in`.j0_2)
			21 -> return `in`.k0_2(handler as `in`.l0_2)
			22 -> return `in`.m0_2(handler as n0_2)
			23 -> {
				val type = (handler as p1_2).a
				return type.upperBounds.map { bound ->
					o1_2(bound, null)
				}
			}
			24 -> {
				val owner = handler as j2.x_2
				owner.N0()
				return Unit
			}
			25 -> {
				val map = handler as Map<String, Any>

				var result = 0
				for ((key, value) in map.entries) {
					val elementHash: Int = when (value) {
						is BooleanArray -> value.contentHashCode()
						is CharArray -> value.contentHashCode()
						is ByteArray -> value.contentHashCode()
						is ShortArray -> value.contentHashCode()
						is IntArray -> value.contentHashCode()
						is FloatArray -> value.contentHashCode()
						is LongArray -> value.contentHashCode()
						is DoubleArray -> value.contentHashCode()
						is Array<*> -> value.contentHashCode()
						else -> value.hashCode()
					}
					// Sums are order independent, so the map's iteration order does not change the
					// result. For example, key hash 1 with value hash 0 adds 127.
					result += (key.hashCode() * 127) xor elementHash
				}

				return result as Any
			}
			26 -> {
				var file = handler as File
				// The removal is made while holding the lock on `k5.b0_2.e`.
				synchronized(k5.b0_2.e) {
					k5.b0_2.d.remove(file.absolutePath)
				}
				return Unit
			}
			27 -> {
				(handler as DisposableHandle).b()
				return Unit
			}
			28 -> {
				val nodeCoordinator = handler as n3.b_2
				// `g` is cleared before `a` runs, and `endSection` still runs if `a` throws.
				nodeCoordinator.g = null
				Trace.beginSection("OnPositionedDispatch")
				try {
					nodeCoordinator.a()
				} finally {
					Trace.endSection()
				}
				return Unit
			}
			else -> {
				val owner = handler as nn.j_2
				val cap = owner.f

				// `f` is cleared after its first use, so a second call on the same owner throws
				// here.
				if (cap == null) {
					throw AssertionError("JvmBuiltins instance has not been initialized properly")
				}

				val result = cap.invoke() as nn.i_2
				owner.f = null
				return result
			}
		}
	}
}
