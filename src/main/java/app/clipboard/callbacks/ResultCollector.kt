/*
 * Routes each flow emission to one screen, chosen by kind. Kinds 0 and 3 load language lists into
 * adapters, 1 and 2 refill conversation lists, and 4 rebuilds the recent-translation list with
 * date headers. Every other kind forwards a Boolean to a callback. The target and value are cast
 * to what the kind expects, and generic casts are unchecked. A mismatched kind and target
 * therefore fails with ClassCastException, or later when elements are read. Most branches replace
 * the shown content on each emission rather than appending to it.
 */
package app.clipboard.callbacks

import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ConversationFragment
import navigation.NavigationHelper
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.ConvHFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment.RecentFragment
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import callbacks.BooleanCallback
import app.ads4.isNetworkAvailable

/**
 * Collects flow emissions and updates the screen selected by [kind].
 */
class ResultCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An empty list is ignored, so the adapter keeps showing whatever it had before.
                val languages = value as List<LanguageModel>
                if (!languages.isEmpty()) {
                    val clipBoardActivity = target as ClipboardActivity
                    clipBoardActivity.languageAdapter.updateList(languages)
                }
            }
            1 -> {
                val list = value as List<ConversationModel>
                // The target cast happens before the emptiness check, so a wrong target fails even
                // for an empty list.
                val convHFragment = target as ConvHFragment
                if (list.isNotEmpty()) {
                    // The adapter's own list is cleared and refilled in place, then fully redrawn
                    // with notifyDataSetChanged.
                    val items = convHFragment.adapter.items
                    items.clear()
                    items.addAll(list)
                    convHFragment.adapter.notifyDataSetChanged()
                } else {
                    // An empty history closes this screen by popping it off the navigation back
                    // stack.
                    NavigationHelper.findNavController(convHFragment).popBackStack()
                }
            }
            2 -> {
                val messages = value as List<ConversationModel>
                val conversationFragment = target as ConversationFragment
                val currentAdapter = conversationFragment.adapter
                // The size is read before the message list is replaced below, so the scroll
                // targets the old list. For example, 5 old messages scroll to position 4, and an
                // empty or missing adapter skips scrolling.
                val size = if (currentAdapter != null) currentAdapter.messages.size else 0
                if (size > 0) {
                    val convHFragmentBinding = conversationFragment.binding
                    val layoutManager = convHFragmentBinding?.conversationRecyclerView?.layoutManager
                    val linearLayoutManager = layoutManager as LinearLayoutManager?
                    val chatAdapter = conversationFragment.adapter
                    val lastPosition = if (chatAdapter != null) chatAdapter.messages.size - 1 else 0
                    linearLayoutManager?.scrollToPositionWithOffset(lastPosition, 0)
                }
                // With a null adapter the new messages are dropped, but the item count and
                // empty-state views below are still updated.
                val chatAdapter2 = conversationFragment.adapter
                if (chatAdapter2 != null) {
                    val messages2 = chatAdapter2.messages
                    messages2.clear()
                    messages2.addAll(messages)
                    chatAdapter2.notifyDataSetChanged()
                }
                if (messages.isEmpty()) {
                    // itemCount is published in both branches, so observers see 0 when the
                    // conversation becomes empty.
                    conversationFragment.conversationViewModel.itemCount.value = messages.size
                    val convHFragmentBinding2 = conversationFragment.binding
                    convHFragmentBinding2?.emptyImage?.visibility = View.VISIBLE
                    convHFragmentBinding2?.emptyTitle?.visibility = View.VISIBLE
                    convHFragmentBinding2?.emptyDescription?.visibility = View.VISIBLE
                } else {
                    conversationFragment.conversationViewModel.itemCount.value = messages.size
                    val convHFragmentBinding3 = conversationFragment.binding
                    convHFragmentBinding3?.emptyImage?.visibility = View.GONE
                    convHFragmentBinding3?.emptyTitle?.visibility = View.GONE
                    convHFragmentBinding3?.emptyDescription?.visibility = View.GONE
                }
            }
            3 -> {
                val languages2 = value as List<LanguageModel>
                if (languages2.isNotEmpty()) {
                    val languageFragment = target as LanguageFragment
                    val fragmentLanguageBinding = languageFragment.binding
                    if (fragmentLanguageBinding != null) {
                        val recyclerView = fragmentLanguageBinding.languageRecyclerView
                        // A scroll state of 0 means idle. While the user is scrolling, the whole
                        // emission is skipped and not retried, so the list changes only on a later
                        // emission.
                        if (recyclerView != null && recyclerView.scrollState == 0) {
                            val languageAdapter = languageFragment.adapter
                            if (languageAdapter != null) {
                                languageAdapter.updateList(languages2)
                            }
                            Log.d("CHECK_PHRASE", languages2.toString())
                        }
                    }
                }
            }
            4 -> {
                val translations = value as List<RecentModel>
                val recentFragment = target as RecentFragment
                // While the fragment is paused the emission is ignored entirely, so items,
                // groupedItems and the adapter keep their previous content.
                if (!recentFragment.isPaused) {
                    // items mixes String headers with RecentModel entries for the adapter, while
                    // groupedItems holds only the entries.
                    recentFragment.items.clear()
                    recentFragment.groupedItems.clear()
                    translations.forEach { translation ->
                        if (translation.translatedDate == 0L) {
                            if (!recentFragment.items.contains("Earlier")) {
                                recentFragment.items.add("Earlier")
                                recentFragment.items.add(translation)
                                recentFragment.groupedItems.add(translation)
                            } else {
                                recentFragment.items.add(translation)
                                recentFragment.groupedItems.add(translation)
                            }
                        } else {
                            val time = translation.translatedDate
                            val context = recentFragment.requireContext()
                            // All three calendars use the default time zone and locale, so day
                            // boundaries follow the device setting.
                            val translatedCalendar = Calendar.getInstance()
                            translatedCalendar.timeInMillis = time
                            val nowCalendar = Calendar.getInstance()
                            val dayBefore = Calendar.getInstance()
                            // Subtracting one day rolls over months and years. On the first day of
                            // a year, dayBefore is the last day of the previous year, so the YEAR
                            // check below still matches.
                            dayBefore.add(Calendar.DAY_OF_YEAR, -1)

                            // The key is the header text. For today it is the localized "today"
                            // string followed by the date in the pattern "- MMM dd, yyyy", and
                            // yesterday works the same way. Any other date, in this year or
                            // another, gets the weekday plus date.
                            val key: String = when {
                                nowCalendar.get(Calendar.YEAR) == translatedCalendar.get(Calendar.YEAR) &&
                                    nowCalendar.get(Calendar.DAY_OF_YEAR) == translatedCalendar.get(Calendar.DAY_OF_YEAR) -> {
                                    "${context.resources.getString(AppResources.string.today)} ${
                                        DateFormat.format("- MMM dd, yyyy", translatedCalendar).toString()
                                    }"
                                }
                                dayBefore.get(Calendar.YEAR) == translatedCalendar.get(Calendar.YEAR) &&
                                    dayBefore.get(Calendar.DAY_OF_YEAR) == translatedCalendar.get(Calendar.DAY_OF_YEAR) -> {
                                    "${context.resources.getString(AppResources.string.yesterday)} ${
                                        DateFormat.format("- MMM dd, yyyy", translatedCalendar).toString()
                                    }"
                                }
                                nowCalendar.get(Calendar.YEAR) == translatedCalendar.get(Calendar.YEAR) -> {
                                    DateFormat.format("EEE - MMM dd, yyyy", translatedCalendar).toString()
                                }
                                else -> {
                                    DateFormat.format("EEE - MMM dd, yyyy", translatedCalendar).toString()
                                }
                            }

                            // A new key adds its header before the entry. An entry whose key
                            // already exists is appended at the end of items, so headers sit
                            // directly above their entries only when translations arrive ordered
                            // by date.
                            if (!recentFragment.items.contains(key)) {
                                recentFragment.items.add(key)
                                recentFragment.items.add(translation)
                                recentFragment.groupedItems.add(translation)
                            } else {
                                recentFragment.items.add(translation)
                                recentFragment.groupedItems.add(translation)
                            }
                        }
                    }
                    // The adapter receives the full mixed list, headers included.
                    recentFragment.recentAdapter.updateList(recentFragment.items)

                    // An empty result hides the list and the clear-history icon and shows the
                    // empty-state views. A non-empty result does the reverse.
                    if (translations.isEmpty()) {
                        val recentFragmentBinding = recentFragment.binding
                        recentFragmentBinding?.historyList?.visibility = View.GONE
                        recentFragmentBinding?.emptyImage?.visibility = View.VISIBLE
                        recentFragmentBinding?.emptyTitle?.visibility = View.VISIBLE
                        recentFragmentBinding?.emptyDescription?.visibility = View.VISIBLE
                        recentFragmentBinding?.clearHistoryIcon?.visibility = View.GONE
                    } else {
                        val recentFragmentBinding = recentFragment.binding
                        recentFragmentBinding?.historyList?.visibility = View.VISIBLE
                        recentFragmentBinding?.emptyImage?.visibility = View.GONE
                        recentFragmentBinding?.emptyTitle?.visibility = View.GONE
                        recentFragmentBinding?.emptyDescription?.visibility = View.GONE
                        recentFragmentBinding?.clearHistoryIcon?.visibility = View.VISIBLE

                        val context = recentFragment.context
                        // A native ad is requested only while the fragment has a context, the
                        // network is available and the user is not a subscriber. The request
                        // repeats on every non-empty emission that meets these conditions.
                        if (context != null && isNetworkAvailable(context) && !recentFragment.settingsViewModel.isSubscriberUser()) {
                            recentFragment.context?.let {
                                recentFragment.adManagerLazy.value.loadNativeAd(
                                    it,
                                    "HistoryNative",
                                    5,
                                    recentFragment.nativeAdCallback
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 through 4 lands here. The value must be a Boolean and
                // the target a BooleanCallback, or the casts throw.
                val acknowledged = value as Boolean
                AppLogger.d("acknowledge newPurchaseAcknowledge ")
                (target as BooleanCallback).invoke(acknowledged)
            }
        }
    }
}
