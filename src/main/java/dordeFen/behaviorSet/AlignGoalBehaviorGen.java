/*
 * Builds a one-behavior set whose states are a fixed approach state running the complex action
 * approachBall, one state drawn from the align-goal repository, and the shared final state, with
 * alignBallGoal transitions. createBehaviorSetGen runs from the superclass constructor after the
 * behavior is made and adds the approachBall.xml block without its initial flag or final state.
 */
package dordeFen.behaviorSet;

import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.CreateStateGen;
import dordeFen.IndividualType;

import java.io.FileReader;
import java.util.ArrayList;

public class AlignGoalBehaviorGen extends GenerateBehaviorGen {
    
    private ArrayList<StateGen> stateRepository;
    private int index;
    /**
     * Set by createBehaviorSetGen while the superclass constructor runs, before this class's own
     * field initializers would run, so giving these fields an initializer would overwrite what was
     * set.
     */
    private ArrayList<String> artificialBehaviors;

    public AlignGoalBehaviorGen(String args){
        super(args);
    }
    
    
    public AlignGoalBehaviorGen(){
        super();
    }
    
    public AlignGoalBehaviorGen(BehaviorSetGen bsg){
        super(bsg);
    }
    
    
    @Override
    void crearState(int faltan){
        stateRepository=sr.getAlignGoalRepository();
        CreateStateGen cs= new CreateStateGen();
        cs.setName("approach");
        cs.addComplexAction("approachBall");
        cs.setInamovible(true);
        result.add(cs.getStateGen());
        // The repository holds only the two turn-with-ball states, so the loop always ends after
        // one draw, because nextInt(1) on the single remaining state returns 0.
        do{
            index=generator.nextInt(stateRepository.size());
            stateRepository.get(index).setIterate(true);
            result.add(stateRepository.get(index));
            stateRepository.remove(index);
        }while(generator.nextInt(stateRepository.size())>0);
        result.add(sr.getFinalState());
        crearTransiciones(IndividualType.alignBallGoal);
    }
    
    @Override
    BehaviorSetGen createBehaviorSetGen(){
        artificialBehaviors = new ArrayList<>();
        artificialBehaviors.add(geneticApproachBall());
        return new BehaviorSetGen(behaviors, artificialBehaviors);
    }
    
    
    /** lee el behavior approachBall y devuelve solo el bloque del behavior, sin el estado final */
    String geneticApproachBall(){
        String s = "";
        String k="";
        try{
            FileReader fileReader = new FileReader("genetic/approachBall/approachBall.xml");
            char[] buffer = new char[8192];
            fileReader.read(buffer);
            fileReader.close();
            s = new String(buffer);
            // The isInitialBehavior attribute is removed from the embedded block. The text is then
            // cut from just before <behavior name to just before the finalState tag, and a closing
            // </behavior> is appended.
            k = s.replace(" isInitialBehavior=\"true\"", "");
            
            int i=k.indexOf("<state name=\"finalState\"")-1;
            int l=k.indexOf("<behavior name")-1;
            System.out.println(l);
            s=k.substring(l,i);
            k=s.concat("</behavior>\n");
        }
        catch(Exception e){
            k="";
            e.printStackTrace();
        }
        return k;
    }
    
    
    @Override
    void crearBehaviorSet(){
        crearBehavior(1);
    }

}
