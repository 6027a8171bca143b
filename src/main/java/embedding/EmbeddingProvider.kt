/*
 * Declares what book search needs to turn a query's text into a vector of doubles.
 */
package embedding

/**
 * What book search is given to embed a query (the app's data layer passes its profile observer,
 * nh.ProfileObserver): the embedder that computes the query's vector.
 */
interface EmbeddingProvider {
    val embedder: QueryEmbedder
}

interface QueryEmbedder {
    suspend fun computeQueryEmbedding(query: String): List<Double>?
}
