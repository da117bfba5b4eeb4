/*
 * Builds a one-behavior set of states drawn at random from the search-ball repository, followed by
 * the shared final state, with search transitions and with no fixed first state or extra XML
 * block.
 */
package dordeFen.behaviorSet;

import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.IndividualType;

import java.util.ArrayList;

public class SearchBallBehaviorGen extends GenerateBehaviorGen {
    
    private ArrayList<StateGen> stateRepository;
    private int index;

    public SearchBallBehaviorGen(){
        super();
    }
    
    public SearchBallBehaviorGen(BehaviorSetGen bsg){
        super(bsg);
    }

    public SearchBallBehaviorGen(String args){
        super(args);
    }
    
    
    @Override
    void crearState(int faltan){
        stateRepository = sr.getSearchBallRepository();
        // Eight states start the list, and draws continue while nextInt(size) is above 0, so
        // between one and seven distinct states are added.
        do{
            index=generator.nextInt(stateRepository.size());
            stateRepository.get(index).setIterate(true);
            result.add(stateRepository.get(index));
            stateRepository.remove(index);
        }while(generator.nextInt(stateRepository.size())>0);
        result.add(sr.getFinalState());
        crearTransiciones(IndividualType.search);
    }


    @Override
    void crearBehaviorSet(){
        crearBehavior(1);
    }
    
    public static void main(String args[]){
        GenerateBehaviorGen gsg = new SearchBallBehaviorGen("7");
        System.out.println(gsg);
    }
}
