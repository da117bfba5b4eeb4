package talneBex;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import world.robots.aiboRobots.AiboRobot;

import calbeVik.BehaviorSet;
import calbeVik.Event;

/**
 * Lee el conjunto de comportamientos de un robot y le asigna su comportamiento inicial.
 */
public class XmlReading {

	private AiboRobot robot;
	private BehaviorSet behaviorSet = new BehaviorSet();

	/**
	 * Lee el archivo de comportamientos file.
	 */
	public XmlReading(String file, AiboRobot robot) {
		this.robot = robot;
		read(new InputSource(file));
	}

	/**
	 * Lee los comportamientos del texto XML dado.
	 */
	public XmlReading(AiboRobot robot, String xml) {
		this.robot = robot;
		// The robot comes first here only so that this signature differs from the file
		// constructor, which also takes a String and a robot.
		read(new InputSource(new StringReader(xml)));
	}

	private void read(InputSource source) {
		parse(source, new BehaviorContentHandler(this));
		// The initial behaviour is known only once the whole set has been parsed.
		robot.setBehavior(behaviorSet.getInitialBehavior());
	}

	/**
	 * Lee el XML con un parser SAX que distingue espacios de nombres: los manejadores comparan el
	 * localName de cada elemento.
	 */
	public static void parse(InputSource source, ContentHandler handler) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.parse(source);
		} catch (Exception e) {
			// Any failure, a missing file included, is only printed. The caller carries on with
			// whatever the handler had built.
			e.printStackTrace();
		}
	}

	public AiboRobot getRobot() {
		return robot;
	}

	public BehaviorSet getBehaviorSet() {
		return behaviorSet;
	}

	public Event getEvent(String name) {
		// Events come from the robot's own event set, not from the parsed behaviours.
		return robot.getEventSet().get(name);
	}
}
