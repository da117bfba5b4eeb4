package dordeFen;

import java.util.Random;

public class HistoPoi{

  static final Random generator = new Random();
  static final int n = 10000;

 public static void main(String[] args) {
   for (int i = 0; i < n; i++) {
     int poi1 = getPoisson(3,generator);      // 3 se puede ajustar 
     System.out.println(poi1);
   }
 }
  /*
   * Use n uniforms until their product falls below exp(-lambda).
   * Return the number of uniforms used - 1.
   */
  public static int getPoisson(double lambda, Random rgen) {
    int n = 0;
double sum=0; 
    while (true) {
double u = getUniform(rgen);
sum -= Math.log(u);
      if (sum>lambda) break;
      n++;
    }
    return(n);
  }

  // Busca el valor de Poisson comparando un uniforme con la CDF alrededor de lambda
  public static int getLargePoisson(double lambda, Random rgen) {
  double u = getUniform(rgen);
  System.out.println(u);
  
  double lambdafloor = Math.floor(lambda);
  // Stays at floor(lambda) when the downward loop finds no smaller value.
  int result = (int) lambdafloor;
  
  if (u < getPanjerPoisson((int) lambdafloor, lambda))
   for(int i=1;u < getPanjerPoisson((int) lambdafloor - i, lambda);i++)
   {
   System.out.println("FLOOR1: " + ((int) lambdafloor-i));
   result = Math.min(result, (int) lambdafloor - i);
   }
  else
  for(int i=1;u >= getPanjerPoisson((int) lambdafloor + i - 1, lambda);i++)
  {
  System.out.println("FLOOR2: " + ((int) lambdafloor+i));
  result = (int) lambdafloor + i;
  }
  
  System.out.println("POISSON: "+ result);
  
  return result; 
  }
  // CDF de Poisson por recurrencia
  public static double getPanjerPoisson(int x, double lambda) {
   if (x < 0) return 0;
   double p = Math.exp(-lambda);
   double cdf = p;
   for(int i = 1;i<=x;i++)
   {
  p = (lambda/i)*p;
  cdf += p;
   }
   return cdf;
  }

  // CDF exacta de Poisson
  public static double getExactPoisson(double x, double lambda) {
   double sum = 0;
   for(int i = 0;i<=Math.floor(x);i++)
   {
  double prod = 1;
  for(int j = 1;j<=i;j++)
  {
  prod *= (lambda/j);
  }
  sum += prod;
   }
   return Math.pow(Math.E, -lambda)*sum;
  }

  // generar valor entre 0 y 1

    public static double getUniform(Random rgen) {
        return rgen.nextDouble();
    }
  // generar valor entre minimo y maximo
    public static double getUniform(double min, double max, Random rgen) {
      double u = getUniform(rgen);
      double value = min + u*(max-min);
      return value;
    }
}
