/*
 * Maps an int index to a Compose resource, as IconResourceFactory does, but its table holds two
 * kinds: indices 0 to 23 build DrawableResource images and 24 upward build FontResource font
 * files. The index is set once in the constructor and invoke switches on it, building a new
 * resource object on each call. AppResources wraps instances in LazyValues.create and reads some
 * of them back as DrawableResource, which matches only the drawable range.
 */
package app.provider;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;
import kotlin.jvm.functions.Function0;
import resources.ResourceItems;

/**
 * The declared return type of invoke is Object because the branches return two unrelated resource
 * types; a caller must know which range its index lies in before casting.
 */
public final class MixedResourceFactory implements Function0 {
    /**
     * Fixed at construction; from the cases below, 0 to 23 mean an image, while 24 and higher, and
     * also negative values, mean a font.
     */
    public final int index;
    public MixedResourceFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return new DrawableResource("drawable:shield_check_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/shield_check_icon.xml"));
            // Index 1 is a .png file; the other drawable cases here are .xml.
            case 1: return new DrawableResource("drawable:sign_in_cover", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/sign_in_cover.png"));
            case 2: return new DrawableResource("drawable:skip_next", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/skip_next.xml"));
            case 3: return new DrawableResource("drawable:skip_previous", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/skip_previous.xml"));
            case 4: return new DrawableResource("drawable:sleep_clock_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/sleep_clock_icon.xml"));
            case 5: return new DrawableResource("drawable:arrow_up_right_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/arrow_up_right_icon.xml"));
            case 6: return new DrawableResource("drawable:sparkles_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/sparkles_icon.xml"));
            case 7: return new DrawableResource("drawable:center_align_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/center_align_icon.xml"));
            case 8: return new DrawableResource("drawable:star_filled_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/star_filled_icon.xml"));
            case 9: return new DrawableResource("drawable:star_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/star_icon.xml"));
            case 10: return new DrawableResource("drawable:star_left_half_filled_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/star_left_half_filled_icon.xml"));
            case 11: return new DrawableResource("drawable:stop", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/stop.xml"));
            case 12: return new DrawableResource("drawable:stop_icon_outline", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/stop_icon_outline.xml"));
            case 13: return new DrawableResource("drawable:sun_icon_outlined", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/sun_icon_outlined.xml"));
            case 14: return new DrawableResource("drawable:table_of_contents_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/table_of_contents_icon.xml"));
            case 15: return new DrawableResource("drawable:theme_card_1", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/theme_card_1.xml"));
            case 16: return new DrawableResource("drawable:ticket_percent_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/ticket_percent_icon.xml"));
            case 17: return new DrawableResource("drawable:book_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/book_icon.xml"));
            case 18: return new DrawableResource("drawable:chat_bubble_bottom_center_text_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/chat_bubble_bottom_center_text_icon.xml"));
            case 19: return new DrawableResource("drawable:user_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/user_icon.xml"));
            case 20: return new DrawableResource("drawable:wrench_screwdriver_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/wrench_screwdriver_icon.xml"));
            case 21: return new DrawableResource("drawable:x_mark_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/x_mark_icon.xml"));
            case 22: return new DrawableResource("drawable:book_icon_filled", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/book_icon_filled.xml"));
            case 23: return new DrawableResource("drawable:check", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/check.xml"));
            // From here on the cases return FontResource with a font: key and a .ttf path; casting
            // one of these to DrawableResource, as the AppResources getters do, would throw
            // ClassCastException.
            case 24: return new FontResource("font:google_open_sans_light_300_variable_font", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/font/google_open_sans_light_300_variable_font.ttf"));
            case 25: return new FontResource("font:inter", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/font/inter.ttf"));
            case 26: return new FontResource("font:lora_regular", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/font/lora_regular.ttf"));
            case 27: return new FontResource("font:marcellus", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/font/marcellus.ttf"));
            case 28: return new FontResource("font:merriweather_regular", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/font/merriweather_regular.ttf"));
            // Index 29 and any value not listed, including negatives and numbers above 29, land
            // here and give the noto_serif_regular font, so an out-of-range index quietly yields a
            // font rather than an error.
            default: return new FontResource("font:noto_serif_regular", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/font/noto_serif_regular.ttf"));
        }
    }
}
