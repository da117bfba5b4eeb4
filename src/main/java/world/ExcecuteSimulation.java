/*
 * Swing panel that runs and draws the simulation. The constructor starts a daemon thread that
 * loops forever: it sleeps for the object delay, steps the ball, lets the referee check goals and
 * outs, resets a blocked ball and requests a repaint. Painting renders into an off-screen image:
 * the field, score, clock and possession, the ball, each robot with rotated body and head, and
 * fading trajectory dots. Clicks routed through MouseManager place the ball or the selected robots
 * once initMove has armed a move.
 */
package world;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Calendar;

import javax.swing.JPanel;

import world.PhysicsMechanics.Position;
import world.objects.Ball;
import world.robots.Robot;
import world.robots.aiboRobots.AiboRobot;


public class ExcecuteSimulation extends JPanel implements Runnable{

	private static final long serialVersionUID = 6633447905130333598L;
	/**
	 * Off-screen buffer reused across paints and rebuilt only when the panel size changes.
	 */
	private BufferedImage bimg;
	/**
	 * One transform shared by all robots, reset to identity before each robot's rotation chain.
	 */
	AffineTransform at = new AffineTransform();
	//Parametros de demostracion
	private boolean clearDemo = true;
	/**
	 * verAnguloVision, verMarcador and verDatosArbitraje gate the vision arc, the score and the
	 * referee data in drawComponents; clearDemo gates the trajectory dots.
	 */
	private boolean verAnguloVision = true;
	private boolean verMarcador = true;
	private boolean verTiempo = true;
	private boolean verDatosArbitraje = true;



	/**
	 * Creation time in milliseconds, from which the on-screen clock counts.
	 */
	private long initTime = 0;


	/**
	 * Crea el panel y arranca el hilo de la simulacion.
	 */

	public ExcecuteSimulation() {	
		Thread execRobot = new Thread(this);
		// Daemon, so this endless loop does not keep the JVM alive once the other threads end.
		execRobot.setDaemon(true);
		this.addMouseListener(new MouseManager(this));
		execRobot.start();
		initTime = getTimeStamp();
	}

	//El hilo que se encarga de la ejecucion general del mundo
	public void run(){
		// Never exits, and an interrupted sleep only prints the exception. The ball step, referee
		// and block check run before repaint, so each frame shows the updated state.
		while (true){
			try{Thread.sleep(Environment.getObjectDelay());} 
			catch (InterruptedException e) {System.err.println(e.toString());}
			Environment.getBall().step();
			Environment.getReferee().surveyGame();
			checkBlocks();
			repaint();
		}
	}

	/**
	 * Blocks until the image has loaded so that drawImage gets full pixels. Any tracker failure is
	 * swallowed and the image is returned as is. It runs twice per robot on every paint.
	 */
	public Image getImage(URL url){
		Image img = getToolkit().getImage(url);
		try {
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(img, 0);
			tracker.waitForID(0);
		} catch (Exception e) {}
		return img;
	}

	/**
	 * World x to screen x: adds the space's centre x, since both axes grow to the right.
	 */
	private int transX(int x) {
		int xMove = Environment.getVirtualSpace().getSimulationCenterX();
	
		return x + xMove;
	}
	
	/**
	 * Rounds to the nearest int first, then applies the radius offset below.
	 */
	private int transX(double x, int radio) {
		return this.transX((int)Math.round(x), radio);
	}
	
	/**
	 * Subtracting radio gives the left edge of a box of half-width radio centred on x: centre 300,
	 * x 10 and radio 5 give 305.
	 */
	private int transX(int x, int radio) {
		int xMove = Environment.getVirtualSpace().getSimulationCenterX() - radio;	
		return x + xMove;
	}


	private int transY(double y, int radio) {
		return this.transY((int)Math.round(y), radio);
	}

	/**
	 * Flips the axis, because world y grows upward and screen y downward: centre 200 and y 180
	 * give 20.
	 */
	private int transY(int y) {
		int yMove = Environment.getVirtualSpace().getSimulationCenterY();
		return yMove - y;
	}

	/**
	 * Top edge of a box of half-height radio centred on y: centre 200, y 10 and radio 5 give 185.
	 */
	private int transY(int y, int radio) {
		int yMove = Environment.getVirtualSpace().getSimulationCenterY() - radio;
		return yMove - y;
	}

	//Dibuja el campo, el marcador, la bola, los robots y las trayectorias
	public void drawComponents(int w, int h, Graphics2D g) {	
		
		// The background goes first so everything after it draws on top.
		g.drawImage(Environment.getVirtualSpace().getImg(), 0, 0, this);

		if(verMarcador){
			// Marcador gol
			g.setColor(Color.blue); 
			// Text positions are world coordinates, so the labels follow the field centre.
			g.drawString("Azul " + Environment.getBlueTeamGoals(), transX(-50), transY(180));
			g.setColor(Color.RED);
			g.drawString("Rojo " + Environment.getRedTeamGoals(), transX(10), transY(180));
		
		}

		Ball b = Environment.getBall();
		
		if(verDatosArbitraje){
			long currentTime = ExcecuteSimulation.getTimeStamp();
			// Splits the elapsed time into minutes and seconds; 125000 ms gives 2 and 5. Both are
			// zero-padded.
			long min = (currentTime - this.initTime)/(60*1000);
			long sec = ((currentTime - this.initTime) % (60*1000))/1000;
			String minStr = new Long(min).toString();
			String secStr = new Long(sec).toString();
			if(min < 10){
				minStr = "0" + minStr;
			}	
			if(sec < 10){
				secStr = "0" + secStr;
			}
			// Any possession value other than BLUE shows the red label.
			if(Environment.getReferee().getBallPossession() == AiboRobot.BLUE){
				g.setColor(Color.BLUE); 
				g.drawString("Posesi\u00ef\u00bf\u00bdn del Bal\u00ef\u00bf\u00bdn Equipo Azul", transX(10), transY(200));
			}else{
				g.setColor(Color.RED);
				g.drawString("Posesi\u00ef\u00bf\u00bdn del Bal\u00ef\u00bf\u00bdn Equipo Rojo", transX(10), transY(200));
			}
			g.setColor(Color.YELLOW);
			g.drawString("Tiempo " + minStr + ":" + secStr, transX(10), transY(220));
			g.drawString("BlockTime " + b.blockTime, transX(10), transY(240));
		}
		//Ahora se pinta la bola.  Basta con indicar la posicion de cada objeto.
		
		//esto hace que el BufferedImage se centre, para poder rotar lindo
		g.drawImage(b.getImg(),transX(b.getX(), b.getRadio()),transY(b.getY(), b.getRadio()), this);
		
		//Aqui va donde se pintan los robots
		for(int i = 0; i < Environment.getAiboRobot().size(); i++){
			AiboRobot aiboRobot = (AiboRobot)Environment.getAiboRobot().get(i);
			int robotX = (int)Math.round(aiboRobot.aiboRobotPhysicsMechanics.getX());
			int robotY = (int)Math.round(aiboRobot.aiboRobotPhysicsMechanics.getY());
			double headAngle = aiboRobot.aiboRobotPhysicsMechanics.getHeadAngle();
			
			
			int robotRadio = Math.round(aiboRobot.aiboRobotPhysicsMechanics.getRadio());
		
			URL url = aiboRobot.getURL();
			Image img = getImage(url);


			//esto hace que el BufferedImage se centre, para poder rotar lindo
			at.setToIdentity();
			
			// Turns about the robot's screen centre. The angle is negated because flipping y
			// reverses the direction of rotation.
			at.rotate(-aiboRobot.aiboRobotPhysicsMechanics.getAngle(), transX(robotX), transY(robotY));
			
			g.setTransform(at);
			
			
			g.drawImage(img,transX(robotX,robotRadio), transY(robotY, robotRadio),robotRadio*2, robotRadio*2, this);
			g.setColor(Color.DARK_GRAY);
			
			
			url = aiboRobot.getHeadURL();
			
			img = getImage(url);
			
			// Head size and offset scale with the body radius by 160/300 and 140/300: radius 30
			// gives headRadio 16 and headOffset 14.
			int headRadio = (int)(Math.round( robotRadio * 160.0 / 300.0));
			int headOffset = (int)(Math.round( robotRadio * 140.0 / 300.0));
			// Appended to the body rotation, so the head pivots about a point headRadio ahead of
			// the body centre along the robot's heading.
			at.rotate(-headAngle, transX(robotX+headRadio), transY(robotY));
			
			g.setTransform(at);
			
			// The left edge sits headRadio - headOffset behind robotX, which puts the head's
			// centre headOffset ahead. In the example the centre lands 14 ahead and the radius is
			// 16.
			g.drawImage(img,transX(robotX,headRadio -headOffset), transY(robotY,headRadio), headRadio*2, headRadio*2, this);
			
			if(verAnguloVision){
				// Drawn with both rotations still applied, so the 30-degree arc of radius 4 *
				// robotRadio turns with the head.
				g.drawArc(transX(robotX) - Math.round((float)robotRadio * 4),
						transY(robotY) - Math.round((float)robotRadio * 4), Math.round((float)robotRadio * 8), 
						Math.round((float)robotRadio * 8), -15, 30);
			}

			if(clearDemo){
				Position[] poss = aiboRobot.getStoredData();
				// Reset so the trajectory dots use plain screen coordinates.
				at.setToIdentity();

				
				g.setTransform(at);
				int positionIndex = aiboRobot.getPositionIndex();
				int[] rgbTrajectory = aiboRobot.getRGBTrajectory();
				for(int j = 0; poss != null && j < poss.length; j++){
					// Walks the stored array from positionIndex and wraps around, with alpha
					// rising as j*255/length. With 10 slots and index 4, j 0 reads slot 4 at alpha
					// 0 and j 9 reads slot 3 at alpha 229.
					int p = (j + positionIndex)%poss.length;
					// Null slots are skipped.
					if(poss[p] != null){
						g.setColor(new Color(rgbTrajectory[0], rgbTrajectory[1], rgbTrajectory[2], j*255 / poss.length));
						g.fillOval(transX(poss[p].getX(), 3), transY(poss[p].getY(), 3), 6, 6);
					}
				}
			}
		}

		// The ball's trail uses the same wrap-around order and fade.
		if(clearDemo){
			Position[] poss = Environment.getBall().getStoredData();
			int positionIndex = Environment.getBall().getPositionIndex();
			int[] rgbTrajectory = Environment.getBall().getRGBTrajectory();
			for(int i = 0; poss != null && i < poss.length; i++){
				int p = (i + positionIndex)%poss.length;
				if(poss[p] != null){
					g.setColor(new Color(rgbTrajectory[0], rgbTrajectory[1], rgbTrajectory[2], i*255 / poss.length));
					at.setToIdentity();					
					g.setTransform(at);
					g.fillOval(transX(poss[p].getX(), 3), transY(poss[p].getY(), 3), 6, 6);
				}
			}
		}
	}

	//	Esta funcion dibuja todo :-(. 
	@Override
	protected void paintComponent(Graphics g) {
		//		Obtenemos el tamano del marco que aloja el componente.
		Dimension d = getSize();
		// Creamos un nuevo Graphics2D para dibujar.
		Graphics2D g2 = createGraphics2D(d.width, d.height);
		//		dibuja los componentes
		drawComponents(d.width, d.height, g2);
		//		Libera los recursos utilizados.
		g2.dispose();
		//		Dibuja la nueva imagen
		g.drawImage(bimg, 0, 0, this);
	}


	/**
	 * Each call returns a new Graphics on the shared buffer, and paintComponent disposes it.
	 */
	public Graphics2D createGraphics2D(int w, int h) {
		if (bimg == null || bimg.getWidth() != w || bimg.getHeight() != h) {
			bimg = (BufferedImage)createImage(w, h);
		}
		return bimg.createGraphics();
	}

	
	/**
	 * Called on every tick, so a blocked ball is reset at once.
	 */
	public void checkBlocks(){
		if(Environment.getBall().isBlocked()) {
			Environment.getBall().resetBall();
		}
	}

	public static long getTimeStamp(){
		return Calendar.getInstance().getTimeInMillis();
	}
	/**
	 * Values for initMove, selecting what the next left click moves.
	 */
	public static final int MOVE_BALL = 0;
	public static final int MOVE_ROBOT = 1;

	private int moveSelection;
	private boolean move;
	
		Cursor moveCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
	/**
	 * Arms a single move. The next left click places the chosen object, and MouseManager cancels
	 * it on any other button.
	 */
	public void initMove(int moveSelection) {
		move = true;
		
		setCursor(moveCursor);
		this.moveSelection = moveSelection;
	}
	
	public void moveObject(int x, int y) {
		if(move){
			// Screen click to world coordinates, shifted by the ball radius for robots as well:
			// centre (300, 200), radius 5 and click (310, 150) give (15, 45).
			x = x - Environment.getVirtualSpace().getSimulationCenterX() + Environment.getBall().getRadio();
			y = Environment.getVirtualSpace().getSimulationCenterY() - y - Environment.getBall().getRadio();
			// Cleared before moving, so one arming handles exactly one click.
			move = false;
			switch(moveSelection) {
			case MOVE_BALL:
				Environment.getBall().rawMove(x, y);
				// Stopped so the ball stays where it was placed.
				Environment.getBall().setLinearSpeed(0.0d);

				break;
			case MOVE_ROBOT:
				// Every selected robot goes to the same point.
				for(int i = 0; i < Environment.getAiboRobot().size(); i++){
					if(((Robot)Environment.getAiboRobot().get(i)).isSelected()){
						((Robot)Environment.getAiboRobot().get(i)).getPhysicObject().rawMove(x, y);
					}
				}
			break;
			}
			
			
		}
	}



	public boolean isClearDemo() {
		return clearDemo;
	}



	public void setClearDemo(boolean clearDemo) {
		this.clearDemo = clearDemo;
	}



	public boolean isVerAnguloVision() {
		return verAnguloVision;
	}



	public void setVerAnguloVision(boolean verAnguloVision) {
		this.verAnguloVision = verAnguloVision;
	}



	public boolean isVerMarcador() {
		return verMarcador;
	}



	public void setVerMarcador(boolean verMarcador) {
		this.verMarcador = verMarcador;
	}
	public void setMove(boolean move) {
		this.move = move;
	}
	public boolean isVerDatosArbitraje() {
		return verDatosArbitraje;
	}
	
	public void setVerDatosArbitraje(boolean verDatosArbitraje) {
		this.verDatosArbitraje = verDatosArbitraje;
	}
}
