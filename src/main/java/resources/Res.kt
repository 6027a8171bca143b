/*
 * Gives the premium screen's strings and its checkmark as extension properties on the empty
 * objects Res.string and Res.drawable, so callers write Res.string.ok. Each string is a
 * StringResource over a byte range of one shared values file. The drawable is a whole file.
 */
package resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The app's Compose Multiplatform resources as the resource generator's accessors give them
 * (written by hand: the generator is not in this build): the premium screen's strings, each a line
 * of values/strings.commonMain.cvr at its byte offset and size, and its checkmark drawable.
 */
object Res {
    /**
     * Empty objects that serve as receivers for the extension properties below.
     */
    object string
    object drawable
}

private const val DIR = "composeResources/com.welnorio.generated.resources/"

/**
 * Builds the id string:<key> with no qualifiers; offset and size select the entry's bytes in the
 * cvr file, so ok reads 14 bytes from byte 0.
 */
@OptIn(InternalResourceApi::class)
private fun string(key: String, offset: Long, size: Long) =
    StringResource("string:$key", key, setOf(ResourceItem(emptySet(), DIR + "values/strings.commonMain.cvr", offset, size)))

val Res.string.ok: StringResource get() = CommonMainString.ok
val Res.string.premium_active: StringResource get() = CommonMainString.premium_active
val Res.string.premium_inactive: StringResource get() = CommonMainString.premium_inactive
val Res.string.premium_subtitle: StringResource get() = CommonMainString.premium_subtitle
val Res.string.premium_title: StringResource get() = CommonMainString.premium_title
val Res.string.renews: StringResource get() = CommonMainString.renews

/**
 * The entries are laid out in key order, each offset one past the previous entry's end: ok ends at
 * 14 and premium_active starts at 15. Changing one size means moving every offset after it.
 */
private object CommonMainString {
    val ok = string("ok", 0, 14)
    val premium_active = string("premium_active", 15, 46)
    val premium_inactive = string("premium_inactive", 62, 52)
    val premium_subtitle = string("premium_subtitle", 115, 48)
    val premium_title = string("premium_title", 164, 33)
    val renews = string("renews", 198, 42)
}

/**
 * An offset and size of -1 read the whole checkmark.xml rather than a slice.
 */
@OptIn(InternalResourceApi::class)
private val checkmarkDrawable = DrawableResource("drawable:checkmark", setOf(ResourceItem(emptySet(), DIR + "drawable/checkmark.xml", -1, -1)))

val Res.drawable.checkmark: DrawableResource get() = checkmarkDrawable
