// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package app.notification;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.animation.DecelerateInterpolator;
import java.util.ArrayList;
import java.util.List;
import spotlight.OnSpotlightListener;

public class SpotlightBuilder {
    public final Activity activity;
    public final List<SpotlightTarget> targets = new ArrayList<>();
    /** Colour of the dimmed area. */
    public int backgroundColor = 0xB3000000;
    /** Fade-in time in ms. */
    public long duration = 1000L;
    public TimeInterpolator animation = new DecelerateInterpolator(2f);
    public OnSpotlightListener listener;

    public SpotlightBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setTargets(List<? extends SpotlightTarget> targets) {
        this.targets.clear();
        this.targets.addAll(targets);
    }

    public Spotlight build() {
        return new Spotlight(activity, targets, backgroundColor, duration, animation, listener);
    }
}
