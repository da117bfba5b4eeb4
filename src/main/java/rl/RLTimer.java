/*
 * Runs one simulation and judges its result. The constructor wraps a SimThread in a Thread and
 * schedules Tarea every 100 ms after a 3 s delay, and start launches the simulator. Each Tarea
 * tick checks the first AiboRobot's events and position. When it decides an outcome, it sets
 * robot.goWell and goBad, appends to RLMainThread.debug, stops the simulator, cancels the timer
 * and clears RLMainThread.semaforo, which releases RLMainThread.run. destroy is called after that
 * release.
 */
package rl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rl.players.Robot;

import world.Environment;
import world.robots.aiboRobots.AiboRobot;

import calbeVik.Event;
import calbeVik.EventSet;

public class RLTimer {

	private AiboRobot aibo;
	private Timer timer = new Timer();
	private SimThread simulator;
	private Thread tr;
	private EventSet events;
	private Robot robot;

	public RLTimer(String envFile, ArrayList<String> object, String[] args, Robot robot, boolean visible) {
		simulator = new SimThread(envFile, object, args, visible);
		// The timer starts counting here, before start() launches the simulator.
		timer.scheduleAtFixedRate(new Tarea(), 3000, 100);
		tr = new Thread(simulator);
		this.robot = robot;
	}

	public void start() {
		tr.start();

	}

	class Tarea extends TimerTask {

		/**
		 * Taken when the task is built inside the constructor, so the elapsed time includes the 3
		 * s delay and the 4.7 s first-tick sleep.
		 */
		Date firstRun = new Date();
		boolean firstTime = true;
		int count = 0;

		public Tarea() {
			System.out.print("Running Timer Task: ");


		}

		@Override
		public void run() {
			// Under fixed-rate scheduling, ticks missed during this sleep run in quick succession
			// once it ends.
			if (firstTime) {
				try {
					Thread.sleep(4700);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				firstTime = false;
			}
			Date nextRun = new Date();

			Event eventBF = null;
			Event eventSD = null;

			String eventBallFound = "VISION-ballFound";
			String eventShootDistance = "VISION-shootDistance";

			// With no environment, the run ends with both flags false.
			if (simulator.getEnvironment() == null) {
				robot.goWell = false;
				robot.goBad = false;
				System.err.println("Environment NULL");
				RLMainThread.debug += "Environment NULL\n";
				simulator.stop();
				timer.cancel();
				RLMainThread.semaforo = false;
			} else {
				if (Environment.getAiboRobot().get(0) != null) {

					aibo = (AiboRobot) simulator.getEnvironment().getAiboRobot().get(0);
					events = aibo.getEventSet();
					eventBF = getEventByName(eventBallFound, events);
					eventSD = getEventByName(eventShootDistance, events);


					// Success needs more than 18000 ms elapsed, both events active and x >= 80.
					// Example: at 19000 ms with the ball found and x = 50, this test fails and the
					// next branch rewards the run because x >= 0.
					if (nextRun.getTime() - firstRun.getTime() > 18000 && eventSD.isActive() && eventBF.isActive()
							&& aibo.getPhysicObject().getPosition().getX() >= 80) {

						robot.goWell = true;
						robot.goBad = false;
						RLMainThread.targetReached = true;
						System.err.println("TARGET REACHED!!");
						RLMainThread.debug += "TARGET REACHED!!\n";
						RLMainThread.debug += "Position = " + aibo.getPhysicObject().getPosition() + "\n";
						// Reports from the timer thread before semaforo releases the main loop.
						RLMainThread.generateReport(-1);
						simulator.stop();
						timer.cancel();
						RLMainThread.semaforo = false;
					} else if (nextRun.getTime() - firstRun.getTime() > 18000) {
						RLMainThread.debug += "Position = " + aibo.getPhysicObject().getPosition() + "\n";
						if (aibo.getPhysicObject().getPosition().getX() >= 0 && eventBF.isActive()) {
							System.out.println(
									"BADRL Timer run " + (nextRun.getTime() - firstRun.getTime()));
							RLMainThread.semaforo = false;
							robot.goBad = false;
							robot.goWell = true;
							System.err.println("Time is over: reward position + ballFound");
							RLMainThread.debug += "Time is over: reward position + ballFound\n";
							simulator.stop();
							timer.cancel();
						} else if (eventBF == null) {
							System.out.println(
									"BADRL Timer run " + (nextRun.getTime() - firstRun.getTime()));
							RLMainThread.semaforo = false;
							robot.goBad = false;
							robot.goWell = true;
							System.err.println("Time is over coz simulator but agent reached target");
							RLMainThread.debug += "Time is over coz simulator but agent reached target\n";
							simulator.stop();
							timer.cancel();
						} else {
							System.out.println(
									"BADRL Timer run " + (nextRun.getTime() - firstRun.getTime()));
							RLMainThread.semaforo = false;
							robot.goBad = true;
							robot.goWell = false;
							System.err.println("Time is over");
							RLMainThread.debug += "Time is over\n";
							simulator.stop();
							timer.cancel();
						}
					} else {
						// Before 18 s, losing the ball ends the run as bad at once.
						Event e = getEventByName(eventBallFound, events);

						if (!e.isActive()) {
							RLMainThread.semaforo = false;
							robot.goBad = true;
							robot.goWell = false;
							System.err.println("Ball not found");
							RLMainThread.debug += "Position = " + aibo.getPhysicObject().getPosition() + "\n";
							RLMainThread.debug += "Ball not found\n";
							simulator.stop();
							timer.cancel();
						} else {
							// Prints 52 dots per line, the 52nd with a newline, which at 100 ms
							// per tick is about 5.2 s per line.
							if (count++ > 50) {
								System.out.println(".");
								count = 0;
							} else {
								System.out.print(".");
							}
						}


					}
				}
			}
		}
	}

	/**
	 * Linear search that returns the first event with a matching name, or null when none matches.
	 */
	public Event getEventByName(String name, EventSet es) {

		for (int i = 0; i < es.size(); i++) {
			if (name.equals(es.get(i).getName()))
				return es.get(i);
		}

		return null;
	}

	/**
	 * Timer.cancel has no effect when repeated, so calling it after Tarea has already cancelled is
	 * harmless; afterwards this object cannot run again.
	 */
	public void destroy() {
		simulator = null;
		timer.cancel();
		timer = null;
	}

}
