/*
 * Builds a one-behavior set that opens with two fixed states running the complex actions
 * approachBall and alignGoal, then one to six distinct states drawn from the shoot repository,
 * then the shared final state, linked by shootBall transitions. createBehaviorSetGen runs from the
 * superclass constructor after the behavior exists and adds the trimmed alignBallGoal.xml block,
 * and the constructor then writes the set to disk.
 */
package dordeFen.behaviorSet;

import biology.BehaviorSetGen;
import biology.StateGen;

import dordeFen.CreateStateGen;
import dordeFen.IndividualType;

import java.io.FileReader;
import java.util.ArrayList;

public class ShootBallBehaviorGen extends GenerateBehaviorGen {

    private ArrayList<StateGen> stateRepository;
    private int index;
    private ArrayList<String> artificialBehaviors;

    public ShootBallBehaviorGen(){
        super();
    }
    
    public ShootBallBehaviorGen(BehaviorSetGen bsg){
        super(bsg);
    }

    public ShootBallBehaviorGen(String args){
        super(args);
    }
    
    
    @Override
    void crearState(int faltan){
        stateRepository = sr.getShootBallRepository();
        CreateStateGen cs= new CreateStateGen();
        cs.setName("approach");
        cs.addComplexAction("approachBall");
        cs.setInamovible(true);
        result.add(cs.getStateGen());
        cs.setName("alignG");
        cs.addComplexAction("alignGoal");
        cs.setInamovible(true);
        result.add(cs.getStateGen());
        // The shoot list has seven shots, so after the first draw the loop continues with a 5 in 6
        // chance, then 4 in 5, and so on, ending at the latest when one state is left.
        do{
            index=generator.nextInt(stateRepository.size());
            stateRepository.get(index).setIterate(true);
            result.add(stateRepository.get(index));
            stateRepository.remove(index);
        }while(generator.nextInt(stateRepository.size())>0);
        result.add(sr.getFinalState());
        crearTransiciones(IndividualType.shootBall);
    }
    
    @Override
    BehaviorSetGen createBehaviorSetGen(){
        artificialBehaviors = new ArrayList<>();
        artificialBehaviors.add(geneticAlignBallGoal());
        return new BehaviorSetGen(behaviors, artificialBehaviors);
    }
    
    
    /** lee el behavior alignBallGoal y devuelve solo el bloque del behavior, sin el estado final */
    String geneticAlignBallGoal(){
        String s = "";
        String k="";
        try{
            FileReader fileReader = new FileReader("genetic/alignBallGoal/alignBallGoal.xml");
            char[] buffer = new char[8192];
            fileReader.read(buffer);
            fileReader.close();
            s = new String(buffer);
            k = s.replace(" isInitialBehavior=\"true\"", "");
            
            // When indexOf returns -1 the index becomes -2 and substring throws, so a file without
            // either tag yields an empty string rather than a partial block.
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
     * The superclass parses the argument "7" with Integer.parseInt, so it must be a decimal
     * integer string.
     */
    public static void main(String args[]){
        ShootBallBehaviorGen gsg = new ShootBallBehaviorGen("7");
        gsg.geneticAlignBallGoal();
        System.out.println(gsg);
    }
}
