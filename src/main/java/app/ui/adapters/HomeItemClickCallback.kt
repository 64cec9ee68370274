package app.ui.adapters

/**
 * The owner of the home tab's recent list (HomeItemAdapter); HomeItemClickListener hands row and
 * star taps to it.
 */
interface HomeItemClickCallback
