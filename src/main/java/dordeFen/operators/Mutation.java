package dordeFen.operators;

import biology.ActionEnum;
import biology.ActionGen;
import biology.AnalogEvent;
import biology.AnalogEventGen;
import biology.AnalogEventOperators;
import biology.BooleanEvent;
import biology.BooleanEventGen;
import biology.Event;
import biology.EventGen;
import biology.StateGen;
import biology.TransitionGen;

import dordeFen.CreateStateGen;
import dordeFen.IndividualType;
import dordeFen.behaviorSet.GenerateBehaviorGen;
import dordeFen.behaviorSet.SearchBallBehaviorGen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Random mutation operators on a list of StateGen. Each operator returns a short tag describing
 * what it changed, or "" when it changed nothing.
 */
public class Mutation {

	private static Random generator = new Random();
	public static IndividualType it = IndividualType.normal;
	/**
	 * Set by mutate(ArrayList, MutationEnum) so that mutateEvent can fall back to changing a
	 * transition target.
	 */
	public static ArrayList<StateGen> estados;

	public static String mutate(ArrayList<StateGen> mutado) {
		// Every MutationEnum value is equally likely to be chosen.
		return mutate(mutado,MutationEnum.values()[generator.nextInt(MutationEnum.values().length)]);
	}

	/**
	 * Obsoleto. Elige un estado al azar y le aplica el operador de mutacion
	 * indicado.
	 * 
	 * @param estados
	 *            El conjunto resultante de estados a partir de los modelos
	 *            dados. Se requiere para el operador de mutacion
	 *            {@link #mutateTransitionState(StateGen, ArrayList)
	 *            mutateTransitionState}.
	 * @param opcion
	 *            La acción de mutación que realizará.<br>
	 *            0- Cambiando una acción.<br>
	 *            1- Cambiando el destino de una transición.<br>
	 *            2- Cambiando un evento.<br>
	 *            3- Agregando un estado.<br>
	 *            4- Cambiando el estado inicial.
	 */
	@Deprecated
	public static void mutate(ArrayList<StateGen> estados, int opcion) {
		// The list must not be empty, or nextInt throws.
		StateGen mutado = estados.get(generator.nextInt(estados.size()));
		switch (opcion) {
		case 0:
			mutateAction(mutado);
			break;
		case 1:
			mutateTransitionState(mutado, estados);
			break;
		case 2:
			mutateEvent(mutado);
			break;
		case 3:
			mutateAddState(estados);
			break;
		case 4:
			mutateSwitchInitial(estados);
			break;
		}
	}

	public static String mutate(ArrayList<StateGen> estados, MutationEnum me) {
		StateGen mutado = estados.get(generator.nextInt(estados.size()));
		// This must run before the dispatch below, because mutateEvent reads this static field.
		Mutation.estados = estados;
		// The operator only runs with probability posibilidad. For example, an operator with 0.5
		// is applied about half the times it is chosen.
		if (generator.nextDouble() < me.posibilidad) {
			switch (me) {
			case mutateAction:
				return mutateAction(mutado);
			case mutateTransitionDirection:
				return mutateTransitionState(mutado, estados);
			case mutateTransitionEvent:
				return mutateEvent(mutado);
			case mutateAddTransition:
				return mutateAddTransition(estados,mutado);
			case mutateAddState:
				return mutateAddState(estados);
			}
		}
		return "";
	}

	private static String mutateAddTransition(ArrayList<StateGen> estados, StateGen mutado) {
		// Sin otro estado al que apuntar no hay transicion posible
		if (estados.size() < 2)
			return "";
		StateGen temp;
		// Redraws until it finds a state with a different name from mutado. States are matched by
		// name, not identity.
		do{
			temp=estados.get(generator.nextInt(estados.size()));
		}while(temp.getName().equals(mutado.getName()));
		// Only the first Event.getVisionBall() values of Event can be drawn.
		EventGen eg = new EventGen(Event.values()[generator.nextInt(Event.getVisionBall())]);
		TransitionGen a = new TransitionGen(eg, temp);
		mutado.addTransition(a);
		return "mAT";
	}

	private static String mutateEvent(StateGen mutado) {

		// A state with no transitions gets a new one instead, so the returned tag is "mTS".
		if (mutado.getTransitions().size() == 0)
			return mutateTransitionState(mutado, estados);
		List<TransitionGen> tra = mutado.getTransitions();
		TransitionGen a = tra.get(generator
				.nextInt(mutado.getTransitions().size()));
		EventGen b = a.getEventGen();
		// One time in four, the whole event is replaced, whatever its type.
		if (generator.nextInt(4) == 0) {
			return mutateWholeEvent(mutado, a);
		} else if (b instanceof BooleanEventGen) {
			switch (generator.nextInt(2)) {
			case 0:
				return mutateBooleanEvent(mutado, (BooleanEventGen) b);
			case 1:
				return mutateBooleanOperator(mutado, (BooleanEventGen) b);
			}

		} else if (b instanceof AnalogEventGen) {
			switch (generator.nextInt(3)) {
			case 0:
				return mutateAnalogEvent(mutado, (AnalogEventGen) b);
			case 1:
				return mutateAnalogOperator(mutado, (AnalogEventGen) b);
			case 2:
				return mutateAnalogValue(mutado, (AnalogEventGen) b);

			}

		} else if (b instanceof EventGen) {
			return mutateTransitionEvent(mutado, b);
		}
		return "";
	}

	/**
	 * Cambia al azar una de las acciones del estado.
	 * 
	 * @param mutado
	 */
	static String mutateAction(StateGen mutado) {
		if (mutado.getActions().size() == 0)
			return "";
		List<ActionGen> tra = mutado.getActions();
		ActionGen a = tra.get(generator.nextInt(mutado.getActions().size()));
		// Only the first ActionEnum.sinComm() actions can be drawn.
		a.setGen(ActionEnum.values()[generator
				.nextInt(ActionEnum.sinComm())]);
		return "mA";

	}

	/**
	 * Reemplaza el evento completo de la transicion por uno nuevo al azar.
	 * 
	 * @param mutado
	 * @param a
	 */
	static String mutateWholeEvent(StateGen mutado, TransitionGen a) {
		switch (generator.nextInt(3)) {
		case 0:
			a.setEventGen(new BooleanEventGen(
					BooleanEvent.values()[generator.nextInt(BooleanEvent
							.values().length)], generator.nextBoolean()));
			break;
		case 1:
			a.setEventGen(new AnalogEventGen(AnalogEvent.values()[generator
					.nextInt(AnalogEvent.values().length)],
					AnalogEventOperators.values()[generator
							.nextInt(AnalogEventOperators.values().length)],
					generator.nextInt(50)));
			break;
		case 2:
			a.setEventGen(new EventGen(Event.values()[generator
					.nextInt(Event.getVisionBall())]));
			break;
		}
		return "mwE";

	}

	static String mutateTransitionEvent(StateGen mutado, EventGen b) {
		b.setEvent(Event.values()[generator.nextInt(Event.getVisionBall())]);
		return "mTE";

	}

	/**
	 * Cambia el destino de una transicion del estado, o le agrega una nueva
	 * si no tiene ninguna.
	 * 
	 * @param mutado
	 * @param estados
	 */
	static String mutateTransitionState(StateGen mutado,
			ArrayList<StateGen> estados) {
		// With no transitions, a new one is added. Its target may be mutado itself, since any
		// state can be drawn.
		if (mutado.getTransitions().size() <= 0) {
			EventGen eg = new EventGen(Event.values()[generator
					.nextInt(Event.getVisionBall())]);
			TransitionGen a = new TransitionGen(eg,
					estados.get(generator.nextInt(estados.size())));
			mutado.addTransition(a);
		} else {
			TransitionGen a = mutado.getTransitions().get(
					generator.nextInt(mutado.getTransitions().size()));
			a.setState(estados.get(generator.nextInt(estados.size())));
		}
		return "mTS";

	}

	static String mutateBooleanEvent(StateGen mutado, BooleanEventGen b2) {
		b2.setBooleanEvent(BooleanEvent.values()[generator
				.nextInt(BooleanEvent.values().length)]);
		return "mBE";
	}

	static String mutateBooleanOperator(StateGen mutado, BooleanEventGen b2) {
		b2.setOperator(generator.nextBoolean());
		return "mBO";

	}

	static String mutateAnalogEvent(StateGen mutado, AnalogEventGen b) {
		b.setAnalogicEvent(AnalogEvent.values()[generator.nextInt(AnalogEvent
				.values().length)]);
		return "mAE";
	}

	static String mutateAnalogOperator(StateGen mutado, AnalogEventGen b2) {
		b2.setOperator(AnalogEventOperators.values()[generator
				.nextInt(AnalogEventOperators.values().length)]);
		return "mAO";
	}

	static String mutateAnalogValue(StateGen mutado, AnalogEventGen b) {

		// This always adds 0 to 19, so the value never decreases.
		b.setValue(b.getValue() + generator.nextInt(20));
		return "mAV";
	}

	/**
	 * Agrega un nuevo estado de nombre aleatorio con una accion al azar.
	 * 
	 * @param mutado
	 */
	static String mutateAddState(ArrayList<StateGen> mutado) {
		CreateStateGen csg = new CreateStateGen();
		// A random hex name makes clashes with existing state names unlikely.
		csg.setName(Long.toHexString(generator.nextLong()));
		csg.addAction(ActionEnum.values()[generator
				.nextInt(ActionEnum.sinComm())]);
		csg.setIterate(generator.nextBoolean());
		mutado.add(csg.getStateGen());
		return "mAS";
	}

	/**
	 * Cambia el estado inicial, salvo que este sea inamovible.
	 * 
	 * @param mutado
	 */
	static String mutateSwitchInitial(ArrayList<StateGen> mutado) {
		// Index 0 holds the initial state. Nothing changes when it is inamovible or when it is the
		// only state.
		if (mutado.size() > 1 && !mutado.get(0).inamovible) {
			System.out.println("tama\u00c3\u00b1o " + mutado.size());
			// Picks an index from 1 to size-1, so the swap always involves a different state. For
			// example, size 3 gives index 1 or 2.
			int index = generator.nextInt(mutado.size() - 1) + 1;
			StateGen newInitial = mutado.get(index);
			mutado.set(index, mutado.get(0));
			mutado.set(0, newInitial);
			return "mSI";
		}
		return "";
	}

	/**
	 * Elimina el estado dado y las transiciones que lleguen a este, salvo que
	 * sea inamovible.
	 * 
	 * @param mutado
	 * @param condenado
	 */
	static String mutateDeleteState(ArrayList<StateGen> mutado,
			StateGen condenado) {
		if (condenado.inamovible)
			return "";
		ArrayList<TransitionGen> patibulo = new ArrayList<TransitionGen>();
		for (StateGen temp : mutado) {
			// The condemned state is skipped by identity, but incoming transitions are matched by
			// name.
			if (temp != condenado) {
				for (TransitionGen k : temp.getTransitions()) {
					if (k.getStateGen().getName().equals(condenado.getName()))
						patibulo.add(k);
				}
				// Removal happens after the scan, because removing inside the loop over the same
				// list would break the iteration.
				for (TransitionGen k : patibulo) {
					temp.getTransitions().remove(k);
				}
				patibulo.clear();
			}
		}
		mutado.remove(condenado);
		condenado = null;

		return "mDS";
	}

	public static void main(String[] args) {
		GenerateBehaviorGen bg = new SearchBallBehaviorGen();
		ArrayList<StateGen> mutado = bg.getBehaviorSetGen().getBehavior();
		System.out.println(mutado);
		mutate(mutado, 4);
	}

}
