package image

// coil's image type, imported from this package by the files.
typealias Image = coil3.Image
