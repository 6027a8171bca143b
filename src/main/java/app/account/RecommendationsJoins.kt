package app.account

/**
 * The recommendations model's items (AllRecommendationsData.data): processed categories, as its
 * serializer (AllRecommendationsDataSerializer, the plugin's, out) reads them.
 */
typealias BookItem = CategoryProcessed
