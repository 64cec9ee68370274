package navigation

import java.util.UUID
import android.content.Context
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

    /**
     * The id purchase events carry for this install: made once, then kept in the app's
     * preferences.
     */
    @JvmStatic
    fun getCustomerId(context: Context): String {
        val prefs = context.getSharedPreferences("customer", Context.MODE_PRIVATE)
        return prefs.getString("customer_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("customer_id", it).apply() }
    }
}
