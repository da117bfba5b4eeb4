/*
 * Draws the state machine of one Behavior as a diagram inside a Swing panel that lives in its own
 * frame. The constructors choose the behavior, then init computes a grid layout from the state
 * count and registers MouseManager listeners that reuse that grid. paintComponent draws every
 * transition as an arc between cell centres, then each state as an ellipse with its name, then a
 * text legend about the robot. Child panels opened from this one are kept in subBehaviors and
 * repainted whenever this panel paints. createAndShowGUI must run before setVisible or toFront,
 * because only it creates the frame.
 */
package world.robots.aiboRobots;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.net.URL;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import calbeVik.Behavior;
import calbeVik.State;
import calbeVik.StateSet;
import calbeVik.TransitionSet;

/*
 *      Clase que muestra un  frame con un JPanel que esta
 *      redefinido para mostrar el diagrama que representa 
 *      la maquina de estados que con-trola un comportamiento.
 *
 */
public class BehaviorManager extends JPanel {
    /**
     * Largest font height, in pixels, that pickFont accepts for a state name; minFontSize is the
     * point size at which it stops shrinking even if the name still does not fit.
     */
    static final int maxCharHeight = 15;
    static final int minFontSize = 6;
  
    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color blue = Color.blue;
    static final Color white = Color.white;
    static final Color orange = Color.orange;
    static final Color lightGray = new Color(220, 220, 220);
    static final Color lightBlue = new Color(210, 210, 255);
    static final Color lightRed = new Color(255, 210, 210);
  
    static final BasicStroke stroke = new BasicStroke(2.0f);
    static final BasicStroke wideStroke = new BasicStroke(8.0f);
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed =
    new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
	      BasicStroke.JOIN_MITER, 
	      10.0f, dash1, 0.0f);

    /**
     * Pixel size of each state's ellipse; MouseManager uses the same constants for hit testing, so
     * changing them changes both drawing and clicking.
     */
    public static final int STATE_WIDTH = 90, STATE_HEIGHT = 25;

    Dimension totalSize;
    FontMetrics fontMetrics;
    AiboRobot aiboRobot;
    StateSet stateSet;
    Behavior behavior;
    Vector subBehaviors;
    Color colors[];
    /**
     * Grid layout of the diagram: nStates states placed row by row in cols columns and rows rows,
     * all set by initPanel.
     */
    int nStates = 0, cols = 0, rows = 0;
    // Frame desde el cual se ve la vista del comportamiento
    JFrame frame;
  
    public BehaviorManager(AiboRobot aiboRobot) {
    	this.aiboRobot = aiboRobot;
    	behavior = aiboRobot.getBehavior();
    	init();
    }
  
    public BehaviorManager(AiboRobot aiboRobot, Behavior behavior) {
    	this.aiboRobot = aiboRobot;
    	this.behavior = behavior;
    	init();
    }
  
    /**
     * initPanel must run before the MouseManager instances are built, because each one copies
     * nStates, cols and rows in its constructor. Two separate listener objects are registered: one
     * receives clicks and the other receives mouse motion.
     */
    public void init() {
    	stateSet = behavior.getStateSet();
    	initColors();
    	initPanel();
    	addMouseListener(new MouseManager(behavior, stateSet, this));
    	addMouseMotionListener(new MouseManager(behavior, stateSet, this));
    	subBehaviors = new Vector();
    }

    public void initPanel(){
    	nStates = stateSet.size();
    	// Columns are the ceiling of the square root of the state count, and rows are the count
    	// divided by columns, rounded up; 5 states give 3 columns and 2 rows. With no states the
    	// column count is forced to 1, so the divisions by cols in painting and hit testing never
    	// divide by zero, and rows stays 0.
    	cols = (int)Math.ceil(Math.sqrt(nStates));
    	cols = cols==0?1:cols;
    	rows = (int)Math.ceil((double)nStates/cols);
    }
  
    public void initColors() {
    	// Six outline colours reused in a cycle by state index, so state 7 gets colors[1].
    	colors = new Color[6];
    	colors[0] = new Color(128, 64, 0);
    	colors[1] = new Color(0, 128, 0);
    	colors[2] = new Color(0, 128, 128);
    	colors[3] = new Color(0, 64, 128);
    	colors[4] = new Color(0, 0, 128);
    	colors[5] = new Color(128, 0, 64);
    }
  
    //  Finds the first font in decreasing size that fits
    FontMetrics pickFont(Graphics2D g2, String longString, int xSpace) {
    	// Starts from the font currently set on g2 and lowers the point size by one until the
    	// metrics height is at most maxCharHeight and the string fits in xSpace. It also stops at
    	// minFontSize, even when the text is still too wide. The smaller font stays set on g2, so
    	// the next call in the same paint starts from it and fonts only shrink from state to
    	// state.
    	boolean fontFits = false;
    	Font f = g2.getFont();
    	FontMetrics fontMetrics = g2.getFontMetrics();
    	int size = f.getSize();
    	String name = f.getName();
    	int style = f.getStyle();
    
    	while (!fontFits) {
    		if ((fontMetrics.getHeight() <= maxCharHeight)
    		&& (fontMetrics.stringWidth(longString) <= xSpace)) {
    			fontFits = true;
    		} else {
    			if (size <= minFontSize)
    				fontFits = true;
    			else {
    				f = new Font(name, style, --size);
    				g2.setFont(f);
    				fontMetrics = g2.getFontMetrics();
    			}
    		}
    	}
    	return fontMetrics;
    }
  
    // redefinicion de graficar
    protected void paintComponent(Graphics g) {
	  	Graphics2D g2 = (Graphics2D) g;
	  	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                		  RenderingHints.VALUE_ANTIALIAS_ON);
	  	Dimension d = getSize();
	  	// The height is split into rows+2 bands, which leaves two empty bands below the last row
	  	// of states; a 300-pixel-high panel with 2 rows gets 75-pixel bands.
	  	int gridWidth = d.width / cols, gridHeight = d.height / (rows+2);
    
	  	if (behavior.isAtomic()){
	  		// comportamiento atomico: fondo azul claro
	  		g2.setPaint(lightBlue);
	  		// si ademas es bloqueante, fondo rojo claro
	  		if (behavior.isBlock())
	  			g2.setPaint(lightRed);
	  	}
	  	else
	  		g2.setPaint(bg);
	  	g2.fillRect(0, 0, d.width, d.height);
	  	State runningState = behavior.getRunningState();
    
	  	// transiciones
	  	for (int i = 0; i < nStates; i++){
	  		State state = stateSet.get(i);
	  		// Every outgoing transition of the running state is red; the others take the state's
	  		// cycle colour.
	  		if (runningState == state)
	  			g2.setColor(red);
	  		else
	  			g2.setColor(colors[i % colors.length]);
		
	  		// (i + cols) % cols equals i % cols for these non-negative indices; cells fill left to
	  		// right, then top to bottom.
	  		int xOffset = (i + cols) % cols;
	  		int yOffset = i / cols;
		
	  		TransitionSet trSet = stateSet.get(i).getTransitionSet();
	  		for (int j = 0; j < trSet.size(); j++) {
	  			int nextState = stateSet.getIndex(trSet.get(j).getState());
	  			int txOffset = (nextState + cols) % cols;
	  			int tyOffset = nextState / cols;
				
	  			int x1 = xOffset * gridWidth + gridWidth / 2;
	  			int x2 = txOffset * gridWidth + gridWidth / 2;
	  			int y1 = yOffset * gridHeight + gridHeight / 2;
	  			int y2 = tyOffset * gridHeight + gridHeight / 2;
	  			// Arc size comes from the distance between the two cell centres. For two states in
	  			// one column, the width becomes a sixth of the vertical distance. For two states
	  			// in one row, the height becomes a twelfth of the horizontal distance. With
	  			// 100-pixel cells, neighbours in a row get width 100 and height 8.
	  			int width = Math.abs(x2 - x1), height = Math.abs(y2 - y1);
	  			if (width == 0) width = height / 6;
	  			if (height == 0) height = width / 12;
	  			int arcX = 0, arcY = 0, startAngle = 0;
	  			// dependiendo donde se encuentre, ubico el arco 
	  			if (x1 < x2){
	  				if (y1 == y2) {
	  					// With x1=50, x2=150 and height 8, the box spans x 50 to 150 and y from
	  					// y1-8 to y1+8, so the upper half rises 8 pixels above the line joining
	  					// the centres.
	  					arcX = x1;  arcY = y1 - height; startAngle = 0; height *= 2;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 180);
	  				} else if (y1 < y2) {
	  					arcX = x1 - width;  arcY = y1; width *= 2; height *= 2; startAngle = 0;			
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 90);
	  				} else if (y1 > y2) {
	  					arcX = x1;  arcY = y2; width *= 2; height *= 2; startAngle = 90;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 90);
	  				}
	  			} else if (x1 > x2){
	  				if (y1 == y2) {
	  					arcX = x2;  arcY = y2 - height; startAngle = 180; height *= 2;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 180);
	  				} else if (y1 < y2) {
	  					arcX = x2 - width;  arcY = y1 - height; width *= 2; height *= 2;
	  					startAngle = 270;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 90);
	  				} else if (y1 > y2) {
	  					arcX = x2;  arcY = y2 - height; width *= 2; height *= 2; startAngle = 180;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 90);
	  				}
	  			} else {
	  				if (y1 < y2) {
	  					arcX = x1 - width;  arcY = y1; startAngle = 270; width *= 2;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 180);
	  				} else {
	  					arcX = x2 - width;  arcY = y2; startAngle = 90; width *= 2;
	  					g2.drawArc(arcX, arcY, width, height, startAngle, 180);
	  				}
	  			}
	  		}
	  	}
      
	  	// estados
	  	for (int i = 0; i < nStates; i++){
		    int xOffset = (i + cols) % cols;
		    int yOffset = i / cols;
		
		    State state = stateSet.get(i);
		    String name = state.getName();

		    // The running state is filled pink and every other state white before its outline is
		    // drawn in the state's colour.
		    if (runningState == state)
		      g2.setColor(new Color(255, 128, 128));
		    else g2.setColor(bg);
		    g2.fill(new Ellipse2D.Double(xOffset * gridWidth + gridWidth / 2 -
		                                 STATE_WIDTH / 2, yOffset * gridHeight +
		                                 gridHeight / 2 - STATE_HEIGHT/2,
		                                 STATE_WIDTH, STATE_HEIGHT));
		    g2.setColor(colors[i % colors.length]);
		    g2.draw(new Ellipse2D.Double(xOffset * gridWidth + gridWidth / 2 -
		                                 STATE_WIDTH / 2, yOffset * gridHeight +
		                                 gridHeight / 2 - STATE_HEIGHT/2,
		                                 STATE_WIDTH, STATE_HEIGHT));
		    // The name is fitted to the cell width; the text starts 10 pixels inside the ellipse's
		    // left edge, and its baseline sits one descent below the cell centre.
		    fontMetrics = pickFont(g2, name, gridWidth);
		    int stringY = yOffset * gridHeight + gridHeight / 2 +
		                  fontMetrics.getDescent();
		    g2.drawString(name, xOffset * gridWidth + gridWidth / 2 -
		                  STATE_WIDTH / 2 + 10, stringY);
		    // Final states get a second, orange outline inset by 2 pixels on each side.
		    if (state.isFinalState()) {
		    	g2.setColor(orange);
		    	g2.draw(new Ellipse2D.Double(xOffset * gridWidth + gridWidth / 2 -
			                                   STATE_WIDTH / 2 + 2, yOffset * 
			                                   gridHeight + gridHeight / 2 -
			                                   STATE_HEIGHT / 2 + 2,
			                                   STATE_WIDTH - 4, STATE_HEIGHT - 4));
		    }
		}
		g.setColor(fg);
		// informacion adicional
		String legend = "Player name: " + aiboRobot.getName();
		// The legend uses the metrics of the font that the last state drawn left in place.
		fontMetrics = g2.getFontMetrics();
		// Legend lines are anchored 200 pixels from the right edge and 80 from the bottom. Line k
		// has its baseline at height minus 80 plus k times the font height plus 2.
		g2.drawString(legend, d.width - 200, d.height - 80 +
		              (fontMetrics.getHeight() + 2) * 1);
		legend = "Player team: " + aiboRobot.getTeamString();
		g2.drawString(legend, d.width - 200, d.height - 80 +
		              (fontMetrics.getHeight() + 2) * 2);
		legend = "Position: " + aiboRobot.playerToString();
		g2.drawString(legend,d.width - 200, d.height - 80 +
		              (fontMetrics.getHeight() + 2) * 3);
		legend = "Behavior name: " + behavior.getName();
		g2.drawString(legend, d.width - 200, d.height - 80 +
		              (fontMetrics.getHeight() + 2) * 4);
		// se actualizan todas las vistas de todos los comportamientos que se 
		// han abierto (IZQ-click)
		for (int i = 0; i < subBehaviors.size(); i++)
		  ((BehaviorManager) subBehaviors.get(i)).repaint();
	}

    /**
     * Resolves the name relative to this class's package with Class.getResource, which returns
     * null when nothing is found.
     */
    public URL getURL(String flecha) {
    	URL url = this.getClass().getResource(flecha);
    	return url;
    }

    /**
     * Blocks on a MediaTracker until the image has loaded; if waiting throws, the exception is
     * dropped and the image is returned in whatever state it is in.
     */
    public Image getImage(URL url) {
    	Image img = getToolkit().getImage(url);
    	try {
    		MediaTracker tracker = new MediaTracker(this);
    		tracker.addImage(img, 0);
    		tracker.waitForID(0);                            
    	} catch (Exception e) {
    	}
    	return img;
    }

   /**
    * Create the GUI.  For thread safety,
    * this method should be invoked from the
    * event dispatch thread.
 	*/
    public void createAndShowGUI() {
    //Make sure we have nice  frame decorations.
    JFrame.setDefaultLookAndFeelDecorated(true);

    //Create and set up the window.
    frame = new JFrame("Behavior Manager: " + aiboRobot.getName());
    // Closing the window disposes only this frame, so any child behavior windows stay open.
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    
    //Create and set up the content pane.
	JComponent newContentPane = this;
		newContentPane.setOpaque(true); //content panes must be opaque
	    frame.setContentPane(newContentPane);
	
	    //Lay out the window.
	    frame.pack();
	    // seteo su tamaño
	    frame.setSize(new Dimension(350,300));
	}
	
	/**
	 * Overrides the component's setVisible so it shows or hides the enclosing frame and does not
	 * toggle the panel itself; frame is null until createAndShowGUI has run.
	 */
	public void setVisible(boolean x){
	   frame.setVisible(x);
	}

	public void toFront(){
	   frame.toFront();
	}
	/**
	 * @return Returns the subBehaviors.
	 */
	public Vector getSubBehaviors() {
		// Shared with MouseManager, which appends each child panel it opens; init creates the list
		// after registering the listeners.
		return subBehaviors;
	}
	/**
	 * @param subBehaviors The subBehaviors to set.
	 */
	public void setSubBehaviors(Vector subBehaviors) {
		this.subBehaviors = subBehaviors;
	}

	public int getCols() {
		return cols;
	}

	/**
	 * These setters change only this panel's layout values. The MouseManager listeners keep the
	 * values they copied at construction, so hit testing would no longer match the drawing.
	 */
	public void setCols(int cols) {
		this.cols = cols;
	}

	public int getNStates() {
		return nStates;
	}

	public void setNStates(int nStates) {
		this.nStates = nStates;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
