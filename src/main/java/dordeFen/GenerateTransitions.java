package dordeFen;

import biology.AnalogEvent;
import biology.AnalogEventGen;
import biology.AnalogEventOperators;
import biology.BooleanEvent;
import biology.BooleanEventGen;
import biology.Event;
import biology.EventGen;
import biology.StateGen;

import java.util.ArrayList;
import java.util.Random;

/**Crea transiciones aleatorias a lo largo de un conducta. 
 * No se hacen transiciones de un estado a su mismo.
 * El modo de asegurar que no existe un estado inalcanzable o 'desconectado' es el
 * face1 y face2 del metodo.
 * MI IDEA es tomar al ArrayList original y crear uno chico para las entradas y otro de salidas
 * Se remueven los inputs conforme aparecen como inputs. Similarmente con los outputs.
 */
public class GenerateTransitions {
	/**
	 * result holds all states. inTransition holds states not yet reached by any transition, and
	 * outTransition holds states with no outgoing transition yet.
	 */
	private ArrayList<StateGen> result;
	private ArrayList<StateGen> inTransition;
	private ArrayList<StateGen> outTransition;
	private Random random;
	private Event events[];
	private BooleanEvent booleanEvents[];
	private AnalogEvent analogEvents[];
	private AnalogEventOperators operator[];
	private IndividualType it;
	private boolean flag=false;
	ArrayList<String> forbidden;
	public GenerateTransitions(ArrayList<StateGen> result,IndividualType it){
		random=new Random();
		forbidden=new ArrayList<String>();
		events=Event.values();
		booleanEvents=BooleanEvent.values();
		analogEvents=AnalogEvent.values();
		operator=AnalogEventOperators.values();
		this.result=new ArrayList<StateGen>(result);
		inTransition=new ArrayList<StateGen>(result);
		outTransition=new ArrayList<StateGen>(result);
		// The last state in the list is assumed to be the final state, which gets no outgoing
		// transitions. With an empty list this line throws, before the size check in
		// generateRandomTransitions.
		outTransition.remove(outTransition.size()-1);//el estado Final NO debe tener salida !!!
		this.it=it;

	}
	
	public void generateRandomTransitions(){
		if (this.result.size() == 0)
			return;

		StateGen target;
		String specialState = it.getSpecialState();

		for (StateGen sg : result) {

			// The special state gets exactly one fixed, inamovible transition, and its name is
			// added to forbidden so that randomState never picks it as a target.
			if (sg.getName().equals(specialState)) {
				if ((target = it.estadoEspecifico(result)) != null) {
				} else {
					// This loop repeats until the random state is not named "finalState".
					do {
						target = randomState(sg);// cualquiera
					} while (target.getName().equals("finalState"));// exepto el finalState
				}
				sg.addTransition(new EventGen(it.getSpecialStateCondition()), target, true);
				specialState = it.getSpecialState();
				outTransition.remove(sg);
				this.forbidden.add(sg.getName());
				continue;
			} else {
				boolean hayTransiciones = false;if(!sg.isFinal()){
				for (StateGen sg1 : result) {
					// Each other state is chosen with probability 1/n; for 5 states, about 0.8
					// links are expected from each state.
					if (random.nextInt(result.size()) < 1 && !sg.equals(sg1)){
						inTransition.remove(sg1);
						outTransition.remove(sg);

						sg.addTransition(randomEvent(sg), sg1);
						hayTransiciones = true;
					}
				}
				// This guarantees that every non-final state that is not special has at least one
				// outgoing transition.
				if (!hayTransiciones)
					sg.addTransition(randomEvent(sg), randomState(sg));
			}}
		}
		// Second phase: every state still unreached gets an incoming transition from some random
		// state.
		if (inTransition.size() > 0) {
			for (StateGen sg : inTransition) {

				target = randomState(sg);
				// el estado Final NO debe tener salida: otro origen mientras lo haya
				while (target.isFinal() && result.stream().anyMatch(s -> !s.equals(sg) && !s.isFinal() && !forbidden(s.getName())))
					target = randomState(sg);
				if (target.isFinal())
					continue;
				outTransition.remove(target);
				target.addTransition(randomEvent(target), sg);

			}
		}
		if (outTransition.size() > 0) {
			flag = true;
			for (StateGen sg : outTransition){
				sg.addTransition(randomEvent(sg), randomState(sg));
			}
			return;
		}
	}
	/**
	 * The loop never ends if every other state is forbidden or equal to sg.
	 */
	private StateGen randomState(StateGen sg){
		StateGen temp;
		
		do{
		temp = result.get(random.nextInt(result.size()));
	}while(temp.equals(sg) || forbidden(temp.getName()));
		return temp;
	}

	private boolean forbidden(String name) {
		return forbidden.contains(name);
	}
	/**
	 * The loop draws again until sg has no transition with an equal event, so events from one
	 * state do not repeat.
	 */
	private EventGen randomEvent(StateGen sg){
		int limite=Event.getLimite(it);
		int limite2=BooleanEvent.getLimite(it);
		int bottomLimit=Event.getBottomLimit(it);
		int bottomLimit2=BooleanEvent.getBottomLimit(it);
		EventGen eg=null;
		do{
		switch(getRandomEvent()){
			// The index lies between bottomLimit (inclusive) and limite (exclusive).
			case 0:eg=new EventGen(events[random.nextInt(limite-bottomLimit)+bottomLimit]);break;
			case 1:eg=new BooleanEventGen(booleanEvents[random.nextInt(limite2-bottomLimit2)+bottomLimit2],random.nextBoolean());break;
			// The angle lies between 0 and 359.
			case 2: eg=new AnalogEventGen(analogEvents[random.nextInt(analogEvents.length)], operator[random.nextInt(operator.length)], random.nextInt(360));break;
			}
		}while(sg.hayTransiciones(eg));
		return eg;
	}
	private int getRandomEvent() {
		// alignBallGoal uses only plain events.
		if(it==IndividualType.alignBallGoal)
			return 0;
		return random.nextInt(3);
	}

}
