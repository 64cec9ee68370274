/*
 * When executed, runs one of seventeen branches chosen by caseId, with the four untyped
 * constructor values cast to whatever that branch needs. The five fields are the only state, so
 * whoever builds the object fixes both the target and the meaning of each value. A mismatch
 * surfaces as ClassCastException only when run is called, not at construction. Branches cover
 * CameraX capture and surface release, data transport event scheduling, WorkManager rescheduling,
 * the clipboard screen after a translation, AppLovin and Vungle calls, and forwarding camera
 * capture events. The file-level suppression turns off the compiler's checks against members not
 * visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import app.clipboard.callbacks.LanguageCollectionJob
import app.clipboard.callbacks.saveRecentModel
import app.listener.DispatchRunnable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.datatransport.runtime.backends.BackendRegistry as BackendRegistryImpl
import camera.CameraCallbackHolder
import camera.CameraImpl
import camera.CameraRequest
import androidx.camera.core.ImageCapture.OnImageSavedCallback as ResultHandler
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.Logger as CameraLogger
import androidx.camera.view.CameraController
import com.google.android.datatransport.runtime.backends.TransportBackend as TransportBackendImpl
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5_2
import com.applovin.impl.la
import com.applovin.impl.ma
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb
import com.applovin.sdk.AppLovinAd
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import concurrent.ResourceSource
import com.almefen.translator.translate.all.languages.translator.app.databinding.ActivityClipboardBinding
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as EventStore
import androidx.camera.view.TextureViewImplementation as TextureViewSurface
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.EventInternal as TransportEvent
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler as EventScheduler
import com.google.android.datatransport.TransportScheduleCallback as ResultCallback
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Executor

/** Deferred call whose target is chosen by [caseId]; the four arguments are cast per case. */
class SwitchRunnable(val caseId: Int,
                     val first: Any?,
                     val second: Any?,
                     val third: Any?,
                     val fourth: Any?) : Runnable {
    /**
     * Only case 1 catches exceptions. In every other branch, a wrong value type or a failing call
     * propagates to whatever thread runs this Runnable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (caseId) {
            // The values are, in order, the controller, the output options, the executor for the
            // callback and the saved-image handler.
            0 -> (first as CameraController).takePicture(second as OutputFileOptions, third as Executor, fourth as ResultHandler)
            1 -> {
                // Here first is the scheduler, so the casts read the fields out of their
                // constructor order.
                val transportContext = second as TransportContext
                val callback = third as ResultCallback
                val event = fourth as TransportEvent
                val scheduler = first as EventScheduler
                val logger = EventScheduler.LOGGER
                // Failures are reported through the callback, not thrown. It gets null on success
                // and the exception otherwise, so callers must always expect exactly one
                // onSchedule call.
                try {
                    val registry = scheduler.backendRegistry
                    // The backend is looked up by the context's backend name. An unknown name does
                    // not throw; it takes the branch below and reports an
                    // IllegalArgumentException.
                    val backend = (registry as BackendRegistryImpl).get(transportContext.backendName)
                    if (backend == null) {
                      val errorMessage = "Transport backend '" + transportContext.backendName + "' is not registered"
                        logger.warning(errorMessage)
                        callback.onSchedule(IllegalArgumentException(errorMessage))
                    } else {
                        // The backend decorates the event first, so the event that is persisted is
                        // the decorated one rather than the one passed in.
                        val eventInternal = (backend as TransportBackendImpl).decorate(event)
                        val guard = scheduler.guard
                        // Persisting the event and scheduling work run together in the guard's
                        // critical section. The 1 passed to schedule is the attempt number. The
                        // lambda returns null only because a critical section must yield a value.
                        val section = SynchronizationGuard.CriticalSection {
                            scheduler.eventStore.persist(transportContext, eventInternal)
                            scheduler.workScheduler.schedule(transportContext, 1)
                            null
                        }
                        (guard as EventStore).runCriticalSection(section)
                        // Success is reported only after the critical section returns. An
                        // exception from persist or schedule therefore skips this line, and the
                        // catch hands that exception to the callback instead of null.
                        callback.onSchedule(null)
                    }
                } catch (e:Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

            2 -> {
                // Here first is the texture view implementation and second the surface being
                // released. Third and fourth are the release future and surface request that were
                // current when this task was created.
                val textureView = first as TextureViewSurface
                CameraLogger.d("TextureViewImpl", "Safe to release surface.")
                val listener = textureView.mOnSurfaceNotInUseListener
                // The not-in-use listener is called at most once, because it is cleared right
                // after it runs.
                if (listener != null) {
                    listener.onSurfaceNotInUse()
                    textureView.mOnSurfaceNotInUseListener = null
                }
                (second as Surface).release()
                // Fields are cleared only if they still hold the very objects this task captured,
                // compared by identity. If a newer future or request has replaced them in the
                // meantime, the newer ones are kept.
                if (textureView.mSurfaceReleaseFuture === third) {
                    textureView.mSurfaceReleaseFuture = null
                }
                if (textureView.mSurfaceRequest === fourth) {
                    textureView.mSurfaceRequest = null
                }
            }
            // Each binding access uses ?., so with a null binding all view updates are skipped.
            // The language check, the save and enableControls still run.
            3 -> {
                // The values are the activity, the source text, the translated text and a language
                // code. The view updates hide the input field and the translate and paste buttons,
                // and show the result views, the copy buttons and the new-translation button.
                val activity = first as ClipboardActivity
                val text = second as String
                val result = third as String
                val code = fourth as String
                (activity.binding as ActivityClipboardBinding?)?.frameLayoutID1?.removeAllViews()
                (activity.binding as ActivityClipboardBinding?)?.outputLangContainerID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.outputExpandableTextViewID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.inputExpandableTextViewID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.clipboardClearButtonID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.clipboardOutputTextCopyID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.clipboardInputTextCopyID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.clipboardLineID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.pronounceLayoutID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.clipboardInputTextID?.visibility = View.GONE
                (activity.binding as ActivityClipboardBinding?)?.clipboardTranslateButtonID?.visibility = View.GONE
                (activity.binding as ActivityClipboardBinding?)?.newTranslationButtonID?.visibility = View.VISIBLE
                (activity.binding as ActivityClipboardBinding?)?.clipboardPastButtonID?.visibility = View.GONE
                (activity.binding as ActivityClipboardBinding?)?.inputExpandableTextViewID?.text = text
                (activity.binding as ActivityClipboardBinding?)?.inputExpandableTextViewID?.setExpanded(false)
                (activity.binding as ActivityClipboardBinding?)?.outputExpandableTextViewID?.text = result
                (activity.binding as ActivityClipboardBinding?)?.outputResultTextID?.text = result
                // A detected code that differs from the stored source code starts
                // LanguageCollectionJob. Only an equal code updates inputLanguageCode directly.
                if (code != activity.settingsViewModel.getLanguageFromCode()) {
                    // The job is created and invoked inside lifecycleScope, so it is cancelled if
                    // the activity's lifecycle is destroyed first.
                    activity.lifecycleScope.launch { LanguageCollectionJob(activity, code)() }
                } else {
                    activity.inputLanguageCode = activity.settingsViewModel.getLanguageFromCode()
                }
                // The constructor arguments are positional. The text and result are the same
                // strings shown above, and the current time in milliseconds is the only value
                // taken from the clock.
                val model = RecentModel(text, result, 0L, false, activity.settingsViewModel.getLanguageFromCode(), activity.settingsViewModel.getLanguageToCode(),
                    activity.settingsViewModel.getFromLanguage(), activity.settingsViewModel.getToLanguage(), 0, System.currentTimeMillis(), 1)
                val viewModel = activity.translationViewModel
                // The save is launched with Dispatchers.IO, separate from the view
                // updates above.
                viewModel.viewModelScope.launch(Dispatchers.IO) { saveRecentModel(viewModel, model) }
                // Runs immediately, without waiting for the background save or the language job to
                // finish.
                activity.enableControls()
            }
            // WorkManager's rescheduling step: every scheduler drops the work, then all of them
            // schedule again.
            4 -> {
                // Only the workSpecId part of the generational id is passed to cancel. Every
                // scheduler finishes cancelling before scheduling starts, because both steps run
                // in order on this thread.
                for (scheduler in first as List<Scheduler>) scheduler.cancel((second as WorkGenerationalId).workSpecId)
                // The same scheduler list is passed back to Schedulers.schedule, so the schedulers
                // just cancelled are the ones that schedule again.
                Schedulers.schedule(third as Configuration, fourth as WorkDatabase, first)
            }
            5-> {
                // Cases 5 to 12 each make a single call. In several, the values are passed in a
                // different order from the fields.
                d5_2.b(
                    first as d5_2,
                    second as com.applovin.impl.adview.a_2,
                    third as Activity,
                    fourth as String
                )}
            // The listener's failure callback is invoked directly with the ad, the view and the
            // error code.
            6-> (first as AppLovinAdViewEventListener).adFailedToDisplay(
                second as AppLovinAd,
                third as AppLovinAdView,
                fourth as AppLovinAdViewDisplayErrorCode)
            7->ma.b(first as ma, second as la, third, fourth as List<*>)
            // AppLovin fetches the image at the uri (second is its text form) and sets it.
            8->ImageViewUtils.setImageUri(third as ImageView, fourth as Uri, first as com.applovin.impl.sdk.j)
            // The view group taken from second is passed last, after the context and the observer.
            9->tb.b(
                first as tb,
                third as Context, fourth as AppLovinFullscreenAdViewObserver, second as ViewGroup)
            10->com.applovin.impl.v_2.a(
                first as com.applovin.impl.v_2,
                second as com.applovin.impl.v_2.b_2,
                third as String, fourth as String)
            // The file in first is passed as the leading argument, ahead of the loader object in
            // second.
            11->com.vungle.ads.internal.load.e_2.a(
                first as File,
                second as com.vungle.ads.internal.load.e_2,
                third as com.vungle.ads.internal.downloader.n_2,
                fourth as com.vungle.ads.internal.load.i_2)
            12->com.vungle.ads.internal.load.n_2.a(
                first as com.vungle.ads.internal.load.l_2,
                second as com.vungle.ads.internal.util.y_2,
                third as com.vungle.ads.internal.downloader.p_2,
                fourth as com.vungle.ads.internal.executor.l_2)
            13 -> {
                // The request is removed from pendingRequests before its constraint is computed
                // and its work is assembled.
                val camera = first as CameraImpl
                val pendingRequests = camera.pendingRequests
                val request = second as CameraRequest
                pendingRequests.remove(request)
                val constraint = camera.constraintFor(request)
                val resourceSource = third as ResourceSource
                // The resource source is acquired before its future is wrapped and joined with the
                // constraint.
                resourceSource.acquire()
                // nonCancellationPropagating keeps a cancel of the combined future from cancelling
                // the resource source's own future.
                val list = Arrays.asList(constraint, FutureUtils.nonCancellationPropagating(resourceSource.source))
                // The sequence holds the constraint and the wrapped source, in that order. The
                // listener passed as fourth is added on the executor returned by CameraXExecutors.directExecutor().
                val workSequence = FutureUtils.successfulAsList(ArrayList(list))
                val executor = CameraXExecutors.directExecutor()
                workSequence.addListener(fourth as DispatchRunnable, executor)
            }
            // Cases 14, 15 and every other id, including negatives and ids above 15, unwrap the
            // holder's callback as a CaptureCallback. Each then forwards one camera2 event with
            // the remaining three values.
            14->((first as CameraCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(second as CameraCaptureSession,
                third as CaptureRequest, fourth as TotalCaptureResult)

            // Progress events carry a partial CaptureResult, whereas completion in case 14 carries
            // a TotalCaptureResult.
            15->((first as CameraCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
                second as CameraCaptureSession,
                third as CaptureRequest,
                fourth as CaptureResult
            )

            else -> {((first as CameraCallbackHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(
                second as CameraCaptureSession,
                third as CaptureRequest,
                fourth as CaptureFailure
            )
        }
    }
}
}
