/*
 * Exposes appModule, the Koin module filled by AppModuleBlock.
 */
package app.di

import org.koin.dsl.module

object AppModules {

    val appModule = module(moduleDeclaration = AppModuleBlock.instance)

}
