/*
 * Shows a window for simulating and watching a set of robot events. Four check boxes at the top
 * switch the events named evento0 to evento3 on or off through eventsOn and eventsOff. Below them,
 * each event in the EventSet gets an icon label and a text label, laid out three per row. The
 * labels start empty and get icons and text only when updateScreen is called, which reads each
 * event's type, activity and, for analog events, its reading. Icons are loaded once in the
 * constructor from resources beside AiboRobot.
 */
package world.robots.aiboRobots;

import errorHandling.EventException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import calbeVik.EventSet;
import calbeVik.RobotAnalogEvent;

public class EventManager extends JFrame {
	
	private static final long serialVersionUID = 1L;


	/**
	  *	Imagen del estado de cada evento
	  */
	JLabel pictureLabel[];

	/**
	  *	Nombre (y lectura, si es analogico) de cada evento
	  */
	JLabel eventLabel[];


	/**
	 * Conjunto de eventos que se muestran.
	 */
	EventSet eventSet;

	/**
	 * Image type codes passed to createImageIcon and getURL.
	 */
	private static final int ANALOG = 0;
	private static final int ON = 1;
	private static final int OFF = 2;

	private ImageIcon analogIcon;
	private ImageIcon onIcon;
	private ImageIcon offIcon;

	public EventManager(EventSet eventSet, String robotName) {
		super ("EM" + robotName);
		this.eventSet = eventSet;

        // Each check box index is tied to one event name by the switches in eventsOn and
        // eventsOff, so adding a box needs a matching case in both.
        final JCheckBox[] checkBox = new JCheckBox[4];

        // Informacion que muestra la ventana
        JPanel ventana = new JPanel();
        ventana.setLayout(new BorderLayout());
    
        // Panel para botones
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridLayout(2,2));
        
        // Panel que une la imagen y el nombre de un evento
        JPanel pairPanel = new JPanel();
        pairPanel.setLayout(new BorderLayout());

        // Estados de las luces
        JPanel picturePanel = new JPanel();
        // Zero rows lets the grid add rows as needed, three event panels per row.
        picturePanel.setLayout(new GridLayout(0, 3));
        
        checkBox[0] = new JCheckBox("evento0");
        checkBox[1] = new JCheckBox("evento1");
        checkBox[2] = new JCheckBox("evento2");
        checkBox[3] = new JCheckBox("evento3");

        // SELECTED turns the event on and DESELECTED turns it off; the same pattern repeats for
        // each of the four boxes.
        checkBox[0].addItemListener(new ItemListener(){
        	public void itemStateChanged(ItemEvent e) {
        		if (e.getStateChange() == ItemEvent.SELECTED){
        			eventsOn(0);
        		}else if(e.getStateChange() == ItemEvent.DESELECTED){
        			eventsOff(0);
        		}
        	}
        });
        
        checkBox[1].addItemListener(new ItemListener(){
        	public void itemStateChanged(ItemEvent e) {
        		if (e.getStateChange() == ItemEvent.SELECTED){
        			eventsOn(1);
        		}else if(e.getStateChange() == ItemEvent.DESELECTED){
        			eventsOff(1);
        		}
        	}
        });

        checkBox[2].addItemListener(new ItemListener(){
        	public void itemStateChanged(ItemEvent e) {
        		if (e.getStateChange() == ItemEvent.SELECTED){
        			eventsOn(2);
        		}else if(e.getStateChange() == ItemEvent.DESELECTED){
        			eventsOff(2);
        		}
        	}
        });
        
        checkBox[3].addItemListener(new ItemListener(){
        	public void itemStateChanged(ItemEvent e) {
        		if (e.getStateChange() == ItemEvent.SELECTED){
        			eventsOn(3);
        		}else if(e.getStateChange() == ItemEvent.DESELECTED){
        			eventsOff(3);
        		}
        	}
        });

        for (int i = 0; i < checkBox.length; i++){
        	buttonPanel.add(checkBox[i]);
        }

		// The label arrays are sized from the EventSet once, and updateScreen indexes them by the
		// same positions, so events added to the set later have no labels.
		eventLabel = new JLabel[eventSet.size()];
		pictureLabel = new JLabel[eventSet.size()];

		// Loaded once and shared by all labels; any icon is null if its resource is missing.
		analogIcon = createImageIcon(ANALOG);
	    onIcon = createImageIcon(ON);
	    offIcon = createImageIcon(OFF);

		// Iniciando imagenes de los sensores
		for(int i=0; i < eventSet.size(); i++){
			pairPanel = new JPanel();
    		pairPanel.setLayout(new BorderLayout());
			pictureLabel[i] = new JLabel();
			eventLabel[i] = new JLabel(eventSet.getEventName(i));
			eventLabel[i].setFont(new Font("Arial", Font.PLAIN, 11));

			pairPanel.add(pictureLabel[i],BorderLayout.WEST);
		    pairPanel.add(eventLabel[i],BorderLayout.CENTER);
		    // agrega a los paneles
			picturePanel.add(pairPanel);
		}
	    
		// Se agregan los paneles anteriores	    
	    ventana.add(buttonPanel, BorderLayout.NORTH);
	    ventana.add(picturePanel, BorderLayout.CENTER);
	    
	    getContentPane().add(ventana);
		pack();
		setSize(new Dimension(400,300));

	}

	/**
	 * Refreshes every label from the current event states; the display follows the events only
	 * when this is called. An event counts as analog only when its runtime class name is exactly
	 * calbeVik.RobotAnalogEvent, so a subclass is shown as discrete. Analog events show their
	 * reading after the name.
	 */
	public void updateScreen() {
		// Para cada valor del sensor cambia la imagen y asigna informacion
		for(int i=0; i < eventSet.size(); i++){
			// Sensor analogico
			if(eventSet.get(i).getClass().getName().equals("calbeVik.RobotAnalogEvent")){
				// Cambia etiqueta asociada
				eventLabel[i].setText(eventSet.getEventName(i) + " " + 
									  ((RobotAnalogEvent)eventSet.get(i)).getReading());
				// Cambia imagen
				pictureLabel[i].setIcon(analogIcon);
			}
			// Sensor discreto
			else{
			    // Estado activo
				if(eventSet.get(i).isActive()){
					pictureLabel[i].setIcon(onIcon);
					pictureLabel[i].setToolTipText("Active " + eventSet.getEventName(i));
					// When the icon could not be loaded, the label shows placeholder text instead;
					// the text is cleared again whenever an icon exists.
					if (onIcon == null) pictureLabel[i].setText("Missing Image");
				    else pictureLabel[i].setText(null);
				}
				// Estado Inactivo
				else{
					pictureLabel[i].setIcon(offIcon);
					pictureLabel[i].setToolTipText("Inactive " + eventSet.getEventName(i));
					if (offIcon == null) pictureLabel[i].setText("Missing Image");
				    else pictureLabel[i].setText(null);
				}
			}
		}
	}

	// Carga la imagen que representa al sensor
	protected static ImageIcon createImageIcon(int tipoImagen) {
		// When the resource is missing, this prints the numeric type code and returns null;
		// updateScreen handles null for the on and off icons.
		URL imgURL = getURL(tipoImagen);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + tipoImagen);
			return null;
		}
	}

	public static URL getURL(int imagen){
		URL url;
		String file = "";
		if(imagen==ANALOG) file = "analog.png";
		else if(imagen==ON) 
				file = "verde.png";
		else if(imagen==OFF)
				file = "gris.png";
		// Looked up with a relative name through AiboRobot's class, so the image files are
		// expected in that class's package folder among the resources.
		url = AiboRobot.class.getResource(file);
		return url;
	}

	/**
	 * Index values outside 0 to 3 match no case and change nothing. An EventException is only
	 * printed, and the check box keeps its new state even then.
	 */
	public void eventsOn(int event){
		try{
			switch (event) {
				case 0: eventSet.setEventOn("evento0");
						break;
				case 1: eventSet.setEventOn("evento1");
						break;
				case 2: eventSet.setEventOn("evento2");
						break;
				case 3: eventSet.setEventOn("evento3");
						break;
			}
		} catch(EventException e){
			System.out.println("Error al cambiar estado de eventos");
		}
	}

	/**
	 * Mirrors eventsOn for switching events off, with the same index mapping and error handling.
	 */
	public void eventsOff(int event){
		try{
			switch (event) {
				case 0: eventSet.setEventOff("evento0");
						break;
				case 1: eventSet.setEventOff("evento1");
						break;
				case 2: eventSet.setEventOff("evento2");
						break;
				case 3: eventSet.setEventOff("evento3");
						break;
			}
		} catch(EventException e){
			System.out.println("Error al cambiar estado de eventos");
		}
	}

}
