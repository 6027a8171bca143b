package app.compose

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.parser.x_2
*/
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import m3.y_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import s0.v_2
import u0.l0_2
*/

/**
 * A lambda with two variants: one sets the semantics description and the other schedules items at
 * a position.
 */
class HighlightLambda : (Any?) -> Unit {
  val variant: Int
  val position: Int

  constructor(position: Int) {
      variant = 0
      this.position = position
  }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
  constructor(state: v_2, position: Int) {
      variant = 1
      this.position = position
  }
*/

  override final operator fun invoke(p1: Any?) {
      when (variant) {
          0 -> {
              val receiver = p1 as SemanticsPropertyReceiver
              // Accessibility text built from the clamped percentage. For example, 42 gives
              // "Highlight at 42 percent".
              y_2.b(receiver, "Highlight at ${position} percent")
          }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
          else -> {
              val scope = p1 as l0_2
              val snapshot = x_2.e()
              val readObserver = snapshot?.e()
              // Observers on the current snapshot are set up before the scope is read.
              x_2.k(snapshot, x_2.h(snapshot), readObserver)
              var count = scope.a
              // -1 means no count was set; two items are scheduled then
              if (count == -1) {
                  count = 2
              }
              // Items are scheduled for indices position through position + count - 1. For
              // example, position 10 with the default count gives 10 and 11.
              for (i in 0 until count) {
                  scope.a(position + i)
              }
          }
*/
      }
  }
}
