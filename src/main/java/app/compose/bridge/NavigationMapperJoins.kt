// The fields of navigation's options builders as NavigationMapper kind 4 reads and writes them (R8
// inlined popUpTo<T>(route) there): s8.m0_2 (PopUpToBuilder) a inclusive, b saveState; s8.d0_2
// (NavOptionsBuilder) b launchSingleTop, c restoreState, g the popUpTo route class, d its destination
// id, e inclusive, f saveState, the last four private to the library (written here as the inlined body
// writes them).
package app.compose.bridge

import s8.d0_2
import s8.m0_2
import kotlin.reflect.KClass

val m0_2.a get() = inclusive
val m0_2.b get() = saveState

var d0_2.b get() = launchSingleTop; set(value) { launchSingleTop = value }
var d0_2.c get() = restoreState; set(value) { restoreState = value }
var d0_2.g: KClass<*>? get() = popUpToRouteClass; set(value) = put("popUpToRouteClass", value)
var d0_2.d get() = popUpToId; set(value) = put("popUpToId", value)
var d0_2.e: Boolean get() = field("inclusive") as Boolean; set(value) = put("inclusive", value)
var d0_2.f: Boolean get() = field("saveState") as Boolean; set(value) = put("saveState", value)

private fun d0_2.field(name: String) = d0_2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
private fun d0_2.put(name: String, value: Any?) = d0_2::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
