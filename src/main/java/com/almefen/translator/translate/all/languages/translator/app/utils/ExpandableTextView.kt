/*
 * Shows text cut down to an ellipsized copy and switches to the full text on click. fullText holds
 * the original, and the setText override replaces it only when the incoming text is not the
 * current ellipsized copy, so collapsing does not lose it. setExpanded handles both directions:
 * expanding restores fullText and notifies the listener, while collapsing calls applyEllipsis at
 * once after the first draw, or registers a global-layout listener before that.
 */
package com.almefen.translator.translate.all.languages.translator.app.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.almefen.translator.translate.all.languages.translator.app.R
import helpers.ExpandLayoutListener
import app.ads4.OnExpandableClickListener

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    lateinit var fullText: CharSequence
    var ellipsizedText: CharSequence = ""
    private var ellipsize: TextUtils.TruncateAt? = null
    var expanded: Boolean = false
        private set
    private var expandEnabled = true
    private var collapseLines = 1
    /**
     * Set by the first onDraw; until then a collapse is not run directly, because applyEllipsis
     * needs a layout.
     */
    private var drawn: Boolean = false
    private var expandListener: OnExpandableClickListener? = null

    init {
        isClickable = true
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0) //obtaining element styleable
        /*Set the attributes with styleable elements*/
        setExpanded(a.getBoolean(R.styleable.ExpandableTextView_expanded, false))
        expandEnabled = a.getBoolean(R.styleable.ExpandableTextView_expand_enabled, true)
        collapseLines = a.getInt(R.styleable.ExpandableTextView_collapse_lines, 1)
        if (ellipsize == null) {
            ellipsize = TextUtils.TruncateAt.END
        }
        a.recycle()
    }

    override fun getEllipsize(): TextUtils.TruncateAt? {
        return ellipsize
    }

    fun applyEllipsis() {
        if (this.visibility != VISIBLE) return
        if (!expanded) {
            val layout = layout
            if (layout != null) {
                val lineCount = layout.lineCount
                // Text that already fits in collapseLines lines is left alone, and the collapse
                // listener is not called.
                if (lineCount <= collapseLines) {
                    return
                }
                val list = java.util.ArrayList<Float>()
                for (i in 0 until collapseLines) {
                    list.add(layout.getLineMax(i))
                }
                // The text is cut to a single width, the widest of the first collapseLines lines:
                // with collapseLines 2 and line widths 310 and 295 px, the whole text is
                // ellipsized to fit 310 px.
                val max = list.max()
                ellipsizedText = TextUtils.ellipsize(text, paint, max, ellipsize)
                // This goes through the setText override, and because the text equals
                // ellipsizedText, fullText keeps the uncut version.
                text = ellipsizedText
            }
            if (expandListener != null) {
                expandListener!!.onCollapseClick(this)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawn = true
    }

    /**
     * When expandEnabled is false, the click still reaches super, so click listeners fire without
     * toggling.
     */
    override fun performClick(): Boolean {
        if (expandEnabled) {
            setExpanded(!expanded)
        }
        return super.performClick()
    }

    /**
     * Stores the mode only for applyEllipsis and leaves TextView's own ellipsize setting
     * unchanged.
     */
    override fun setEllipsize(where: TextUtils.TruncateAt) {
        this.ellipsize = where
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        if (this.expanded) {
            super.setText(fullText)
            if (expandListener != null) {
                expandListener!!.onExpandClick(this)
            }
        } else {
            if (drawn) {
                applyEllipsis()
            } else {
                val viewTreeObserver = this.viewTreeObserver
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(
                        ExpandLayoutListener(this, 0)
                    )
                }
            }
        }
    }

    fun setOnExpandableClickListener(listener: OnExpandableClickListener) {
        this.expandListener = listener
    }

    /**
     * If the text equals the current ellipsized copy, fullText is left as it was.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType?) {
        super.setText(text, type)
        if (ellipsizedText != text) {
            fullText = text
        }
    }

    /**
     * Max-lines requests are dropped; only applyEllipsis shortens the text.
     */
    override fun setMaxLines(maxlines: Int) {}
}
