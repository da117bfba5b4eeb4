/*
 * Keys for the configuration file locations stored in FileConf.
 */
package rl.files_conf;

public enum Files {
	CONF_FILE,
	ACTIONS_FILE,
	DTD_FILE
}
