/*
 * Runnable base that holds a long time value in a and a blocking flag in b.
 */
package app.player.session;

public abstract class i_2 implements Runnable {

    public long a;

    public boolean b;

    public i_2(long time, boolean blocking) {
        this.a = time;
        this.b = blocking;
    }
}
