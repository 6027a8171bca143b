/*
 * Replays a ContentOffset call with the six captured values and a composer taken from the first
 * argument; changedArg is ignored.
 */
package app.dictionary.ui;

public final class HeaderLambda implements zm.n_2 {
    public final boolean contentOffset;
    public final e2.r_2 owner;
    public final float width;
    public final float height;
    public final float depth;
    public final y1.c_2 stateKey;

    /**
     * The trailing changed parameter is not stored; invoke always uses a fixed constant instead.
     */
    public HeaderLambda(boolean contentOffset, e2.r_2 owner, float width, float height, float depth, y1.c_2 stateKey, int changed) {
        this.contentOffset = contentOffset;
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.stateKey = stateKey;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q1.q_2 composer = (q1.q_2) composerArg;
        // The flags come from the literal 196609 on every call, independent of any field.
        int flags = q1.r_2.G(196609);
        DictionaryScreensKt.ContentOffset(contentOffset, owner, width, height, depth, stateKey, composer, flags);
        return km.e0_2.a;
    }
}
