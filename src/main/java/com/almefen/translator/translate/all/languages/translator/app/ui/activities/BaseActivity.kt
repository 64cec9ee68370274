package com.almefen.translator.translate.all.languages.translator.app.ui.activities

/** The app's base activity (app.splash.BaseViewBindingActivity), under the name the landing screen uses. */
typealias BaseActivity = app.splash.BaseViewBindingActivity<*>
