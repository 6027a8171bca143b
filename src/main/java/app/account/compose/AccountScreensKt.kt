/*
 * Draws three account sections: a status row, a helpful-resources section and a connect section.
 * Each function runs the same steps in order: a keyed b0 call, a bitmask built from changed and
 * the composer's checks on its inputs, then a Q call that picks between emitting content and
 * calling T. Last, an s() lookup whose non-null result gets a lambda that calls the function
 * again. In the status row, the TokenRecord in state decides whether the avatar and name appear,
 * and whether a premium label or a clickable upgrade text follows. The other two sections wrap the
 * composer's UriHandler in a LinkOpener for their SectionContentLambda.
 */
package app.account.compose

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import q1.Q
import q1.T
import q1.Z
import q1.q
import q1.d0
import q1.S
import q1.l
import q1.n0
import q1.N
import q1.k0
import q1.m
import q1.k
import q1.i
import q1.h
import q1.g
import q1.b0
import q1.s
import q1.d
import app.ui2.k
import p3.a
import r7.l0

import DS.ChatViewModel
import DS.TokenRecord
import DS.ViewModelRestartLambda
import DS.layout.SectionScreen
import actions.NavControllerAction
import e2.o_2
import e3.f_2
import handlers.LinkHandlerLambda
import app.premium.ui.p_2
import app.navigation.c_2
import app.graphics.f0_2
import links.LinkOpener
import app.ui2.ba_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.r1_2
import app.ui2.w_2
import profile.ProfileAvatar
import q0.g_2
import q0.n1_2
import q0.t1_2
import resources.HelpfulResource
import restarts.ScreenRestartLambda
import sections.SectionContentLambda
import unnamed.AvatarClickAction
import y1.h_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

/**
 * The integer keys passed to y1.c_2 must stay unique and stable. The composer uses them to match
 * these lambda groups across recompositions.
 */
@JvmField
val headerLambda: ComposableLambda = y1.c_2(-1521881493, false, ScreenContentLambda(29))

@JvmField
val bodyLambda: ComposableLambda = y1.c_2(-295635702, false, ContentLambda(0, 0.toByte()))

@JvmField
val bottomBarLambda: ComposableLambda = y1.c_2(-685177281, false, MotionSpec(1))
*/

fun AccountStatusSection(
    modifier: Modifier,
    state: State<*>,
    viewModel: ChatViewModel,
    navController: c_2,
    composer: Composer,
    changed: Int,
) {
    composer.b0(35028541)
    // Bits 2 or 4 come from modifier, 16 or 32 from state, and 1024 or 2048 from navController,
    // all ORed onto changed; for example, changed 0 with only the modifier check true gives
    // 4|16|1024 = 1044.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.g(state)) 32 else 16) or
        (if (composer.i(navController)) 2048 else 1024)
    // 0x413 is 1043, which keeps the 1, 2, 16 and 1024 bits, so the second argument is false only
    // when the masked value is 1042: changed 0 with all three checks false gives 2|16|1024 = 1042,
    // while 1044 masks to 1040 and gives true.
    if (composer.Q(dirty and 1, (dirty and 0x413) != 1042)) {
        val fillModifier = t1_2.d(modifier, 1.0f)
        // The same 12f is the second row value below and the width of the spacer after the avatar,
        // so changing it moves both.
        val spacing = 12f
        val rowModifier = q0.b_2.A(fillModifier, 16f, spacing)
        val centerVertically = e2.c_2.w
        val rowPolicy = n1_2.a(g_2.a, centerVertically, composer, 48)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.m()
        val rowMaterialized = e2.a_2.c(rowModifier, composer)
        // nodeFactory and the five setter values fetched below are read once and reused for the
        // column setup further down.
        val nodeFactory = f_2.b
        composer.d0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.n0()
        }
        val setPolicy = f_2.f
        q1.r_2.D(rowPolicy, composer, setPolicy)
        val setLocals = f_2.e
        q1.r_2.D(rowLocals, composer, setLocals)
        val setKeyHash = f_2.g
        q1.r_2.v(composer, rowKeyHash, setKeyHash)
        val keyHashUpdate = f_2.h
        q1.r_2.z(composer, keyHashUpdate)
        val setModifier = f_2.d
        q1.r_2.D(rowMaterialized, composer, setModifier)
        // Every read casts state.value to TokenRecord again, so a value of another type fails with
        // ClassCastException at this first read.
        val showName = (state.value as TokenRecord).showMessage
        val modifierCompanion = o_2.b
        val empty = q1.m_2.a
        // Each branch makes its own Z call with a distinct key, and the single q(false) after the
        // if follows whichever branch ran.
        if (showName) {
            composer.Z(1764319156)
            val name = (state.value as TokenRecord).message
            val avatarVisible = (state.value as TokenRecord).showMessage
            var onAvatarClick = composer.N()
            // A new AvatarClickAction is made only when N() returns the same object as q1.m_2.a,
            // and it is then passed to k0; any other value from N() is cast and used as the click
            // action.
            if (onAvatarClick === empty) {
                onAvatarClick = AvatarClickAction(0)
                composer.k0(onAvatarClick)
            }
            ProfileAvatar.show(null, onAvatarClick as () -> Unit, avatarVisible, name, 0.0f, 0L, composer, 48, 49)
            q0.b_2.h(t1_2.m(modifierCompanion, spacing), composer)
        } else {
            composer.Z(1762833729)
        }
        composer.q(false)
        // fontSize is computed once here and passed to every text call in the column.
        val fontSize = ea.g_2.O(1.0f, 4294967296L)
        val columnPolicy = q0.r_2.a(g_2.c, e2.c_2.y, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.m()
        val columnMaterialized = e2.a_2.c(modifierCompanion, composer)
        composer.d0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.n0()
        }
        q1.r_2.D(columnPolicy, composer, setPolicy)
        q1.r_2.D(columnLocals, composer, setLocals)
        // je.v_2.p takes the key hash with both setKeyHash and keyHashUpdate, in place of the
        // separate r_2.v and r_2.z calls made for the row.
        je.v_2.p(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
        q1.r_2.D(columnMaterialized, composer, setModifier)
        if ((state.value as TokenRecord).showMessage) {
            composer.Z(1268013870)
            m9_2.b(
                (state.value as TokenRecord).message, null, 0L, 0L, null, null, null, 0L, null, fontSize, 0, false, 0, 0,
                TextStyle.a((composer.k(ga.a) as Typography).k, 0L, 0L, t3.v_2.u, null, 0L, null, 0, 0L, null, null, 16777211),
                composer, 0, 0, 129022
            )
            q0.b_2.h(t1_2.e(modifierCompanion, 4f), composer)
        } else {
            composer.Z(1266177771)
        }
        composer.q(false)
        // Unlike the showMessage ifs, each branch here ends with its own q(false).
        if ((state.value as TokenRecord).isPremium) {
            composer.Z(1268387668)
            m9_2.b(
                "Premium account", null, 0L, 0L, null, null, null, 0L, null, fontSize, 0, false, 0, 0,
                TextStyle.a((composer.k(ga.a) as Typography).k, 0L, 0L, t3.v_2.f, null, 0L, null, 0, 0L, null, null, 16777211),
                composer, 6, 0, 129022
            )
            composer.q(false)
        } else {
            composer.Z(1268643015)
            val navChanged = composer.i(navController)
            var onSwitchClick = composer.N()
            // The action is also rebuilt whenever composer.i(navController) is true, so in that
            // case the new NavControllerAction wraps the navController of this call.
            if (navChanged || onSwitchClick === empty) {
                onSwitchClick = NavControllerAction(navController, 28)
                composer.k0(onSwitchClick)
            }
            val switchModifier = p_2.j(modifierCompanion, false, null, null, onSwitchClick as () -> Unit, 15)
            val boldStyle =
                TextStyle.a((composer.k(ga.a) as Typography).k, 0L, 0L, t3.v_2.f, null, 0L, null, 0, 0L, null, null, 16777211)
            m9_2.b(
                "Switch to Premium", switchModifier, f0_2.d(4281432056L), 0L, null, null, null, 0L, null, fontSize, 0,
                false, 0, 0, boldStyle, composer, 390, 0, 129016
            )
            composer.q(false)
        }
        // Two q(true) calls follow the two d0 calls made above, one for the column and one for the
        // row, and neither runs when Q returns false.
        composer.q(true)
        composer.q(true)
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        // The lambda keeps the original changed, not dirty, along with all four inputs.
        scope.d = ScreenRestartLambda(modifier, state, viewModel, navController, changed, 10)
    }
}

fun HelpfulResourcesSection(viewModel: ChatViewModel, composer: Composer, changed: Int) {
    composer.b0(-1338013718)
    // With changed 0 and i(viewModel) false, dirty is 2, dirty and 3 equals 2, and Q gets false as
    // its second argument.
    val dirty = (if (composer.i(viewModel)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        HelpfulResource.values()
        val uriHandler = composer.k(f3.n1_2.r) as UriHandler
        // A fresh LinkOpener is built from the UriHandler each time this branch runs, and
        // prepare(0, composer) is called on it before it goes into the content lambda.
        val linkOpener = LinkOpener(uriHandler)
        linkOpener.prepare(0, composer)
        SectionScreen.content(
            null,
            "Helpful resources",
            h_2.c(-1234755649, SectionContentLambda(linkOpener, viewModel, 18), composer),
            composer,
            432
        )
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ViewModelRestartLambda(viewModel, changed, 2)
    }
}

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
fun BackTopBar(onBackClicked: () -> Unit, composer: q_2, changed: Int) {
    composer.b0(456418223)
    val dirty = (if (composer.i(onBackClicked)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val insets = ba_2.a
        val colors = ba_2.b((composer.k(r1_2.a) as q1_2).F, 0L, composer, 62)
        val alignment = e2.c_2.z
        val navigationIcon = h_2.c(-2138111416, BackButtonLambda(8, onBackClicked), composer)
        w_2.d(
            headerLambda,
            bodyLambda,
            null,
            navigationIcon,
            bottomBarLambda,
            alignment,
            0.0f,
            null,
            colors,
            null,
            composer,
            224310,
            1732
        )
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = BackButtonLambda(onBackClicked, changed, 9)
    }
}

*/
fun ConnectSection(changed: Int, composer: Composer) {
    composer.b0(-1749180427)
    // Here the second argument is just changed != 0: a value of 0 gives false, and any set bit
    // gives true.
    if (composer.Q(changed and 1, changed != 0)) {
        val uriHandler = composer.k(f3.n1_2.r) as UriHandler
        val linkOpener = LinkOpener(uriHandler)
        linkOpener.prepare(0, composer)
        var onLinkClick = composer.N()
        if (onLinkClick === q1.m_2.a) {
            onLinkClick = LinkHandlerLambda(13)
            composer.k0(onLinkClick)
        }
        // If N() returned something other than the q1.m_2.a object, that value is cast to
        // Function1 here and used as it is.
        val linkHandler = onLinkClick as Function1<Any?, Any?>
        SectionScreen.content(
            null,
            "Connect with Talewind",
            h_2.c(1099961920, SectionContentLambda(linkHandler, linkOpener, 19), composer),
            composer,
            432
        )
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        // ContentLambda(changed) does not store changed and sets caseIndex to 1, and case 1 calls
        // ConnectSection with q1.r_2.G(1) in place of the original flags.
        scope.d = ContentLambda(changed)
    }
}
