/*
 * Each getter reads its slot again on every access. translate passes the text and the target
 * language straight to translateText.
 */
package bringintoview

import app.data.BookViewModel
import app.firebase.TaskRequest

// The translation repository's (app.data.BookViewModel kind 23) slots under the names translateTask
// reads them by: the user repository, the translator and the target language's flow.

val BookViewModel.service get() = primary
val BookViewModel.translator get() = secondary
val BookViewModel.targetLanguage get() = quinary

/**
 * It returns null whenever translateText does; nothing is retried here.
 */
suspend fun TaskRequest.translate(text: String, target: String): String? = translateText(text, target)
