/*
 * Static bridges to newer Android platform APIs for audio, video codecs, image decoding, tracing
 * and notification delegation. Most methods are thin wrappers, but the video performance check
 * combines a codec's performance points with a one-time device probe of AVC decoders, caching the
 * outcome in StepHelper.cachedPerformance. Audio helpers query direct and offloaded playback
 * support per encoding and channel layout, and the image helper maps each kind of decode source to
 * an ImageDecoder source. The notification helpers read a manifest flag and a preference to
 * decide, once per install, whether notifications are delegated to Google Play services.
 */
package app.platform;

import offload.OffloadBuilder;

import callables.AssetDescriptorCallable;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import files.FilePath;
import files.StorageSystem;

import media.ChannelConfig;
import media.MimeTypeUtil;
import media.TrackFormat;
import media.TrackFormatBuilder;

import imaging.ImageInput;

import java.util.Iterator;
import java.util.List;

import app.analytics.StepHelper;

import app.util.collections.VersionInfo;

import collect.LazyValue;
import collect.IntegerSet;
import collect.ImmutableSeq;
import collect.ImmutableSeqs;
import collect.SeqBuilder;

import codec.PerformancePointHelper;
import codec.CodecInfo;
import codec.CodecLookupException;
import codec.DecoderSelector;

import decoding.AssetSource;
import decoding.ByteBufferSource;
import decoding.DecodeSource;
import decoding.FileDescriptorSource;
import decoding.ResourceSource;

import storage.ImageSourceBase;

import audio.AudioRoute;
import audio.OffloadSupport;

public abstract class PlatformUtils {
	public static void setHapticMuted(AudioAttributes.Builder builder, boolean muted) {
		builder.setHapticChannelsMuted(muted);
	}

	// 2 when a supported point covers the request, 1 when none does, 0 when points are unknown or ignored
	public static int getPerformanceLevel(
		MediaCodecInfo.VideoCapabilities videoCaps,
		int width,
		int height,
		double fps) {

		// A codec that reports no points gives 0 without touching the cached device check.
		List<MediaCodecInfo.VideoCapabilities.PerformancePoint> points =
			videoCaps.getSupportedPerformancePoints();
		if (points == null || points.isEmpty()) {
			return 0;
		}

		int level = 0;
		MediaCodecInfo.VideoCapabilities.PerformancePoint requested =
			new MediaCodecInfo.VideoCapabilities.PerformancePoint(
				width,
				height,
				(int) fps
			);

		// Level becomes 1 only after an uncovered point, so it ends as 2 if any point covers the
		// request and 1 if none does.
		for (int i = 0; i < points.size(); i++) {
			if (PerformancePointHelper.toPerformancePoint(points.get(i)).covers(requested)) {
				level = 2;
				break;
			}

			level = 1;
		}

		if (level == 1) {
			// Once the device check has been cached, an uncovered request returns 0 if points are ignored, else 1.
			if (StepHelper.cachedPerformance != null) return StepHelper.cachedPerformance ? 0 : level;

			// Points are distrusted unless the probes below prove otherwise.
			boolean ignorePoints = true;
			// On SDK 35 and later the non-secure probe is skipped and treated as fully covered.
			int insecureLevel = Build.VERSION.SDK_INT >= 35 ? 2 : probeAvcLevel(false);
			int secureLevel = probeAvcLevel(true);

			// Points are trusted when the non-secure probe gives 2 and the secure probe gives 0 or
			// also 2; for example non-secure 2 with secure 1 keeps ignorePoints true, so the
			// method returns 0.
			if (insecureLevel != 0 && (secureLevel == 0 ? insecureLevel == 2 : insecureLevel == 2 && secureLevel == 2))
				ignorePoints = false;

			// Stored for every later call, so the probes run at most once while the cache is set.
			StepHelper.cachedPerformance = ignorePoints;
			if (ignorePoints) return 0;
		}

		return level;
	}

	// checks the AVC decoders for a 1280x720 at 60 fps performance point
	public static int probeAvcLevel(boolean secure) {
		// Returns from the first decoder that reports any performance points: 2 if one covers
		// 1280x720 at 60 fps, else 1; later decoders are not examined.
		try {
			TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
			formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/avc");
			TrackFormat format = new TrackFormat(formatBuilder);
			String avcMime = format.mimeType;
			if (avcMime != null) {
				// Primary AVC decoders are added before those for the alternate MIME type, so they
				// are checked first.
				List decoders = DecoderSelector.getDecoderInfos(avcMime, secure, false);
				String alternateMime = DecoderSelector.getAlternateMimeType(format);
				List altDecoders = alternateMime == null
					? ImmutableSeq.EMPTY
					: DecoderSelector.getDecoderInfos(alternateMime, secure, false);

				SeqBuilder builder = ImmutableSeqs.builder();
				builder.addAll(decoders);
				builder.addAll(altDecoders);
				ImmutableSeq allDecoders = builder.build();

				for (int i = 0; i < allDecoders.count; ++i) {
					if (((CodecInfo) allDecoders.get(i)).capabilities != null) {
						MediaCodecInfo.VideoCapabilities videoCaps =
							((CodecInfo) allDecoders.get(i)).capabilities.getVideoCapabilities();
						if (videoCaps != null) {
							List<MediaCodecInfo.VideoCapabilities.PerformancePoint> points =
								videoCaps.getSupportedPerformancePoints();
							if (points != null && !points.isEmpty()) {
								MediaCodecInfo.VideoCapabilities.PerformancePoint hd60 =
									new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
								for (int j = 0; j < points.size(); j++) {
									if (PerformancePointHelper.toPerformancePoint(points.get(j)).covers(hd60)) {
										return 2;
									}
								}
								return 1;
							}
						}
					}
				}
			}
		} catch (CodecLookupException e) {
		}

		// Reached when no decoder reports points, the MIME type normalizes to null, or the decoder
		// lookup throws.
		return 0;
	}

	public static int findDirectChannelIndex(int encoding, int sampleRate, ChannelConfig config) {
		// Tries channel counts from 10 down to 1 and returns the highest one that direct playback
		// accepts, or 0 if none does.
		for (int channel = 10; channel > 0; channel--) {
			int channelMask = VersionInfo.getChannelMask(channel);
			// A channel mask of 0 means no layout for that count, so it is skipped rather than
			// queried.
			if (channelMask != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding)
				.setSampleRate(sampleRate).setChannelMask(channelMask).build(), config.getMask())) {
				return channel;
			}
		}
		return 0;
	}

	public static OffloadSupport getOffloadSupport(AudioFormat format, AudioAttributes attributes, boolean gapless) {
		// When the platform does support offload, the gapless flag is taken from the caller rather
		// than queried here.
		if (!AudioManager.isOffloadedPlaybackSupported(format, attributes)) return OffloadSupport.UNSUPPORTED;

		OffloadBuilder builder = new OffloadBuilder();
		builder.available = true;
		builder.gapless = gapless;
		return builder.build();
	}

	public static ImmutableSeq getDirectPlaybackEncodings(ChannelConfig config) {
		SeqBuilder buffer = ImmutableSeqs.builder();
		LazyValue lazyValue = AudioRoute.DIRECT;
		IntegerSet integerSet = lazyValue.cached;
		// The first call builds the encoding set and stores it on AudioRoute.DIRECT so later calls
		// reuse it.
		if (integerSet == null) {
			integerSet = lazyValue.build();
			lazyValue.cached = integerSet;
		}
		Iterator iterator = integerSet.valueIterator();
		while (iterator.hasNext()) {
			Integer encoding = (Integer) iterator.next();
			int encodingValue = encoding;
			// Each encoding is probed as stereo at 48000 Hz and skipped on devices below its
			// minimum SDK.
			if (Build.VERSION.SDK_INT >= VersionInfo.getMinSdk(encodingValue) &&
				AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(encodingValue).setSampleRate(48000).build(), config.getMask())) {
				buffer.add(encoding);
			}
		}
		// 16-bit PCM is always appended last, so the result is never empty.
		buffer.add(AudioFormat.ENCODING_PCM_16BIT);
		return buffer.build();
	}

	public static void initProxyNotification(Context context) {
		// Runs only until the preference flag is set, and that flag is written only in the API 29+
		// branch with a matching uid, so on older devices this whole check repeats on every call.
		if (!ImageSourceBase.preferences(context).getBoolean("proxy_notification_initialized", false)) {
			boolean delegationEnabled;
			try {
				Context applicationContext = context.getApplicationContext();
				PackageManager packageManager = applicationContext.getPackageManager();
				if (packageManager != null) {
					// Flag 128 (GET_META_DATA) makes the metaData bundle available to the next
					// lines.
					ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
					if (applicationInfo != null) {
						BaseBundle metaData = applicationInfo.metaData;
						// Delegation defaults to enabled whenever the manifest lacks the key or
						// any lookup fails.
						if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
							delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
						} else {
							delegationEnabled = true;
						}
					} else {
						delegationEnabled = true;
					}
				} else {
					delegationEnabled = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				delegationEnabled = true;
			}
			if (Build.VERSION.SDK_INT >= 29) {
				TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
				try {
					// Outside a binder call getCallingUid returns this process's uid, so the
					// mismatch branch only logs and leaves the flag unset.
					if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
						Log.e((String)"FirebaseMessaging", (String)("error configuring notification delegate for package " + context.getPackageName()));
					} else {
						SharedPreferences.Editor editor = ImageSourceBase.preferences(context).edit();
						editor.putBoolean("proxy_notification_initialized", true);
						editor.apply();
						NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
						// When disabled, the delegate is cleared only if it is currently Google
						// Play services, so a delegate set to another package stays untouched.
						if (delegationEnabled) {
							notificationManager.setNotificationDelegate("com.google.android.gms");
						} else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
							notificationManager.setNotificationDelegate(null);
						}
					}
				} finally {
					// Completed in finally so the task always ends with a null result, even if a
					// delegate call throws.
					taskCompletionSource.trySetResult(null);
				}
				taskCompletionSource.getTask();
			} else {
				Tasks.forResult(null);
			}
		}
	}

	/**
	 * Returns true only on API 29 and later, when the caller's uid matches the app's and the
	 * delegate is Google Play services.
	 */
	public static boolean isProxyingEnabled(Context context) {
		if (Build.VERSION.SDK_INT >= 29) {
			if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
				Log.e((String)"FirebaseMessaging", (String)("error retrieving notification delegate for package " + context.getPackageName()));
				return false;
			}
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(NotificationManager.class);
			if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
				// Level 3 is Log.DEBUG, so these messages appear only when debug logging is
				// enabled for the tag.
				if (Log.isLoggable((String)"FirebaseMessaging", (int)3)) {
					Log.d((String)"FirebaseMessaging", (String)"GMS core is set for proxying");
				}
				return true;
			}
			return false;
		}
		if (Log.isLoggable((String)"FirebaseMessaging", (int)3)) {
			Log.d((String)"FirebaseMessaging", (String)"Platform doesn't support proxying.");
		}
		return false;
	}

	public static Insets createInsets(int left, int top, int right, int bottom) {
		Insets insets;
		insets = Insets.of(left, top, right, bottom);
		return insets;
	}

	public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
		builder.setAllowedCapturePolicy(policy);
	}

	public static final ImageDecoder.Source createImageSource(DecodeSource source, ImageInput input) {
		// A file on the system storage is decoded straight from its path; otherwise, or when no
		// path exists, the source type decides below.
		if (source.getFileSystem() == StorageSystem.SYSTEM) {
			FilePath path = source.getFile();
			if (path != null) {
				return ImageDecoder.createSource(path.toFile());
			}
		}
		ImageSourceBase imageSourceBase = source.getSource();
		if (imageSourceBase instanceof AssetSource) {
			return ImageDecoder.createSource(input.context.getAssets(), ((AssetSource)imageSourceBase).assetPath);
		} else if (imageSourceBase instanceof FileDescriptorSource && Build.VERSION.SDK_INT >= 29) {
			try {
				AssetFileDescriptor descriptor = ((FileDescriptorSource)imageSourceBase).descriptor;
				// Seeks the shared descriptor to the asset's start offset so decoding begins at
				// its first byte; if the seek fails the method returns null.
				Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
				return ImageDecoder.createSource(new AssetDescriptorCallable(descriptor, 5));
			} catch (ErrnoException e) {
				return null;
			}
		} else if (imageSourceBase instanceof ResourceSource) {
			ResourceSource resourceSource = (ResourceSource)imageSourceBase;
			// Resources from another package are not resolved and fall through to null.
			if (resourceSource.packageName.equals(input.context.getPackageName())) {
				return ImageDecoder.createSource(input.context.getResources(), resourceSource.resId);
			}
		} else if (imageSourceBase instanceof ByteBufferSource) {
			return ImageDecoder.createSource(((ByteBufferSource)imageSourceBase).buffer);
		}
		// Null also covers unknown source types and descriptor sources below API 29.
		return null;
	}

	public static final void setTraceCounter(String name, long value) {
		// Below API 29 the counter is silently not recorded.
		if (Build.VERSION.SDK_INT >= 29) {
			Trace.setCounter((String) name, (long) value);
		}
	}

	public static ContentCaptureSession getContentCaptureSession(View view) {
		return view.getContentCaptureSession();
	}
}
