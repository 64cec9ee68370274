package common

/** Set when the premium screen must open at the next splash start; the splash clears it. */
var premiumRequested = false

/** Whether the landing screen's countdown may go on (false while it is paused). */
var canMakeApiCall = true
