/*
 * Runs a two-sample Kolmogorov–Smirnov test: after sort.sort on each sample, the largest gap
 * between their step distribution functions is kept as D, and probks turns it and the sample sizes
 * into Probability.
 */
package garrimex;

public class Kstwo 
{
    private double d;
    private double prob;
    
    
    public double D()
    {
       return d;
    }
    public double Probability()
    {
        return prob;
    }
    
        public void kstwo(double[] data1, int n1, double[] data2, int n2)
        {
            int j1=1,j2=1;
            double d1,d2,dt,en1,en2,en;
            double fn1=0.0,fn2=0.0;
            
            Probks probks=new Probks();
            Sort sort=new Sort();
            sort.sort(n1,data1);
            sort.sort(n2,data2);
            en1=n1;
            en2=n2;
            d=0.0;
            while (j1 <= n1 && j2 <= n2) 
            { 
                // Advances whichever sample has the smaller next value, or both on a tie, before
                // measuring the gap.
                if ((d1 = data1[j1 - 1]) <= (d2 = data2[j2 - 1])) {
                fn1 = j1++ / en1;
            }
            if (d2 <= d1) {
                fn2 = j2++ / en2;
            }
            if ((dt = Math.abs(fn2 - fn1)) > d) {
                d = dt;
            }
            
        }
            
            // Effective size sqrt(n1*n2/(n1+n2)) scales D; e.g. n1=n2=8 gives 2.
            en = Math.sqrt(en1 * en2 / (en1 + en2));
            prob = probks.probks((en + 0.12 + 0.11 / en) * d);
            
            
        }
        
}
