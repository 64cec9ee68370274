// Stand-in for the unserved Spotlight overlay library (a tutorial overlay that dims the screen around one view at a time).
package app.notification;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import spotlight.OnSpotlightListener;

/**
 * The built spotlight: a view over the activity's decor view that dims everything except the
 * current target's shape and shows that target's overlay view. The app reaches it under several
 * names: the current target is its page and its count.
 */
@SuppressLint("ViewConstructor")
public class Spotlight extends FrameLayout {
    private final Activity activity;
    private final List<SpotlightTarget> targets;
    private final long duration;
    private final TimeInterpolator animation;
    private final OnSpotlightListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int current = -1;
    private boolean started;
    private boolean finished;

    Spotlight(Activity activity, List<SpotlightTarget> targets, int backgroundColor, long duration,
              TimeInterpolator animation, OnSpotlightListener listener) {
        super(activity);
        this.activity = activity;
        this.targets = new ArrayList<>(targets);
        this.duration = duration;
        this.animation = animation;
        this.listener = listener;
        paint.setColor(backgroundColor);
        setWillNotDraw(false);
        // Touches outside the overlay views stop here instead of reaching the screen below.
        setClickable(true);
    }

    /** Adds the overlay to the decor view, fades it in and shows the first target. */
    public void start() {
        if (started) return;
        started = true;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setAlpha(0f);
        animate().alpha(1f).setDuration(duration).setInterpolator(animation).start();
        if (listener != null) listener.onStarted();
        setPage(0);
    }

    public int getCurrentPage() {
        return current;
    }

    /** Ends the current target and shows the one at index; past the last target the spotlight finishes. */
    public void setPage(int index) {
        if (!started || finished || index < 0) return;
        if (index >= targets.size()) {
            finish();
            return;
        }
        endCurrent();
        current = index;
        SpotlightTarget target = targets.get(index);
        if (target.overlay != null) {
            if (target.overlay.getParent() instanceof ViewGroup) ((ViewGroup) target.overlay.getParent()).removeView(target.overlay);
            addView(target.overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (target.listener != null) target.listener.onStarted();
        invalidate();
    }

    public int getCount() {
        return getCurrentPage();
    }

    public void setCount(int index) {
        setPage(index);
    }

    /** Ends the current target, removes the overlay and tells the spotlight's listener. */
    public void finish() {
        if (!started || finished) return;
        finished = true;
        endCurrent();
        animate().cancel();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (listener != null) listener.onEnded();
    }

    private void endCurrent() {
        if (current < 0) return;
        SpotlightTarget target = targets.get(current);
        if (target.overlay != null) removeView(target.overlay);
        if (target.listener != null) target.listener.onEnded();
        current = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (current >= 0) {
            SpotlightTarget target = targets.get(current);
            if (target.shape != null && target.anchor != null) target.shape.addTo(path, target.anchor);
        }
        canvas.drawPath(path, paint);
    }
}
