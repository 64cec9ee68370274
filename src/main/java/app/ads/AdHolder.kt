package app.ads

/**
 * The built tutorial spotlight under the name the click listeners use (its page is its count;
 * dismiss is finish).
 */
typealias AdHolder = app.notification.Spotlight
