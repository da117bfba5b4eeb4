package dordeFen.behaviorSet;

import biology.ActionEnum;
import biology.BehaviorSetGen;
import biology.ComplexActionGen;
import biology.StateGen;

import dordeFen.CreateStateGen;
import dordeFen.GenerateTransitions;
import dordeFen.IndividualType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

    /**
     *Clase para generar BehaviorSetGen aleatoriamente
     * 
     * */
public class GenerateBehaviorGen {
    
    CreateStateGen csg;
    Random generator;
    StateRepository sr;
    ArrayList<StateGen> result;
    GenerateTransitions gt;
    String name;
    public String fileName;
    public boolean isAtomic = false;
    public boolean isInitialBehavior=false;
    BehaviorSetGen bsg;
    Map<String,ArrayList<StateGen>> behaviors;
    String ultimo;
    ActionEnum ae[]= ActionEnum.values();
    public String generacion="1";

    public GenerateBehaviorGen(){
    	this("1");
        
    }
    
    public GenerateBehaviorGen(String generation){
    	this.generacion = generation;
    	this.csg= new CreateStateGen();
    	this.generator= new Random();
    	this.sr= new StateRepository();
    	this.result = new ArrayList<>();
    	this.behaviors= new TreeMap<>();
    	// The order matters: behaviors must exist before the set is built, and the set must be
    	// built before ultimo is set and the file is written.
    	this.crearBehaviorSet();
    	bsg = createBehaviorSetGen();
    	this.bsg.setUltimo(ultimo);
    	// generacion must be an integer string, or parseInt throws while the object is being
    	// built.
    	this.bsg.setGeneration(Integer.parseInt(generacion));
    	this.writeToFile();
    }

    BehaviorSetGen createBehaviorSetGen(){
        return new BehaviorSetGen(behaviors);
    }
    
    /** generar un bsg con un BehaviorSetGen ya existente */
    public GenerateBehaviorGen(BehaviorSetGen bsg){
    	this.bsg=bsg;
        fileName = new StringBuilder("genetic/").append(bsg.getName()).append(".xml").toString();
        this.writeToFile();
        
        
    }
    
    public BehaviorSetGen getBehaviorSetGen(){
        return this.bsg;
    }

    
    void crearBehaviorSet(){
        // numero is between 0 and 2, so one to three behaviors are made; both branches do the
        // same.
        int numero=generator.nextInt(3);
	for(int i=0;i<=numero;i++){
    	    if(numero==0){
    	    	crearBehavior(1);
    	    }
    	    else
    	    	crearBehavior(1);
        }
    }
    
    /**
     * faltan != 0 limits new states to simple actions; 0 also allows complex actions that point to
     * earlier behaviors.
     */
    void crearBehavior(int faltan){

    	result.clear();
    	this.crearState(faltan); 
    	// The name is a random long in hex, for example "1a2b3c"; the file is
    	// genetic/<generation>-<name>.xml, so the last behavior made gives the file name.
    	name = Long.toHexString(generator.nextLong());
    	fileName=new StringBuilder("genetic/").append(generacion).append("-").append(name).append(".xml").toString();
    	ultimo = name;
    	// A copy of result is stored because result is cleared right after and reused.
    	behaviors.put(new String(name), new ArrayList<>(result));
    	result.clear();
    	name="";
    }
    
    /**para asignar las transiciones usando GenerateTransitions*/
    
    void crearTransiciones(IndividualType it){
	gt = new GenerateTransitions(result, it);
	gt.generateRandomTransitions();
    }
    
    void crearState(int faltan){
	// extraActions is not reset between states, so after two extra actions in total each later
	// state gets only one action.
	int extraActions=0;
	do{
            csg.setName(Long.toHexString(generator.nextLong()));//asigno el nombre del estado
	    csg.setIterate(generator.nextBoolean()); // asigno el iterate
            do{
                if(faltan != 0)//cuando solo se necesita simples acciones
                    csg.addAction(ae[generator.nextInt(ActionEnum.sinComm())]);//asigno la o las simples acciones disponibles
                else if(generator.nextInt(3)<2){//para asignar complex actions 
                    // Only reached when faltan is 0; if no behavior exists yet, behaviorNames is
                    // empty and nextInt(0) throws.
                    Object behaviorNames[]= behaviors.keySet().toArray();
                    csg.addComplexAction(new ComplexActionGen((String)(behaviorNames[generator.nextInt(behaviorNames.length)])));
                }    
                else
                    csg.addAction(ae[generator.nextInt(ActionEnum.sinComm())]);
                
            }while(generator.nextInt(2)>0 && ++extraActions<2);	//se agregan acciones; el contador extraActions no se reinicia entre estados
            result.add(csg.getStateGen());//agregar el estado - sin transicion
	}while(generator.nextInt(5)>0);//agrega uno o mas estados al behavior
	result.add(sr.getFinalState());//agrega el estado final

        crearTransiciones(IndividualType.normal);//creo las transciones
        
    }
    
    @Override
    public String toString(){
        return bsg.toString();
    }
    
    
    public BehaviorSetGen getBsg(){
        return this.bsg;
    }

    
    /**
     * Uses fileName, so it is null unless a behavior was made or the set constructor set it; IO
     * errors are only printed.
     */
    public void writeToFile(){
        System.out.println(this.fileName);
        File outputFile = new File(this.fileName);
    	FileWriter out;
    	try {
    	    out = new FileWriter(outputFile);
            out.write(this.toString());
            out.close();
    	} catch (IOException e) {
            e.printStackTrace();
    	}
        this.toString();
    }

    
    public static void main(String args[]){
        GenerateBehaviorGen gsg = new  GenerateBehaviorGen();
        System.out.println(gsg);
        gsg.writeToFile();
    }
    public ArrayList<StateGen> getResult(){
    	return this.result;
    }
}
