package app.database.session;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.library.ActionLambda;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import checks.DefaultChecker;

import codec.CodecMap;

import java.lang.reflect.Method;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

import app.graphics.f0_2;
import app.graphics.h0_2;

import app.network2.KtorNetworkClient;

import okhttp3.OkHttpClient;

import q1.b0_2;
import q1.r2_2;

import rp.n_2;

import app.network.setup.ConfigBlockDispatcher;

import zm.a_2;
*/
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DrawableResource;
import resources.ResourceItems;

// Each kind selects one value to create.
public final class IndexedResourceFactory implements Function0 {
    /**
     * Kinds 21 to 28 select a drawable (kinds 0 to 20, which nothing builds, are kept in
     * this file's comment blocks); any other value yields the ellipsis icon.
     */
    public final int kind;

    public IndexedResourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 0:
                return new CodecMap();
            case 1:
                return DefaultChecker.instance;
            case 2:
                try {
                    // (?U) makes \p{Alnum} match letters and digits in any script; if n_2 rejects
                    // it with IllegalArgumentException, the ASCII-only class is used.
                    return new n_2("(?U)[^\\p{Alnum}]");
                } catch (IllegalArgumentException exception) {
                    return new n_2("[^\\p{Alnum}]");
                }
            case 3:
                b0_2 holder = g1.f_2.a;
                return null;
            case 4:
                try {
                    // getThreadSession is not public, so it is looked up by reflection; any
                    // failure returns null, so callers must handle null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable exception) {
                    return null;
                }
            case 5:
                try {
                    // Reads a Method from g9.b_2.c and looks up beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal) on its return type; a
                    // null Method or any failure gives null.
                    Method sessionMethod = (Method) ((km.h_2) g9.b_2.c).getValue();
                    Class clazz = sessionMethod != null ? sessionMethod.getReturnType() : null;
                    return clazz != null ? clazz.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class) : null;
                } catch (Throwable exception) {
                    return null;
                }
            case 6: {
                Parser scope = FetchContext.create(new ConfigBlockDispatcher(16));
                return new KtorNetworkClient(scope);
            }
            case 7:
                return gr.l_2.a.getValue();
            case 8:
                return f0_2.f(1, 1, 0, 28);
            case 9:
                return new r2.e_2("emptyImageVector", 1.0F, 1.0F, 1.0F, 1.0F, 0L, 0, false, 224).d();
            case 10:
                return new q2.a_2((h0_2) gr.l_2.a.getValue());
            case 11:
                return gr.l_2.c.getValue();
            case 12:
                return gr.l_2.b.getValue();
            case 13:
                return gr.t_2.a;
            case 14:
                r2_2 local = gr.v_2.a;

                return gr.c_2.a;
            case 15:
                // A new client with builder defaults is created on every call.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new OkHttpClient(builder);

            case 16:
                // Parses case-insensitively; offsets take ISO id form, such as +01:00 or Z.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffsetId()
                        .toFormatter();

            case 17:
                // Minutes and seconds appear only when non-zero, with no colons: 1h gives +01,
                // 1h30 gives +0130 and 1h30m45s gives +013045. A zero offset prints Z.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffset("+HHmmss", "Z")
                        .toFormatter();

            case 18:
                // Always hour and minute, such as +0530; a zero offset prints +0000.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffset("+HHMM", "+0000")
                        .toFormatter();

            case 19:
                // Year takes 4 to 10 digits, and a sign is printed only past 4 digits or when
                // negative: 2024-03, but +10000-01. Month is always two digits.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                        .appendLiteral('-')
                        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
                        .toFormatter();

            case 20:
                c2.d0_2 scope = new c2.d0_2(new ActionLambda(6));
                scope.d();
                // The scope is returned only after d() has run on it.
                return scope;

*/
            case 21:
                // In each drawable case, the id after "drawable:" matches the file name in the
                // path, so the two must change together.
                return new DrawableResource(
                        "drawable:checkmark_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "checkmark_icon.xml"));
            case 22:
                return new DrawableResource(
                        "drawable:chevron_left_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "chevron_left_icon.xml"));
            case 23:
                return new DrawableResource(
                        "drawable:adjustement_horizontal_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "adjustement_horizontal_icon.xml"));
            case 24:
                return new DrawableResource(
                        "drawable:chevron_right_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "chevron_right_icon.xml"));
            case 25:
                return new DrawableResource(
                        "drawable:clipboard_document_check_icon",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "clipboard_document_check_icon.xml"));
            case 26:
                return new DrawableResource(
                        "drawable:close",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "close.xml"));
            case 27:
                return new DrawableResource(
                        "drawable:delete",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "delete.xml"));
            case 28:
                return new DrawableResource(
                        "drawable:downloading",
                        ResourceItems.fromPath(
                                "composeResources/"
                                        + "com.welnorio.generated.resources/"
                                        + "drawable/"
                                        + "downloading.xml"));
            // Unknown kinds fall through to the ellipsis icon below.
            default:
                break;
        }

        return new DrawableResource(
                "drawable:ellipsis_horizontal_icon",
                ResourceItems.fromPath(
                        "composeResources/"
                                + "com.welnorio.generated.resources/"
                                + "drawable/"
                                + "ellipsis_horizontal_icon.xml"));
    }
}
