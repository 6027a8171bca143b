/*
 * Wraps one untyped payload with an int kind and serves many unrelated interfaces from it. Each
 * constructor fixes kind and payload, and methods that use the payload cast it to the type they
 * need, so calling one that does not match how the wrapper was built throws ClassCastException.
 * With a HashMap payload it keeps one AppEventStore per pair, guarded by this object's monitor;
 * with a Bundle it reads notification parameters; with an EnumMap it records permission statuses
 * that toString prints. The remaining overrides forward billing, profile-install, menu, task and
 * animation callbacks to the payload, and the TypeBuilder setters return this unchanged.
 */
package app.account

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimatedFloat
import animation.AnimationSpecs
import animation.AnimationState
import animation.FloatSpec
import animation.ValueProvider
import annotations.AnnotationSet
import app.analytics.AccessTokenAppIdPair
import app.analytics.AppEvent
import app.analytics.AppEventStore
import app.analytics.EventBatch
import app.attribution.AttributionLookup
import app.billing.reflect.PerfLog
import app.compat.ConfigCallback
import app.coroutine.ReflectionTarget
import app.belvera.BelveRa
import app.events.AppEventsHelper
import app.image2.ContextProvider
import app.lambdas.ArgumentBinder
import app.lambdas.ResultHandler
import app.measurement.AppServices
import app.measurement.ConfigCache
import app.measurement.LogSink
import app.measurement.PermissionStatus
import app.measurement.PermissionType
import app.bridge.MultiTypeHandler
import app.protocol.ContentTypeProvider
import app.protocol.EventEmitter
import app.tasks.RouteHandler
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzje
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import constants.ClassLiteral
import coroutine.SafeContinuation
import descriptors.FunctionRef
import descriptors.Modality
import descriptors.OwnerRef
import descriptors.TypeBuilder
import descriptors.Visibility
import gestures.ScopeHolder
import holders.TypeHolder
import layout.PositionCalculator
import menu.MenuItemListener
import menu.MenuModel
import menuhost.MenuListener
import menus.MenuCallbacks
import menuview.MenuActionListener
import names.ClassRef
import names.NameRef
import popup.PositionProvider
import result.ActivityResult
import result.ActivityResultCallback
import runtime.CompositionLogger
import snapping.AnimationResult
import snapping.AnimationStateHolder
import snapping.AnimationUtils
import state.ManagedStoreListener
import state.ManagedValuesStore
import substitution.TypeReference
import types.TypeHelper
import unit.IntBounds
import unit.IntSizeValue
import unit.LayoutDirection
import unit.UnitType
import unit.UnitValue
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException

// Multi-purpose holder; kind selects which role the payload plays.
class TaggedWrapper : PositionProvider, com.google.android.gms.common.internal.e_2, OnFailureListener,
    ManagedStoreListener, TypeBuilder, ValueProvider, ArgumentBinder, MenuActionListener, zzr, ConfigCallback,
    Continuation<Any?, Any?>, ContentTypeProvider, MenuItemListener, AnimationStateHolder, ActivityResultCallback {
    /**
     * Only toString reads this: 16 prints the permission map, and any other kind falls back to
     * Object.toString.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped; which cast succeeds depends solely on the constructor that ran.
     */
    @JvmField
    var payload: Any?

    constructor(dampingRatio: Float, stiffness: Float) {
        // get(index) later returns this same AnimatedFloat whatever index is passed.
        kind = 11
        payload = AnimatedFloat(dampingRatio, stiffness, 0.01f)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 installs and enters a new store, 7 leaves the payload null, 12, 15, 16 and 19
        // create their own containers, and any other kind, such as 3, gets an empty
        // ConcurrentHashMap.
        when (kind) {
            6 -> {
                val store = ManagedValuesStore()
                payload = store
                // A disposed store is kept but not entered; a double entry is only reported, not
                // thrown, and onEnter still runs before isEntered is set.
                if (!store.isDisposed) {
                    if (store.isEntered) {
                        CompositionLogger.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.onEnter()
                    store.isEntered = true
                }
            }

            7 -> payload = null
            12 -> {
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences: SharedPreferences = ContextProvider.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                payload = sharedPreferences
            }

            // Read and filled by newRequest, addEvents, getEventCount, getStateKeys and
            // applyFiltering, each synchronized on this wrapper.
            15 -> payload = HashMap<AccessTokenAppIdPair, AppEventStore>()
            16 -> payload = EnumMap<PermissionType, PermissionStatus>(PermissionType::class.java)
            19 -> payload = AtomicInteger(0)
            else -> payload = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * The flag plays no part; the payload starts as null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        payload = null
    }

    constructor(target: ReflectionTarget) {
        kind = 0
        payload = target
        TaggedWrapper::class.simpleName
    }

    constructor(bundle: Bundle) {
        kind = 9
        // Copies the mappings, so later puts or removes on the caller's bundle do not show here.
        payload = Bundle(bundle)
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(map: EnumMap<PermissionType, PermissionStatus>) {
        kind = 16
        // The wrapper fills its own map, so later changes to the argument do not affect it.
        val copy = EnumMap<PermissionType, PermissionStatus>(PermissionType::class.java)
        payload = copy
        copy.putAll(map)
    }

    constructor(callbacks: MenuCallbacks) {
        kind = 27
        payload = callbacks.target as zzbw
    }

    override fun visitClassLiteral(name: NameRef, value: ClassLiteral) {
    }

    // Each axis is packed into one half of the returned long: x in the high bits, y in the low bits.
    override fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        // The lambda returns a packed size with the x offset in the high 32 bits and the y offset
        // in the low 32 bits; for example, 0x0000000A00000014 gives x offset 10 and y offset 20.
        val offset = (payload as () -> IntSizeValue).invoke().packedValue
        val x = PositionCalculator.alignedPosition(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr
        )
        // Only the horizontal axis follows the layout direction; the vertical call passes true in
        // every case.
        val y = PositionCalculator.alignedPosition(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        )
        // y is masked to 32 bits so a negative value cannot sign-extend over x; for example, x 5
        // and y -1 pack to 0x00000005FFFFFFFF.
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    /**
     * Like the other TypeBuilder setters here, this records nothing; the only result comes from
     * build().
     */
    override fun setSubstitution(substitution: TypeReference): TypeBuilder {
        return this
    }

    override fun setSignatureChange(): TypeBuilder {
        return this
    }

    @Synchronized
    fun addEvents(batch: EventBatch) {
        // If the batch is flagged as crashing, or reading its entries throws (the throwable goes
        // to handleThrowable), entries stays null and the method returns without adding anything.
        val crashing = BelveRa.isObjectCrashing(batch)
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        if (!crashing) {
            try {
                entries = batch.events.entries
            } catch (e: Throwable) {
                BelveRa.handleThrowable(batch, e)
            }
        }
        for (entry in entries ?: return) {
            // newRequest finds or creates the store for this key; when it returns null, that key's
            // events are dropped.
            val state = newRequest(entry.key)
            if (state != null) {
                for (event in entry.value) {
                    state.addEvent(event)
                }
            }
        }
    }

    /**
     * addData and writeFloat both require a Parcel payload and append in call order, so readers
     * must consume the bytes in the same order.
     */
    fun addData(
        i: Byte
    ) {
        (payload as Parcel).writeByte(i)
    }

    fun writeFloat(
        f: Float
    ) {
        (payload as Parcel).writeFloat(f)
    }

    // Writes a type marker byte (0, 1 or 2), followed by the float value unless the type is 0.
    fun writeUnitValue(
        i: Long
    ) {
        // The marker is 1 for type 4294967296, 2 for type 8589934592, and 0 for type 0 or any
        // other type.
        val unitType = UnitValue.typeOf(i)
        var type = 0
        if (!UnitType.isSame(unitType, 0L)) {
            if (UnitType.isSame(unitType, 4294967296L)) {
                type = 1
            } else if (UnitType.isSame(unitType, 8589934592L)) {
                type = 2
            }
        }
        addData(type.toByte())
        if (!UnitType.isSame(UnitValue.typeOf(i), 0L)) {
            writeFloat(UnitValue.valueOf(i))
        }
    }

    @Synchronized
    fun applyFiltering(accessTokenAppIdPair: AccessTokenAppIdPair): AppEventStore? {
        // A plain lookup: it returns null for an unknown pair and, unlike newRequest, never
        // creates a store.
        return (payload as HashMap<AccessTokenAppIdPair, AppEventStore>)[accessTokenAppIdPair]
    }

    fun optBoolean(key: String): Boolean {
        val stringValue = getStringValue(key)
        // "1" or any casing of "true" gives true; null, empty or any other text gives false.
        return "1" == stringValue || java.lang.Boolean.parseBoolean(stringValue)
    }

    @Synchronized
    fun getEventCount(): Int {
        var total = 0
        // Each store is locked while its size is read, nested inside this wrapper's lock; a store
        // flagged as crashing, or whose read throws, counts as 0.
        for (state in (payload as HashMap<AccessTokenAppIdPair, AppEventStore>).values) {
            var size = 0
            synchronized(state) {
                if (!BelveRa.isObjectCrashing(state)) {
                    try {
                        size = state.accumulatedEvents.size
                    } catch (e: Throwable) {
                        BelveRa.handleThrowable(state, e)
                        size = 0
                    }
                }
            }
            total += size
        }
        return total
    }

    fun optInt(str: String): Int? {
        val stringValue = getStringValue(str)
        // A missing or empty value returns null quietly; a non-numeric one such as "1a" logs a
        // warning and also returns null.
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return Integer.parseInt(stringValue)
            } catch (unused: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix(
                        str
                    ) + "(" + stringValue + ") into an int"
                )
                return null
            }
        }
        return null
    }

    fun optJSONArray(str: String): JSONArray? {
        val stringValue = getStringValue(str)
        if (TextUtils.isEmpty(stringValue)) {
            return null
        } else {
            try {
                return JSONArray(stringValue)
            } catch (jSONException: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripNotificationPrefix(
                        str
                    ) + ": " + stringValue + ", falling back to default"
                )
                return null
            }
        }
    }

    /**
     * Resolution order: the literal value under str first; otherwise the string resource named by
     * str + "_loc_key" in package resource2, formatted with the str + "_loc_args" JSON array when
     * that array exists.
     */
    fun optLocalizedString(resource: Resources, resource2: String, str: String): String? {
        val stringValue = getStringValue(str)
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue
        }
        val stringValue2 = getStringValue(str + "_loc_key")
        if (TextUtils.isEmpty(stringValue2)) {
            return null
        }
        val identifier = resource.getIdentifier(stringValue2, "string", resource2)
        // getIdentifier returns 0 when no such resource exists, so the key is dropped with a
        // warning.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix(str + "_loc_key") + " resource not found: " + str + " Default value will be used."
            )
            return null
        }
        val optJSONArray = optJSONArray(str + "_loc_args")
        val strArr: Array<String?>?
        if (optJSONArray == null) {
            strArr = null
        } else {
            val length = optJSONArray.length()
            strArr = arrayOfNulls<String>(length)
            for (i in 0..<length) {
                // optString turns each element into its string form, so numbers in the array
                // become text arguments.
                strArr[i] = optJSONArray.optString(i)
            }
        }
        // Without an args array the resource text is returned unformatted.
        if (strArr == null) {
            return resource.getString(identifier)
        }
        try {
            // Too few arguments throw; for example, a format with %1$s and %2$s given a
            // single-element array ends in the warning below and returns null.
            return resource.getString(identifier, *strArr)
        } catch (illegalFormatException: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripNotificationPrefix(
                    str
                ) + ": " + strArr.contentToString() + " Default value will be used.",
                illegalFormatException
            )
            return null
        }
    }

    @Synchronized
    fun newRequest(accessTokenAppIdPair: AccessTokenAppIdPair): AppEventStore? {
        val states = payload as HashMap<AccessTokenAppIdPair, AppEventStore>
        // An existing store is reused; otherwise one is created only when attribution identifiers
        // are available for the application context.
        var state = states[accessTokenAppIdPair]
        if (state == null) {
            val context = ContextProvider.getApplicationContext()
            val identifiers = AttributionLookup.getAttributionIdentifiers(context)
            if (identifiers != null) {
                state = AppEventStore(identifiers, AppEventsHelper.anonymousAppDeviceId(context))
            }
        }
        if (state == null) {
            return null
        }
        // Writing the store back makes later calls reuse it; for a store that already existed,
        // this just puts the same value again.
        states[accessTokenAppIdPair] = state
        return state
    }

    // Falls back to the "gcm.notification." spelling of a "gcm.n." key.
    fun getStringValue(str: String): String? {
        // Requires a Bundle payload, as do getAnalyticsData and every opt method that goes through
        // here.
        val obj = payload as Bundle
        var str3 = str
        // For example, if "gcm.n.title" is absent but "gcm.notification.title" is present, the
        // latter is read; if neither is present, the original key is read and yields null.
        if (!obj.containsKey(str3) && str.startsWith("gcm.n.")) {
            val replace = if (!str.startsWith("gcm.n.")) {
                str
            } else {
                str.replace("gcm.n.", "gcm.notification.")
            }
            if (obj.containsKey(replace)) {
                str3 = replace
            }
        }
        return obj.getString(str3)
    }

    @Synchronized
    fun getStateKeys(): MutableSet<AccessTokenAppIdPair> {
        // Returns the map's live key view, not a copy, so later changes to the map show through
        // it, and iteration by the caller happens outside this lock.
        return (payload as HashMap<AccessTokenAppIdPair, AppEventStore>).keys
    }

    /**
     * Keeps only the "from" key and keys starting with "google.c.a."; keys are read from the
     * source bundle while removals go to the copy, so iteration and removal never touch the same
     * bundle.
     */
    fun getAnalyticsData(): Bundle {
        val bundle = payload as Bundle
        val bundle2 = Bundle(bundle)
        for (str in bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && str != "from") {
                bundle2.remove(str)
            }
        }
        return bundle2
    }

    // Maps a numeric priority to the status it stands for.
    fun setStatusFromPriority(type: PermissionType, priority: Int) {
        // Both -20 and 0 map to API; any value not listed, such as 10, maps to UNSET.
        val status = when (priority) {
            -30 -> PermissionStatus.TCF
            -20 -> PermissionStatus.API
            -10 -> PermissionStatus.MANIFEST
            0 -> PermissionStatus.API
            30 -> PermissionStatus.INITIALIZATION
            else -> PermissionStatus.UNSET
        }
        (payload as EnumMap<PermissionType, PermissionStatus>)[type] = status
    }

    /**
     * Stores the status as given, without the priority translation.
     */
    fun setStatus(type: PermissionType, status: PermissionStatus) {
        (payload as EnumMap<PermissionType, PermissionStatus>)[type] = status
    }

    override fun setVisibility(visibility: Visibility): TypeBuilder {
        return this
    }

    override fun setValueParameters(parameters: List<*>): TypeBuilder {
        return this
    }

    override fun build(): FunctionRef {
        // Succeeds only when the payload is a TypeHolder; the setters above leave it untouched.
        return payload as TypeHolder
    }

    override fun setKind(kind: Int): TypeBuilder {
        return this
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (payload as ActionMenuView).G
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun visitEnd() {
    }

    override fun visitAnnotation(classId: ClassRef, name: NameRef): ArgumentBinder? {
        return null
    }

    override fun setPreserveSourceElement(): TypeBuilder {
        return this
    }

    /**
     * The index is ignored; every index yields the same AnimatedFloat.
     */
    override fun get(index: Int): FloatSpec {
        return payload as AnimatedFloat
    }

    override fun visit(name: NameRef, value: Any?) {
    }

    /**
     * resultCode -1 is Activity.RESULT_OK; any other code makes sure an extras bundle exists and
     * records the error reason and details in it before the result is forwarded.
     */
    override fun onActivityResult(result: Any?) {
        val proxyBillingActivityV2 = payload as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val intent = activityResult.data
        val i = activityResult.resultCode
        var extras = if (intent == null) null else intent.extras
        if (i != -1) {
            if (extras == null) {
                extras = Bundle()
            }
            zzc.zzo(
                "ProxyBillingActivityV2",
                "Launch external link flow finished with resultCode: $i"
            )
            extras.putInt(
                "INTERNAL_LOG_ERROR_REASON",
                zzje.ERROR_IN_ACTIVITY_RESULT.zza()
            )
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "Launch external link flow finished with error resultCode: $i"
            )
        }
        // This value taken from the intent is what the receiver gets, together with the extras; a
        // nonzero value is also logged.
        val zzi = zzc.zzi(intent, "ProxyBillingActivityV2").a
        val resultReceiver = proxyBillingActivityV2.M
        if (resultReceiver != null) {
            resultReceiver.send(zzi, extras)
        } else {
            zzc.zzo("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
        }
        if (zzi != 0) {
            zzc.zzo(
                "ProxyBillingActivityV2",
                "Launch external link flow finished with billing responseCode: $zzi"
            )
        }
        // The activity is finished on every path, including when the receiver is null.
        proxyBillingActivityV2.finish()
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only the argument named "b" gets a handler, a RouteHandler bound to this wrapper with mode
     * 2; every other name returns null.
     */
    override fun visitArray(name: NameRef): ResultHandler? {
        return if ("b" == name.asString()) {
            RouteHandler(this, 2)
        } else {
            null
        }
    }

    /**
     * Code 1 keeps the default success name, and an unlisted code such as 9 logs an empty message.
     * Codes 6 to 8 log as errors with o as the throwable, all others log at debug level, and the
     * raw code is set on the receiver in every case.
     */
    override fun onResultReceived(n: Int, o: Any?) {
        var n2: String? = "RESULT_INSTALL_SUCCESS"
        when (n) {
            1 -> {
            }

            2 -> n2 = "RESULT_ALREADY_INSTALLED"
            3 -> n2 = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> n2 = "RESULT_NOT_WRITABLE"
            5 -> n2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> n2 = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> n2 = "RESULT_IO_EXCEPTION"
            8 -> n2 = "RESULT_PARSE_EXCEPTION"
            10 -> n2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> n2 = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> n2 = ""
        }
        when (n) {
            6, 7, 8 -> Log.e("ProfileInstaller", n2, o as Throwable?)
            else -> Log.d("ProfileInstaller", n2)
        }
        (payload as ProfileInstallReceiver).setResultCode(n)
    }

    override fun visitEnum(name: NameRef, enumClassId: ClassRef, enumEntryName: NameRef) {
    }

    override fun setDropOriginalInContainingParts(): TypeBuilder {
        return this
    }

    override fun setHiddenToOvercomeSignatureClash(): TypeBuilder {
        return this
    }

    override fun onFailure(exception: Exception) {
        (payload as SafeContinuation<Any?>).resumeWith(Result.failure(exception))
    }

    override fun setHiddenForResolutionEverywhereBesidesSupercalls(): TypeBuilder {
        return this
    }

    override fun setModality(modality: Modality): TypeBuilder {
        return this
    }

    /**
     * Walks the toolbar's menu listeners in order and stops at the first whose host handles the
     * item; it returns false when none does or when the presenter is null.
     */
    override fun onMenuItemSelected(
        menuBuilder: MenuModel,
        menuItem: MenuItem
    ): Boolean {
        val menuPresenter = (payload as ActionMenuView).L
        if (menuPresenter != null) {
            val toolbar = (menuPresenter as MultiTypeHandler).target as Toolbar
            for (callback in toolbar.S.b as CopyOnWriteArrayList<MenuListener>) {
                if (callback.host.onItemSelected()) {
                    return true
                }
            }
        }
        return false
    }

    override fun setOwner(owner: OwnerRef): TypeBuilder {
        return this
    }

    override fun matchesContentType(contentType: EventEmitter): Boolean {
        // The payload is the reference emitter, and the match is decided by the argument's own
        // match method.
        return contentType.match(payload as EventEmitter)
    }

    /**
     * A failed task does not fail the chain: the error is logged and the fixed token
     * "NO_RECAPTCHA" is used instead; on success the task's string result is passed through.
     */
    override fun then(task: Task<Any?>): Any? {
        val perfLog = payload as PerfLog
        if (!task.isSuccessful) {
            val exception = task.exception
            com.google.android.gms.common.internal.i0_2.g(exception)
            val str =
                "Failed to get Recaptcha token, error - " + exception!!.message + "\n\n Failing open with a fake token."
            Log.e("RecaptchaCallWrapper", str)
            return perfLog.withToken("NO_RECAPTCHA")
        }
        return perfLog.withToken(task.result as String?)
    }

    override fun toString(): String {
        // Kind 16 prints "1" followed by one status code per PermissionType in enum order, with
        // missing entries printed as UNSET's code; for example, two types set to API and unset
        // print "1", then API.code, then UNSET.code.
        when (kind) {
            16 -> {
                val builder = StringBuilder("1")
                for (type in PermissionType.values()) {
                    var status = (payload as EnumMap<PermissionType, PermissionStatus>)[type]
                    if (status == null) {
                        status = PermissionStatus.UNSET
                    }
                    builder.append(status.code)
                }
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    override fun setReturnType(type: TypeHelper): TypeBuilder {
        return this
    }

    override fun setName(name: NameRef): TypeBuilder {
        return this
    }

    override fun setJustForTypeSubstitution(): TypeBuilder {
        return this
    }

    override fun setRetainOverrides(): TypeBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): TypeBuilder {
        return this
    }

    override suspend fun save(
        scopeHolder: ScopeHolder,
        value: Float,
        velocity: Float,
        onRemainingDistanceUpdated: (Float) -> Unit
    ): AnimationResult {
        // Runs a decay whose state starts at 0 with the given velocity, using the payload as the
        // animation state to update.
        return AnimationUtils.animateDecay(
            scopeHolder,
            value,
            AnimationSpecs.createState(0.0f, velocity, 28),
            payload as AnimationState,
            onRemainingDistanceUpdated
        )
    }

    // Picks the log channel from the level (1-based) and the two flags, then logs with up to three arguments.
    override fun zza(
        i: Int,
        str: String,
        list: List<*>,
        z: Boolean,
        z2: Boolean
    ) {
        // Level 1 picks error, 2 picks a warn channel, 4 picks debug and 5 picks a verbose
        // channel; level 3 and any other value, such as 0 or 6, pick info.
        val configCache = payload as ConfigCache
        val i2 = i - 1
        val appLogs = (configCache.services as AppServices).logs
        AppServices.checkInitialized(appLogs)
        val logSink: LogSink = when (i2) {
            0 -> appLogs.error
            1 -> {
                // z selects the service channel, otherwise z2 false selects the internal one; for
                // example, level 2 with z false and z2 true logs to warn.
                if (z) {
                    appLogs.warnService
                } else if (!z2) {
                    appLogs.warnInternal
                } else {
                    appLogs.warn
                }
            }

            3 -> appLogs.debug
            4 -> {
                if (z) {
                    appLogs.verboseService
                } else if (!z2) {
                    appLogs.verboseInternal
                } else {
                    appLogs.verbose
                }
            }

            else -> appLogs.info
        }
        // An empty list, or one with more than three items, logs only the message and drops the
        // arguments.
        when (list.size) {
            1 -> logSink.logValue(list[0], str)
            2 -> logSink.logPair(str, list[0], list[1])
            3 -> logSink.logTriple(str, list[0], list[1], list[2])
            else -> logSink.log(str)
        }
    }

    companion object {
        @JvmStatic
        fun isNotificationMessage(bundle: Bundle): Boolean {
            // Accepts "1" under either spelling of the key, "gcm.n.e" or "gcm.notification.e".
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        @JvmStatic
        fun stripNotificationPrefix(str: String): String {
            // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys are
            // returned unchanged.
            return if (str.startsWith("gcm.n.")) {
                str.substring(6)
            } else {
                str
            }
        }
    }
}
