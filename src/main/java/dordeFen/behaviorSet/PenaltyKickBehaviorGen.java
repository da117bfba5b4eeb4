/*
 * Builds a behavior set from random draws over the penalty-kick repository, ending each behavior
 * in the shared final state with penaltyKick transitions.
 */
package dordeFen.behaviorSet;

import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.IndividualType;

import java.util.ArrayList;

/**
 * Draws states from the penalty-kick repository: approach, align-goal and shoot states.
 */
public class PenaltyKickBehaviorGen extends GenerateBehaviorGen {

    private ArrayList<StateGen> stateRepository;
    private int index;


    public PenaltyKickBehaviorGen(){
        super();
    }
    
    public PenaltyKickBehaviorGen(BehaviorSetGen bsg){
        super(bsg);
    }

    public PenaltyKickBehaviorGen(String args){
        super(args);
    }
    
    
    /**
     * crearBehaviorSet is not overridden here, so the superclass makes one to three behaviors,
     * each calling this method with a fresh 15-state copy. At most 14 states are drawn per
     * behavior, and createBehaviorSetGen adds no extra block.
     */
    @Override
    void crearState(int faltan){
        stateRepository = sr.getPenaltyKickRepository();
        do{
            index=generator.nextInt(stateRepository.size());
            stateRepository.get(index).setIterate(true);
            result.add(stateRepository.get(index));
            stateRepository.remove(index);
        }while(generator.nextInt(stateRepository.size())>0);
        result.add(sr.getFinalState());
        this.crearTransiciones(IndividualType.penaltyKick);
    }

}
