/*
 * Builds a behavior set with one behavior: a fixed state running the complex action searchBall,
 * one state drawn from the align-ball repository, and the shared final state, linked by alignBall
 * transitions. The superclass constructor calls crearBehaviorSet and then createBehaviorSetGen,
 * which appends the trimmed XML of searchBall.xml as an extra block, and then writes the set to a
 * file.
 */
package dordeFen.behaviorSet;

import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.CreateStateGen;
import dordeFen.IndividualType;

import java.io.FileReader;
import java.util.ArrayList;

public class AlignBallBehaviorGen extends GenerateBehaviorGen {
    
    private ArrayList<StateGen> stateRepository;
    private int index;
    private ArrayList<String> artificialBehaviors;
    
    public AlignBallBehaviorGen(){
        super();
    }
    
    public AlignBallBehaviorGen(BehaviorSetGen bsg){
        super(bsg);
    }

    public AlignBallBehaviorGen(String args){
        super(args);
    }
    
    
    @Override
    void crearState(int faltan){
        stateRepository = sr.getAlignBallRepository();
        CreateStateGen cs= new CreateStateGen();
        cs.setName("search");
        cs.addComplexAction("searchBall");
        cs.setInamovible(true);
        result.add(cs.getStateGen());
        // The align-ball list has two states, so after one draw one state remains, nextInt(1)
        // returns 0 and the loop stops: exactly one state is added. Removing from the copy leaves
        // the repository's list whole, but setIterate still changes the shared state object.
        do{
            index=generator.nextInt(stateRepository.size());
            stateRepository.get(index).setIterate(true);
            result.add(stateRepository.get(index));
            stateRepository.remove(index);
        }while(generator.nextInt(stateRepository.size())>0);
        result.add(sr.getFinalState());
        this.crearTransiciones(IndividualType.alignBall);
    }
    
    @Override
    BehaviorSetGen createBehaviorSetGen(){
        artificialBehaviors = new ArrayList<>();
        artificialBehaviors.add(geneticSearchBall());
        return new BehaviorSetGen(behaviors, artificialBehaviors);
    }
    
    /** lee el behavior searchBall y devuelve solo el bloque del behavior, sin el estado final */
    String geneticSearchBall(){
    
        String s = "";
        String k="";
        try{
            FileReader fileReader = new FileReader("genetic/searchBall/searchBall.xml");
            char[] buffer = new char[8192];
            fileReader.read(buffer);
            fileReader.close();
            s = new String(buffer);
            k = s.replace(" isInitialBehavior=\"true\"", "");
            
        	// Each index is one before its tag, so the slice keeps the character before <behavior
        	// name and drops the one before the final state tag. A missing tag gives -2, substring
        	// throws, and the catch returns an empty string.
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
    public static void main(String args[]){
        AlignBallBehaviorGen gsg = new AlignBallBehaviorGen("7");
        gsg.geneticSearchBall();
        System.out.println(gsg);
    }
}
