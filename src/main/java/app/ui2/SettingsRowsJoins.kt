/*
 * Gives the settings rows a static field holding the value of r1_2.a.
 */
package app.ui2

/** The colour scheme's composition local under the name the settings rows read it by. */
object AppColorsProvider {
    @JvmField val local = r1_2.a
}
