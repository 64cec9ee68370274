// Stand-in for the unserved Spotlight overlay library, under the shrunk name the language screen uses (SpotlightBuilder: b duration, c animation, d colour, e listener, f activity; b(targets), a() builds).
package I4;

import android.animation.TimeInterpolator;
import android.app.Activity;
import app.notification.Spotlight;
import app.notification.SpotlightBuilder;
import app.notification.SpotlightTarget;
import java.util.List;
import spotlight.OnSpotlightListener;

public class d_2 extends SpotlightBuilder {
    public long b = duration;
    public TimeInterpolator c = animation;
    public int d = backgroundColor;
    public OnSpotlightListener e;
    public final Activity f;

    public d_2(Activity activity) {
        super(activity);
        f = activity;
    }

    public void b(List<? extends SpotlightTarget> targets) {
        setTargets(targets);
    }

    public Spotlight a() {
        duration = b;
        animation = c;
        backgroundColor = d;
        listener = e;
        return build();
    }
}
