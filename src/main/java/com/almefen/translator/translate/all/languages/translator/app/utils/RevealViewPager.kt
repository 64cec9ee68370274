/*
 * A ViewPager that passes touches on to a list of registered views, shifted by the app bar's top,
 * while the page at revealPosition is shown and scrolling is idle. Both constructors attach the
 * page-change listener and a HomeTouchListener. setResidingView registers the container and sets
 * revealPosition to 0, which enables forwarding. Touch handling swallows IllegalArgumentException,
 * and the first state restore may start a background thread.
 */
package com.almefen.translator.translate.all.languages.translator.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.vungle.ads.w_2
import app.ads4.RevealPageChangeListener
import app.ui.home.HomeTouchListener
import logging.AppLogger

@SuppressLint("ClickableViewAccessibility")
class RevealViewPager : ViewPager {
    constructor(context: Context) : super(context) {
        addOnPageChangeListener(pageChangeListener)
        setOnTouchListener(HomeTouchListener(this, 1))
    }

    constructor(context: Context, attr: AttributeSet) : super(
        context, attr
    ) {
        addOnPageChangeListener(pageChangeListener)
        setOnTouchListener(HomeTouchListener(this, 1))
    }

    companion object {
        private const val defaultPosition: Int = 0

        /** Dispatch touch event to all attached views that are touchable.  */
        fun dispatchTouchToViews(revealViewPager: RevealViewPager, event: MotionEvent) {
            // revealPosition stays -1 until setResidingView runs, and -1 matches no page index, so
            // nothing is forwarded before that.
            if (revealViewPager.currentItem == revealViewPager.revealPosition && revealViewPager.scrollState == SCROLL_STATE_IDLE) {
                // offsetLocation changes the caller's event itself: with an app bar top of -120, a
                // touch at y 500 moves to 380.
                event.offsetLocation(
                    0f,
                    revealViewPager.appBarLayout?.let {it.top.toFloat()} ?: 0f
                )
                // Views are tried in list order, and the first one that consumes the event ends
                // the loop.
                for (touchableView in revealViewPager.touchables) {
                    if (touchableView.dispatchTouchEvent(event)) {
                        break
                    }
                }
            }
        }
    }

    private val touchables: ArrayList<View> = arrayListOf()

    /** Get reveal transaction position.  */
    /** Set reveal transaction position.  */
    var revealPosition: Int = -1
        private set(position) {
            AppLogger.logger.tag("000")
            AppLogger.logger.debug("setRevealPosition: $position")
            field = position
        }

    val pageChangeListener =
        RevealPageChangeListener(this)

    private val activity = context as? Activity

    var lastItem: Int = -1


    val pendingViews: ArrayList<View> = arrayListOf()

    /**
     * dispatchTouchToViews forwards only while this equals SCROLL_STATE_IDLE; nothing in this
     * class changes it.
     */
    var scrollState = SCROLL_STATE_IDLE
    private var residingView: FrameLayout? = null

    var relativeLayout: RelativeLayout? = null

    var appBarLayout: AppBarLayout? = null
    /**
     * Here and in onTouchEvent, an IllegalArgumentException from ViewPager is printed and the
     * event is reported as not handled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    var restored = false

    /**
     * Null and false both mean the restore body has not run; only the first restore runs it.
     */
    private var restoredFlag: Boolean? = null

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (restoredFlag == null || restoredFlag == false) {
            restoredFlag = true
            // With lastItem -1 and revealPosition 0, item is 0 and matches; before
            // setResidingView, revealPosition is -1 and nothing happens.
            val item = if (lastItem == -1) defaultPosition else lastItem

            if (item == revealPosition) {
                lastItem = item
                val pager = pageChangeListener.pager
                // The thread is started and not joined, so the next line may run before it.
                Thread(w_2(pager, 8)).start()
                pager.lastItem = pager.currentItem
            }
        }
    }


    fun addTouchable(viewGroup: ViewGroup, position: Int) {


        // Clamps into 0..size: with two views, position 5 becomes 2, which appends, and -3 becomes
        // 0.
        val pos =
            if (touchables.size == 0 || position < 0) 0 else if (position > touchables.size) touchables.size else position

        if (!touchables.contains(viewGroup)) {
            touchables.add(pos, viewGroup)
        } else if (touchables.indexOf(viewGroup) != pos) {
            // After the removal the list is one shorter, so pos is clamped again: moving A to 2 in
            // [A, B] gives [B, A].
            touchables.remove(viewGroup)
            touchables.add(
                if (touchables.size == 0 || pos < 0) 0 else if (pos > touchables.size) touchables.size else pos,
                viewGroup
            )
        }
    }

    /** @param residingView Container view that will be the "revealing" scene
     */
    fun setResidingView(residingView: FrameLayout) {
        AppLogger.logger.tag("000")
        AppLogger.logger.debug("setResidingView: 0")
        // Works on the private touchables list
        this.residingView?.let { touchables.remove(it) }
        // The previous container was removed first, so only one residing view stays registered; in
        // an empty list, position 1 is clamped to 0.
        addTouchable(residingView, 1)
        this.residingView = residingView
        revealPosition = defaultPosition
    }

    /** The views the page-change listener moves, under the names the restore runnable uses. */
    val topView: AppBarLayout? get() = appBarLayout
    val centerView: RelativeLayout? get() = relativeLayout
    val pageViews: ArrayList<View> get() = pendingViews
}
