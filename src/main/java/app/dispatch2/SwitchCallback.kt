/*
 * A single class stands in for many callback and function interfaces, from WorkManager, CameraX,
 * Play services tasks, Firebase, data transport and AppLovin. The constructor's caseId, fixed for
 * the object's life, selects which behaviour a method runs. Only onFailure, extract, then and
 * apply branch on caseId. The methods get, onSurfaceRequested, onComplete, onSchedule and a behave
 * the same for every id. Callers must pair each id with the interface they actually invoke,
 * because apply casts its argument per id and throws ClassCastException when the type does not
 * match.
 */
package app.dispatch2

import android.content.Context
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.util.Base64
import android.util.Log
import android.view.Surface
import androidx.work.impl.model.WorkSpec
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.y4 as tl
import com.applovin.impl.tr
import com.applovin.impl.vb
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.platforminfo.LibraryVersionComponent
import androidx.arch.core.util.Function as Mapper
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest
import com.google.android.datatransport.runtime.util.PriorityMapping as PriorityCodec
import logging.AppLogger
import persistence.ResultFunction
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.Transformer as Converter
import com.google.android.datatransport.Priority
import com.google.android.datatransport.TransportScheduleCallback as ResultCallback
import transport.ValueSupplier

/** Callback implementing several interfaces at once; [caseId] picks the behaviour. */
class SwitchCallback(private val caseId: Int) : Mapper<Any?, Any?>,
    ResultCallback,
    Converter<Any?, Any?>,
    SurfaceProvider,
    ResultFunction,
    OnCompleteListener<Boolean>,
    OnFailureListener,
    vb.b_2,
    LibraryVersionComponent.VersionExtractor<Context>,
    Continuation<Any?, Any?>,
    ValueSupplier {
    /**
     * Throws for every caseId, so any caller asking this supplier for a value gets
     * IllegalStateException instead of a result.
     */
    override fun get(): Any? {
        throw IllegalStateException()
    }

    /**
     * Builds a SurfaceTexture sized to the request's resolution, detaches it from any GL context,
     * and hands a Surface over it to CameraX. The release callback runs on the direct executor, so
     * both objects are freed on whichever thread reports the surface result.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val obtainedSurface = Surface(surfaceTexture)
        // The consumer releases both the surface and the texture together once it is done.
        request.
            provideSurface(obtainedSurface, CameraXExecutors.directExecutor()) { obtainedSurface.release(); surfaceTexture.release() }
    }

    /**
     * Neither the task's result nor its success is read; for every caseId this only writes the
     * same debug line.
     */
    override fun onComplete(task: Task<Boolean>) {
        AppLogger.instance.d("Translation Remote Config called")
    }

    /**
     * Case 6 drops the failure silently. Every other caseId logs one fixed error line, and the
     * exception itself is never logged.
     */
    override fun onFailure(e: java.lang.Exception) {
        when(caseId) {
            6 -> {
            }
            else-> {
                Log.e("CHECK_SPLASH", "InApp: No 148 available")
            }
        }
    }

    /**
     * Empty for every caseId, so both a null (success) and an exception (failure) are ignored.
     */
    override fun onSchedule(e: Exception?) {
    }

    /**
     * The argument is cast before delegating; any other type throws ClassCastException here.
     */
    override fun a(o: Any?) {
        tr.d(o as com.applovin.impl.adview.b_2)
    }

    override fun extract(context: Context) :String {
    // Firebase's version extractors (private lambdas of FirebaseCommonRegistrar, written out):
    // ids 22, 23 and 24 give the platform, the min SDK and the installer. Every other id gives
    // the target SDK.
    when(caseId){
        // Features are tested in this order, so a device reporting several gets the first match.
        // For example, one with both television and watch features yields "tv". No match yields an
        // empty string.
        22-> {
            val pm = context.packageManager
            return when {
                pm.hasSystemFeature("android.hardware.type.television") -> "tv"
                pm.hasSystemFeature("android.hardware.type.watch") -> "watch"
                pm.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                pm.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }
        }
        23->                 {
            // The Int is rendered as decimal text, so 21 becomes "21"; a missing applicationInfo
            // gives an empty string.
            return context.applicationInfo?.minSdkVersion?.toString() ?: ""
        }
        24->   {
            // Spaces and slashes in the installer name become underscores, so "a b/c" becomes
            // "a_b_c". A null installer name gives an empty string.
            return context.packageManager.getInstallerPackageName(context.packageName)?.replace(' ', '_')?.replace('/', '_') ?: ""
        }

        else->{
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
        }

    }
    }
    override fun then(  task: Task<Any?>):Any? {
       // Ids 26 and 27 go to CrashlyticsWorker. Every other id is FcmBroadcastProcessor's bind
       // fallback, which reports -1 whatever the task's outcome.
       return when(caseId){
            // The task is handed over unchanged, and whatever the worker method returns becomes
            // this continuation's result.
            26->{
                CrashlyticsWorker.b(task)
            }
            27->{
                CrashlyticsWorker.a(task)
            }
           else-> -1
        }
    }
    /**
     * Each matched id returns from inside the when. Control reaches the final transform only for
     * ids with no branch here, such as 1, 5 or 25, and those ids require a CrashlyticsReport
     * argument.
     */
    override fun apply(param:Any?) :Any? {
        when(caseId){
            // Case 0 discards its argument and maps every input to null.
            0->{
              return null
            }
            4->{
                // Rows are read from the cursor's current position onward, so a cursor already
                // moved past some rows loses them. Columns are read by index: 1 is the backend
                // name, 2 the priority and 3 the Base64 extras.
                val cursor = param as Cursor
                val arrayList = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    // This DEFAULT is always replaced a few lines later by the priority stored in
                    // column 2.
                    builder.setPriority(Priority.DEFAULT)
                    val string = cursor.getString(1)
                    // A null name aborts the whole mapping, and rows already collected are
                    // discarded because the exception leaves the method.
                    if (string == null) {
                        throw NullPointerException("Null backendName")
                    }
                    builder.setBackendName(string)
                    builder.setPriority(PriorityCodec.valueOf(cursor.getInt(2)))
                    val blob = cursor.getString(3)
                    // Flag 0 is Base64.DEFAULT. A null column leaves the extras null instead of
                    // being decoded.
                    builder.setExtras(if(blob == null)null else Base64.decode(blob, 0))


                    arrayList.add(builder.build())
                }
                return arrayList
            }
            8->{
                // The list cast is unchecked, so a wrong element type only fails when WorkSpec's
                // mapper reads the elements.
                return WorkSpec.WORK_INFO_MAPPER.apply(param as List<WorkSpec.WorkInfoPojo>)
            }
            9->{
            // WorkManager's last-cancel-all mapping: no stored time reads as 0.
            return (param as Long? ?: 0L)
        }
            // Ids 11 to 20 all cast the argument to the same type and differ only in which static
            // method of that class they call.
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
                // AppLovinNativeAdImpl's direct-download parameters: the ad's "ah_parameters" object as a Bundle.
                return (JsonUtils.toBundle(( param as tl).a("ah_parameters", null as org.json.JSONObject?)))
            }
        }



        // Fallback for every caseId not matched above.
        // Crashlytics' report transform for data transport: the report as UTF-8 JSON.
        return (CrashlyticsReportJsonTransform().reportToJson( param as CrashlyticsReport).toByteArray(Charsets.UTF_8))
    }

}
