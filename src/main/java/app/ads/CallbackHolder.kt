/*
 * Acts as one callback object shared by several unrelated Android, camera, ad and AppLovin
 * interfaces, each override reading the four untyped fields in the layout its creator stored them.
 * The secondary constructor stores a capture session's objects for attachCompleter and apply. The
 * two a overloads hand arguments on to each other through a new holder. onCancel ends a fragment
 * animation effect. onNativeAdLoaded uses kind to pick which native ad slot to fill. Each override
 * casts the fields it reads, so a holder built with another layout fails with a ClassCastException
 * as soon as the wrong override runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import app.ads2.AdManager as NativeAdManager
import app.ads4.dismissMessage
import app.analytics.logAdLoaded
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.util.Preconditions
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import binding.OpenerHolder
import callbacks.StateCallbackHolder
import capture.SessionCore
import capture.SessionOpener
import com.applovin.impl.d
import com.applovin.impl.d2
import com.applovin.impl.h
import com.applovin.impl.i
import com.applovin.impl.j
import com.applovin.impl.j2
import com.applovin.impl.k
import com.applovin.impl.k2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.common.util.concurrent.ListenableFuture
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SettingLanguageActivity
import config.SessionSettings
import session.SessionOpenException
import session.SessionStateCallback

/**
 * Shared callback object; [kind] selects the native ad slot handled in [onNativeAdLoaded].
 */
class CallbackHolder(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) : CancellationSignal.OnCancelListener, NativeAd.OnNativeAdLoadedListener, AsyncFunction<Any?, Any?>, d.b, k2.a,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Fixes kind at 7 and stores session, callbackHolder, settings and surfaces as first to
     * fourth, the order attachCompleter reads them in.
     */
    constructor(
        session: SessionCore,
        surfaces: List<*>,
        callbackHolder: StateCallbackHolder,
        settings: SessionSettings
    ) : this(7, session, callbackHolder, settings, surfaces)

    /**
     * Reads the fields in the rotated order built by the holder at 85, where first holds the
     * request and fourth holds that holder's original second.
     */
    override fun a(activity: Activity?) {
        val appLovinFullscreenActivity = activity as MaxDebuggerAdUnitDetailActivity?
        // The body of AppLovin's own lambda for this callback (h.a(j2, j, k, sdk.j, activity)).
        appLovinFullscreenActivity!!.initialize(
            second as j,
            third as k,
            (first as i.b).v(),
            fourth as com.applovin.impl.sdk.j
        )
    }

    /**
     * Ignores the incoming value and returns the future that SessionOpener.openSession gives for
     * the stored device, settings and surface list.
     */
    override fun apply(list: Any?): ListenableFuture<Any?> {
        val holder = first as OpenerHolder
        return SessionOpener.openSession(
            holder.opener as SessionOpener,
            second as CameraDevice,
            third as SessionSettings,
            fourth as List<*>
        )
    }

    /**
     * Other request types are dropped; for an i.b request, a new holder with the same kind is
     * passed on, with fields shifted so a(Activity) finds the request in first.
     */
    override fun a(networkAdapterClass: d2, adLoadRequest: j2?) {
        // The body of AppLovin's own handler (private in h): a network entry opens the ad unit
        // detail screen, which this class's a(Activity) then initialises.
        if (adLoadRequest is i.b) {
            d.a(
                first as h,
                MaxDebuggerAdUnitDetailActivity::class.java,
                (second as com.applovin.impl.sdk.j).e(),
                CallbackHolder(kind, adLoadRequest, third, fourth, second)
            )
        }
    }

    /**
     * Under the session lock, replaces the configured surfaces, takes one use count per surface,
     * stores the completer and applies the settings to the state callback.
     */
    @Throws(DeferrableSurface.SurfaceClosedException::class, SessionOpenException::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = first as SessionCore
        @Suppress("UNCHECKED_CAST")
        val surfaces = fourth as List<DeferrableSurface>
        val callbackHolder = second as StateCallbackHolder
        val settings = third as SessionSettings
        val description: String
        // Holding the lock keeps the surface swap, completer check and settings in one step
        // against other threads using that lock.
        synchronized(session.lock) {
            synchronized(session.lock) {
                session.clearConfiguredSurfaces()
                // An empty list skips the counting and leaves configuredSurfaces empty.
                if (surfaces.isNotEmpty()) {
                    var index = 0
                    try {
                        do {
                            // With three surfaces where the third is closed, index stays at 2 when
                            // it throws, so only surfaces 1 and 0 are decremented.
                            surfaces[index].incrementUseCount()
                            index++
                        } while (index < surfaces.size)
                    } catch (e: DeferrableSurface.SurfaceClosedException) {
                        // Roll back the use counts taken before the failing surface.
                        for (previous in index - 1 downTo 0) {
                            surfaces[previous].decrementUseCount()
                        }
                        throw e
                    }
                }
                session.configuredSurfaces = surfaces
            }
            // A second call on the same session throws IllegalStateException here, after the
            // surfaces have already been replaced.
            Preconditions.checkState(
                session.openCaptureSessionCompleter == null,
                "The openCaptureSessionCompleter can only set once!"
            )
            session.openCaptureSessionCompleter = completer
            (callbackHolder.stateCallback as SessionStateCallback).applyConfig(settings)
            description = "openCaptureSession[session=$session]"
        }
        // The returned string serves as the future's debug label under the
        // CallbackToFutureAdapter.Resolver contract.
        return description
    }

    /**
     * Ends the view's animation and its pending transition in the container before reporting the
     * effect complete.
     */
    override fun onCancel() {
        val controller: SpecialEffectsController = second as DefaultSpecialEffectsController
        val transitionEffect: DefaultSpecialEffectsController.SpecialEffectsInfo = third as DefaultSpecialEffectsController.AnimationInfo
        val operation = fourth as SpecialEffectsController.Operation
        val view = first as View
        view.clearAnimation()
        controller.container.endViewTransition(view)
        transitionEffect.completeSpecialEffect()
        // Level 2 is Log.VERBOSE, so the message only appears when verbose logging is enabled for
        // that tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }

    /**
     * Every branch stores the ad on the manager before invoking the callback, so the callback
     * already sees the slot filled; kind 1 is splash, 2 is the language list, and any other kind,
     * 7 included, goes to the exit slot.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            1 -> {
                val context = first as Context
                val adManager = second as NativeAdManager
                val callback = third as (NativeAd) -> Unit
                val id = fourth as String
                dismissMessage(context, "splash Native loaded")
                adManager.splashNativeAd = nativeAd
                callback.invoke(nativeAd)
                logAdLoaded(id, "Native", "splash")
            }

            2 -> {
                // Unlike the other branches, this cast requires a SettingLanguageActivity, not
                // just any Context.
                val context = first as SettingLanguageActivity
                val adManager = second as NativeAdManager
                val callback = third as (NativeAd) -> Unit
                val id = fourth as String
                dismissMessage(context, "languages list Native loaded")
                adManager.languageListNativeAd = nativeAd
                callback.invoke(nativeAd)
                logAdLoaded(id, "Native", "languages list")
            }

            else -> {
                val context = first as Context
                val adManager = second as NativeAdManager
                val callback = third as (NativeAd) -> Unit
                val id = fourth as String
                dismissMessage(context, "exit Native loaded")
                adManager.exitNativeAd = nativeAd
                callback.invoke(nativeAd)
                logAdLoaded(id, "Native", "exit")
            }
        }
    }
}
