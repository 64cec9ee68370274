// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package spotlight;

/** Told when its target is shown and when it is left. */
public interface TargetListener {
    void onStarted();
    void onEnded();
}
