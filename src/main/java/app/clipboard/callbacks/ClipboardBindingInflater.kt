/*
 * Inflates the clipboard screen layout and builds an ActivityClipboardBinding from its views.
 * Every view ID the layout must contain is checked through requireChild, which throws if a view is
 * missing. Some lookups are only checks, and their results are not kept. The collected views are
 * passed positionally to the binding constructor, with the root ConstraintLayout given twice.
 */
package app.clipboard.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.utils.ExpandableTextView
import com.almefen.translator.translate.all.languages.translator.app.databinding.ActivityClipboardBinding

/**
 * As a Function1, the object can be passed wherever a (LayoutInflater) -> ActivityClipboardBinding
 * function is expected.
 */
object ClipboardBindingInflater : Function1<LayoutInflater, ActivityClipboardBinding> {

    /**
     * Arguments to the binding constructor are positional, so the order of the values passed below
     * must match its parameter order exactly.
     */
    override fun invoke(inflater: LayoutInflater): ActivityClipboardBinding {
        // With a null parent and attachToRoot false, the inflated tree is not attached to
        // anything, so the caller must set it as content or add it itself.
        val inflate = inflater.inflate(AppResources.layout.activity_clipboard, null, false)

        // The result is not kept. The call only enforces that the layout contains this view,
        // throwing a NullPointerException naming the ID otherwise.
        inflate.requireChild<Barrier>(AppResources.id.barrier)

        val id_clipboardClearButton = inflate.requireChild<TextView>(AppResources.id.clipboardClearButtonID)

        val id_clipboardInputTextCopy = inflate.requireChild<ImageView>(AppResources.id.clipboardInputTextCopyID)

        val id_clipboardInputText = inflate.requireChild<EditText>(AppResources.id.clipboardInputTextID)

        val id_clipboardLine = inflate.requireChild<View>(AppResources.id.clipboardLineID)

        val id_clipboardOutputTextCopy = inflate.requireChild<ImageView>(AppResources.id.clipboardOutputTextCopyID)

        val id_clipboardPastButton = inflate.requireChild<TextView>(AppResources.id.clipboardPastButtonID)

        val id_clipboardTranslateButton = inflate.requireChild<ImageView>(AppResources.id.clipboardTranslateButtonID)

        val id_frameLayout1 = inflate.requireChild<FrameLayout>(AppResources.id.frameLayoutID1)

        val id_fromLanguageLayout = inflate.requireChild<TextView>(AppResources.id.fromLanguageLayoutID)

        inflate.requireChild<ImageView>(AppResources.id.imageViewIcon)

        // Three ExpandableTextView lookups (input, output and result) feed separate binding
        // fields, so swapping their IDs would silently swap the views.
        val id_inputExpandableTextView = inflate.requireChild<ExpandableTextView>(AppResources.id.inputExpandableTextViewID)

        inflate.requireChild<ConstraintLayout>(AppResources.id.inputLangContainerID)

        inflate.requireChild<TextView>(AppResources.id.learnTextID)

        // The container must exist as a ConstraintLayout, but it is not taken from this lookup.
        // The root itself fills that slot.
        inflate.requireChild<ConstraintLayout>(AppResources.id.mainContainerID)
        // If the layout root is not a ConstraintLayout, this cast throws ClassCastException before
        // the binding is built.
        val root = inflate as ConstraintLayout

        val id_menuIcon = inflate.requireChild<ImageView>(AppResources.id.menuIcon)

        val newTranslationButtonID = inflate.requireChild<TextView>(AppResources.id.newTranslationButtonID)

        val id_outputExpandableTextView = inflate.requireChild<ExpandableTextView>(AppResources.id.outputExpandableTextViewID)

        val id_outputLangContainer = inflate.requireChild<ConstraintLayout>(AppResources.id.outputLangContainerID)

        val id_outputResultTextID = inflate.requireChild<ExpandableTextView>(AppResources.id.outputResultTextID)

        inflate.requireChild<ImageView>(AppResources.id.pronounceImageID)

        val id_pronounceInputTxtAnim = inflate.requireChild<LottieAnimationView>(AppResources.id.pronounceInputTxtAnim)

        val id_pronounceLayoutID = inflate.requireChild<ConstraintLayout>(AppResources.id.pronounceLayoutID)

        val id_pronounceOutPutTxtAnim = inflate.requireChild<LottieAnimationView>(AppResources.id.pronounceOutPutTxtAnim)

        val id_pronounceTextID = inflate.requireChild<TextView>(AppResources.id.pronounceTextID)

        val id_pronounceTranslateLayoutID = inflate.requireChild<ConstraintLayout>(AppResources.id.pronounceTranslateLayoutID)

        val id_pronounceTranslatedTextID = inflate.requireChild<TextView>(AppResources.id.pronounceTranslatedTextID)

        inflate.requireChild<ImageView>(AppResources.id.pronounceTranslatedTextImageIDE)

        val id_toLanguageLayoutID = inflate.requireChild<TextView>(AppResources.id.toLanguageLayoutID)

        inflate.requireChild<TextView>(AppResources.id.translateTextID)

        // The main container is bound to the root view itself.
        return ActivityClipboardBinding(
            root,
            id_clipboardClearButton,
            id_clipboardInputTextCopy,
            id_clipboardInputText,
            id_clipboardLine,
            id_clipboardOutputTextCopy,
            id_clipboardPastButton,
            id_clipboardTranslateButton,
            id_frameLayout1,
            id_fromLanguageLayout,
            id_inputExpandableTextView,
            root,
            id_menuIcon,
            newTranslationButtonID,
            id_outputExpandableTextView,
            id_outputLangContainer,
            id_outputResultTextID,
            id_pronounceInputTxtAnim,
            id_pronounceLayoutID,
            id_pronounceOutPutTxtAnim,
            id_pronounceTextID,
            id_pronounceTranslateLayoutID,
            id_pronounceTranslatedTextID,
            id_toLanguageLayoutID
        )
    }

    // Looks up a child view by id and fails with the resource name when it is absent.
    private inline fun <reified T : View> View.requireChild(id: Int): T {
        // The reified cast to T? throws ClassCastException when a view with this ID exists but has
        // another type. A null result falls through to the elvis throw below.
        val child = com.bumptech.glide.d_2.q(id, this) as T?
        return child ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
