/*
 * Thin forwarders to extension functions declared elsewhere in the package. Each top-level
 * function and each AppUtils member passes its arguments straight to the receiver form and returns
 * that result, adding no logic of its own. Callers can therefore use either spelling and get the
 * same behaviour.
 */
package app.ads4

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

// The helpers of AppUtilsKt.kt in the plain-call form (receiver as first argument) that many callers use.

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

/**
 * eventDescription defaults to eventName, so logAnalyticsEvent(ctx, "open") sends "open" as both
 * values.
 */
fun logAnalyticsEvent(context: Context, eventName: String, eventDescription: String = eventName) =
    context.logAnalyticsEvent(eventName, eventDescription)

fun runIfAttached(fragment: Fragment, callback: (FragmentActivity) -> Unit) = fragment.runIfAttached(callback)

fun showToast(context: Context, message: String) = context.showToast(message)

fun dismissMessage(context: Context, message: String) = context.dismissMessage(message)

fun hideKeyboard(view: View) = view.hideKeyboard()

fun animateView(activity: FragmentActivity, view: ImageView) = activity.animateView(view)

fun speakText(activity: FragmentActivity, languageCode: String?, text: String?, callback: AdCoordinator) =
    activity.speakText(languageCode, text, callback)

/**
 * This one is itself an extension: "abc".removeParentheses { } forwards to a two-argument
 * removeParentheses(this, result), which cannot resolve back to this one-argument extension.
 */
fun String.removeParentheses(result: (str: String) -> Unit) = removeParentheses(this, result)

fun parseDate(text: String): java.util.Date = text.parseDate()

fun formatDate(millis: Long): String = millis.formatDate()

fun createShimmerPlaceholder(context: Context, layoutId: Int) = context.createShimmerPlaceholder(layoutId)

fun navigateSafely(navController: NavController, action: Int) = navController.navigateSafely(action)

/** The same helpers as `AppUtils.x(...)` calls, as the tutorial and home-tab files write them. */
object AppUtils {
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
    // Needs no Context and returns a Float, where dpToPx takes a Context and returns an Int.
    fun toPixels(dp: Int): Float = dp.toPx()
    // Works from the activity, while hideKeyboard needs the view that holds focus.
    fun closeKeyboard(activity: FragmentActivity) = activity.hideActivityKeyboard()
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()
    fun showToast(context: Context, message: String) = context.showToast(message)
}
