/*
 * Provides two shared lambdas whose invoke does nothing and returns Unit in both modes.
 */
package app.screens

/** Shared no-op lambda instances. */
class UnitReturningLambda(val mode: Int) : () -> Unit {
    override fun invoke() { if (mode == 0) return }

    companion object {
        val UNIT_INSTANCE = UnitReturningLambda(0)
        val UNIT_INSTANCE_ALT = UnitReturningLambda(1)
    }
}
