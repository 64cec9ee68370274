/*
 * Adapts many unrelated callback interfaces onto one class: future resolvers, database functions,
 * task continuations, billing, ad, consent and cancellation listeners. Each instance carries a
 * numeric type, an owner and an argument. Methods with several branches switch on type, while the
 * others ignore it. Every method casts owner and argument to what its branch needs and hands the
 * result back to the caller. The three fields are the only state, so a caller must build each
 * instance with a type and objects that match the interface it will be called through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.ads4.ConsentManager
import app.billing.BillingClientWrapper
import androidx.core.os.CancellationSignal.OnCancelListener as CancelListener
import androidx.camera.core.Logger as CameraLog
import app.dispatch2.PendingResult
import app.dispatch2.RendererConfig
import androidx.camera.core.SurfaceRequest as SurfaceHolder
import androidx.camera.core.CameraX as WorkerTask
import app.eventstore.DatabaseFunction
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Metadata as EventMetadata
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as TaskQueue
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import androidx.camera.core.impl.utils.futures.FutureChain as ListenableFutureHolder
import kotlinx.coroutines.Deferred as DeferredResult
import com.google.gson.Gson
import logging.AppLogger
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import navigation.NavigationHelper
import app.analytics.logAdLoaded
import androidx.camera.view.TextureViewImplementation as TextureView
import com.google.android.datatransport.Priority as PriorityLevel
import androidx.camera.lifecycle.LifecycleCameraProviderImpl as AdHelper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.AcknowledgePurchaseResponseListener as PurchaseCompleteListener
import com.android.billingclient.api.PurchasesResponseListener as PurchaseQueryListener
import androidx.camera.core.processing.DefaultSurfaceProcessor as RenderThread
import app.ads2.AppRepositoryImpl
import app.ads2.BannerAdContainer
import app.results.ResultHandler
import app.screens.SettingFragmentHandler
import app.session.CaptureSession
import app.splash.SplashAdResultCallback
import com.google.common.util.concurrent.ListenableFuture as ConstraintState
import app.surface.RendererInitTask
import androidx.camera.core.impl.DeferrableSurface as ResourceHolder
import app.surface.ResultListener
import app.surface.ResultSource
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.datatransport.runtime.TransportContext as TransportEvent
import app.upload.UploadTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.lang.Runnable as C0_2

import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.RealtimeStreamStep
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigModel

import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Lambda

/**
 * Every interface method casts owner and argument to fixed types, and the methods with several
 * branches pick one by type. A handler built with a type or owner that does not fit the interface
 * it is called through therefore fails on the cast when invoked.
 */
class MultiTaskHandler(
	@JvmField val type: Int,
	@JvmField val owner: Any?,
	@JvmField val argument: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, ResultListener, CriticalSection<Any?>, DatabaseFunction,
	OnCompleteListener<Any?>, NativeAd.OnNativeAdLoadedListener, PurchaseQueryListener, PurchaseCompleteListener,
	Continuation<Any?, Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener, CancelListener, AsyncFunction<Any?, Any?> {

	/**
	 * Builds the type-20 handler. Its owner is the consent manager, and its argument is the
	 * callback that onConsentInfoUpdateFailure later invokes with the form error.
	 */
	constructor(consentManager: ConsentManager, callBackOnConsent: Function1<*, *>) :
		this(20, consentManager, callBackOnConsent)

	/**
	 * Cancels the transition held as owner before running the runnable held as argument. Type is
	 * not consulted.
	 */
	override fun onCancel() {
		(owner as androidx.transition.Transition).cancel()
		(argument as C0_2).run()
	}

	/**
	 * Links a CallbackToFutureAdapter completer to the work the type selects and returns a debug
	 * tag for the future. Types other than 1, 3, 9, 10 and 13 treat owner as a Deferred and return
	 * argument itself as the tag.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		when (type) {
			1 -> {
				val cameraXInitializer = owner as WorkerTask
				val mainThreadExecutor = cameraXInitializer.mCameraExecutor
				// The attempt count starts at 1, and the start time comes from elapsedRealtime,
				// which does not jump when the wall clock changes.
				val startTime = SystemClock.elapsedRealtime()
				// The first attempt runs on the camera executor and retries itself on failure.
				cameraXInitializer.initAndRetryRecursively(
					mainThreadExecutor, startTime, 1, argument as Context,
					completer as CallbackToFutureAdapter.Completer<Void>
				)
				return "CameraX initInternal"
			}

			3 -> {
				val surfaceRequest = owner as SurfaceHolder
				val completerRef =
					argument as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
				// The completer is only stored here. Whatever shares the same AtomicReference
				// completes the future later, so that reference must already be handed to that
				// code.
				completerRef.set(completer)
				return "SurfaceRequest-surface-recreation(${surfaceRequest.hashCode()})"
			}

			9 -> {
				val renderThread = owner as RenderThread
				// Initialization goes through the render thread's executeSafely with the completer
				// inside RendererInitTask, so this method returns before the renderer is ready.
				renderThread.executeSafely(
					RendererInitTask(
						renderThread,
						argument as RendererConfig,
						completer,
						4
					), UploadTask(8)
				)
				return "Init GlRenderer"
			}

			10 -> {
				val util = owner as AdHelper
				val appSettings = argument as WorkerTask
				// Holding util.lock serializes building the chain with other holders of that lock.
				// The direct executor runs each step on whichever thread finishes the previous
				// one.
				synchronized(util.lock) {
					// The chain starts from a finished future and continues with CameraX's own
					// initialization future.
					val future = FutureUtils.transformAsync(
						ListenableFutureHolder.from(FutureUtils.immediateFuture<Void?>(null)),
						AsyncFunction<Void?, Void> { appSettings.initializeFuture },
						androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
					)
					// ResultHandler(19, ...) receives the outcome of CameraX initialization and
					// carries the completer and the CameraX instance, so the returned future
					// settles through it.
					FutureUtils.addCallback(
						future, ResultHandler(19, completer, appSettings),
						androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
					)
					return "ProcessCameraProvider-initializeCameraX"
				}
			}

			13 -> {
				val textureView = owner as TextureView
				CameraLog.d("TextureViewImpl", "Surface set on Preview.")
				val result = textureView.mSurfaceRequest
				// The completer is set with the result that the surface request reports when it is
				// done with the surface. The future therefore waits on that result rather than on
				// this call.
				result.provideSurface(
					argument as Surface,
					androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
				) { completer.set(it) }
				val finalSurface = argument as Surface
				return "provideSurface[request=${textureView.mSurfaceRequest} surface=$finalSurface]"
			}

			else -> {
				// invokeOnCompletion runs the handler at once if the job has already finished, so
				// the completer is settled even when the Deferred completed before this call.
				val protoStore = owner as DeferredResult<*>
				// A cancelled job cancels the future, a failed one fails it, and a finished one
				// completes it with its result.
				protoStore.invokeOnCompletion { cause ->
					when (cause) {
						// getCompleted is valid here because a null cause means the job finished
						// normally.
						null -> completer.set(protoStore.getCompleted())
						is java.util.concurrent.CancellationException -> completer.setCancelled()
						else -> completer.setException(cause)
					}
				}
				return argument
			}
		}
	}

	/**
	 * Type 7 runs the SQL statement in argument, then records and deletes events with 16 or more
	 * attempts, and returns null. Any other type loads a batch of PersistedEvent objects for the
	 * TransportContext in argument and attaches their metadata.
	 */
	override fun applyToDatabase(input: Any?): Any? {
		when (type) {
			7 -> {
				val db = input as SQLiteDatabase
				val sqLiteEventStore = owner as TaskQueue
				// The caller's statement runs first, so the count and the delete below see any
				// attempt counts it changes.
				db.compileStatement(argument as String).execute()
				val c = db.rawQuery(
					"SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
					null
				)
				try {
					while (c.moveToNext()) {
						// Column 0 is COUNT(*), the number of such events for that transport, and
						// it is recorded as the dropped count. A transport with no such events
						// yields no row.
						val reason = c.getInt(0)
						val transportName = c.getString(1)
						sqLiteEventStore.recordLogEventDropped(
							reason.toLong(),
							DropReason.MAX_RETRIES_REACHED,
							transportName
						)
					}
				} finally {
					c.close()
				}
				// The same threshold of 16 is used as in the count query, and the delete runs only
				// after recording, so the recorded counts match the rows removed.
				db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
				return null
			}

			else -> {
				val db = input as SQLiteDatabase
				val sqLiteEventStore = owner as TaskQueue
				val config = sqLiteEventStore.config
				val limit = config.getLoadBatchSize()
				val request = argument as TransportEvent
				// Events of the requested priority are loaded first, up to the batch size.
				val priorityEvents = sqLiteEventStore.loadEvents(db, request, limit)

				val restoreExhausted = PriorityLevel.values()
				// Other priorities fill the remaining room in the order values() returns them. For
				// example, a batch size of 200 with 150 requested-priority events leaves 50 for
				// the next priority, and the loop stops once no room remains.
				for (priorityLevel in restoreExhausted) {
					if (priorityLevel != request.priority) {
						val requestLimit = config.getLoadBatchSize() - priorityEvents.size
						if (requestLimit <= 0) {
							break
						}
						val queryEvents = sqLiteEventStore.loadEvents(db, request.withPriority(priorityLevel), requestLimit)
						priorityEvents.addAll(queryEvents)
					}
				}

				// Group all the metadata in one query and attach to each event using the event's id.
				val m = HashMap<Long, MutableSet<EventMetadata>>()
				// For events with ids 4, 7 and 9 the clause reads event_id IN (4,7,9). The comma
				// is left out after the last id.
				val query = StringBuilder("event_id IN (")
				for (i in priorityEvents.indices) {
					val event = priorityEvents[i] as PersistedEvent
					query.append(event.id)
					if (i < priorityEvents.size - 1) {
						query.append(',')
					}
				}
				query.append(')')
				val cursor = db.query(
					"event_metadata",
					arrayOf("event_id", "name", "value"),
					query.toString(),
					null, null, null, null
				)
				try {
					while (cursor.moveToNext()) {
						val id = cursor.getLong(0)
						// Several rows can share one event_id, so rows are gathered into a set per
						// id, which is created the first time that id appears.
						var metadata = m[id]
						if (metadata == null) {
							metadata = HashSet()
							m[id] = metadata
						}
						metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
					}
				} finally {
					cursor.close()
				}

				// Events with no metadata rows stay as loaded. The others are rebuilt with their
				// metadata added and replaced in place through the iterator, which keeps the list
				// order.
				val itr = priorityEvents.listIterator()
				while (itr.hasNext()) {
					val event = itr.next() as PersistedEvent
					if (!m.containsKey(event.id)) {
						continue
					}
					val builder = event.event.toBuilder()
					val metadataSet = m[event.id]
					for (metadataEntry in metadataSet!!) {
						builder.addMetadata(metadataEntry.key, metadataEntry.value)
					}
					itr.set(PersistedEvent.create(event.id, event.transportContext, builder.build()))
				}
				return priorityEvents
			}
		}
	}

	/**
	 * Both branches pass the owner, not the incoming source, to the listener held in argument.
	 * Type only decides whether owner is cast to PendingResult or ResultHandler.
	 */
	override fun onResult(source: ResultSource) {
		when (type) {
			2 -> {
				val pendingResult = owner as PendingResult
				val future = argument as ResultListener
				future.onResult(pendingResult)
			}

			else -> {
				val resultHandler = owner as ResultHandler
				val future = argument as ResultListener
				future.onResult(resultHandler)
			}
		}
	}

	/**
	 * Marks the user as subscribed, in preferences and in subscriptionState, only when the
	 * response code is 0 and the purchase JSON's purchaseState is not 4. A missing purchaseState
	 * reads as 1 and so passes. In every other case nothing changes.
	 */
	override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
		val purchase = owner as Purchase
		val billingClientWrapper = argument as BillingClientWrapper
		if (billingResult.responseCode == 0 && org.json.JSONObject(purchase.originalJson).optInt(
				"purchaseState",
				1
			) != 4
		) {
			AppLogger.tree.debug("-555- completePurchase")
			billingClientWrapper.preferences().putBoolean("subscriber_user", true)
			billingClientWrapper.subscriptionState.value = true
		}
	}

	/**
	 * Type 5 deletes the given events from the event store. Any other type records, for each
	 * transport name in argument, its count of events dropped with reason INVALID_PAYLOD. Both
	 * branches return null.
	 */
	override fun execute(): Any? {
		when (type) {
			5 -> {
				val uploader = owner as Uploader
				val eventStore = uploader.eventStore as TaskQueue
				val eventIdsToDelete = argument as Iterable<*>
				// The first-element check means no DELETE runs for an empty id list.
				if (eventIdsToDelete.iterator().hasNext()) {
					eventStore.getDb().compileStatement(
						"DELETE FROM events WHERE _id in ${TaskQueue.toIdList(eventIdsToDelete as Iterable<PersistedEvent>)}"
					).execute()
				}
				return null
			}

			else -> {
				val uploader = owner as Uploader
				val failedTransportContexts = argument as HashMap<*, *>
				// Keys are transport names and values are Int counts, and each entry becomes one
				// dropped-event record.
				for (entry in failedTransportContexts.entries) {
					(uploader.clientHealthMetricsStore as TaskQueue).recordLogEventDropped(
						(entry.value as Int).toLong(),
						DropReason.INVALID_PAYLOD,
						entry.key as String
					)
				}
				return null
			}
		}
	}

	/**
	 * Does nothing when the task failed. On success it reads remote_ad_release_key and posts
	 * either the parsed RemoteConfigModel or, if parsing throws, a default one.
	 */
	override fun onComplete(task: Task<Any?>) {
		val appUseCase = owner as AppRepositoryImpl
		val onSuccess = argument as SplashAdResultCallback
		val logger = AppLogger.tree
		logger.tag("")
		logger.log(task.toString())
		if (task.isSuccessful) {
			logger.tag("RemoteConfigFirstTime")
			logger.log("isSuccessful")
			val result = appUseCase.remoteConfig.getValue("remote_ad_release_key")
			val getRemoteConfig = kotlin.runCatching {
				Log.d("USER_TYPE", "setUpRemoteConfigSettings runCatching: ")
				Gson().fromJson(result.asString(), RemoteConfigModel::class.java)
			}
			val adConfigState = appUseCase.adConfigState
			// Reading and parsing are both guarded, so a malformed config takes the failure branch.
			if (getRemoteConfig.isFailure.not()) {
				Log.d("USER_TYPE", "setUpRemoteConfigSettings onSuccess: ")
				val model = getRemoteConfig.getOrNull()
				// adConfigState is asserted non-null in both branches, so it must be set before
				// this callback runs.
				adConfigState!!.postValue(model)
				onSuccess.invoke(true)
			}
			val onFailure = getRemoteConfig.exceptionOrNull()
			// When the read or parse fails, a default RemoteConfigModel is applied and onSuccess is not
			// called.
			if (onFailure != null) {
				Log.d("USER_TYPE", "setUpRemoteConfigSettings onFailure: ")
				val failureLogger = AppLogger.tree
				failureLogger.tag("RemoteConfigFirstTime")
				failureLogger.log(onFailure.toString())
				onFailure.printStackTrace()
				adConfigState!!.postValue(RemoteConfigModel())
			}
		}
	}

	/**
	 * Type 17 records the fetch status and time and returns the same task. Type 18 returns the
	 * task from fetchIfCacheExpiredAndNotThrottled, given the argument map. Any other type returns
	 * what RealtimeStreamStep.a gives for the owner, the task in argument and this task.
	 */
	override fun then(task: Task<Any?>): Any? {
		when (type) {
			17 -> {
				val finalizeRequest = argument as Date
				// The fetch outcome and time are recorded, and the same task is passed on.
				(owner as ConfigFetchHandler).updateLastFetchStatusAndTime(
					task as Task<ConfigFetchHandler.FetchResponse>,
					finalizeRequest
				)
				return task
			}

			18 -> {
				val mostRecentEntry = argument as HashMap<*, *>
				// The fetch goes ahead unless cached values are fresh or fetching is throttled.
				return (owner as ConfigFetchHandler).fetchIfCacheExpiredAndNotThrottled(
					task as Task<ConfigContainer>,
					0,
					mostRecentEntry as Map<String, String>
				)
			}

			else -> {
				val httpClient = owner as ConfigRealtimeHttpClient
				return RealtimeStreamStep.a(
					httpClient,
					argument as Task<*>,
					task
				)
			}
		}
	}

	/**
	 * Checks the surfaces gathered for a capture session. A null entry means that surface was
	 * closed and is reported against the DeferrableSurface at the same index in argument, so for
	 * [s0, null, s2] the failure names argument[1]. An empty list fails because a session needs a
	 * surface, and otherwise the list passes through as an already completed future.
	 */
	override fun apply(input: Any?): ConstraintState<Any?> {
		val surfaces = input as List<Any?>
		val session = owner as CaptureSession
		CameraLog.d(
			"SyncCaptureSessionBase",
			"[$session] getSurface...done"
		)
		val result: ConstraintState<Any?>
		// The null check comes first, so a closed surface fails the session even when the others
		// are valid. Only the first null index is named.
		if (surfaces.contains(null)) {
			val index = surfaces.indexOf(null)
			val deferrableSurface = argument as ArrayList<*>
			val failed = SurfaceClosedException(
				"Surface closed",
				deferrableSurface[index] as ResourceHolder
			)
			result = FutureUtils.immediateFailedFuture(failed)
		} else if (surfaces.isEmpty()) {
			result = FutureUtils.immediateFailedFuture(
				IllegalArgumentException("Unable to open capture session without surfaces")
			)
		} else {
			result = FutureUtils.immediateFuture<Any?>(surfaces)
		}
		return result
	}

	/**
	 * Acts only on response code 0. A non-empty purchase list then reports restored_successfully
	 * and sets subscriber_user to true, while an empty list reports no_purchase_found and sets it
	 * to false. Any other code leaves the preference unchanged and does not call the handler.
	 */
	override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
		val billingClientWrapper = owner as BillingClientWrapper
		val settingFragmentHandler = argument as SettingFragmentHandler
		if (billingResult.responseCode == 0) {
			val context = billingClientWrapper.context
			if (purchaseList.isNotEmpty()) {
				// A null context passes null to the handler instead of a message.
				settingFragmentHandler.invoke(context?.getString(R.string.restored_successfully))
				billingClientWrapper.preferences().putBoolean("subscriber_user", true)
			} else {
				settingFragmentHandler.invoke(context?.getString(R.string.no_purchase_found))
				billingClientWrapper.preferences().putBoolean("subscriber_user", false)
			}
		}
	}

	override fun onNativeAdLoaded(ad: NativeAd) {
		val adsLoadManger = owner as BannerAdContainer
		val tag = argument as String
		// The ad is published through adLiveData before the load is logged under the tag held in
		// argument.
		adsLoadManger.adLiveData.value = ad
		logAdLoaded(tag, "Native", "camera")
	}

	/**
	 * Logs the error together with the current consent state, then passes the FormError to the
	 * callback held in argument.
	 */
	override fun onConsentInfoUpdateFailure(formError: FormError) {
		val consentManager = owner as ConsentManager
		val mCallBackOnConsent = argument
		AppLogger.tree.debug("runAdConsentFromUser abc Error ${formError.message} and ${consentManager.isAdConsentGiven()}")
		(mCallBackOnConsent as Function1<FormError, Any?>).invoke(formError)
	}
}
