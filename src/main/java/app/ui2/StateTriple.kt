/*
 * Holds three shapes and compares them as values: two instances are equal only when each shape
 * matches its counterpart in the same position.
 */
package app.ui2

import androidx.compose.ui.graphics.Shape

class StateTriple(
  @JvmField val sku1: Shape,
  @JvmField val sku2: Shape,
  @JvmField val sku3: Shape,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StateTriple) {
      return false
    }
    if (sku1 != other.sku1) {
      return false
    }
    if (sku2 != other.sku2) {
      return false
    }
    if (sku3 != other.sku3) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The hash is h1·31² + h2·31 + h3, so shape hashes 1, 2 and 3 give (2 + 31)·31 + 3 = 1026.
    val first = sku1.hashCode() * 31
    val second = (sku2.hashCode() + first) * 31
    return sku3.hashCode() + second
  }
}
