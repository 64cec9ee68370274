/*
 * Backs an expandable list of phrases in which each group shows a phrase and has exactly one child
 * row. That row shows the translation with copy, share, speak and bookmark controls. getChildView
 * records the views of the row it binds into public fields, and showResult, hideSpeakerAnimation,
 * ChildItemClickListener and TranslatedLangUpdater all act on whatever row those fields point at,
 * which is the one bound last. The bookmarked flag is likewise one value for the whole adapter,
 * set by showResult and toggled by ChildItemClickListener.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads4.LocalPreferences
import app.ads4.removeParentheses
import app.ads4.AdCoordinator
import logging.AppLogger as DebugLog
import app.clipboard.callbacks.MultiActionClickListener
import com.airbnb.lottie.LottieAnimationView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseModel
import org.koin.java.KoinJavaComponent

class PhraseExpandableAdapter(val dataCallBack: AdCoordinator) :
    BaseExpandableListAdapter() {
    var bookmarked: Boolean = false
    val items = ArrayList<PhraseModel>()
    /**
     * Resolved lazily through Koin the first time value is read in getChildView.
     */
    private val userPrefs: Lazy<LocalPreferences> = KoinJavaComponent.inject(LocalPreferences::class.java)
    var childView: View? = null
    var progressBar: ProgressBar? = null
    var phraseTextView: TextView? = null
    var bookmarkIcon: ImageView? = null
    var speakerLayout: ConstraintLayout? = null
    var speakerAnimation: LottieAnimationView? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<PhraseModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun hideSpeakerAnimation() {
        DebugLog.d("getChildView  hideSpeakerAnimation")

        speakerLayout?.visibility = View.VISIBLE
        speakerAnimation?.visibility = View.INVISIBLE
    }

    fun showResult(result: String, bookmark: Boolean) {
        Log.e("PHRASE_CHECK", "resultShow: ")
        // The text "no data found" acts as a marker: only the spinner is hidden, and the text,
        // icon and bookmark flag keep their previous values.
        if (result == "no data found") {
            Log.e("PHRASE_CHECK", "resultShow if: ")

            progressBar?.visibility = View.GONE
        } else {

            Log.e("PHRASE_CHECK", "resultShow else: ")
            // The bookmark flag and star icon are set from the caller's value before the text is
            // shown, so a later bookmark tap toggles from this state.
            bookmarked = bookmark
            if (bookmark) {
                bookmarkIcon?.setImageResource(R.drawable.ic_new_fillstar_bc)
            } else {
                bookmarkIcon?.setImageResource(R.drawable.ic_new_unfillstar_bc)

            }
            phraseTextView?.text = result
            Log.e("PHRASE_CHECK", "result " + result + ": ")

            phraseTextView?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
    }


    override fun getGroup(groupPosition: Int): Any {
        return items[groupPosition]
    }

    /**
     * With one child per group, the child is the same PhraseModel as its group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return items[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list does not rely on them across
     * data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // parent is needed only when no recycled view is given, and a null parent in that case
        // throws.
        val view: View = convertView ?: let {
            val inflater: LayoutInflater =
                parent!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.group_item, parent, false)
        }
        val item = items[groupPosition]
        view.findViewById<TextView>(R.id.phraseText_ID)?.text = item.phrase
        Log.d("PHRASE_CHECK", "getGroupView 1: ")

        with(view) {
            // The arrow icon is set from the expanded state on every bind, since a recycled view
            // keeps its previous icon.
            if (isExpanded) {
                findViewById<ImageView>(R.id.phraseSpinnerImageViewID)?.setImageResource(R.drawable.ic_spinner_open_icon)
            } else {
                findViewById<ImageView>(R.id.phraseSpinnerImageViewID)?.setImageResource(R.drawable.ic_close_spinner)
            }
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        Log.e("PHRASE_CHECK", "getChildView 2: ")
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent?.context)?.inflate(R.layout.child_item, parent, false)
        }
        // A new row or the recycled one becomes childView, so the lookups below search only this
        // row.
        childView = view

        // childView already points at this row, so TranslatedLangUpdater, which writes into
        // adapter.childView, labels this row's target-language text.
        userPrefs.value.getString("tolanguage").apply {

            removeParentheses(this, TranslatedLangUpdater(this@PhraseExpandableAdapter))
        }
        // New listener objects are attached on every bind, replacing those left from a recycled
        // row's previous use. Codes 0 to 3 select copy, share, speak and bookmark.
        childView?.apply {
            findViewById<ImageView>(R.id.phraseCopyImageViewID)?.setOnClickListener(
                ChildItemClickListener(this@PhraseExpandableAdapter, parent, 0)
            )
            findViewById<ImageView>(R.id.phraseShareImageViewID)?.setOnClickListener(
                ChildItemClickListener(this@PhraseExpandableAdapter, parent, 1)
            )
            findViewById<ConstraintLayout>(R.id.pronouncePhraseLayoutID)?.setOnClickListener(
                ChildItemClickListener(this@PhraseExpandableAdapter, parent, 2)
            )
            findViewById<ImageView>(R.id.phraseBookmarkImageViewId)?.setOnClickListener(
                ChildItemClickListener(this@PhraseExpandableAdapter, parent, 3)
            )
            findViewById<LottieAnimationView>(R.id.pronounceOutPut)?.setOnClickListener(
                MultiActionClickListener(this@PhraseExpandableAdapter, 1)
            )
        }

        // These fields are overwritten on every child bind. Because childView equals view here,
        // both sides of each ?: search the same row.
        progressBar = childView?.findViewById<ProgressBar>(R.id.phraseChildProgress)
            ?: view?.findViewById<ProgressBar>(R.id.phraseChildProgress)
        phraseTextView = childView?.findViewById<TextView>(R.id.phraseTranslateTextIDD)
            ?: view?.findViewById<TextView>(R.id.phraseTranslateTextIDD)
        bookmarkIcon = childView?.findViewById<ImageView>(R.id.phraseBookmarkImageViewId)
            ?: view?.findViewById<ImageView>(R.id.phraseBookmarkImageViewId)
        speakerLayout = childView?.findViewById<ConstraintLayout>(R.id.pronouncePhraseLayoutID)
            ?: view?.findViewById<ConstraintLayout>(R.id.pronouncePhraseLayoutID)
        speakerAnimation = childView?.findViewById<LottieAnimationView>(R.id.pronounceOutPut)
            ?: view?.findViewById<LottieAnimationView>(R.id.pronounceOutPut)
        return view!!
    }

    /**
     * Every group has exactly one child, the translation row.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        return items.size
    }

}
