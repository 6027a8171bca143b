/*
 * Empty subclass of bq.l_2 that adds no members or overrides.
 */
package app.player.session;

public final class f_2 extends bq.l_2 {
}
