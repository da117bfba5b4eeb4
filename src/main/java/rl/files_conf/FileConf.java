package rl.files_conf;

import java.util.HashMap;

/**
 * Singleton map from Files keys to file locations, filled once when the class loads.
 */
public class FileConf extends HashMap {
	
	/**
	 * Assigned in the static block, which runs before any getInstance() call can return it.
	 */
	public final static FileConf INSTANCE;
	
	static {
		INSTANCE = new FileConf();
	}
	
	private FileConf() {
		put(Files.CONF_FILE, "file:///C:/Users/user/Documents/Chiquito/Java/workspace/robocup3/rl/conf/conf.xml");
		put(Files.ACTIONS_FILE, "file:///C:/Users/user/Documents/Chiquito/Java/workspace/robocup3/rl/conf/actions.xml");
		put(Files.DTD_FILE, "file:///C:\\Users\\user\\Documents\\Chiquito\\Java\\workspace\\robocup3\\behavior.dtd");
	}

	public static FileConf getInstance() {
		return INSTANCE;
	}
}
