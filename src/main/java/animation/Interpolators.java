/*
 * Shared animation easing curves and value interpolation helpers. The five TimeInterpolator
 * constants are static singletons, so callers reuse one instance rather than building a new one
 * per animation. lerp and lerpInt map a fraction onto a start-to-end range.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {

    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator CURVE_B = new FastOutSlowInInterpolator();
    public static final TimeInterpolator CURVE_A = new FastOutLinearInInterpolator();
    public static final TimeInterpolator CURVE_C = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();

    /**
     * The fraction is not clamped, so values outside 0..1 extrapolate past the ends. For example,
     * lerp(10, 20, 0.25) gives 12.5, and a fraction of 1.5 gives 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }

    public static int lerpInt(int startValue, int endValue, float fraction) {
        // Only the offset is rounded before it is added to the start. For example, lerpInt(0, 5,
        // 0.5) gives 0 + round(2.5) = 3.
        return startValue + Math.round(fraction * (endValue - startValue));
    }

}
