package app.dictionary.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Shows the held text in place of the input, with offsets mapped one to one.
class MediaSourceFactory(private val dataSpec: AnnotatedString) : VisualTransformation {
	/**
	 * The input is ignored; Identity mapping holds only while dataSpec matches the input's length.
	 */
	override fun filter(it: AnnotatedString): TransformedText =
			TransformedText(dataSpec, OffsetMapping.Identity)
}
