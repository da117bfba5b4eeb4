/*
 * Wraps angles into a single turn: degrees into [0, 360) and radians into [0, 2π). Each method
 * subtracts whole turns counted by floor division, then adds turns while the result stays
 * negative.
 */
package utilities;

public class AngleTransform {
	
	
	public AngleTransform() {}
	
	
	public static double normAngleDegrees(double angle){
		double norm;
		double fnorm;
		
		norm = 360.0d;
		fnorm = Math.floor(angle / norm);
		angle = angle - (fnorm * norm);
		
		while(angle < 0.0d){
			angle = angle + norm;
		}
		
		return angle;
	}
	
	public static double normAngleRadians(double angle){
		double norm;
		double fnorm;
		
		norm = 2 * Math.PI;
		fnorm = Math.floor(angle / norm);
		angle = angle - (fnorm * Math.PI * 2);
		
		while(angle < 0.0d){
			angle = angle + norm;
		}
		
		return angle;
	}
}
