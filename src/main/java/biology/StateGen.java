package biology;

import java.util.ArrayList;

/**
 * Clase que representa un estado Genético.
 * <code> {@link StateGen} </code> guarda un estado con {@link ActionGen} ó {@link ComplexActionGen}
 * y un vector de transiciones que contiene la condición de cambio de estado y el siguiente estado.<p>
 * Cada estado contiene un identificador, que lo hiperenlaza con sus transiciones.
 * También hay un campo iterate, que indica si la conducta se debe iterar (volverse a ejecutar).
 * Si los campos de actions y complexActions están vacíos y la transicione se ejecuta, automáticamente se ejecuta la siguiente transición.
 * <p>Cada estado tiene un espacio, que indica el identado dentro del archivo .xml . Tiene sentido solo para el impresora XML.
 * El campo inamovible indica todo los estados previos a él son inamovibles entre sí.
 * <p>-------------------------------------------------------
 * <b>XML:</b><p><code>
 * <pre>
 * &lt;state name="state_name" [iterate="false/true"] [finalState="false/true"]&gt;
 * {@link ActionGen, ComplexActionGen, TransitionGen}
 *
 * 		&lt;!-- Revisa por un evento y en caso de complirse ejecuta la siguiente secuencia --&gt;
 * 		&lt;transition state="new_state_name"&gt;
 * 			{@link TransitionGen}
 * 		&lt;/transition&gt;
 * &lt;/state&gt;
 * </pre></b></code>
 * Nombre de los estados: Iniciar en mayúscula. Las palabras pueden estar separadas por '_'.<p>
 * Palabras claves: iterate, finalState.
 *
 */
public class StateGen {
	/**
	 * Transitions, actions and complex actions are each held in a list owned by this state; the
	 * setters copy the incoming list, so later changes to the caller's list do not reach this
	 * state.
	 */
	private ArrayList<TransitionGen> transitions;
	private ArrayList<ActionGen> actions;
	private ArrayList<ComplexActionGen> complexActions; 
	private String name;
	private boolean isFinal;
	public String space;
	private boolean iterate;
	public boolean inamovible=false;
	boolean used;
	
	/**
	 * The three lists are copied, not kept, so a builder may clear its own lists after this call.
	 * The name must not be null, as copying it would throw.
	 */
	public StateGen (ArrayList<TransitionGen> transitions,
			ArrayList<ActionGen> actions,
			ArrayList<ComplexActionGen> complexActions,
			String name,
			boolean iterate
			) {
		setTransitions(transitions);
		setActions(actions);
		setComplexActions(complexActions);
		this.name=new String(name);
		this.iterate=iterate;
	}
	
	/**
	 * Deep copy of the lists' elements, but each copied transition still points to the same target
	 * state objects as the source. The source's space must be set before copying, because a null
	 * space cannot be copied.
	 */
	public StateGen(StateGen otro) {
		this.transitions=new ArrayList<TransitionGen>();
		for(TransitionGen t:otro.transitions)
			this.transitions.add(new TransitionGen(t));
		this.actions=new ArrayList<ActionGen>();
		for(ActionGen t:otro.actions)
			this.actions.add(new ActionGen(t));
		this.complexActions=new ArrayList<ComplexActionGen>();
		for(ComplexActionGen t:otro.complexActions)
			this.complexActions.add(new ComplexActionGen(t));
		this.setFinal(otro.isFinal);
		this.space=new String(otro.space);
		this.iterate=otro.iterate;
		this.name=new String(otro.name);
		this.inamovible=otro.inamovible;
	}

	void setComplexActions(ArrayList<ComplexActionGen> complexActions) {
		this.complexActions = new ArrayList<ComplexActionGen>(complexActions);
	}

	public ArrayList<ComplexActionGen> getComplexActions() {
		return complexActions;
	}

	void setActions(ArrayList<ActionGen> actions) {
		this.actions = new ArrayList<ActionGen>(actions);
	}

	public ArrayList<ActionGen> getActions() {
		return actions;
	}

	void setTransitions(ArrayList<TransitionGen> transitions) {
		this.transitions = new ArrayList<TransitionGen>(transitions);
	}
	public ArrayList<TransitionGen> getTransitions(){
		return this.transitions;
	}

	public String getName() {
		return name;
	}
	
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		// The space string is the indentation of this element; children get one more tab, so
		// nesting depth follows from the chain of calls.
		sb.append(space+"<state name=\""+this.name+"\"");
		if(isFinal)
			sb.append(" finalState=\"true\"");
		if(iterate)
			sb.append(" iterate=\"true\"");
		sb.append(">\n");
		
		// Order of output is actions, then complex actions, then transitions; setting each child's
		// space here overwrites whatever indentation it had.
		for(ActionGen ag:this.actions){//acciones simples
			ag.setSpace(space+"\t");
			sb.append(ag.toString());
		}
		
		for(ComplexActionGen cg:this.complexActions){//complex Action
			cg.setSpace(space+"\t");
			sb.append(cg.toString());
		}
	
		for(TransitionGen tg:this.transitions){
			tg.setSpace(space+"\t");
			sb.append(tg.toString());
		}
		
		sb.append(space+"</state>\n");
		return sb.toString();
	}

	public void addTransition(TransitionGen tg) {
		if(transitions==null)
			transitions=new ArrayList<TransitionGen>();
		transitions.add(tg);
	}
	/**
	 * Unlike the single-argument overload, this one assumes the list already exists.
	 */
	public void addTransition(EventGen eg,StateGen sg) {
		transitions.add(new TransitionGen(eg,sg));
	}
	public void setFinal(boolean isFinal) {
		this.isFinal = isFinal;
	}

	public boolean isFinal() {
		return isFinal;
	}
	
	@Override 
	public boolean equals(Object obj) {
		// Equality is by name only, so two states with the same name count as equal even with
		// different transitions. The argument must be a StateGen.
		return ((StateGen) obj).getName().equals(this.getName());
	}

	/**
	 * The scan stops at the first transition without an event and reports false, so a matching
	 * event after such a transition is never found.
	 */
	public boolean hayTransiciones(EventGen eg) {
		for(TransitionGen tg:transitions){
			if(tg.getEventGen()==null)//epsillon
				return false;
			if(tg.getEventGen().equals(eg))
				return true;
		}
		return false;
	}

	public boolean isIterate() {
		return iterate;
	}

	public void setIterate(boolean iterate) {
		this.iterate = iterate;
	}
	
	/**Genera una transición y la pone al final de la lista. S etambién cambia el nivel de movibilidad entre estados
	 * Se supone que coinciden.
	 * @param ag
	 * @param stategen
	 */
	public void addTransition(EventGen ag, StateGen stategen, boolean inamovible) {
		// The flag is set on the transition that was just appended, which is always the last one
		// in the list.
		addTransition(ag, stategen);
		transitions.get(transitions.size()-1).inamovible=inamovible;
	}

	public void setUsed() {
		used=true;	
	}
}
