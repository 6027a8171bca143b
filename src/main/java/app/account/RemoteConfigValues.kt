/*
 * Reads typed fields out of JSON-valued Firebase Remote Config parameters. Every read first waits
 * for the single fetch-and-activate this instance starts. It then parses the parameter's string as
 * a JSON object and picks a field, and the typed getters narrow that field with a safe cast.
 */
package app.account

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.json.JSONObject

/**
 * ConfigRepository's source (exists nowhere; written from ConfigFetchLambda, its one reader): a
 * field of a remote-config parameter that holds a JSON object, read once the config is fetched and
 * activated. A missing parameter or field, or a value that is no JSON object, reads as null.
 */
class RemoteConfigValues(private val remoteConfig: FirebaseRemoteConfig) {
    /**
     * The task is created on the first read; later reads await the same task, so one instance
     * fetches once.
     */
    private val activated by lazy { remoteConfig.fetchAndActivate() }

    private suspend fun field(key: String, field: String): Any? {
        // If the fetch task fails, await throws its exception out of every read.
        activated.await()
        val value = remoteConfig.getString(key)
        // An empty string, as Remote Config returns for a missing key, gives null without parsing.
        if (value.isEmpty()) return null
        return try {
            // opt gives null for a missing field. A value that is not an object, such as a bare
            // string, makes the constructor throw, which gives null below.
            JSONObject(value).opt(field)
        } catch (e: JSONException) {
            null
        }
    }

    suspend fun getString(key: String, field: String): String? = field(key, field) as? String

    /**
     * The field must be a JSON boolean. Example: for {"trial":"true"}, getBoolean(key, "trial")
     * gives null because the value is a String.
     */
    suspend fun getBoolean(key: String, field: String): Boolean? = field(key, field) as? Boolean
}

/** The offers' config as DictionaryLoader kind 0 builds it: SubscriptionOffersConfig with its fields in another order. */
fun OfferConfig(firstPlanId: String, secondPlanId: String, useFirstTrial: Boolean, useSecondTrial: Boolean) =
    SubscriptionOffersConfig(firstPlanId, useFirstTrial, secondPlanId, useSecondTrial)

