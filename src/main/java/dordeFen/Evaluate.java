/*
 * Scores the individuals of a population one at a time. run either reuses a cached score or starts
 * a simulation of that individual's environment, then polls until stop delivers the score. stop
 * records the score in the list and in the shared cache, tracks the best individual, and on the
 * last index hands all scores to the population. The index i is shared between run and stop, so
 * stop has to arrive once per individual while run waits on that index.
 */
package dordeFen;

import biology.BehaviorSetGen;

import dordeFen.environments.GenerateEnvironmentGen;
import dordeFen.fitness.GeneralFitness;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import world.Environment;
import world.Simulator;

/**
 * Clase que evalua a un grupo de individuos de {@link Population} y le asigna una calificación a cada individuo.
 * Ejecuta el comando Simulation en un thread para la ejecución de los torneos. 
 *
 */
public class Evaluate implements Runnable{
	private Population population;
	private GenerateEnvironmentGen geg;
	private Simulator simulator;
	private boolean semaforo;
	public ArrayList<Double> calificacion;
	private int i;
	public GeneralFitness gf;
	private IndividualType it;
	private BehaviorSetGen current;
	private double best=0;
	/**
	 * Static, so scores keyed by real name outlive each Evaluate instance, and a repeated
	 * individual skips simulation.
	 */
	public static Map<String, Double> repositorioCalificaciones=new TreeMap<String, Double>();
	

	public Evaluate(Population population, GenerateEnvironmentGen geg,IndividualType it) {
		super();
		this.population = population;
		this.geg = geg;
		this.it = it;
		calificacion=new ArrayList<Double>();
	}


	@Override
	public void run() {
		String args[]=new String[10];
		for(i=0;i<this.population.getGenerateBehaviorSet().size();i++){
			gf=it.getFitness(Environment.getAiboRobot());
			if(repositorioCalificaciones.containsKey(this.population.getBehaviorSetGen().get(i).getRealName())){
				// calificación ya conocida: se reutiliza sin simular
				double d=repositorioCalificaciones.get(this.population.getBehaviorSetGen().get(i).getRealName());
				gf.setAlternate(d);
			}
			else simulator=new Simulator(this.geg.generateEnvironment(this.population.getGenerateBehaviorSet().get(i)),null, args);
			// Waits in one-second steps until stop clears the flag; on a cache hit no simulator
			// starts, yet stop must still be called before the loop moves to the next index.
			semaforo=true;
			while(semaforo){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
					
		
		}
		System.out.println("Calificaciones finales");
		for(Double d:calificacion)
			System.out.println(d);
	}
	
	
	/**
	 * Stops and drops any running simulator, then records d; returns true only for the last
	 * individual, after giving the population the full score list.
	 */
	public boolean stop(double d){
		if(simulator!=null){
			simulator.stop();
			simulator=null;
		}
		calificacion.add(d);
		this.repositorioCalificaciones.put(this.population.getBehaviorSetGen().get(i).getRealName(), d);
		// The comparison is strict and best starts at 0, so the earliest of equal scores is kept,
		// and if no score is positive, current stays null.
		if(d>best){
			best=d;
			current=this.population.getBehaviorSetGen().get(i);
			this.population.setBest(current);
		}
		
		if(i+1==this.population.getGenerateBehaviorSet().size()){
			this.population.setMarks(calificacion);
			semaforo=false;
			return true;
		}
		semaforo=false;
		return false;
		
	}
	public BehaviorSetGen getCurrent(){
		return current;
	}

}
