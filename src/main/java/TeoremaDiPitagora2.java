import processing.core.PApplet;
import processing.core.PFont;

/**
 * Visualizzazione dinamica del Teorema di Pitagora: "In ogni triangolo rettangolo
 * la somma delle aree dei quadrati costruiti sui due cateti è uguale
 * all'area del quadrato costruito sull'ipotenusa".
 * <p/>
 * (A^2 + B^2 = C^2). 
 * Le dimensioni del triangolo rettangolo si modificano con il passaggio del mouse.
 */


public class TeoremaDiPitagora2 extends PApplet {

    int fSfondo,        // colore sfondo
            fPrimo,        // colore primo triangolo
            fSecondo,        // colore secondo triangolo
            sPrimo,        // colore contorno primo triangolo
            sSecondo,        // colore contorno secondo triangolo
            cLettere;        // colore lettere del triangolo
    int dx, dy;        // dimensioni finestra
    float Ax, By;
    float xMIN, xMAX,      // limiti
            yMIN, yMAX;
    float distanza;        // distanza di Ax dal limite sinistro xMIN
    PFont fontLettere;    // font di imput
    //------------------------------------------------------------------------------------------------
    // Inizializzazioni
    //------------------------------------------------------------------------------------------------

    public void setup() {
        size(500, 500);
        // With RADIUS, the 2, 2 passed to ellipse are radii, giving 4 pixel dots.
        ellipseMode(RADIUS);
        smooth();
        fontLettere = loadFont("C16.vlw");
        textFont(fontLettere);
        textAlign(CENTER);
        fSfondo = color(255, 255, 255);
        fPrimo = color(0, 0, 0);
        sPrimo = color(0);
        fSecondo = color(0, 255, 0, 50);
        sSecondo = color(0, 255, 0);
        cLettere = color(0, 0, 255);
        dx = width;
        dy = height;
        xMIN = dx * 0.10f;
        xMAX = dx * 0.9f;
        yMIN = dy * 0.10f;
        yMAX = dy * 0.9f;
        // No continuous loop: draw runs only when mouseMoved or mouseDragged calls redraw, so the
        // figure changes only while the mouse moves.
        noLoop();
    }
    //------------------------------------------------------------------------------------------------
    // draw
    //------------------------------------------------------------------------------------------------

    public void mouseMoved() {
        redraw();
    }

    public void mouseDragged() {
        redraw();
    }

    public void aggiorna() {
        // Ax stays within xMIN..xMAX, so distanza runs from 0 to 0.8*dx. With a 500 wide window,
        // mouseX 200 gives Ax 200, distanza 150 and vertex B at y 200.
        Ax = constrain(mouseX, xMIN, xMAX);
        distanza = Ax - xMIN;
    }

    public void draw() {
        aggiorna();
        background(fSfondo);
        smooth();
        strokeWeight(1);
        fill(fSecondo);
        stroke(sSecondo);
        // The three green triangles match the black one only because dx equals dy. Each has legs
        // distanza and 0.8*dy - distanza, so the four triangles leave the square on the hypotenuse
        // uncovered. At distanza 0 they all collapse to segments.
        triangle(Ax, yMAX, xMAX, yMAX, xMAX, yMAX - distanza);
        triangle(xMAX, yMAX - distanza, xMAX, yMIN, xMAX - distanza, yMIN);
        triangle(xMAX - distanza, yMIN, xMIN, yMIN, xMIN, yMIN + distanza);
        strokeWeight(2);
        fill(fSfondo);
        stroke(sPrimo);
        // Drawn last with the background fill so it covers the green area beneath it.
        triangle(xMIN, yMIN + distanza, xMIN, yMAX, Ax, yMAX);      // triangolo rettangolo
        stroke(cLettere);
        fill(cLettere);
        ellipse(Ax, yMAX, 2, 2);    // vertice A
        ellipse(xMIN, yMIN + distanza, 2, 2);       // vertice B
        ellipse(xMIN, yMAX, 2, 2);      // vertice C
        text("A", Ax + 20, yMAX + 20);
        text("B", xMIN - 20, (yMIN + distanza - 20));
        text("C", xMIN - 20, yMAX + 20);
    }
    //------------------------------------------------------------------------------------------------
    // Main
    //------------------------------------------------------------------------------------------------

    public static void main(String[] args) {
        PApplet.main(new String[]{"--bgcolor=#F0F0F0", "TeoremaDiPitagora2"});
    }
}
