/*
 * Parses two configuration documents in turn, the parameters file first and the actions file
 * second, each with its own SAX handler that is handed this object. The three fields start null,
 * and the setters are the only members here that change them.
 */
package rl.xmlReading;

import org.xml.sax.InputSource;

import rl.files_conf.FileConf;
import rl.files_conf.Files;
import rl.xmlReading.objects.QLActionSet;
import rl.xmlReading.objects.QParameters;
import rl.xmlReading.objects.QRewards;
import talneBex.XmlReading;

/**
 * Reads the learning parameters, the rewards and the action set from the files named in FileConf.
 */
public class XMLReading {

    private QParameters params;
    private QRewards rewards;
    private QLActionSet actionSet;

    public void readAllFiles() {
        // The FileConf value is cast to String and used as the InputSource system identifier, so
        // it must be a path or URI. XmlReading.parse prints and swallows any parse error, so a
        // missing or broken file leaves its fields null instead of throwing.
        XmlReading.parse(new InputSource((String) FileConf.getInstance().get(Files.CONF_FILE)),
                new RLParametersContentHandler(this));
        XmlReading.parse(new InputSource((String) FileConf.getInstance().get(Files.ACTIONS_FILE)),
                new RLActionsContentHandler(this));
    }

    public QParameters getParams() {
        return params;
    }

    public void setParams(QParameters params) {
        this.params = params;
    }

    public QRewards getRewards() {
        return rewards;
    }

    public void setRewards(QRewards rewards) {
        this.rewards = rewards;
    }

    public QLActionSet getActionSet() {
        return actionSet;
    }

    public void setActionSet(QLActionSet actionSet) {
        this.actionSet = actionSet;
    }
}
