/*
 * Builds and wires the home screen's two-step spotlight tutorial. It finds two views inside the
 * scroll view and wraps each in a SpotlightTarget with its own inflated overlay and listener. One
 * spotlight is then built over the activity with those targets and handed to a one-shot pre-draw
 * listener on the scroll view. The overlays' next and close buttons are wired to
 * TutorialClickListener instances with modes 0, 1 and 2 that share that same spotlight. It touches
 * views and inflates layouts, so it must run on the main thread.
 */
package app.ui.home

import home.HomeFragment
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat as ColorHelper
import app.notification.SpotlightBuilder
import app.notification.SpotlightTarget
import app.notification.SpotlightTargetBuilder
import app.notification.shape.RoundedRectShape
import app.clipboard.callbacks.MultiActionClickListener
import androidx.core.view.OneShotPreDrawListener as OnPreDrawHelper
import app.ui.home.SpotlightStep1 as TutorialTargetListener
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import kotlinx.coroutines.CoroutineScope

class SpotlightSetupJob(
    private val fragment: HomeFragment,
    private val scrollView: ScrollView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Targets are added first card, then language exchange icon. If a view is missing or the
        // context is null, that target is left out, so the list may end up empty.
        val targetsToHighlight = ArrayList<SpotlightTarget>()
        val firstView = scrollView.findViewById<ConstraintLayout>(AppResources.id.firstSpotlightViewID)
        val secondView = scrollView.findViewById<ImageView>(AppResources.id.languageExchangeID)
        // With a non-null root the inflater attaches the layout to it and returns the root
        val targetLayout1 = fragment.layoutInflater.inflate(
            AppResources.layout.layout_target,
            fragment.context?.let { FrameLayout(it) }
        )
        // A second, separate inflation, because each target needs its own overlay view holding its
        // own buttons.
        val overlayLayout2 = fragment.layoutInflater.inflate(
            AppResources.layout.layout_target,
            fragment.context?.let { FrameLayout(it) }
        )

        if (firstView != null) {
            fragment.context?.let { context ->
                val spotlightTargetBuilder = SpotlightTargetBuilder().apply {
                    // The shape takes height, then width, then the corner radius, with sizes read
                    // from the view as it is when this runs.
                    this.shape =
                        RoundedRectShape(firstView.height.toFloat(), firstView.width.toFloat(), DEFAULT_CORNER_RADIUS)
                    this.overlay = targetLayout1
                    this.setAnchor(firstView)
                }
                targetsToHighlight.add(
                    SpotlightTarget(
                        spotlightTargetBuilder.anchor,
                        spotlightTargetBuilder.shape,
                        spotlightTargetBuilder.effect,
                        spotlightTargetBuilder.overlay,
                        TutorialTargetListener(targetLayout1, context, firstView)
                    )
                )
            }
        }
        // Unlike the first target's listener, the exchange icon's listener also receives the
        // fragment.
        if (secondView != null) {
            fragment.context?.let { context ->
                val spotlightTargetBuilder = SpotlightTargetBuilder().apply {
                    this.shape =
                        RoundedRectShape(secondView.height.toFloat(), secondView.width.toFloat(), DEFAULT_CORNER_RADIUS)
                    this.overlay = overlayLayout2
                    this.setAnchor(secondView)
                }
                targetsToHighlight.add(
                    SpotlightTarget(
                        spotlightTargetBuilder.anchor,
                        spotlightTargetBuilder.shape,
                        spotlightTargetBuilder.effect,
                        spotlightTargetBuilder.overlay,
                        LanguageExchangeTargetListener(
                            overlayLayout2,
                            context,
                            secondView,
                            fragment
                        )
                    )
                )
            }
        }
        // requireActivity throws if the fragment is no longer attached to an activity.
        val spotlightBuilder = SpotlightBuilder(fragment.requireActivity())
        spotlightBuilder.setTargets(targetsToHighlight)
        spotlightBuilder.backgroundColor =
            ColorHelper.getColor(spotlightBuilder.activity, AppResources.color.spotlightBackground)
        // The duration is in milliseconds, and the interpolator decelerates with factor 2.
        spotlightBuilder.duration = 1000L
        spotlightBuilder.animation = DecelerateInterpolator(2f)
        spotlightBuilder.listener = SpotlightFinishListener(
            fragment
        )
        val spotlight = spotlightBuilder.build()
        // OneShotPreDrawListener runs ModelDownloadObserverLambda once, just before the scroll
        // view's next draw, then removes itself.
        OnPreDrawHelper.add(
            scrollView,
            ModelDownloadObserverLambda(
                scrollView,
                fragment,
                spotlight
            )
        )


        // Modes 2, 0 and 1 are wired below: mode 2 to the first overlay's next button, mode 0 to
        // the second overlay's close button, and mode 1 to the remaining next and close buttons.
        val languageChangeClickListener = TutorialClickListener(
            fragment, spotlight, 2
        )
        val cancelSpotlightListener = TutorialClickListener(
            fragment, spotlight, 0
        )

        val sourceTextNextTargetID =
            targetLayout1.findViewById<ConstraintLayout>(AppResources.id.spotLayout)

        // Taps on the first overlay's spotLayout go to a MultiActionClickListener with code 10 on
        // the same spotlight.
        sourceTextNextTargetID.setOnClickListener(
            MultiActionClickListener(
                spotlight,
                10
            )
        )

        val initiateListener = TutorialClickListener(
            fragment, spotlight, 1
        )
        val sourceTextNextTarget = targetLayout1.findViewById<View>(AppResources.id.next_target)
        sourceTextNextTarget.setOnClickListener(languageChangeClickListener)
        overlayLayout2.findViewById<View>(AppResources.id.next_target)
            .setOnClickListener(initiateListener)
        val languageExchangeNextTarget = overlayLayout2.findViewById<View>(AppResources.id.next_target)
        languageExchangeNextTarget.setOnClickListener(initiateListener)
        val closeSpotlightIcon = targetLayout1.findViewById<View>(AppResources.id.close_spotlight)
        closeSpotlightIcon.setOnClickListener(initiateListener)
        val closeSpotlightIconTwo = overlayLayout2.findViewById<View>(AppResources.id.close_spotlight)
        closeSpotlightIconTwo.setOnClickListener(cancelSpotlightListener)
    }

    companion object {
        /**
         * Corner radius shared by both highlight shapes.
         */
        private const val DEFAULT_CORNER_RADIUS = 10.0f
    }
}
