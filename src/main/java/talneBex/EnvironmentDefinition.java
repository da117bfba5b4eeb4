package talneBex;

import java.util.ArrayList;

import org.xml.sax.InputSource;

import world.Environment;

/**
 * Lee un archivo de entorno: el espacio virtual, los retardos, la friccion y los robots.
 */
public class EnvironmentDefinition {

	private EnvironmentContentHandler handler;

	/**
	 * behaviors: el texto XML de cada robot, en orden; null para que cada robot lea su archivo.
	 */
	public EnvironmentDefinition(String file, ArrayList<String> behaviors) {
		handler = new EnvironmentContentHandler(this);
		// This must come before the parse, because the handler uses the behaviors while it builds
		// the environment.
		handler.setStringXML(behaviors);
		XmlReading.parse(new InputSource(file), handler);
	}

	public Environment getEnvironment() {
		return handler.getEnvironment();
	}
}
