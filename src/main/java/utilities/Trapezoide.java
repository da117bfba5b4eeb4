/*
 * Evaluates a trapezoid-shaped function of x. It is zero before x1, follows rect1 from (x1, 0) to
 * (x2, h), stays flat at h up to x3, follows rect2 from (x3, h) to (x4, 0), and is zero after x4.
 * The main method prints samples in half-unit steps.
 */
package utilities;

// Definicion de un trapezoide
public class Trapezoide{
	Recta rect1, rect2;
	double h=1;
	double x1, x2, x3, x4;
	
	public Trapezoide(double x1, double x2,double x3, double x4){
		this.x1 = x1;
		this.x2 = x2;
		this.x3 = x3;
		this.x4 = x4;		
		rect1 = new Recta(x1, 0, x2, h);
		rect2 = new Recta(x3, h, x4, 0);
	}
	
	public Trapezoide(double x1, double x2,double x3, double x4, double h){
		this.h = h;
		this.x1 = x1;
		this.x2 = x2;
		this.x3 = x3;
		this.x4 = x4;	
		rect1 = new Recta(x1, 0, x2, h);
		rect2 = new Recta(x3, h, x4, 0);
	}
	
	
	/**
	 * The breakpoints are assumed ordered x1 <= x2 <= x3 <= x4, and x4 itself belongs to the
	 * falling side. With (1, 3, 6, 7) and the default h = 1, eval(4) returns 1 and eval(0.5)
	 * returns 0.
	 */
	public double eval(double x){	
		if(x < x1){
			return 0.0;
		}
		else if(x >= x1 && x<x2){
			return rect1.eval(x);
		}
		else if(x >= x2 && x < x3){
			return h;
		}
		else if(x >= x3 && x <= x4){
			return rect2.eval(x);
		}
		else{
			return 0.0;
		}		
	}
	
	
	public static void main(String args[]){
		Trapezoide t = new Trapezoide(1, 3, 6, 7);

		for(double i = 0; i < 10; i+=0.5){
			System.out.println("f(" + i + "):" + t.eval(i));
		}	
	}	
}
