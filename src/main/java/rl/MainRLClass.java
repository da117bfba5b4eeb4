/*
 * Starts one learning session for "dribblingBADRL" with 8 transitions per run, and runs it on the
 * calling thread until RLMainThread reports that the target was reached.
 */
package rl;

public class MainRLClass {
	private static String fileName = "dribblingBADRL";
	private static RLMainThread rlMain;
	private static boolean visible;

	public MainRLClass() {
		rlMain = new RLMainThread(fileName, visible);
		rlMain.numberOfTransitions = 8;
		rlMain.prepareBrain();
		rlMain.run();

	}

	public static void main(String[] args) {
		new MainRLClass();
	}
}
