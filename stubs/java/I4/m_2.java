// Stand-in for the unserved Spotlight overlay library, under the shrunk name the language screen uses (SpotlightTargetBuilder: a anchor, b shape, c effect, d overlay).
package I4;

import android.graphics.PointF;
import android.view.View;
import app.notification.SpotlightTargetBuilder;
import app.notification.shape.RoundedRectShape;

public class m_2 {
    public PointF a = new PointF();
    public RoundedRectShape b;
    public Object c;
    public View d;

    /** Anchors the target at the view's centre. */
    public void a(View view) {
        a = SpotlightTargetBuilder.centreOf(view);
    }
}
