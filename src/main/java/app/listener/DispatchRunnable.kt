package app.listener

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.concurrent.futures.n_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.activity.ComponentActivity as BackPressedDispatcher
import app.activity.OnBackPressedDispatcher
import home.HomeFragment
import appcompat.BaseActivity
import appcompat.TaskGuard
import camera.CameraCallbackHolder
import camera.CameraController
import camera.CameraSession
import camera.CaptureFilter
import cameracore.ChangeCallback
import cameracore.ChangeEvent
import cameracore.ChangeListener
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.utils.RevealViewPager
import constraints.ConstraintState
import cursors.ImageCursorLoader
import delayed.DelayedCallable
import font.FontResultReceiver
import futures.FutureUtils
import loaders.LoaderInfo
import loaders.LoaderManagerProvider
import loaders.LoaderObserver
import mapping.MapProcessor
import requests.LoaderRequest
import strings.StringProcessor
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref

// Runnable shared by several call sites; [kind] selects which action runs on [target] with [payload].
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) :
    Runnable {

    /**
     * This constructor always builds a kind-7 runnable, with the pager as target and the height
     * reference as payload.
     */
    constructor(pager: RevealViewPager, heightRef: Ref.IntRef, marker: Int) : this(7, pager, heightRef)

    /**
     * Target and payload are cast to the types the kind expects, so a mismatched pair fails with
     * ClassCastException here. Any kind not listed, including negative ones and 18 or more, runs
     * the use-case-inactive branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val v = target as ViewTagHolder
                val views = payload as Array<View>
                // A key of -1 means no key, and each pass is skipped on its own. Every view is
                // stamped with the same nanoTime only if that key is set.
                if (v.timeTagKey != -1) {
                    for (view in views) {
                        view.setTag(v.timeTagKey, System.nanoTime())
                    }
                }
                if (v.clearTagKey != -1) {
                    for (view in views) {
                        view.setTag(v.clearTagKey, null)
                    }
                }
            }
            1 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, payload as Context)
            }
            2 -> {
                val fragment = target as HomeFragment
                val text = payload as String
                // The safe casts set the text only on a TextView and move the cursor to the end
                // only on an EditText.
                val binding = fragment.binding
                (binding?.inputText as? TextView)?.text = text
                (binding?.inputText as? EditText)?.setSelection(text.length)
                binding?.inputText?.requestFocus()
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding?.inputText, 0)
            }
            3 -> {
                val dispatcher = target as BackPressedDispatcher
                val action = payload as OnBackPressedDispatcher
                dispatcher.addObserverForBackInvoker(action)
            }
            4 -> {
                val task = payload as Runnable
                val lock = target as TaskGuard
                // The guard is released even when the task throws.
                try {
                    task.run()
                } finally {
                    lock.finish()
                }
            }
            5 -> {
                target as FontResultReceiver
                val typeface = payload as Typeface?
                target.onTypefaceReady(typeface)
            }
            6 -> {
                val activity = target as BaseActivity
                val request = payload as LoaderRequest

                // Calls made while a loader is being created, or made off the main thread, are
                // rejected before the store is read.
                val lm = LoaderManagerProvider.getInstance(activity)
                val loaderStore = lm.store
                if (loaderStore.creatingLoader) throw IllegalStateException("Called while creating a loader")
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    throw IllegalStateException("initLoader must be called on the main thread")
                }
                // Loader id 66 holds the image cursor loader.
                val existing = loaderStore.loaders.get(66, null)
                val localOwner = lm.lifecycleOwner
                if (existing == null) {
                    // creatingLoader is reset in finally, so a throwing constructor does not leave
                    // the store refusing every later call.
                    val info = try {
                        loaderStore.creatingLoader = true
                        // This query keeps only png, jpg and jpeg rows, newest modified first. The
                        // selection has no placeholders, so its arguments are null.
                        val result = ImageCursorLoader(
                            request.context as BaseActivity,
                            request.uri as Uri,
                            request.projection as Array<String>,
                            "mime_type ='image/png' OR mime_type ='image/jpg' OR mime_type ='image/jpeg'",
                            null,
                            "date_modified DESC"
                        )
                        val loaderClass = ImageCursorLoader::class.java
                        // A non-static inner class holds its enclosing instance, so such a loader
                        // is rejected before it is stored under id 66.
                        if (loaderClass.isMemberClass && !Modifier.isStatic(loaderClass.modifiers)) {
                            throw IllegalArgumentException(
                                "Object returned from onCreateLoader must not be a non-static inner member class: $result"
                            )
                        }
                        val created = LoaderInfo(result)
                        loaderStore.loaders.put(66, created)
                        created
                    } finally {
                        loaderStore.creatingLoader = false
                    }
                    val observer = LoaderObserver(info.loader, request)
                    // The new observer is attached before the old one is removed, so the loader
                    // always has at least one observer.
                    info.observe(localOwner, observer)
                    info.observer?.let { info.removeObserver(it) }
                    info.lifecycleOwner = localOwner
                    info.observer = observer
                } else {
                    // The stored loader is reused, and only its observer and lifecycle owner are
                    // replaced.
                    val observer = LoaderObserver(existing.loader, request)
                    existing.observe(localOwner, observer)
                    existing.observer?.let { existing.removeObserver(it) }
                    existing.lifecycleOwner = localOwner
                    existing.observer = observer
                }
            }
            7 -> {
                val view = target as RevealViewPager
                payload as Ref.IntRef
                val a = payload.element
                // The division is done in floats. An element of 80 gives -80 - 10 = -90, and 20
                // gives -22.5.
                view.topView?.translationY = (-a).toFloat() - a / 8f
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
                val state = payload as ConstraintState?
                ConstraintTrackingWorker.c(worker, state)
            }
            12 -> {
                val session = target as CameraSession
                val callback = payload as androidx.concurrent.futures.k<Boolean>
                val timestamp = session.timestamp()
                FutureUtils.complete(true, n_2.a(DelayedCallable(session, timestamp)), callback, d_2.m())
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
                // The listener is removed from both collections so neither keeps a reference to
                // it.
                callbackSet.registries.remove(listener)
                callbackSet.map.remove(listener)
            }
            15 -> {
                val callbackHolder = target as CameraCallbackHolder
                // Matching filters are collected first and removed after the loop, so filters is
                // not changed while it is being iterated.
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
                val callback = payload as androidx.concurrent.futures.k<Boolean>
                // With no request there is no camera id to check, so the callback completes with
                // false instead of staying pending.
                if (req == null) callback.a(false)
                else {
                    val id = CameraController.resolveCameraId(req)
                    callback.a(controller.session.isAvailable(id))
                }
            }
            17 -> {
                val surface = target as android.view.Surface
                val surfaceTexture = payload as android.graphics.SurfaceTexture
                surface.release(); surfaceTexture.release()
            }
            else -> {
                val controller = target as CameraController
                val tag = payload as String
                controller.logMessage("Use case $tag INACTIVE", null)
                val useCases = controller.session.useCases
                // A pinned use case stays in the map, only marked inactive. An unpinned one is
                // removed. Bindings are recomputed even when the tag was unknown.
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
