/*
 * Keeps no state; the constructor takes a nullable marker and drops it.
 */
package app.database

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(
    defaultConstructorMarker: DefaultConstructorMarker?,
)
