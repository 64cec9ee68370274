package app.ads

import app.dispatch2.CaptureFailure
import app.dispatch2.ImageCollector
import app.dispatch2.PendingCapture
import app.dispatch2.RotationInfo
import app.dispatch2.RotationInfoListener
import app.dispatch2.SwitchCallback

import app.parsing.BatchResponse

import app.transport.DeliveryContext

import app.camera.ImageReadyListener
import app.camera.ImageSource
import app.camera.MetricsBuilder
import app.camera.MultiCallback

import app.coroutines.Launcher

import app.screens.OverlayPermissionChecker

import app.analysis.ImageRequest
import app.backend.HttpRequest
import app.backend.HttpResponse
import app.backend.TransportBackend
import app.billing.PurchasesQueryListener
import app.billing.QueryResult
import databinding.SettingBinding
import app.callbacks.SuccessAction
import app.concurrent.ResultFuture
import app.futures.FutureChains
import app.futures.FutureFunction
import logging.AppLogger
import app.metrics.DropReason
import app.metrics.MetricsReport
import app.preview.TextureViewPreview
import app.processing.ClosableSurfaceOutput
import app.processing.OutputSpec
import app.processing.OutputSurface
import app.processing.PendingFuture
import app.purchases.BillingHelper
import app.results.ResultCallback
import app.results.ResultData
import app.scheduling.UploadScheduler
import app.scheduling.WorkInitializer
import app.startup.SplashCallback
import app.storage.ClientMetricsSource
import app.storage.CursorFunction
import app.storage.EventStore
import app.storage.EventStoreCleaner
import app.sync.GuardedWork
import app.translation.SuccessCallback
import app.translation.TranslateCallback
import app.translation.ValueCallback

import android.app.Activity
import android.database.Cursor
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.k0_2

import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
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
    ImageReadyListener,
    GuardedWork,
    CursorFunction,
    RotationInfoListener,
    OnSuccessListener<Any?>,
    OnFailureListener,
    FutureFunction,
    PurchasesQueryListener,
    ResultCallback {
    override fun onImageReady(reader: ImageSource) {
        when (kind) {
            2 -> {
                val request = target as ImageCollector
                synchronized(request.lock) {
                    // The count is raised under request.lock before processImages runs.
                    request.pendingCount++
                }
                request.processImages(reader)
            }
            else -> {
                val imageAnalysis = target as ImageRequest
                try {
                    // Acquiring can throw IllegalStateException; it is reported as a capture error.
                    val image = reader.acquireLatest()
                    if (image != null) {
                        imageAnalysis.onImageCaptured(image)
                    } else {
                        // A null image is reported with the same code and message as a thrown
                        // IllegalStateException, but without a cause.
                        imageAnalysis.onCaptureError(CaptureFailure(2, "Failed to acquire latest image", null))
                    }
                } catch (e: IllegalStateException) {
                    imageAnalysis.onCaptureError(CaptureFailure(2, "Failed to acquire latest image", e))
                }
            }
        }
    }

    /**
     * The input is ignored, and the capture's own future is returned.
     */
    override fun apply(input: Void?): ResultFuture {
        val capture = target as PendingCapture
        val completer = capture.future
        return completer
    }

    /**
     * Reads column 0 as an int and column 1 as a string for every row, recording each as dropped
     * with MESSAGE_TOO_OLD. An empty cursor records nothing, and the result is always null.
     */
    override fun process(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val i = cursor.getInt(0)
            val string = cursor.getString(1)
            store.recordDropped(i, DropReason.MESSAGE_TOO_OLD, string)
        }
        return null
    }

    override fun onRotationInfo(info: RotationInfo) {
        for ((spec, surface) in target as Map<OutputSpec, OutputSurface>) {
            // For example, a rotation of 90 with target 270 gives -180, normalized to 180. If
            // mirrored, 90 with target 0 is negated to -90 and normalized to 270.
            var rotation = info.rotationDegrees - spec.targetRotation()
            if (spec.isMirrored()) {
                rotation = -rotation
            }
            // Brings the rotation into 0..359.
            val normalized = (rotation % 360 + 360) % 360
            surface.updateRotation(normalized, -1)
        }
    }

    /**
     * POSTs the encoded body gzip-compressed and maps failures to status codes. Connect and
     * unknown-host errors become 500, and other write or encoding errors become 400. Failures from
     * reading the response are not mapped and propagate as IOException.
     */
    @Throws(IOException::class)
    fun sendRequest(input: Any?): HttpResponse {
        val request = input as HttpRequest
        val t = target as TransportBackend
        var responseCode: Int

        var url = request.url
        val tag = f_2.C("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val connection = url.openConnection() as HttpURLConnection

        // The connect timeout is 30000 ms (30 s), and the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(t.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed, so 301, 302 and 307 reach the check below and the caller
        // receives the Location URL.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        // This header matches the gzip stream the body is written through below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val str = request.apiKey
        if (str != null) {
            connection.setRequestProperty("X-Goog-Api-Key", str)
        }
        // ConnectException and UnknownHostException are IOExceptions, so their clauses must stay
        // above the IOException clause. Otherwise they would be reported as 400 instead of 500.
        try {
            // Closing the gzip stream writes its trailer before the response code is read.
            connection.outputStream.use { o ->
                GZIPOutputStream(o).use { gZIPOutputStream ->
                    t.encoder.encode(
                        request.body,
                        BufferedWriter(
                            OutputStreamWriter(gZIPOutputStream),
                        ),
                    )
                }
            }
        } catch (e: ConnectException) {
            f_2.y("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            f_2.y("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            f_2.y("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            f_2.y("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }

        // Reading the response code completes the request. An IOException here is thrown to the
        // caller rather than turned into a status.
        responseCode = connection.responseCode
        val statusTag = f_2.C("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        f_2.v(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type"),
        )
        f_2.v(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"),
        )

        // Responses other than 200 carry a nextRequestMillis of 0 and their body is never read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val newUrl = connection.getHeaderField("Location")
            return HttpResponse(responseCode, URL(newUrl), 0L)
        }
        if (responseCode != 200) {
            return HttpResponse(responseCode, null, 0L)
        }
        (
            connection.inputStream)
            .use {
                inputStream ->
                (
                    if (("gzip") ==
                        connection.getHeaderField("Content-Encoding")
                    ) {
                        // The response is decompressed only when the server declares gzip, even
                        // though gzip was requested.
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                )
                    .use { gZIPInputStream ->
                        val bufferedReader =
                            BufferedReader(InputStreamReader(gZIPInputStream))
                        val nextRequestMillis = BatchResponse.parse(bufferedReader).nextRequestMillis
                        return HttpResponse(responseCode, null, nextRequestMillis)
                    }
            }
    }

    /**
     * Kind 5 clears drop counts and stamps the upload time, 6 reads drop counts into a report, and
     * 7 deletes expired events. Any other kind schedules every transport context that still has
     * events.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                val store = (target as UploadScheduler).store as EventStore
                val sQLiteDatabase = store.getDatabase()
                // Both statements run in one transaction, so the counts are cleared and the
                // timestamp is updated together or not at all.
                sQLiteDatabase.beginTransaction()
                try {
                    sQLiteDatabase
                        .compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    sQLiteDatabase
                        .compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                                store.clock.getTime(),
                        )
                        .execute()
                    sQLiteDatabase.setTransactionSuccessful()
                } finally {
                    sQLiteDatabase.endTransaction()
                }
                return null
            }
            6 -> {
                val metricsSource = target as ClientMetricsSource
                val store = metricsSource as EventStore
                val builder = MetricsBuilder()
                // The builder starts with no window, no global state, no sources and an empty
                // namespace.
                builder.window = null
                builder.sources = ArrayList<Any?>()
                builder.globalState = null
                builder.namespace = ""
                val reader = MultiCallback(store, hashMapOf<Any?, Any?>(), builder, 4)
                val sQLiteDatabase = store.getDatabase()
                sQLiteDatabase.beginTransaction()
                try {
                    val observer =
                        sQLiteDatabase.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        )
                    val n = (
                        EventStore
                            .readCursor(observer, reader) as MetricsReport
                    )
                    // The transaction is marked successful before returning, and the finally block
                    // still ends it.
                    sQLiteDatabase.setTransactionSuccessful()
                    return n
                } finally {
                    sQLiteDatabase.endTransaction()
                }
            }
            7 -> {
                val cleaner = target as EventStoreCleaner
                val store = cleaner as EventStore
                // For example, a time of 1_000_000 and cleanUpAge of 600_000 give a cutoff of
                // 400_000, which removes events with timestamp_ms below 400_000.
                val cutoff = store.clock.getTime() - store.config.cleanUpAge
                val sQLiteDatabase = store.getDatabase()
                sQLiteDatabase.beginTransaction()
                try {
                    val queryString = "timestamp_ms < ?"
                    val targetCursor =
                        sQLiteDatabase.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE $queryString GROUP BY transport_name",
                            arrayOf<String>(cutoff.toString()),
                        )

                    // Kind 9 makes process() handle the rows, recording each as dropped with
                    // MESSAGE_TOO_OLD. The query therefore selects COUNT(*) first and
                    // transport_name second, matching getInt(0) and getString(1).
                    val dropRecorder = CallbackDispatcher(store, 9)
                    EventStore.readCursor(targetCursor, dropRecorder)

                    // The delete uses the same cutoff and transaction as the count, so the
                    // recorded drops match the deleted rows.
                    val n = sQLiteDatabase.delete("events", queryString, arrayOf(cutoff.toString()))
                    sQLiteDatabase.setTransactionSuccessful()
                    return n
                } finally {
                    sQLiteDatabase.endTransaction()
                }
            }
            else -> {
                val initializer = target as WorkInitializer
                val store = initializer.store as EventStore
                val sQLiteDatabase = store.getDatabase()
                sQLiteDatabase.beginTransaction()
                val contexts: List<DeliveryContext>
                try {
                    val rawCursor =
                        sQLiteDatabase.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>(),
                        )

                    val contextReader = SwitchCallback(4)
                    contexts =
                        (
                           EventStore
                               .readCursor(rawCursor, contextReader) as List<DeliveryContext>
                        )
                    sQLiteDatabase.setTransactionSuccessful()
                } finally {
                    sQLiteDatabase.endTransaction()
                }
                // Scheduling happens after the transaction has ended, so the database transaction
                // is not held while scheduling.
                for (deliveryContext in contexts) {
                    initializer.scheduler.schedule(deliveryContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Kind 28 closes the landing screen dialog. Any other kind handles the overlay permission
     * result for SettingFragment. Results other than RESULT_OK do nothing.
     */
    override fun onResult(o: Any?) {
        val result = o as ResultData

        when (kind) {
            28 -> {
                val screen = target as LandingScreen
                if (result.resultCode == Activity.RESULT_OK) {
                    if (screen.dialog?.isShowing == true) {
                        screen.dialog?.dismiss()
                    }
                }
            }
            else -> {
                val fragment = target as SettingFragment

                if (result.resultCode == Activity.RESULT_OK) {
                    // Only API level 26 exactly defers to OverlayPermissionChecker, while every
                    // other level checks canDrawOverlays immediately.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        Launcher.launch(
                            k0_2.e(fragment),
                            null,
                            0,
                            OverlayPermissionChecker(fragment, null),
                            3,
                        )
                    } else {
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
     * Stores the completer where the target will complete it and returns a label describing the
     * future.
     */
    override fun attachCompleter(resolver: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val capturedInputFuture = target as RepeatingRequestWaiter
                capturedInputFuture.completer = resolver
                return "WaitForRepeatingRequestStart[$capturedInputFuture]"
            }
            4 -> {
                val executor = d_2.m()
                val future = target as ResultFuture
                FutureChains.propagate(
                    false,
                    future,
                    resolver,
                    executor,
                )
                return "nonCancellationPropagating[$future]"
            }
            10 -> {
                val textureViewImpl = target as PendingFuture
                textureViewImpl.completer = resolver
                return "SettableFuture hashCode: " + textureViewImpl.hashCode()
            }
            11 -> {
                val surfaceOutputImpl = target as ClosableSurfaceOutput
                surfaceOutputImpl.closeCompleter = resolver
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as TextureViewPreview).frameCompleter.set(resolver)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 15 passes the exception message to the callback. Any other kind replaces the ref
     * element with "Und", whatever the exception.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            15 -> {
                val callback = target as TranslateCallback
                val message = "exception error: ${e.message}"
                callback.invoke(message)
            }
            else -> {
                val doc = target as Ref.ObjectRef<Any>
                doc.element = "Und"
            }
        }
    }

    override fun onQueryPurchasesResponse(
        queryResult: QueryResult,
        list: List<Any?>?,
    ) {
        // Nonzero response codes are ignored, so nothing is posted and preferences stay unchanged.
        // With code 0 the list must be non-null, because !! throws on null.
        if (queryResult.responseCode == 0) {
            if (!list!!.isEmpty()) {
                AppLogger.tree.d("message purchase list found")
                val billing = target as BillingHelper

                billing.purchases.post(list)
                billing.preferences().putBoolean("subscriber_user", true)
            } else {
                AppLogger.tree.d("message no purchase list found")
                val billing = target as BillingHelper

                billing.purchases.post(emptyList<Any>())
                billing.preferences().putBoolean("subscriber_user", false)
                // premiumState is posted only in this empty case, and a non-empty list leaves it
                // as it was.
                billing.premiumState.post(false)
            }
        }
    }

    /**
     * Every kind forwards o unchanged to its callback. Kinds 26 and the default both go to
     * SplashCallback.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            14 -> {
                val invoke = target as SuccessAction
                invoke.invoke(o)
            }
            16 -> {
                val callback = target as SuccessCallback
                callback.invoke(o)
            }
            17 -> {
                val callback = target as TranslateCallback
                callback.invoke(o)
            }
            18 -> {
                val callback = target as SuccessCallback
                callback.invoke(o)
            }
            19 -> {
                val callback = target as ValueCallback
                callback.invoke(o)
            }
            21 -> {
                val callback = target as SuccessCallback
                callback.invoke(o)
            }
            25 -> {
                val action = target as SuccessAction
                action.invoke(o)
            }
            26 -> {
                val splashCallback = target as SplashCallback
                splashCallback.invoke(o)
            }
            else -> {
                val splashCallback = target as SplashCallback
                splashCallback.invoke(o)
            }
        }
    }
}
