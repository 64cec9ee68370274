// Stand-in for the unserved Spotlight overlay library, under the shrunk name the language screen uses (SpotlightTarget).
package I4;

import android.graphics.PointF;
import android.view.View;
import app.notification.SpotlightTarget;
import app.notification.shape.RoundedRectShape;
import spotlight.TargetListener;

public class n_2 extends SpotlightTarget {
    public n_2(PointF anchor, RoundedRectShape shape, Object effect, View overlay, TargetListener listener) {
        super(anchor, shape, effect, overlay, listener);
    }
}
