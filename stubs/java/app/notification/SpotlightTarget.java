// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package app.notification;

import android.graphics.PointF;
import android.view.View;
import app.notification.shape.RoundedRectShape;
import spotlight.TargetListener;

/** One step: the point to highlight, the shape cut out there, the view shown over the dimmed screen, its listener. */
public class SpotlightTarget {
    public final PointF anchor;
    public final RoundedRectShape shape;
    public final Object effect;
    public final View overlay;
    public final TargetListener listener;

    public SpotlightTarget(PointF anchor, RoundedRectShape shape, Object effect, View overlay, TargetListener listener) {
        this.anchor = anchor;
        this.shape = shape;
        this.effect = effect;
        this.overlay = overlay;
        this.listener = listener;
    }
}
