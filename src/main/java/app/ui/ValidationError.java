/*
 * Builds a fixed message text for an error raised from a response and its body text. The
 * constructor passes both to the superclass and stores kind. Depending on kind, it then assembles
 * message from a decoded prefix, values taken from the response through native helpers, decoded
 * separators, the raw responseText and a closing double quote. Kinds 1 and 2 use their own table
 * slices. Any other kind, including 0 or a negative value, takes the default branch.
 */
package app.ui;

import Chu3b1tGPT.Kiu2113u2113er;

import DS.engine.model.ChatModelFactory;
import DS.engine.model.ModelBridge;
import DS.codec.CodecBridge;
import DS.bridge.ByteUtils;
import DS.ui.ChatRequestFactory;
import DS.ui.ViewBridge;
import DS.ui.AnimationBridge;

import el.c_2;
import el.g_2;

import gl.a_2;

import ol.b_2;

import app.protocol.h0_2;
import app.protocol.s_2;
import app.protocol.v_2;

public final class ValidationError extends a_2
{
    /**
     * Each branch reads five contiguous slices. The default branch reads 0+8=8, 8+18=26, 26+15=41,
     * 41+11=52 and 52+9=61. Kind 2 continues with 61+8=69, 69+18=87, 87+13=100, 100+2=102 and
     * 102+9=111. Kind 1 continues with 111+8=119, 119+18=137, 137+20=157, 157+10=167 and
     * 167+9=176.
     */
    private static final short[] short_;

    /**
     * Set by the caller and kept after construction; only 1 and 2 select their own text.
     */
    public final int kind;

    /**
     * Assigned exactly once in each of the three branches, so it is set whatever kind is passed.
     */
    public final String message;

    static
    {
        Kiu2113u2113er.classesInit0(101);
        short_ = new short[]{746, 765, 747, 744, 759, 758, 747, 765, 2918, 2916, 2918, 2925, 2912, 2913, 2903, 2912,
                2934, 2933, 2922, 2923, 2934, 2912, 2897, 2912, 2941, 2929, 2831, 2848, 2853, 2857, 2850, 2872, 2924,
                2878, 2857, 2877, 2873, 2857, 2879, 2872, 2916, 1403, 1394, 1339, 1340, 1316, 1331, 1342, 1339, 1334,
                1384, 1394, 765, 755, 647, 694, 683, 679, 745, 755, 753, 2030, 2041, 2031, 2028, 2035, 2034, 2031, 2041,
                2428, 2430, 2428, 2423, 2426, 2427, 2381, 2426, 2412, 2415, 2416, 2417, 2412, 2426, 2379, 2426, 2407,
                2411, 2736, 2694, 2705, 2709, 2694, 2705, 2755, 2694, 2705, 2705, 2700, 2705, 2763, 1767, 1789, 2608,
                2622, 2634, 2683, 2662, 2666, 2596, 2622, 2620, 2815, 2792, 2814, 2813, 2786, 2787, 2814, 2792, 292,
                294, 292, 303, 290, 291, 277, 290, 308, 311, 296, 297, 308, 290, 275, 290, 319, 307, 2976, 2971, 2973,
                2964, 2971, 2961, 2969, 2960, 2961, 3029, 2951, 2960, 2961, 2972, 2951, 2960, 2966, 2945, 3023, 3029,
                460, 450, 433, 406, 387, 406, 407, 401, 472, 450, 1228, 1218, 1206, 1159, 1178, 1174, 1240, 1218, 1216};
    }

    public ValidationError(g_2 response, String responseText, int kind)
    {
        super(response, responseText);
        this.kind = kind;
        // the kind selects the encoded message prefix and separators
        switch (kind)
        {
            case 1:
            {
                // Before any text is built, response and responseText are each handed to the same
                // native helper together with a decoded string.
                _۟ۦۤۥۥ(response, ChatModelFactory.decodeString(_۠ۨ۠ۡ(), 111, 8, 2701));
                _۟ۦۤۥۥ(responseText, CodecBridge.decodeString(_۠ۨ۠ۡ(), 119, 18, 327));
                StringBuilder builder = new StringBuilder(AnimationBridge.decodeString(_۠ۨ۠ۡ(), 137, 20, 3061));
                // The first two inserted values come from the same inner object of the response
                // and are joined by a single space; the third value is read from the response
                // directly.
                ViewHelper.appendText(builder, _۟ۡۦۦۡ(_ۤۨۢۦ(_ۣ۟۠ۦۣ(ۦۧۥۣ(response)))));
                ChatRequestFactory.appendChar(builder, ' ');
                ChatModelFactory.appendValue(builder, _۟ۢ۠ۡۥ(_ۣ۟۠ۦۣ(ۦۧۥۣ(response))));
                ViewHelper.appendText(builder, ViewHelper.decodeString(_۠ۨ۠ۡ(), 157, 10, 482));
                ChatModelFactory.appendValue(builder, _ۨ۟ۥۢ(response));
                ViewHelper.appendText(builder, CodecBridge.decodeString(_۠ۨ۠ۡ(), 167, 9, 1250));
                // responseText goes in after the last decoded slice and just before the closing
                // double quote.
                ViewHelper.appendText(builder, responseText);
                ChatRequestFactory.appendChar(builder, '"');
                message = ViewBridge.builderToString(builder);
                return;
            }

            case 2:
            {
                // Same layout as kind 1, but with a 13-entry prefix and a 2-entry middle separator
                // instead of 20 and 10 entries.
                _۟ۦۤۥۥ(response, ModelBridge.decodeString(_۠ۨ۠ۡ(), 61, 8, 1948));
                _۟ۦۤۥۥ(responseText, AnimationBridge.decodeString(_۠ۨ۠ۡ(), 69, 18, 2335));
                StringBuilder builder = new StringBuilder(AnimationBridge.decodeString(_۠ۨ۠ۡ(), 87, 13, 2787));
                ViewHelper.appendText(builder, _۟ۡۦۦۡ(_ۤۨۢۦ(_ۣ۟۠ۦۣ(ۦۧۥۣ(response)))));
                ChatRequestFactory.appendChar(builder, ' ');
                ChatModelFactory.appendValue(builder, _۟ۢ۠ۡۥ(_ۣ۟۠ۦۣ(ۦۧۥۣ(response))));
                ViewHelper.appendText(builder, ChatModelFactory.decodeString(_۠ۨ۠ۡ(), 100, 2, 1757));
                ChatModelFactory.appendValue(builder, _ۨ۟ۥۢ(response));
                ViewHelper.appendText(builder, LabelTable.decodeString(_۠ۨ۠ۡ(), 102, 9, 2590));
                ViewHelper.appendText(builder, responseText);
                ChatRequestFactory.appendChar(builder, '"');
                message = ViewBridge.builderToString(builder);
                return;
            }

            default:
            {
                // Reached for every kind other than 1 and 2.
                _۟ۦۤۥۥ(response, ChatRequestFactory.decodeString(_۠ۨ۠ۡ(), 0, 8, 664));
                _۟ۦۤۥۥ(responseText, ByteUtils.decodeString(_۠ۨ۠ۡ(), 8, 18, 2821));
                StringBuilder builder = new StringBuilder(AnimationBridge.decodeString(_۠ۨ۠ۡ(), 26, 15, 2892));
                ViewHelper.appendText(builder, _۟ۡۦۦۡ(_ۤۨۢۦ(_ۣ۟۠ۦۣ(ۦۧۥۣ(response)))));
                ChatRequestFactory.appendChar(builder, ' ');
                ChatModelFactory.appendValue(builder, _۟ۢ۠ۡۥ(_ۣ۟۠ۦۣ(ۦۧۥۣ(response))));
                ViewHelper.appendText(builder, ViewHelper.decodeString(_۠ۨ۠ۡ(), 41, 11, 1362));
                ChatModelFactory.appendValue(builder, _ۨ۟ۥۢ(response));
                ViewHelper.appendText(builder, CodecBridge.decodeString(_۠ۨ۠ۡ(), 52, 9, 723));
                ViewHelper.appendText(builder, responseText);
                ChatRequestFactory.appendChar(builder, '"');
                message = ViewBridge.builderToString(builder);
                return;
            }
        }
    }

    public static native b_2 _ۣ۟۠ۦۣ(Object call);

    public static native String _۟ۡۦۦۡ(Object method);

    public static native h0_2 _۟ۢ۠ۡۥ(Object request);

    public static native void _۟ۦۤۥۥ(Object value, Object name);

    public static native short[] _۠ۨ۠ۡ();

    public static native s_2 _ۤۨۢۦ(Object request);

    public static native c_2 ۦۧۥۣ(Object response);

    public static native v_2 _ۨ۟ۥۢ(Object response);

    @Override
    public final native String getMessage();
}
