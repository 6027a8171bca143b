/*
 * TOKENS is one shared r2_2, built like LargeTokens.TOKENS but with 20 instead of 21.
 */
package app.render2;

import q1.r2_2;

public abstract class SmallTokens {
    public static final r2_2 TOKENS = new r2_2(new ma.j_2(20));
}
