/*
 * Buffers links from launch intents and republishes them through the link StateFlow, in arrival
 * order. The owner must set ready and then call flush, because setting the field alone drains
 * nothing. SingularTracker starts Singular with a callback for resolved deep links, and
 * UserIdProvider reads the signed-in Firebase user id.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes the links that the launch intents resolve to. Links that come before the activity has
 * handled its intent wait until it marks the resolver [ready] and flushes it; the last one is
 * then published on [link].
 */
class LinkResolver(@JvmField val userIdProvider: UserIdProvider, @JvmField val tracker: SingularTracker) {
    @JvmField
    var ready = false
    private val pending = ArrayDeque<String>()

    /** The last link handed on ("" while there is none). */
    val link = MutableStateFlow("")

    /**
     * Queues before draining, so order holds: links A and B that arrive before ready are both
     * emitted by one flush, leaving link.value at B.
     */
    @Synchronized
    fun handleResolvedLink(link: String) {
        pending.addLast(link)
        if (ready) flush()
    }

    @Synchronized
    fun flush() {
        // Runs under the same lock as handleResolvedLink. A collector slower than this loop may
        // see only the final link, and a link equal to the current value emits nothing new.
        while (pending.isNotEmpty()) link.value = pending.removeFirst()
    }
}

/** The id of the signed-in user, or null while nobody is signed in. */
class UserIdProvider(private val kind: Int) : () -> String? {
    /**
     * Read on every call, so the result follows sign-in and sign-out.
     */
    override fun invoke(): String? = FirebaseAuth.getInstance().currentUser?.uid
}

/** The app's use of Singular: the custom user id and the links that Singular resolves. */
class SingularTracker(private val context: Context) {
    companion object {
        @JvmStatic
        fun isEnabled(): Boolean = Singular.isInitialized()

        // The app's Singular keys are not in the source.
        private const val API_KEY = ""
        private const val SECRET = ""
    }

    fun handleLink(intent: Intent?, userId: String, onLink: (String) -> Unit) {
        val config = SingularConfig(API_KEY, SECRET).withSingularLink(intent) { params -> onLink(params.deeplink) }
        // A blank userId leaves the custom user id unset.
        if (userId.isNotEmpty()) config.withCustomUserId(userId)
        Singular.init(context, config)
    }
}
