/*
 * A zero-argument lambda whose invoke always returns PlaceholderValue; the companion holds one
 * shared arity-0 instance.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda
import lm.PlaceholderValue
import zm.Function0

class ConstantFunction(arity: Int) : Lambda<Any?>(arity), Function0 {
    override fun invoke(): Any? {
        return PlaceholderValue
    }
    companion object {
        @JvmField val instance = ConstantFunction(0)
    }
}
