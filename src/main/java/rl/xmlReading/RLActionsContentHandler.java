/*
 * Builds a QLActionSet from a stream of SAX events for an actions document. characters gathers
 * text into a buffer, and startElement creates precondition, action and transition objects from
 * tag attributes. endElement fills in transition text, appends each finished action to the list,
 * and hands the whole set to the XMLReading owner when qlearning-actionSet closes. The current
 * preconditions object is shared state: every action created after a ql-preconditions tag points
 * at it. A ql-transition must come after a ql-action, because it is attached to whichever action
 * was created last.
 */
package rl.xmlReading;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.XMLFilterImpl;

import rl.xmlReading.objects.QLAction;
import rl.xmlReading.objects.QLActionSet;
import rl.xmlReading.objects.QLPreconditions;
import rl.xmlReading.objects.QLTransition;

public class RLActionsContentHandler extends XMLFilterImpl {
    //These objets will help us to create the nets
    private QLPreconditions preConditions;
    /**
     * Collects finished actions in document order; an action is added only when its closing
     * ql-action tag is seen.
     */
    private ArrayList<QLAction> qlActions;
    private QLAction qlAction;
    private QLTransition qlTransition;
    private QLActionSet qlActionSet;

    private XMLReading xmlReading;

    /**
     * Cleared at every start tag, so at an end tag it holds only the text read since the most
     * recent opening tag.
     */
    private StringBuffer accumulator = new StringBuffer();

    public RLActionsContentHandler(XMLReading xmlReading) {
        this.xmlReading = xmlReading;

        qlActions = new ArrayList<>();
        preConditions = new QLPreconditions();
        qlActionSet = new QLActionSet();
    }

    @Override
    public void characters(char[] ch, int start, int length){
        accumulator.append(ch, start, length);
    }

    @Override
    public void startElement(String uri, String localName,String qName, Attributes attributes){
        accumulator.setLength(0);

        //Read the preConditions
        if(localName.equals("ql-preconditions")){
            // Replaces the preconditions object rather than changing it, so actions built earlier
            // keep the old one and later actions get this new one.
            preConditions = new QLPreconditions(attributes.getValue("language"),attributes.getValue("action"),
                    attributes.getValue("transition"));
        }else if(localName.equals("ql-action")){
            //Create the actions
            if(!Boolean.parseBoolean(attributes.getValue("iterate"))){
                // parseBoolean returns false for a missing attribute, so actions with no iterate
                // attribute also take this branch and keep a time of 0.
                qlAction = new QLAction(attributes.getValue("name"),(attributes.getValue("isText")).equals("true"),
                        (attributes.getValue("iterate")).equals("true"),attributes.getValue("action"),preConditions);
            }else{
                // Timed actions also read a whole-number time attribute, which QLAction later
                // writes as the timer value.
                qlAction = new QLAction(attributes.getValue("name"),(attributes.getValue("isText")).equals("true"),
                        (attributes.getValue("iterate")).equals("true"),attributes.getValue("action"), preConditions,
                        Integer.parseInt(attributes.getValue("time")));
            }
        }else if (localName.equals("ql-transition")){
            // The text starts empty and is filled in by endElement. setTransitions replaces the
            // action's transition, so an action with several ql-transition children keeps only the
            // last one.
            qlTransition = new QLTransition(attributes.getValue("name"),"");
            qlAction.setTransitions(qlTransition);
        }

    }

    @Override
    public void endElement(String uri, String localName, String qName){
        if(localName.equals("ql-transition")){
            // Trimming drops the whitespace and newlines that the document's indentation adds
            // around the transition text.
            qlTransition.setText(accumulator.toString().trim());
        }else if(localName.equals("ql-action")){
            //Add the action to the Actions!
            qlActions.add(qlAction);
        }else if(localName.equals("qlearning-actionSet")){
            // Passes the list itself, so the set and this handler share one list.
            qlActionSet.setActions(qlActions);
            xmlReading.setActionSet(qlActionSet);
        }
    }


}
