/*
 * Android UI helpers that load images into ImageViews through a shared LruCache and a file cache,
 * build an info dialog from numbered lines of text, and run small dialog actions that update a
 * flag, open a link or collapse a view. Most members are native JNI methods, and the shown Java
 * methods read their strings from getLookupTable(). The static initializer fills the lookup table,
 * the integer key fields, the executor and the image cache when the class loads. Every image path
 * ends by posting a task through a Handler. downloadBitmap writes the file that loadImageInto
 * reads, and both key the cache by URL. showInfoDialog keeps its dialog in a caller-supplied
 * one-element array, so a later call can dismiss what an earlier call opened.
 */
package app.ui;

import Chu3b1tGPT.Kiu2113u2113er;

import DS.engine.model.ChatModelFactory;
import DS.engine.model.ModelBridge;
import DS.codec.ViewHelper;
import DS.bridge.ByteUtils;
import DS.ui.ChatRequestFactory;
import DS.ui.ViewBridge;
import DS.ui.AnimationBridge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * everything is reached through the class itself.
 */
public abstract class UiHelper
{
    /**
     * Assigned once in the static initializer by parsing a decoded slice of the lookup table with
     * ViewUtils.toInt. Because the class initializer runs before any static field access, readers
     * always see the parsed value.
     */
    public static int keyA;
    public static int[] keysB;
    /**
     * Built from the same decoded strings as keysB[0] and keyA, so it holds {keysB[0], keyA} and
     * has no table slice of its own.
     */
    public static int[] keysC;
    public static int[] keysD;
    public static int keyF;
    public static int[] keysG;
    /**
     * Built from the same decoded strings as keysG[0] and keyF, so it holds {keysG[0], keyF}.
     */
    public static int[] keysH;
    public static int[] keysI;
    /**
     * Assigned in the static initializer before the first getLookupTable() call there. Every
     * readEncoded call in this class receives a start, a length and a key alongside the table
     * returned by getLookupTable().
     */
    private static final short[] lookupTable;
    /**
     * Created by AnimationBridge.newExecutor() during class initialization and exposed through the
     * native getExecutor().
     */
    private static ExecutorService executor;
    /**
     * Sized in kilobytes by the sizeOf override in the static initializer. In the shown methods,
     * entries are Bitmaps keyed by the URL string passed to loadImageInto or downloadBitmap.
     */
    private static final LruCache imageCache;
    private static WeakReference activityRef;

    /**
     * Native methods get their bodies through JNI at run time. Calling one whose library has not
     * been loaded and linked throws UnsatisfiedLinkError.
     */
    private static native Date parseDate(String date);

    public static native Date readDate(Object date);

    private static native void putJsonData(Context context, JSONObject json);

    public static native String readPath(Object path);

    public static native String readKey(Object key);

    public static native String readTitle(Object title);

    public static native String readLabel(Object label);

    public static native String readName(Object name);

    public static native String readText(Object text);

    private static native void setImageText(ImageView imageView, String str, float textSize);

    public static native void applyImageText(Object imageView, Object str, float textSize);

    private static native void hideView(View view);

    public static native void attachView(Object viewGroup, Object view);

    public static native void updateFlag(Object context, boolean flag);

    public static native void showBoxDialog(Object context, Object title, Object text, Object text2, boolean flag);

    public static native void showDateDialog(Context context, Date date, String title, Dialog dialog, View dialogRoot);

    public static native void showDialog(Object obj);

    private static native void disposeDialog(Dialog dialog);

    private static native List collectItems();

    public static native List getItems();

    public static native short[] getLookupTable();

    public static native WeakReference getActivityRef();

    public static native Drawable createBackground(Context context, boolean isDark);

    public static native void initUi(Context context);

    public static native Typeface loadTypeface();

    public static native int dpToPx(Context context, float dp);

    public static native void buildDialogRow(LinearLayout parent, Context context, LinearLayout row, DialogInterface dialog);

    public static native void bindItems(Context context, List items, View titleLayout);

    public static native void onFrameDialogEvent(FrameLayout frame, Context context, String text, boolean flag, DialogInterface dialog);

    private static native void sendList(Context context, String title, List items, List checked, boolean skipDialog);

    public static native void readPrefs(Context context, SharedPreferences prefs, String key);

    private static native void sendReport(Context context, String title, String description, String name, String contact, List types, List tags, boolean debug, boolean allowAppSpecificStorage, boolean withScreenshot, boolean imagesAllowed, String postTitle, String confirmation);

    public static native void sendReportObjects(Object context, Object title, Object description, Object name, Object contact, Object types, Object tags, boolean debug, boolean allowAppSpecificStorage, boolean withScreenshot, boolean imagesAllowed, Object postTitle, Object confirmation);

    private static native void setFlag(Context context, boolean force);

    public static native void collapse(Object v);

    private static native String getAppName(Context context);

    /**
     * Reads a previously saved image from cacheFile rather than the network, the file that
     * downloadBitmap writes. On success the bitmap also goes into the memory cache under url, so
     * later lookups by the same URL can skip the file. Either outcome reaches imageView only
     * through a posted task.
     */
    public static void loadImageInto(File cacheFile, String url, Context context, ImageView imageView, Drawable placeholder)
    {
        // A null bitmap is the only failure signal checked here. Any exception thrown by
        // openStream or decodeStream is not caught in this method and propagates to the caller.
        Bitmap bitmap = ChatRequestFactory.decodeStream(UiSupport.openStream(cacheFile));
        if (bitmap != null)
        {
            // Caching happens before posting, so the entry is present by the time the display task
            // runs.
            AnimationBridge.putBitmap(getImageCache(), url, bitmap);
            // A new Handler is built per call on the looper obtained from the context. The view
            // update runs as a posted BitmapImageTask rather than directly on the calling thread.
            Handler handler = new Handler(ViewUtils.getMainLooper(context));
            handler.post(new BitmapImageTask(imageView, bitmap, 0));
        }
        else
        {
            // When decoding yields null, placeholder is shown instead through an
            // ImageDrawableTask. Nothing is written to the cache in this case.
            Handler handler2 = new Handler(ViewUtils.getMainLooper(context));
            handler2.post(new ImageDrawableTask(imageView, placeholder, 1));
        }
    }

    public static native ExecutorService getExecutor();

    public static native LruCache getImageCache();

    /**
     * Fetches url synchronously on the calling thread, caches the decoded bitmap in memory and on
     * disk, and posts one of three outcomes: a bitmap task on success, a DrawablePairImageTask
     * with 0 when decoding returns null, or one with 1 on any exception. Android throws
     * NetworkOnMainThreadException for network use on the main thread, so a main-thread call ends
     * in the catch path.
     */
    public static void downloadBitmap(String url, File cacheFile, Context context, ImageView imageView, Drawable placeholder, Drawable fallback)
    {
        try
        {
            // A malformed url makes new URL throw MalformedURLException, which the outer catch
            // handles like any other failure.
            HttpURLConnection connection = (HttpURLConnection) ChatRequestFactory.openConnection(new URL(url));
            LabelTable.setDoInput(connection, true);
            ModelBridge.connect(connection);
            // Decoding reads straight from the connection's input stream. A null result means the
            // body was not a decodable image, not that the request failed.
            Bitmap bitmap = ChatModelFactory.decodeBitmap(ViewBridge.getInputStream(connection));
            Handler handler;
            Runnable task;
            if (bitmap != null)
            {
                // The bitmap is cached in memory before the file write. If the write below throws,
                // the entry stays cached while the catch block posts the failure task instead of
                // the bitmap.
                AnimationBridge.putBitmap(getImageCache(), url, bitmap);
                // try-with-resources closes the output stream even when compress throws, and the
                // exception still reaches the outer catch. The file is opened for overwrite, so an
                // earlier copy is replaced.
                try (FileOutputStream output = new FileOutputStream(cacheFile))
                {
                    // Quality 100 is passed. The format comes from ViewUtils.getCompressFormat(),
                    // and this file is what loadImageInto decodes on a later call.
                    LabelTable.compress(bitmap, ViewUtils.getCompressFormat(), 100, output);
                }
                handler = new Handler(ViewUtils.getMainLooper(context));
                task = new BitmapImageTask(imageView, bitmap, 1);
            }
            else
            {
                handler = new Handler(ViewUtils.getMainLooper(context));
                // The handler and task are chosen in each branch and posted once below, so exactly
                // one task is posted per successful connection.
                task = new DrawablePairImageTask(placeholder, imageView, fallback, 0);
            }
            handler.post(task);
        }
        catch (Exception e)
        {
            // Covers every checked and unchecked exception from the URL, the connection, decoding
            // and the file write. The view still receives a posted DrawablePairImageTask, so the
            // caller is not left without an update.
            ViewUtils.logException(e);
            Handler handler = new Handler(ViewUtils.getMainLooper(context));
            handler.post(new DrawablePairImageTask(placeholder, imageView, fallback, 1));
        }
    }

    // Opens the info dialog when the label shows the expected text, otherwise dismisses the open one.
    public static void showInfoDialog(TextView label, Context host, boolean dark, String rawText, int buttonTag, Dialog[] infoDialog, View extraContainer)
    {
        // The label's current text decides the branch. Because this method later overwrites the
        // label text, consecutive calls with the same label can alternate between opening and
        // dismissing.
        CharSequence currentText = LabelTable.getTextValue(label);
        String expectedText = ByteUtils.readEncoded(getLookupTable(), 186, 4, 1860);
        // expectedText is passed as the first argument, so a null currentText is handled however
        // equalsText treats a null second argument.
        boolean matches = ChatRequestFactory.equalsText(expectedText, currentText);
        if (matches)
        {
            Dialog dialog = new Dialog(host);
            // The single value 1 is reused for several Android constants. It is the window feature
            // passed to requestWindowFeature, the orientation passed to setOrientation
            // (LinearLayout.VERTICAL is 1), the typeface style passed to setTypefaceStyle
            // (Typeface.BOLD is 1), and, negated, the width -1 that equals MATCH_PARENT. Changing
            // this variable changes all of them at once.
            int type = 1;
            ChatModelFactory.requestWindowFeature(dialog, type);
            boolean cancelable = true;
            ChatRequestFactory.setCancelable(dialog, cancelable);
            LinearLayout mainContainer = new LinearLayout(host);
            ViewUtils.setOrientation(mainContainer, type);
            float radius = 12f;
            int radiusPx = ModelBridge.dpToPx(host, radius);
            float padding20 = 20f;
            int padPx = ModelBridge.dpToPx(host, padding20);
            // 20dp of padding on all four sides. For example, on a density of 2.0, dpToPx gives 40
            // pixels per side.
            ChatRequestFactory.setPadding(mainContainer, padPx, padPx, padPx, padPx);
            // The dark flag picks the background colour source: dark gives
            // ViewUtils.getLightColor(), otherwise LabelTable.getDarkColor(). The drawable is read
            // back from the container right after being set, so the corner radius is applied to
            // the instance actually in use.
            GradientDrawable bg = new GradientDrawable(ByteUtils.getGradientOrientation(), dark ? ViewUtils.getLightColor() : LabelTable.getDarkColor());
            ModelBridge.setBackgroundDrawable(mainContainer, bg);
            GradientDrawable background = (GradientDrawable) AnimationBridge.getBackground(mainContainer);
            AnimationBridge.setCornerRadius(background, radiusPx);
            TextView titleLabel = new TextView(host);
            String titleText = ByteUtils.readEncoded(getLookupTable(), 190, 16, 1985);
            ViewUtils.setText(titleLabel, titleText);
            // -1 is 0xFFFFFFFF, opaque white, and -16777216 is 0xFF000000, opaque black. The title
            // is therefore white when dark is true and black otherwise.
            ViewHelper.setTextColor(titleLabel, dark ? -1 : -16777216);
            LabelTable.setTextSize(titleLabel, 18.0f);
            Typeface typefaceDefault = ByteUtils.getTypeface();
            ModelBridge.setTypefaceStyle(titleLabel, typefaceDefault, type);
            // 17 is Gravity.CENTER, combining horizontal and vertical centring.
            ModelBridge.setGravity(titleLabel, 17);
            float marginDp = 16f;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The title spans the dialog width, takes
            // its own height, and gets a 16dp bottom margin before the scroll area.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(- type, -2);
            int margin16 = ModelBridge.dpToPx(host, marginDp);
            ChatRequestFactory.setMargins(titleParams, 0, 0, 0, margin16);
            ModelBridge.setLayoutParams(titleLabel, titleParams);
            LabelTable.addView(mainContainer, titleLabel);
            ScrollView scrollView = new ScrollView(host);
            float scrollHeightDp = 240f;
            int scrollHeightPx = ModelBridge.dpToPx(host, scrollHeightDp);
            // The scroll area has a fixed 240dp height regardless of how many lines there are, so
            // short content leaves empty space and long content must fit inside that height.
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(- type, scrollHeightPx);
            int margin16b = ModelBridge.dpToPx(host, marginDp);
            ChatRequestFactory.setMargins(scrollParams, 0, 0, 0, margin16b);
            LabelTable.setLayoutParams(scrollView, scrollParams);
            boolean scrollEnabled = false;
            // false is passed to setScrollEnabled for the scroll view that wraps the line list.
            ChatModelFactory.setScrollEnabled(scrollView, scrollEnabled);
            LinearLayout contentLayout = new LinearLayout(host);
            ViewUtils.setOrientation(contentLayout, type);
            int widthFill = - type;
            ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(widthFill, -2);
            ViewUtils.setLayoutParams(contentLayout, contentParams);
            float pad8 = 8f;
            int pad8px = ModelBridge.dpToPx(host, pad8);
            int pad8px2 = ModelBridge.dpToPx(host, pad8);
            int pad8px3 = ModelBridge.dpToPx(host, pad8);
            int pad8px4 = ModelBridge.dpToPx(host, pad8);
            // dpToPx is called four times with the same 8dp, so the four values are always equal
            // and give uniform padding.
            ChatRequestFactory.setPadding(contentLayout, pad8px, pad8px2, pad8px3, pad8px4);
            String separator = ModelBridge.readEncoded(getLookupTable(), 206, 1, 727);
            // rawText is split on a one-value decoded separator. Each resulting piece becomes one
            // numbered row, and the first row is numbered 1.
            String[] lines = ChatModelFactory.splitText(rawText, separator);
            int i = 0;
            // Loops once per piece and stops when i reaches lines.length, so an empty array adds
            // no rows and leaves the scroll area blank.
            while (true)
            {
                int n = lines.length;
                if (i >= n)
                {
                    break;
                }
                TextView lineView = new TextView(host);
                StringBuilder sb = new StringBuilder();
                // The shown number is the index plus one. With three pieces, the rows read 1, 2
                // and 3, each followed by the decoded suffix and then the unescaped piece text.
                int lineIndex = i + 1;
                ModelBridge.appendInt(sb, lineIndex);
                String numberSuffix = AnimationBridge.readEncoded(getLookupTable(), 207, 2, 1632);
                UiSupport.appendTo(sb, numberSuffix);
                String line = lines[i];
                String line2 = ViewUtils.unescape(line);
                UiSupport.appendTo(sb, line2);
                String lineText = ViewBridge.toText(sb);
                ViewUtils.setText(lineView, lineText);
                String colorText;
                // The colour string depends on dark and is parsed into an int with ViewUtils.toInt
                // on every iteration, although it does not change within the loop.
                if (dark)
                {
                    colorText = ByteUtils.readEncoded(getLookupTable(), 209, 7, 418);
                }
                else
                {
                    colorText = ChatRequestFactory.readEncoded(getLookupTable(), 216, 7, 1642);
                }
                int colorValue = ViewUtils.toInt(colorText);
                ViewHelper.setTextColor(lineView, colorValue);
                float textSize = 16f;
                LabelTable.setTextSize(lineView, textSize);
                int spacingPx = ModelBridge.dpToPx(host, 2.0f);
                float spacingMult = 1.15f;
                // Adds 2dp of extra spacing together with a 1.15 multiplier to each row's line
                // height, passed through UiSupport.setLineSpacing.
                UiSupport.setLineSpacing(lineView, spacingPx, spacingMult);
                int matchParentWidth = - type;
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(matchParentWidth, -2);
                int lineMargin8 = ModelBridge.dpToPx(host, pad8);
                ChatRequestFactory.setMargins(lineParams, 0, 0, 0, lineMargin8);
                ModelBridge.setLayoutParams(lineView, lineParams);
                // Each row starts fully transparent and shifted 40dp upward. The rows stay
                // invisible unless something later changes their alpha. The show listener
                // registered below receives contentLayout, the parent of these rows.
                LabelTable.setAlpha(lineView, 0f);
                int dp40 = ModelBridge.dpToPx(host, 40f);
                ChatRequestFactory.setTranslationY(lineView, -dp40);
                LabelTable.addView(contentLayout, lineView);
                i += 1;
            }
            ChatModelFactory.addView(scrollView, contentLayout);
            LabelTable.addView(mainContainer, scrollView);
            Button okButton = new Button(host);
            String buttonText = LabelTable.readEncoded(getLookupTable(), 223, 5, 2893);
            ByteUtils.setButtonText(okButton, buttonText);
            float btnTextSize = 15f;
            ChatModelFactory.setButtonTextSize(okButton, btnTextSize);
            ViewHelper.setTypefaceStyle(okButton, ByteUtils.getTypeface(), type);
            ByteUtils.setTag(okButton, buttonTag);
            // The touch listener is set to null on the button.
            ViewUtils.setOnTouchListener(okButton, null);
            // The button background comes from ByteUtils.getButtonBackground with the same dark
            // flag, so it follows the dialog theme.
            Drawable buttonBg = ByteUtils.getButtonBackground(host, dark);
            ViewBridge.setBackground(okButton, buttonBg);
            // The button has a fixed 48dp height and a 20dp top margin separating it from the
            // scroll area.
            int okButtonHeight = ModelBridge.dpToPx(host, 48.0f);
            LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(- type, okButtonHeight);
            int topMargin20 = ModelBridge.dpToPx(host, padding20);
            ChatRequestFactory.setMargins(okParams, 0, topMargin20, 0, 0);
            LabelTable.setLayoutParams(okButton, okParams);
            LabelTable.addView(mainContainer, okButton);
            ChatModelFactory.setContentView(dialog, mainContainer);
            Window dialogWindow = ByteUtils.getWindow(dialog);
            WindowManager.LayoutParams windowParams;
            if (dialogWindow != null)
            {
                windowParams = ViewHelper.getWindowParams(dialogWindow);
                double windowWidthFrac = 0.85;
                // The dialog width is 85 percent of the display width returned through the helper,
                // cast down to an int. For example, a width of 1080 gives 1080 × 0.85 = 918
                // pixels.
                int widthResult = (int) (ModelBridge.toFloat(ByteUtils.getDisplayWidth(ChatModelFactory.getDisplay(host))) * windowWidthFrac);
                windowParams.width = widthResult;
                // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the window fits its content
                // height and sits in the middle of the screen.
                windowParams.height = -2;
                windowParams.gravity = 17;
                ViewUtils.setWindowAttributes(dialogWindow, windowParams);
                // A ColorDrawable with colour 0 is fully transparent. Setting it as the window
                // background lets the container's rounded gradient be the visible shape instead of
                // a rectangular window frame.
                ColorDrawable transparentDrawable = new ColorDrawable(0);
                LabelTable.setWindowBackground(dialogWindow, transparentDrawable);
            }
            // Registered before showDialog so it is in place when the dialog is shown. The
            // listener gets mainContainer and contentLayout, the views built above.
            DialogInterface.OnShowListener listener = new LinearLayoutShowListener(mainContainer, host, contentLayout);
            ByteUtils.setOnShowListener(dialog, listener);
            // The dialog is shown before it is stored in the array and before the button click and
            // dismiss listeners are attached.
            showDialog(dialog);
            // The caller-owned one-element array is how the dialog outlives this call. The click
            // listener below and the else branch of a later call both read slot 0.
            infoDialog[0] = dialog;
            // The click listener receives the same array and the label rather than the dialog
            // itself, so it acts on whatever slot 0 holds when clicked.
            View.OnClickListener clickListener = new ObjectClickListener(infoDialog, label, 1);
            ViewUtils.setOnClickListener(okButton, clickListener);
            // The dismiss listener receives the label, the same view whose text drives the branch
            // at the top of this method.
            DialogInterface.OnDismissListener dismissListener = new TextViewDismissListener(label);
            ModelBridge.setOnDismissListener(dialog, dismissListener);
            // Overwrites the label with another decoded text. Whether the next call opens a new
            // dialog or takes the dismiss branch depends on this text compared with expectedText.
            String labelText = LabelTable.readEncoded(getLookupTable(), 228, 10, 760);
            ViewUtils.setText(label, labelText);
        }
        else
        {
            // If slot 0 is empty or the stored dialog is no longer showing, this branch does
            // nothing. Slot 0 is not cleared after a dismiss, so it keeps the old reference.
            Dialog existingDialog = infoDialog[0];
            if (existingDialog != null)
            {
                boolean isShowing = UiSupport.isShowing(existingDialog);
                if (isShowing)
                {
                    Dialog shownDialog = infoDialog[0];
                    ViewUtils.dismiss(shownDialog);
                }
            }
        }
    }

    /**
     * The flag is updated before the dismiss. The dialog must be non-null, or the call throws
     * NullPointerException after updateFlag has already run.
     */
    public static void dismissAndClose(Context context, boolean flag, Dialog dialog, View extraContainer)
    {
        updateFlag(context, flag);
        // Called directly on the Dialog rather than through a helper, unlike the dismiss in
        // showInfoDialog.
        dialog.dismiss();
    }

    /**
     * Starts an activity for url, then always records the flag and dismisses the dialog, even when
     * the activity could not be started.
     */
    public static void openLinkAndDismiss(Context context, String url, boolean notificationsEnabled, Dialog subsDialog, View extraContainer)
    {
        try
        {
            // The intent action comes from a 26-value slice of the lookup table, and the URI from
            // ModelBridge.parseUri(url).
            String action = ChatModelFactory.readEncoded(getLookupTable(), 585, 26, 451);
            Intent intent = new Intent(action, ModelBridge.parseUri(url));
            LabelTable.startActivity(context, intent);
        }
        catch (Exception e)
        {
            // Failures in decoding, URI parsing or startActivity are logged and swallowed, so
            // control always reaches the flag update and dismiss below.
            ViewUtils.logException(e);
        }
        // Runs after the launch attempt whatever its outcome. subsDialog must be non-null, or the
        // dismiss throws after the flag is saved.
        updateFlag(context, notificationsEnabled);
        subsDialog.dismiss();
    }

    /**
     * Has the shape of a DialogInterface callback and passes frame on to collapse.
     */
    public static void hideLayout(FrameLayout frame, DialogInterface dialog)
    {
        collapse(frame);
    }

    // Decodes the key values from the lookup table.
    static
    {
        // Called first in the initializer, before lookupTable or any other static field is
        // assigned.
        Kiu2113u2113er.classesInit0(94);
        short[] lookupValues = new short[]{1293, 1384, 1305, 1384, 1302, 1384, 1391, 625, 534, 529, 535, 614, 535, 534, 2718, 2811,
                2811, 2811, 2811, 2811, 2811, 2657, 2560, 2673, 2561, 2674, 2566, 2675, 2445, 2539, 2462, 2539, 2456,
                2539, 2538, 3215, 3229, 3305, 3229, 3306, 3230, 3224, 2651, 2634, 2622, 2635, 2635, 2635, 2620, 2152,
                2170, 2057, 2170, 2063, 2169, 2168, 3034, 3018, 3007, 3021, 3000, 3020, 3008, 2424, 2409, 2328, 2409,
                2333, 2408, 2413, 1426, 1439, 1411, 1435, 1426, 977, 983, 964, 971, 982, 969, 964, 977, 972, 970, 971,
                1021, 2057, 2156, 2079, 2156, 2076, 2156, 2155, 2869, 2855, 2903, 2855, 2903, 2855, 2903, 2607, 2637,
                2623, 2637, 2613, 2638, 2612, 767, 744, 670, 745, 745, 746, 751, 8510, 1867, 1832, 1795, 1242, 1823,
                1836, 1851, 1855, 1867, 1824, 1794, 9848, 9848, 831, 1817, 1867, 8510, 1676, 1672, 1668, 1666, 1664,
                1722, 2523, 3036, 3023, 3023, 3005, 3019, 3003, 3015, 348, 1467, 1502, 1502, 1500, 1455, 1448, 1448,
                1486, 3199, 3103, 3180, 3103, 3180, 3103, 3180, 1166, 1164, 1181, 1257, 1159, 1190, 1214, 1257, -8972,
                -9748, 1282, 1337, 1342, 1318, 1393, 1296, 1341, 1341, 1393, 1296, 1313, 1313, 1314, 1801, 1835, 1846,
                1825, 1927, 1972, 1965, 1965, 2017, 1925, 1956, 1970, 1954, 1971, 1960, 1969, 1973, 1960, 1966, 1967,
                733, 1614, 1600, 385, 483, 401, 483, 411, 480, 410, 1609, 1630, 1576, 1631, 1631, 1628, 1625, 2830,
                2849, 2850, 2878, 2856, 699, 660, 663, 651, 669, 728, 702, 653, 660, 660, 1252, 1153, 1266, 1153, 1265,
                1153, 1158, 772, 790, 870, 790, 870, 790, 870, 1063, 1093, 1079, 1093, 1085, 1094, 1084, 1572, 1587,
                1605, 1586, 1586, 1585, 1588, 1156, 1171, 1173, 1254, 1170, 1249, 1170, 2168, 2154, 2158, 2157, 2158,
                2072, 2155, 1571, 1567, 1558, 1554, 1536, 1558, 1619, 1597, 1564, 1543, 1558, 2531, 2531, 2471, 2506,
                2506, 2506, 2471, 2558, 2558, 2558, 2558, 2471, 2464, 2534, 2547, 2464, 2471, 2543, 2543, 2493, 2538,
                2538, 2471, 2534, 2493, 2433, 2444, 2505, 2460, 2457, 2445, 2440, 2461, 2444, 2505, 2459, 2444, 2436,
                2432, 2439, 2445, 2444, 2459, 2505, 2462, 2432, 2437, 2437, 2505, 2443, 2444, 2505, 2433, 2432, 2445,
                2445, 2444, 2439, 2505, 2460, 2439, 2461, 2432, 2437, 2515, 2531, 3184, 3188, 2699, 2718, 2695, 2701,
                2737, 2695, 2701, 2689, 2688, 2717, 2737, 2690, 2703, 2711, 2689, 2715, 2714, 3162, 3159, 3147, 3155,
                3162, 1476, 1492, 1494, 1499, 1490, 1519, 2260, 2244, 2246, 2251, 2242, 2302, 1400, 1401, 1391, 1407,
                1390, 1397, 1388, 1384, 1397, 1395, 1394, 1347, 1392, 1397, 1394, 1401, 1391, 1347, 1392, 1405, 1381,
                1395, 1385, 1384, 1353, 1323, 1369, 1323, 1363, 1320, 1362, 562, 549, 595, 548, 548, 551, 546, 813,
                2134, 2136, 727, 721, 706, 717, 720, 719, 706, 727, 714, 716, 717, 763, 1509, 1504, 1524, 1521, 1508,
                1525, 1487, 1530, 1507, 1535, 1534, 558, 517, 536, 532, 565, 521, 1076, 1055, 1037, 1114, 1072, 1065,
                1077, 1076, 1114, 1054, 1051, 1038, 1051, 1114, 1052, 1055, 1038, 1049, 1042, 1055, 1054, 1108, 1114,
                1071, 1034, 1054, 1051, 1038, 1043, 1044, 1053, 1114, 1071, 1075, 1108, 1045, 1081, 1059, 1082, 1074,
                1142, 1080, 1081, 1058, 1142, 1062, 1079, 1060, 1061, 1075, 1142, 1080, 1075, 1057, 1142, 1052, 1029,
                1049, 1048, 1144, 298, 307, 303, 302, 320, 260, 257, 276, 257, 320, 265, 275, 320, 277, 272, 333, 276,
                271, 333, 260, 257, 276, 261, 320, 271, 274, 320, 270, 261, 276, 279, 271, 274, 267, 320, 262, 261, 276,
                259, 264, 320, 262, 257, 265, 268, 261, 260, 334, 320, 302, 271, 320, 309, 297, 320, 259, 264, 257, 270,
                263, 261, 334, 418, 429, 423, 433, 428, 426, 423, 493, 426, 429, 439, 422, 429, 439, 493, 418, 416, 439,
                426, 428, 429, 493, 405, 394, 390, 404, 706, 719, 723, 715, 706, 502, 486, 484, 489, 480, 477, 3052,
                3068, 3070, 3059, 3066, 3014, 1495, 1472, 1476, 1476, 1476, 1476, 1476, 1476, 1476, 3051, 3066, 3064,
                3064, 3064, 3064, 3064, 3064, 3064, 1031, 1051, 1051, 1055, 1052, 1109, 1088, 1088, 1051, 1089, 1026,
                1034, 1088, 1067, 1084, 1058, 1024, 1035, 1052, 1056, 1033, 1033, 1030, 1036, 1030, 1038, 1027, 419,
                447, 447, 443, 440, 497, 484, 484, 415, 430, 423, 430, 428, 441, 426, 422, 485, 422, 430, 484, 384, 418,
                421, 428, 388, 429, 390, 420, 431, 431, 430, 441, 440, 995, 1009, 1022, 995, 957, 995, 1013, 994, 1017,
                1014, 1612, 1609, 1629, 1624, 1613, 1628, 1638, 1626, 1624, 1626, 1617, 1628, 2882, 2885, 2893, 2884,
                2932, 2895, 2882, 2890, 2887, 2884, 2892, 2932, 2883, 2890, 2904, 2932, 2904, 2883, 2884, 2908, 2885,
                2932, 2884, 2885, 2888, 2894, 881, 886, 894, 887, 839, 892, 881, 889, 884, 887, 895, 839, 884, 889, 875,
                876, 839, 875, 880, 887, 879, 886, 2718, 2718, 2718, 2718, 2760, 2730, 2730, 2760, 2691, 2691, 2759,
                2735, 2735, 2781, 2698, 2698, 2781, 2708, 2708, 2562, 2597, 2605, 2600, 2593, 2592, 2660, 2608, 2603,
                2660, 2612, 2597, 2614, 2615, 2593, 2660, 2593, 2620, 2612, 2605, 2614, 2621, 2660, 2592, 2597, 2608,
                2593, 2686, 2660, 1962, 1921, 1948, 1936, 1969, 1933, 1571, 1586, 1586, 1565, 1578, 1571, 1585, 1565,
                1584, 1591, 1580, 1565, 1581, 1580, 1569, 1575, 950, 947, 935, 930, 951, 934, 924, 928, 930, 928, 939,
                934, 2123, 2138, 2136, 2128, 2138, 2140, 2142, 2165, 2138, 2134, 2142, 1261, 1278, 1257, 1256, 1266,
                1268, 1269, 1237, 1274, 1270, 1278, 960, 969, 980, 965, 963, 1011, 982, 962, 967, 978, 963, 2007, 2026,
                2018, 2043, 2016, 2039, 2038, 2006, 2035, 2022, 2039, 857, 856, 846, 862, 847, 852, 845, 841, 852, 850,
                851, 1886, 1915, 1903, 1898, 1919, 1902, 1835, 1893, 1892, 1916, 1835, 1919, 1892, 1835, 1902, 1893,
                1889, 1892, 1906, 1835, 1919, 1891, 1902, 1835, 1895, 1898, 1919, 1902, 1912, 1919, 1835, 1901, 1902,
                1898, 1919, 1918, 1913, 1902, 1912, 1829, 1515, 1532, 1533, 1533, 1510, 1511, 1501, 1516, 1521, 1533,
                1284, 1281, 1301, 1296, 1285, 1300, 1393, 1311, 1310, 1286, 2361, 2350, 2351, 2351, 2356, 2357, 2318,
                2345, 2359, 2602, 2614, 2614, 2610, 2609, 2680, 2669, 2669, 2614, 2668, 2607, 2599, 2669, 2566, 2577,
                2575, 2605, 2598, 2609, 2573, 2596, 2596, 2603, 2593, 2603, 2595, 2606, 1436, 1433, 1424, 1428, 1427,
                1457, 1428, 1422, 1417, 3162, 3152, 3164, 3165, 3174, 3137, 3167, 989, 986, 964, 1655, 1626, 1600, 1616,
                1601, 1626, 1603, 1607, 1626, 1628, 1629, 1375, 1402, 1395, 1399, 1392, 1360, 1407, 1395, 1403, 1730,
                1780, 1767, 1787, 1788, 1787, 1778, 1711, 1717, 1733, 1780, 1782, 1790, 1780, 1778, 1776, 1717, 1787,
                1780, 1784, 1776, 1717, 1789, 1780, 1766, 1717, 1783, 1776, 1776, 1787, 1717, 1782, 1789, 1780, 1787,
                1778, 1776, 1777, 1723, 1717, -8533, -9283, 1723, 1717, 1729, 1789, 1776, 1717, 1786, 1767, 1788, 1778,
                1788, 1787, 1780, 1785, 1717, 1765, 1780, 1782, 1790, 1780, 1778, 1776, 1717, 1787, 1780, 1784, 1776,
                1717, 1766, 1789, 1786, 1760, 1785, 1777, 1717, 1783, 1776, 1717, 1714, 1804, 1803, 1865, 1886, 1887,
                1803, 1858, 1887, 1804, 1880, 1803, 1864, 1859, 1866, 1861, 1868, 1870, 1871, 1803, 1869, 1860, 1881,
                1803, 1804, 1451, 1442, 1414, 1500, 1504, 1513, 1517, 1535, 1513, 1452, 1529, 1506, 1509, 1506, 1535,
                1528, 1517, 1504, 1504, 1452, 1528, 1508, 1509, 1535, 1452, 1529, 1506, 1535, 1517, 1514, 1513, 1452,
                1517, 1532, 1532, 1452, 1517, 1506, 1512, 1452, 1509, 1506, 1535, 1528, 1517, 1504, 1504, 1452, 1507,
                1529, 1534, 1452, 1535, 1517, 1514, 1513, 1452, 1505, 1507, 1512, 1452, 1514, 1534, 1507, 1505, 1452,
                1508, 1513, 1534, 1513, 1452, 1508, 1528, 1528, 1532, 1535, 1462, 1443, 1443, 1528, 1442, 1505, 1513,
                1443, 1480, 1503, 1473, 1507, 1512, 1535, 1475, 1514, 1514, 1509, 1519, 1509, 1517, 1504, 1452, 1442,
                2326, 2364, 2358, 2353, 2336, 2344, 2405, 2304, 2359, 2359, 2346, 2359, 2405, -11909, -11155, 774, 813,
                821, 812, 814, 813, 803, 806, 866, 781, 816, 811, 805, 811, 812, 803, 814, 866, 771, 818, 818, 866, 780,
                813, 821, 866, -9348, -8598, -9348, -8598, 1612, 1617, 1616, 1616, 1605, 1626, 1627, 1632, 1609, 1626,
                1613, 1612, 1622, 1616, 1617, 2963, 3000, 2981, 2985, 2952, 2996, 1486, 1515, 1535, 1530, 1519, 1534,
                1467, 1535, 1522, 1530, 1527, 1524, 1532, 1467, 1533, 1524, 1513, 1467, 1517, 1534, 1513, 1512, 1522,
                1524, 1525, 1467, 1727, 1782, 1772, 1727, 1788, 1770, 1773, 1773, 1786, 1777, 1771, 1779, 1766, 1727,
                1772, 1777, 1776, 1776, 1765, 1786, 1787, 1713, 1504, 1511, 1519, 1510, 1494, 1517, 1504, 1512, 1509,
                1510, 1518, 1494, 1505, 1512, 1530, 1494, 1530, 1505, 1510, 1534, 1511, 1494, 1510, 1511, 1514, 1516,
                2727, 2720, 2728, 2721, 2705, 2730, 2727, 2735, 2722, 2721, 2729, 2705, 2722, 2735, 2749, 2746, 2705,
                2749, 2726, 2721, 2745, 2720, 2468, 2497, 2482, 2497, 2481, 2497, 2502, 2640, 2626, 2610, 2626, 2610,
                2626, 2610, 1786, 1773, 1771, 1688, 1772, 1695, 1772, 2219, 2236, 2250, 2237, 2237, 2238, 2235, 1268,
                1254, 1250, 1249, 1250, 1172, 1255, 1142, 1034, 1033, 1047, 1034, 1143, 1032, 1047, 1038, 1101, 1037,
                1112, 1035, 1047, 1038, 1045, 1026, 1038, 1051, 1032, 1045, 1027, 1039, 1047, 1034, 1036, 1045, 1036,
                1039, 1051, 1026, 1047, 1037, 1033, 1051, 1038, 1045, 1034, 1037, 1047, 1046, 1034, 1045, 1033, 1037,
                1051, 1026, 1047, 1046, 1037, 1045, 1039, 1038, 1051, 1026, 1047, 1046, 1026, 1033, 1133, 1038, 1143,
                1034, 1033, 1047, 1034, 1089, 1395, 1297, 1379, 1297, 1385, 1298, 1384, 2251, 2335, 2189, 2285, 2555,
                2440, 2591, 2584, 3476, 3559, 2555, -11801, -11215, -11801, -11209, 11004, 3209, 3265, 3293, 3293, 3289,
                3290, 3219, 3206, 3206, 3293, 3207, 3268, 3276, 3206, 3298, 3264, 3271, 3278, 3302, 3279, 3300, 3270,
                3277, 3277, 3276, 3291, 3290, 3209, 11004, 798, 2990, 2947, 2966, 2951, 2961, 2966, 3032, 3010, 2964,
                2455, 2458, 2455, 2530, 2503, 2515, 2518, 2499, 2514, 2455, 2553, 2520, 2496, 2455, -11894, -11118,
                3077, 3088, 3088, 3172, 3172, 3088, 3175, 1627, 1612, 1595, 1593, 1598, 1613, 1608, 2370, 2387, 2384,
                2392, 2391, 2343, 2386, 2469, 2432, 2452, 2449, 2436, 2453, 2512, 2494, 2463, 2439, 553, 523, 534, 513,
                580, 549, 532, 532, 535, 2364, 2365, 2347, 2363, 2346, 2353, 2344, 2348, 2353, 2359, 2358, 2311, 2356,
                2353, 2358, 2365, 2347, 2311, 2356, 2361, 2337, 2359, 2349, 2348, 622, 588, 593, 582, 2915, 2821, 2928,
                2821, 2928, 2821, 2928, 504, 488, 488, 488, 488, 488, 488, 2651, 2621, 2632, 2621, 2638, 2621, 2620,
                3195, 3182, 3191, 3197, 3137, 3191, 3197, 3185, 3184, 3181, 3137, 3186, 3199, 3175, 3185, 3179, 3178,
                1728, 1743, 1740, 1744, 1734, 3081, 3116, 3114, 3117, 3171, 3094, 3120, 3171, 3085, 3116, 3124, 3171,
                -11138, -12055, 1563, 1566, 1546, 1551, 1562, 1547, 1646, 1536, 1537, 1561, 2582, 2580, 2587, 2582,
                2576, 2585, 2589, 2607, 2598, 2601, 2597, 2599, 2607, 2666, 2622, 2597, 2666, 2597, 2623, 2616, 2666,
                2603, 2618, 2618, 2617, 2660, 2666, -11657, -11197, 2624, 2563, 2604, 2666, 2611, 2597, 2623, 2666,
                2621, 2603, 2596, 2622, 2666, 2597, 2622, 2594, 2607, 2616, 2666, 2599, 2597, 2606, 2606, 2607, 2606,
                2666, 2603, 2618, 2618, 2617, 2662, 2666, 2599, 2603, 2593, 2607, 2666, 2617, 2623, 2616, 2607, 2666,
                2622, 2594, 2603, 2622, 2666, 2611, 2597, 2623, 2666, 2592, 2597, 2595, 2596, 2607, 2606, 2666, 2597,
                2623, 2616, 2666, 2601, 2594, 2603, 2596, 2596, 2607, 2598, 2666, 2600, 2611, 2666, 2601, 2598, 2595,
                2601, 2593, 2666, 2597, 2596, 2666, 2664, 2560, 2597, 2595, 2596, 2666, 2591, 2617, 2666, 2564, 2597,
                2621, 2666, -11657, -10528, 2664, 2666, 2600, 2623, 2622, 2622, 2597, 2596, 2660, 2666, -11660, -10403,
                2624, 2563, 2604, 2666, 2611, 2597, 2623, 2666, 2621, 2603, 2596, 2622, 2666, 2603, 2596, 2611, 2666,
                2594, 2607, 2598, 2618, 2662, 2666, 2622, 2603, 2598, 2593, 2666, 2621, 2595, 2622, 2594, 2666, 2623,
                2617, 2666, 2597, 2596, 2666, 2590, 2607, 2598, 2607, 2605, 2616, 2603, 2599, 2666, 2604, 2616, 2597,
                2599, 2666, 2594, 2607, 2616, 2607, 2666, 2570, 2561, 2595, 2596, 2605, 2565, 2604, 2567, 2597, 2606,
                2606, 2607, 2616, 2617, 2666, 11609, 2660, 2666, -11657, -10745, 2624, 2563, 2604, 2666, 2611, 2597,
                2623, 2666, 2598, 2595, 2593, 2607, 2666, 2597, 2623, 2616, 2666, 2603, 2618, 2618, 2617, 2662, 2666,
                2606, 2597, 2596, 2603, 2622, 2607, 2666, 2623, 2617, 2666, 2604, 2616, 2597, 2599, 2666, 2568, 2595,
                2596, 2603, 2596, 2601, 2607, 2666, 2594, 2607, 2616, 2607, 2664, 2666, 2683, 2683, 2681, 2675, 2675,
                2681, 2686, 2675, 2686, 2683, 2666, 2664, 2666, -11657, -11190, 386, 391, 403, 406, 387, 402, 424, 404,
                406, 404, 415, 402, 760, 765, 745, 748, 761, 744, 722, 743, 766, 738, 739, 1214, 1173, 1160, 1156, 1189,
                1177, 2557, 2513, 2507, 2514, 2522, 2462, 2512, 2513, 2506, 2462, 2510, 2527, 2508, 2509, 2523, 2462,
                2525, 2527, 2525, 2518, 2523, 2522, 2462, 2548, 2541, 2545, 2544, 2448};
        // The table must be assigned before the getLookupTable() calls that follow in this block.
        // Moving this line below them would change what those calls receive.
        lookupTable = lookupValues;
        // The start arguments 0, 7, 14, 21, 28, 35, 42, 49, 56 and 63 each advance by 7, matching
        // the length argument 7 of every call, so the key slices follow one another through the
        // first 70 entries. Each call also passes its own fourth argument.
        String aRaw = UiSupport.readEncoded(getLookupTable(), 0, 7, 1326);
        keyA = ViewUtils.toInt(aRaw);
        int[] bValues = new int[2];
        String bRaw0 = UiSupport.readEncoded(getLookupTable(), 7, 7, 594);
        bValues[0] = ViewUtils.toInt(bRaw0);
        String bRaw1 = ModelBridge.readEncoded(getLookupTable(), 14, 7, 2749);
        bValues[1] = ViewUtils.toInt(bRaw1);
        keysB = bValues;
        int[] cValues = new int[2];
        // bRaw0 and aRaw are parsed again here rather than read from a new slice, so keysC[0]
        // equals keysB[0] and keysC[1] equals keyA.
        cValues[0] = ViewUtils.toInt(bRaw0);
        cValues[1] = ViewUtils.toInt(aRaw);
        keysC = cValues;
        int[] dValues = new int[2];
        String dRaw0 = ByteUtils.readEncoded(getLookupTable(), 21, 7, 2626);
        dValues[0] = ViewUtils.toInt(dRaw0);
        String dRaw1 = ByteUtils.readEncoded(getLookupTable(), 28, 7, 2478);
        dValues[1] = ViewUtils.toInt(dRaw1);
        keysD = dValues;
        String fRaw = ChatModelFactory.readEncoded(getLookupTable(), 35, 7, 3244);
        keyF = ViewUtils.toInt(fRaw);
        int[] gValues = new int[2];
        String gRaw0 = ViewBridge.readEncoded(getLookupTable(), 42, 7, 2680);
        gValues[0] = ViewUtils.toInt(gRaw0);
        String gRaw1 = ViewBridge.readEncoded(getLookupTable(), 49, 7, 2123);
        gValues[1] = ViewUtils.toInt(gRaw1);
        keysG = gValues;
        int[] hValues = new int[2];
        // gRaw0 and fRaw are reused in the same way, so keysH[0] equals keysG[0] and keysH[1]
        // equals keyF.
        hValues[0] = ViewUtils.toInt(gRaw0);
        hValues[1] = ViewUtils.toInt(fRaw);
        keysH = hValues;
        int[] iValues = new int[2];
        String iRaw0 = ViewHelper.readEncoded(getLookupTable(), 56, 7, 3065);
        iValues[0] = ViewUtils.toInt(iRaw0);
        String iRaw1 = UiSupport.readEncoded(getLookupTable(), 63, 7, 2395);
        iValues[1] = ViewUtils.toInt(iRaw1);
        keysI = iValues;
        // The executor is created once at class load and stored in the non-final field behind
        // getExecutor().
        ExecutorService newExecutor = AnimationBridge.newExecutor();
        executor = newExecutor;
        // Cache size is one eighth of the maximum memory, in kilobytes.
        LruCache cache = new LruCache<Object, Object>((int) (ViewBridge.maxMemory(LabelTable.getRuntime()) / 1024L / 8L))
        {
            @Override
            protected int sizeOf(Object key, Object value)
            {
                // Bitmaps count as their byte size divided by 1024, the same kilobyte unit as the
                // maximum size. Any other value counts as 1. For example, a 1000 by 1000 bitmap at
                // 4 bytes per pixel has 4,000,000 bytes and counts as 3906 units.
                return value instanceof Bitmap ? ((Bitmap) value).getByteCount() / 1024 : 1;
            }
        };
        imageCache = cache;
    }
}
