/*
 * Draws an Animator's balls onto an offscreen 300x300 image and reads single pixels back. This
 * checks what paintColor fills and what paintSize erases and redraws.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

// Each ball's erase covers its own oval and no more.
public class AnimatorPaintTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own applet and blank image.
     */
    private final Animator applet = new Animator();
    private final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    private final Graphics g = image.getGraphics();

    @Test
    public void paintColorFillsItsBallAndLeavesTheSizeBallsArea() {
        // A gray background tells untouched pixels apart from any the applet paints.
        g.setColor(Color.gray);
        g.fillRect(0, 0, 300, 300);
        applet.x = 50;
        applet.y = 50;
        applet.width = 75;
        applet.height = 75;
        applet.TheColor = Color.blue;
        applet.paintColor(g);
        // (87,87) is the centre of the 75-wide oval at (50,50): 50 + 75/2 = 87.
        assertEquals(Color.blue.getRGB(), image.getRGB(87, 87));
        // (160,160) lies past the blue oval's extent of 50 to 125, so it must stay gray.
        assertEquals(Color.gray.getRGB(), image.getRGB(160, 160));
    }

    @Test
    public void paintSizeErasesTheLargerOvalDrawnLast() {
        applet.x = 150;
        applet.y = 150;
        applet.width = 135;
        applet.height = 135;
        applet.paintSize(g);
        applet.width = 105;
        applet.height = 105;
        applet.paintSize(g);
        // The image starts black. (217,283) lies inside the first oval (150 to 285) but outside
        // the second (150 to 255), so white there shows the larger oval was erased.
        assertEquals(Color.white.getRGB(), image.getRGB(217, 283));
        // (202,202) is the centre of the 105-wide oval: 150 + 52.
        assertEquals(Color.red.getRGB(), image.getRGB(202, 202));
        assertEquals(105, applet.lastWidth);
    }
}
