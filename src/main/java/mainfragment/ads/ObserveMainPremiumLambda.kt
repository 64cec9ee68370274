package mainfragment.ads

import android.view.View
import app.ads3.LanguageViewModel
import app.billing.BillingClientWrapper
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext

/** The purchase state the main screen follows: true once a subscription is acknowledged. */
val LanguageViewModel.premiumFlow: Flow<Boolean>
    get() = GlobalContext.get().get<BillingClientWrapper>().dataFlow

/**
 * Once the user is premium the main screen drops its premium entry points and banner, as
 * MainFragment.onResume does for a stored subscription.
 */
fun observeMainPremiumLambda(fragment: MainFragment, isPremiumUser: Boolean) {
    if (isPremiumUser) {
        fragment.binding?.content?.premiumButton?.visibility = View.GONE
        fragment.binding?.content?.premiumIcon?.visibility = View.GONE
        fragment.binding?.content?.bannerLayout?.visibility = View.GONE
        fragment.binding?.content?.adLabel?.visibility = View.GONE
    }
}
