/*
 * Forwards the stored text and range, with the TextClassifier it is invoked with, to
 * helper.classify.
 */
package app.compose.bridge

import android.view.textclassifier.TextClassifier

class TextClassifyCoroutine(
    val range: Long,
    val text: CharSequence,
    val helper: TextClassificationHelper
) : suspend (TextClassifier) -> Unit {
    override suspend fun invoke(classifier: TextClassifier) {
        helper.classify(text, range, classifier)
    }
}
