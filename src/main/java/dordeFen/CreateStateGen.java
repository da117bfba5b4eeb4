package dordeFen;

import biology.ActionEnum;
import biology.ActionGen;
import biology.ComplexActionGen;
import biology.Event;
import biology.EventGen;
import biology.StateGen;
import biology.TransitionGen;

import java.util.ArrayList;

/**
 * Clase que auxilia a la creación de un {@link StateGen}.
 * Se agregan las transiciones, acciones y accioens complejas de un estado. Al final sólo se manda traer el objeto {@link StateGen}.
 * <p>-------------
 * <code>
 * 	cs= new CreateStateGen();<br>
 * <br>	{@link #cs.setName(String)}
 * <br>	{@link cs.addAction(ActionEnum)}<br>
 *  {@link cs.addAction(ComplexActionGen)}<br>
 *  {@link cs.addTransition(EventGen,StateGen)}<br>
 *  {@link cs.addTransition(TransitionGen)}<br>
 *<br>
 * StateGen sg=cs.getStateGen();
 * </code>
 * <i>El estado se regresa pero se "limpia" este objeto. Como para usarlo en otro estado.</i>
 * <p>
 *
 */
public class CreateStateGen {
	/**
	 * The lists are reused between states; getStateGen copies them into the new state and then
	 * clears them.
	 */
	ArrayList<TransitionGen> transitions=new ArrayList<TransitionGen>();
	ArrayList<ActionGen> actions=new ArrayList<ActionGen>();
	ArrayList<ComplexActionGen> complexActions=new ArrayList<ComplexActionGen>();
	private String name;
	private boolean iterate;
	private boolean inamovible;

	public CreateStateGen() {
		
	}
	/**
	 * The name, iterate flag and inamovible flag are not reset, so they carry over to the next
	 * state that is built.
	 */
	public StateGen getStateGen(){
		StateGen sg=new StateGen(transitions, actions, complexActions,name,iterate);
		sg.inamovible=this.inamovible;
		transitions.clear();
		actions.clear();
		complexActions.clear();
		return sg;
	}
	public void addTransition(TransitionGen tg) {
		transitions.add(tg);
	}
	public void addAction(ActionGen act) {
		actions.add(act);
	}
	public void setName(String name) {
		this.name = name;
	}

	public void addComplexAction(ComplexActionGen cag) {
		complexActions.add(cag);
	}
	public void addComplexAction(String ca) {
		complexActions.add(new ComplexActionGen(ca));
	}
	public void addTransition(EventGen eg, StateGen sg) {
		transitions.add(new TransitionGen(eg,sg));
	}
	public void addTransition(Event event, StateGen sg) {
		transitions.add(new TransitionGen(new EventGen(event),sg));
		
	}
	public void addAction(ActionEnum ac) {
		actions.add(new ActionGen(ac));		
	}
	@Override
	public String toString() {
		return new StateGen(transitions, actions, complexActions,name,iterate).toString();
	}
	public void setIterate(boolean iterate) {
		this.iterate = iterate;
	}
	public void setInamovible(boolean b) {
		this.inamovible=b;
		
	}
	

}
