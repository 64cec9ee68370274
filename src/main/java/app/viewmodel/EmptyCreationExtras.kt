/*
 * Supplies a CreationExtras whose lookup returns null for every key; MutableCreationExtras starts
 * from it by default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] that hold no values.
 */
internal object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(
        key: Key<T>
    ): T? {
        return null
    }
}
