/*
 * Builds the Retrofit service on the first send, then posts the seven form fields asynchronously.
 * No result reaches the caller, only a debug log of the HTTP code or the failure message.
 */
package app.ads3

import androidx.lifecycle.ViewModel
import app.translate.FeedbackService
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Sends the feedback form through FeedbackService, the Google-Form POST. Only the outcome is
 * logged: a failure (no network) leaves the screen as it is.
 */
class FeedbackViewModel : ViewModel() {
    /**
     * Created on first use, so a view model that never sends builds no Retrofit instance.
     */
    private val service: FeedbackService by lazy {
        Retrofit.Builder().baseUrl("https://docs.google.com/forms/d/e/").build()
            .create(FeedbackService::class.java)
    }

    fun sendFeedback(
        email: String?,
        review: String?,
        appName: String?,
        packageName: String?,
        systemVersion: String?,
        model: String?,
        feedback: String?
    ) {
        service.submitFeedback(email, review, appName, packageName, systemVersion, model, feedback)
            .enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    // Any HTTP answer lands here, error codes such as 400 included; only a
                    // transport failure goes to onFailure.
                    AppLogger.tree.debug("feedback sent: ${response.code()}")
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    AppLogger.tree.debug("feedback not sent: ${t.message}")
                }
            })
    }
}
