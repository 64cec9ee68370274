/*
 * Lets one class stand in for many single-method callback interfaces. The constructor's kind picks
 * a branch inside each method that serves more than one role, and target is cast to the type that
 * branch needs, so a kind paired with the wrong target fails with ClassCastException. The roles
 * cover camera image acquisition, surface rotation updates, attaching future completers,
 * event-store cleanup and metrics reset, delivery-context scheduling, gzip JSON uploads over HTTP,
 * purchase query results, activity results, and task success or failure. Beyond target and kind,
 * no state is kept; kind 7 builds a second instance with kind 9 only to call process on its
 * cursor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ads

import coroutines.CoroutineLauncher

import app.screens.OverlayPermissionChecker

import databinding.SettingBinding
import logging.AppLogger
import app.billing.BillingClientWrapper as BillingHelper

import android.app.Activity
import android.database.Cursor
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.imagecapture.CaptureNode
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.camera.core.processing.util.OutConfig
import androidx.camera.view.TextureViewImplementation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.encoders.EncodingException
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.internal.Ref

/**
 * Serves several callback roles at once; [kind] selects which behaviour applies to [target].
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    SynchronizationGuard.CriticalSection<Any?>,
    Consumer<SurfaceRequest.TransformationInfo>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    AsyncFunction<Void?, Any?>,
    PurchasesResponseListener,
    ActivityResultCallback<ActivityResult> {
    /**
     * Kind 2 treats target as a MetadataImageReader, and every other kind treats it as a
     * CaptureNode.
     */
    override fun onImageAvailable(reader: ImageReaderProxy) {
        when (kind) {
            2 -> {
                val request = target as MetadataImageReader
                synchronized(request.mLock) {
                    // The count is raised under request.mLock before imageIncoming runs.
                    request.mUnAcquiredAvailableImageCount++
                }
                // This runs after the lock is released, so imageIncoming already sees the raised
                // count.
                request.imageIncoming(reader)
            }
            else -> {
                // The acquired image, or the failure to get one, goes to this node.
                val imageAnalysis = target as CaptureNode
                try {
                    // Acquiring can throw IllegalStateException; it is reported as a capture error.
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        imageAnalysis.onImageProxyAvailable(image)
                    } else {
                        // A null image is reported with the same code and message as a thrown
                        // IllegalStateException, but without a cause. The error names the request
                        // in progress, so there is none to report without one.
                        imageAnalysis.mCurrentRequest?.let {
                            imageAnalysis.sendCaptureError(TakePictureManager.CaptureError.of(it.requestId, ImageCaptureException(2, "Failed to acquire latest image", null)))
                        }
                    }
                } catch (e: IllegalStateException) {
                    // With no current request, the exception is swallowed and nothing is reported.
                    imageAnalysis.mCurrentRequest?.let {
                        imageAnalysis.sendCaptureError(TakePictureManager.CaptureError.of(it.requestId, ImageCaptureException(2, "Failed to acquire latest image", e)))
                    }
                }
            }
        }
    }

    /**
     * The input is ignored and CameraX's initialization future is returned, so the result of a
     * transform chained with this function follows that future.
     */
    override fun apply(input: Void?): ListenableFuture<Any?> {
        val capture = target as CameraX
        val completer = capture.initializeFuture as ListenableFuture<Any?>
        return completer
    }

    /**
     * Each cursor row is read as an int count in column 0 and a transport name in column 1, and
     * recorded as dropped with reason MESSAGE_TOO_OLD. For example, rows (3,"a") and (1,"b")
     * record 3 drops for "a" and 1 for "b". The cursor is not closed here; the kind 7 caller
     * closes it with use.
     */
    fun process(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as SQLiteEventStore
        while (cursor.moveToNext()) {
            val i = cursor.getInt(0)
            val string = cursor.getString(1)
            store.recordLogEventDropped(i.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, string)
        }
        return null
    }

    /**
     * Each output edge gets the request rotation minus its own config rotation, negated when the
     * config mirrors. Example: info 90 and spec 270 give -180, which normalizes to 180. Info 0 and
     * spec 90 give -90, which becomes 270, or 90 when mirrored.
     */
    override fun accept(info: SurfaceRequest.TransformationInfo) {
        for ((spec, surface) in target as Map<OutConfig, SurfaceEdge>) {
            var rotation = info.rotationDegrees - spec.rotationDegrees
            if (spec.isMirroring) {
                rotation = -rotation
            }
            // Brings the rotation into 0..359.
            val normalized = (rotation % 360 + 360) % 360
            surface.updateTransformation(normalized, -1)
        }
    }

    /**
     * POSTs the gzip-compressed JSON body and returns a response holding the status code, an
     * optional redirect URL and the next wait in milliseconds. Local connection and encoding
     * failures become status codes instead of exceptions.
     */
    @Throws(IOException::class)
    fun sendRequest(input: Any?): CctTransportBackend.HttpResponse {
        val request = input as CctTransportBackend.HttpRequest
        val t = target as CctTransportBackend
        var responseCode: Int

        var url = request.url
        Logging.i("CctTransportBackend", "Making request to: %s", url)

        val connection = url.openConnection() as HttpURLConnection

        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(t.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here. A 301, 302 or 307 comes back with its Location so the
        // caller can retry against it.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is only added when the request carries a key.
        val str = request.apiKey
        if (str != null) {
            connection.setRequestProperty("X-Goog-Api-Key", str)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream, so the
            // gzip trailer is written before the body ends.
            connection.outputStream.use { o ->
                GZIPOutputStream(o).use { gZIPOutputStream ->
                    t.dataEncoder.encode(
                        request.requestBody,
                        BufferedWriter(
                            OutputStreamWriter(gZIPOutputStream),
                        ),
                    )
                }
            }
        } catch (e: ConnectException) {
            // Both connection failures return 500 without any server reply, and the next wait is
            // 0.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the IOException clause. Otherwise they would be reported as 400.
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }

        // The status is read only after the body was written without error.
        responseCode = connection.responseCode
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode)
        Logging.d(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type"),
        )
        Logging.d(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"),
        )

        // The redirect URL is built from the Location header, and the wait is left at 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val newUrl = connection.getHeaderField("Location")
            return CctTransportBackend.HttpResponse(responseCode, URL(newUrl), 0L)
        }
        // Every other non-200 status is returned as is, with no URL and a wait of 0.
        if (responseCode != 200) {
            return CctTransportBackend.HttpResponse(responseCode, null, 0L)
        }
        (
            connection.inputStream)
            .use {
                // The body is decompressed only when the Content-Encoding header equals "gzip"
                // exactly, and is read raw otherwise.
                inputStream ->
                (
                    if (("gzip") ==
                        connection.getHeaderField("Content-Encoding")
                    ) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                )
                    .use { gZIPInputStream ->
                        val bufferedReader =
                            BufferedReader(InputStreamReader(gZIPInputStream))
                        // The wait before the next request is parsed from the JSON body and is the
                        // only value taken from it.
                        val nextRequestMillis = LogResponse.fromJson(bufferedReader).nextRequestWaitMillis
                        return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                    }
            }
    }

    /**
     * Kinds 5, 6 and 7 each have a branch, and any other kind schedules the active delivery
     * contexts.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                // Kind 5 deletes every dropped-event row and stamps last_metrics_upload_ms with
                // the wall-clock time. Because setTransactionSuccessful is reached only after both
                // statements succeed, either both changes commit or neither does.
                val store = (target as Uploader).clientHealthMetricsStore as SQLiteEventStore
                val sQLiteDatabase = store.getDb()
                sQLiteDatabase.beginTransaction()
                try {
                    sQLiteDatabase
                        .compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    // The time is joined into the SQL text, not bound as an argument.
                    sQLiteDatabase
                        .compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                                store.wallClock.time,
                        )
                        .execute()
                    sQLiteDatabase.setTransactionSuccessful()
                } finally {
                    sQLiteDatabase.endTransaction()
                }
                return null
            }
            6 -> {
                // The drop-count query, its row reader (a library lambda with no copy here) and the
                // report it builds run in the store's own public call, in one transaction.
                val metricsSource = target as ClientHealthMetricsStore
                return metricsSource.loadClientMetrics()
            }
            7 -> {
                val cleaner = target as EventStore
                val store = cleaner as SQLiteEventStore
                // Example: a wall-clock time of 1,000,000 and a clean-up age of 600,000 give a
                // cutoff of 400,000, so events with timestamp_ms below 400,000 are counted and
                // then deleted.
                val cutoff = store.wallClock.time - store.config.eventCleanUpAge
                val sQLiteDatabase = store.getDb()
                sQLiteDatabase.beginTransaction()
                try {
                    // The count query and the delete share this clause and this transaction, so
                    // the drops recorded match the rows removed.
                    val queryString = "timestamp_ms < ?"
                    val targetCursor =
                        sQLiteDatabase.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE $queryString GROUP BY transport_name",
                            arrayOf<String>(cutoff.toString()),
                        )

                    // The kind 9 instance serves only to call process, which does not check kind.
                    val dropRecorder = CallbackDispatcher(store, 9)
                    targetCursor.use { dropRecorder.process(it) }

                    // The number of deleted rows is the value this branch returns.
                    val n = sQLiteDatabase.delete("events", queryString, arrayOf(cutoff.toString()))
                    sQLiteDatabase.setTransactionSuccessful()
                    return n
                } finally {
                    // If anything throws before setTransactionSuccessful, ending the transaction
                    // rolls back both the recorded drops and the delete.
                    sQLiteDatabase.endTransaction()
                }
            }
            else -> {
                // Each context the store loads is handed to the scheduler once.
                val initializer = target as WorkInitializer
                val store = initializer.store as SQLiteEventStore
                // The distinct-contexts query and its row reader run in one transaction in the
                // store's own public call.
                val contexts = store.loadActiveContexts()
                for (deliveryContext in contexts) {
                    initializer.scheduler.schedule(deliveryContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Kind 28 handles a LandingScreen and any other kind a SettingFragment. In both, a result
     * other than RESULT_OK changes nothing.
     */
    override fun onActivityResult(o: ActivityResult) {
        val result = o

        when (kind) {
            28 -> {
                val screen = target as LandingScreen
                if (result.resultCode == Activity.RESULT_OK) {
                    // The dialog is dismissed only if it exists and is showing.
                    if (screen.dialog?.isShowing == true) {
                        screen.dialog?.dismiss()
                    }
                }
            }
            else -> {
                val fragment = target as SettingFragment

                if (result.resultCode == Activity.RESULT_OK) {
                    // This branch runs on API level O exactly, not at or above it. On that level
                    // the overlay check is handed to a coroutine launched in the fragment's
                    // lifecycle scope instead of being done here.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        CoroutineLauncher.launch(
                            fragment.lifecycleScope,
                            null,
                            0,
                            OverlayPermissionChecker(fragment, null),
                            3,
                        )
                    } else {
                        // Permission granted enables the overlay. Otherwise the switch is
                        // unchecked, and nothing happens if the binding is null.
                        if (Settings.canDrawOverlays(fragment.context)) {
                            fragment.enableOverlay()
                        } else {
                            (
                                (fragment.binding as SettingBinding?)?.itemSwitch
                            )?.isChecked = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Each kind stores the completer in its target for later completion and returns a tag string
     * that labels the future.
     */
    override fun attachCompleter(resolver: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                // Kind 0 keeps the completer in the waiter.
                val capturedInputFuture = target as RepeatingRequestWaiter
                capturedInputFuture.completer = resolver
                return "WaitForRepeatingRequestStart[$capturedInputFuture]"
            }
            4 -> {
                // Kind 4 forwards the target future's value or failure to the new completer. The
                // direct executor runs this on whichever thread completes that future.
                val executor = CameraXExecutors.directExecutor()
                val future = target as ListenableFuture<Any?>
                // Futures' propagate(false, ...) is private: its public parts, without passing a
                // cancellation back to the future.
                Futures.addCallback(
                    future,
                    object : FutureCallback<Any?> {
                        override fun onSuccess(result: Any?) {
                            resolver.set(result)
                        }

                        override fun onFailure(t: Throwable) {
                            resolver.setException(t)
                        }
                    },
                    executor,
                )
                return "nonCancellationPropagating[$future]"
            }
            10 -> {
                // Kind 10 gives the settable surface the completer that will later receive its
                // Surface.
                val textureViewImpl = target as SurfaceEdge.SettableSurface
                textureViewImpl.mCompleter = resolver as CallbackToFutureAdapter.Completer<android.view.Surface>
                return "SettableFuture hashCode: " + textureViewImpl.hashCode()
            }
            11 -> {
                // Kind 11 keeps the completer that finishes the close future.
                val surfaceOutputImpl = target as SurfaceOutputImpl
                surfaceOutputImpl.mCloseFutureCompleter = resolver as CallbackToFutureAdapter.Completer<Void>
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as TextureViewImplementation).mNextFrameCompleter.set(resolver as CallbackToFutureAdapter.Completer<Void>)
                // Any other kind stores the completer in the texture view's next-frame holder.
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 15 passes a message string to the callback, and a null exception message yields
     * "exception error: null". Any other kind overwrites the ref's element with a fixed literal
     * and drops the exception.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            15 -> {
                val callback = target as (String) -> Unit
                val message = "exception error: ${e.message}"
                callback.invoke(message)
            }
            else -> {
                val doc = target as Ref.ObjectRef<Any>
                doc.element = "Und"
            }
        }
    }

    /**
     * A response code of 0 splits on whether any purchases came back.
     */
    override fun onQueryPurchasesResponse(
        queryResult: BillingResult,
        list: List<Purchase>,
    ) {
        // Nonzero response codes are ignored, so nothing is posted and preferences stay unchanged.
        if (queryResult.responseCode == 0) {
            // With purchases, the list is posted and the subscriber flag set to true, while
            // premiumState is left as it is.
            if (!list.isEmpty()) {
                AppLogger.tree.d("message purchase list found")
                val billing = target as BillingHelper

                billing.purchases.postValue(list)
                billing.preferences().putBoolean("subscriber_user", true)
            } else {
                // With none, an empty list is posted, the flag is set to false and premiumState is
                // set to false.
                AppLogger.tree.d("message no purchase list found")
                val billing = target as BillingHelper

                billing.purchases.postValue(emptyList())
                billing.preferences().putBoolean("subscriber_user", false)
                billing.premiumState.postValue(false)
            }
        }
    }

    /**
     * Every branch, including else, casts target to a one-argument function and invokes it with
     * the result. Kind only changes the local name, so all kinds behave the same here.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            14 -> {
                val invoke = target as (Any?) -> Unit
                invoke.invoke(o)
            }
            16 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(o)
            }
            17 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(o)
            }
            18 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(o)
            }
            19 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(o)
            }
            21 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(o)
            }
            25 -> {
                val action = target as (Any?) -> Unit
                action.invoke(o)
            }
            26 -> {
                val splashCallback = target as (Any?) -> Unit
                splashCallback.invoke(o)
            }
            else -> {
                val splashCallback = target as (Any?) -> Unit
                splashCallback.invoke(o)
            }
        }
    }
}
