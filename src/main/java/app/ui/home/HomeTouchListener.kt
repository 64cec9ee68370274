/*
 * Touch listener shared by two targets. Kind 0 resizes the HomeFragment input field on older
 * Android versions and lets the field keep its own gestures inside its parent. Kind 1 forwards
 * each event to RevealViewPager.dispatchTouchToViews. Other kinds only return false.
 */
package app.ui.home

import home.HomeFragment
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.utils.RevealViewPager

/** Shared touch listener; [kind] selects how [target] handles the event. */
public class HomeTouchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

  /**
   * Every kind returns false, so the view's own touch handling still runs afterwards.
   */
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (kind) {
        0 -> {
            val fragment = target as HomeFragment
            val binding = fragment.binding
            if (binding?.writeSomethingEdittext != null) {
                // On API levels up to Android O (26), every touch sets a 200 px minimum height and
                // four lines on the field, and makes the card wrap its content.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
                {
                    binding?.writeSomethingEdittext?.setMinimumHeight(200)
                    fragment.binding?.writeSomethingEdittext?.setLines(4)
                    fragment.binding?.cardID?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (view.id == AppResources.id.write_something_edittext) {
                    // While a gesture on the input field is in progress, parents may not intercept
                    // it, so the field can scroll its own text. Interception is allowed again on
                    // ACTION_UP.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    val temp = event.action
                    // Masking strips the pointer-index bits before the action is compared.
                    if ((temp and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        1 -> RevealViewPager.dispatchTouchToViews(target as RevealViewPager, event)
    }

    return false
  }
}
