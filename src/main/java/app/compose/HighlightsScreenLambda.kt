package app.compose

import androidx.compose.runtime.Composer
import q1.Q
import q1.T
import q1.i
import q1.N
import q1.k0
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import cymeria.models.CreatorTitle
*/
import app.navigation.AppNavigator
import app.ui2.y_2

/**
 * A single class serves many composable lambdas, with variant selecting the body. Most variants
 * take a composer and flags.
 */
class HighlightsScreenLambda : (Any?, Any?) -> Unit {
  val variant: Int
  val navController: AppNavigator

  // Restart lambda of the top bar; the passed flags are not used
  constructor(navController: AppNavigator, changed: Int) {
      // Variant 2 is the restart path of HighlightsTopBar.
      variant = 2
      this.navController = navController
  }

  /**
   * The marker byte only tells this constructor apart from the restart one.
   */
  constructor(navController: AppNavigator, variant: Int, marker: Byte) {
      this.variant = variant
      this.navController = navController
  }

  override final operator fun invoke(p1: Any?, p2: Any?) {
      when (variant) {
          0 -> {
              val composer = p1 as Composer
              val changed = p2 as Int
              // Bit 0 together with the changed bits decides whether the body runs or is skipped.
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  HighlightsTopBar(this.navController, composer, 0)
              } else {
                  composer.T()
              }
          }
          1 -> {
              val composer = p1 as Composer
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  // Each click lambda is remembered and rebuilt only when navController changes,
                  // so the button keeps a stable callback.
                  if (navChanged || remembered === q1.m_2.a) {
                      // The integer picks the navigation action inside NavigateLambda. Variants 1,
                      // 3, 4, 5, 6 and 7 pass 1, 16, 19, 22, 23 and 25.
                      remembered = app.discover.NavigateLambda(navController, 1)
                      composer.k0(remembered)
                  }
                  app.actions.BackButton(null, remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
          2 -> {
              val composer = p1 as Composer
              p2 as Int
              // The restart forces a recomposition with flag 1 and ignores the incoming flags.
              val updatedFlags = q1.r_2.G(1)
              HighlightsTopBar(this.navController, composer, updatedFlags)
          }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
          3 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.discover.NavigateLambda(navController, 16)
                      composer.k0(remembered)
                  }
                  app.actions.BackButton(null, remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
          4 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  // The icon button sits inside a box padded by 8 horizontally.
                  val boxModifier = q0.b_2.B(e2.o_2.b, 8f, 0.0f, 2)
                  val measurePolicy = q0.m_2.d(e2.c_2.a, false)
                  val compositeKeyHash = composer.T.hashCode()
                  val localMap = composer.m()
                  val materialized = e2.a_2.c(boxModifier, composer)
                  val constructor = e3.f_2.b
                  // Layout node setup: create or reuse, then apply policy, locals, key hash and modifier
                  composer.d0()
                  if (composer.S) {
                      composer.l(constructor)
                  } else {
                      composer.n0()
                  }
                  q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                  q1.r_2.D(localMap, composer, e3.f_2.e)
                  q1.r_2.v(composer, compositeKeyHash, e3.f_2.g)
                  q1.r_2.z(composer, e3.f_2.h)
                  q1.r_2.D(materialized, composer, e3.f_2.d)
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.discover.NavigateLambda(navController, 19)
                      composer.k0(remembered)
                  }
                  y_2.k(remembered as () -> Unit, null, false, null, null, null, mc.navigationIcon, composer, 1572864, 62)
                  composer.q(true)
              } else {
                  composer.T()
              }
          }
          5 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.discover.NavigateLambda(navController, 22)
                      composer.k0(remembered)
                  }
                  app.actions.BackButton(null, remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
          6 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.discover.NavigateLambda(navController, 23)
                      composer.k0(remembered)
                  }
                  app.ui.contact.ActionButton(remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
          7 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.discover.NavigateLambda(navController, 25)
                      composer.k0(remembered)
                  }
                  app.account.compose.NavigationButton(remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
          8 -> {
              // Variant 8 is a two-argument callback, not a composable. It navigates by creator
              // name and ignores the title.
              val creatorName = p1 as String
              val creatorTitle = p2 as CreatorTitle
              this.navController.navigate(creatorName)
          }
          9 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val boxModifier = q0.b_2.B(e2.o_2.b, 8f, 0.0f, 2)
                  val measurePolicy = q0.m_2.d(e2.c_2.a, false)
                  val compositeKeyHash = composer.T.hashCode()
                  val localMap = composer.m()
                  val materialized = e2.a_2.c(boxModifier, composer)
                  val constructor = e3.f_2.b
                  // Layout node setup: create or reuse, then apply policy, locals, key hash and modifier
                  composer.d0()
                  if (composer.S) {
                      composer.l(constructor)
                  } else {
                      composer.n0()
                  }
                  q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                  q1.r_2.D(localMap, composer, e3.f_2.e)
                  q1.r_2.v(composer, compositeKeyHash, e3.f_2.g)
                  q1.r_2.z(composer, e3.f_2.h)
                  q1.r_2.D(materialized, composer, e3.f_2.d)
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      // Variants 9, 10 and the default use app.actions.NavigateLambda with codes
                      // 1, 2 and 3, which is a different class from app.discover's.
                      remembered = app.actions.NavigateLambda(navController, 1)
                      composer.k0(remembered)
                  }
                  y_2.k(remembered as () -> Unit, null, false, null, null, null, wb.backIcon, composer, 1572864, 62)
                  composer.q(true)
              } else {
                  composer.T()
              }
          }
          10 -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.actions.NavigateLambda(navController, 2)
                      composer.k0(remembered)
                  }
                  app.actions.BackButton(null, remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
          else -> {
              val composer = p1 as q_2
              val changed = p2 as Int
              if (composer.Q(changed and 1, (changed and 3) != 2)) {
                  val navController = this.navController
                  val navChanged = composer.i(navController)
                  var remembered = composer.N()
                  if (navChanged || remembered === q1.m_2.a) {
                      remembered = app.actions.NavigateLambda(navController, 3)
                      composer.k0(remembered)
                  }
                  app.compose2.CloseButton(null, remembered as () -> Unit, composer, 0)
              } else {
                  composer.T()
              }
          }
*/
      }
  }
}
