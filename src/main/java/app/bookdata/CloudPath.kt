/*
 * Pairs a cloud URL with a relative path for a local file.
 */
package app.bookdata

data class CloudPath(val cloudUrl: String, val localRelativeFilePath: String)
