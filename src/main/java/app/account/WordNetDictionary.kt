/*
 * Serves a WordNet-style dictionary from files that it downloads from a storage bucket into a
 * local directory, then reads from disk. ensureLoaded fetches the index, data and exception files
 * under a mutex and sets the volatile loaded flag; downloadWithRetry reports thrown attempts back
 * through downloadFailed. lookupWord first tries an exception list, then the forms from
 * candidateWords, then the literal word, resolving each by a sorted scan of the index file for
 * that part of speech. The offsets it returns feed loadEntry, which seeks into the data file,
 * parses one line into a SynsetEntry and keeps it in a small LRU cache. lookupWord and the index
 * scan read files on the calling thread, and they find data only after ensureLoaded has put the
 * files on disk.
 */
package app.account

import android.util.LruCache
import app.bookdata.bucketApi
import app.coroutine.TaggedHolder
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.DictionaryLog
import morphology.candidateWords
import text.normalize.TextNormalizer

class WordNetDictionary(
    private val dictionaryDir: String,
    private val reader: TaggedHolder,
    appScope: CoroutineScope,
) {

    init {
        DictionaryLog.log("DICTIONARY", "Old-device mode: preload disabled.")
    }

    @Volatile
    var loaded = false

    /**
     * Serializes loading so that only one coroutine downloads at a time; waiters re-check loaded
     * after they get the lock.
     */
    private val loadLock = Mutex()

    /** Set when a download throws (no connection, say); ensureLoaded then tries again on its next call. */
    private var downloadFailed = false

    /** Guards [lemmaCache], the lemma lookups of one defineAll call. */
    val mutex = Mutex()
    val lemmaCache = LemmaCache()

    /**
     * Passed to TextNormalizer by lemmatize, and tested directly for adjectives and adverbs.
     */
    private val lemmaIndex = LinkedHashMap<String, String>()
    private val dataFiles = LinkedHashMap<PartOfSpeech, ByteArray>()
    private val verbExceptions = LinkedHashMap<String, String>()
    /**
     * The four exception maps are consulted by lemmatize before any rule-based lemma.
     */
    private val nounExceptions = LinkedHashMap<String, String>()
    private val adjExceptions = LinkedHashMap<String, String>()
    private val adverbExceptions = LinkedHashMap<String, String>()

    // Small LRU for parsed synset entries (key = pos + offset)
    private data class EntryKey(val pos: PartOfSpeech, val offset: Int)
    /**
     * Keyed by part of speech and offset together, because the same byte offset in two data files
     * names two different synsets; once the cache is full, the least recently used entry is
     * evicted.
     */
    private val entryCache = LruCache<EntryKey, SynsetEntry>(19)
    /**
     * Held only around get and put. The file read in loadEntry runs outside it, so two callers
     * that miss on the same key may both parse the line, and the later put replaces the earlier
     * one.
     */
    private val cacheLock = Mutex()

    // --- Public API -------------------------------------------------------

    suspend fun ensureLoaded() {
        if (loaded) return
        loadLock.lock()
        try {
            // Second check after locking: a coroutine that waited while another finished loading
            // returns here, and the finally block still unlocks.
            if (loaded) return
            try {
                withContext(Dispatchers.IO) {
                    // The output streams in downloadWithRetry cannot create their files unless
                    // this directory exists.
                    File("$dictionaryDir/wordnet/dict").mkdirs()
                }
                // Cleared before this pass because downloadWithRetry only ever sets it, on a
                // thrown attempt.
                downloadFailed = false
                downloadIndexFiles()
                downloadExceptionFiles()
                DictionaryLog.log("DICTIONARY", "[LM] Files ready on disk; skipping parse/load.")
                // True unless some attempt threw, even if a later retry of that file succeeded. A
                // non-success HTTP status alone leaves downloadFailed unset. When this stays
                // false, the next call runs again but skips every file already on disk.
                loaded = !downloadFailed
            } catch (t: Throwable) {
                DictionaryLog.log("DICTIONARY", "ensureLoaded failed: ${t.message}")
            }
        } finally {
            loadLock.unlock()
        }
    }

    suspend fun loadEntry(pos: PartOfSpeech, offset: Int): SynsetEntry? {
        val key = EntryKey(pos, offset)
        // Check cache first
        cacheLock.withLock {
            // The return inside the inline withLock leaves loadEntry itself with the cached entry.
            entryCache[key]?.let { return it }
        }
        // Low-memory: read only the single line on IO
        val line = withContext(Dispatchers.IO) {
            try {
                RandomAccessFile(localPath("data." + posFileSuffix(pos)), "r").use { file ->
                    file.seek(offset.toLong())
                    file.readLine()
                }
            } catch (t: Throwable) {
                null
            }
        } ?: return null

        // Unparsable lines are not cached, so they are read again on the next request.
        val entry = parseSynsetLine(line) ?: return null
        cacheLock.withLock { entryCache.put(key, entry) }
        return entry
    }

    fun lemmatize(word: String, pos: PartOfSpeech): String? {
        // The exception-map lookup wins whenever it finds the word; only a miss falls through to
        // the rule-based lemma below.
        val exception = try {
            when (pos) {
                PartOfSpeech.NOUN -> nounExceptions[word]
                PartOfSpeech.VERB -> verbExceptions[word]
                PartOfSpeech.ADJ -> adjExceptions[word]
                PartOfSpeech.ADV -> adverbExceptions[word]
            }
        } catch (t: Throwable) {
            null
        }
        // Errors in the first stage become null silently, while errors in this stage are logged.
        // Both stages yield null for an unknown word.
        return exception ?: try {
            when (pos) {
                PartOfSpeech.NOUN -> TextNormalizer.nounLemma(lemmaIndex, word)
                PartOfSpeech.VERB -> TextNormalizer.verbLemma(lemmaIndex, word)
                // WordNet has no adjective/adverb morphy rules; only use if we already have the lemma
                PartOfSpeech.ADJ, PartOfSpeech.ADV ->
                    if (lemmaIndex.containsKey(word)) word else null
            }
        } catch (t: Throwable) {
            DictionaryLog.log("DICTIONARY", "lemmatize error for '$word'/$pos: ${t.message}")
            null
        }
    }

    // --- Internals --------------------------------------------------------

    fun lookupWord(rawLower: String, pos: PartOfSpeech): Pair<String, List<Int>>? {
        // The index scan compares words case-sensitively, so every form is lowercased with the
        // root locale before it is compared.
        val word = try {
            rawLower.lowercase(Locale.ROOT)
        } catch (t: Throwable) {
            rawLower
        }

        // ---------------- Exception list lookup ---------------------------
        val excLines = run {
            // Reads the whole exception file on every call; a missing or unreadable file yields an
            // empty string and skips this stage.
            val txt = readTextOrEmpty(localPath(""))
            if (txt.isEmpty()) return@run ""
            txt.toString()
        }

        var canon: String? = null
        if (excLines.isNotEmpty()) {
            try {
                val lowerWord = word.lowercase(Locale.ROOT)
                // Takes the first line whose first field matches the word case-insensitively. For
                // example, the line "geese goose" and the word "geese" give canon "goose".
                for (l in excLines.lineSequence()) {
                    if (l.isBlank()) continue
                    // word-field starts at col 0 and ends at first blank
                    val first = l.first()
                    // Lines starting with whitespace or '#' are headers or comments, not entries.
                    if (first == '\t' || first == ' ' || first == '#') continue
                    val fields = l.split(*charArrayOf(' ')).filter { it.isNotEmpty() }
                    if (fields.size < 2) continue
                    if (fields[0].lowercase(Locale.ROOT) != lowerWord) continue
                    // exception line found → canonical = second field
                    canon = fields[1].lowercase(Locale.ROOT)
                    break
                }
            } catch (t: Throwable) {
                DictionaryLog.log("DICTIONARY", "[LM] findExceptionLowMem error: ${t.message}")
            }
        }

        // A canonical form with no index entry does not end the search; the rule candidates are
        // tried next.
        if (canon != null) {
            val offs = findIndexOffsets(pos, canon)   // second file access
            if (offs.isNotEmpty()) return Pair(canon, offs)
        }

        // ---------------- Lemma rules -------------------------------------
        val seen = HashSet<String>(8)
        // ---------------- Exact whole-file index scan ----------------------
        for (c in candidateWords(word, pos)) {
            // The set skips repeated candidates, so each distinct form costs at most one full
            // index scan.
            if (seen.add(c)) {
                val offs = findIndexOffsets(pos, c)
                if (offs.isNotEmpty()) return Pair(c, offs)
            }
        }

        // Last resort, checked whether or not a candidate already covered the same word; null
        // means no form had offsets.
        val literal = findIndexOffsets(pos, word)
        return if (literal.isNotEmpty()) Pair(word, literal) else null
    }

    private fun fileExistsNonEmpty(path: String, minSize: Long): Boolean {
        return try {
            val f = File(path)
            // A directory gives -1 and so fails any non-negative minSize, and a file shorter than
            // minSize counts as absent.
            f.exists() && (if (f.isFile) f.length() else -1L) >= minSize
        } catch (t: Throwable) {
            DictionaryLog.log("DICTIONARY", "fileExistsNonEmpty('$path') failed: ${t.message}")
            false
        }
    }

    // Parse: "<metadata> | <definition>"
    private fun parseSynsetLine(line: String): SynsetEntry? {
        if (line.isEmpty()) return null

        // find first '|'
        val idx = line.indexOf('|').let { if (it <= 0) return null else it }

        // metadata before '|', definition after '|'
        val metaString = line.substring(0, idx).trim()
        val definitionString = line.substring(idx + 1).trim()
        if (metaString.isEmpty()) return null

        // metadata tokens; at least 4 are needed to reach the word count
        val meta = metaString.split(*charArrayOf(' ')).filter { it.isNotEmpty() }
        // Fewer than four tokens leaves no word count, so the gloss is kept with no words.
        if (meta.size < 4) return SynsetEntry(definitionString, emptyList())

        // Word count = meta[3], hex
        val wordCount = runCatching { meta[3].toInt(16) }.getOrNull() ?: 0
        // A negative count gives capacity 0, and repeat then runs zero times.
        val tokens = ArrayList<String>(if (wordCount < 0) 0 else wordCount)
        var i = 4
        repeat(wordCount) {
            // A missing token skips only this iteration; later iterations also find nothing
            // because i does not advance.
            val wd = meta.getOrNull(i) ?: return@repeat
            i += 2 // skip lex_id after each word
            tokens.add(wd.lowercase(Locale.ROOT))
        }

        return SynsetEntry(definitionString, tokens)
    }

    /**
     * The suffix picks both the index file and the data file for a part of speech.
     */
    private fun posFileSuffix(pos: PartOfSpeech): String = when (pos) {
        PartOfSpeech.NOUN -> "noun"
        PartOfSpeech.VERB -> "verb"
        PartOfSpeech.ADJ,
        PartOfSpeech.ADV,
            -> ""
    }

    /**
     * Loads the whole file into memory; callers treat the empty result on failure as a missing
     * file.
     */
    private fun readTextOrEmpty(path: String): String = try {
        File(path).readText()
    } catch (t: Throwable) {
        DictionaryLog.log("DICTIONARY", "readText failed for '$path': ${t.message}")
        ""
    }

    /** Returns the local path of a file under the `wordnet/dict` directory. */
    private fun localPath(sub: String): String =
        "$dictionaryDir/wordnet/dict/$sub"

    private suspend fun downloadIndexFiles() {
        val base = bucketApi + "dictionary/"
        val files = listOf("index.noun", "index.verb", "index.adj", "index.adv",
            "data.noun", "data.verb", "", "")

        for (name in files) {
            val out = localPath(name)
            try {
                // Files of at least 64 bytes count as already downloaded, so a retry pass fetches
                // only what is missing.
                if (fileExistsNonEmpty(out, 64)) {
                    DictionaryLog.log("DICTIONARY", "Skipping download; $name already present.")
                    continue
                }
                val url = base + name
                // With 3 attempts and a base of 600 ms, the waits are 600 ms and then 1200 ms.
                val ok = downloadWithRetry(url, out, attempts = 3, delayMsBase = 600)
                if (ok) {
                    DictionaryLog.log("DICTIONARY", "Downloaded $name")
                } else {
                    DictionaryLog.log("DICTIONARY", "WARNING: $name download failed after retries.")
                }
            } catch (t: Throwable) {
                DictionaryLog.log("DICTIONARY", "ERROR downloading $name: ${t.message}")
            }
        }
    }

    private suspend fun downloadWithRetry(url: String, outPath: String, attempts: Int, delayMsBase: Long): Boolean {
        for (t in 1..attempts) {
            try {
                val resp = reader.fetchUrl(url)
                // A non-success status is logged and retried after the backoff, without setting
                // downloadFailed.
                if (!DictionaryLog.isSuccess(resp.status)) {
                    DictionaryLog.log("DICTIONARY", "GET $url status=${resp.status.value}")
                } else {
                    // The body is streamed straight to disk on the IO dispatcher, overwriting any
                    // partial file.
                    val channel = resp.bodyAsChannel()
                    withContext(Dispatchers.IO) {
                        channel.toInputStream().use { input ->
                            File(outPath).outputStream().use { output -> input.copyTo(output) }
                        }
                    }
                    // The size check decides the result; a body shorter than 64 bytes returns
                    // false at once, without retrying.
                    return fileExistsNonEmpty(outPath, 64)
                }
            } catch (e: Throwable) {
                // Set on any thrown attempt, even one that a later retry recovers from;
                // ensureLoaded reads this flag.
                downloadFailed = true
                DictionaryLog.log("DICTIONARY", "GET $url attempt=$t failed: ${e.message}")
            }
            // The wait grows with the attempt number: attempt 1 waits 600 ms and attempt 2 waits
            // 1200 ms. The final attempt does not wait.
            if (t < attempts) delay(delayMsBase * t) // linear backoff
        }
        return false
    }

    /**
     * Downloads the exception lists that are missing locally.
     */
    private suspend fun downloadExceptionFiles() {
        val lists = listOf("", "", "", "")
        // Only fetch what's missing locally. If all present → skip network.
        val candidates = lists.filter { !fileExistsNonEmpty(localPath(it), 32) }
        if (candidates.isEmpty()) {
            DictionaryLog.log("DICTIONARY", "All .exc present locally; skipping network.")
            return
        }

        for (name in candidates) {
            try {
                val mirror = bucketApi + "dictionary/" + name
                val out = localPath(name)
                // Same retry policy as the index files: 3 attempts with linear backoff from 600
                // ms.
                val ok = downloadWithRetry(mirror, out, attempts = 3, delayMsBase = 600)
                if (ok) {
                    DictionaryLog.log("DICTIONARY", "Downloaded $name (exceptions)")
                } else {
                    DictionaryLog.log("DICTIONARY", "Mirror $name unusable; no fallback available.")
                }
            } catch (t: Throwable) {
                DictionaryLog.log("DICTIONARY", "ERROR fetching $name: ${t.message}")
            }
        }
    }

    private fun findIndexOffsets(pos: PartOfSpeech, word: String): List<Int> {
        // --------------------------------------------------------------------
        // index.<pos> → data-file offsets
        // Line format:  lemma  POS  synset_cnt  p_cnt  [...ptrs]  wd_cnt  tag_cnt off1 off2 …
        // --------------------------------------------------------------------
        val txt = readTextOrEmpty(localPath("index." + posFileSuffix(pos)))
        if (txt.isEmpty()) return emptyList()
        try {
            for (ln in txt.lineSequence()) {
                // Lines starting with whitespace or '#' are header lines and are skipped.
                if (ln.isEmpty() || ln.first() == '\t' || ln.first() == ' ' || ln.first() == '#') continue
                // word-field runs 0 .. first space exclusive
                val first = ln.indexOf(' ', 0).let { if (it == -1) null else ln.substring(0, it) } ?: ln
                // found the word-record?
                val lv = first.compareTo(word)
                when {
                    // The early exit relies on the index being sorted ascending by
                    // String.compareTo, which orders by UTF-16 code units.
                    lv > 0 -> return emptyList()   // passed alphabetical pos → miss
                    lv < 0 -> continue             // not yet
                    else   -> { /* match – parse offsets */ }
                }
                // ---- extract offsets ------------------------------------------------
                val f = ln.split(*charArrayOf(' ')).filter { it.isNotEmpty() }
                if (f.size < 6) return emptyList()
                // f[3] is the pointer count in the format above. Offsets follow the lemma, the
                // POS, the synset count, the pointer count, that many pointer symbols, the sense
                // count and the tagged-sense count. For example, "dog n 3 2 @ ~ 3 1 0001 0002
                // 0003" gives offStart 8 and offsets 1, 2 and 3.
                val synCnt  = f[3].toIntOrNull() ?: 0
                val offStart = synCnt + 6
                if (f.size <= offStart) return emptyList()
                val synOffsets = ArrayList<Int>()
                // Tokens that do not parse as decimal integers are dropped instead of failing the
                // lookup.
                for (s in f.subList(offStart, f.size)) s.toIntOrNull()?.let(synOffsets::add)
                return synOffsets
            }
        } catch (t: Throwable) {
            // A scan error is logged and treated as a miss.
            DictionaryLog.log("DICTIONARY", "[LM] findOffsetsInIndexLowMem error: ${t.message}")
        }
        return emptyList()
    }
}
