/*
 * Describes one gallery path and its bucket; it is unselected with size 0 unless given, and
 * albumSize stays mutable.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
class GalleryModel(
    val path: String,
    val bucketName: String,
    val isSelected: Boolean = false,
    var albumSize: Int = 0
)
