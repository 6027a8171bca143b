/*
 * Holds one of many unrelated behaviours in a single class, picked by the kind code each
 * constructor sets. The three general fields target, position and data are reused per kind.
 * Examples include a tag-keyed map of lifecycle callbacks, a running list of intervals with a
 * cached lookup, a key-to-index table over a range, a seek scan over 188-byte transport-stream
 * packets, packed long entries linked by parent ids, a key/value array builder, a JSON path, a
 * sparse-array cursor and an HTTP status line. Each method casts the fields to what its own kind
 * stored, so a method must only be called on a holder built by the matching constructor, or a
 * ClassCastException follows.
 */
package app.parser

import android.content.Context
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.widget.ImageView

import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.internal.common.zzg

import f0.u0_2

import f3.r2_2

import java.io.File
import java.net.ProtocolException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import n.i1_2

import q8.j1_2
import q8.k2_2
import q8.s1_2

import sg.a1_2
import sg.c1_2
import sg.r0_2
import sg.t2_2

/**
 * Methods share no state across kinds; the only coupling is the field layout each constructor sets
 * up and its matching methods read.
 */
class ResponseHolder : g7.i_2, xg.r_2 {

    // Selects which of the behaviours below this instance has.
    @JvmField
    var kind: Int = 0

    /**
     * Main payload: a callback map, an interval store, an ImageView, a key map, a LongArray of
     * entries, a pair array, a SparseArray or a protocol, depending on kind.
     */
    @JvmField
    var target: Any? = null

    /**
     * Per kind this is a counter (total interval size, pair count, entry end), a read cursor, a
     * stream id, a status code, a schema version, a mode or a created flag.
     */
    @JvmField
    var position: Int = 0

    /**
     * Secondary payload, such as a saved Bundle, a cached interval, a key array, a traversal stack
     * or a status message.
     */
    @JvmField
    var data: Any? = null

    /**
     * The marker only selects this overload. Kind 13 prepares an interval store used by addRange
     * and getSegmentAt. Any other kind gets the lifecycle-callback map.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
        when (kind) {
            // Room for 16 intervals to start with; position stays 0 as the running total.
            13 -> target = s1.b_2(arrayOfNulls<u0.i_2>(16))
            else -> {
                // position 0 means callbacks have not been created yet; dispatchCreate switches it
                // to 1.
                target = Collections.synchronizedMap(f0.e_2<String, LifecycleCallback>(0))
                position = 0
            }
        }
    }

    /**
     * Kind 10 allocates the pair array used by put, kind 11 keeps only size in position, and other
     * kinds get an empty set and list.
     */
    constructor(size: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                // Two cells per pair, so size 4 reserves 8 cells, and position counts the pairs
                // stored so far.
                target = arrayOfNulls<Any>(size * 2)
                position = 0
            }
            11 -> position = size
            else -> {
                position = size
                target = HashSet<Any?>()
                data = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kind 6; id and name are not stored.
     */
    constructor(id: Int, name: String?, position: Int, list: ArrayList<Any?>?, bytes: ByteArray?) {
        kind = 6
        this.position = position
        // A null list becomes the shared empty list, so readers of target never see null.
        target = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        data = bytes
    }

    /**
     * Kind 7; extra is not stored.
     */
    constructor(position: Int, name: String?, items: ArrayList<Any?>?, extra: ArrayList<Any?>?) {
        kind = 7
        this.position = position
        data = name
        target = items
    }

    /**
     * Kind 5, used by the seek scan c: position keeps the stream id passed to the timestamp
     * reader, and target converts raw values to times.
     */
    constructor(streamId: Int, timestampConverter: k6.h0_2?) {
        kind = 5
        position = streamId
        target = timestampConverter
        data = k6.w_2()
    }

    /**
     * Only kind is set; target and data stay null and position stays 0.
     */
    constructor(kind: Int, marker: Short) {
        this.kind = kind
    }

    /**
     * Kind 3; data stays null, so applyDrawableTint skips the tint call until data is given a
     * value.
     */
    constructor(imageView: ImageView?) {
        kind = 3
        position = 0
        target = imageView
    }

    /**
     * Kind 14 maps each index in nearestRange, clipped to the provider's item count, to its key.
     * data receives the keys in index order offset by position, and target receives a map from key
     * back to index. Intervals from the provider are walked starting at the one that holds first.
     */
    constructor(nearestRange: IntRange, provider: u0.l_2) {
        kind = 14
        val intervals = provider.k()
        val first = nearestRange.a
        if (first < 0) {
            p0.a_2.c("negative nearestRange.first")
        }
        // Clips the range end to one below the provider's count, so a range running past the end
        // covers only existing indices.
        val last = minOf(nearestRange.b, intervals.position - 1)
        // An empty clipped range leaves no keys: data is a zero-length array and getElement
        // returns null for every index.
        if (last < first) {
            target = u0_2.a
            data = arrayOfNulls<Any>(0)
            position = 0
        } else {
            // For nearestRange 5..20 over 12 items, last is 11, size is 7, and data slots 0..6
            // hold the keys for indices 5..11.
            val size = last - first + 1
            data = arrayOfNulls<Any>(size)
            position = first
            val keyMap = f0.g0_2<Any?>(size)
            val segments = intervals.target as s1.b_2<u0.i_2>
            if (first < 0 || first >= intervals.position) {
                p0.a_2.e("Index " + first + ", size " + intervals.position)
            }
            if (last < 0 || last >= intervals.position) {
                p0.a_2.e("Index " + last + ", size " + intervals.position)
            }
            if (last < first) {
                p0.a_2.a("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")")
            }
            // Begins at the interval index u0.l_2.e returns for first, so intervals ending before
            // the range are never visited.
            var segmentIndex = u0.l_2.e(first, segments)
            var segmentStart = (segments.a[segmentIndex] as u0.i_2).a
            while (segmentStart <= last) {
                val interval = segments.a[segmentIndex] as u0.i_2
                val key = interval.c.key
                val intervalStart = interval.a
                var index = maxOf(first, intervalStart)
                // Overlap of the range with this interval: an interval starting at 8 with length 4
                // covers 8..11, so with first 5 and last 20 the loop runs from 8 to 11.
                val end = minOf(last, interval.b + intervalStart - 1)
                if (index <= end) {
                    while (true) {
                        // The interval's own key function receives the offset within the interval;
                        // without one, u0.g_2 is built from the absolute index.
                        val itemKey = key?.invoke(index - intervalStart) ?: u0.g_2(index)
                        keyMap.g(index, itemKey)
                        (data as Array<Any?>)[index - position] = itemKey
                        if (index == end) {
                            break
                        }
                        index++
                    }
                }
                // Moves to the next interval's start; the outer loop stops once that start passes
                // last.
                segmentStart += interval.b
                segmentIndex++
            }
            target = keyMap
        }
    }

    constructor(value: r2_2?) {
        kind = 2
        target = value
    }

    /**
     * The fields are assigned before the check, but an empty list still makes construction throw
     * IllegalArgumentException.
     */
    constructor(changes: ArrayList<Any?>, index: Int, motionEvent: MotionEvent?) {
        kind = 15
        target = changes
        position = index
        data = motionEvent
        if (changes.isEmpty()) {
            throw IllegalArgumentException("changes cannot be empty")
        }
    }

    constructor(listeners: CopyOnWriteArrayList<z6.e0_2>?, index: Int, source: z6.a0_2?) {
        kind = 18
        data = listeners
        position = index
        target = source
    }

    constructor(owner: k2_2?, request: s1_2?, index: Int) {
        kind = 9
        data = owner
        target = request
        position = index
    }

    /**
     * schemaVersionOf runs before delegation, so an oversized version throws before any field is
     * set. The delegated kind-11 constructor stores the version in position, and target and data
     * are filled afterwards.
     */
    constructor(configuration: s9.f_2, migrations: Array<s9.a_2>?) : this(schemaVersionOf(configuration), 11) {
        target = configuration
        data = migrations
    }

    constructor(source: ti.b_2?, output: g7.i0_2?) {
        kind = 12
        data = source
        position = 0
        target = output
    }

    /**
     * position -1 marks the cursor as unused until findValue first runs.
     */
    constructor(source: wh.a_2?) {
        kind = 19
        target = SparseArray<Any?>()
        data = source
        position = -1
    }

    constructor(protocol: xk.k?, code: Int, message: String?) {
        kind = 16
        target = protocol
        position = code
        data = message
    }

    /**
     * A tag already present throws, so each tag maps to exactly one callback. The 59 added to the
     * capacity is the length of the fixed message text around the tag (27 plus 32 characters).
     */
    fun addLifecycleCallback(str: String, lifecycleCallback: LifecycleCallback) {
        if ((target as MutableMap<*, *>).containsKey(str)) {
            val len = str.length + 59
            val sb = StringBuilder(len)
            sb.append("LifecycleCallback with tag ")
            sb.append(str)
            sb.append(" already added to this fragment.")
            throw IllegalArgumentException(sb.toString())
        }
        (target as MutableMap<String, LifecycleCallback>)[str] = lifecycleCallback
        // Once dispatchCreate has run, a late callback would miss onCreate, so a task built from
        // this holder, the callback and the tag is posted through a handler on the main looper.
        if (position > 0) {
            zzg(Looper.getMainLooper()).post(cl.m_2(this, lifecycleCallback, str, 1))
        }
    }

    /**
     * Each callback gets the sub-bundle saved under its own tag, or null when bundle is null. The
     * bundle is kept in data for later use.
     */
    fun dispatchCreate(bundle: Bundle?) {
        position = 1
        data = bundle
        for (entry in (target as MutableMap<*, *>).entries) {
            (entry as MutableMap.MutableEntry<String, LifecycleCallback>).value.onCreate(bundle?.getBundle(entry.key))
        }
    }

    /**
     * Writes each callback's state into a fresh Bundle stored under its tag, the same key
     * dispatchCreate reads back. A null bundle saves nothing.
     */
    fun dispatchSaveInstanceState(bundle: Bundle?) {
        if (bundle != null) {
            for (entry in (target as MutableMap<*, *>).entries) {
                val bundle2 = Bundle()
                (entry as MutableMap.MutableEntry<String, LifecycleCallback>).value.onSaveInstanceState(bundle2)
                bundle.putBundle(entry.key, bundle2)
            }
        }
    }

    /**
     * The new interval starts at the running total, which then grows: sizes 3 then 5 give
     * intervals starting at 0 and 3 and a total of 8. A size of zero adds nothing.
     */
    fun addRange(size: Int, content: u0.r_2) {
        if (size < 0) p0.a_2.a("size should be >=0")
        if (size != 0) {
            val interval = u0.i_2(position, size, content)
            position += size
            (target as s1.b_2<u0.i_2>).b(interval)
        }
    }

    fun applyDrawableTint() {
        val imageView = target as ImageView
        val drawable: Drawable? = imageView.drawable
        if (drawable != null) i1_2.a(drawable)
        if (drawable != null && data != null) {
            n.t_2.d(drawable, data as id.b0_2, imageView.drawableState)
        }
    }

    /**
     * Scans forward from the current input position for the packet whose time brackets targetTime.
     * The local position shadows the field, and this.position is the stream id.
     * -9223372036854775807 marks a time as not found.
     */
    override fun c(extractorInput: g7.r_2, targetTime: Long): g7.h_2 {
        val position = extractorInput.getPosition()
        // Reads at most 112800 bytes, which is 600 packets of 188, and never past the input's
        // length.
        val bytesToSearch = minOf(112800L, extractorInput.getLength() - position)
        val buffer = data as k6.w_2
        buffer.K(bytesToSearch.toInt())
        extractorInput.p(buffer.a, 0, bytesToSearch.toInt())
        val limit = buffer.c
        var lastPacketEnd = -1L
        var lastPcrOffset = -1L
        var lastPcrTime = -9223372036854775807L
        // Stops when fewer than one full packet of unread bytes remain.
        while (buffer.a() >= 188) {
            val bytes = buffer.a
            var packetStart = buffer.b
            // Skip ahead to the next 0x47 sync byte.
            while (packetStart < limit && bytes[packetStart] != 71.toByte()) {
                packetStart++
            }
            val packetEnd = packetStart + 188
            // A packet that would run past the bytes read ends the scan.
            if (packetEnd > limit) break
            val pcr = vd.d_2.J(buffer, packetStart, this.position)
            if (pcr != -9223372036854775807L) {
                val time = (target as k6.h0_2).b(pcr)
                // The first time above the target returns one of two results: type -1 with that
                // time if nothing earlier was seen, or type 0 at the offset of the last packet
                // recorded below the target.
                if (time > targetTime) {
                    if (lastPcrTime == -9223372036854775807L) {
                        return g7.h_2(-1, time, position)
                    }
                    return g7.h_2(0, -9223372036854775807L, position + lastPcrOffset)
                } else if (100000 + time > targetTime) {
                    return g7.h_2(0, -9223372036854775807L, position + packetStart)
                } else {
                    lastPcrOffset = packetStart.toLong()
                    lastPcrTime = time
                }
            }
            buffer.N(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // Without a hit, returns type -2 with the latest time and the end of the last whole
        // packet. When no time was found at all, g7.h_2.d is returned.
        return if (lastPcrTime != -9223372036854775807L) g7.h_2(-2, lastPcrTime, position + lastPacketEnd) else g7.h_2.d
    }

    /**
     * When z is true, a value in data is thrown both before and after t2_2.g. Because that call
     * receives this holder, a value data gains during it is also thrown.
     */
    fun createResponse(z: Boolean): t2_2 {
        if (z) {
            val failureHolder = data as a1_2?
            if (failureHolder != null) {
                throw failureHolder.a()
            }
        }
        val result = t2_2.g(position, target as Array<Any?>, this)
        if (z) {
            val failureHolder2 = data as a1_2?
            if (failureHolder2 != null) {
                throw failureHolder2.a()
            }
        }
        return result
    }

    /**
     * Passes false, so a value in data never causes a throw here.
     */
    fun peekResponse(): c1_2 {
        return createResponse(false)
    }

    /**
     * Errors passed in are ignored.
     */
    override fun f(e: Throwable) {
    }

    override fun g() {
        val buffer = data as k6.w_2
        val empty = k6.m0_2.c
        buffer.L(empty, empty.size)
    }

    fun getResponseOrThrow(): c1_2 {
        return createResponse(true)
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during the
     * loop do not affect this pass. Each listener receives the event paired with its own payload.
     */
    fun notifyListeners(event: k6.i_2) {
        for (listener in (data as CopyOnWriteArrayList<z6.e0_2>)) {
            val payload = listener.b
            k6.m0_2.L(listener.a, r6.i_2(event, payload, 19))
        }
    }

    /**
     * Moves the cursor in position back while the key is below the cursor's key, then forward
     * while the next key is still at most key. It returns the value for the greatest key not above
     * key, or index 0 when key is below all. With keys 0, 10 and 20 and a cursor at 0, key 15 ends
     * at index 1. Nearby repeat lookups cost few steps.
     */
    fun findValue(key: Int): Any? {
        val sparseArray = target as SparseArray<*>
        if (this.position == -1) {
            this.position = 0
        }
        while (true) {
            val index = this.position
            if (index <= 0 || key >= sparseArray.keyAt(index)) {
                break
            }
            this.position--
        }
        while (this.position < sparseArray.size() - 1 && key >= sparseArray.keyAt(this.position + 1)) {
            this.position++
        }
        return sparseArray.valueAt(this.position)
    }

    /**
     * The last interval found is cached in data and reused while the index falls inside it. An
     * interval starting at 3 with length 5 covers 3..7, and only a miss searches target again.
     */
    fun getSegmentAt(index: Int): u0.i_2 {
        if (index < 0 || index >= position) {
            p0.a_2.e("Index " + index + ", size " + position)
        }
        var segment = data as u0.i_2?
        if (segment == null || index < segment.a || segment.a + segment.b <= index) {
            val segments = target as s1.b_2<u0.i_2>
            segment = segments.a[u0.l_2.e(index, segments)] as u0.i_2?
            data = segment
        }
        return segment as u0.i_2
    }

    /**
     * Looks up the slot for obj in the key map built by the kind-14 constructor and returns the
     * index stored there, or -1 for an unknown key.
     */
    fun indexOf2(obj: Any?): Int {
        val keyMap = target as f0.g0_2<Any?>
        val slot = keyMap.d(obj)
        return if (slot >= 0) keyMap.c[slot] else -1
    }

    /**
     * Indices are shifted by position, the first index of the range; anything outside the stored
     * keys yields null instead of throwing.
     */
    fun getElement(index: Int): Any? {
        val array = data as Array<Any?>
        val offset = index - position
        if (offset < 0 || offset >= array.size) {
            return null
        }
        return array[offset]
    }

    /**
     * Builds the path from "$" over levels 0 through position inclusive. data holds each level's
     * scope and target its index. A scope whose k() is uq.k.e appends [i] unless i is -1. Other
     * scopes append "." and the name from f(i) when i is non-negative. Non-scope values other than
     * yq.p_2.a append ['value'].
     */
    fun buildJsonPath(): String {
        val sb = StringBuilder("$")
        val last = position
        for (index in 0..last) {
            val array = data as Array<Any?>
            val obj = array[index]
            if (obj is uq.g_2) {
                if (obj.k() == uq.k.e) {
                    if ((target as IntArray)[index] != -1) {
                        sb.append("[")
                            .append((target as IntArray)[index])
                            .append("]")
                    }
                } else {
                    val elementIndex = (target as IntArray)[index]
                    if (elementIndex >= 0) {
                        sb.append(".")
                            .append(obj.f(elementIndex))
                    }
                }
            } else if (obj != yq.p_2.a) {
                sb.append("['")
                    .append(obj)
                    .append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Forwards the list result, together with the request and index stored at construction,
     * through the owner's handler.
     */
    override fun onSuccess(obj: Any?) {
        val list = obj as List<*>?
        val owner: j1_2 = (data as k2_2).g
        val handler: Handler = owner.l
        val request = target as s1_2
        val index = position
        val callback = pi.n_2(this, index, list, request, 2)
        k6.m0_2.L(handler, kd.d_2(owner, request, callback))
    }

    /**
     * Maps mode 2 to 2048, mode 3 to 512 and any other mode to 0.
     */
    fun getFlags(): Int {
        val mode = position
        if (mode == 2) {
            return 2048
        }
        return if (mode != 3) 0 else 512
    }

    // Each entry takes three longs: two packed int pairs and a metadata word (flags, distance, parent id, id).
    fun pushEntry(firstSamplePts: Int, firstSampleBytesWritten: Int, firstSampleSize: Int, lastSampleDuration: Int, lastSampleSize: Int, sampleCount: Int, streamResetKey: Boolean, hasDroppedSamples: Boolean, isKeyFrame: Boolean, searchStart: Int) {
        // Reserves three slots at the current end; position marks the end of the written entries.
        var start = searchStart
        val entries = target as LongArray
        val index = this.position
        val end = index + 3
        this.position = end
        val length = entries.size
        // entries and the stack in data grow together to the larger of double the size and the
        // needed end, so shiftOffsets always has one stack slot per entry slot.
        if (length <= end) {
            val newSize = maxOf(length * 2, end)
            target = entries.copyOf(newSize)
            data = (data as LongArray).copyOf(newSize)
        }
        val array = target as LongArray
        // Each pair is packed as high 32 and low 32 bits; the mask keeps a negative low value from
        // overwriting the high half.
        array[index] = (firstSampleBytesWritten.toLong() shl 32) or (firstSampleSize.toLong() and 0xffffffffL)
        array[index + 1] = (lastSampleDuration.toLong() shl 32) or (lastSampleSize.toLong() and 0xffffffffL)
        // Bits 63, 62 and 61 hold the three flags, and bit 60 is always set. The distance field in
        // bits 50 to 59 starts at 0, since minOf(0, 1023) is 0.
        val flags = ((if (isKeyFrame) 1L else 0L) shl 63) or ((if (hasDroppedSamples) 1L else 0L) shl 62) or ((if (streamResetKey) 1L else 0L) shl 61) or (1L shl 60) or (minOf(0, 1023).toLong() shl 50)
        val parentId = sampleCount and 0x1ffffff
        // Bits 25 to 49 hold the parent id and bits 0 to 24 the entry's own id, each cut to 25
        // bits.
        array[index + 2] = flags or (parentId.toLong() shl 25) or (firstSamplePts and 0x1ffffff).toLong()
        // A negative parent, such as the -1 from addSample, skips linking. Otherwise the search
        // walks backward from searchStart, or from the previous entry when it is -1.
        if (sampleCount >= 0) {
            if (start == -1) {
                start = index - 3
            }
            while (start >= 0) {
                val metaIndex = start + 2
                val meta = array[metaIndex]
                if ((meta.toInt() and 0x1ffffff) == parentId) {
                    // Distance counts entries, not longs: a parent at slot 0 and a new entry at
                    // slot 9 give 3. Values above 1023 are capped at 1023.
                    val distance = (index - start) / 3
                    array[metaIndex] = (meta and n3.a_2.a) or (minOf(distance, 1023).toLong() shl 50)
                    return
                }
                start -= 3
            }
        }
    }

    /**
     * Applies the ImageView's styled attributes. If no drawable is set, it loads the resource at
     * index 1. Index 2 sets the tint list, and index 3 sets the tint mode with -1 as its default.
     * attrs.x() runs in finally, so it is reached even when a step throws.
     */
    fun applyAttributes(attributeSet: AttributeSet?, defStyle: Int) {
        val imageView = target as ImageView
        val context: Context = imageView.context
        val styleable = i.a_2.f
        val attrs = ab.p0_2.u(context, attributeSet, styleable, defStyle)
        val typedArray = attrs.c as TypedArray
        s4.k0_2.i(imageView, imageView.context, styleable, attributeSet, attrs.c as TypedArray, defStyle)
        try {
            var drawable: Drawable? = imageView.drawable
            if (drawable == null) {
                val resourceId = typedArray.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = bn.a_2.y(imageView.context, resourceId)
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                i1_2.a(drawable)
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(attrs.h(2))
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(i1_2.b(typedArray.getInt(3, -1), null))
            }
        } finally {
            attrs.x()
        }
    }

    override fun toString(): String {
        when (this.kind) {
            16 -> {
                val message = data as String?
                val sb = StringBuilder()
                // Any protocol other than HTTP_1_0 prints HTTP/1.1, and a null message is left
                // off, as in "HTTP/1.1 404 Not Found".
                sb.append(if ((target as xk.k) == xk.k.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                sb.append(' ')
                    .append(position)
                if (message != null) {
                    sb.append(' ').append(message)
                }
                return sb.toString()
            }
            17 -> return buildJsonPath()
            20 -> {
                val sb2 = StringBuilder()
                sb2.append(target as String).append("://")
                // A host containing ':' is bracketed, as IPv6 literals are in URLs.
                if ((data as String).indexOf(':') != -1) {
                    sb2.append('[').append(data as String).append(']')
                } else {
                    sb2.append(data as String)
                }
                // A port of -1 becomes the scheme default. The port is printed only when it
                // differs from that default, so https with 443 prints no port while 8080 prints
                // ":8080". An unknown scheme with -1 prints none.
                var port = position
                if (port == -1) {
                    val scheme = target as String
                    port = if (scheme == "http") 80 else if (scheme == "https") 443 else -1
                }
                val scheme2 = target as String
                val defaultPort = if (scheme2 == "http") 80 else if (scheme2 == "https") 443 else -1
                if (port != defaultPort) {
                    sb2.append(':').append(port)
                }
                return sb2.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Pairs sit at cells 2n and 2n+1: with two pairs stored, the new pair goes into cells 4 and 5.
     * The array first grows to the size r0_2.b returns when the 6 needed cells exceed it.
     */
    fun put(obj: Any?, obj2: Any?): ResponseHolder {
        val needed = (position + 1) * 2
        var array = target as Array<Any?>
        if (needed > array.size) {
            target = array.copyOf(r0_2.b(array.size, needed))
        }
        sg.z.c(obj, obj2)
        array = target as Array<Any?>
        val count = position
        array[count * 2] = obj
        array[(count * 2) + 1] = obj2
        position = count + 1
        return this
    }

    /**
     * Only a Collection reveals its size up front for a single growth step; other iterables grow
     * pair by pair inside put.
     */
    fun putAllIterable(iterable: Iterable<Map.Entry<*, *>>): ResponseHolder {
        if (iterable is Collection<*>) {
            val array = target as Array<Any?>
            val needed = (iterable.size + position) * 2
            if (needed > array.size) {
                target = array.copyOf(r0_2.b(array.size, needed))
            }
        }
        val it = iterable.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            put(entry.key, entry.value)
        }
        return this
    }

    fun putAllMap(map: Map<*, *>): ResponseHolder {
        return putAllIterable(map.entries)
    }

    /**
     * Resizes data to twice position. Slots in the new index array beyond the old one read -1,
     * which buildJsonPath treats as no index to print.
     */
    fun trimToSize() {
        val size = (position) * 2
        val array = (data as Array<Any?>).copyOf(size)
        data = array

        val indices = IntArray(size)
        for (index in 0..<size) {
            indices[index] = -1
        }
        (target as IntArray).copyInto(indices)
        target = indices
    }

    // Walks the entries below a parent using data as an explicit stack of metadata words.
    fun shiftOffsets(highOffset: Int, lowOffset: Int, startEntry: Long) {
        // Each stack word carries the parent id in its low 25 bits, the scan start in bits 25 to
        // 49 and the entry distance in bits 50 to 59.
        val entries = target as LongArray
        val stack = data as LongArray
        stack[0] = startEntry
        var stackSize = 1
        while (stackSize > 0) {
            stackSize--
            val item = stack[stackSize]
            val parentId = item.toInt() and 0x1ffffff
            var index = (item shr 25).toInt() and 0x1ffffff
            val distance = (item shr 50).toInt() and 0x3ff
            // A distance of 1023 is the cap pushEntry writes, so a saturated distance scans to the
            // end of the entries.
            val end = if (distance == 1023) position else distance * 3 + index
            if (index < 0) {
                break
            }
            while (index < entries.size - 2 && index < end) {
                val metaIndex = index + 2
                val meta = entries[metaIndex]
                if (((meta shr 25).toInt() and 0x1ffffff) == parentId) {
                    val first = entries[index]
                    val secondIndex = index + 1
                    val second = entries[secondIndex]
                    // Each 32-bit half is shifted on its own and wraps within its half. With
                    // highOffset 2 and lowOffset 1, (5 shl 32) or 7 becomes (7 shl 32) or 8.
                    entries[index] = ((first.toInt() + lowOffset).toLong() and 0xffffffffL) or (((first shr 32).toInt() + highOffset).toLong() shl 32)
                    entries[secondIndex] = ((second.toInt() + lowOffset).toLong() and 0xffffffffL) or (((second shr 32).toInt() + highOffset).toLong() shl 32)
                    // Copies bit 63 into bit 60; this can set bit 60 but never clears it.
                    entries[metaIndex] = (((meta shr 63) and 1L) shl 60) or meta
                    // A child with a non-zero distance is pushed with its scan start set just past
                    // itself, so its own children are shifted in a later pass.
                    if (((meta shr 50).toInt() and 0x3ff) > 0) {
                        stack[stackSize] = (n3.a_2.b and meta) or (((index + 3) and 0x1ffffff).toLong() shl 25)
                        stackSize++
                    }
                }
                index += 3
            }
        }
    }

    /**
     * Matches on the low 25 bits of id. Only the first matching entry is reported, as the high and
     * low halves of its two packed longs; no call is made when nothing matches.
     */
    fun forEachEntry(id: Int, callback: zm.p_2) {
        val key = id and 0x1ffffff
        val entries = (target as LongArray)
        val count = position
        var index = 0
        while (index < entries.size - 2 && index < count) {
            if ((entries[index + 2].toInt() and 0x1ffffff) == key) {
                val first = entries[index]
                val second = entries[index + 1]
                callback.i((first shr 32).toInt(), first.toInt(), (second shr 32).toInt(), second.toInt())
                return
            }
            index += 3
        }
    }

    companion object {
        // Checks that the schema version fits into an Int before it is handed to the delegated constructor.
        private fun schemaVersionOf(configuration: s9.f_2): Int {
            if (configuration.c() > Int.MAX_VALUE) {
                throw IllegalStateException("Schema version is larger than Int.MAX_VALUE: " + configuration.c() + ".")
            }
            return configuration.c().toInt()
        }

        @JvmStatic
        fun deleteDatabaseFile(str: String) {
            // The in-memory database name, in any letter case, has no file to delete.
            if (str.equals(":memory:", ignoreCase = true)) {
                return
            }
            var start = 0
            var end = str.length - 1
            var startFound = false
            // Trims characters at or below space from both ends, so "  a " leaves start and end at
            // 2. A name that is all blanks returns without deleting.
            while (start <= end) {
                val index = if (!startFound) start else end
                val isBlank = str[index] <= ' '
                if (startFound) {
                    if (!isBlank) break
                    end--
                } else if (isBlank) {
                    start++
                } else {
                    startFound = true
                }
            }
            if (str.subSequence(start, end + 1).toString().length == 0) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $str")
            // Any exception from the delete is logged and swallowed, so callers never see a
            // failure.
            try {
                SQLiteDatabase.deleteDatabase(File(str))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }

        /**
         * Bit 32 of fragmentNum replaces sampleCount with -1, which makes pushEntry skip parent
         * linking. A searchStart of -1 starts the search at the previous entry.
         */
        @JvmStatic
        fun addSample(sampleStream: ResponseHolder, firstSamplePts: Int, firstSampleBytesWritten: Int, firstSampleSize: Int, lastSampleDuration: Int, lastSampleSize: Int, sampleCount: Int, streamResetKey: Boolean, hasDroppedSamples: Boolean, isKeyFrame: Boolean, fragmentNum: Int) {
            sampleStream.pushEntry(firstSamplePts,
                firstSampleBytesWritten,
                firstSampleSize,
                lastSampleDuration,
                lastSampleSize,
                if ((fragmentNum and 32) != 0) -1 else sampleCount,
                streamResetKey,
                hasDroppedSamples,
                isKeyFrame,
                -1)
        }

        /**
         * Accepts "HTTP/1.0 " or "HTTP/1.1 " with the code at offsets 9 to 11, or "ICY " with the
         * code at offsets 4 to 6, which is treated as HTTP/1.0. "HTTP/1.1 404 Not Found" yields
         * 404 and "Not Found".
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(str: String): ResponseHolder {
            val codeStart: Int
            val defaultProtocol = xk.k.HTTP_1_0
            val protocol: xk.k
            if (str.startsWith("HTTP/1.")) {
                codeStart = 9
                if (str.length < 9 || str[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $str")
                }
                // The minor version digit sits at offset 7, and only 0 and 1 are accepted.
                val minorVersion = str[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion == 1) {
                        protocol = xk.k.HTTP_1_1
                    } else {
                        throw ProtocolException("Unexpected status line: $str")
                    }
                } else {
                    protocol = xk.k.HTTP_1_0
                }
            } else if (str.startsWith("ICY ")) {
                codeStart = 4
                protocol = defaultProtocol
            } else {
                throw ProtocolException("Unexpected status line: $str")
            }
            if (str.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $str")
            }
            // A code that fails to parse, such as "2x0", is reported as a ProtocolException rather
            // than a NumberFormatException.
            val code = try {
                Integer.parseInt(str.substring(codeStart, codeStart + 3))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $str")
            }
            // A line ending right after the code gets an empty message. Otherwise a single space
            // must follow the code, and the rest of the line is the message.
            return ResponseHolder(
                protocol,
                code,
                if (str.length <= codeStart + 3) "" else if (str[codeStart + 3] == ' ') str.substring(codeStart + 4) else throw ProtocolException("Unexpected status line: $str")
            )
        }
    }
}
