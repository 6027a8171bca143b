package sizing

// The files import coil's size classes from this package; they are coil3's own classes.
typealias Size = coil3.size.Size
typealias Dimension = coil3.size.Dimension
typealias Precision = coil3.size.Precision
typealias Scale = coil3.size.Scale
typealias SizeResolver = coil3.size.SizeResolver

/** coil's Size of a width and height in pixels. */
fun Size(width: Int, height: Int) = coil3.size.Size(width, height)
