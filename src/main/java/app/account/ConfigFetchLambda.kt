package app.account

import kotlinx.coroutines.CoroutineScope

class ConfigFetchLambda(
    private val repository: ConfigRepository,
    private val index: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * The index picks one config read; 0 stores parsed free-user ids and returns Unit, 1 to 4
     * return the raw value for the caller to cast.
     */
    override suspend fun invoke(scope: CoroutineScope) : Any? {
        return when (index) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val freeUsers = repository.source.getString("free_premium_users", "free_premium_users")
                if (freeUsers != null) {
                    // A missing value resets the result to an empty ParseResult instead of leaving
                    // the previous one.
                    repository.result.value = ParseResult(freeIds = freeUsers.split(','), append = false, trim = false)
                } else {
                    repository.result.value = ParseResult()
                }
                Unit
            }
*/
            1 -> repository.source.getString("subscription_offers_config", "android_first_subscription_offer_base_plan_id")
            2 -> repository.source.getString("subscription_offers_config", "android_second_subscription_offer_base_plan_id")
            3 -> repository.source.getBoolean("subscription_offers_config", "android_use_free_trial_for_first_subscription_offer")
            else -> repository.source.getBoolean("subscription_offers_config", "android_use_free_trial_for_second_subscription_offer")
        }
    }
}
