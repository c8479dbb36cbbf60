/*
 * Checks that lerp does not clamp t (1.5 gives 25), that lerpInt rounds 2.5 up to 3 and -2.5 up to
 * -2, and that CURVE_B ends at 1.
 */
package animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpolatorsTest {

    @Test
    public void interpolatesAndRoundsOnlyTheOffset() {
        assertEquals(12.5f, Interpolators.lerp(10, 20, 0.25f), 0f);
        assertEquals(25f, Interpolators.lerp(10, 20, 1.5f), 0f);
        assertEquals(3, Interpolators.lerpInt(0, 5, 0.5f));
        assertEquals(-2, Interpolators.lerpInt(0, -5, 0.5f));
        assertEquals(1f, Interpolators.CURVE_B.getInterpolation(1f), 0.001f);
    }
}
