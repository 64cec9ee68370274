/*
 * Waits 500 ms, then inflates the offline_third_screen overlay, wraps its download container as
 * the only target, and builds the result from the host activity into a shared reference. A
 * one-shot pre-draw runnable on layout and a single click listener on the next_target and
 * close_spotlight buttons both read that reference. Without a context nothing is built.
 */
package app.ui.languages

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import app.splash.SwitchClickListener
import com.almefen.translator.translate.all.languages.translator.app.spotlight.SpotlightListener
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener

// After a short delay, builds a spotlight over the download container and starts it once the layout is drawn.
internal class DownloadSpotlightCoroutine(
    private val fragment: LanguageFragment,
    private val layout: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during this suspend ends the call before any view is touched.
        delay(500L)
        val spotlightRef = Ref.ObjectRef<Any?>()
        val targets = ArrayList<I4.n_2>()
        val context = fragment.context
        // The context is null when the fragment is detached.
        if (context != null) {
            val frameLayout = FrameLayout(context)
            // With a root given, inflate attaches the layout to frameLayout and returns
            // frameLayout, so later lookups search that wrapper.
            val overlay = fragment.layoutInflater.inflate(R.layout.offline_third_screen, frameLayout)
            val anchor = overlay.findViewById<ConstraintLayout>(R.id.downloadLangContainerID)
            val targetBuilder = I4.m_2()
            targetBuilder.b = K4.d_2(0.0f, 0.0f, 10.0f)
            targetBuilder.d = overlay
            targetBuilder.a(anchor)
            val targetListener = SpotlightListener(29)
            targets.add(
                I4.n_2(
                    targetBuilder.a,
                    targetBuilder.b,
                    targetBuilder.c,
                    targetBuilder.d,
                    targetListener
                )
            )
            val spotlightBuilder = I4.d_2(fragment.requireActivity())
            spotlightBuilder.b(targets)
            spotlightBuilder.d = ContextCompat.getColor(spotlightBuilder.f, R.color.spotlightBackground)
            spotlightBuilder.b = 1000L
            spotlightBuilder.c = DecelerateInterpolator(2.0f)
            spotlightBuilder.e = SpotlightListener(28)
            // Stored before the runnable and listener are created, so both read the same built
            // object.
            spotlightRef.element = spotlightBuilder.a()
            // Runs once, just before layout next draws, then unregisters itself.
            OneShotPreDrawListener.add(layout, SpotlightPreDrawRunnable(layout, fragment, spotlightRef))
            val clickListener = SwitchClickListener(7, fragment, spotlightRef)
            overlay.findViewById<View>(R.id.next_target).setOnClickListener(clickListener)
            overlay.findViewById<View>(R.id.close_spotlight).setOnClickListener(clickListener)
        }
    }
}
