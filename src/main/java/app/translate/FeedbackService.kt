/*
 * Retrofit interface that posts feedback as a form-encoded body to a formResponse path. Nothing is
 * sent until the returned Call is executed or enqueued, and null fields are left out of the body.
 */
package app.translate

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackService {
    @FormUrlEncoded
    @POST("FORM_ID_PLACEHOLDER/formResponse")
    fun submitFeedback(
        @Field("entry.2042820571") email: String?,
        @Field("entry.2042820571") review: String?,
        @Field("entry.2042820571") appName: String?,
        @Field("entry.2042820571") packageName: String?,
        @Field("entry.2042820571") systemVersion: String?,
        @Field("entry.2042820571") model: String?,
        @Field("entry.483629730") feedback: String?
    ): Call<Void?>

}
