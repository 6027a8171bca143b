// The files import Coil's image loader from app.loader; it is coil3's own class.
@file:JvmName("ImageLoaderJoins")

package app.loader

/** Coil's image loader (coil3.ImageLoader). */
typealias ImageLoader = coil3.ImageLoader
