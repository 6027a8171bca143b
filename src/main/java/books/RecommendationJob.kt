/*
 * Ranks catalogue books for the recommendations coordinator. invoke turns My books into id
 * strings, and mean averages their embeddings into one profile. cosine then scores every other
 * embedded catalogue id against that profile. The pairs are sorted with BookOrderComparator kind
 * 4, and the ids are published to the model's tertiary flow.
 */
package books

import app.account.BookOrderComparator
import app.data.BookViewModel
import app.fetch.idString
import app.ids.toBookId
import bookmodels.BookId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.math.sqrt

/**
 * The recommendations coordinator's ranking (BookViewModel.refreshRecommendations runs it on the
 * default dispatcher): the catalogue's books ([timestamps]' keys) that are not in My books
 * ([books]), each scored by the cosine similarity of its embedding to the mean of My books'
 * embeddings, highest first; their ids become the coordinator's suggestions. Books without an
 * embedding are not ranked.
 */
class RecommendationJob(
    @JvmField val books: List<*>,
    @JvmField val extra: Map<*, *>,
    @JvmField val model: BookViewModel,
    @JvmField val timestamps: Map<*, *>,
    @JvmField val data: RecommendationData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val myBooks = books.map { (it as BookId).idString() }
        // Books in My books that have no embedding drop out. If none has one, the profile is null,
        // nothing is scored and an empty list is published.
        val profile = mean(myBooks.mapNotNull { data.embeddings[it] })
        val scored = ArrayList<Pair<String, Double>>()
        if (profile != null) {
            for (key in timestamps.keys) {
                val id = key as String
                val embedding = data.embeddings[id]
                // Only the keys of timestamps are read, never its values. Ids already in My books,
                // or without an embedding, are skipped.
                if (id !in myBooks && embedding != null) {
                    scored.add(Pair(id, cosine(embedding, profile)))
                }
            }
        }
        // The order comes from BookOrderComparator kind 4 applied to the (id, score) pairs.
        @Suppress("UNCHECKED_CAST")
        scored.sortWith(BookOrderComparator(4) as Comparator<Pair<String, Double>>)
        (model.tertiary as MutableStateFlow<Any?>).value = scored.map { it.first.toBookId() }
    }

    /** The element-wise mean of [vectors], or null for none. */
    private fun mean(vectors: List<List<Float>>): DoubleArray? {
        if (vectors.isEmpty()) {
            return null
        }
        // The first vector's length sets the profile's length, so every other vector must be at
        // least that long.
        val sum = DoubleArray(vectors[0].size)
        for (vector in vectors) {
            for (i in sum.indices) {
                sum[i] += vector[i].toDouble()
            }
        }
        for (i in sum.indices) {
            // Example: [1, 2] and [3, 4] sum to [4, 6] and divide to [2, 3].
            sum[i] /= vectors.size
        }
        return sum
    }

    private fun cosine(vector: List<Float>, profile: DoubleArray): Double {
        var dot = 0.0
        var norm = 0.0
        var profileNorm = 0.0
        for (i in profile.indices) {
            dot += vector[i] * profile[i]
            norm += vector[i].toDouble() * vector[i]
            profileNorm += profile[i] * profile[i]
        }
        // Example: vector [1, 0] with profile [1, 1] gives a dot product of 1 and norms of 1 and
        // √2, so 1/√2 ≈ 0.707. A zero vector gives 0/0, which is NaN.
        return dot / (sqrt(norm) * sqrt(profileNorm))
    }
}
