/*
 * Adapts the consent form's dismissal callback to a lambda. It logs the error message, then passes
 * the error to block, or null when there is none.
 */
package app.ads4

import timber.log.Timber
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

internal class ConsentDismissListener(
    private val block: (FormError?) -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        Timber.d("runAdConsentFromUser loadAndShowConsentFormIfRequired Error:${formError?.message}")
        if (formError == null) block(null) else block(formError)
    }
}
