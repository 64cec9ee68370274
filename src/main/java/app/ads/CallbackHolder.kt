package app.ads

import admanager.NativeAdManager
import analytics.AdEvents
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.util.Log
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.J0_2
import androidx.fragment.app.L0_2
import androidx.fragment.app.h_2
import androidx.fragment.app.i_2
import androidx.fragment.app.m_2
import binding.OpenerHolder
import callbacks.StateCallbackHolder
import capture.SessionCore
import capture.SessionOpener
import checks.Checks
import com.applovin.impl.a0_2
import com.applovin.impl.dc
import com.applovin.impl.ec
import com.applovin.impl.lb
import com.applovin.impl.r_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.x_2
import com.applovin.impl.z_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SettingLanguageActivity
import config.SessionSettings
import futures.AsyncTransform
import home.ExitNativeAdCallback
import home.SplashNativeAdCallback
import language.LanguageNativeAdCallback
import session.SessionOpenException
import session.SessionStateCallback
import signal.CancelListener
import state.ConstraintState
import surface.ClosedSurfaceException
import surface.TrackedSurface
import util.DebugLog

/**
 * Shared callback object; [kind] selects the native ad slot handled in [onNativeAdLoaded].
 */
class CallbackHolder(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) : CancelListener, NativeAd.OnNativeAdLoadedListener, AsyncTransform, r_2.b_2, ec.a_2,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Stores session as first, callbackHolder as second, settings as third and surfaces as fourth.
     * This is the order attachCompleter reads them back, so it differs from the parameter order on
     * purpose. The kind is 7.
     */
    constructor(
        session: SessionCore,
        surfaces: List<*>,
        callbackHolder: StateCallbackHolder,
        settings: SessionSettings
    ) : this(7, session, callbackHolder, settings, surfaces)

    override fun a(activity: Activity?) {
        val appLovinFullscreenActivity = activity as MaxDebuggerAdUnitDetailActivity?
        x_2.b(
            first as dc,
            second as z_2,
            third as a0_2,
            fourth as j_2,
            appLovinFullscreenActivity
        )
    }

    /**
     * The list argument is ignored. The surface list always comes from fourth, and the opener from
     * the holder in first.
     */
    override fun apply(list: Any?): ConstraintState {
        val holder = first as OpenerHolder
        return SessionOpener.openSession(
            holder.opener as SessionOpener,
            second as CameraDevice,
            third as SessionSettings,
            fourth as List<*>
        )
    }

    override fun a(networkAdapterClass: lb, adLoadRequest: dc?) {
        x_2.c(
            first as x_2,
            second as j_2,
            third as z_2,
            fourth as a0_2,
            networkAdapterClass,
            adLoadRequest
        )
    }

    @Throws(ClosedSurfaceException::class, SessionOpenException::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = first as SessionCore
        @Suppress("UNCHECKED_CAST")
        val surfaces = fourth as List<TrackedSurface>
        val callbackHolder = second as StateCallbackHolder
        val settings = third as SessionSettings
        val description: String
        // Java monitors are reentrant, so taking the same lock again inside does not block.
        synchronized(session.lock) {
            synchronized(session.lock) {
                // This runs before any counting. If a surface turns out closed, the new list is
                // never stored and the old one stays cleared.
                session.clearConfiguredSurfaces()
                if (surfaces.isNotEmpty()) {
                    var index = 0
                    try {
                        // A do-while is safe here only because of the non-empty check. On exit,
                        // index is the number of surfaces already incremented.
                        do {
                            surfaces[index].incrementUseCount()
                            index++
                        } while (index < surfaces.size)
                    } catch (e: ClosedSurfaceException) {
                        // Roll back the use counts taken before the failing surface.
                        for (previous in index - 1 downTo 0) {
                            surfaces[previous].decrementUseCount()
                        }
                        throw e
                    }
                }
                session.configuredSurfaces = surfaces
            }
            Checks.checkState(
                session.openCaptureSessionCompleter == null,
                "The openCaptureSessionCompleter can only set once!"
            )
            // The completer is stored under the lock, together with the surface list, so both are
            // set as one step.
            session.openCaptureSessionCompleter = completer
            (callbackHolder.stateCallback as SessionStateCallback).applyConfig(settings)
            // The value returned from attachCompleter serves only as the future's debug
            // description.
            description = "openCaptureSession[session=$session]"
        }
        return description
    }

    /**
     * The animation is cleared before the transition ends, and the effect is notified last. Level
     * 2 is Log.VERBOSE.
     */
    override fun onAnimationCancelled() {
        val controller: L0_2 = second as m_2
        val transitionEffect: i_2 = third as h_2
        val operation = fourth as J0_2
        val view = first as View
        view.clearAnimation()
        controller.a.endViewTransition(view)
        transitionEffect.a()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }

    /**
     * Kind 1 is the splash slot and kind 2 the languages slot. Every other kind, including 7,
     * takes the exit branch.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            1 -> {
                val context = first as Context
                val adManager = second as NativeAdManager
                val callback = third as SplashNativeAdCallback
                val id = fourth as String
                DebugLog.log(context, "splash Native loaded")
                // The ad is stored on the manager before the callback runs, so the callback can
                // read it from there. The event is logged last.
                adManager.splashNativeAd = nativeAd
                callback.invoke(nativeAd)
                AdEvents.logAdLoaded(adManager, id, "Native", "splash")
            }

            2 -> {
                val context = first as SettingLanguageActivity
                val adManager = second as NativeAdManager
                val callback = third as LanguageNativeAdCallback
                val id = fourth as String
                DebugLog.log(context, "languages list Native loaded")
                adManager.languagesNativeAd = nativeAd
                callback.invoke(nativeAd)
                AdEvents.logAdLoaded(adManager, id, "Native", "languages list")
            }

            else -> {
                val context = first as Context
                val adManager = second as NativeAdManager
                val callback = third as ExitNativeAdCallback
                val id = fourth as String
                DebugLog.log(context, "exit Native loaded")
                adManager.exitNativeAd = nativeAd
                callback.invoke(nativeAd)
                AdEvents.logAdLoaded(adManager, id, "Native", "exit")
            }
        }
    }
}
