/*
 * Declares a set of static native entry points together with three static fields that are set up
 * once, when the class is initialized. No method here has a Java body, so every call goes straight
 * to native code. The only Java logic is the static initializer: it calls
 * Kiu2113u2113er.classesInit0 with 191, then fills packedTable, then builds sharedStateA and
 * sharedStateB.
 */
package DS.ui;

import Chu3b1tGPT.Kiu2113u2113er;

import DS.ChatViewModel;

import app.dictionary.ui.DictionaryContentLambda;

import app.navigation.AppNavigator;

import e2.Modifier;
import e2.o_2;

import km.p_2;

import q0.j1_2;

import q1.Composer;
import q1.f1_2;
import q1.f_2;
import q1.o1_2;
import q1.v0_2;

import packet.Packet;

import y1.c_2;

import zm.Function0;

/**
 * The class is abstract and holds only static members, so callers use it through the class name
 * and never through an instance. Because every method is native, the JVM binds each one to a
 * native implementation on its first call and throws UnsatisfiedLinkError if none has been loaded
 * or registered.
 */
public abstract class ComposeBridge {

    public static final native void a(Function0 action, Composer composer, int changed);

    public static final native void b(ChatViewModel viewModel, Composer composer, int changed);

    public static final native void c(Modifier modifier, boolean enabled, String title, String content, Function0 confirm, Function0 dismiss, Composer composer, int changed);

    public static final native void d(ChatViewModel viewModel, j1_2 padding, AppNavigator navigator, Composer composer, int changed);

    public static final native void e(ChatViewModel viewModel, Composer composer, int changed);

    public static native boolean _۟۟ۤۡۡ(Object state, boolean value);

    public static native Object _۟۠ۥۢ۠(Object state);

    public static native void _ۣ۟ۡۦ۟(Object state, Object next);

    public static native boolean _۟ۡۤۡ(Object left, Object right);

    public static native Composer _۟ۡۦۣ۟(Object container, int index);

    public static native c_2 _۟ۡۧۢۧ(int slot, Object viewModel, Object key);

    public static native Modifier _۟ۢ۟ۥۣ(Object modifier, float value);

    public static native Packet _۟ۢۢ۠ۢ(Object payload, Object attachments, int flags);

    public static native void _ۣ۟ۢۢۢ(Object canvas, Object paint, Object path, long color, long matrix, Object colorFilter, Object blendMode, int alpha);

    public static native long _۟ۢۤ۟ۡ();

    public static native j1_2 _ۣ۟۠۠ۥ(float value);

    public static native p_2 _ۣ۟ۤۢۧ();

    public static native void _ۣۣ۟ۤ۠(Object owner);

    public static native void _ۣ۟ۤۧۨ(Object target, boolean selected, Object background, Object content, Object defaultContent, Object modifier, Object settings, int scopeMask);

    public static native float _۟ۦۡۦۡ();

    public static native short[] _۟ۦۤۡۨ();

    public static native void _۟ۦۧۡۧ(Object heightValue, Object widthValue, Object modifierValue, Object navigator, Object viewModel, int scopeMask, long alignmentValue, long insetValue, Object textValue, Object titleValue, Object stringsValue, int resultCode, int defaultMask);

    public static native boolean _۟ۦۣۧۢ(Object popUpTarget, int flag, boolean saveState);

    public static native void _۟ۧ۠ۡ۟(Object launchSingleTop, Object restoreState, boolean inclusive, Object route, Object builder, Object catId, Object style, Object action, int navigationOptions, int navigations);

    public static native void _۟ۧ۠ۥۥ(Object intArr, Object layoutCoords, Object measurable, Object measuredPosition, Object sizingOnline, Object density, Object constraints, Object textLayoutResult, long linesCount, long lineHeights, long width, long height, float scale, Object fontWeight, Object placeHolder, int restartGroup, int defaultMask);

    public static native boolean _۠ۡۧۤ(Object invoke, Object first);

    public static native Modifier _ۢۤ۠ۥ(Object modifier, float value, float yt, int density);

    public static native f1_2 _ۢۦۦۢ(Object reader);

    public static native void _ۢۧ۠ۡ(Object path, Object points, long op1stPoint, long complexMask, float simplificationTolerance, float normalizationEpsilon, Object xt, Object yt, Object y, int triangleIndex, int defaultMask);

    public static native Object _ۣۢۧ۠(Object length);

    public static native o_2 _ۢۨ۟ۨ();

    public static native void _ۣۢۢۦ(Object value, Object modifier);

    public static native v0_2 _ۤ۠ۢۥ(Object x0, Object y0);

    public static native Object ۥۣ۟ۡ(Object consumer);

    public static native void ۥ۠ۢۧ(Object onTrigger, boolean count);

    public static native o1_2 ۥۡ۟۠(Object mode);

    public static native f_2 ۥۨ۟ۦ();

    public static native void ۦۦ۠ۡ(Object billingClient, Object onSearchText, Object searchText, Object searchResults, Object savedDir, Object activeDirectory, Object cipherText, int plainText);

    public static native Modifier _ۣۧۦ۠(Object modifier, float value, float value2);

    public static native void _ۨۤۥ۟(Object complexMask, int drawableId);

    // Encoded constant data.
    private static final short[] packedTable;

    /**
     * Built in the static initializer from -1237299283, false and a DictionaryContentLambda
     * constructed with 28. Being static final, this one instance is shared by every caller for as
     * long as the class stays loaded.
     */
    public static final c_2 sharedStateA;

    /**
     * Built the same way as sharedStateA, but from 359801307, false and a DictionaryContentLambda
     * constructed with 29.
     */
    public static final c_2 sharedStateB;

    static {
        // This call runs first in the initializer, so whatever it does happens before packedTable,
        // sharedStateA and sharedStateB get their values. If it throws, class initialization fails
        // and any later use of ComposeBridge gets NoClassDefFoundError.
        Kiu2113u2113er.classesInit0(191);
        // The array is assigned exactly once, during class initialization. The final modifier
        // fixes only the reference, so the array's elements stay writable.
        packedTable = new short[]{
            3240, 3241, 3203, 3234, 3243, 3234, 3251, 3234, 3206, 3236,
            3236, 3240, 3250, 3241, 3251, 3204, 3243, 3246, 3236, 3244,
            3234, 3235, 2513, 2530, 2549, 2480, 2537, 2559, 2533, 2480,
            2531, 2533, 2530, 2549, 2480, 2537, 2559, 2533, 2480, 2535,
            2545, 2558, 2532, 2480, 2532, 2559, 2480, 2548, 2549, 2556,
            2549, 2532, 2549, 2480, 2537, 2559, 2533, 2530, 2480, 2545,
            2547, 2547, 2559, 2533, 2558, 2532, 2479, 2859, 2826, 2819,
            2826, 2843, 2826, 3118, 3121, 3133, 3119, 3093, 3127, 3132,
            3133, 3124, 478, 511, 502, 511, 494, 511, 442,
            507, 502, 502, 442, 507, 495, 510, 499, 501,
            442, 510, 501, 493, 500, 502, 501, 507, 510,
            489, 743, 710, 719, 710, 727, 710, 643, 706,
            719, 719, 643, 706, 726, 711, 714, 716, 643,
            711, 716, 724, 717, 719, 716, 706, 711, 720,
            643, 714, 704, 716, 717, 2452, 2485, 2492, 2485,
            2468, 2489, 2494, 2487, 2544, 2481, 2492, 2492, 2544,
            2481, 2469, 2484, 2489, 2495, 2544, 2486, 2489, 2492,
            2485, 2467, 3004, 2944, 2945, 2971, 3016, 2975, 2945,
            2948, 2948, 3016, 2958, 2970, 2957, 2957, 3016, 2973,
            2968, 3016, 2971, 2968, 2953, 2955, 2957, 2956, 3016,
            2953, 2950, 2956, 3016, 2953, 2948, 2948, 3016, 2954,
            2951, 2951, 2947, 3016, 2975, 2945, 2948, 2948, 3016,
            2950, 2957, 2957, 2956, 3016, 2972, 2951, 3016, 2954,
            2957, 3016, 2970, 2957, 3013, 2956, 2951, 2975, 2950,
            2948, 2951, 2953, 2956, 2957, 2956, 3016, 2945, 2958,
            3016, 2950, 2957, 2957, 2956, 2957, 2956, 3014, 272,
            273, 315, 278, 268, 274, 278, 268, 268, 301,
            282, 270, 266, 282, 268, 267, 1570, 1571, 1550,
            1570, 1571, 1579, 1572, 1599, 1568, 1580, 1593, 1572,
            1570, 1571, 1022, 993, 1005, 1023, 965, 999, 1004,
            1005, 996, 420, 427, 444, 393, 421, 420, 446,
            440, 421, 422, 422, 431, 440, 2365, 2338, 2350,
            2364, 2310, 2340, 2351, 2350, 2343, 1903, 1877, 1883,
            1874, 1820, 1875, 1865, 1864, 1820, 1875, 1882, 1820,
            1861, 1875, 1865, 1870, 1820, 1885, 1887, 1887, 1875,
            1865, 1874, 1864, 1795, 1442, 1432, 1430, 1439, 1489,
            1438, 1412, 1413
        };
        // Each shared field gets its own new DictionaryContentLambda. The two fields differ only
        // in the numbers passed, so swapping these lines would swap what the fields hold.
        sharedStateA = new c_2(-1237299283, false, new DictionaryContentLambda(28));
        sharedStateB = new c_2(359801307, false, new DictionaryContentLambda(29));
    }
}
