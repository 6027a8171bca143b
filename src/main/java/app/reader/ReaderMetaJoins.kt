package app.reader

import app.fetch.ReaderViewModel as DataLayer

/**
 * The data layer's translation repository, as ReaderMetaLoader reads it. The first commit's is
 * app/data/BookViewModel kind 23 with bringintoview/BookTasks' translateTask, which stay out of the
 * build (README: the file merges 25 kinds over other libraries' graphs); until they come in, no
 * translation is made (null, which the loader keeps as none).
 */
val DataLayer.translationRepository: NoTranslation get() = NoTranslation

object NoTranslation {
    suspend fun translate(text: String): String? = null
}
