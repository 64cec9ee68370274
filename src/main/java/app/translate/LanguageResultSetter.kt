/*
 * Success-listener target that stores the identified code in the shared reference, writing ML
 * Kit's "und" as "Und".
 */
package app.translate

import kotlin.jvm.internal.Ref

class LanguageResultSetter(private val languageRef: Ref.ObjectRef<String>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        var workingText = p1 as String
        if (workingText == "und") {
            workingText = "Und"
        }
        languageRef.element = workingText
    }

}
