/*
 * Declares an empty class whose only constructor takes a DefaultConstructorMarker.
 */
package app.screens

import kotlin.jvm.internal.DefaultConstructorMarker

class FragmentCompanion(marker: DefaultConstructorMarker?)
