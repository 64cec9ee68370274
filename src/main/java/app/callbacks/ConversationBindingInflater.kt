/*
 * Inflates fragment_conversation with no parent and builds a ConvHFragmentBinding from it by
 * testing nineteen child ids in a fixed nested order. The mutable i always holds the id of the
 * lookup just made. The first null result therefore drops control out of every enclosing if to the
 * tail, where i names the culprit in a thrown NullPointerException. The binding is returned only
 * when all lookups succeed, and it holds the root and fifteen of the views; the other four are
 * checked and then discarded.
 */
package app.callbacks

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.ConvHFragmentBinding

// Looks up every required child view in turn; the first one missing is reported by its resource name.
@JvmField
val ConversationBindingInflater: (LayoutInflater) -> ConvHFragmentBinding = inflate@{ inflater ->

    val root = inflater.inflate(R.layout.fragment_conversation, null, false)
    // i is set before each lookup, not after, so whenever a null is seen it already equals the id
    // that failed; keep this pairing when adding or reordering checks, or the error will name the
    // wrong view.
    var i = R.id.bottom_layout
    // Each cast targets a nullable type, so an absent view yields null and reaches the test below;
    // a view that is present but of another class throws ClassCastException here instead of the
    // missing-view error.
    val bottomLayout = d_2.q(i, root) as CardView?
    if (bottomLayout != null) {
        i = R.id.conDescID
        val conDescID = d_2.q(i, root) as TextView?
        if (conDescID != null) {
            i = R.id.conEmptyIconID
            val conEmptyIconID = d_2.q(i, root) as ImageView?
            if (conEmptyIconID != null) {
                // The ids conFromLanguageLayoutID and conToLanguageLayoutID are kept as
                // fromLanguageLayout and toLanguageLayout, which the constructor receives
                // positionally as its fifth and sixth arguments, right after the root and three
                // other views.
                i = R.id.conFromLanguageLayoutID
                val fromLanguageLayout = d_2.q(i, root) as ConstraintLayout?
                if (fromLanguageLayout != null) {
                    i = R.id.conToLanguageLayoutID
                    val toLanguageLayout = d_2.q(i, root) as ConstraintLayout?
                    if (toLanguageLayout != null) {
                        i = R.id.conversationLayoutID
                        // Four views are checked here but not passed to the binding:
                        // conversationLayoutID, deleteTextID, spinner1 and spinner2. Removing any
                        // of them from the layout still makes inflation throw.
                        if (d_2.q(i, root) as ConstraintLayout? != null) {
                            i = R.id.convesationRecyclerViewID
                            val convesationRecyclerViewID = d_2.q(i, root) as RecyclerView?
                            if (convesationRecyclerViewID != null) {
                                i = R.id.delete_multiple_completed
                                // deleteMultipleCompleted is the eighth lookup but is passed
                                // second to last to the constructor, just before
                                // shareMultipleCompleted; the argument order follows the binding
                                // constructor's parameters, not the order of these checks.
                                val deleteMultipleCompleted = d_2.q(i, root) as LinearLayout?
                                if (deleteMultipleCompleted != null) {
                                    i = R.id.deleteTextID
                                    if (d_2.q(i, root) as TextView? != null) {
                                        i = R.id.exchangeLanguageVoiceIconId
                                        val exchangeLanguageVoiceIconId =
                                            d_2.q(i, root) as ImageView?
                                        if (exchangeLanguageVoiceIconId != null) {
                                            i = R.id.fromLangID
                                            val fromLangID = d_2.q(i, root) as TextView?
                                            if (fromLangID != null) {
                                                i = R.id.fromVoiceIconId
                                                // Both voice icons, this one and toVoiceIconId
                                                // below, must be LottieAnimationView in the layout;
                                                // a plain ImageView with either id fails the cast.
                                                val fromVoiceIconId =
                                                    d_2.q(i, root) as LottieAnimationView?
                                                if (fromVoiceIconId != null) {
                                                    i = R.id.lock_multiple_completed
                                                    val lockMultipleCompleted =
                                                        d_2.q(i, root) as LinearLayout?
                                                    if (lockMultipleCompleted != null) {
                                                        i = R.id.share_multiple_completed
                                                        val shareMultipleCompleted = d_2.q(i, root) as LinearLayout?
                                                        if (shareMultipleCompleted != null) {
                                                            i = R.id.spinner1
                                                            // The spinners must be ImageView or a subclass, or
                                                            // the cast throws even though neither view is kept.
                                                            if (d_2.q(i, root) as ImageView? != null) {
                                                                i = R.id.spinner2
                                                                if (d_2.q(i, root) as ImageView? != null) {
                                                                    i = R.id.toLangConvID
                                                                    val toLangConvID =
                                                                        d_2.q(i, root) as TextView?
                                                                    if (toLangConvID != null) {
                                                                        i = R.id.toVoiceIconId
                                                                        val toVoiceIconId =
                                                                            d_2.q(
                                                                                i,
                                                                                root
                                                                            ) as LottieAnimationView?
                                                                        if (toVoiceIconId != null) {
                                                                            i = R.id.translationTextID
                                                                            val translationTextID =
                                                                                d_2.q(
                                                                                    i,
                                                                                    root
                                                                                ) as TextView?
                                                                            if (translationTextID != null) {
                                                                                // This is the only exit that returns. The root
                                                                                // itself is cast to ConstraintLayout, so the
                                                                                // layout's top element must be one, and the fifteen
                                                                                // views follow in the constructor's positional
                                                                                // order.
                                                                                return@inflate ConvHFragmentBinding(
                                                                                    root as ConstraintLayout,
                                                                                    bottomLayout,
                                                                                    conDescID,
                                                                                    conEmptyIconID,
                                                                                    fromLanguageLayout,
                                                                                    toLanguageLayout,
                                                                                    convesationRecyclerViewID,
                                                                                    exchangeLanguageVoiceIconId,
                                                                                    fromLangID,
                                                                                    fromVoiceIconId,
                                                                                    lockMultipleCompleted,
                                                                                    toLangConvID,
                                                                                    toVoiceIconId,
                                                                                    translationTextID,
                                                                                    deleteMultipleCompleted,
                                                                                    shareMultipleCompleted
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only after a failed check. Example: if fromLangID is missing, the ten lookups before
    // it succeeded, i was set to R.id.fromLangID, and the lookup returned null. getResourceName
    // then gives the qualified name in the form package:id/fromLangID.
    val missingId = root.resources.getResourceName(i)
    // No binding is returned; the caller gets a NullPointerException carrying that resource name,
    // and the inflated root is dropped.
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
}
