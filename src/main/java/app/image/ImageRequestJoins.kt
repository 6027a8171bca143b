// The files import Coil's image request from app.image; it is coil3's own class.
@file:JvmName("ImageRequestJoins")

package app.image

/** Coil's image request (coil3.request.ImageRequest). */
typealias ImageRequest = coil3.request.ImageRequest
