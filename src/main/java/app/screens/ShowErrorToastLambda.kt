/*
 * Callback that ignores its Activity argument and shows a short error toast with the fragment's
 * context, doing nothing once that context is null.
 */
package app.screens

import android.app.Activity
import android.widget.Toast
import com.almefen.translator.translate.all.languages.translator.app.R

class ShowErrorToastLambda(private val fragment: CameraFragment) :
    (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val context = fragment.context
        if (context != null) {
            Toast.makeText(context, R.string.something_went_to_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
