package t3

import androidx.compose.ui.text.font.FontWeight

/** FontWeight `s`, the plans card's title weight, is pinned by no call site: null, as `t` (FontWeightJoins). */
val v_2.s: FontWeight? get() = null
