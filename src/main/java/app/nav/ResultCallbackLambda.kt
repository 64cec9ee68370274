package app.nav

import W0.D_2
import W0.q_2
import android.os.Bundle
import kotlin.jvm.internal.Ref

/**
 * Records that a back stack entry arrived, then hands it to owner with an empty list.
 */
class ResultCallbackLambda(
    val handled: Ref.BooleanRef,
    val owner: D_2,
    val navController: NavDestinationEntry,
    val args: Bundle?
) : (q_2) -> Unit {

    override fun invoke(backStackEntry: q_2) {
        // Set before the call below, so handled is true even if owner.a throws.
        handled.element = true
        owner.a(navController, args, backStackEntry, emptyList())
    }
}
