/*
 * Extension helpers for toasts, the clipboard, dd/MM/yyyy dates, dp conversion, keyboards,
 * navigation, network checks, sharing, system bars and text-to-speech. Two private timestamps,
 * lastActionTime and lastDebounceTime, are shared process-wide, so every caller of allowClick or
 * isNotDebounced shares one throttle window. The public textToSpeech and ttsReady pair is shared
 * with TtsInitListener. The first call to speakText only creates the engine and the listener does
 * the speaking, later calls speak directly once ttsReady is set, and shutdownTts clears both so
 * the next call starts over.
 */
@file:JvmName("AppUtilsKt")

package app.ads4

import androidx.navigation.NavController as D_2
import androidx.navigation.NavGraph as a0_2
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.homeresult.UtteranceListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat as SystemBarsController
import logging.AppLogger
import androidx.core.content.ContextCompat as ColorHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Read and written only by allowClick; its starting value of 0 lets the first click through.
 */
private var lastActionTime: Long = 0

fun Context.showToast(message: String) {
    Toast.makeText(
        this, message,
        Toast.LENGTH_SHORT
    ).show()
}

fun FragmentActivity.animateView(view: ImageView) {
    val animation = AnimationUtils.loadAnimation(this, com.almefen.translator.translate.all.languages.translator.app.R.anim.linear_interpolation)
    animation.duration = 1000
    view.startAnimation(animation)
}

/**
 * Example: with the last accepted click at 10,000 ms, a tap at 11,500 gives 1,500 < 2,000, so it
 * returns false and keeps the timestamp; a tap at 12,100 returns true and moves the timestamp to
 * 12,100.
 */
fun allowClick(): Boolean {
    val defaultTimerValue = 2000
    return if (SystemClock.elapsedRealtime() - lastActionTime < defaultTimerValue) {
        AppLogger.debug("timber::: ${SystemClock.elapsedRealtime() - lastActionTime} default::: $defaultTimerValue")
        false
    } else {
        lastActionTime = SystemClock.elapsedRealtime();
        true
    }
}

/**
 * The pattern is fixed to day/month/year with English symbols; text that does not fit makes parse
 * throw, and no null is returned.
 */
fun String.parseDate(): Date {
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    return dateFormatter.parse(this)!!
}

/**
 * Reads the receiver as epoch milliseconds and formats it in the device's default time zone.
 */
fun Long.formatDate(): String {
    val date = Date(this)
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    return dateFormatter.format(date)
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("Texttranslation", text)
    clipboard.setPrimaryClip(clipData)
    Toast.makeText(
        this,
        resources.getString(AppResources.string.text_to_copy),
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Truncates toward zero, so 2.75 px becomes 2, and any exception while reading metrics yields 0.
 */
fun Context.dpToPx(dp: Float): Int {
    try {
        val metrics = this.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
    } catch (e: Exception) {
        return 0
    }
}

/**
 * Uses the system display metrics rather than those of a Context and keeps the fractional result.
 */
fun Int.toPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Does nothing when no view has focus, because the window token comes from the focused view.
 */
fun FragmentActivity.hideActivityKeyboard() {
    try {
        val currentFocus: View? = this.currentFocus
        if (currentFocus != null) {
            val imm = ColorHelper.getSystemService(this, InputMethodManager::class.java)!!
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Uses its own timestamp, separate from allowClick, with a 200 ms window; a rejected call leaves
 * the timestamp unchanged.
 */
fun isNotDebounced(): Boolean {
    val debounceTime = 200
    val currentTime = SystemClock.elapsedRealtime()
    return if (currentTime - lastDebounceTime < debounceTime) {
        false
    } else {
        lastDebounceTime = currentTime
        true
    }
}

/**
 * Only UI_MODE_NIGHT_YES counts as dark; undefined and any other value give false.
 */
fun Context.isDarkMode(): Boolean {
    val res = this.resources
    val uiMode = res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (uiMode) {
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}

/**
 * Resolves the action on the current destination to a destination id, which is 0 when the action
 * is missing, and takes the graph as the destination itself if it is a NavGraph or else its
 * parent. Navigation happens only when that graph finds the node; a null destination skips
 * everything, and exceptions are printed and logged instead of crashing.
 */
fun D_2.navigateSafely(@IdRes action: Int) {
    try {
        val destinationId = currentDestination?.getAction(action)?.destinationId ?: 0

        val navHostFragment: a0_2? = currentDestination?.let { currentDestination ->
            if (currentDestination is a0_2) {
                currentDestination
            } else {
                currentDestination.parent
            }
        }

        if (destinationId != 0 && navHostFragment != null) {
            navHostFragment.findNode(destinationId)
        }

        navHostFragment?.let {
            // Navigate only when the action's destination is reachable from the current graph
            if (it.findNode(destinationId) != null) {
                navigate(action, null)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.d("CHECK_LANGUAGE", "navigateSafe fails - ${e.message} ")
    }

}

/**
 * The callback runs only after startActivity returns; when no market handler exists, a long toast
 * replaces it, and other exceptions are not caught.
 */
fun Context.openPlayStoreRating(onSuccessRating: () -> Unit) {
    AppLogger.tag("ratingDialog")
    AppLogger.debug("google play activity called")
    val uri = Uri.parse("market://details?id=" + this.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
        onSuccessRating()
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            this.resources.getString(AppResources.string.unable_to_find_market_app),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * The non-greedy pattern replaces each parenthesised group with one space, so "Hi (there) you"
 * becomes "Hi   you". With nesting, "a (b (c) d) e" matches only "(b (c)" and gives "a   d) e";
 * the result goes to the callback on the same thread.
 */
fun removeParentheses(text: String, result: (str: String) -> Unit) {
    val regex = Regex("\\(.*?\\)")
    result(regex.replace(text, " "))
}

/**
 * The event name serves as both the Firebase event name and the bundle key, with the description
 * as the only parameter.
 */
fun Context.logAnalyticsEvent(eventName: String, eventDescription: String) {
    val tempBackgroundScope = Firebase.analytics
    val bundle = android.os.Bundle()
    bundle.putString(eventName, eventDescription)
    tempBackgroundScope.logEvent(eventName, bundle)
    Log.d(eventName, eventDescription)
}

/**
 * Skips the callback when the fragment is not added, is detached, or its activity is finishing or
 * destroyed; exceptions thrown by the callback are printed, not rethrown.
 */
fun Fragment.runIfAttached(callback: (FragmentActivity) -> Unit) {
    if (activity == null || !isAdded || isDetached) return
    activity?.let { hostActivity ->
        try {
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                callback(hostActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * color is a resource id, used both to resolve the bar color and to choose the icon style. The
 * light color switches status and navigation bar icons to dark, while every other id only turns
 * off light status bar icons and leaves the navigation bar unchanged.
 */
fun FragmentActivity.setStatusBarTheme(color: Int) {
    try {
        val windowInsetsController = SystemBarsController(window, window.decorView)
        val colorUpdate = ColorHelper.getColor(this, color)
        window.statusBarColor = colorUpdate
        when (color) {
            AppResources.color.status_bar_colors_lights-> {
                windowInsetsController.apply {
                    isAppearanceLightStatusBars = true
                    isAppearanceLightNavigationBars = true
                }

            }
            AppResources.color.status_bar_colors_night ->{
                windowInsetsController.apply {
                    isAppearanceLightStatusBars = false
                }
            }
            else ->{
                windowInsetsController.apply {
                    isAppearanceLightStatusBars = false
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Needs one of the listed transports and both INTERNET and VALIDATED, so a network that is
 * connected but not yet validated counts as unavailable.
 */
fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false

    val hasTransport = capabilities.run {
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    val hasCapability = capabilities.run {
        hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    return hasTransport && hasCapability
}

fun Context.shareText(text: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"      // MIME type
            putExtra(Intent.EXTRA_TEXT, text)   // String content
        }

        // The chooser lets the user pick a target each time; a failure to start it is printed
        // rather than thrown.
        startActivity(Intent.createChooser(intent, "choose one"))
    }catch (e:Exception){
        e.printStackTrace()
    }
}

/**
 * Shared with TtsInitListener, which sets ttsReady when the engine initialises; shutdownTts resets
 * both.
 */
var textToSpeech: TextToSpeech? = null
var ttsReady = false

/**
 * A null language code or text shows a toast and reports onSpeechError at once.
 */
fun FragmentActivity.speakText(languageCode: String?, text: String?, ttsCallBack: AdCoordinator) {
    AppLogger.log("init $textToSpeech and $ttsReady $languageCode $text")
    try {
        if (languageCode == null || text == null) {
            showToast("Language code or text is empty")
            ttsCallBack.onSpeechError()
            return
        }
        val speakText = TtsInitListener(this, languageCode, text, ttsCallBack)
        // The first call only creates the engine; TtsInitListener speaks this text in onInit. A
        // call made after creation but before ttsReady is set speaks nothing.
        if (textToSpeech == null) {
           textToSpeech  = TextToSpeech(this, speakText)

        }else if(ttsReady){
            // Stopping first and using QUEUE_FLUSH means a new request cuts off the current speech
            // instead of queueing behind it.
            if (textToSpeech?.isSpeaking == true) textToSpeech?.stop()
            val locale = Locale(languageCode)
            val result = textToSpeech?.setLanguage(locale)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
               showToast("Language not supported")
                ttsCallBack.onSpeechError()
            }else{
                textToSpeech?.setPitch(1.0f)
                textToSpeech?.setSpeechRate(0.8f)
                textToSpeech?.speak(
                    text,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED
                )
            }
        }
        // Set on every call, so the latest callback replaces the previous listener, including on
        // the first call right after the engine is created.
        textToSpeech?.setOnUtteranceProgressListener(UtteranceListener(ttsCallBack))

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Releases the engine and clears the shared pair so that the next speakText call creates and
 * initialises a new one.
 */
fun shutdownTts() {
    textToSpeech?.let {
        it.stop()
        it.shutdown()
        textToSpeech = null
        ttsReady = false
    }
}

fun stopSpeaking() {
    textToSpeech?.let {
        // Stops only a ready engine that is speaking; the engine itself is kept for reuse.
        if (ttsReady && it.isSpeaking) {
            it.stop()
        }
    }
}

/**
 * Read and written only by isNotDebounced.
 */
private var lastDebounceTime: Long = 0

fun logError(msg: String) {
    Log.e("CHECK_AD", msg)
}

/**
 * From Android P, content may also extend into the display cutout. The bars are hidden, and a
 * swipe brings them back for a short time.
 */
fun FragmentActivity.enableFullscreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window?.attributes?.let { attr ->
            attr.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    window.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    actionBar?.hide()

    val decorView = window.decorView
    val windowInsetsController = SystemBarsController(window, decorView)

    windowInsetsController.apply {
        // Hide system bars
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = SystemBarsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Context.dismissMessage(message: String) {

}

/**
 * Reverses enableFullscreen: clears the no-limits flag, restores the default cutout mode, and
 * shows the action bar and system bars again.
 */
fun FragmentActivity.disableFullscreen() {
    window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window?.attributes?.let { attr ->
            attr.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }
    actionBar?.show()

    val decorView = window.decorView
    val windowInsetsController = SystemBarsController(window, decorView)
    windowInsetsController.apply {
        // Show system bars
        show(WindowInsetsCompat.Type.systemBars())
    }
}
