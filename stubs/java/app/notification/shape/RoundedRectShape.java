// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package app.notification.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/** A rounded rectangle of the given size centred on the target's anchor point. */
public class RoundedRectShape {
    public final float height;
    public final float width;
    public final float radius;

    public RoundedRectShape(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    /** Adds this shape around the anchor to the path (as a hole in the dimmed area). */
    public void addTo(Path path, PointF anchor) {
        RectF rect = new RectF(anchor.x - width / 2, anchor.y - height / 2, anchor.x + width / 2, anchor.y + height / 2);
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
    }
}
