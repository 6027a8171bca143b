/*
 * TOKENS is a single r2_2 created once when the class loads and shared by every reader.
 */
package app.render2;

import q1.r2_2;

public abstract class LargeTokens {

    public static final r2_2 TOKENS = new r2_2(new ma.j_2(21));
}
