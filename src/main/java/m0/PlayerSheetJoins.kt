// The slider state's restore (app/components/PlayerSettingsKt.createSliderState's saver) under R8's name.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package m0

import androidx.compose.material3.SliderState

/** Kind 11: a saved value restores the slider over [valueRange]. */
class w_2(private val valueRange: ClosedFloatingPointRange<Float>, private val kind: Int) : (Any?) -> Any? {
    /**
     * Rebuilds a slider state from a saved Float with 0 steps, that is continuous, over
     * valueRange; a saved value of any other type throws on the cast.
     */
    override fun invoke(saved: Any?): Any? = SliderState(saved as Float, 0, valueRange)
}
