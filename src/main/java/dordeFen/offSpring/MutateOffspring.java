package dordeFen.offSpring;

import biology.BehaviorGen;
import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.HistoPoi;
import dordeFen.Population;
import dordeFen.behaviorSet.GenerateBehaviorGen;
import dordeFen.operators.Mutation;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds one mutated child per parent. The parents' state lists are never modified; only deep
 * copies are mutated.
 */
public class MutateOffspring implements GeneralOffSpring {

	private ArrayList<BehaviorSetGen> parents = new ArrayList<BehaviorSetGen>();
	private ArrayList<BehaviorSetGen> children;
	private int generation;

	/**
	 * Keeps only the BehaviorSetGen of each proto-parent. The generation number is stamped on
	 * every child produced.
	 */
	public MutateOffspring(ArrayList<GenerateBehaviorGen> protoParents, int generation) {
		
		for (GenerateBehaviorGen pp : protoParents) {
			parents.add(pp.getBsg());
		}

		this.children = new ArrayList<BehaviorSetGen>();
		this.generation=generation;
	}

	@Override
	public Population getOffSpring() {
		generateOffspring();
		return new Population(children);
	}

	/**
	 * Creando los hijos a partir de los padres. Notese que se utiliza el
	 * distribuidor de poisson en la cantidad de mutaciones.<br>
	 * <br>
	 * Tambien debe notarse que se hace una copia profunda del array de estados
	 * para evitar las referencias cruzadas. Ademas se necesitaba el conjunto de
	 * estados para luego la mutacion crear una nueva transicion. <br>
	 * Se crea un {@link BehaviorGen} cuyo nombre es el ultimo del padre
	 * seguido de las mutaciones aplicadas.
	 */
	private void generateOffspring() {
		children = new ArrayList<BehaviorSetGen>();
		// Each parent yields exactly one child, so the population size is preserved.
		for (BehaviorSetGen p : parents) {
			// Copying every StateGen lets mutations change the child's states without touching the
			// parent's.
			ArrayList<StateGen> states = new ArrayList<StateGen>();
			for (StateGen t : p.getBehavior()) {
				states.add(new StateGen(t));
			}

			String agregar=".";
			// The mutation count follows a Poisson distribution with mean 3.0 and may be zero. In
			// that case the child is an unchanged copy named with the trailing ".".
			int poi = HistoPoi.getPoisson(3.0, new Random());
			for (int i=0;i<poi;i++){
				// Each step appends its tag, or an empty string when it was skipped. For example,
				// "mA" then "mTS" turns ultimo "x" into "x.mAmTS".
				agregar+=Mutation.mutate(states);
			}
			
			ArrayList<BehaviorGen> behaviors = new ArrayList<BehaviorGen>();

			BehaviorGen behavior = new BehaviorGen(states, p.ultimo
					+ agregar, true,generation);
			behavior.setMutated(true);
			
			behaviors.add(behavior);
			BehaviorSetGen child = new BehaviorSetGen(behaviors);
			child.setArtificialBehaviors(p.getArtificialBehaviors());
			// Keeps the name consistent with the one given to the BehaviorGen above.
			child.setUltimo(p.ultimo+agregar);
			child.setGeneration(generation);
			children.add(child);
		}
	}

	public static void main(String[] args) {

	}

}
