// The mini player's content (app/player/ControlsLambda) names the layout node's constructor and
// setters in package e3 by these names (e3.f_2's, ComposeUiNode.Companion's).

package e3

/** ComposeUiNode's companion, which the bar reads before it builds its nodes. */
object ComposeNode

/** The node's constructor and setters: A the measure policy, B the locals, C the key hash, D the deactivated-node check, E the modifier. */
object ComposeNodeSetters {
    /**
     * Each field holds the very object read from f_2, so nodes built through either name get the
     * same constructor and setters.
     */
    @JvmField val Constructor: Function0<*> = f_2.b
    @JvmField val SetA: Function2<*, *, *> = f_2.f
    @JvmField val SetB: Function2<*, *, *> = f_2.e
    @JvmField val SetC: Function2<*, *, *> = f_2.g
    /**
     * Unlike the setters, it takes only the node and no value.
     */
    @JvmField val SetD: Function1<*, *> = f_2.h
    @JvmField val SetE: Function2<*, *, *> = f_2.d
}
