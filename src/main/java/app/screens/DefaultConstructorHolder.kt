package app.screens

import kotlin.jvm.internal.DefaultConstructorMarker

/** Companion holder of [CheckLocalizationDialog]. */
class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
