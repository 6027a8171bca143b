// The Material 3 names that some decompiled files import from m1: the same classes as app.ui2's
// joins (app/ui2/MaterialComponentsJoins.kt, ButtonDefaultsJoins.kt).
@file:Suppress("ClassName")

package m1

/** Material 3 Text. */
typealias m9_2 = app.ui2.m9_2
/** Material 3 Icon. */
typealias w2_2 = app.ui2.w2_2
/** ButtonDefaults. */
typealias f0_2 = app.ui2.f0_2
/** Material 3 ColorScheme's and Typography's composition locals. */
typealias r1_2 = app.ui2.r1_2
/**
 * The same type as app.ui2.ga under the same short name; any change there shows here too.
 */
typealias ga = app.ui2.ga
/** Material 3 Surface and its helpers. */
typealias z8_2 = app.ui2.z8_2
/** BottomSheetDefaults. */
typealias c0_2 = app.ui2.c0_2
/** Material 3 buttons (TextButton). */
typealias y_2 = app.ui2.y_2
/** TopAppBar and TopAppBarDefaults' colours. */
typealias w_2 = app.ui2.w_2
/**
 * Like the other names here, a bare alias with no wrapper, so values pass between both names with
 * no conversion and each name's members are the other's.
 */
typealias ba_2 = app.ui2.ba_2
/** Modal bottom sheets (rememberModalBottomSheetState). */
typealias q4_2 = app.ui2.q4_2
/** Material 3 Scaffold. */
typealias o6_2 = app.ui2.o6_2
