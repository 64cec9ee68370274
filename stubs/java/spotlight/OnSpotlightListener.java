// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package spotlight;

/** Told when the whole spotlight starts and when it finishes. */
public interface OnSpotlightListener {
    void onStarted();
    void onEnded();
}
