/*
 * Runs as a suspend block in one of two modes, picked by the constructor used. Given a
 * ConfigRepository, it fetches four subscription offer settings at once and publishes them
 * together as one OfferConfig. Given a path and a ByteReadChannel, it streams the channel's bytes
 * into that file. The private kind field selects the mode in invoke, and source holds either the
 * repository or the channel, cast back to its type by the chosen method.
 */
package app.account

import app.measurement.Logger
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.io.Buffer
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

class DictionaryLoader private constructor(
    private val kind: Int,
    private val path: String?,
    private val source: Any,
) : suspend (CoroutineScope) -> Unit {

    constructor(path: String, channel: ByteReadChannel) : this(1, path, channel)

    constructor(repository: ConfigRepository) : this(0, null, repository)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadOfferConfig(scope)
            else -> writeChannelToFile()
        }
    }

    private suspend fun loadOfferConfig(scope: CoroutineScope) {
        val repository = source as ConfigRepository
        val firstBasePlan = scope.async(block = ConfigFetchLambda(repository, 1))
        val secondBasePlan = scope.async(block = ConfigFetchLambda(repository, 2))
        val firstTrial = scope.async(block = ConfigFetchLambda(repository, 3))
        val secondTrial = scope.async(block = ConfigFetchLambda(repository, 4))
        // The four results are awaited in a fixed order. A null plan id becomes an empty string
        // and a null trial flag becomes true, so a missing setting means the trial is used.
        val firstPlanId = (firstBasePlan.await() as String?) ?: ""
        val secondPlanId = (secondBasePlan.await() as String?) ?: ""
        val useFirstTrial = (firstTrial.await() as Boolean?) ?: true
        val useSecondTrial = (secondTrial.await() as Boolean?) ?: true
        repository.offers.value = OfferConfig(firstPlanId, secondPlanId, useFirstTrial, useSecondTrial)
    }

    private suspend fun writeChannelToFile() {
        try {
            val file = Path(path!!)
            val parent = file.parent
            // Missing parent directories are created first so that opening the sink does not fail
            // on a new path.
            if (parent != null && !SystemFileSystem.exists(parent)) {
                SystemFileSystem.createDirectories(parent)
            }
            SystemFileSystem.sink(file).use { sink ->
                val channel = source as ByteReadChannel
                val bytes = ByteArray(65536)
                val buffer = Buffer()
                while (!channel.isClosedForRead) {
                    val read = channel.readAvailable(bytes, 0, bytes.size)
                    if (read == -1) {
                        break
                    }
                    if (read > 0) {
                        buffer.write(bytes, 0, read)
                        // Each chunk is copied into the Buffer and then written to the sink in
                        // full, which empties the buffer before the next read.
                        sink.write(buffer, buffer.size)
                    }
                }
            }
        } catch (e: Throwable) {
            // The error is logged with its path and rethrown, so callers still see the failure.
            Logger.error("DICTIONARY", "writeChannelToFile failed for '$path': ${e.message}")
            throw e
        }
    }
}
