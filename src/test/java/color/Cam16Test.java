/*
 * Checks that Cam16 gives sRGB red its known hue and lightness, and that four colours, from
 * saturated to near-black, come back as the same ARGB both when viewed directly and when rebuilt
 * from their J, chroma and hue.
 */
package color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cam16Test {
    @Test
    public void redHasItsPublishedHueAndColoursSurviveTheRoundTrip() {
        // CAM16 under the default conditions gives pure sRGB red a hue of 27.41 and J of 46.45.
        Cam16 red = Cam16.fromArgb(0xFFFF0000);
        assertEquals(27.41, red.hue, 0.05);
        assertEquals(46.45, red.j, 0.05);
        for (int argb : new int[]{0xFFFF0000, 0xFF3366CC, 0xFF80C040, 0xFF202020}) {
            Cam16 cam = Cam16.fromArgb(argb);
            assertEquals(argb, cam.viewed(ViewingEnvironment.DEFAULT));
            assertEquals(argb, Cam16.fromJch(cam.j, cam.chroma, cam.hue).viewed(ViewingEnvironment.DEFAULT));
        }
    }
}
