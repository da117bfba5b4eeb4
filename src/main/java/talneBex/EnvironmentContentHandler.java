/*
 * Reads an environment description through SAX callbacks. The environment element sets
 * simulator-wide values through static Environment methods, not through the instance that
 * getEnvironment returns. Each robot element whose type is aibo becomes an AiboRobot added to
 * Environment. If setStringXML supplied a non-empty list before parsing, robots take successive
 * entries in document order.
 */
package talneBex;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.XMLFilterImpl;

import world.Environment;
import world.robots.aiboRobots.AiboRobot;

class EnvironmentContentHandler extends XMLFilterImpl {

	boolean printMe = false;
	
	/**
	 * Optional per-robot strings, consumed in the order that robot elements appear.
	 */
	ArrayList<String> stringXML = null;
	
	EnvironmentDefinition xmlReading;
	/**
	 * Index of the next stringXML entry, advanced once per aibo robot when the list is non-empty,
	 * so the list needs at least one entry per aibo robot.
	 */
	int contador = 0;
	
	Environment environment = new Environment();
	
	public Environment getEnvironment() {
		return environment;
	}

	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	public EnvironmentContentHandler(EnvironmentDefinition xmlReading) {
		this.xmlReading = xmlReading;
	}
	
	public void setStringXML(ArrayList<String> b)
	{
		stringXML = b;
	}
	
	

	private boolean getPrintValue() {
		return printMe;
	}

	private void setPrintValue(boolean printValue) {
		printMe = printValue;
	}

	// //////////////////////////////////////////////////////////////////
	// Event handlers.
	// //////////////////////////////////////////////////////////////////

	/**
	 * Characters.
	 */
	@Override
	public void characters(char[] ch, int start, int length) {

		// Text content is trimmed, and non-blank text has no effect.
		String gotString = new String(ch, start, length);
		gotString = gotString.trim();

		if (!gotString.equals("")) {
		}

	}

	/**
	 * Start element.
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attributes) {

		if (localName.equals("environment")) {
			// --------------------------------------------------
			// Environment atributes
			// --------------------------------------------------
			// ------------Atributos para el simulador
			Environment.setVirtualSpace(attributes.getValue("virtual_space"));
			// A missing or non-numeric delay or friction attribute makes the parse throw, which
			// stops handling this element.
			Environment.setRobotDelay(Integer.parseInt(attributes.getValue("robot_delay")));
			Environment.setObjectDelay(Integer.parseInt(attributes.getValue("object_delay")));
			Environment.setFriction((Double.parseDouble(attributes.getValue("friction"))));

		} else if (localName.equals("robot")) {
			// -----------------------------------------
			// Roobot atributes
			// -----------------------------------------
			// -- General
			// ---Se saca el tipo de robot
			String type = attributes.getValue("type");
			// Only the exact, case-sensitive type "aibo" is handled, and other types are ignored.
			// The team maps to RED when it equals "RED" in any case and to BLUE otherwise.
			if (type.equals("aibo")) {
				// ---------------------------------------------------
				// Aibo Robot
				// ---------------------------------------------------

				// ---Nombre del archivo
				String file = attributes.getValue("file");
				// ---Nombre del equipo
				String team = attributes.getValue("team");
				// Se pasa el team a int
				int teamInt = (team.equalsIgnoreCase("RED") ? AiboRobot.RED : AiboRobot.BLUE);
				// ---Nombre del robot
				String name = attributes.getValue("name");

				// ---Para la posicion inicial
				String initialPositionX = attributes
						.getValue("initial_positionX");
				String initialPositionY = attributes
						.getValue("initial_positionY");
				// Both coordinates must parse as doubles; a missing or malformed value throws.
				double px = Double.parseDouble(initialPositionX);

				double py = Double.parseDouble(initialPositionY);

				Point2D.Double initialPosition = new Point2D.Double(px, py);

				// ---Se saca la posicion
				String predefinedPosition = attributes.getValue("position");
				// ---Se pasa a numero de jugador
				int player = AiboRobot.getPlayer(predefinedPosition);
				// -----------------------------------------
				// Creacion del robot
				// -----------------------------------------
				AiboRobot robot;
				// With no list, or an empty one, the robot receives null instead of a string.
				if(stringXML == null || stringXML.size() == 0)
				{
					 robot = new AiboRobot(name, file, teamInt, player, initialPosition,null);
				}
				else
				{
					 robot = new AiboRobot(name, file, teamInt, player, initialPosition,stringXML.get(contador++));
				}
				// Robots are registered through a static method, in document order.
				Environment.addRobot(robot);
			}

		}
	}

	/**
	 * End element.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) {

	}
}
