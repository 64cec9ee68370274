/*
 * Declares an internal class that holds no state and defines no members.
 */
package app.screens

internal class InstanceHolderImpl {
}
