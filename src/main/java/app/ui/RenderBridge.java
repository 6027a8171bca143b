/*
 * Packs one of several callback argument sets into a single object: a kind number plus four
 * untyped slots, filled by five constructors that each put their arguments into the slots in a
 * fixed order. Three constructors fix kind at 3, 4 or 5, and the other two take kind from the
 * caller. The class acts as a SheetContentFunction through d, which, like every other method here,
 * is declared native, so the Java side holds only state and signatures. A static initializer calls
 * ClassInitializer.classesInit0 and then fills a private short table. A long list of public static
 * natives returns or takes UI-building types such as modifiers, alignments, composition locals and
 * state holders.
 */
package app.ui;

import Chu3b1tGPT.ClassInitializer;

import androidx.lifecycle.x0_2;

import parser.ParamWriter;

import flow.FlowDefaults;
import flow.ReaderStateFlow;

import modifier.Alignment;
import modifier.ComposeModifier;
import modifier.HorizontalAlignment;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;

import node.ComposeNodeSetters;
import node.EventBinding;
import node.EventHandler;
import node.NodeFactory;

import bookdetail.FetchContext;

import java.util.List;

import app.premium.ui.Registry;

import painting.DrawingAsset;

import core.Unit;
import core.Lazy;

import search.SearchQuery;

import graphics.ScreenRetryLambda;
import graphics.Observer;

import viewmodel.ViewModelDefaults;
import app.ui2.ViewModelAction;
import app.ui2.StateTriple;

import app.reader.ReaderViewModel;

import common.CommonEntry;

import text.AnnotatedString;
import text.ContentColor;

import layout.ComposeLocal;
import layout.SpacedArrangement;
import layout.PaddingValues;
import layout.MeasurePolicy;
import layout.CollectionsUtil;
import layout.RowScope;
import layout.LayoutDefaults;

import runtime.Stream;
import runtime.ComposerEmptyMarker;
import runtime.CompositionLocalMap;
import runtime.CompositionLocal;
import runtime.ComposeStateHolder;

import packets.Packet;

import font.FontFamilies;

import coroutines.CoroutineScope;

import settings.Settings2;

import app.coroutines2.Element2;

import functions.Function0;
import functions.Function2;
import functions.SheetContentFunction;

/**
 * Implementing SheetContentFunction lets an instance be passed wherever a three-argument sheet
 * content callback is expected. All five fields are final, so an instance never changes after
 * construction, though the objects held in its slots still can.
 */
public final class RenderBridge implements functions.SheetContentFunction {
    /**
     * Private, so only this class's own methods can read it, and all of those are declared native.
     */
    private static final short[] encodedData;
    /**
     * Records which argument set an instance holds. The three fixed-kind constructors set 3, 4 and
     * 5. The other two constructors store whatever number the caller passes, unchecked, so those
     * same numbers may also come from them.
     */
    public final int kind;
    /**
     * The four slots are typed Object so one class can carry different argument sets. What each
     * slot means depends on kind: for kind 5, first holds a ReaderViewModel, while for kind 4 it
     * holds a ViewModelAction. Any reader has to cast each slot according to kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    static {
        // Static initializer statements run in source order, so this call always happens before
        // encodedData is assigned. The argument is passed through as is.
        ClassInitializer.classesInit0(62);
        // Assigned once here; the final modifier only fixes the array reference, while the
        // elements of a short[] stay writable.
        encodedData = new short[]{2103, 2151, 2171, 2170, 2144, 2103, 2142, 2172, 2167, 2162, 2175, 2129, 2172, 2151, 2151,
                2172, 2174, 2112, 2171, 2166, 2166, 2151, 2421, 2386, 2385, 2374, 2399, 2378, 2323, 2403, 2369, 2390,
                2398, 2394, 2374, 2398, 2323, 2426, 2384, 2396, 2397, 1963, 1943, 1942, 1932, 2015, 1942, 1932, 2015,
                1950, 2015, 1977, 1950, 1949, 1930, 1939, 1926, 2015, 1967, 1933, 1946, 1938, 1942, 1930, 1938, 2015,
                1945, 1946, 1950, 1931, 1930, 1933, 1946, 2014, 3073, 3130, 3189, 3121, 3130, 3106, 3131, 3129, 3130,
                3124, 3121, 3189, 3127, 3130, 3130, 3134, 3110, 3189, 3123, 3130, 3111, 3189, 3130, 3123, 3123, 3129,
                3132, 3131, 3120, 3189, 3129, 3132, 3110, 3105, 3120, 3131, 3132, 3131, 3122, 3193, 3189, 3124, 3126,
                3126, 3120, 3110, 3110, 3189, 3091, 3124, 3127, 3104, 3129, 3116, 3189, 3098, 3111, 3132, 3122, 3132,
                3131, 3124, 3129, 3110, 3193, 3189, 3124, 3131, 3121, 3189, 3120, 3131, 3135, 3130, 3116, 3189, 3133,
                3132, 3122, 3133, 3192, 3108, 3104, 3124, 3129, 3132, 3105, 3116, 3189, 3124, 3104, 3121, 3132, 3130,
                3189, 3197, 3124, 3131, 3121, 3189, 3128, 3130, 3111, 3120, 3196, 3193, 3189, 3110, 3106, 3132, 3105,
                3126, 3133, 3189, 3105, 3130, 3189, 3077, 3111, 3120, 3128, 3132, 3104, 3128, 3195, 2165, 2085, 2105,
                2104, 2082, 2165, 2067, 2110, 2089, 2054, 2104, 2085, 2105, 2066, 2110, 2111, 2082, 2085, 2083, 2096,
                2104, 2111, 2085, 2082, 578, 581, 581, 590, 601, 635, 586, 591, 591, 578, 581, 588, 860, 780, 784, 785,
                779, 860, 795, 791, 789, 776, 791, 779, 797, 796, 868, 841, 842, 845, 836, 776, 837, 861, 859, 860, 776,
                838, 839, 860, 776, 842, 845, 776, 842, 836, 841, 838, 835, 1837, 1917, 1889, 1888, 1914, 1837, 1888,
                1917, 1900, 1892, 1519, 1481, 1484, 1484, 1491, 1486, 1480, 1493, 1490, 1499, 1436, 1491, 1481, 1486,
                1436, 1489, 1493, 1487, 1487, 1493, 1491, 1490, 2139, 2157, 2167, 2160, 2082, 2161, 2167, 2144, 2161,
                2145, 2160, 2155, 2162, 2166, 2155, 2157, 2156, 2082, 2154, 2151, 2158, 2162, 2161, 2082, 2167, 2161,
                2082, 2151, 2156, 2154, 2147, 2156, 2145, 2151, 2082, 2116, 2147, 2144, 2167, 2158, 2171, 2082, 2165,
                2155, 2166, 2154, 2082, 2144, 2151, 2166, 2166, 2151, 2160, 2082, 2148, 2151, 2147, 2166, 2167, 2160,
                2151, 2161, 2082, 2148, 2157, 2160, 2082, 2151, 2164, 2151, 2160, 2171, 2157, 2156, 2151, 2092, 2004,
                2038, 2041, 2036, 2034, 2043, 1975, 2038, 2041, 2030, 2019, 2046, 2042, 2034, 1977, 1975, 2009, 2040,
                1975, 2034, 2031, 2019, 2021, 2038, 1975, 2033, 2034, 2034, 2020, 1977, 3197, 3162, 3151, 3164, 3162,
                3086, 3144, 3164, 3147, 3147, 3086, 3162, 3164, 3143, 3151, 3138, 2595, 2565, 2578, 2563, 2579, 2562,
                2585, 2578, 2581, 2322, 2355, 2428, 2355, 2362, 2362, 2361, 2350, 2428, 2365, 2346, 2365, 2357, 2352,
                2365, 2366, 2352, 2361, 872, 824, 804, 805, 831, 872, 782, 803, 820, 795, 805, 824, 804, 783, 803, 802,
                831, 824, 830, 813, 805, 802, 824, 831, 2135, 2157, 2147, 2154, 2084, 2157, 2154, 1278, 1273, 1249,
                1270, 1275, 1278, 1267, 1207, 1248, 1266, 1278, 1264, 1279, 1251, 1196, 1207, 1274, 1250, 1252, 1251,
                1207, 1269, 1266, 1207, 1264, 1253, 1266, 1270, 1251, 1266, 1253, 1207, 1251, 1279, 1270, 1273, 1207,
                1261, 1266, 1253, 1272, 3290, 3317, 3320, 3306, 3306, 3312, 3322, 3257, 3317, 3312, 3309, 3324, 3307,
                3320, 3309, 3308, 3307, 3324, 3257, 3320, 3309, 3257, 3296, 3318, 3308, 3307, 3257, 3327, 3312, 3319,
                3326, 3324, 3307, 3309, 3312, 3305, 3306, 3256, 2797, 2774, 2703, 2778, 2780, 2758, 2753, 2760, 2703,
                2779, 2759, 2762, 2703, 2793, 2766, 2765, 2778, 2755, 2774, 2703, 2766, 2783, 2783, 2691, 2703, 2774,
                2752, 2778, 2703, 2766, 2764, 2764, 2762, 2783, 2779, 2703, 2779, 2759, 2762, 2703, 2889, 2904, 2895,
                2896, 2894, 2104, 2084, 2084, 2080, 2083, 2154, 2175, 2175, 2102, 2097, 2098, 2085, 2108, 2089, 2174,
                2105, 2111, 2175, 2084, 2101, 2082, 2109, 2083, 2063, 2097, 2110, 2100, 2063, 2099, 2111, 2110, 2100,
                2105, 2084, 2105, 2111, 2110, 2083, 2174, 2104, 2084, 2109, 2108, 3126, 3111, 3120, 3119, 3121, 2392,
                2329, 2326, 2332, 2392, 2447, 2445, 2454, 2441, 2462, 2460, 2438, 282, 262, 262, 258, 257, 328, 349,
                349, 276, 275, 272, 263, 286, 267, 348, 283, 285, 349, 275, 284, 278, 256, 285, 283, 278, 301, 258, 256,
                283, 260, 275, 273, 267, 301, 258, 285, 286, 283, 273, 267, 348, 282, 262, 287, 286, 2416, 2418, 2409,
                2422, 2401, 2403, 2425, 2336, 2416, 2415, 2412, 2409, 2403, 2425};
    }

    /**
     * _̓ and _̔ take the same three Object arguments as d but are private instance methods. Like
     * d, they can read kind and the four slots, but only code inside this class can call them.
     */
    private final native Object _̓(Object first, Object second, Object third);

    private final native Object _̔(Object first, Object second, Object third);

    /**
     * From here on, the static natives take no RenderBridge instance, and their return types are
     * the only sign of what they produce, such as ComposeModifier, Alignment, CompositionLocal,
     * Stream or ComposeStateHolder. Many parameters are plain Object, so the compiler checks only
     * the count and the primitive positions; callers must match the declared order exactly.
     */
    public static native void _۟۟۟ۢ(Object first, int second);

    public static native ScreenRetryLambda _۟۟ۢۤۧ(Object value);

    public static native void _۟۟ۥ۟ۦ(Object first, Object second);

    public static native float _۟۟ۥۦۦ(Object value);

    public static native void _۟۟ۥۣۧ(Object first, boolean second);

    public static native ComposeModifier _۟۟ۦۡۦ(Object first, Object second);

    public static native ComposeModifier _۟۟ۧ۠ۧ(Object first, float second, float third, float fourth, float fifth);

    public static native Settings2 _۟۟ۨ۟۟();

    public static native ComposeModifier _۟۟ۨۧ۟(Object value);

    public static native short[] _ۣۣ۟۠۟();

    public static native float _۟۠ۡۤ۟(Object value);

    public static native long _۟۠ۢ۠۠(Object value);

    public static native Object _۟۠ۢ۠ۡ(Object state);

    public static native boolean _ۣ۟۠ۢۡ(Object first, boolean second);

    public static native void _۟۠ۧۥۤ(Object first, boolean second, long third, long fourth, Object fifth, Object sixth, int seventh);

    public static native float _۟۠ۨۦ(Object first, float second);

    public static native void _ۣ۟ۡ۟ۧ(Object first, Object second);

    public static native StateTriple _۟ۡ۠ۥۣ();

    public static native Stream _۟ۡۡۦۨ(Object value);

    public static native List _۟ۡۢۥۢ(Object value);

    public static native float _۟ۡۢۦ();

    public static native int _۟ۡۤ۟ۤ(Object first, Object second);

    public static native ViewModelDefaults _۟ۡۤ۟ۥ();

    public static native void _۟ۡۥ۠ۦ(Object composer);

    public static native ComposeModifier _۟ۡۥۦۡ(Object first, Object second, boolean third);

    public static native CollectionsUtil _۟ۡۦ۟();

    public static native void _۟ۡۦۣۨ(Object first, Object second);

    public static native Object _۟ۢ۟ۦۡ(Object key, Object composer);

    public static native void _۟ۢ۠۟ۧ(Object state, Object second, int key);

    public static native Object _۟ۢۢ(Object first, Object second, Object third);

    public static native ComposeModifier _۟ۢۥۧۤ(Object first, Object second);

    public static native boolean _۟ۢۦۢۤ(Object value);

    /**
     * Twelve parameters that mix Object, long and int, with longs at positions two, three, six and
     * nine and ints at eight and twelve. Swapping two neighbouring arguments of the same type
     * still compiles, so match positions with care.
     */
    public static native ContentColor _۟ۢۦۥۧ(Object first, long second, long third, Object fourth, Object fifth, long sixth, Object seventh, int eighth, long ninth, Object star, Object eleventh, int twelfth);

    public static native void _۟ۢۧۧۡ(Object first, Object second, Object third, Object fourth, Object fifth);

    public static native StateTriple _ۣ۟۠ۡ();

    public static native Settings2 _ۣ۟۠ۧۡ();

    public static native void _ۣ۟ۡ۠ۢ(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, boolean seventh, Object eighth, Object ninth, Object tenth, int eleventh, int twelfth);

    public static native EventHandler _ۣ۟ۡۤ۠();

    public static native boolean _ۣ۟ۢ۠ۨ(long value);

    public static native FetchContext _ۣ۟ۢۢ۠();

    public static native float _ۣۣ۟ۢۧ();

    public static native ContentColor _ۣۣ۟ۥۦ(Object value);

    public static native DrawingAsset _ۣ۟ۤۡ۠();

    public static native ContentColor _ۣ۟ۤۥ۠(Object value);

    public static native void _ۣ۟ۤۨۨ();

    public static native Settings2 _ۣ۟ۦ۠();

    public static native Unit _ۣ۟ۦۤۡ();

    public static native HorizontalAlignment _ۣ۟ۨ۟ۥ();

    public static native boolean _ۣ۟ۨۧۤ(Object value);

    public static native Alignment _ۣ۟ۤ۟ۧ();

    public static native CompositionLocalMap _۟ۤ۠۠ۨ(Object composer);

    public static native ComposerEmptyMarker _۟ۤۤ۠ۤ();

    public static native Lazy _۟ۤۤۨۧ();

    public static native ComposeStateHolder _۟ۤۥۤ۠(Object key, Object composer);

    public static native ComposeLocal _۟ۤۦۥۢ();

    /**
     * Nineteen parameters whose names do not match their declared types: typography and size are
     * longs, saver is a boolean, and string and length are ints. Rely on position and type, not on
     * the names, when calling it.
     */
    public static native void _۟ۥۣۥۦ(Object colors, Object shapes, long typography, long size, Object spacing, Object defaultFontFamily, Object density, long layoutDirection, Object layoutType, long profiler, int saveable, boolean saver, int restorer, int props, Object block, Object callback, int offset, int string, int length);

    public static native Object _۟ۥۤۧۡ(Object key, Object second, Object third, Object fourth);

    public static native void _۟ۥۥۥۦ(Object value);

    public static native StateTriple _۟ۥۦۣ۠();

    public static native boolean _۟ۥۦۨۧ(Object first, Object second);

    public static native void _۟ۥۨۡ(Object state, boolean first, Object callback, int index);

    public static native MeasurePolicy _۟ۥۨۥۢ(Object arrangement, Object second, Object third, int fourth);

    public static native CommonEntry _۟ۦ۟۟();

    public static native void _۟ۦ۠ۡۦ(Object state, Object second, Object third);

    public static native ComposeModifier _۟ۦۣ۟ۡ(Object first, Object second);

    public static native float _۟ۦۤۧ۠(Object value);

    public static native Settings2 _۟ۦۤۨۦ();

    public static native long _۟ۦۥۣۢ(Object state);

    public static native long _۟ۦۨ۠ۧ(Object value);

    public static native void _ۣ۟ۧۡۥ(boolean first, Object second, Object third, boolean fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object index, Object tenth, int eleventh, int twelfth);

    public static native void _ۣ۟ۧۦۣ(Object first, int second, Object third);

    public static native ComposeModifier _۟ۧۤۢۥ(Object first, float second, float third, int fourth);

    public static native FontFamilies _۟ۧۤۦ();

    public static native long _۟ۧۤۦ۟();

    public static native ComposeModifier _۟ۧۤۧۢ(Object first, boolean second, Object state);

    public static native void _۟ۧۤۨۨ(Object first, Object second);

    public static native FlowDefaults _۟ۧۥۦ۠();

    public static native String _۟ۧۦۡۦ(Object state);

    public static native void _۟ۧۦۦۣ(Object state, Object second, boolean third, boolean fourth, Object fifth, Object sixth, int seventh);

    public static native Packet _۟ۧۦۨ۟(Object first, Object second, int third);

    public static native Object _۟ۧۧ۟ۨ(Object index);

    public static native FetchContext _۟ۧۧ۠ۡ();

    public static native CompositionLocal _۟ۧۧۢ();

    public static native Lazy _۠۟۟ۦ();

    public static native void _۠۟ۢۦ(Object node, Object second, Object third, Object fourth);

    public static native void _ۣ۠۟ۡ(Object factory);

    public static native ComposeNodeSetters _۠۠۟();

    public static native Object _۠ۡۦ۟(Object composer);

    public static native void _۠ۦۧۤ(Object value);

    public static native ComposeModifier _۠ۧ۠۠(Object first, Object second);

    public static native float _۠ۧۤۦ(Object value);

    public static native Settings2 _ۡ۟ۦۧ(int string, Object second, Object third);

    public static native ContentColor _ۡ۟ۨ۟(Object value);

    public static native ComposeModifier _ۡۡ۠ۧ(Object first, Object second);

    public static native void _ۡۢۤۡ(Object value);

    public static native Observer _ۣۡۢ۟();

    public static native SpacedArrangement _ۣۣۡ(float size);

    public static native ComposeModifier _ۣۣۡۧ(Object first, float second, float third);

    public static native void _ۡۥۢۤ(Object state, Object second, Object third);

    public static native void _ۡۥۥ۟(Object state, Object second, boolean third, Object fourth, Object fifth, Object sixth, Object node, Object oldWriter, int ninth, int tenth);

    public static native NodeFactory _ۡۧۧۧ();

    public static native ComposeModifier _ۢۡ۠ۥ(Object first, Object second, Object third);

    public static native Settings2 _ۢۡۢ();

    public static native CompositionLocal _ۣۢۢۦ();

    public static native ComposeModifier _ۣۢۦۨ(Object first, float second);

    public static native ComposeModifier _ۢۤۦۥ(Object first, long second, Object composer);

    public static native CollectionsUtil _ۢۦ();

    public static native Stream _ۢۦۧۤ(Object jobs);

    public static native Function0 _ۣۢۥۦ(Object first, Object compensation, int third);

    public static native FontFamilies _ۣۣۦۨ();

    public static native ComposeModifier _ۣۣۤۧ(Object first, float second, float third, int fourth);

    public static native Settings2 _ۣۥۣۡ();

    public static native ModifierCompanion _ۣۥۧ۟();

    public static native FetchContext _ۣۦۣ۟();

    public static native EventBinding _ۣۦۦۢ();

    public static native PaddingValues _ۣۨۤۨ(float first, float second, float third, float fourth, int fifth);

    public static native boolean _ۤ۟ۤۤ(Object indentFactor, Object second);

    public static native ContentColor _ۣۤ۠۠(Object value);

    public static native boolean _ۤ۠ۧۡ(Object first, Object position);

    public static native long _ۤۢۤۧ();

    public static native EventBinding _ۤۢۥۤ();

    public static native Object _ۤۢۧ۟(Object activity, Object second, Object third, Object fourth, Object carType, Object sixth, Object seventh, Object eighth);

    public static native void _ۤۢۧۦ(Object ex, Object composer);

    public static native long _ۤۥۢۥ();

    public static native ComposeModifier _ۤۥۤ۟(Object first, float second, float third, float fourth, float fifth, int sixth);

    public static native void _ۤۦۡ۟(Object state, int second);

    public static native boolean _ۤۦۤ۠(Object density, float height);

    public static native ComposeModifier _ۤۧۥۧ(Object first, float second);

    public static native CompositionLocal ۥۣ۠();

    public static native CompositionLocal ۥ۠ۦ();

    public static native Settings2 ۥۣۢۨ();

    public static native VerticalAlignment ۥۤ۟ۧ();

    public static native FetchContext ۥۥۣ۠();

    public static native AnnotatedString ۥۥۣۦ(Object density);

    public static native RowScope ۥۦۤ۟(Object composer, Object callback, Object state, int fourth);

    public static native float ۥۧۤۥ(Object composer);

    public static native EventBinding ۦ۟ۥۧ();

    public static native long ۦ۠ۨ(Object composer);

    public static native CompositionLocal ۦ۠ۨۧ();

    public static native CompositionLocal ۦۢۡ۟();

    public static native Object ۦۢۦۨ(int string, Object second);

    public static native Lazy ۦۣۡۢ();

    public static native AnnotatedString ۦۣۢۧ(Object composer);

    public static native void ۦۣۧ۠(Object value);

    public static native String ۦۥۣ۟(Object value);

    public static native float ۦۦ۟ۥ(Object value);

    public static native Settings2 ۦۦۡ۠();

    public static native boolean ۦۧ۟ۡ(Object value);

    public static native void ۦۧ۠ۢ(Object el, Object second, Object callContext);

    public static native VerticalAlignment ۦۧۨۢ();

    public static native void ۦۨۦۥ(Object first, Object second, Object spacing, Object fourth, Object fifth, float width, Object source, Object caller, int ninth, int tenth);

    public static native Alignment _ۧۡۥ();

    public static native HorizontalAlignment _ۧۡۧۤ();

    public static native ComposeModifier _ۧۢۢۨ(Object first, float second);

    public static native CompositionLocal _ۣۧۢۤ();

    public static native FetchContext _ۧۢۥۢ(Object value);

    public static native FetchContext _ۧۥۢ۟();

    public static native Object _ۧۦۥۤ(Object tags, Object second, Object slotTable, Object fourth);

    public static native void _ۧۧ۠ۤ(int first, Object second, Object third, Object fourth, Object slotTable);

    public static native ReaderStateFlow _ۧۧۤ(Object creature, boolean isLoading);

    public static native ComposeModifier _ۣۧۨ۟(Object first, Object second, Object third);

    public static native PaddingValues _ۧۨۧ(float value);

    public static native void _ۨ۟ۧ۠(Object fill, Object second, boolean third, Object loadStates, Object appendState, Object localLoadStateLock, Object prependedList, Object displacedList, Object item, Object referenceIndex, int eleventh, int twelfth);

    public static native void _ۣۨ۠(Object state, Object onBack);

    public static native void _ۨۡۧ۟(Object disk, Object second, Object third, boolean fourth, int fifth, int sixth, Object startIdx, Object snapshot, Object slotTable, int tenth);

    public static native boolean _ۣۣۨ(Object state, int id, boolean size);

    public static native float _ۨۤۢ۠(Object value);

    public static native Object _ۨۦۧ۠(Object state);

    public static native LayoutDefaults _ۨۦۨ۟();

    public static native long _ۨۧ۟ۢ(int value);

    public static native Object _ۨۧۡۨ(Object slotTable, Object second);

    public static native ComposeModifier _ۨۨ۟ۧ(Object first, float second, float third);

    public static native Element2[] _ۨۨۢۧ();

    public static native EventBinding _ۨۨۤۡ();

    public static native void _ۨۨۤۦ(Object state, Object weightedTimeline, Object helpers, long plot, Object fifth, int sixth, int seventh);

    /**
     * The only interface method. As a native instance method it can read kind and the four slots,
     * and its caller gets back a plain Object that it must cast itself.
     */
    @Override // functions.SheetContentFunction
    public final native Object d(Object first, Object second, Object third);

    /**
     * The parameter order is third, first, second, fourth, then kind, so the first argument lands
     * in the third slot. For example, new RenderBridge(w, x, y, z, 7) gives first=x, second=y,
     * third=w, fourth=z and kind=7.
     */
    public RenderBridge(Object thirdValue, Object firstValue, Object secondValue, Object fourthValue, int kind) {
        // Every final field must be assigned exactly once in every constructor, so adding or
        // renaming a slot means editing all five constructors.
        this.kind = kind;
        this.third = thirdValue;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = fourthValue;
    }

    /**
     * Sets kind to 3 and places the typed arguments as follows: searchQuery into first, action
     * into second, binaryAction into third and sheetContentFunction into fourth. This means one
     * RenderBridge can hold another SheetContentFunction in its fourth slot.
     */
    public RenderBridge(Function2 binaryAction, SearchQuery searchQuery, SheetContentFunction sheetContentFunction, Function0 action) {
        // Assignment order inside a constructor does not matter here, since no field is read
        // during construction.
        this.kind = 3;
        this.third = binaryAction;
        this.first = searchQuery;
        this.fourth = sheetContentFunction;
        this.second = action;
    }

    /**
     * Stores its arguments in declaration order, first through fourth, with kind supplied by the
     * caller, so the fourth slot holds the x0_2 value. Like the five-argument Object constructor,
     * this one can serve any kind, so the stored kind alone says how the slots should be read.
     */
    public RenderBridge(Object firstValue, ParamWriter paramWriter, Registry registry, x0_2 lifecycleValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = paramWriter;
        this.third = registry;
        this.fourth = lifecycleValue;
    }

    /**
     * Sets kind to 4: viewModelAction goes into first, secondAction into second, coroutineScope
     * into third and fourthAction into fourth. Both actions are Function0, so passing them in
     * swapped order still compiles but puts each in the other's slot.
     */
    public RenderBridge(Function0 secondAction, CoroutineScope coroutineScope, ViewModelAction viewModelAction, Function0 fourthAction) {
        this.kind = 4;
        this.second = secondAction;
        this.third = coroutineScope;
        this.first = viewModelAction;
        this.fourth = fourthAction;
    }

    /**
     * Sets kind to 5: readerViewModel goes into first, and the three Function0 actions go into the
     * slots their names give. The parameter order, though, is second, fourth, third. With three
     * parameters of the same type, the compiler cannot catch a swap, so call sites must follow
     * this order.
     */
    public RenderBridge(Function0 secondAction, Function0 fourthAction, Function0 thirdAction, ReaderViewModel readerViewModel) {
        this.kind = 5;
        this.second = secondAction;
        this.fourth = fourthAction;
        this.third = thirdAction;
        this.first = readerViewModel;
    }
}
