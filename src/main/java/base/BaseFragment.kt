package base

import app.screens.BaseBindingFragment

/** The fragments' base class under the name the list helpers give it, whatever their binding. */
typealias BaseFragment = BaseBindingFragment<*>
