package books

/**
 * The recommendations coordinator's data (app/data/BookViewModel kind 22's `quaternary`, set by
 * [CatalogWatcher]): each catalogue book's embedding, by the book's id.
 */
class RecommendationData(@JvmField val embeddings: Map<String, List<Float>>)
