package talneBex;

import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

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
		handler.setStringXML(behaviors);
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.parse(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Environment getEnvironment() {
		return handler.getEnvironmet();
	}
}
