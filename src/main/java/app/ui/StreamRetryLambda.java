/*
 * Stores a list and an int given at construction, for a block whose two entry points, d and
 * invokeSuspend, have no Java body. The superclass receives 3 and the completion. The public
 * fields lastError, label, queue and failure are not set by the constructor, so they start at Java
 * defaults.
 */
package app.ui;

import Chu3b1tGPT.Kiu2113u2113er;

import java.util.List;

import km.e0_2;

import ol.b_2;

import om.d_2;

import pm.a_2;

import qm.i_2;

import zm.o_2;

public final class StreamRetryLambda extends i_2 implements o_2
{
    private static final short[] short_;

    public Throwable lastError;

    /**
     * Starts at 0 because the constructor never assigns it; it stays public and mutable.
     */
    public int label;

    public b_2 queue;

    public Throwable failure;

    public final int retries;

    public final List items;

    static
    {
        Kiu2113u2113er.classesInit0(4);
        short_ = new short[]{2833, 2835, 2846, 2846, 2898, 2822, 2845, 2898, 2901, 2816, 2839, 2817, 2823, 2847, 2839,
                2901, 2898, 2832, 2839, 2836, 2845, 2816, 2839, 2898, 2901, 2843, 2844, 2820, 2845, 2841, 2839, 2901,
                2898, 2821, 2843, 2822, 2842, 2898, 2833, 2845, 2816, 2845, 2823, 2822, 2843, 2844, 2839, 3093, 3095,
                3098, 3098, 3158, 3074, 3097, 3158, 3153, 3076, 3091, 3077, 3075, 3099, 3091, 3153, 3158, 3092, 3091,
                3088, 3097, 3076, 3091, 3158, 3153, 3103, 3096, 3072, 3097, 3101, 3091, 3153, 3158, 3073, 3103, 3074,
                3102, 3158, 3093, 3097, 3076, 3097, 3075, 3074, 3103, 3096, 3091};
    }

    /**
     * items and retries are final, so neither can be replaced after construction; completion is
     * only handed to the superclass.
     */
    public StreamRetryLambda(List items, d_2 completion, int retries)
    {
        super(3, completion);
        this.retries = retries;
        this.items = items;
    }

    public static native a_2 _۟ۢۥۡۦ();

    public static native short[] _۟ۥۣ۟ۦ();

    public static native void _۟ۧۢۧۧ(Object first, Object second, Object third, Object fourth);

    public static native Throwable _۟ۨۡۢ(Object source);

    public static native e0_2 _ۣۤ();

    public static native void _ۤۦۡۦ(Object value);

    @Override
    public final native Object d(Object first, Object second, Object third);

    @Override
    public final native Object invokeSuspend(Object result);
}
