package app.dispatch

import app.adcallback.AdLoadCallback
import app.ads.CallbackDispatcher
import app.ads4.ConsentManager
import app.billing.BillingClientWrapper
import app.callbacks.CompleterCallback
import app.cancel.CancelListener
import app.dispatch2.CameraInitTask
import app.dispatch2.CameraLog
import app.dispatch2.PendingResult
import app.dispatch2.RendererConfig
import app.dispatch2.SurfaceHolder
import app.dispatch2.WorkerTask
import app.eventstore.DatabaseFunction
import app.eventstore.EventMetadata
import app.eventstore.PersistedEvent
import app.eventstore.StoredEvent
import app.eventstore.TaskQueue
import app.futures.AsyncFunction
import app.futures.FutureCallbackRunnable
import app.futures.FutureUtils
import app.futures.ImmediateFuture
import app.futures.ListenableFutureHolder
import app.jobs.DeferredResult
import app.json.RemoteConfigParser
import logging.AppLogger
import app.metrics.DropReason
import navigation.NavigationHelper
import app.preview.TextureView
import app.priority.PriorityLevel
import app.provider.AdHelper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.AcknowledgePurchaseResponseListener as PurchaseCompleteListener
import com.android.billingclient.api.PurchasesResponseListener as PurchaseQueryListener
import app.render.RenderThread
import app.ads2.AppRepositoryImpl
import app.ads2.BannerAdContainer
import app.results.ResultHandler
import app.screens.SettingFragmentHandler
import app.session.CaptureSession
import app.splash.SplashAdResultCallback
import app.state.ConstraintState
import app.surface.RendererInitTask
import app.surface.ResourceHolder
import app.surface.ResultListener
import app.surface.ResultSource
import app.surface.SurfaceClosedException
import app.sync.CriticalSection
import app.transport.TransportEvent
import app.upload.UploadTask
import app.upload.Uploader

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.C0_2

import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigModel

import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Lambda

/**
 * One class serves many callback interfaces. `type` picks the branch, and owner and argument are
 * cast to whatever that branch expects, so a mismatched pair fails with ClassCastException only
 * when the callback fires.
 */
class MultiTaskHandler(
	@JvmField val type: Int,
	@JvmField val owner: Any?,
	@JvmField val argument: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, ResultListener, CriticalSection, DatabaseFunction,
	OnCompleteListener<Any?>, NativeAd.OnNativeAdLoadedListener, PurchaseQueryListener, PurchaseCompleteListener,
	Continuation<Any?, Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener, CancelListener, AsyncFunction {

	/**
	 * This overload fixes type 20 and keeps the consent callback as argument for
	 * onConsentInfoUpdateFailure.
	 */
	constructor(consentManager: ConsentManager, callBackOnConsent: Function1<*, *>) :
		this(20, consentManager, callBackOnConsent as Lambda<*>)

	override fun onCancel() {
		(owner as androidx.transition.f_2).cancel()
		(argument as C0_2).run()
	}

	/**
	 * The returned value becomes the future's debug label. The else branch returns argument as
	 * that label.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		when (type) {
			1 -> {
				val cameraXInitializer = owner as WorkerTask
				val mainThreadExecutor = cameraXInitializer.executor
				val startTime = SystemClock.elapsedRealtime()
				mainThreadExecutor.execute(
					CameraInitTask(
						cameraXInitializer, argument as Context, mainThreadExecutor,
						completer, startTime, 0
					)
				)
				return "CameraX initInternal"
			}

			3 -> {
				val surfaceRequest = owner as SurfaceHolder
				val completerRef =
					argument as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
				// The completer is only stored. Whoever reads the reference later completes the
				// future.
				completerRef.set(completer)
				return "SurfaceRequest-surface-recreation(${surfaceRequest.hashCode()})"
			}

			9 -> {
				val renderThread = owner as RenderThread
				renderThread.post(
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
				// Holding util.lock while the future is built and its listener attached serialises
				// this setup with other code using the same lock.
				synchronized(util.lock) {
					val future = FutureUtils.transformAsync(
						ListenableFutureHolder.from(ImmediateFuture.EMPTY),
						CallbackDispatcher(appSettings, 22),
						com.bumptech.glide.d_2.m()
					)
					future.addListener(
						FutureCallbackRunnable(0, future, ResultHandler(19, completer, appSettings)),
						com.bumptech.glide.d_2.m()
					)
					return "ProcessCameraProvider-initializeCameraX"
				}
			}

			13 -> {
				val textureView = owner as TextureView
				CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
				val result = textureView.surfaceRequest
				result.provideSurface(
					argument as Surface,
					com.bumptech.glide.d_2.m(),
					CompleterCallback(completer, 2)
				)
				val finalSurface = argument as Surface
				return "provideSurface[request=${textureView.surfaceRequest} surface=$finalSurface]"
			}

			else -> {
				val protoStore = owner as DeferredResult
				protoStore.invokeOnCompletion(false, true, AdLoadCallback(3, completer, protoStore))
				return argument
			}
		}
	}

	override fun applyToDatabase(input: Any?): Any? {
		when (type) {
			// Events with 16 or more attempts are counted per transport before deletion. The count
			// must run before the DELETE, or the counts would be zero.
			7 -> {
				val db = input as SQLiteDatabase
				val sqLiteEventStore = owner as TaskQueue
				db.compileStatement(argument as String).execute()
				val c = db.rawQuery(
					"SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
					null
				)
				try {
					while (c.moveToNext()) {
						// Column 0 is the per-transport COUNT(*), not a reason code.
						val reason = c.getInt(0)
						val transportName = c.getString(1)
						sqLiteEventStore.recordDroppedEvents(
							reason.toLong(),
							DropReason.MAX_RETRIES_REACHED,
							transportName
						)
					}
				} finally {
					// Closing in finally releases the cursor even if recording throws.
					c.close()
				}
				db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
				return null
			}

			else -> {
				val db = input as SQLiteDatabase
				val sqLiteEventStore = owner as TaskQueue
				val config = sqLiteEventStore.config
				val limit = config.loadBatchSize
				val request = argument as TransportEvent
				val priorityEvents = sqLiteEventStore.loadEvents(db, request, limit)

				// The requested priority loads first. Other levels only fill the remaining batch
				// room. Example: batch size 200 with 150 loaded gives at most 50 more, and the
				// loop stops once no room is left.
				val restoreExhausted = PriorityLevel.values()
				for (priorityLevel in restoreExhausted) {
					if (priorityLevel != request.priority()) {
						val requestLimit = config.loadBatchSize - priorityEvents.size
						if (requestLimit <= 0) {
							break
						}
						val queryEvents = sqLiteEventStore.loadEvents(db, request.withPriority(priorityLevel), requestLimit)
						priorityEvents.addAll(queryEvents)
					}
				}

				// Group all the metadata in one query and attach to each event using the event's id.
				val m = HashMap<Long, MutableSet<EventMetadata>>()
				val query = StringBuilder("event_id IN (")
				for (i in priorityEvents.indices) {
					val event = priorityEvents[i] as PersistedEvent
					query.append(event.id())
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
						// All rows for one event id collect into a single set.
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

				val itr = priorityEvents.listIterator()
				while (itr.hasNext()) {
					val event = itr.next() as PersistedEvent
					// Events without metadata keep their original object.
					if (!m.containsKey(event.id())) {
						continue
					}
					val builder = event.event().toBuilder()
					val metadataSet = m[event.id()]
					for (metadataEntry in metadataSet!!) {
						builder.addMetadata(metadataEntry.name, metadataEntry.value)
					}
					// Replacing in place through the iterator keeps the list in load order.
					itr.set(StoredEvent(event.id(), event.transportContext(), builder.build()))
				}
				return priorityEvents
			}
		}
	}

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

	override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
		val purchase = owner as Purchase
		val billingClientWrapper = argument as BillingClientWrapper
		// A missing purchaseState counts as 1, so it passes the state check.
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

	override fun execute(): Any? {
		when (type) {
			5 -> {
				val uploader = owner as Uploader
				val eventStore = uploader.eventStore as TaskQueue
				val eventIdsToDelete = argument as Iterable<*>
				// An empty id list issues no statement at all.
				if (eventIdsToDelete.iterator().hasNext()) {
					eventStore.database().compileStatement(
						"DELETE FROM events WHERE _id in ${TaskQueue.toIdList(eventIdsToDelete)}"
					).execute()
				}
				return null
			}

			else -> {
				val uploader = owner as Uploader
				val failedTransportContexts = argument as HashMap<*, *>
				// Each entry maps a transport name to its count of invalid-payload events.
				for (entry in failedTransportContexts.entries) {
					(uploader.metricsStore as TaskQueue).recordDroppedEvents(
						(entry.value as Int).toLong(),
						DropReason.INVALID_PAYLOD,
						entry.key as String
					)
				}
				return null
			}
		}
	}

	override fun onComplete(task: Task<Any?>) {
		val appUseCase = owner as AppRepositoryImpl
		val onSuccess = argument as SplashAdResultCallback
		val logger = AppLogger.tree
		logger.tag("")
		logger.log(task.toString())
		// A failed task is only logged. onSuccess is invoked only here, and only with true.
		if (task.isSuccessful) {
			logger.tag("RemoteConfigFirstTime")
			logger.log("isSuccessful")
			val result = appUseCase.remoteConfig.getValue("remote_ad_release_key")
			val getRemoteConfig = kotlin.runCatching {
				Log.d("USER_TYPE", "setUpRemoteConfigSettings runCatching: ")
				result.asString()
			}
			val adConfigState = appUseCase.adConfigState
			// Only reading the string is guarded. Parsing runs outside runCatching, so a parser
			// exception propagates to the caller.
			if (getRemoteConfig.isFailure.not()) {
				Log.d("USER_TYPE", "setUpRemoteConfigSettings onSuccess: ")
				val model = RemoteConfigParser().parse(getRemoteConfig.getOrNull()) as RemoteConfigModel
				adConfigState!!.l(model)
				onSuccess.invoke(true)
			}
			val onFailure = getRemoteConfig.exceptionOrNull()
			// When the read fails, a default RemoteConfigModel is applied and onSuccess is not
			// called.
			if (onFailure != null) {
				Log.d("USER_TYPE", "setUpRemoteConfigSettings onFailure: ")
				val failureLogger = AppLogger.tree
				failureLogger.tag("RemoteConfigFirstTime")
				failureLogger.log(onFailure.toString())
				onFailure.printStackTrace()
				adConfigState!!.l(RemoteConfigModel())
			}
		}
	}

	override fun then(task: Task<Any?>): Any? {
		when (type) {
			// Types 17 and 18 go to ConfigFetchHandler. Any other type is treated as a realtime
			// client continuation.
			17 -> {
				val finalizeRequest = argument as Date
				return ConfigFetchHandler.c(
					owner as ConfigFetchHandler,
					finalizeRequest,
					task
				)
			}

			18 -> {
				val mostRecentEntry = argument as HashMap<*, *>
				return ConfigFetchHandler.d(
					owner as ConfigFetchHandler,
					mostRecentEntry,
					task
				)
			}

			else -> {
				val httpClient = owner as ConfigRealtimeHttpClient
				return ConfigRealtimeHttpClient.a(
					httpClient,
					argument as Task<*>,
					task
				)
			}
		}
	}

	override fun apply(input: Any?): ConstraintState {
		val surfaces = input as List<Any?>
		val session = owner as CaptureSession
		CameraLog.debug(
			"SyncCaptureSessionBase",
			"[$session] getSurface...done"
		)
		val result: ImmediateFuture
		// A null entry marks a closed surface. Its index picks the matching holder from argument
		// for the exception. This check runs before the empty check.
		if (surfaces.contains(null)) {
			val index = surfaces.indexOf(null)
			val deferrableSurface = argument as ArrayList<*>
			val failed = SurfaceClosedException(
				"Surface closed",
				deferrableSurface[index] as ResourceHolder
			)
			result = ImmediateFuture(failed, 1)
		} else if (surfaces.isEmpty()) {
			result = ImmediateFuture(
				IllegalArgumentException("Unable to open capture session without surfaces"),
				1
			)
		} else {
			result = FutureUtils.immediateFuture(surfaces)
		}
		return result
	}

	override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
		val billingClientWrapper = owner as BillingClientWrapper
		val settingFragmentHandler = argument as SettingFragmentHandler
		// Non-zero response codes leave the stored subscriber flag unchanged.
		if (billingResult.responseCode == 0) {
			val context = billingClientWrapper.context
			// Any returned purchase marks the user as a subscriber. An empty list clears the flag.
			if (purchaseList.isNotEmpty()) {
				// With a null context the message passed is null.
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
		adsLoadManger.nativeAdHolder.put(ad)
		NavigationHelper.reportAdLoaded(adsLoadManger, tag, "Native", "camera")
	}

	override fun onConsentInfoUpdateFailure(formError: FormError) {
		val consentManager = owner as ConsentManager
		val mCallBackOnConsent = argument as Lambda<*>
		// The failure is forwarded to the consent callback after logging, regardless of `type`.
		AppLogger.tree.debug("runAdConsentFromUser abc Error ${formError.message} and ${consentManager.isAdConsentGiven()}")
		(mCallBackOnConsent as Function1<FormError, Any?>).invoke(formError)
	}
}
