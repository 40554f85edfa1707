/*
 * An applet runs two threads that each animate an oval by calling the applet's synchronized update
 * methods. Those methods write the shared position, size and color fields, then draw at once
 * through getGraphics() rather than through repaint(). ColorBall repaints a fixed oval in a cycle
 * of colors, and SizeBall grows and then shrinks a red oval. The buttons suspend or resume both
 * threads together, and stop() ends them so that start() can launch fresh ones.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

public class Animator extends Applet {
    Thread colorBall = new ColorBall();
    Thread sizeBall = new SizeBall(30);
    Button resume; 
    Button suspend;
    /**
     * Shared drawing state that both threads overwrite; each update method sets it and paints
     * under the applet's lock.
     */
    int x = 0, y = 0, width = 0, height = 0, lastWidth = 0, lastHeight = 0;
    Color TheColor;
    boolean paintSize = false;

    public void init() {
        resume = new Button(" RESUME ");
        suspend = new Button(" SUSPEND ");
        add(resume);
        add(suspend);
    }
    public boolean action(Event evt, Object arg) {
        if (evt.target == suspend) {
            colorBall.suspend();    //suspends the thread (Depricated)
            sizeBall.suspend();     //suspends the thread (Depricated)
        }
        else if (evt.target == resume) {
            colorBall.resume();     //resumes the thread (Depricated)
            sizeBall.resume();      //resumes the thread (Depricated)
        }
        // Returning true for every action event marks it as handled.
        return true;
    }
    public void start() {
        colorBall.start();
        sizeBall.start();
    }
    // Ends both threads, a suspended one too, and makes new ones for the next start().
    public void stop() {
        colorBall.interrupt();
        sizeBall.interrupt();
        colorBall.resume();
        sizeBall.resume();
        // A Thread object can be started only once, so reusing the old ones in start() would throw
        // IllegalThreadStateException.
        colorBall = new ColorBall();
        sizeBall = new SizeBall(30);
    }
    private void clearOval(Graphics g, int x, int y, int width, int height) {
            g.setColor (Color.white);
            // Fills one pixel beyond the oval on the top and left so the old edge is covered.
            g.fillOval (x - 1, y - 1, width + 1, height + 1);            
    }
    public void paintColor(Graphics g) {
        clearOval(g,x,y,width,height);
        g.setColor(TheColor);
        g.fillOval(x,y,width,height);
    }
    public void paintSize(Graphics g) {
        // Erases the previously drawn size rather than the new one, so a shrinking oval leaves no
        // larger ring behind.
        clearOval(g,x,y,lastWidth + 1,lastHeight + 1);
        lastWidth = width;
        lastHeight = height;
        g.setColor(Color.red);
        g.fillOval(x,y,width,height);
    }
    public synchronized void updateSize(int x1, int y1, int width1, int height1, Color TheColor1) {
        x = x1;
        y = y1;
        width = width1;
        height = height1;
        TheColor = TheColor1;
        // Drawing happens on the caller's thread; the Graphics is disposed right after, since a
        // new one is obtained each call.
        Graphics g = getGraphics();
        paintSize(g);
        g.dispose();
    }
    public synchronized void updateColor(int x1, int y1, int width1, int height1, Color TheColor1) {
            x = x1;
            y = y1;
            width = width1;
            height = height1;
            TheColor = TheColor1;
            Graphics g = getGraphics();
            paintColor(g);
            g.dispose();
    }
    class ColorBall extends Thread {
        public final Color[] Colors = {Color.green,Color.blue,Color.red,Color.orange};
        private int x;
        private int y;
        private int width;
        private int height;
        private Color TheColor = Color.black;
        public ColorBall(){
            super("ColorBall");
            x = 50;
            y = 50;
            width = 75;
            height = 75;
        }
        public void run() {
            // Interrupting the thread while it sleeps throws InterruptedException, which the empty
            // catch swallows, and that ends run().
            try {
                // The color is drawn before it is advanced, so the first pass shows black, then
                // green, blue and red; later passes show orange, green, blue and red.
                for ( ; ; ) {
                    //increments through 4 different colors
                    for(int i = 0; i < Colors.length; i++){
                        //call the *method not constructor* from the outside class
                        updateColor(x,y,width,height,TheColor);
                        //Set the new color
                        TheColor = Colors[i];
                        //sleep for 3/10ths of a second
                        Thread.sleep(300);
                    }
                }
            }
            catch (Exception e) {}
        }
    }
    class SizeBall extends Thread {
        private int x = 150;
        private int y = 150;
        private int width;
        private int height;
        private int delta;
        public SizeBall(int delta1){
            super("SizeBall");
            delta = delta1;
        }
        public void run() {
            width = 15;
            height = 15;
            try {
                for ( ; ; ) {
                    //used to determine how many iterations
                    for(int i = 0; i < 4; i++){
                        // With delta 30 the grow loop draws widths 15, 45, 75 and 105 and leaves
                        // 135; the shrink loop then draws 135, 105, 75 and 45 and ends at 15, so
                        // the cycle repeats exactly.
                        updateSize(x,y,width,height,Color.red);
                        Thread.sleep(300);
                        width = width + delta;
                        height = height + delta;
                    }
                    for(int i = 0; i < 4; i++){
                        updateSize(x,y,width,height,Color.red);
                        Thread.sleep(300);
                        width = width - delta;
                        height = height - delta;
                    }
                }
            }
            catch (Exception e) {}
        }
    }
}
