/*
 * Launches the sketch through its own main method, finds the window holding it, and checks the
 * figure by reading pixel colours. The sketch field found in the setup is shared by every helper
 * and test. Each simulated mouse event is posted to the AWT queue, and the helper then waits until
 * frameCount moves past its value from before the post, so that pixels are read only after a
 * redraw.
 */
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Avvia lo sketch come fa main, in una finestra vera (sotto Xvfb), e legge i pixel disegnati.
 */
public class TeoremaDiPitagora2Test {

    TeoremaDiPitagora2 sketch;

    @Before
    public void avvia() throws Exception {
        TeoremaDiPitagora2.main(new String[0]);
        // Polls up to 200 times at 50 ms each, about 10 seconds, until a showing frame's first
        // content component is the sketch.
        for (int i = 0; i < 200 && sketch == null; i++) {
            Thread.sleep(50);
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && f instanceof JFrame j && j.getContentPane().getComponent(0) instanceof TeoremaDiPitagora2 s)
                    sketch = s;
        }
        assertNotNull("nessuna finestra dello sketch", sketch);
        // Waits for a frame after frame 1, so the first figure is fully drawn before any test
        // reads pixels.
        attendi(1);
    }

    @After
    public void chiudi() {
        if (sketch != null) sketch.frame.dispose();
    }

    boolean blu(int x, int y) {
        int c = sketch.get(x, y);
        // Blue means a blue channel above 200 and a red channel below 100, with green ignored:
        // 0xFF2040FF has blue 255 and red 32, so it counts.
        return (c & 0xFF) > 200 && (c >> 16 & 0xFF) < 100;
    }

    // Attende che draw abbia finito il fotogramma dopo il numero n (draw gira in un altro thread).
    void attendi(int n) throws Exception {
        // Gives up after 100 sleeps of 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && sketch.frameCount <= n; i++) Thread.sleep(50);
        assertTrue("nessun ridisegno", sketch.frameCount > n);
    }

    void mouse(int id, int modificatori, int x) throws Exception {
        // The count is read before posting, so an earlier frame cannot satisfy the wait.
        int n = sketch.frameCount;
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new MouseEvent(sketch, id, System.currentTimeMillis(), modificatori, x, 300, 0, false));
        attendi(n);
    }

    @Test
    public void avvioMostraLaFigura() throws Exception {
        assertTrue("vertice C", blu(50, 450));
        assertEquals(500, sketch.width);
        assertEquals(500, sketch.height);
        assertEquals("lato CB nero", 0xFF000000, sketch.get(50, 250));
        // La cima della C a 16 punti sta tra y 456 e 460, sopra quella del font di ripiego.
        boolean lettera = false;
        for (int x = 22; x < 38; x++)
            for (int y = 456; y < 460; y++)
                lettera |= blu(x, y);
        assertTrue("lettera C nel font C16.vlw", lettera);
    }

    @Test
    public void ilMouseRidisegnaLaFigura() throws Exception {
        int fotogrammi = sketch.frameCount;
        Thread.sleep(300);
        assertEquals("senza mouse non ridisegna (noLoop)", fotogrammi, sketch.frameCount);
        mouse(MouseEvent.MOUSE_MOVED, 0, 200);
        assertTrue("vertice A in x 200", blu(200, 450));
        assertTrue("vertice B in y 200", blu(50, 200));
        int verde = sketch.get(400, 430);
        // Green must exceed red by more than 30.
        assertTrue("triangolo verde", (verde >> 8 & 0xFF) - (verde >> 16 & 0xFF) > 30);
        mouse(MouseEvent.MOUSE_MOVED, 0, 10);
        assertTrue("vertice B in y 50", blu(50, 50));
        assertFalse("A resta entro xMIN", blu(10, 450));
        mouse(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_DOWN_MASK, 300);
        assertTrue("trascinando, vertice A in x 300", blu(300, 450));
        assertTrue("trascinando, vertice B in y 300", blu(50, 300));
    }
}
