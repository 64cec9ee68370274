/*
 * Pairs an id with an image path; being Serializable lets it travel in a Bundle or Intent.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FileItem(
    public val id: String,
    public val imagePath: String
) : Serializable
