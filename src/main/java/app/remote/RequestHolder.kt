package app.remote

import android.database.sqlite.SQLiteStatement
import android.graphics.Point
import android.os.Bundle
import android.os.ResultReceiver
import android.os.SystemClock
import android.text.TextUtils

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import e3.MutationQueue

import fh.ServiceComponent

import h6.MediaItem
import h6.TrackFormat
import h6.TrackGroupInfo

import hj.ComponentContainer

import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

import app.analytics.Checks

import app.measurement.JsonEncoder

import app.util.collections.VersionInfo

import viewtracking.DispatchRunnable

import kl.LocalDocumentsView

import ld.Assert

import mh.ComponentFactory
import mh.Qualified

import auth.token.AuthUser

import n.CredentialClient

import app.dispatch3.LocalSerializer

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import app.dispatch4.IndexManager
import app.dispatch4.LocalStore
import app.dispatch4.LocalWriteResult
import app.dispatch4.OverlayedDocument
import app.dispatch4.SqlitePersistence

import q8.CallResult
import q8.ControllerInfo
import q8.MediaSession2
import q8.NotifyTask
import q8.RequestParams
import q8.SessionCommand
import q8.SessionImpl
import q8.SessionStub
import q8.SessionTask

import qi.DocumentKey
import qi.FieldPath
import qi.MutableDocument
import qi.ObjectValue
import qi.Version

import app.dispatch5.RemoteSerializer

import rg.CallResponseHandler

import ri.FieldMask
import ri.FieldTransform
import ri.Mutation
import ri.MutationBatch
import ri.PatchMutation
import ri.Precondition

import rj.Value

import sg.ImmutableList
import sg.ListBuilder
import sg.ScreenModel

import si.WriteBatch

import app.billing.reflect.FutureUtils

import ui.Consumer
import ui.Supplier
import ui.WorkQueue

import vh.MapUtils

import vi.CallContext
import vi.CallOptions
import vi.FunctionsClient

import xg.AsyncFunction
import xg.DirectExecutor
import xg.FutureResult

import xi.TokenProvider

import zg.App
import zg.Timestamp

/**
 * Holds four captured values; which callback interface is used decides what they are.
 */
class RequestHolder(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?
) : TrackInfoFactory, ComponentFactory, Consumer, Supplier, AsyncFunction, SessionTask, Continuation<Any?, Task<Any?>> {

	/**
	 * The last two arguments are stored swapped: the String goes to second and the session to
	 * third, matching the reads in apply.
	 */
	constructor(globalInput: ControllerInfo?, navBackStackEntry: MediaSession2?, focusedProperty: String?, route: RequestParams?) :
		this(globalInput, focusedProperty, navBackStackEntry, route)

	override fun onResult(value: Any?) {
		val showAddConfirmationDialog = first as CredentialClient?
		val variant = second as AtomicBoolean
		val result = third as TaskCompletionSource<Any?>?
		val connectedStream = fourth as WorkQueue?
		val user = value as AuthUser?
		if (variant.compareAndSet(false, true)) {
			Assert.check(!result!!.task.isComplete, "Already fulfilled first user task")
			result.setResult(user)
		} else {
			connectedStream!!.enqueue(DispatchRunnable(showAddConfirmationDialog, user, 10))
		}
	}

	override fun apply(input: Any?): FutureResult {
		val resultBillData = first as ControllerInfo?
		val accountId = third as MediaSession2?
		val callPackageName = second as String?
		val focusedProperty = fourth as RequestParams?
		val certificateResult = input as CallResult
		if (certificateResult.resultCode == 0) {
			val mediaItem = certificateResult.value
			if (mediaItem != null) {
				val enabled: Boolean? = (mediaItem as MediaItem).details.enabled
				// A null enabled flag counts as not enabled.
				if (enabled != null && enabled) {
					// Controllers with version 0 get no notification, but the call still succeeds.
					if (resultBillData!!.version != 0) {
						Checks.checkArgument(!TextUtils.isEmpty(callPackageName))
						val current: SessionImpl = accountId!!.impl
						// A redirected controller is notified in place of the original one, if there is one
						var target: ControllerInfo? = resultBillData
						if (current.redirectEnabled && current.shouldRedirect(resultBillData)) {
							target = current.redirectTarget()
						}
						if (target != null) {
							current.post(target, NotifyTask(current, callPackageName, Int.MAX_VALUE, focusedProperty))
						}
					}
					return FutureUtils.immediate(CallResult(0, SystemClock.elapsedRealtime(), null, null, null, 1))
				}
			}
		}
		val code = certificateResult.resultCode
		// A zero code that gets here (no item, or not enabled) becomes -3, so this path never
		// reports success. Other codes pass through unchanged.
		return FutureUtils.immediate(CallResult.ofError(if (code == 0) -3 else code))
	}

	override fun dispatch(info: ControllerInfo?) {
		val context = first as SessionStub
		val permissionResult = second as SessionCommand?
		val componentName = third as Bundle?
		val loggerInfo = fourth as ResultReceiver?
		val nullObject = context.sessionImpl.onCustomCommand(info, permissionResult, componentName ?: Bundle.EMPTY)
		// The result is forwarded only when a receiver is given. It runs on whichever thread
		// completes the future.
		if (loggerInfo != null) {
			nullObject.addListener(
				DispatchRunnable(nullObject, loggerInfo, 21),
				DirectExecutor.INSTANCE
			)
		}
	}

	override fun selectTracks(cause: Int, trackGroups: TrackGroupInfo, maxBitrate: IntArray): ScreenModel<Composer> {
		val extractionInfo = first as SelectionParameters
		val language = second as String?
		val canRestricted = third as IntArray
		val configuration = fourth as Point?
		val cause2: Int = canRestricted[cause]
		val viewWidth = if (configuration != null) configuration.x else extractionInfo.viewportWidth
		val viewHeight = if (configuration != null) configuration.y else extractionInfo.viewportHeight
		val orientationOpposite: Boolean = extractionInfo.viewportOrientationMayChange
		var minPixelCountDifference: Int = Int.MAX_VALUE
		// Int.MAX_VALUE in either viewport dimension means there is no viewport limit.
		if (viewWidth != Int.MAX_VALUE && viewHeight != Int.MAX_VALUE) {
			for (i in 0 until trackGroups.length) {
				val format: TrackFormat = trackGroups.formats[i]
				val maxVideoWidth = format.width
				val maxVideoHeight = format.height
				if (maxVideoWidth > 0 && maxVideoHeight > 0) {
					val validatedViewWidth: Int
					val validatedViewHeight: Int
					// When orientation may change and the video's landscape or portrait shape
					// differs from the viewport's, the viewport is swapped, so 1080x1920 is
					// treated as 1920x1080.
					if (orientationOpposite && (maxVideoWidth > maxVideoHeight) != (viewWidth > viewHeight)) {
						validatedViewWidth = viewHeight
						validatedViewHeight = viewWidth
					} else {
						validatedViewWidth = viewWidth
						validatedViewHeight = viewHeight
					}
					val scaledMaxVideoPixelsToCheckAgainst: Point
					// The aspect ratios are compared by cross-multiplying, not dividing, to fit
					// the video inside the viewport. For a 1280x720 video in a 1920x1080 viewport,
					// 1280*1080 = 1382400 is at least 720*1920 = 1382400, so the fitted size is
					// 1920 by ceil(720*1920/1280) = 1080.
					scaledMaxVideoPixelsToCheckAgainst = if (maxVideoWidth * validatedViewHeight >= maxVideoHeight * validatedViewWidth) {
						Point(validatedViewWidth, VersionInfo.ceilDivide(maxVideoHeight * validatedViewWidth, maxVideoWidth))
					} else {
						Point(VersionInfo.ceilDivide(maxVideoWidth * validatedViewHeight, maxVideoHeight), validatedViewHeight)
					}
					val pixelCount: Int = format.width * format.height
					// A track counts as filling the viewport if it reaches 98% of the fitted size
					// in both dimensions, so 1881x1058 passes against 1920x1080. The smallest such
					// pixel count becomes the cap.
					val isWithinMaxConstraints: Boolean = format.width >= (scaledMaxVideoPixelsToCheckAgainst.x * 0.98f).toInt()
							&& format.height >= (scaledMaxVideoPixelsToCheckAgainst.y * 0.98f).toInt()
					if (isWithinMaxConstraints && pixelCount < minPixelCountDifference
					) {
						minPixelCountDifference = pixelCount
					}
				}
			}
		} else {
			minPixelCountDifference = Int.MAX_VALUE
		}
		val trackScores: ListBuilder<Composer> = ImmutableList.builder()
		for (i in 0 until trackGroups.length) {
			val format: TrackFormat = trackGroups.formats[i]
			val pixelCount: Int = if (format.width != -1
				&& format.height != -1
			) format.width * format.height else -1
			// With no viewport, or no track that fills it, the cap stays Int.MAX_VALUE and every
			// track passes. Otherwise, tracks of unknown size (-1) fail.
			val isWithinMinPixelCount: Boolean = (minPixelCountDifference == Int.MAX_VALUE
					|| pixelCount != -1
					&& pixelCount <= minPixelCountDifference)
			trackScores.add(
				Composer(
					cause,
					trackGroups,
					i,
					extractionInfo,
					maxBitrate[i],
					language,
					cause2,
					isWithinMinPixelCount
				)
			)
		}
		return trackScores.build()
	}

	override fun get(): Any? {
		val userTask = first as LocalStore
		val tgQueue = second as HashSet<DocumentKey>
		val nodeDocumentsPerKeyList = third as List<Mutation>
		val arrayStatistics = fourth as Timestamp?
		val metV0BlockDataOutput = userTask.remoteDocuments.getAll(tgQueue)
		// Keys whose documents are not valid documents get no overlay mask
		val blockedStatementIdsApi = HashSet<DocumentKey>()
		for (entry in metV0BlockDataOutput.entries) {
			if (!(entry.value as MutableDocument).isValidDocument()) {
				blockedStatementIdsApi.add(entry.key as DocumentKey)
			}
		}
		val overlaysEventHandler: LocalDocumentsView = userTask.documentsView
		val keyCommandRegex = HashMap<DocumentKey, Any?>()
		overlaysEventHandler.populateOverlays(keyCommandRegex, metV0BlockDataOutput.keys)
		val submissions = overlaysEventHandler.computeViews(
			metV0BlockDataOutput,
			keyCommandRegex,
			HashSet<DocumentKey>()
		)
		val list = ArrayList<PatchMutation>()
		for (mutation in nodeDocumentsPerKeyList) {
			// submissions must hold an entry for every mutation key, or the cast fails.
			val document: MutableDocument = (submissions[mutation.key] as OverlayedDocument).document
			var nodeCopy: ObjectValue? = null
			// Non-null base values from each transform, taken from the current local document, are
			// gathered into one patch per mutation.
			for (transform in mutation.fieldTransforms as List<FieldTransform>) {
				val documentKey: FieldPath = transform.fieldPath
				val k: Value? = document.data.get(documentKey)
				val outputGcj02: Value? = transform.operation.computeBaseValue(k)
				if (outputGcj02 != null) {
					if (nodeCopy == null) {
						nodeCopy = ObjectValue()
					}
					nodeCopy.set(transform.fieldPath, outputGcj02)
				}
			}
			// A mutation whose transforms give no base value adds no base write.
			if (nodeCopy == null) {
				continue
			}
			list.add(
				PatchMutation(
					mutation.key,
					nodeCopy,
					ObjectValue.fieldMaskOf(nodeCopy.build().getMapValue()),
					Precondition(null, true)
				)
			)
		}
		val accountForUser: MutationQueue = userTask.mutationQueue
		// The batch id is taken and the counter advanced before anything is persisted.
		val batchId: Int = accountForUser.nextBatchId
		accountForUser.nextBatchId = batchId + 1
		val dr1 = MutationBatch(batchId, arrayStatistics, list, nodeDocumentsPerKeyList)
		val newBlock = accountForUser.serializer as LocalSerializer
		val mutations = WriteBatch.newBuilder()
		mutations.setBatchId(dr1.batchId)
		val serializer = newBlock.remoteSerializer as RemoteSerializer
		val writes = RemoteSerializer.encodeTimestamp(dr1.localWriteTime)
		mutations.setLocalWriteTime(writes)
		// Base writes are encoded before the writes. Both go into the one serialized row for this
		// batch.
		val it: Iterator<Mutation> = (dr1.baseMutations as ArrayList<Mutation>).iterator()
		while (it.hasNext()) {
			mutations.addBaseWrites(serializer.encodeMutation(it.next()))
		}
		val it2: Iterator<Mutation> = (dr1.mutations as List<Mutation>).iterator()
		while (it2.hasNext()) {
			mutations.addWrites(serializer.encodeMutation(it2.next()))
		}
		val mutations2 = mutations.build()
		val localValue = accountForUser.persistence as SqlitePersistence
		val uid = accountForUser.uid as String?
		localValue.execute(
			"INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)",
			uid,
			batchId,
			mutations2.toByteArray()
		)
		val affected = HashSet<DocumentKey>()
		val stmt: SQLiteStatement = localValue.db.compileStatement(
			"INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)"
		)
		val it3: Iterator<Mutation> = nodeDocumentsPerKeyList.iterator()
		while (it3.hasNext()) {
			val key: DocumentKey = it3.next().key
			// Each key gets one document_mutations row per batch, even when several mutations
			// touch it. The compiled statement is cleared and rebound for each row.
			if (!affected.add(key)) {
				continue
			}
			val args2: Array<Any?> = arrayOf(uid, MapUtils.encode(key.path), batchId)
			stmt.clearBindings()
			SqlitePersistence.bind(stmt, *args2)
			stmt.executeUpdateDelete()
			(accountForUser.indexManager as IndexManager).addCollectionParent(key.collectionPath())
		}
		val updates = HashMap<DocumentKey, Mutation>()
		val it4: Iterator<DocumentKey> = (dr1.keys() as HashSet<DocumentKey>).iterator()
		while (it4.hasNext()) {
			val key: DocumentKey = it4.next()
			val document: MutableDocument = (submissions[key] as OverlayedDocument).document
			var candidate: FieldMask? = dr1.applyToLocalView(
				document,
				(submissions[key] as OverlayedDocument).mutatedFields
			)
			// Keys with no valid document before the batch get no field mask, whatever
			// applyToLocalView returned.
			if (blockedStatementIdsApi.contains(key)) {
				candidate = null
			}
			val mutationType: Mutation? = Mutation.calculateOverlay(document, candidate)
			if (mutationType != null) {
				updates.put(key, mutationType)
			}
			// Documents that are still not valid after the batch lose their read time.
			if (!document.isValidDocument()) {
				document.setReadTime(Version.NONE)
			}
		}
		// Overlays are stored under this batch id.
		userTask.overlayCache.saveOverlays(dr1.batchId, updates)
		return LocalWriteResult.create(dr1.batchId, submissions)
	}

	override fun createComponent(c: ComponentContainer): Any? {
		val diskIOExecutor = first as Qualified<*>?
		val backgroundExecutor = second as Qualified<*>?
		val futureGroupExecutor = third as Qualified<*>?
		val scheduledExecutor = fourth as Qualified<*>?
		return ServiceComponent(
			c.get(App::class.java) as App,
			c.getProvider(TokenProvider::class.java),
			c.getQualified(diskIOExecutor) as Executor,
			c.getQualified(backgroundExecutor) as Executor,
			c.getQualified(futureGroupExecutor) as Executor,
			c.getQualified(scheduledExecutor) as ScheduledExecutorService
		)
	}

	override fun then(task: Task<Any?>): Task<Any?> {
		val endpoint = first as FunctionsClient
		val codeNumber = second as String?
		val data = third as Serializable?
		val options = fourth as CallOptions
		// A failed token task is passed on with its own exception.
		if (!task.isSuccessful) {
			val exception: Exception? = task.exception
			return Tasks.forException(exception!!)
		}
		val context = task.result as CallContext?
		val region1: String = String.format(endpoint.urlFormat, endpoint.region, endpoint.projectId, codeNumber)
		val region2: String? = endpoint.customDomain
		// A custom domain replaces the formatted URL with "<domain>/<name>".
		val regionalizedName: String = if (region2 != null) "$region2/$codeNumber" else region1
		val url: URL
		try {
			url = URL(regionalizedName)
		} catch (mue: MalformedURLException) {
			// The checked exception is rethrown unchecked.
			throw IllegalStateException(mue)
		}
		Preconditions.checkNotNull(url, "url cannot be null")
		val map = HashMap<String, Any?>()
		// The request body is a JSON object holding the encoded input under "data".
		map.put("data", JsonEncoder.encode(data))
		val body = JSONObject(map)
		val requestBody = body.toString().toRequestBody("application/json".toMediaTypeOrNull())
		val request = Request.Builder().url(url).post(requestBody)
		val authToken = context!!.authToken
		// Each token header is sent only when that token is present.
		if (authToken != null) {
			request.header("Authorization", "Bearer $authToken")
		}
		val instanceIdToken = context.instanceIdToken
		if (instanceIdToken != null) {
			request.header("Firebase-Instance-ID-Token", instanceIdToken)
		}
		val appCheckToken = context.appCheckToken
		if (appCheckToken != null) {
			request.header("X-Firebase-AppCheck", appCheckToken)
		}
		// The per-call copy uses the options' timeout for both call and read timeouts. The shared
		// client is left unchanged.
		val callClient = endpoint.client.newBuilder()
			.callTimeout(options.timeout, options.timeUnit)
			.readTimeout(options.timeout, options.timeUnit)
			.build()
		val call = callClient.newCall(request.build())
		val source = TaskCompletionSource<Any?>()
		// The call runs asynchronously, and the handler completes the returned task.
		call.enqueue(CallResponseHandler(source, endpoint))
		return source.task
	}
}
