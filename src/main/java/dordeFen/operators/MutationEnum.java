/*
 * Mutation kinds, each paired with the probability that Mutation.mutate applies it once drawn.
 */
package dordeFen.operators;

public enum MutationEnum {
mutateAction		(1.0),
mutateTransitionDirection		(1.0),
mutateTransitionEvent		(1.0),
mutateAddTransition(1.0),
mutateAddState		(.5),
mutateSwitchState	(.5),
mutateDeleteState	(.5);

double posibilidad;
private MutationEnum(double posibilidad) {
	this.posibilidad=posibilidad;
}
}
