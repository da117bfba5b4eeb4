/*
 * The panel and frame are static and shared by every Simulator in the process. Each instance keeps
 * its own copy of the robots that Environment holds in a static list. The constructor must read
 * the environment before it sizes the panel, because the size comes from the virtual space image.
 * stop() flags this instance's robots and then clears the shared list. The menu bar is rebuilt per
 * instance and acts only on that instance's robots.
 */
package world;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import talneBex.EnvironmentDefinition;
import world.robots.aiboRobots.AiboRobot;

/**
 * Arranca una simulacion: lee el entorno, lo muestra en la ventana y pone a correr el
 * comportamiento de cada robot en su propio hilo. El panel y su ventana se crean una sola vez por
 * proceso, porque el hilo del panel nunca termina.
 */
public class Simulator {

	private static ExcecuteSimulation panel;
	private static JFrame frame;

	private Environment environment;
	//robots de esta simulacion
	private ArrayList<AiboRobot> robots = new ArrayList<AiboRobot>();

	public Simulator(String environmentFile, ArrayList<String> behaviors, String[] args) {
		this(environmentFile, behaviors, args, true);
	}

	public Simulator(String environmentFile, ArrayList<String> behaviors, String[] args, boolean visible) {
		environment = new EnvironmentDefinition(environmentFile, behaviors).getEnvironment();
		// A copy is kept because stop() empties the shared list through Environment.resetRobot.
		// Without the copy, the pause, reset and selection items would lose their robots.
		robots.addAll(Environment.getAiboRobot());
		// Only the first simulation creates the panel and frame. Later ones reuse them, replace
		// the menu bar and repack.
		if (panel == null) {
			panel = new ExcecuteSimulation();
			frame = new JFrame("Simulador");
			// Closing the window ends the whole JVM, including any test that opened it.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.getContentPane().add(panel);
		}
		// The preferred size matches the field image in pixels, and pack() below sizes the frame
		// from it.
		panel.setPreferredSize(new Dimension(Environment.getVirtualSpace().getImg().getWidth(),
				Environment.getVirtualSpace().getImg().getHeight()));
		frame.setJMenuBar(createMenuBar());
		frame.pack();
		// With visible false, the frame is still built and packed and the robot threads still
		// start.
		frame.setVisible(visible);
		// One thread per robot starts only after the window is ready. The threads are not kept, so
		// stop() can reach them only through the robot flags.
		for (final AiboRobot robot : robots) {
			new Thread(new Runnable() {
				public void run() {
					robot.runBehavior();
				}
			}).start();
		}
	}

	/**
	 * Termina los hilos de los robots de esta simulacion y vacia la lista de robots del entorno.
	 */
	public void stop() {
		for (AiboRobot robot : robots) {
			// Robots are flagged before the shared list is cleared. This instance's own list is
			// left intact.
			robot.setParar(true);
		}
		Environment.resetRobot();
	}

	public Environment getEnvironment() {
		return environment;
	}

	private JMenuBar createMenuBar() {
		JMenuBar menuBar = new JMenuBar();

		JMenu mover = new JMenu("Mover");
		mover.add(menuItem("Pelota", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel.initMove(ExcecuteSimulation.MOVE_BALL);
			}
		}));
		mover.add(menuItem("Robots seleccionados", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				panel.initMove(ExcecuteSimulation.MOVE_ROBOT);
			}
		}));
		menuBar.add(mover);

		JMenu ver = new JMenu("Ver");
		// Each check item starts from the panel's current setting, so a reused panel keeps its
		// state across simulations.
		ver.add(checkItem("Trayectorias", panel.isClearDemo(), new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				panel.setClearDemo(e.getStateChange() == ItemEvent.SELECTED);
			}
		}));
		ver.add(checkItem("Angulo de vision", panel.isVerAnguloVision(), new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				panel.setVerAnguloVision(e.getStateChange() == ItemEvent.SELECTED);
			}
		}));
		ver.add(checkItem("Marcador", panel.isVerMarcador(), new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				panel.setVerMarcador(e.getStateChange() == ItemEvent.SELECTED);
			}
		}));
		ver.add(checkItem("Datos de arbitraje", panel.isVerDatosArbitraje(), new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				panel.setVerDatosArbitraje(e.getStateChange() == ItemEvent.SELECTED);
			}
		}));
		menuBar.add(ver);

		JMenu robotMenu = new JMenu("Robots");
		// The loop variable is final so that each listener acts on its own robot.
		for (final AiboRobot robot : robots) {
			robotMenu.add(checkItem("Seleccionar " + robot.getName(), robot.isSelected(), new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					robot.setSelected(e.getStateChange() == ItemEvent.SELECTED);
				}
			}));
			robotMenu.add(menuItem("Ventanas de " + robot.getName(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					robot.showInfo();
				}
			}));
		}
		menuBar.add(robotMenu);

		JMenu simulacion = new JMenu("Simulacion");
		simulacion.add(menuItem("Pausar", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setPause(true);
			}
		}));
		simulacion.add(menuItem("Reanudar", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setPause(false);
			}
		}));
		// Only this instance's robots go back to their start. resetBall places the ball at (0, 0)
		// with zero speed and a cleared block count.
		simulacion.add(menuItem("Posiciones iniciales", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (AiboRobot robot : robots) {
					robot.setPosition();
				}
				Environment.getBall().resetBall();
			}
		}));
		menuBar.add(simulacion);
		return menuBar;
	}

	private void setPause(boolean pause) {
		for (AiboRobot robot : robots) {
			robot.setPause(pause);
		}
	}

	private static JMenuItem menuItem(String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		return item;
	}

	private static JCheckBoxMenuItem checkItem(String text, boolean selected, ItemListener listener) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text, selected);
		item.addItemListener(listener);
		return item;
	}

	public static void main(String[] args) {
		// Passing null behaviours makes each robot read its own file, as EnvironmentDefinition
		// documents.
		new Simulator(args.length > 0 ? args[0] : "environment.xml", null, args);
	}
}
