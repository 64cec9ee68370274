/*
 * Reacts to in-app update install states for one of two screens, chosen by updateKind. With 0 the
 * owner is treated as HomeActivity, and once the update has downloaded it shows a dialog that
 * cannot be cancelled, whose restart and cancel buttons each get their own click listener. With
 * any other value the owner is treated as SplashActivity, and once downloaded it shows a short
 * toast and asks the activity's update manager to complete the update. States other than
 * downloaded do nothing in either branch.
 */
package app.splash

import timber.log.Timber
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.google.android.play.core.install.InstallState
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity

class InAppUpdateListener(
    val owner: BaseViewBindingActivity<*>,
    val updateKind: Int,
) {
    fun onInstallStateChanged(installState: InstallState) {
        when (updateKind) {
            0 -> {
                // Throws ClassCastException if updateKind is 0 but the owner is not a
                // HomeActivity; the same holds for SplashActivity in the other branch.
                val context = owner as HomeActivity
                // 11 = InstallStatus.DOWNLOADED
                if (installState.installStatus() == 11) {
                    Timber.d("InAppUpdate InstallStatus.DOWNLOADED")
                    Timber.d("InAppUpdate appUpdatedDialog")
                    val alertBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                    var contentView: View = context.layoutInflater.inflate(
                        R.layout.apply_update_dialog,
                        null,
                        false
                    )
                    // Each of the four lookups throws NullPointerException naming the resource ID
                    // when the inflated layout lacks that view, so the dialog is shown only if all
                    // four exist.
                    var targetView: TextView = d_2.q(R.id.cancelButtonID, contentView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + contentView.resources.getResourceName(
                                R.id.cancelButtonID
                            )
                        )
                    val text: TextView = d_2.q(R.id.descriptionTextid, contentView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + contentView.resources.getResourceName(
                                R.id.descriptionTextid
                            )
                        )
                    val text2: TextView = d_2.q(R.id.restartButtonID, contentView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + contentView.resources.getResourceName(
                                R.id.restartButtonID
                            )
                        )
                    val text3: TextView = d_2.q(R.id.titleID, contentView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + contentView.resources.getResourceName(
                                R.id.titleID
                            )
                        )
                    alertBuilder.setView(contentView as ConstraintLayout)
                    val dialog: AlertDialog = alertBuilder.create()
                    dialog.show()
                    // Set after show; from then on back presses and outside touches do not dismiss
                    // the dialog.
                    dialog.setCancelable(false)
                    text2.setOnClickListener(SwitchClickListener(0, context, dialog))
                    targetView.setOnClickListener(DismissDialogClickListener(dialog, 0))
                }
            }
            else -> {
                val context2 = owner as SplashActivity
                if (installState.installStatus() == 11) {
                    Timber.i("TAG: An update has been downloaded")
                    // The 0 here is Toast.LENGTH_SHORT.
                    Toast.makeText(context2, "App updated successfully", 0).show()
                    // Skipped when appUpdateManager is null; otherwise completeUpdate asks Play
                    // Core to install the downloaded update, which restarts the app.
                    context2.appUpdateManager?.completeUpdate()
                }
            }
        }
    }
}
