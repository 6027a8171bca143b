package app.compat

import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.window.OnBackInvokedDispatcher

// Thin calls into Android platform APIs.

/** Reads an ID token credential from its bundle fields; any failure is wrapped. */
@Throws(og.c_2::class)
fun Bundle.toIdTokenCredential(): og.b_2 {
    // Any exception from the reads, including a null check on a required field, is rethrown as
    // og.c_2 so callers handle one type.
    try {
        val id = getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
        val idToken = getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
        val displayName = getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
        val familyName = getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
        val givenName = getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
        // The typed getParcelable overload exists only from API 33; older platforms need the
        // deprecated untyped call.
        val profilePictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
        }
        val phoneNumber = getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
        // Only the id and the ID token are required; a missing one throws here and leaves as the
        // wrapped credential exception, while the other fields stay nullable.
        return og.b_2(id!!, idToken!!, displayName, familyName, givenName, profilePictureUri, phoneNumber)
    } catch (e: Exception) {
        throw og.c_2(e)
    }
}

/** Intent extra that carries a key event, by platform era. */
fun Intent.getKeyEventExtra(): KeyEvent? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Same split as the bundle read: typed lookup from API 33, otherwise a cast that yields
        // null when the extra is not a KeyEvent.
        getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as? KeyEvent
    }

/** Audio capabilities for direct playback with the given attributes. */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun AudioManager.getDirectPlaybackFormats(attrConfig: h6.e_2): s6.b_2 {
    val direct = getDirectProfilesForAttributes(attrConfig.c())
    val directMap = HashMap<Int, MutableSet<Int>>()
    // Stereo 16-bit PCM is always reported, even when the platform lists no direct profile for it.
    directMap[AudioFormat.ENCODING_PCM_16BIT] = HashSet(c0.a_2.h(AudioFormat.CHANNEL_OUT_STEREO))

    for (profile in direct) {
        // Profiles that need IEC 61937 encapsulation are left out of the result.
        if (profile.encapsulationType
            == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937
        ) {
            continue
        }

        val encoding = profile.format
        // Encodings that neither k6.m0_2.C accepts nor s6.b_2.e lists are dropped.
        if (!k6.m0_2.C(encoding) &&
            !s6.b_2.e.containsKey(encoding)
        ) {
            continue
        } else if (directMap.containsKey(encoding)) {
            // Several profiles can share an encoding, so their channel masks are merged into one
            // set.
            directMap[encoding]!!.addAll(c0.a_2.h(*profile.channelMasks))
        } else {
            directMap[encoding] = HashSet(c0.a_2.h(*profile.channelMasks))
        }
    }

    val builder = sg.y0_2.r()
    // HashMap order is unspecified, so the entry order of the built list is not stable.
    directMap.entries.forEach {
        builder.c(s6.a_2(it.key, it.value))
    }
    return s6.b_2(builder.g())
}

/** First audio device matching the given attributes. */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun AudioManager.getPreferredAudioDevice(attrConfig: h6.e_2): AudioDeviceInfo? {
    // An empty device list gives null instead of throwing.
    return getAudioDevicesForAttributes(attrConfig.c()).getOrNull(0)
}

/** Typed parcelable list from the bundle; API 33. */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun <T : Parcelable?> Bundle.getParcelableArrayListCompat(
    key: String,
    clazz: Class<out T>,
): ArrayList<T>? =
    getParcelableArrayList(key, clazz)

/** Unique accessibility id of the node; introduced in API 34. */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun AccessibilityNodeInfo.getNodeUniqueId(): String? = uniqueId

/**
 * Whether the node's text is selectable; available
 * from API 34.
 */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun AccessibilityNodeInfo.isNodeTextSelectable(): Boolean = isTextSelectable

/** Registers the callback at overlay priority with the view's back dispatcher. */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun OverlayView.registerBackCallback(callback: d.v_2?) {
    // A null callback is ignored, and so is a view with no dispatcher.
    if (callback != null) {
        findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            callback,
        )
    }
}

/** Removes the callback from the view's back dispatcher. */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun OverlayView.unregisterBackCallback(callback: d.v_2?) {
    if (callback != null) {
        findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
    }
}

/**
 * Set the full editor bounds; introduced in API 34.
 *
 * Equivalent to [CursorAnchorInfo.Builder.setEditorBoundsInfo] with matching
 * editor and handwriting bounds.
 */
@androidx.annotation.RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun CursorAnchorInfo.Builder.applyEditorBounds(bounds: k2.c_2) {
    setEditorBoundsInfo(
        EditorBoundsInfo.Builder()
            .setEditorBounds(l2.f0_2.A(bounds))
            .setHandwritingBounds(l2.f0_2.A(bounds))
            .build()
    )
}
