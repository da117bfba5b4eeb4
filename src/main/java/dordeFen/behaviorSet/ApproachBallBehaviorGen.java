/*
 * Builds a one-behavior set of a fixed align state running the complex action alignBall, one to
 * five states drawn from the approach-ball repository, and the shared final state, with
 * approachBall transitions. The superclass constructor drives these calls and writes the file, and
 * createBehaviorSetGen adds the trimmed alignBall.xml block.
 */
package dordeFen.behaviorSet;

import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.CreateStateGen;
import dordeFen.IndividualType;

import java.io.FileReader;
import java.util.ArrayList;

public class ApproachBallBehaviorGen extends GenerateBehaviorGen{
    
    private ArrayList<StateGen> stateRepository;
    private int index;
    private ArrayList<String> artificialBehaviors;
    
    
    public ApproachBallBehaviorGen(){
        super();
    }
    
    public ApproachBallBehaviorGen(BehaviorSetGen bsg){
        super(bsg);
    }

    public ApproachBallBehaviorGen(String args){
        super(args);
    }
    
    
    @Override
    void crearState(int faltan){
        stateRepository = sr.getApproachBallRepository();
        CreateStateGen cs= new CreateStateGen();
        cs.setName("align");
        cs.addComplexAction("alignBall");
        cs.setInamovible(true);
        result.add(cs.getStateGen());
        // The list starts with six states. After the first draw five remain, and the loop goes on
        // unless nextInt(5) returns 0, a 4 in 5 chance to continue. At one left, nextInt(1) is 0,
        // so at most five distinct states are added.
        do{
            index=generator.nextInt(stateRepository.size());
            stateRepository.get(index).setIterate(true);
            result.add(stateRepository.get(index));
            stateRepository.remove(index);
        }while(generator.nextInt(stateRepository.size())>0);
        result.add(sr.getFinalState());
        this.crearTransiciones(IndividualType.approachBall);
    }
    
    @Override
    BehaviorSetGen createBehaviorSetGen(){
        artificialBehaviors = new ArrayList<>();
        artificialBehaviors.add(geneticAlignBall());
        return new BehaviorSetGen(behaviors, artificialBehaviors);
    }
    
        
    /** lee el behavior alignBall y devuelve solo el bloque del behavior, sin el estado final */
    String geneticAlignBall(){
        String s = "";
        String k="";
        // Any failure, such as a missing file or an absent tag, lands in the catch and yields an
        // empty string, which createBehaviorSetGen still adds to its list.
        try{
            FileReader fileReader = new FileReader("genetic/alignBall/alignBall.xml");
            char[] buffer = new char[8192];
            fileReader.read(buffer);
            fileReader.close();
            s = new String(buffer);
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
    
    
    /**
     * Constructing with "7" already builds and writes the set as generation 7, giving a file name
     * of the form genetic/7-<hex>.xml. The extra geneticAlignBall call only prints the offset
     * again, and its result is discarded.
     */
    public static void main(String args[]){
        ApproachBallBehaviorGen gsg = new ApproachBallBehaviorGen("7");
        gsg.geneticAlignBall();
        System.out.println(gsg);
    }
}
