/*
 * Keeps the user's settings, per-book flags, ratings and reviews in a local key-value store, and
 * mirrors each write to a per-user cloud document when someone is logged in. Reads go straight to
 * the local store, often by casting its target to SharedPrefs. Setters write locally first, then
 * launch a fire-and-forget IO coroutine on appScope for the remote update. reloadFromCloud runs
 * the other way: it copies every value present in the cloud into the store, collects the keys it
 * wrote, and deletes every other local key that deleteSettingsExcept does not protect. Afterwards
 * it applies dark mode and bumps reloadCount.
 */
package app.account

import app.bridge.StorageHolder as MultiTypeHandler
import app.coroutine.BoolSetting
import app.coroutine.BookFlag
import app.coroutine.IntSetting
import app.coroutine.RatingField
import app.coroutine.ReviewField
import app.coroutine.ReviewTimestamp
import app.coroutine.StringSetting
import app.coroutine.TaggedHolder
import app.debug.DebugLog
import app.dispatch4.DispatchHolder
import app.image2.SharedPrefs
import app.keys.booleanSettingKey
import app.keys.bookFlagField
import app.keys.bookFlagKey
import app.keys.intSettingKey
import app.keys.ratingField
import app.keys.ratingKey
import app.keys.reviewFieldName
import app.keys.reviewKey
import app.keys.reviewLastUpdatedKey
import app.keys.reviewTimestampField
import app.keys.stringSettingKey
import app.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/*
 * Central repository for settings, reviews, and ratings
 *
 * The repository hides if the app is running in cloud mode and has a
 * logged in user or is running locally
 */

class UserRepository(
    private val user: ProfileLoader,
    private val themeController: DispatchHolder,
    private val remoteSource: TaggedHolder,
    private val localStore: MultiTypeHandler,
    private val appScope: CoroutineScope,
) {

    private val settingsMap = MutableStateFlow<Map<String, Any>>(HashMap())
    val settingsFlow: StateFlow<Map<String, Any>> = settingsMap.asStateFlow()

    /**
     * Holds review text per book id. Only setReview writes it, and only for REVIEW_TEXT;
     * reloadFromCloud never fills it. Each update installs a new map, so the StateFlow sees a
     * different value and emits.
     */
    private val reviewsMap = MutableStateFlow<Map<String, String>>(HashMap())
    val reviewsFlow: StateFlow<Map<String, String>> = reviewsMap.asStateFlow()

    /**
     * Incremented once at the end of each completed reloadFromCloud, so collectors can react to a
     * finished reload. An early return, when there is no user document, leaves it unchanged.
     */
    private val reloadCount = MutableStateFlow(0)
    val reloadCountFlow: StateFlow<Int> = reloadCount.asStateFlow()
    private val logTag = UserRepository::class.simpleName.orEmpty()

    /** The settings file on the device, which the data layer (app.fetch.ReaderViewModel) reads too. */
    val store: MultiTypeHandler get() = localStore

    /**
     * Removes every stored key except those in settingsToNotDelete, the onboarding booleans below,
     * and keys prefixed "LOCAL-----" or "NO_DELETE-----". Example: with keys {A, B, LOCAL-----x}
     * and settingsToNotDelete = {A}, only B is removed.
     */
    fun deleteSettingsExcept(settingsToNotDelete: HashSet<String>) {
        val onBoardingKeys =
            listOf(
                BoolSetting.SHOW_ONBOARDING,
                BoolSetting.HAS_GIVEN_CONSENT,
                BoolSetting.HAS_SEEN_FIRST_TIME_HELP,
                BoolSetting.HAS_SHOWN_INVITE_DIALOG,
                BoolSetting.HAS_SHOWN_REVIEW_PROMPT,
                BoolSetting.HAS_SHOWN_CONTEST_DIALOG,
                BoolSetting.HAS_SHOWN_INITIAL_LOGIN_PROMPT
            ).map { booleanSettingKey(it)}
        // Don't delete on boarding settings
        val toSkip = HashSet<String>()
        toSkip.addAll(settingsToNotDelete)
        toSkip.addAll(onBoardingKeys)

        // Throws ClassCastException if the store's target is not a SharedPrefs; the other readers
        // and writers that cast the same way share this precondition.
        val preferences = localStore.target as SharedPrefs
        val editor = preferences.editor
        val allEntries = editor.all
        // The full list of keys to delete is built before any removal starts, so the loop below
        // never removes entries from the map while filter is still iterating it.
        val toDelete: List<String> = allEntries.keys.filter {
            !(toSkip.contains(it) || it.startsWith("LOCAL-----") || it.startsWith("NO_DELETE-----"))
        }

        toDelete.forEach {
            preferences.remove2(it)
        }
    }

    /**
     * Looks up the signed-in user's cloud document. If it exists, each nested entry returned for
     * "BOOKS" is deleted via deleteReference, then the main document is deleted. Each snapshot is
     * logged before its deletion. With no document, the method only logs a null snapshot.
     */
    suspend fun deleteUserAccount() {
        Logger.d("DeleteUserAccount", "user id" + user.userId())
        val doc = remoteSource.userDocument(user.userId())
        var debugStr: String? = null

        if (doc != null) {
            // Nested book documents stored under the user document
            val bookDocs = doc.deleteDocument("BOOKS")
            bookDocs?.map {
                debugStr = it.getDocument()?.snapshot?.toString()
                Logger.d("DeleteUserAccount", "Deleting nested user data: $debugStr")
                it.deleteReference()
            }
            debugStr = doc.getDocument()?.snapshot?.toString()
        }
        Logger.d("DeleteUserAccount", "Deleting main user document data: $debugStr")
        doc?.deleteReference()
    }

    /**
     * A non-empty DISPLAY_NAME stored on the device wins. If it is missing or empty, the auth
     * user's displayName is used instead, and "" is returned when that is also absent.
     */
    fun getDisplayName(): String {
        val storedName: String =
            localStore.getString(
                stringSettingKey(
                    StringSetting.DISPLAY_NAME
                )
            )
                ?: ""
        if (storedName.isEmpty()) {
            val fireBaseUser = user.auth.value.currentUser
            return fireBaseUser?.displayName ?: ""
        }
        return storedName
    }

    /**
     * Returns false when no flag is stored for this book.
     */
    fun isBookFlagSet(
        bookFlag: BookFlag,
        bookId: String,
    ): Boolean {
        return (localStore.target as SharedPrefs).getBoolean(
            bookFlagKey(
                bookFlag, bookId
            ),
            false
        )
    }

    /**
     * Returns -1 when no rating is stored, which keeps "unrated" distinct from a stored 0.
     */
    fun getRating(bookId: String): Int {
        return (localStore.target as SharedPrefs).getInt(
            ratingKey(
                RatingField.RATING_VALUE, bookId
            ), -1
        )
    }

    /**
     * Returns "" when no review of this kind is stored for the book.
     */
    fun getReview(
        review: ReviewField,
        bookId: String,
    ): String {
        return (localStore.target as SharedPrefs).getString(
            reviewKey(
                review, bookId
            )
        ) ?: ""
    }

    fun getSetting(setting: BoolSetting, default: Boolean): Boolean {
        return localStore.getBoolean(booleanSettingKey(setting), default)
    }

    /**
     * Logs every read along with the value returned.
     */
    fun getIntSetting(setting: IntSetting, default: Int): Int {
        val result = localStore.getInt(intSettingKey(setting), default)
        Logger.d("UserRepository", "$setting : $result")
        return result
    }


    /**
     * Returns without changing anything if the user document cannot be fetched. For each setting
     * enum, only values present in the cloud are written locally and recorded in toSkip. A key
     * absent from the cloud is not recorded, so deleteSettingsExcept removes its local copy unless
     * the prefix or onboarding rules keep it. applyBookData must run before that deletion so book
     * keys are already in toSkip; otherwise all local book data would be wiped.
     */
    suspend fun reloadFromCloud() {
        val pref = localStore.target as SharedPrefs
        val toSkip = HashSet<String>()
        val logMsg = "Reload from cloud called"
        Logger.d(logTag, logMsg)
        val doc = remoteSource.userDocument(user.userId())?.getDocument() ?: return
        BoolSetting.entries.forEach { setting ->
            val key = booleanSettingKey(setting)
            val value = doc.snapshot.get<Boolean>(key)
            if (value != null) {
                toSkip.add(key)
                // Boolean settings are written through setDarkMode, the same call setSetting uses
                // for every BoolSetting.
                localStore.setDarkMode(setting, value)
            }
        }

        IntSetting.entries.forEach { setting ->
            val key = intSettingKey(setting)
            // Numbers are converted through Long to Int, so a stored 3.0 or 3L both become 3.
            // Long.toInt keeps only the low 32 bits, so 4294967297 would become 1.
            val value = doc.snapshot.get<Number>(key)?.toLong()?.toInt()
            if (value != null) {
                toSkip.add(key)
                pref.setInt(value, intSettingKey(setting))
            }
        }

        StringSetting.entries.forEach { setting ->
            val key = stringSettingKey(setting)
            val value = doc.getString(key)
            if (value != null) {
                toSkip.add(key)
                pref.setString(stringSettingKey(setting), value)
            }
        }
        applyBookData(toSkip)
        deleteSettingsExcept(toSkip)
        // The read defaults to true, so dark mode is enabled whenever no value survives the
        // reload.
        val darkModeKey = BoolSetting.DARK_MODE_ENABLED
        val isDarkModeEnabled = getSetting(darkModeKey, true)
        DebugLog.log(this,"Finished reload from cloud setting dark mode to: $isDarkModeEnabled")
        if (getSetting(darkModeKey, true)) {
            themeController.enable()
        } else {
            themeController.disable()
        }
        reloadCount.value++
    }

    /**
     * Handles each remote book whose book_id is non-empty and skips books without one. For every
     * flag, rating, timestamp and review field present in the book, it writes the value locally
     * and adds the local key to the caller's toSkip set, which it mutates. return@forEach skips
     * only the missing field, not the whole book.
     */
    suspend fun applyBookData(toSkip: HashSet<String>) {
        val pref: SharedPrefs = localStore.target as SharedPrefs
        val books = remoteSource.getBooks()
        books.forEach {
            val bookId = it.getString("book_id")
            val snapShot = it.snapshot
            if (bookId != null && bookId.isNotEmpty()) {
                BookFlag.entries.forEach { bookFlag ->
                    val value = snapShot.get<Boolean>(bookFlagField(bookFlag)) ?: return@forEach
                    toSkip.add(
                        bookFlagKey(
                            bookFlag, bookId
                        )
                    )
                    pref.setBoolean(
                        bookFlagKey(
                            bookFlag, bookId
                        ), value
                    )
                }

                RatingField.entries.forEach { rating ->
                    val fieldName = ratingField(rating)
                    // Applies the same Number to Long to Int conversion as the int settings,
                    // including the low-32-bit truncation.
                    val value =
                        snapShot.get<Number>(fieldName)?.toLong()
                            ?.toInt() ?: return@forEach
                    toSkip.add(
                        ratingKey(
                            rating, bookId
                        )
                    )
                    pref.setInt(value, ratingKey(rating, bookId))
                }

                ReviewTimestamp.entries.forEach { timestamp ->
                    val fieldName = reviewTimestampField(timestamp)
                    val value =
                        snapShot.get<Number>(fieldName)?.toLong() ?: return@forEach
                    // The key kept from deletion is built with reviewLastUpdatedKey(bookId,
                    // fieldName), while the value itself is written through saveLastUpdated.
                    toSkip.add(
                        reviewTimestampField(timestamp)
                            .let { reviewLastUpdatedKey(bookId, it) })
                    localStore.saveLastUpdated(timestamp, bookId, value)
                }

                ReviewField.entries.forEach { reviewField ->
                    val value = it.getString(reviewFieldName(reviewField)) ?: return@forEach
                    toSkip.add(
                        reviewKey(
                            reviewField, bookId
                        )
                    )
                    pref.setString(reviewKey(reviewField, bookId), value)
                }
            }
        }
    }

    /**
     * The local write happens immediately. The remote update runs only if the user is logged in at
     * call time, and nothing queues it for later. A flag set while logged out exists only on the
     * device, so a later reloadFromCloud deletes it unless the prefix rules protect its key.
     */
    fun setBookFlag(bookFlag: BookFlag, bookId: String, value: Boolean) {
        localStore.setBoolean(bookFlagKey(bookFlag, bookId), value)
        if (user.isLoggedIn()) {
            appScope.launch(Dispatchers.IO) {
                remoteSource.updateBookValue(bookFlagField(bookFlag), bookId, value)
            }
        }
    }


    fun setReview(review: ReviewField, bookId: String, newValue: String) {
        // Only review text feeds reviewsFlow; other review fields are stored but never published
        // there.
        if (review == ReviewField.REVIEW_TEXT) {
            val newMap = reviewsMap.value.toMutableMap()
            newMap[bookId] = newValue
            reviewsMap.value = newMap.toMap()
        }
        localStore.setString(reviewKey(review, bookId), newValue)
        if (user.isLoggedIn()) {
            appScope.launch(Dispatchers.IO) {
                remoteSource.updateBookValue(reviewFieldName(review), bookId, newValue)
            }
        }
    }

    /** The signed-in user's id ("" when nobody is signed in). */
    fun currentUserId(): String = user.userId()

    /**
     * Rating per book id, written only by setRating; reloadFromCloud does not fill it.
     */
    private val ratingsMap = MutableStateFlow<Map<String, Int>>(HashMap())
    val ratingsFlow: StateFlow<Map<String, Int>> = ratingsMap.asStateFlow()

    /** The user's rating of a book (0-10), kept like a review: on the device, then in the cloud. */
    fun setRating(bookId: String, value: Int) {
        // Adding a pair builds a new map, so the StateFlow emits. Rating the same book again
        // replaces its entry.
        ratingsMap.value = ratingsMap.value + (bookId to value)
        localStore.setInt(value, ratingKey(RatingField.RATING_VALUE, bookId))
        if (user.isLoggedIn()) {
            appScope.launch(Dispatchers.IO) {
                remoteSource.updateBookValue(ratingField(RatingField.RATING_VALUE), bookId, value)
            }
        }
    }

    /**
     * Unlike book values, which go through remoteSource.updateBookValue, settings are pushed by
     * editing the user's document in place with updateDocument. If that document is null, the
     * remote write is skipped silently.
     */
    fun setSetting(setting: BoolSetting, enabled: Boolean) {
        localStore.setDarkMode(setting, enabled)
        if (user.isLoggedIn()) {
            appScope.launch(Dispatchers.IO) {
                val flagsDocument = user.userDocument()
                flagsDocument?.updateDocument {
                    it.set(booleanSettingKey(setting), enabled)
                }
            }
        }
    }

    fun setIntSetting(setting: IntSetting, value: Int) {
        // Logs every write, paired with the read-side log in getIntSetting.
        Logger.d("UserRepository", "$setting : setting to: $value")
        val key = intSettingKey(setting)
        localStore.setInt(value, key)
        if (user.isLoggedIn()) {
            val field = intSettingKey(setting)
            appScope.launch(Dispatchers.IO) {
                val flagsDocument = user.userDocument()
                flagsDocument?.updateDocument {
                    it.set(field, value)
                }
            }
        }
    }

    /**
     * Stored under the same key locally and remotely, so reloadFromCloud finds it as a field of
     * the user document.
     */
    fun setStringSetting(setting: StringSetting, newValue: String) {
        localStore.setString(stringSettingKey(setting), newValue)
        if (user.isLoggedIn()) {
            val field = stringSettingKey(setting)
            appScope.launch(Dispatchers.IO) {
                val flagsDocument = user.userDocument()
                flagsDocument?.updateDocument { it.set(field, newValue) }
            }
        }
    }

}
