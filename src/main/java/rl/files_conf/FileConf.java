/*
 * Holds one shared map from each Files key to a file URI string, filled once when the class loads.
 */
package rl.files_conf;

import java.io.File;
import java.util.HashMap;

public class FileConf extends HashMap {
	
	public final static FileConf INSTANCE;
	
	static {
		INSTANCE = new FileConf();
	}
	
	private FileConf() {
		// toURI() makes each relative path absolute against the working directory at load time.
		put(Files.CONF_FILE, new File("rl/conf/conf.xml").toURI().toString());
		put(Files.ACTIONS_FILE, new File("rl/conf/actions.xml").toURI().toString());
		put(Files.DTD_FILE, new File("behavior.dtd").toURI().toString());
	}

	public static FileConf getInstance() {
		return INSTANCE;
	}
}
