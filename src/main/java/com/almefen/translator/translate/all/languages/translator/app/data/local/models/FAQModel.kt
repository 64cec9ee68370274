/*
 * Holds one nullable key and value pair, and @Keep shields it from shrinking.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
open class FAQModel(public val key: String?, public val value: String?)
