package dordeFen;

import dordeFen.environments.GenerateEnvironmentGen;
import dordeFen.offSpring.GeneralOffSpring;
import dordeFen.offSpring.MutateOffspring;
import dordeFen.selection.GeneralSelection;
import dordeFen.selection.TournamentSelection;

/**
 * Clase principal del Engine del algoritmo genético.
 *
 */
public class Engine {
	IndividualType it;
	Population pop;
	Population offspring;
	GenerateEnvironmentGen geg;
	GenerateEnvironmentGen offspringGeg;
	GeneralOffSpring gos;
	private int contador=0;
	public static boolean semaforo;
	private Tiempo tiempo;
	Report report;
	private boolean primera=true;
	
	/**
	 * Reserva un tamaño de población, obtiene los parametros necesarios y crea una instancia de un {@link IndividualType}
	 * @param it el tipo de individuo para la carga de parametros
	 * @param individuos el numero de individuos de la poblacion
	 */
	public Engine(IndividualType it,int individuos) {
		this.it=it;
		// The population size is static, so it is shared by every Engine instance.
		Population.population=individuos;
		pop=new Population(it);	
		geg=new GenerateEnvironmentGen(it);
		offspringGeg=new GenerateEnvironmentGen(it);
		// primera is always true at this point, so a report is always created.
		if(primera){
			report=new Report("genetic/report.html", pop);
			primera=false;
		}
	}

	
	/** 
	 * Levanta el proceso, llama la evaluación y genera un nuevo offspring, hasta cumplir el limite de generaciones
	 */
	public void activate(){
		process();

		// The number of generations is four times the population size; with 40 individuals that is
		// 160 rounds after the first one.
		for(int i=0;i<Population.population*4;i++){
			GeneralSelection generalSelection=new TournamentSelection(pop, offspring,it);
		pop= new Population(generalSelection.getWinners());
		report.next(pop);
		geg=new GenerateEnvironmentGen(it);
		offspringGeg=new GenerateEnvironmentGen(it);
		process();
		}
		
		report.close();
		
		
	}
	
	/** Evalua y generta un nuevo offspring, 1 generacion. La segunda generación es opcional. La combinación de poblaciones debimplementarse en {@link #activate()}.
	 * 
	 */
	private void process() {
		// The generation counter advances by 2 per round, because each round evaluates both the
		// parents and the offspring.
		gos=new MutateOffspring(pop.getGenerateBehaviorSet(),contador+=2);
		tiempo=new Tiempo(geg, pop, it);
		tiempo.start();
		// The flag is set after the thread starts, so this loop waits until some other code clears
		// the static semaforo.
		semaforo=true;
		while(semaforo){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		report.writeResult(pop.getBehaviorSetGen().get(0).getGeneration(),pop.getMarks(),tiempo.evaluate.getCurrent());
		System.out.println("...");
		// The offspring are taken only after the parents' evaluation has finished and been
		// reported.
		offspring=gos.getOffSpring();
		tiempo=new Tiempo(offspringGeg, offspring, it);
		tiempo.start();
		semaforo=true;
		while(semaforo){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		report.writeResult(offspring.getBehaviorSetGen().get(0).getGeneration(),offspring.getMarks(),tiempo.evaluate.getCurrent());
		tiempo.destroy();
		tiempo=null;
		
	}
	public static void main(String[] args) {
	Engine engine=new Engine(IndividualType.shootBall,40);
	engine.activate();
	
	}

			
	
}
