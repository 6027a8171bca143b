// Members of Coil Compose's model equality delegate under the names the files of app.painter call.
@file:JvmName("ModelEqualityJoins")

package app.painter

import coil3.compose.AsyncImageModelEqualityDelegate

/** Whether the delegate judges the two models equal. */
fun AsyncImageModelEqualityDelegate.areEqual(self: Any?, other: Any?): Boolean = equals(self, other)

/** The delegate's hash of the model, agreeing with [areEqual]. */
fun AsyncImageModelEqualityDelegate.hash(self: Any?): Int = hashCode(self)
