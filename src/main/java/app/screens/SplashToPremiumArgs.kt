/*
 * Navigation action from the splash screen to the premium screen, carrying one string argument
 * under the key "argName", which defaults to "default_value".
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.AppResources

public data class ActionSplashFragmentToPremiumFragment(
  public val argName: String = "default_value"
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_splashFragment_to_premiumFragment

  /**
   * A new Bundle is built on every read of this property.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("argName", this.argName)
      return result
    }
}
