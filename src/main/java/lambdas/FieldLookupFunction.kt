/*
 * Returns null when `caseIndex` is 0. Any other `caseIndex` builds an `ep.h_2` from the module's
 * storage manager. That `ep.h_2` is given a copy of this lambda whose `caseIndex` is 0, so the
 * copy yields null when invoked.
 */
package lambdas

import lambdas.e0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import on.l0_2
import app.reflect.t_2

class FieldLookupFunction(
    val owner: e0_2,
    val field: t_2,
    val descriptorRef: Ref.ObjectRef<l0_2?>,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                null
            }
            else -> {
                val module: e0_2 = owner
                val storageManager = (module.b.b as ao.b_2).a as ep.l_2
                ep.h_2(
                    storageManager,
                    FieldLookupFunction(
                        this.owner,
                        this.field,
                        this.descriptorRef,
                        0
                    )
                )
            }
        }
    }

}
