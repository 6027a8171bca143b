/*
 * Tests WordNetDictionary lookups under Robolectric, against files served from TestBucket. Each
 * test first writes a small noun data file and its index into the bucket. It then runs a suspend
 * block against a new dictionary that uses a temporary directory and a scope cancelled afterwards.
 * One test checks that a selected word resolves to its lemma. The other points the bucket URL at a
 * closed port for one lookup, then expects a single "cat" across that lookup and the next.
 */
package app.account

import app.bookdata.TestBucket
import app.coroutine.TaggedHolder
import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The WordNet dictionary, its files downloaded from the content bucket, looking up a selected word. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DictionaryTest {
    @Test
    fun aSelectedWordIsLookedUpByItsLemma() {
        putDictionaryFiles()
        // The assertions expect "Cats,", with its capital, plural and comma, to resolve to the one
        // headword "cat".
        val definitions = withDictionary { it.defineAll("Cats,") }

        assertEquals(1, definitions.size)
        val definition = definitions[0]
        assertEquals("cat", definition.headword)
        assertEquals(PartOfSpeech.NOUN, definition.pos)
        assertEquals(listOf("feline mammal usually having thick soft fur"), definition.senses)
        assertEquals(listOf("true cat"), definition.synonyms)
    }

    @Test
    fun aLookUpWhileOfflineDownloadsTheFilesOnTheNextLookUp() {
        putDictionaryFiles()
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing
        // listening, so requests there are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val headwords = withDictionary { dictionary ->
            System.setProperty("fabuly.bucketUrl", "http://127.0.0.1:$closedPort/")
            // The finally block restores the bucket URL even if the lookup throws, so the second
            // lookup reaches the bucket.
            val offline = try { dictionary.defineAll("cat") } finally { System.setProperty("fabuly.bucketUrl", TestBucket.baseUrl) }
            offline.map { it.headword } + dictionary.defineAll("cat").map { it.headword }
        }
        assertEquals(listOf("cat"), headwords)
    }

    /** A WordNet data file: each synset line is found by its byte offset, which the index gives. */
    private fun putDictionaryFiles() {
        val header = "  1 This is a small WordNet data file for the test.\n"
        val dog = "02084071 05 n 01 dog 0 001 @ 02083346 n 0000 | a member of the genus Canis\n"
        val cat = "02121620 05 n 02 cat 0 true_cat 0 001 @ 02120997 n 0000 | feline mammal usually having thick soft fur\n"
        TestBucket.put("dictionary/data.noun", header + dog + cat)
        val dogAt = header.length
        // These are character counts; they equal byte offsets only because every line is ASCII.
        val catAt = dogAt + dog.length
        TestBucket.put("dictionary/index.noun", "  1 This is a small WordNet index file.\ncat n 1 1 @ 1 0 $catAt\ndog n 1 1 @ 1 0 $dogAt\n")
        // The other parts of speech get only a header line, so they hold no entries.
        for (name in listOf("index.verb", "index.adj", "index.adv", "data.verb")) TestBucket.put("dictionary/$name", "  1 empty\n")
    }

    private fun <T> withDictionary(block: suspend (WordNetDictionary) -> T): T {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val dictionary = WordNetDictionary(Files.createTempDirectory("dictionary").toFile().path, TaggedHolder(scope), scope)
        // Cancelling the scope stops any coroutines started through the dictionary or its holder
        // from outliving the test.
        return try { runBlocking { block(dictionary) } } finally { scope.cancel() }
    }
}
