package com.almefen.translator.translate.all.languages.translator.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.almefen.translator.translate.all.languages.translator.app.R

/**
 * Five stars picked by touching or dragging across them: the stars up to the finger fill, and
 * lifting the finger reports the rating (1 to 5) to the callback.
 */
class DragRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var callback: ((Int) -> Unit)? = null
    var rating = 0
        private set

    init {
        orientation = HORIZONTAL
        repeat(STARS) {
            addView(ImageView(context).apply { setImageResource(R.drawable.ic_new_unfill_star) },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        show((event.x / width * STARS).toInt().coerceIn(0, STARS - 1) + 1)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            callback?.invoke(rating)
        }
        return true
    }

    private fun show(stars: Int) {
        rating = stars
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(
                if (i < stars) R.drawable.ic_new_fill_star else R.drawable.ic_new_unfill_star)
        }
    }

    private companion object {
        const val STARS = 5
    }
}
