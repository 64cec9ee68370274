package app.dispatch2

import android.content.Context
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.util.Base64
import android.util.Log
import android.view.Surface
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.PreferenceUtils
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.vb
import com.bumptech.glide.d_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import consumers.SurfaceReleaser
import encoding.PriorityCodec
import functions.Mapper
import logging.AppLogger
import persistence.ResultFunction
import runtime.EventRecordBuilder
import transforms.Converter
import transport.Priority
import transport.ResultCallback
import transport.ValueSupplier

/** Callback implementing several interfaces at once; [caseId] picks the behaviour. */
class SwitchCallback(private val caseId: Int) : Mapper,
    ResultCallback,
    Converter,
    SurfaceProvider,
    ResultFunction,
    OnCompleteListener<Any?>,
    OnFailureListener,
    vb.b_2,
    LibraryVersionComponent.VersionExtractor<Context>,
    Continuation<Any?, Any?>,
    ValueSupplier {
    override fun get(): Any? {
        // get() never yields a value, so it must not be used as a supplier.
        throw IllegalStateException()
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The buffer is sized to the requested resolution. detachFromGLContext leaves the texture
        // unattached, so no GL context is tied to it here.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val obtainedSurface = Surface(surfaceTexture)
        // SurfaceReleaser receives both the surface and the texture, so both are released together
        // once the consumer is done.
        request.
            provideSurface(obtainedSurface, d_2.m(), SurfaceReleaser(1, obtainedSurface, surfaceTexture))
    }

    override fun onComplete(task: Task<Any?>) {
        // Runs for successful and failed tasks alike, since the task result is never inspected.
        AppLogger.instance.d("Translation Remote Config called")
    }

    override fun onFailure(e: java.lang.Exception) {
        // caseId 6 ignores the failure silently. Every other id logs the same message.
        when(caseId) {
            6 -> {
            }
            else-> {
                Log.e("CHECK_SPLASH", "InApp: No 148 available")
            }
        }
    }

    /**
     * The result or error is deliberately ignored.
     */
    override fun accept(e: Exception?) {
    }

    override fun a(o: Any?) {
        tr.d(o as com.applovin.impl.adview.b_2)
    }

    override fun extract(context: Context) :String {
    // Ids 22, 23 and 24 map to c, b and d. Every other id uses a.
    when(caseId){
        22-> {
            return FirebaseCommonRegistrar.c(context)
        }
        23->                 {
            return FirebaseCommonRegistrar.b(context)
        }
        24->   {
            return FirebaseCommonRegistrar.d(context)
        }

        else->{
        return FirebaseCommonRegistrar.a(context)
        }

    }
    }
    override fun then(  task: Task<Any?>):Any? {
       // Ids 26 and 27 go to CrashlyticsWorker. Every other id goes to FcmBroadcastProcessor.
       return when(caseId){
            26->{
                CrashlyticsWorker.b(task)
            }
            27->{
                CrashlyticsWorker.a(task)
            }
           else-> FcmBroadcastProcessor.d(task)
        }
    }
    override fun apply(param:Any?) :Any? {
        // Ids without a branch here, for example 1 to 3 or 5 to 7, fall through to the last line
        // and need a CrashlyticsReport.
        when(caseId){
            0->{
              return null
            }
            4->{
                val cursor = param as Cursor
                val arrayList = ArrayList<Any?>()
                // Reads from the cursor's current position onward. An empty cursor yields an empty
                // list, and the cursor is left open.
                while (cursor.moveToNext()) {
                    val builder = EventRecordBuilder()
                    // DEFAULT is set first and then always overwritten by the decoded priority
                    // from column 2.
                    builder.priority = Priority.DEFAULT
                    val string = cursor.getString(1)
                    // One row with a null backend name (column 1) aborts the whole conversion, and
                    // rows already read are discarded.
                    if (string == null) {
                        throw NullPointerException("Null backendName")
                    }
                    builder.backendName = string
                    builder.priority = PriorityCodec.fromValue(cursor.getInt(2))
                    val blob = cursor.getString(3)
                    // Column 3 holds Base64 text decoded with flag 0 (DEFAULT). A null column
                    // keeps extras null instead of empty.
                    builder.extras = if(blob == null)null else Base64.decode(blob, 0)


                    arrayList.add(builder.build())
                }
                return arrayList
            }
            8->{
                return WorkSpec.a(  param as List<*>)
            }
            9->{
            return (PreferenceUtils.a( param as Long?))
        }
            11->{
                return (com.applovin.impl.sdk.ad.b_2.C( param as tl))
            }

            12->{
                return (com.applovin.impl.sdk.ad.b_2.y( param as tl))
            }
            13->{
                return (com.applovin.impl.sdk.ad.b_2.O( param as tl))
            }
            14->{
                return (com.applovin.impl.sdk.ad.b_2.I( param as tl))
            }

            15->{
                return (com.applovin.impl.sdk.ad.b_2.G( param as tl))
            }
            16->{
                return (com.applovin.impl.sdk.ad.b_2.x( param as tl))
            }
            17->{

                return (com.applovin.impl.sdk.ad.b_2.N( param as tl))
            }
            18->{

                return (com.applovin.impl.sdk.ad.b_2.P( param as tl))
            }
            19->{
                return (com.applovin.impl.sdk.ad.b_2.R( param as tl))
            }
            20->{
                return (com.applovin.impl.sdk.ad.b_2.B( param as tl))
            }
            21->{
                return (AppLovinNativeAdImpl.x( param as tl))
            }
        }



        // Fallback for every caseId not matched above.
        return (DataTransportCrashlyticsReportSender.a( param as CrashlyticsReport))
    }

}
