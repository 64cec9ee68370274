package app.ui.adapters

/** The favourites screen behind FavoriteExpandableAdapter; its rows' clicks reach it. */
interface FavoriteItemCallBack
