// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package app.notification;

import android.graphics.PointF;
import android.view.View;
import app.notification.shape.RoundedRectShape;

/** Collects a target's parts; the app passes them to {@link SpotlightTarget} itself. No effect is drawn, so effect stays null. */
public class SpotlightTargetBuilder {
    public PointF anchor = new PointF();
    public RoundedRectShape shape;
    public Object effect;
    public View overlay;

    /** The anchor is the centre of the view, in window coordinates. */
    public void setAnchor(View view) {
        anchor = centreOf(view);
    }

    public static PointF centreOf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new PointF(location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
    }
}
