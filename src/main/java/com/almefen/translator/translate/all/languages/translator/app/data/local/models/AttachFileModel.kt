/*
 * Holds one file Uri; @Keep stops shrinking tools from removing or renaming the class.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import android.net.Uri
import androidx.annotation.Keep

@Keep
open class AttachFileModel(public val uri: Uri)
