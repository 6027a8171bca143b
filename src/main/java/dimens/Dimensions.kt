// Exists nowhere: the app's dimensions that the home screen's sections read (theme.Dimens.current).
package dimens

/** The horizontal padding of the screen's content, in dp. */
class Dimensions(@JvmField val screenPadding: Float)
