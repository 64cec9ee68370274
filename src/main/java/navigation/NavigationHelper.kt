package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller that hosts a fragment, under the names the screens use. */
object NavigationHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun forFragment(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun controllerOf(fragment: Fragment): NavController = findNavController(fragment)
}
