/*
 * Maps an int index to one drawable resource: the index is fixed in the constructor, and each
 * invoke call switches on it and builds a new DrawableResource pairing a key of the form
 * drawable:name with the file path of that image. Instances serve as the no-argument supplier
 * passed to LazyValues.create in AppResources, so the index chosen there decides which image a
 * field refers to.
 */
package app.provider;

import org.jetbrains.compose.resources.DrawableResource;
import kotlin.jvm.functions.Function0;
import resources.ResourceItems;

/**
 * Implements Kotlin's Function0, whose single invoke takes no arguments and returns Object, so
 * callers must cast the result; every branch here returns a DrawableResource.
 */
public final class IconResourceFactory implements Function0 {
    /**
     * Selects the switch case in invoke; being final, it stays fixed for the life of the instance,
     * so repeated invoke calls always take the same branch.
     */
    public final int index;
    public IconResourceFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: each call constructs a new DrawableResource and calls
        // ResourceItems.fromPath again, leaving any reuse to whoever holds the factory.
        switch (this.index) {
            case 0: return new DrawableResource("drawable:exclamation_circle", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/exclamation_circle.xml"));
            case 1: return new DrawableResource("drawable:add", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/add.xml"));
            case 2: return new DrawableResource("drawable:fabuly_leaf_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/fabuly_leaf_icon.xml"));
            case 3: return new DrawableResource("drawable:fabuly_original", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/fabuly_original.xml"));
            case 4: return new DrawableResource("drawable:fabuly_premium_crown_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/fabuly_premium_crown_icon.xml"));
            case 5: return new DrawableResource("drawable:apple_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/apple_icon.xml"));
            case 6: return new DrawableResource("drawable:fabuly_premium_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/fabuly_premium_icon.xml"));
            case 7: return new DrawableResource("drawable:fabuly_premium_mark", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/fabuly_premium_mark.xml"));
            case 8: return new DrawableResource("drawable:fabuly_standard_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/fabuly_standard_icon.xml"));
            case 9: return new DrawableResource("drawable:flag_outlined_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/flag_outlined_icon.xml"));
            case 10: return new DrawableResource("drawable:format_ink_highlighter", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/format_ink_highlighter.xml"));
            // Index 11 points at a .png file, unlike the .xml files of the other cases; the key
            // keeps the same drawable: prefix.
            case 11: return new DrawableResource("drawable:google_logo", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/google_logo.png"));
            case 12: return new DrawableResource("drawable:book_outlined_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/book_outlined_icon.xml"));
            case 13: return new DrawableResource("drawable:headphones_filled", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/headphones_filled.xml"));
            case 14: return new DrawableResource("drawable:heart_filled_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/heart_filled_icon.xml"));
            case 15: return new DrawableResource("drawable:heart_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/heart_icon.xml"));
            case 16: return new DrawableResource("drawable:heart_icon_filled", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/heart_icon_filled.xml"));
            case 17: return new DrawableResource("drawable:arrow_back_ios", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/arrow_back_ios.xml"));
            case 18: return new DrawableResource("drawable:heart_outlined_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/heart_outlined_icon.xml"));
            case 19: return new DrawableResource("drawable:home_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/home_icon.xml"));
            case 20: return new DrawableResource("drawable:home_icon_filled", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/home_icon_filled.xml"));
            case 21: return new DrawableResource("drawable:illustration_all", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/illustration_all.xml"));
            case 22: return new DrawableResource("drawable:illustration_download", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/illustration_download.xml"));
            case 23: return new DrawableResource("drawable:bookmark", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/bookmark.xml"));
            case 24: return new DrawableResource("drawable:illustration_finished", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/illustration_finished.xml"));
            case 25: return new DrawableResource("drawable:illustration_in_progress", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/illustration_in_progress.xml"));
            case 26: return new DrawableResource("drawable:illustration_wishlist", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/illustration_wishlist.xml"));
            case 27: return new DrawableResource("drawable:information_circle", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/information_circle.xml"));
            case 28: return new DrawableResource("drawable:instagram_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/instagram_icon.xml"));
            // Reached by index 29, which AppResources uses for arrowDownCircle, and also by any
            // value outside 0 to 28, such as -1 or 30, which therefore yields arrow_down_circle
            // instead of failing.
            default: return new DrawableResource("drawable:arrow_down_circle", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/arrow_down_circle.xml"));
        }
    }
}
