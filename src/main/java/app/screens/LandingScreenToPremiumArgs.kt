/*
 * Navigation action from the landing screen to the premium screen that carries argName in a Bundle
 * under the key "argName".
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.AppResources

data class ActionLandingScreenToPremiumFragments(
    val argName: String,
) : NavDirections {
  override val actionId: Int =
      AppResources.id.action_landingScreen_to_premiumFragments

  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read of arguments.
      val result = Bundle()
      result.putString("argName", this.argName)
      return result
    }
}
