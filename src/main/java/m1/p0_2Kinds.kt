// m1.p0_2's kinds 0, 1 and the last (else) kind, moved unchanged out of m1/p0_2.kt, which keeps
// kinds 2 (the reviews list) and 3 (the settings column): they draw other screens' rows (a lazy
// range, a card row, an empty state) over names that exist nowhere (m1.u5_2, s0_2, v0_2, u1_2,
// cards.CardContents). This file stays out of the build (README).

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
