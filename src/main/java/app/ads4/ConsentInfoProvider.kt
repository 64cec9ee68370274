/*
 * A function object that fetches ConsentInformation from the receiver's Koin container on each
 * invoke, using the stored qualifier and parameters.
 */
package app.ads4

import com.google.android.ump.ConsentInformation

internal class ConsentInfoProvider(
    private val receiver: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?,
) : () -> ConsentInformation {
    override fun invoke(): ConsentInformation {
        // Nothing is cached, so each call repeats the lookup. Koin throws when no matching
        // definition is registered.
        return with(receiver) {
            val koin = getKoin()
            // Koin.get resolves from Koin's root scope. A null qualifier selects the unqualified
            // definition.
            koin.get(
                clazz = ConsentInformation::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
