/*
 * Acts as a callback for a NavBackStackEntry. It sets the shared flag to handled, then adds the
 * entry to the NavController's back stack with the destination, the arguments and no restored
 * entries.
 */
package app.nav

import androidx.navigation.NavController as D_2
import androidx.navigation.NavBackStackEntry as q_2
import androidx.navigation.NavDestination as NavDestinationEntry
import android.os.Bundle
import kotlin.jvm.internal.Ref

class ResultCallbackLambda(
    val handled: Ref.BooleanRef,
    val owner: D_2,
    val navController: NavDestinationEntry,
    val args: Bundle?
) : (q_2) -> Unit {

    override fun invoke(backStackEntry: q_2) {
        handled.element = true
        owner.a(navController, args, backStackEntry, emptyList())
    }
}

/** NavController.addEntryToBackStack(node, args, entry, restoredEntries), which the library keeps private. */
private fun D_2.a(node: NavDestinationEntry, args: Bundle?, entry: q_2, restoredEntries: List<q_2>) {
    // Looks up the private method by its four parameter types on every call and makes it
    // accessible; getDeclaredMethod throws if no such signature exists.
    D_2::class.java.getDeclaredMethod(
        "addEntryToBackStack", NavDestinationEntry::class.java, Bundle::class.java, q_2::class.java, List::class.java
    ).apply { isAccessible = true }.invoke(this, node, args, entry, restoredEntries)
}
