/*
 * Checks that each resource pinned in public.xml has the same id in the AppResources table, in the
 * generated R class, and in the runtime resources. The pins are read straight from the source
 * tree, through a path relative to the working directory.
 */
package com.almefen.translator.translate.all.languages.translator.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    /** Each resource that the app defines keeps the id of the app's table (AppResources) in R and at run time. */
    @Test
    fun definedResourcesKeepTheTableIds() {
        // Captures the type, name and hex id of each public entry; AppResources serves as the
        // reference for the comparison.
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        // Guards against the regex matching nothing, which would let the loop pass without
        // checking anything.
        assertTrue(pins.size > 600)
        val res = RuntimeEnvironment.getApplication().resources
        for (pin in pins) {
            val (type, name, _) = pin.destructured
            val table = Class.forName("${AppResources::class.java.name}\$$type").getField(name).getInt(null)
            assertEquals("$type/$name", table, Class.forName("${R::class.java.name}\$$type").getField(name).getInt(null))
            assertEquals("$type/$name", name, res.getResourceEntryName(table))
        }
    }
}
