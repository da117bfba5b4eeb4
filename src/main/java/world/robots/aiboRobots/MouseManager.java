/*
 * Handles mouse input on a BehaviorManager panel by hit-testing the same grid of state ellipses
 * that the panel paints. A left click on a non-atomic state opens a new BehaviorManager for that
 * state's behavior in its own window. The new panel is registered with the parent, so the parent
 * repaints it along with itself. Any other click on a state shows a dialog with the state's
 * details. Moving the mouse switches to a hand cursor over states that can be opened.
 */
package world.robots.aiboRobots;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

import calbeVik.Behavior;
import calbeVik.State;
import calbeVik.StateSet;

class MouseManager extends MouseInputAdapter {
    Ellipse2D ellipse;
    Behavior behavior;
    StateSet stateSet;
    BehaviorManager panel;
    BehaviorManager nuevo;
    /**
     * Copied from the panel at construction, so later changes to the panel's layout values are not
     * seen here.
     */
    int nStates = 0, cols = 0, rows = 0;

    public MouseManager(Behavior behavior, StateSet stateSet, BehaviorManager panel) {
        this.behavior = behavior;
        this.stateSet = stateSet;
        this.panel = panel;
        // Se obtienen variables de la clase BehaviorManager
        nStates = panel.getNStates();
    	cols = panel.getCols();
    	rows = panel.getRows();
    }

    public void mouseClicked(MouseEvent e) {
        Dimension d = panel.getSize();
        // Recomputed from the panel's current size on each event so the hit areas follow resizing;
        // the formula must stay identical to the one in paintComponent.
        int gridWidth = d.width / cols, gridHeight = d.height / (rows+2);
 
        for (int i = 0; i < nStates; i++) {
            State state = stateSet.get(i);
            int xOffset = (i + cols) % cols;
            int yOffset = i / cols;
            ellipse = new Ellipse2D.Double(xOffset * gridWidth + gridWidth / 2 -
                                           BehaviorManager.STATE_WIDTH / 2,
                                           yOffset * gridHeight + gridHeight / 2 -
                                           BehaviorManager.STATE_HEIGHT / 2,
                                           BehaviorManager.STATE_WIDTH,
                                           BehaviorManager.STATE_HEIGHT);

            if (ellipse.contains(e.getX(), e.getY())) {
	            // Only a left click on a state that is not atomic opens a child view; a click with
	            // another button, or on an atomic state, falls through to the detail dialog.
	            if (!state.isAtomicState() && (e.getButton() == MouseEvent.BUTTON1)) {	            	
		            nuevo = new BehaviorManager(panel.aiboRobot, state.getBehavior());
		            // Creating, showing and registering the new window are deferred to the event
		            // dispatch thread, as createAndShowGUI requires.
		            SwingUtilities.invokeLater(new Runnable() {
		                public void run() {
		                    nuevo.createAndShowGUI();
		                    nuevo.setVisible(true);
		                    panel.getSubBehaviors().add(nuevo);
		                }
		            });
	            }
	            else {
	                // se muestra detalle de estado
	            	JOptionPane.showMessageDialog(panel, state,"Detalle del estado "+state.getName(),JOptionPane.INFORMATION_MESSAGE);
	            }
            }
        }
    }

    Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

    public void mouseMoved(MouseEvent e) {
        Dimension d = panel.getSize();
        int gridWidth = d.width / cols, gridHeight = d.height / (rows+2);
        // The cursor starts as the default on every move, so leaving a state restores it.
        Cursor cursor = defaultCursor;
 
        for (int i = 0; i < nStates; i++) {
            State state = stateSet.get(i);
            int xOffset = (i + cols) % cols;
            int yOffset = i / cols;
            ellipse = new Ellipse2D.Double(xOffset * gridWidth + gridWidth / 2 -
                                           BehaviorManager.STATE_WIDTH / 2,
                                           yOffset * gridHeight + gridHeight / 2 -
                                           BehaviorManager.STATE_HEIGHT / 2,
                                           BehaviorManager.STATE_WIDTH,
                                           BehaviorManager.STATE_HEIGHT);
 
            if (ellipse.contains(e.getX(), e.getY()) && !state.isAtomicState()) {
                cursor = handCursor;
            }
        }
        panel.setCursor(cursor);
    }
}
