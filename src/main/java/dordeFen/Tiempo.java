/*
 * Runs an Evaluate on its own thread and drives its fitness clock from a timer. Each tick adds 0.1
 * to the clock. The current individual is scored early when an alternate value is set, or when the
 * clock passes the type's limit. When Evaluate.stop reports completion, the timer stops and
 * Engine.semaforo is cleared.
 */
package dordeFen;

import dordeFen.environments.GenerateEnvironmentGen;

import java.util.Timer;
import java.util.TimerTask;

public class Tiempo {
	Timer timer;
	Evaluate evaluate;
	Thread tr;
	GenerateEnvironmentGen geg;
	IndividualType it;

	public Tiempo(GenerateEnvironmentGen geg, final Population population,
			IndividualType it) {
		this.timer = new Timer();
		this.it = it;
		this.evaluate = new Evaluate(population, geg, it);
		// First tick after 3 s, then every 100 ms; ticks do nothing while evaluate.gf is null.
		timer.scheduleAtFixedRate(new Tarea(), 3000, 100);
		this.geg = geg;
		this.tr = new Thread(this.evaluate);
	}

	public void start() {
		this.tr.start();
	}

	class Tarea extends TimerTask {
		@Override
		public void run() {
			if (evaluate.gf != null) {
				evaluate.gf.addTime(0.1);
				// A nonzero alternate value is scored immediately instead of waiting out the
				// limit, then cleared along with the clock.
				if (evaluate.gf.getAlternate() != 0) {
					if (evaluate.stop(evaluate.gf.getAlternate())) {
						timer.cancel();
						Engine.semaforo = false;
					}
					evaluate.gf.resetTime();
					evaluate.gf.setAlternate(0);
				} else if (evaluate.gf.getTime() > it.getTime()) {
					if (evaluate.stop(evaluate.gf.calculateValue())) {
						timer.cancel();
						Engine.semaforo = false;
					}
					evaluate.gf.resetTime();
				}
			}
		}
	}

	public static void main(String[] args) {
	}

	public void destroy() {
		this.geg = null;
		this.evaluate = null;
		this.timer.cancel();
		this.timer = null;
	}

}
