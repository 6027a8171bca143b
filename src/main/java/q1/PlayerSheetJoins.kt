// The composer helper that the player's sheets' Java restarts (app/components/SwitchLambda) call.
package q1

object ComposerHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = r_2.G(flags)
}
