package utilities;

// Definicion de una recta que pasa por dos puntos
public class Recta {
	double m, b;

	public Recta(double x1, double y1, double x2, double y2){
		// Points (0, 1) and (2, 5) give m = 2 and b = 1.
		m = (y2 - y1) / (x2 - x1);
		b = y1 - m * x1;
	}

	public double eval(double x){
		return m * x + b;
	}
}
