/*
 * Routes one object to many unrelated Android, camera, Firebase and ad SDK listener interfaces.
 * The constructor stores an untyped target and an integer kind, and each overridden method casts
 * the target to whatever type its branch needs. Callers must pair each kind with a matching
 * target. A mismatch only fails with ClassCastException when the callback fires, not at
 * construction. Kind numbers are checked separately in each method, so one number can mean
 * different things in different methods: methods that check kind fall back to a default branch for
 * any unlisted value, and the rest ignore kind entirely.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import androidx.camera.core.impl.CaptureConfig.Builder as CaptureConfigBuilder
import camera.CompleterCallback

import databinding.ContentBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeBinding

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.CameraControl
import androidx.camera.core.Logger
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.applovin.impl.y4 as tl
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.galleryFragment.GalleryFragment
import com.vungle.ads.f1_2
import com.vungle.ads.internal.V_2

import app.analytics.logPaidEvent

import navigation.NavigationHelper

import home.HomeFragment
import app.ui.home.HomeFragmentCallback

import logging.AppLogger

import app.ui.gallery.GalleryDialogClickListener as PermissionDialogListener

import camerarequest.CaptureRequestBuilder

import tasks.ReleaseAdsWorker

import java.util.Collections
import java.util.concurrent.CountDownLatch

import camera.ActionHelper
import camera.CameraSession
import camera.ResultWaiter
import camera.StillCaptureController
import camera.ZslControl

import app.ads4.isNetworkAvailable

/**
 * target is the object the selected branch acts on, and kind selects that branch; both are fixed
 * at construction and nothing else is stored.
 */
class MultiCallback(
    val target: Any?,
    val kind: Int
) : ActivityResultCallback<Any?>, Transformer<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, InputConnectionCompat.OnCommitContentListener, V_2,
    OnSuccessListener<Any?>, OnFailureListener, OnPaidEventListener, CallbackToFutureAdapter.Resolver<Any?>,
    AsyncFunction<Boolean?, Any?>, ImageReaderProxy.OnImageAvailableListener {

    /**
     * Uses kind 24 with the capture config builder as target, so attachCompleter adds a completion
     * callback to that builder.
     */
    constructor(controller: StillCaptureController, config: CaptureConfigBuilder) : this(config, 24)

    /**
     * The result type depends on kind: kind 0 and the default branch receive an ActivityResult
     * from a speech recognizer, and kind 13 receives a map from permission name to granted flag.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
        0 -> {
            result as ActivityResult
            val fragment = target as ConversationFragment
            if (result.resultCode == Activity.RESULT_OK) {
                val androidSpeechSpeechRecognizerResults =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                // Only the first recognizer candidate is used. Posting to the fragment's view
                // queues translation on the UI thread and skips it entirely when the view is null.
                if (androidSpeechSpeechRecognizerResults != null) {
                    if (androidSpeechSpeechRecognizerResults.isNotEmpty()) {
                        val text = androidSpeechSpeechRecognizerResults[0]
                        fragment.view?.post { fragment.translateSpeech(text) }

                    }
                }
            }
        }

        13 -> {
            result as Map<*, *>

            val fragment = target as GalleryFragment

            // An empty map means the request came back with no answers; the final else branch
            // handles that case.
            if (result.isNotEmpty()) {
                // Check if all permissions are granted
                if (result.values.all { it as Boolean }) {
                    fragment.loadImages()
                } else {
                    // If permission is permanently denied, show the dialog
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES")) {
                        // Show dialog for permanent permission denial
                        if (!fragment.needsPermission) {
                            // The flag is set before the dialog is built, so repeated permanent
                            // denials show at most one dialog while the flag stays true.
                            fragment.needsPermission = true
                            // The inflated binding is kept on the fragment as pendingCallback so
                            // its title, message, hint and two buttons can be filled after the
                            // dialog is created. Nothing is shown if the fragment has no activity.
                            fragment.activity?.let { activity ->
                                fragment.pendingCallback = ContentBinding.inflate(
                                    fragment.layoutInflater
                                )
                                val builder =
                                    AlertDialog.Builder(activity, AppResources.style.CustomAlertDialog)
                                val dialog = builder.create()
                                val dialogView: View? = fragment.pendingCallback?.root
                                dialog.setView(dialogView)
                                // The dialog can't be dismissed by back or an outside touch, so
                                // the two buttons wired below are the only way out.
                                dialog.setCancelable(false)
                                fragment.pendingCallback?.title?.text =
                                    "Storage Permission"
                                fragment.pendingCallback?.message?.text =
                                    "Image translate -> Files and Media"
                                fragment.pendingCallback?.hint?.text =
                                    "Settings/App Info/Permission/Files and Media"
                                dialog.show()
                                // Both listeners get the same dialog and are told apart by their
                                // last argument: 0 for cancel, 1 for open.
                                fragment.pendingCallback?.cancel?.setOnClickListener(
                                    PermissionDialogListener(fragment, dialog, 0)
                                )

                                fragment.pendingCallback?.open?.setOnClickListener(
                                    PermissionDialogListener(fragment, dialog, 1)
                                )
                            }
                        }
                    } else {
                        // A rationale can still be shown, so the denial is not permanent: the
                        // gallery screen is left and a toast explains why.
                        NavigationHelper.navController(fragment).navigateUp()
                        Toast.makeText(
                            fragment.context,
                            "Permission denied, please enable it to access images.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // The request produced no results at all, so the screen is left just as it is on a
                // denial.
                NavigationHelper.navController(fragment).navigateUp()
                Toast.makeText(
                    fragment.context,
                    "Permission request failed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        else -> {
            result as ActivityResult

            val fragment = target as HomeFragment

            // On RESULT_OK this branch uses a non-null result list with at least one entry, and
            // does nothing otherwise. Index 0 is the recognised text.
            if (result.resultCode == Activity.RESULT_OK) {

                val androidSpeechSpeechRecognizerResults =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) as ArrayList<String?>?
                if (androidSpeechSpeechRecognizerResults.isNullOrEmpty()) return

                // Logs the first candidate under the voiceText tag before it is used.
                val logger = AppLogger.logger
                logger.tag("voiceText")
                logger.log(androidSpeechSpeechRecognizerResults[0])

                // The list is typed String?, so element 0 can still be null; a null entry skips
                // every update below.
                if (androidSpeechSpeechRecognizerResults[0] != null) {
                    val binding = fragment.binding as FragmentHomeBinding?
                    if (binding != null) {
                        val inputEditText = binding.inputEditText
                        inputEditText.setText(androidSpeechSpeechRecognizerResults[0])
                        // Moves the cursor to the end of the inserted text.
                        inputEditText.setSelection(androidSpeechSpeechRecognizerResults[0]!!.length)
                    }

                    // Re-reads the field instead of the recognised string, so the check depends on
                    // what the box actually contains.
                    if ((fragment.binding as FragmentHomeBinding?)?.inputEditText?.text!!.isNotEmpty()) {
                        fragment.context?.let {
                            val isInternetAvail = isNetworkAvailable(
                                it
                            )

                            // isActive is cleared only when a network is available; offline it
                            // keeps its previous value.
                            if (isInternetAvail) {
                                fragment.isActive = false
                            }
                        }
                    }
                }
            }
        }
        }
    }

    /**
     * Kind 1 passes the target and event to com.applovin.impl.sdk.ad.b_2.V. Every other kind
     * encodes the event as a SessionEvent through the target EventGDTLogger.
     */
    override fun apply(event: Any?): Any {
        return when (kind) {
            1 -> com.applovin.impl.sdk.ad.b_2.V(target as com.applovin.impl.sdk.ad.d_2, event as tl)
            else -> (target as EventGDTLogger).encode(event as SessionEvent)
        }
    }

    /**
     * Called for each available image; a null from acquireLatestImage is ignored and nothing is
     * queued.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        val zslControl = target as ZslControl

        try {
            // Takes the latest image from the camera image reader and queues it in the ring buffer.
            val image = reader.acquireLatestImage()
            image?.let { zslControl.zslRingBuffer.enqueue(it) }
        } catch (exception: IllegalStateException) {
            // The exception is logged and the frame dropped, so it never leaves this listener.
            Logger.e(
                "ZslControlImpl", "Failed to acquire latest image " +
                        "IllegalStateException = ${exception.message}"
            )
        }
    }

    /**
     * Returns true only when the target edit text accepts the whole payload. The extras bundle
     * gets the content info only on API 25 and above with the lowest bit of i set.
     */
    override fun onCommitContent(g: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        var bundle: Bundle? = bundle
        // When that bit is set, read permission is requested first; if the request throws, the
        // method returns false before anything is passed on.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                g.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false // Return false to indicate that the API failed.
            }
            // Pass the input content info to the receiver through the extras bundle.
            val inputContentInfoApi25 = g
            val inputContentUri = inputContentInfoApi25.unwrap() as Parcelable
            // Copies the caller's bundle instead of changing it, or starts a new empty one.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentUri)
        }

        // The content URI becomes the single clip item, labelled with the content's description.
        val clip = ClipData(
            g.description, ClipData.Item(
                g.contentUri
            )
        )
        val builder = ContentInfoCompat.Builder(clip, 2)
        val inputContentInfoApi25 = g
        val payloadBuilder = builder
        payloadBuilder.setLinkUri(inputContentInfoApi25.linkUri)
        // The extras hold the wrapped content info when permission was requested; otherwise they
        // are the caller's bundle, which may be null.
        payloadBuilder.setExtras(bundle)
        val payloadCompat = payloadBuilder.build()
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payloadCompat) == null
    }


    /**
     * Any kind other than 2 passes the target, as a CrashlyticsRemoteConfigListener, and the
     * provider to RemoteConfigDeferredProxy.a.
     */
    override fun handle(deferred: Provider<Any?>) {
        when (kind) {
            2 -> {
                // The proxy's own handler: the native component is now available.
                com.google.firebase.crashlytics.internal.Logger.getLogger().d("Crashlytics native component now available.")
                (target as CrashlyticsNativeComponentDeferredProxy).availableNativeComponent.set(deferred.get() as CrashlyticsNativeComponent)
            }
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, deferred)
        }
    }

    /**
     * Ignores both e and kind: every failure sends the same fixed text to the callback.
     */
    override fun onFailure(e: Exception) {
        val fragment = target as HomeFragmentCallback


        // The identifier's failure reaches type 5 as the text that type skips.
        fragment.invoke("exception error")

    }

    /**
     * Kind 10 passes the target and view to com.vungle.ads.f0_2.d; any other kind passes them to
     * f1_2.a.
     */
    override fun onImpression(view: View) {
        when (kind) {
            10 -> com.vungle.ads.f0_2.d(target as com.vungle.ads.f0_2, view)
            else -> f1_2.a(target as f1_2, view)
        }
    }

    /**
     * The target must be the ad unit id string. Every paid event is logged with the fixed labels
     * app_open and SplashActivity plus the reported value.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val adUnitId: String = target as String
        logPaidEvent(adUnitId, "app_open", "SplashActivity", adValue)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 12 expects an AppSetIdInfo result. Other kinds pass the result unchecked to a
            // (Any?) -> Unit callback.
            12 -> com.vungle.ads.internal.platform.b_2.b(
                target as com.vungle.ads.internal.platform.b_2,
                result as AppSetIdInfo
            )
            else -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(result)
            }
        }
    }

    /**
     * Ignores its argument and kind and returns an already completed task.
     */
    override fun then(`object`: Any?): Task<Any?> {
        // The fetch handler's continuation: the fetched response goes on, whatever was cached.
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Each branch returns a label string that CallbackToFutureAdapter uses only to describe the
     * future when debugging, not as its result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (kind) {
            20 -> {
                // Runs the session config update on the camera executor.
                val imageCaptureImpl = target as CameraSession

                // This only schedules work: the completer travels with ReleaseAdsWorker(12, ...)
                // to the camera executor and is not completed here.
                imageCaptureImpl.mCameraExecutor.execute(
                    ReleaseAdsWorker(
                        12,
                        imageCaptureImpl,
                        completer
                    )
                )

                return "updateSessionConfigAsync"
            }

            22-> {

                val camera = target as ActionHelper
                val camState = camera.control.state

                // An inactive camera fails the future at once with OperationCanceledException, and
                // no request is sent.
                if (!camState.isActive) {
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // Builds a one-off request that reuses the repeating surfaces and the current
                    // template and carries only the AE precapture trigger START option.
                    val aeTrigger = CaptureConfigBuilder()
                    aeTrigger.templateType = camState.templateType
                    aeTrigger.isUseRepeatingSurface = true

                    val aeOptionBuilder = CaptureRequestBuilder()
                    aeOptionBuilder.set(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    aeTrigger.addImplementationOptions(aeOptionBuilder.build())
                    // CompleterCallback of type 1 holds the completer, so the future's outcome
                    // comes from the capture callback for this request.
                    aeTrigger.addCameraCaptureCallback(CompleterCallback(completer, 1))
                    camState.session.submitRequests(Collections.singletonList(aeTrigger.build()))
                }
                // Set in both branches, including the inactive-camera failure, so
                // precaptureState.pending is true after every call of this kind.
                camera.precaptureState.pending = true
                return "AePreCapture"
            }

            // Only attaches the callback, so requests that should resolve this future must be
            // built from the builder after this runs.
            24 -> {
                val callback = CompleterCallback(completer, 0)
                (target as CaptureConfigBuilder).addCameraCaptureCallback(callback)
                return "submitStillCapture"
            }

            else -> {
                (target as ResultWaiter).completer = completer
                // No request or callback is registered here; the completer is only stored on the
                // ResultWaiter target.
                return "waitFor3AResult"
            }
        }
    }

    /**
     * true registers a new ResultWaiter, with the controller's waitTimeout, on the controller's
     * listener registry and returns that waiter's future. false or null returns a future already
     * completed with null.
     */
    override fun apply(`object`: Boolean?): ListenableFuture<Any?> {
        val requireFlashUnlockedRef = `object` as Boolean?
        val camera = target as StillCaptureController


        val transform: ListenableFuture<Any?>
        // true.equals treats null the same as false.
        if (true.equals(requireFlashUnlockedRef)) {
            val waiter = ResultWaiter(
                camera.waitTimeout, com.google.firebase.messaging.d_2(
                    16
                )
            )
            camera.listenerRegistry.addListener(waiter)
            transform = waiter.future
        } else {
            transform = Futures.immediateFuture(null)
        }
        return transform

    }

    /**
     * Kind 3 passes the Runnable target and task to CrashlyticsWorker.d. Kind 5 hands the finished
     * task to the coordinator's onReportSendComplete.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> return CrashlyticsWorker.d(target as Runnable, task)
            5 -> return (target as SessionReportingCoordinator).onReportSendComplete(task as Task<CrashlyticsReportWithSessionId>)
            6 -> {
                // The await continuation: releases the waiting thread.
                (target as CountDownLatch).countDown()
                return null
            }
            // The remote config's initialised info is the result of the info task.
            else -> return (target as Task<*>).result as FirebaseRemoteConfigInfo
        }
    }
}
