package app.base

/** The app's base activity (app.splash.BaseViewBindingActivity), under the name the exit sheet uses. */
typealias BaseActivity = app.splash.BaseViewBindingActivity<*>
