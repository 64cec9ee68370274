package mainfragment.ads

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import kotlinx.coroutines.delay

suspend fun switchToSecondTabAfterDelay(
    fragment: MainFragment
) {
    // Ads are flagged ready before the tab check, so the flag is set even when the view is gone.
    delay(200)

    fragment.sharedViewModel.adsReady.value = true

    // The binding is gone once the view has been destroyed
    val binding = fragment.binding
    if (binding != null) {
        // Index 1 is the second page; true animates the scroll.
        binding.content.viewPager.setCurrentItem(1, true)
    }
}
