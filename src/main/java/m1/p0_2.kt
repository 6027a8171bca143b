package m1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import org.jetbrains.compose.resources.DrawableResource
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
import r7.l0
import q0.a
import q0.b

class p0_2 : zm.o_2 {
    @JvmField val a_3: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        a_3 = kind
        b = first
        c = second
        d = third
    }

    /**
     * The fields end up in the same positions as in the other constructor: first in b, second in
     * c, and state in d.
     */
    constructor(first: Any?, state: State<*>, second: Any?, kind: Int) {
        a_3 = kind
        b = first
        d = state
        c = second
    }

    /**
     * kind selects the branch. Kinds 2 and 3 are here; 0, 1 and the last one, for any other value,
     * are in this file's comment blocks (out of the build).
     */
    override fun d(o1: Any?, o2: Any?, o3: Any?): Any? {
        val kind = this.a_3
        val emptySlot = q1.m_2.a
        val modifier = e2.o_2.b
        val third = d
        val second = c
        val first = this.b
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                // Draws the items whose indices lie in the current range.
                val range = first as u5_2
                val scope = second as s0_2
                val itemsState = third as q1.q2_2
                val composer = o2 as q1.q_2
                val changed = o3 as Int
                // Bits 0 and 4 are tested together. For changed 16, composer.Q gets false and only
                // composer.T() runs. For changed 17, it gets true.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    var index = range.b.f()
                    val end = range.a.f()
                    // Indices run from range.b up to but excluding range.a. For 3 and 6, items 3,
                    // 4 and 5 are drawn. If end is not above start, nothing is drawn.
                    while (index < end) {
                        ((itemsState.value as v0_2).b.get(index) as u1_2).b(scope, composer, 0)
                        index++
                    }
                } else {
                    composer.T()
                }
            }
            1 -> {
                // Card row: icon, title and subtitle column, button.
                val onClick = first as zm.a_2
                val title = second as String
                val subtitle = third as String
                val composer = o2 as q1.q_2
                val changed = o3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = q0.t1_2.d(modifier, 1.0f)
                    val spacing = 12f
                    val rowModifier = q0.b_2.A(fillWidth, spacing, 10f)
                    val verticalAlignment = e2.c_2.w
                    val rowPolicy = q0.n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowMaterialized = e2.a_2.c(rowModifier, composer)
                    val constructor = e3.f_2.b
                    // If composer.S is set, a new node is created with the constructor. Otherwise
                    // n0 is called. The setters that follow must keep this order.
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = e3.f_2.f
                    q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = e3.f_2.e
                    q1.r_2.D(rowLocals, composer, setLocals)
                    val keyHash: Int? = rowKeyHash
                    val setKeyHash = e3.f_2.g
                    q1.r_2.v(composer, keyHash, setKeyHash)
                    val applyKeyHash = e3.f_2.h
                    q1.r_2.z(composer, applyKeyHash)
                    val setModifier = e3.f_2.d
                    q1.r_2.D(rowMaterialized, composer, setModifier)
                    val icon = gr.l_2.b(resources.Drawables.cardIcon.value as gr.e_2, composer, 0)
                    val localColors = r1_2.a
                    w2_2.a(icon, null, null, (composer.k(localColors) as q1_2).i, composer, 56, 4)
                    q0.b_2.h(q0.t1_2.m(modifier, spacing), composer)
                    if (!(1.0f > 0.0)) {
                        r0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = q0.a1_2(1.0f, true)
                    val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnMaterialized = e2.a_2.c(weight, composer)
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
                    q1.r_2.D(columnLocals, composer, setLocals)
                    je.v_2.p(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    q1.r_2.D(columnMaterialized, composer, setModifier)
                    val localTypography = ga.a
                    val titleStyle = (composer.k(localTypography) as fa_2).i
                    m9_2.b(title, null, (composer.k(localColors) as q1_2).i, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        0, 0, 131066)
                    val subtitleStyle = (composer.k(localTypography) as fa_2).l
                    m9_2.b(subtitle, null, l2.u_2.b(0.85f, (composer.k(localColors) as q1_2).i), 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
                    // The first q(true) closes the column and the second closes the row, matching
                    // the two d0 calls in the same order.
                    composer.q(true)
                    q0.b_2.h(q0.t1_2.m(modifier, spacing), composer)
                    y_2.b(onClick, null, false, null, null, null, null, null, cards.CardContents.buttonContent, composer, 805306368, 510)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
*/
            2 -> {
                // List padded by the scaffold's inner padding.
                val outerPadding = first as PaddingValues
                val state = third as State<*>
                val navigator = second as kb.c_2
                val innerPadding = o1 as PaddingValues
                val composer = o2 as Composer
                var changed = o3 as Int
                // When bits 1 and 2 are both clear, the flags are derived here from innerPadding:
                // 4 if composer.g reports it, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(innerPadding)) 4 else 2)
                }
                // Mask 0x13 keeps bits 0, 1 and 4. For changed 18, the result is 18 and composer.Q
                // gets false, so only composer.T() runs.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // Start and end stay 0. The top is the inner top plus 8, so an inner top of 24
                    // gives 32. The bottom adds theme.Dimens.bottomPadding to the outer value.
                    val contentPadding = q0.b_2.g(0.0f, innerPadding.b() + 8f, 0.0f, outerPadding.a() + theme.Dimens.bottomPadding, 5)
                    // `or` does not short-circuit, so both composer.g and composer.i run on every
                    // pass, whether or not the first reports a change.
                    val argsChanged = composer.g(state) or composer.i(navigator)
                    var content = composer.N()
                    // The cached lambda is rebuilt only when state or navigator changed, or when
                    // the slot still holds the emptySlot sentinel.
                    if (argsChanged || content === emptySlot) {
                        content = r6_2(state, navigator, 15)
                        composer.k0(content)
                    }
                    a.a_2.c(null, null, contentPadding, null, null, null, false, null, content as Function1<Any?, Any?>, composer, 0, 507)
                } else {
                    composer.T()
                }
            }
            3 -> {
                // Settings column: profile header, sign in, account, theme switch and further sections.
                val navigator = first as kb.c_2
                val state = third as State<*>
                val viewModel = second as settings.SettingsViewModel
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val arrangement = q0.g_2.a
                    val columnPolicy = q0.r_2.a(q0.g_2.g(2f), e2.c_2.y, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val baseModifier = e2.o_2.b
                    val materialized = e2.a_2.c(baseModifier, composer)
                    val constructor = e3.f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(columnPolicy, composer, e3.f_2.f)
                    q1.r_2.D(locals, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    val navigatorChanged = composer.i(navigator)
                    // The header and account clicks are cached in separate slots, and each is
                    // rebuilt only when navigator changes.
                    var headerClick = composer.N()
                    if (navigatorChanged || headerClick === emptySlot) {
                        headerClick = ac.f_2(navigator, 26)
                        composer.k0(headerClick)
                    }
                    profile.ProfileSections.ProfileHeader(k0.p_2.j(baseModifier, false, null, null, headerClick as Function0<Any?>, 15), state, viewModel, navigator,
                        composer, 0)
                    // The sign-in item appears only when not signed in. The account section
                    // further down appears only when signed in.
                    if (!(state.value as settings.SettingsState).isSignedIn) {
                        // Each branch opens one group with its own key, and composer.q(false)
                        // below closes it. Both branches must open exactly one.
                        composer.Z(-4139609)
                        val signInIcon = gr.l_2.b(resources.Drawables.signInIcon.value as DrawableResource, composer, 0)
                        val chevronIcon = gr.l_2.b(resources.Drawables.chevronRight.value as DrawableResource, composer, 0)
                        val tint = (composer.k(r1_2.a) as ColorScheme).h
                        val signInChanged = composer.i(viewModel) or composer.i(navigator)
                        var signInClick = composer.N()
                        if (signInChanged || signInClick === emptySlot) {
                            signInClick = sl.e0_2(viewModel, navigator, 9)
                            composer.k0(signInClick)
                        }
                        ui.SettingsItems.NavigationItem("Sign in", signInIcon, "User icon", 0L, 0L, chevronIcon, "Chevron right icon", tint,
                            signInClick as Function0<Any?>, composer, 1835462)
                    } else {
                        composer.Z(-7826098)
                    }
                    composer.q(false)
                    val accountIcon = gr.l_2.b(resources.Drawables.accountIcon.value as DrawableResource, composer, 0)
                    val chevronIcon = gr.l_2.b(resources.Drawables.chevronRight.value as DrawableResource, composer, 0)
                    val tint = (composer.k(r1_2.a) as ColorScheme).h
                    val accountChanged = composer.i(navigator)
                    var accountClick = composer.N()
                    if (accountChanged || accountClick === emptySlot) {
                        accountClick = ac.f_2(navigator, 27)
                        composer.k0(accountClick)
                    }
                    ui.SettingsItems.NavigationItem("Account", accountIcon, "User icon", 0L, 0L, chevronIcon, "Chevron right icon", tint,
                        accountClick as Function0<Any?>, composer, 1835462)
                    val isDarkMode = (state.value as settings.SettingsState).isDarkMode
                    val themeIcon: DrawableResource
                    if (isDarkMode) {
                        // The two icon branches use distinct group keys, closed together by the
                        // composer.q(false) after the painter is created.
                        composer.Z(-1247014621)
                        themeIcon = resources.Drawables.lightModeIcon.value as DrawableResource
                    } else {
                        composer.Z(-1247012870)
                        themeIcon = resources.Drawables.darkModeIcon.value as DrawableResource
                    }
                    val themePainter = gr.l_2.b(themeIcon, composer, 0)
                    composer.q(false)
                    val themeLabel = if (isDarkMode) "Switch to light mode" else "Switch to dark mode"
                    // isDarkMode is part of the key, so the click lambda is rebuilt whenever the
                    // mode flips and always captures the current value.
                    val themeChanged = composer.i(viewModel) or composer.h(isDarkMode)
                    var themeClick = composer.N()
                    if (themeChanged || themeClick === emptySlot) {
                        themeClick = l0.f_2(viewModel, isDarkMode, 2)
                        composer.k0(themeClick)
                    }
                    ui.SettingsItems.ActionItem(themeLabel, themePainter, "Theme icon", 0L, 0L, themeClick as Function0<Any?>, composer, 448)
                    settings.components.SettingsSections.GeneralSection(viewModel, composer, 0)
                    val options = model.SettingsOption.values()
                    val platformService = composer.k(f3.n1_2.r) as UriHandler
                    r7.b_2(platformService).l0(0, composer)
                    val featureEnabled = (state.value as settings.SettingsState).isFeatureEnabled
                    composer.Z(-7826098)
                    composer.q(false)
                    q0.b_2.h(q0.t1_2.e(baseModifier, 16f), composer)
                    profile.ProfileSections.PreferencesSection(viewModel, composer, 0)
                    profile.ProfileSections.AppInfo(0, composer)
                    // state.value is read again here rather than cached, so this check uses the
                    // current value at this point.
                    if ((state.value as settings.SettingsState).isSignedIn) {
                        composer.Z(-1337488)
                        q0.b_2.h(q0.t1_2.e(baseModifier, 24f), composer)
                        settings.components.SettingsSections.AccountSection(viewModel, composer, 0)
                        val viewModelChanged = composer.i(viewModel)
                        var signOutClick = composer.N()
                        if (viewModelChanged || signOutClick === emptySlot) {
                            signOutClick = r8_2(viewModel, 17)
                            composer.k0(signOutClick)
                        }
                        settings.components.SettingsSections.SignOutButton(signOutClick as Function0<Any?>, composer, 0)
                    } else {
                        composer.Z(-7826098)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                // Header followed by the empty-state content when the list has no items.
                val header = first as y1.c_2
                val items = second as List<*>
                val emptyContent = third as zm.n_2
                val composer = o2 as q1.q_2
                val changed = o3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val fillElement = q0.t1_2.c
                    val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = e2.a_2.c(fillElement, composer)
                    val constructor = e3.f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(columnPolicy, composer, e3.f_2.f)
                    q1.r_2.D(locals, composer, e3.f_2.e)
                    q1.r_2.v(composer, keyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(materialized, composer, e3.f_2.d)
                    header.d(modifier, composer, 6)
                    // The empty content runs only for an empty list. Either branch opens one
                    // group, closed by q(false) below.
                    if (items.isEmpty()) {
                        composer.Z(-2108253442)
                        emptyContent.invoke(composer, 0)
                    } else {
                        composer.Z(-2113018080)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
*/
        }
        return Unit
    }
}
