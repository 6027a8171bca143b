package app.dictionary.ui

/** Draws the content and, when [showShadow] is set, the overlay given by [shadowOffset] on top. */
class ContentOverlayDrawer(
    val shadowOffset: Long,
    val showShadow: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as e3.i0_2
        // The content is always drawn first, so the overlay stays on top of it.
        scope.b()
        if (showShadow) {
            n2.d_2.t0(scope, shadowOffset, 0L, 0L, 0.0f, 126)
        }
        return Unit
    }
}
