/*
 * Maps an int index from 0 to 29 to one image, in the same shape as IconResourceFactory: the
 * constructor fixes the index, and invoke switches on it to build a DrawableResource from a
 * drawable:name key and that image's file path. Every branch, default included, returns a
 * DrawableResource, so a cast to that type holds for any index. AppResources passes instances to
 * LazyValues.create to back fields such as language, lock and playIcon.
 */
package app.provider;

import org.jetbrains.compose.resources.DrawableResource;
import kotlin.jvm.functions.Function0;
import resources.ResourceItems;

/**
 * Implements Kotlin's Function0 so an instance can be handed over as a no-argument supplier;
 * invoke returns Object and the caller casts.
 */
public final class ToolbarIconFactory implements Function0 {
    public final int index;
    /**
     * Stays fixed for the instance's life, so every invoke on it takes the same branch.
     */
    public ToolbarIconFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new DrawableResource, so repeated calls return separate objects for
        // the same key and path.
        switch (this.index) {
            case 0: return new DrawableResource("drawable:language", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/language.xml"));
            case 1: return new DrawableResource("drawable:left_align_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/left_align_icon.xml"));
            // Index 2 refers to a .jpg file rather than an .xml one.
            case 2: return new DrawableResource("drawable:librivox_cover", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/librivox_cover.jpg"));
            case 3: return new DrawableResource("drawable:lock", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/lock.xml"));
            case 4: return new DrawableResource("drawable:bookmark_filled", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/bookmark_filled.xml"));
            case 5: return new DrawableResource("drawable:magnifying_glass", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/magnifying_glass.xml"));
            case 6: return new DrawableResource("drawable:minus_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/minus_icon.xml"));
            case 7: return new DrawableResource("drawable:moon_icon_outlined", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/moon_icon_outlined.xml"));
            case 8: return new DrawableResource("drawable:my_books_all", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/my_books_all.xml"));
            case 9: return new DrawableResource("drawable:my_books_download", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/my_books_download.xml"));
            case 10: return new DrawableResource("drawable:my_books_finished", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/my_books_finished.xml"));
            case 11: return new DrawableResource("drawable:arrow_forward_ios", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/arrow_forward_ios.xml"));
            case 12: return new DrawableResource("drawable:my_books_in_progress", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/my_books_in_progress.xml"));
            case 13: return new DrawableResource("drawable:my_books_wishlist", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/my_books_wishlist.xml"));
            case 14: return new DrawableResource("drawable:outlined_bookmark", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/outlined_bookmark.xml"));
            case 15: return new DrawableResource("drawable:case_sensitive_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/case_sensitive_icon.xml"));
            case 16: return new DrawableResource("drawable:outlined_delete", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/outlined_delete.xml"));
            case 17: return new DrawableResource("drawable:outlined_open_in_new", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/outlined_open_in_new.xml"));
            case 18: return new DrawableResource("drawable:pause_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/pause_icon.xml"));
            case 19: return new DrawableResource("drawable:pencil_square_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/pencil_square_icon.xml"));
            case 20: return new DrawableResource("drawable:play_arrow", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/play_arrow.xml"));
            case 21: return new DrawableResource("drawable:play_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/play_icon.xml"));
            case 22: return new DrawableResource("drawable:plus_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/plus_icon.xml"));
            case 23: return new DrawableResource("drawable:arrow_right_end_on_rectangle", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/arrow_right_end_on_rectangle.xml"));
            case 24: return new DrawableResource("drawable:rotate_arrow_left", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/rotate_arrow_left.xml"));
            case 25: return new DrawableResource("drawable:rotate_arrow_right", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/rotate_arrow_right.xml"));
            // Cases are not in name order: celebrating_premium_icon sits at 26, between the rotate
            // arrows and search, so look an index up here rather than infer it.
            case 26: return new DrawableResource("drawable:celebrating_premium_icon", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/celebrating_premium_icon.xml"));
            case 27: return new DrawableResource("drawable:search", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/search.xml"));
            case 28: return new DrawableResource("drawable:share", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/share.xml"));
            // Index 29 lands here for share2, as does any other value outside 0 to 28, for example
            // 30 or -1, which then yields share_2 instead of an error.
            default: return new DrawableResource("drawable:share_2", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/share_2.xml"));
        }
    }
}
