/*
 * Runs a live Animator in an on-screen Frame and samples it over time. It checks that start
 * animates both balls, that suspend and stop freeze them, and that resume or a second start sets
 * them moving again. watch polls about every 20 ms, taking the size from lastWidth and the colour
 * from the screen pixel at the colour ball's centre. keepChange stores only changes, so a list's
 * length counts the transitions seen. press delivers a click on the AWT event thread and waits for
 * it to settle.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each test does the host's part: a 300x300 Animator in a Frame, init(), the frame shown, then start().
public class AnimatorTest {
    /**
     * Each entry differs from the one before it; tests clear both lists before the window they
     * judge.
     */
    private final List<Integer> sizes = new ArrayList<>();
    private final List<Color> colours = new ArrayList<>();
    private Robot robot;
    private Frame frame;
    private Animator applet;

    @Before
    public void startApplet() throws Exception {
        robot = new Robot();
        applet = new Animator();
        applet.setPreferredSize(new Dimension(300, 300));
        frame = new Frame("Animator");
        frame.add(applet);
        applet.init();
        frame.pack();
        frame.setVisible(true);
        // The frame must be showing before start() and before watch calls getLocationOnScreen,
        // which throws for a component not on screen.
        robot.waitForIdle();
        applet.start();
    }

    @After
    public void disposeFrame() {
        frame.dispose();
    }

    @Test
    public void startGrowsAndShrinksTheSizeBallAndCyclesTheColourBall() throws Exception {
        watch(4000);
        // One full grow-and-shrink pass in 30-pixel steps must appear contiguously and in order
        // among the samples.
        List<Integer> cycle = Arrays.asList(15, 45, 75, 105, 135, 105, 75, 45, 15);
        assertTrue("sizes drawn: " + sizes, Collections.indexOfSubList(sizes, cycle) >= 0);
        // Three of the four colours are enough, so a colour shown only between 20 ms samples does
        // not fail the test.
        long cycleColours = Arrays.asList(Color.green, Color.blue, Color.red, Color.orange).stream()
                .filter(colours::contains).count();
        assertTrue("colours seen: " + colours, cycleColours >= 3);
    }

    @Test
    public void suspendStopsBothBalls() throws Exception {
        watch(700);
        press(applet.suspend);
        sizes.clear();
        colours.clear();
        watch(1000);
        // A length of one means nothing changed: the first sample is always kept, and any change
        // would add a second entry.
        assertEquals("sizes drawn: " + sizes, 1, sizes.size());
        assertEquals("colours seen: " + colours, 1, colours.size());
    }

    @Test
    public void resumeMovesBothBallsOnAgain() throws Exception {
        watch(700);
        press(applet.suspend);
        press(applet.resume);
        sizes.clear();
        colours.clear();
        watch(1500);
        assertTrue("sizes drawn: " + sizes, sizes.size() > 1);
        assertTrue("colours seen: " + colours, colours.size() > 1);
    }

    @Test
    public void stopHaltsBothBallsAndAStartAfterItMovesThemAgain() throws Exception {
        watch(700);
        applet.stop();
        // Waits 100 ms before clearing, so a step drawn just after stop is not counted as
        // movement.
        Thread.sleep(100);
        sizes.clear();
        colours.clear();
        watch(1000);
        assertEquals("sizes drawn after stop: " + sizes, 1, sizes.size());
        assertEquals("colours seen after stop: " + colours, 1, colours.size());
        applet.start();
        sizes.clear();
        colours.clear();
        watch(1500);
        assertTrue("sizes drawn after the second start: " + sizes, sizes.size() > 1);
        assertTrue("colours seen after the second start: " + colours, colours.size() > 1);
    }

    // A click as AWT hands it on: an ActionEvent on the button, which reaches Animator.action.
    private void press(Button button) throws Exception {
        // invokeAndWait runs the dispatch on the event thread and blocks until it returns. The
        // action command is the button's label.
        EventQueue.invokeAndWait(() -> button.dispatchEvent(
                new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
        robot.waitForIdle();
        Thread.sleep(100);
    }

    // Samples the drawn size and the colour ball's centre; each list keeps a value when it changes.
    private void watch(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Read on every sample because Robot works in screen coordinates.
            Point corner = applet.getLocationOnScreen();
            keepChange(sizes, applet.lastWidth);
            // (87,87) within the applet is where the colour ball's centre is sampled.
            keepChange(colours, robot.getPixelColor(corner.x + 87, corner.y + 87));
        }
    }

    private static <T> void keepChange(List<T> seen, T value) {
        // The first value is always kept. equals compares Integer and Color by value, not
        // identity.
        if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(value)) {
            seen.add(value);
        }
    }
}
