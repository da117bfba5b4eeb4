/*
 * Builds learning parameters and reward values from SAX events. A parameters start tag creates a
 * fresh QParameters, and each of its child tags fills one field from its value attribute. The
 * matching end tag then passes the finished object to the XMLReading owner. Rewards work the same
 * way with QRewards. Child tags depend on their parent's start tag having already created the
 * object.
 */
package rl.xmlReading;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.XMLFilterImpl;

import rl.xmlReading.objects.QParameters;
import rl.xmlReading.objects.QRewards;

public class RLParametersContentHandler extends XMLFilterImpl {

    //some objects... more than objects, reference to objects
    private QParameters params;
    private QRewards rewards;
    private XMLReading xmlReading;

    public RLParametersContentHandler(XMLReading xmlReading){
        this.xmlReading = xmlReading;
    }

    @Override
    public void startElement(String uri, String localName,String qName, Attributes attributes){
        //We're reading parameters
        if(localName.equals("parameters")){
            params = new QParameters();
        }else if(localName.equals("alfa-param")){
            // Float.valueOf throws if the value attribute is missing or not numeric, so every
            // numeric parameter tag needs a valid value.
            params.setAlfa_param(Float.valueOf(attributes.getValue("value")));
        }else if(localName.equals("gamma-param")){
            params.setGamma_param(Float.valueOf(attributes.getValue("value")));
        }else if(localName.equals("lambda-param")){
            params.setLambda_param(Float.valueOf(attributes.getValue("value")));
        }else if(localName.equals("boltzmann-param")){
            // Only the exact string "true" sets the flag; any other value, including a missing
            // one, gives false instead of throwing.
            params.setBoltzmann_param("true".equals(attributes.getValue("value")));
        }else if(localName.equals("temperature-param")){
            params.setTemperature_param(Float.valueOf(attributes.getValue("value")));
        }

        //Now, the rewards! Yay
        if(localName.equals("rewards")){
            rewards = new QRewards();
        }else if(localName.equals("movingWell-reward")){
            // Reward values are parsed as double, while the parameter values above are parsed as
            // float.
            rewards.setMovingWell(Double.valueOf(attributes.getValue("value")));
        }else if(localName.equals("collides-reward")){
            rewards.setCollides(Double.valueOf(attributes.getValue("value")));
        }else  if(localName.equals("default-reward")){
            rewards.set_default(Double.valueOf(attributes.getValue("value")));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName){
        // Handing the objects over at the end tag means XMLReading receives them with all child
        // values already set.
        if(localName.equals("parameters")){
            //Setting the params
            xmlReading.setParams(params);
        }else if(localName.equals("rewards")){
            //Setting the rewards!
            xmlReading.setRewards(rewards);
        }

    }
}
