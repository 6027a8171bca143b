/*
 * Serves as its own embedder: a query's embedding comes from the loader's source, used as a
 * TaskRequest, and each number is widened to Double.
 */
package nh

import app.account.ProfileLoader
import embedding.EmbeddingProvider
import embedding.QueryEmbedder
import i1.TaskRequest

/**
 * The data layer's profile observer (ProfileObserver(profileLoader)), which book search takes as
 * its embedding provider: a query's vector is Firebase Functions' compute_query_embedding,
 * called through the profile loader's TaskRequest.
 */
class ProfileObserver(val profileLoader: ProfileLoader) : EmbeddingProvider, QueryEmbedder {
    override val embedder: QueryEmbedder get() = this

    /**
     * A null result passes through as null; a non-Number element throws ClassCastException.
     */
    override suspend fun computeQueryEmbedding(query: String): List<Double>? =
        (profileLoader.source as TaskRequest).computeQueryEmbedding(query)?.map { (it as Number).toDouble() }
}
