/*
 * Holds one generation of individuals as generator objects, behavior sets, or both, converting
 * lazily between the two forms. It also stores the marks and best set that callers assign.
 */
package dordeFen;

import biology.BehaviorSetGen;

import dordeFen.behaviorSet.GenerateBehaviorGen;

import java.util.ArrayList;

public class Population {
	private ArrayList<GenerateBehaviorGen> gbg;
	private ArrayList<BehaviorSetGen> bsg;
	public boolean firstRun;
	private ArrayList<Double> marks;
	private BehaviorSetGen best;
	public IndividualType it;

	/**
	 * Shared by every Population; only the type constructor uses it, to decide how many generators
	 * to create.
	 */
	public static int population = 2;

	public Population() {
		this(IndividualType.normal);
	}

	public Population(IndividualType it) {
		gbg = new ArrayList<GenerateBehaviorGen>();
		firstRun = true;
		this.it = it;
		for (int i = 0; i < population; i++) {
			gbg.add(it.getGenerator());
		}
	}

	/**
	 * Leaves gbg and it null; getGenerateBehaviorSet later wraps each set in a plain
	 * GenerateBehaviorGen.
	 */
	public Population(final ArrayList<BehaviorSetGen> bsg) {
		this.bsg = bsg;
		firstRun = false;
	}

	public ArrayList<GenerateBehaviorGen> getGenerateBehaviorSet() {
		if (gbg != null) {
			return gbg;
		}
		gbg = new ArrayList<>();
		for (BehaviorSetGen behaviorSet : bsg) {
			gbg.add(new GenerateBehaviorGen(behaviorSet));
		}
		return gbg;
	}

	/**
	 * The result is cached once built, so generators changed afterwards are not reflected in a
	 * list returned earlier.
	 */
	public ArrayList<BehaviorSetGen> getBehaviorSetGen() {
		if (bsg != null) {
			return bsg;
		}
		bsg = new ArrayList<>();
		for (GenerateBehaviorGen gen : gbg) {
			bsg.add(gen.getBehaviorSetGen());
		}
		return bsg;
	}

	public ArrayList<Double> getMarks() {
		return marks;
	}

	public void setMarks(final ArrayList<Double> marks) {
		this.marks = marks;
	}

	public void setBest(final BehaviorSetGen current) {
		best = current;
	}

	public BehaviorSetGen getBest() {
		return best;
	}
}
