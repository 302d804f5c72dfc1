package garrimex;

/**
 * Kolmogorov-Smirnov significance Q(alam) = 2 * sum over j >= 1 of (-1)^(j-1) exp(-2 j^2 alam^2).
 */
public class Probks
{
    public double probks(double alam)
    {
        // lastTerm starts at 0, so the first term can only stop the loop if it is itself 0.
        double sign = 2.0, sum = 0.0, lastTerm = 0.0;
        double a2 = -2.0 * alam * alam;
        // Example: alam = 1 gives terms 0.27067, -0.00067, 0.00000003; the third stops the loop,
        // so Q is about 0.2700.
        for (int j = 1; j <= 100; j++)
        {
            double term = sign * Math.exp(a2 * j * j);
            sum += term;
            // Stops once a term no longer matters against the one before it or the sum.
            if (Math.abs(term) <= 0.001 * lastTerm || Math.abs(term) <= 1.0e-8 * sum)
            {
                return sum;
            }
            sign = -sign;
            lastTerm = Math.abs(term);
        }
        // The series does not converge, as for alam near 0.
        return 1.0;
    }
}
