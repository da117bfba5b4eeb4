/*
 * Routes clicks on the simulation panel: a left click performs any armed move at the click point,
 * and any other button cancels it. Both restore the default cursor.
 */
package world;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

class MouseManager extends MouseInputAdapter {
	ExcecuteSimulation panel;
	Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	public MouseManager(ExcecuteSimulation panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e){
		if(e.getButton() == MouseEvent.BUTTON1){
			panel.moveObject(e.getX(), e.getY());
			panel.setCursor(defaultCursor);
		}else{
			panel.setMove(false);
			panel.setCursor(defaultCursor);
		}
	}
	
}
