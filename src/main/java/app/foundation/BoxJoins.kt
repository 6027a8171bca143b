/*
 * Hands Box's alignment and propagateMinConstraints flag to q0.m_2.d and answers its MeasurePolicy
 * unchanged.
 */
package app.foundation

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Box's measure policy for an alignment (the served one, as q0.m_2.d gives it). */
object BoxLayouts {
    fun measurePolicyFor(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = q0.m_2.d(alignment, propagateMinConstraints)
}
