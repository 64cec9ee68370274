/*
 * Runs one small action chosen by kind against target and payload. Each branch casts them to the
 * types it needs, so a mismatched pair fails with ClassCastException when run, not when built. No
 * state is shared between branches: each reads what it needs from its own target and payload. The
 * branches touch views, loaders, work futures and camera bookkeeping, and the view branches need
 * to run on the main thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listener

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition as ViewTagHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.activity.ComponentActivity as BackPressedDispatcher
import androidx.activity.OnBackPressedDispatcher
import home.HomeFragment
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import androidx.appcompat.app.AppLocalesStorageHelper.SerialExecutor as TaskGuard
import camera.CameraCallbackHolder
import camera.CameraController
import camera.CameraSession
import camera.CaptureFilter
import cameracore.ChangeCallback
import cameracore.ChangeEvent
import cameracore.ChangeListener
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.almefen.translator.translate.all.languages.translator.app.utils.RevealViewPager
import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture as ConstraintState
import androidx.loader.content.CursorLoader as ImageCursorLoader
import delayed.DelayedCallable
import androidx.core.content.res.ResourcesCompat.FontCallback as FontResultReceiver
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import mapping.MapProcessor
import loader.LoaderRequest
import strings.StringProcessor
import kotlin.jvm.internal.Ref

// Runnable shared by several call sites; [kind] selects which action runs on [target] with [payload].
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) :
    Runnable {

    /**
     * Builds the kind-7 action with heightRef as the payload.
     */
    constructor(pager: RevealViewPager, heightRef: Ref.IntRef, marker: Int) : this(7, pager, heightRef)

    override fun run() {
        when (kind) {
            0 -> {
                val v = target as ViewTagHolder
                val views = payload as Array<View>
                // A tag id of -1 turns that step off. With both ids set, each view first gets
                // System.nanoTime() under mSetsTag and then has mClearsTag set to null, so equal
                // ids leave the tag null.
                if (v.mSetsTag != -1) {
                    for (view in views) {
                        view.setTag(v.mSetsTag, System.nanoTime())
                    }
                }
                if (v.mClearsTag != -1) {
                    for (view in views) {
                        view.setTag(v.mClearsTag, null)
                    }
                }
            }
            1 -> {
                (target as ProfileInstallerInitializer).installAfterDelay(payload as Context)
            }
            2 -> {
                val fragment = target as HomeFragment
                val text = payload as String
                val binding = fragment.binding
                (binding?.inputText as? TextView)?.text = text
                (binding?.inputText as? EditText)?.setSelection(text.length)
                // Focus comes before showSoftInput because the input method shows the keyboard for
                // the focused view.
                binding?.inputText?.requestFocus()
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding?.inputText, 0)
            }
            3 -> {
                val dispatcher = target as BackPressedDispatcher
                val action = payload as OnBackPressedDispatcher
                // Once the activity is created, back gestures reach the dispatcher through the
                // activity's back-invoked dispatcher.
                dispatcher.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE) action.setOnBackInvokedDispatcher(dispatcher.onBackInvokedDispatcher)
                })
            }
            4 -> {
                val task = payload as Runnable
                val lock = target as TaskGuard
                // The guard is released even when the task throws.
                try {
                    // Tasks therefore run one at a time, since the next is scheduled only after
                    // this one ends.
                    task.run()
                } finally {
                    lock.scheduleNext()
                }
            }
            5 -> {
                target as FontResultReceiver
                val typeface = payload as Typeface
                target.onFontRetrieved(typeface)
            }
            6 -> {
                val activity = target as BaseActivity
                val request = payload as LoaderRequest

                // LoaderManager rejects calls made while a loader is being created or off the main
                // thread. Loader id 66 holds the image cursor loader: a stored one is reused, and
                // only its callbacks and lifecycle owner are replaced.
                LoaderManager.getInstance(activity).initLoader(66, null, object : LoaderManager.LoaderCallbacks<Cursor> {
                    // Only PNG, JPG and JPEG rows are selected, newest modification first. The
                    // selection has no ? placeholders, so selectionArgs is null.
                    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = ImageCursorLoader(
                        request.activity as BaseActivity,
                        request.uri as Uri,
                        request.projection as Array<String>,
                        "mime_type ='image/png' OR mime_type ='image/jpg' OR mime_type ='image/jpeg'",
                        null,
                        "date_modified DESC"
                    )

                    // Results and resets go straight to the request object, which handles the
                    // cursor instead of this runnable.
                    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) = request.onLoadFinished(loader, data)

                    override fun onLoaderReset(loader: Loader<Cursor>) = request.onLoaderReset(loader)
                })
            }
            7 -> {
                val view = target as RevealViewPager
                payload as Ref.IntRef
                val a = payload.element
                // The top view moves up by the height plus an eighth of it. a = 80 gives -80 - 10
                // = -90, and a = 10 gives -11.25 because a / 8f divides as floats.
                view.topView?.translationY = (-a).toFloat() - a / 8f
                // Horizontal offsets of the center view and of every page return to 0.
                view.centerView?.translationX = 0f
                for (i in view.pageViews) i.translationX = 0f
            }
            8 -> {
                val processor = target as MapProcessor
                val outputMap = payload as HashMap<*, *>
                MapProcessor.process(processor, outputMap)
            }
            9 -> {
                val processor = target as StringProcessor
                val value = payload as String
                StringProcessor.process(processor, value)
            }
            10 -> {
                val worker = target as ConstraintTrackingWorker
                val state = payload as ConstraintState<ListenableWorker.Result>
                // Unmet constraints turn the worker's result into a retry; otherwise it follows
                // the delegate's future.
                synchronized(worker.lock) {
                    // Both the check and the future update happen under worker.lock, so they
                    // cannot interleave with other code holding that lock.
                    if (worker.areConstraintsUnmet) worker.future.set(ListenableWorker.Result.retry()) else worker.future.setFuture(state)
                }
            }
            12 -> {
                val session = target as CameraSession
                val callback = payload as CallbackToFutureAdapter.Completer<Boolean>
                // The timestamp is read once and handed to DelayedCallable. The identity transform
                // passes that future's Boolean to callback unchanged on the direct executor, that
                // is, on whichever thread completes the future.
                val timestamp = session.timestamp()
                FutureUtils.propagateTransform(CallbackToFutureAdapter.getFuture(DelayedCallable(session, timestamp)), { it }, callback, CameraXExecutors.directExecutor())
            }
            13 -> {
                val event = payload as ChangeEvent
                (target as ChangeListener).onChange(event)
            }
            14 -> {
                val callback = payload as ChangeCallback
                (target as ChangeListener).onCallback(callback)
            }
            11 -> {
                val callbackSet = (target as CameraSession).callbacks
                val listener = payload as ChangeListener
                // The listener is dropped from both registries and map, so neither still refers to
                // it.
                callbackSet.registries.remove(listener)
                callbackSet.map.remove(listener)
            }
            15 -> {
                val callbackHolder = target as CameraCallbackHolder
                // Matching filters are gathered first and removed after the loop, so filters is
                // not changed while it is being iterated. A null payload is passed to matches as
                // it is.
                val consumed = HashSet<CaptureFilter>()
                val filters = callbackHolder.filters
                for (filter in filters) {
                    if (filter.matches(payload as android.hardware.camera2.TotalCaptureResult?)) consumed.add(filter)
                }
                if (consumed.isNotEmpty()) filters.removeAll(consumed)
            }
            16 -> {
                val controller = target as CameraController
                val req = controller.request
                val callback = payload as CallbackToFutureAdapter.Completer<Boolean>
                // Without a request the answer is false. Otherwise it is whether the session
                // reports the camera id resolved from the request as available.
                if (req == null) callback.set(false)
                else {
                    val id = CameraController.resolveCameraId(req)
                    callback.set(controller.session.isAvailable(id))
                }
            }
            17 -> {
                val surface = target as android.view.Surface
                val surfaceTexture = payload as android.graphics.SurfaceTexture
                // The surface is released before its texture.
                surface.release(); surfaceTexture.release()
            }
            else -> {
                // Any kind not matched above, such as 18, lands here. A pinned use case stays in
                // the map but is marked inactive, while an unpinned one is removed. updateBindings
                // runs even when tag was absent.
                val controller = target as CameraController
                val tag = payload as String
                controller.logMessage("Use case $tag INACTIVE", null)
                val useCases = controller.session.useCases
                if (useCases.containsKey(tag)) {
                    val state = useCases[tag]!!
                    state.isActive = false
                    if (!state.isPinned) useCases.remove(tag)
                }
                controller.updateBindings()
            }
        }
    }
}
