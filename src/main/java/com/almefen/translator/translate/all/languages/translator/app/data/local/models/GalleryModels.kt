/*
 * Mutable holder for a gallery entry: name, first image, file count (default zero) and checked
 * flag.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
class GalleryModels(
    var fileName: String,
    var firstImage: String,
    var fileCount: Int = 0,
    var checked: Boolean = false
)
