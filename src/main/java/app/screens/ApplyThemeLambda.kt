/*
 * Handles confirmation of the theme dialog. It compares the chosen theme with the stored
 * preference. An unchanged choice only dismisses the dialog. A new one is saved and the home
 * activity is relaunched in a fresh task with no transition animation, and then the dialog is
 * dismissed.
 */
package app.screens

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import androidx.appcompat.app.AlertDialog as AlertDialog2
import kotlin.jvm.internal.Ref

class ApplyThemeLambda(
    val instance: SettingFragment,
    val selectedTheme: Ref.ObjectRef<*>,
    val themeDialog: AlertDialog2,
) : Function1<Activity, Unit> {
    private fun setThemeSetting(mTheme: String){
        val activity1 = (instance.requireActivity() as HomeActivity)
        // Only these three labels are saved. Any other value skips saving, but the activity is
        // still restarted below.
        when (mTheme) {
            "System default" ->
                d_2.saveTheme(activity1, "System default")
            "Dark mode" ->
                d_2.saveTheme(activity1, "Dark mode")
            "Light mode" ->
                d_2.saveTheme(activity1, "Light mode")
        }
        val intent1 = Intent(activity1, HomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK finishes the current task, so every screen is
        // recreated after the theme is saved.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Both animation resources are 0, so the restart shows no enter or exit animation.
        activity1.startActivity(
            intent1, ActivityOptions.makeCustomAnimation(
                activity1,
                0, 0
            ).toBundle()
        )
    }

    override fun invoke(it: Activity) {
        with(instance){
            with(this.preferences.getThemeValue2()) {
                // The stored value and element are compared with equals. element is cast to String
                // only when they differ.
                if (this == selectedTheme.element) {
                    themeDialog.dismiss()
                } else {
                    setThemeSetting(selectedTheme.element as String)
                    themeDialog.dismiss()
                }
            }
        }
    }
}
