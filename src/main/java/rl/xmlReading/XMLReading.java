package rl.xmlReading;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

import rl.files_conf.FileConf;
import rl.files_conf.Files;
import rl.xmlReading.objects.QLActionSet;
import rl.xmlReading.objects.QParameters;
import rl.xmlReading.objects.QRewards;

/**
 * Reads the learning parameters, the rewards and the action set from the files named in FileConf.
 */
public class XMLReading {

    private QParameters params;
    private QRewards rewards;
    private QLActionSet actionSet;

    public void readAllFiles() {
        read((String) FileConf.getInstance().get(Files.CONF_FILE), new RLParametersContentHandler(this));
        read((String) FileConf.getInstance().get(Files.ACTIONS_FILE), new RLActionsContentHandler(this));
    }

    private void read(String file, ContentHandler handler) {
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
