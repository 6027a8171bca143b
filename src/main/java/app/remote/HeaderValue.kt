package app.remote

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem

import app.messaging.CallbackReceiver

import f0.SimpleMap

import j.CompatDelegate

import m.MenuItemWrapper

import m4.SupportMenuItem

import n4.Subscriber

import app.protocol.HeaderChars
import app.protocol.HeaderParameter

import u5.Defaults

/**
 * kind decides what payload and extra hold. 1: extra is an IntArray(2) range. 2: extra is a
 * CompatDelegate and payload the receiver. 3: payload is a Context and extra the menu wrappers. 4:
 * payload is content and extra its parameters. 5: payload is Defaults and extra a Subscriber. 6:
 * payload is a type and extra a Bundle. Each method assumes the matching kind.
 */
abstract class HeaderValue {
	@JvmField
	var payload: Any? = null
	@JvmField
	val kind: Int
	@JvmField
	var extra: Any? = null

	constructor(id: Int) {
		kind = id
		if (id == 1) {
			extra = IntArray(2)
		}
	}

	constructor(context: Context?) {
		kind = 3
		payload = context
	}

	constructor(data: Bundle, type: String?) {
		kind = 6
		payload = type
		extra = data
	}

	constructor(field: CompatDelegate?) {
		kind = 2
		extra = field
	}

	constructor(content: String, parameters: List<HeaderParameter>) {
		kind = 4
		payload = content
		extra = parameters
	}

	constructor(flavor: Defaults?, attachment: Subscriber?) {
		kind = 5
		payload = flavor
		extra = attachment
	}

	abstract val viewType: Int

	abstract fun getOffsets(position: Int): IntArray?

	abstract fun getItemSizes(drawableId: Int): IntArray?

	abstract fun refresh()

	abstract fun release()

	abstract fun createIntentFilter(): IntentFilter

	/**
	 * Unregistering first keeps a second call from leaving an earlier registration behind. With no
	 * actions, nothing stays registered.
	 */
	fun register() {
		unregister()
		val targetIntentFilter: IntentFilter = createIntentFilter()
		if (targetIntentFilter.countActions() == 0) {
			return
		}
		// The receiver is created once and reused until unregister clears it.
		if (payload == null) {
			payload = CallbackReceiver(this, 3)
		}
		(extra as CompatDelegate).context.registerReceiver(payload as CallbackReceiver, targetIntentFilter)
	}

	fun unregister() {
		val receiver = payload as CallbackReceiver?
		if (receiver != null) {
			try {
				(extra as CompatDelegate).context.unregisterReceiver(receiver)
			} catch (ignored: IllegalArgumentException) {
			}
			payload = null
		}
	}

	fun remove() {
		val seekPoint = payload as Defaults
		val trackingData = extra as Subscriber?
		val listeners = seekPoint.subscribers
		// Shutdown happens only when this subscriber was present and was the last one.
		if (listeners.remove(trackingData) && listeners.isEmpty()) {
			seekPoint.shutdown()
		}
	}

	override fun toString(): String {
		when (kind) {
			4 -> {
				var field: String = payload as String
				val progress = extra as List<HeaderParameter>
				if (!progress.isEmpty()) {
					var size = 0
					for (parameter in progress) {
						// The 3 per parameter covers "; " and "=". This is only a capacity hint,
						// since quoting can add more.
						size += parameter.value.length + parameter.name.length + 3
					}
					val messageField = StringBuilder(field.length + size)
					messageField.append(field)
					val last: Int = progress.lastIndex
					if (last >= 0) {
						var i = 0
						while (true) {
							val field1: HeaderParameter = progress[i]
							messageField.append("; ")
							messageField.append(field1.name)
							messageField.append("=")
							val value: String = field1.value
							// Empty values and values with separator characters are written quoted
							var quote = value.length == 0
							if (!quote) {
								// A value that is already quoted stays as it is unless it holds an unescaped quote
								var checkChars = true
								// A value already in quotes is written as is, unless an inner
								// quote has an even number of backslashes before it. So "a\"b"
								// stays, but "a"b" is checked for separators.
								if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
									checkChars = false
									var index = 1
									do {
										index = value.indexOf('"', index)
										if (index == value.lastIndex) {
											break
										}
										var slashes = 0
										var j = index - 1
										while (value[j] == '\\') {
											slashes++
											j--
										}
										if (slashes % 2 == 0) {
											checkChars = true
											break
										}
										index++
									} while (index < value.length)
								}
								if (checkChars) {
									for (ch in value) {
										if (HeaderChars.separators.contains(ch)) {
											quote = true
											break
										}
									}
								}
							}
							if (quote) {
								// Tab, newline, carriage return, quote and backslash are escaped
								// inside quotes.
								val quoted = StringBuilder("\"")
								for (ch in value) {
									when (ch) {
										'\t' -> quoted.append("\\t")
										'\n' -> quoted.append("\\n")
										'\r' -> quoted.append("\\r")
										'"' -> quoted.append("\\\"")
										'\\' -> quoted.append("\\\\")
										else -> quoted.append(ch)
									}
								}
								messageField.append(quoted.append("\"").toString())
							} else {
								messageField.append(value)
							}
							if (i == last) {
								break
							}
							i++
						}
					}
					// For example, text/plain with charset=utf-8 gives "text/plain;
					// charset=utf-8".
					field = messageField.toString()
				}
				return field
			}
			else -> {}
		}
		return super.toString()
	}

	fun parameter(name: String): String? {
		with(extra as List<HeaderParameter>) {
			val last: Int = lastIndex
			if (last >= 0) {
				var i: Int = 0
				while (true) {
					val field: HeaderParameter = this[i]
					// Names match case-insensitively. The first match wins, and null means no
					// match.
					if (field.name.equals(name, ignoreCase = true)) {
						return field.value
					}
					if (i == last) {
						break
					}
					i++
				}
			}
			return null
		}
	}

	fun wrapMenuItem(item: MenuItem?): MenuItem? {
		// Items that are not SupportMenuItem are returned unwrapped. Others get one cached wrapper
		// each, so repeated calls return the same object.
		if (item !is SupportMenuItem) {
			return item
		}
		var wrappers = extra as SimpleMap<SupportMenuItem, MenuItem>?
		if (wrappers == null) {
			wrappers = SimpleMap(0)
			extra = wrappers
		}
		var wrapper: MenuItem? = wrappers[item]
		if (wrapper == null) {
			wrapper = MenuItemWrapper(payload as Context?, item)
			wrappers.put(item, wrapper)
		}
		return wrapper
	}

	fun updateRange(start: Int, end: Int): IntArray? {
		// Negative or empty ranges give null. The returned array is shared and overwritten by the
		// next call.
		if (start < 0 || end < 0 || start == end) {
			return null
		}
		val range: IntArray =
			extra as IntArray
		range[0] = start
		range[1] = end
		return range
	}

	fun getText(): String {
		// A null payload throws instead of returning null.
		return payload as String? ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
	}
}
