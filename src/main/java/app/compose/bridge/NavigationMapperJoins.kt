// The fields of navigation's options builders as NavigationMapper kind 4 reads and writes them (R8
// inlined popUpTo<T>(route) there): PopUpToBuilder a inclusive, b saveState; NavOptionsBuilder
// b launchSingleTop, c restoreState, g the popUpTo route class, d its destination
// id, e inclusive, f saveState, the last four private to the library (written here as the inlined body
// writes them).
package app.compose.bridge

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.reflect.KClass

val PopUpToBuilder.a get() = inclusive
val PopUpToBuilder.b get() = saveState

var NavOptionsBuilder.b get() = launchSingleTop; set(value) { launchSingleTop = value }
var NavOptionsBuilder.c get() = restoreState; set(value) { restoreState = value }
/**
 * Reads the public property but writes the field of the same name by reflection, so a set changes
 * this builder directly.
 */
var NavOptionsBuilder.g: KClass<*>? get() = popUpToRouteClass; set(value) = put("popUpToRouteClass", value)
var NavOptionsBuilder.d get() = popUpToId; set(value) = put("popUpToId", value)
/**
 * Both get and set go through reflection; the getter casts the field's boxed value to Boolean.
 */
var NavOptionsBuilder.e: Boolean get() = field("inclusive") as Boolean; set(value) = put("inclusive", value)
var NavOptionsBuilder.f: Boolean get() = field("saveState") as Boolean; set(value) = put("saveState", value)

/**
 * Looks the field up by name on every call and opens it with isAccessible; a name the class lacks
 * throws NoSuchFieldException.
 */
private fun NavOptionsBuilder.field(name: String) = NavOptionsBuilder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
/**
 * Same lookup, then writes value into this builder; a value of the wrong type throws
 * IllegalArgumentException, since nothing checks it beforehand.
 */
private fun NavOptionsBuilder.put(name: String, value: Any?) = NavOptionsBuilder::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
