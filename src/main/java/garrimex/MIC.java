package garrimex;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class MIC {
static int TEST = 0;
/**
 * Returns a list of: a list of [mutual information, Pearson r] for the original pairing, the
 * permuted mutual information strings, the permuted Pearson strings and, only when N_perm > 0,
 * four more strings read from mic_arr and pearson_arr after sorting. All numbers are formatted
 * with "###.####".
 */
public static ArrayList  CalcMICandPearsonSimple(float [] valuesX, float [] valuesY, int Nbins, int N_perm)
{
DecimalFormat format = new DecimalFormat("###.####");
int s_x=0;
int s_y=0;

s_x = valuesX.length;
s_y = valuesY.length;
ArrayList permuttedMIC = new ArrayList<>();
ArrayList permuttedPearson = new ArrayList<>();
ArrayList MIC_P = new ArrayList<>();
ArrayList main = new ArrayList<>();
double r; //pearson r

//Calculate pearson correlation of the expression
r = CalculatePearsonCorrelation(valuesX,s_x,valuesY, s_y, "Y");
int i=0;
int k=0;
int j=0;
float x=0;
//Calculate the minimum and maximum values of the expression array X

double max_x, min_x;
// An empty valuesX throws here, because element 0 is read before the loop.
max_x = min_x = valuesX[0];
for ( i = 0; i < valuesX.length; i++)
{
		if (valuesX[i] > max_x) max_x = valuesX[i];
		if (valuesX[i] < min_x) min_x = valuesX[i];
}
//Calculate the minimum and maximum values of the expression array Y
double max_y, min_y;
max_y = min_y = valuesY[0];
for ( i = 0; i < valuesY.length; i++)
{
		if (valuesY[i] > max_y) max_y = valuesY[i];
		if (valuesY[i] < min_y) min_y = valuesY[i];
}
//Build a contingency table of the presented expression arrays
int ct[][] = GetContingencyTable(valuesX,Nbins,min_x,max_x,valuesY,Nbins,min_y,max_y);
//Calculate entropy measures from the contingency table of two expression arrays
double entropy[] = CalculateEntropies(ct,Nbins,Nbins);
//Mutual Information measure is the last of the calculated variables
MIC_P.add((format.format(entropy[7])).toString());
MIC_P.add((format.format(r)).toString());
 
// Iterate over permuted expression arrays
Random rnd = new Random();
// Each round shuffles the arrays left by the previous round rather than the original order.
for ( i = 1; i <= N_perm; i++)
{
	//Shuffle values of X
	for ( k = s_x - 1; k > 0; k--) {
		 // j falls in 0..k, so position k may also keep its value and every order is equally likely.
		 j = (int) ((k + 1) * rnd.nextDouble());
		 x = valuesX[k];
		 valuesX[k] = valuesX[j];
		 valuesX[j] = x;
	}
	//Shuffle values of Y
	for ( k = s_y - 1; k > 0; k--) {
		 j = (int) ((k + 1) * rnd.nextDouble());
		 x = valuesY[k];
		 valuesY[k] = valuesY[j];
		 valuesY[j] = x;
	}
		//Calculate pearson correlation of the permutted expression values
		r = CalculatePearsonCorrelation(valuesX,s_x,valuesY,s_y, "Y");
		permuttedPearson.add((format.format(r)).toString());
		//Build a contingency table of the presented expression arrays
		ct = GetContingencyTable(valuesX,Nbins,min_x,max_x,valuesY,Nbins,min_y,max_y);
		//Calculate entropy measures from the contingency table of two expression arrays
		entropy = CalculateEntropies(ct,Nbins,Nbins);
		permuttedMIC.add((format.format(entropy[7])).toString());
		
	
}
main.add(MIC_P);
main.add(permuttedMIC);
main.add(permuttedPearson);

// Sort the permutted arrays of pearson and MIC values and output the lowest and highest values

float [] mic_arr = new float[permuttedMIC.size()];
float [] pearson_arr = new float[permuttedPearson.size()];
String [] mic_arr_str = (permuttedMIC.toString().replace("[","").replace("]","")).split(",");
String [] pearson_arr_str = (permuttedPearson.toString().replace("[","").replace("]","")).split(",");
	if(N_perm>0)
	{
		for (i=0;i<mic_arr_str.length;i++)
		{
			mic_arr[i] = Float.parseFloat(mic_arr_str[i]);
		}	
	
		for (i=0;i<pearson_arr_str.length;i++)
		{
			pearson_arr[i] = Float.parseFloat(pearson_arr_str[i]);
		}
	}
Arrays.sort(mic_arr);
Arrays.sort(pearson_arr);


if (N_perm>0 ) {
main.add((format.format(mic_arr[0])).toString());
main.add((format.format(mic_arr[mic_arr.length-1])).toString());
main.add((format.format(pearson_arr[0])).toString());
main.add((format.format(pearson_arr[pearson_arr.length-1])).toString());
}
return main;
}
 
//Function to load values into float array from the ArrayList
  private static float [] GetFloatValuesFromArrayList(ArrayList al, int size)
 {   float [] vals = new float[size];
    Object [] vxo = al.toArray();
      for(int i = 0; i < vxo.length; i++)
      {
        String s = vxo[i].toString();
        try {
    vals[i] = Float.valueOf(s.trim());
        }
         catch (NumberFormatException nfe)
         {
           System.out.println("NumberFormatException: " + nfe.getMessage());
         }
       }
     return vals;
}
//Function to load values into String array from the ArrayList
  private static String [] GetFloatABSCALLSFromArrayList(ArrayList al, int size)
 {   String [] calls = new String[size];
    Object [] vxo = al.toArray();
      for(int i = 0; i < vxo.length; i++)
      {
       calls[i] = vxo[i].toString().trim(); 
      
       }
     return calls;
}

// Function to build contingency table using presented values and numbers of bins
  private static int[][] GetContingencyTable(float [] valueX, int NbinsX, double minX, double maxX, 
float [] valueY, int NbinsY, double minY, double maxY)
{
	// Equal-width bins. With min 0, max 10 and 5 bins the width is 2, so 3 falls in bin 1. When
	// all values are equal the width is 0, and the cast of NaN gives bin 0.
	float delX = (float) (maxX - minX)/NbinsX;
	float delY = (float) (maxY - minY)/NbinsY;
	// Rows are Y bins and columns are X bins. This order must match the ni/nj use in
	// CalculateEntropies.
	int ctable[][] = new int[NbinsY][NbinsX];
	//Find which list is of maximum length
	int len_x, len_y;
	len_x = valueX.length;
	len_y = valueY.length;
	for (int i=0;i<Math.min(len_x,len_y);i++)
	{
		int binX,binY;
		
		
		{
			// The maximum goes to the last bin explicitly, since (max - min)/del would give index
			// Nbins.
			if (valueY[i] == maxY) {binY = NbinsY - 1;} else {binY = (int) ((valueY[i]- minY)/delY);};
			if (valueX[i] == maxX) {binX = NbinsX - 1;} else { binX = (int) ((valueX[i]- minX)/delX);};
			if (binX >= NbinsX) binX = NbinsX-1;
			if (binY >= NbinsY) binY = NbinsY-1;
			ctable[binY][binX] += 1;
		}
	}
	
	// Points past the end of the shorter array are counted with the other coordinate in bin 0.
	if (len_x > len_y)
		{
			for (int i=len_y; i<len_x; i++)
			{
				int binX,binY;
				binY = 0;
				{
				
					if (valueX[i] == maxX) 
				{
					binX = NbinsX - 1;
				} else {
					binX = (int) ((valueX[i]- minX)/delX);
						}; 
				if (binX >= NbinsX) binX = NbinsX-1;	
				ctable[binY][binX]++;
				}
				}
			}
	if (len_y > len_x)
		{
			for (int i=len_x; i<len_y; i++)
			{
				int binX,binY;
				binX = 0;
				{
					if (valueY[i] == maxY) {binY = NbinsY - 1;} else {binY = (int) ((valueY[i]- minY)/delY);};
					if (binY >= NbinsY) binY = NbinsY - 1;
				ctable[binY][binX]++;
				}
				}
			}		
	return ctable;
}

// Function to calculate entropy measures from the contingency table
private static double []	CalculateEntropies(int ctable[][], int NbinsX, int NbinsY)
	
	{	
		double entropy[] = new double[8];
		// TINY keeps the uncertainty coefficients finite when hx or hy is 0.
		double TINY=1.0e-30;
		double sum = 0;
		int nj = NbinsX;
		int ni=NbinsY;
		
		int i,j;
		double [] sumi = new double[ni];
		double [] sumj = new double[nj];
		for (i=0;i<ni;i++)
		   	{
			sumi[i] = 0;
			for (j=0;j<nj;j++)
				{
				sumi[i] += ctable[i][j];
				sum += ctable[i][j];
				}
				
			}
		for (j=0;j<nj;j++)
		   	{
			sumj[j] = 0;
			for (i=0;i<ni;i++)
				{
				sumj[j] += ctable[i][j];
				}
			}
		
		double p,h=0;

		// calculate hx
		double hx = 0;
		for (i=0;i<ni;i++)
		{
			// Empty bins are skipped, because p*log(p) tends to 0 and log(0) would give NaN.
			if (sumi[i] > 0.0)
					{
					p = sumi[i]/sum;
					hx -= p*(Math.log(p)/Math.log(2.0));
					}
		}
		// calculate hy
		double hy = 0;
		for (j=0;j<nj;j++)
			{
			if (sumj[j] > 0.0)
				{
				p = sumj[j]/sum;
				hy -= p*(Math.log(p)/Math.log(2.0));			
				}
			}
		//calculate h
		for (i=0;i<ni;i++)
				{
					for (j=0;j<nj;j++)
						{
						if (ctable[i][j] > 0)
							{
							p = ctable[i][j]/sum;
							h -= p*(Math.log(p)/Math.log(2.0));
							}
						}
				}

		double hygx, hxgy, uygx, uxgy, uxy;
		// Conditional entropy follows from the joint entropy minus one marginal entropy.
		hygx = h - hx;
		hxgy = h - hy;
		uygx = (hy - hygx)/(hy + TINY);
		uxgy = (hx - hxgy)/(hx + TINY);
		uxy = hx + hy - h;
	
			
		entropy[0] = h;
		entropy[1] = hx;
		entropy[2] = hy;
		entropy[3] = hygx;
		entropy[4] = hxgy;
		entropy[5] = uygx;
		entropy[6] = uxgy;
		entropy[7] = uxy;
		return entropy;
	}
	//Calculating pearson correlation between two expression arrays
		public static double CalculatePearsonCorrelation(float [] X, int l_x, float [] Y, int l_y, String pad)		
		{
			double r=0; //correlation value
							//Correlation of point values
				if (l_x == l_y)
				{
					int n = l_y;
					r= CalculatePearsonCorrelation_EqualArrays(X,Y,n);
				}
				//Correlation with extracted points
				if (l_x != l_y && pad == "N")
				{
					int n = Math.min(l_x,l_y);
					float [] x = new float[n];
						float [] y = new float[n];
					System.arraycopy(X,0,x,0,n);
					System.arraycopy(Y,0,y,0,n);
					r=CalculatePearsonCorrelation_EqualArrays(x,y,n);
				}
				//Correlation with zero-padded points
				if (l_x < l_y && pad == "Y")
				{
					float [] x = new float[l_y];
					System.arraycopy(X,0,x,0,l_x);
					r=CalculatePearsonCorrelation_EqualArrays(x,Y,l_y);
				}
					if (l_x > l_y && pad == "Y")
				{
					float [] y = new float[l_x];
					System.arraycopy(Y,0,y,0,l_y);
					r=CalculatePearsonCorrelation_EqualArrays(X,y,l_x);
				}      
				
				return r;
			
		}
//Calculating Eucledian distance between two expression arrays (matrix)
		private static double CalculateEucledianDistance_EqualArrays(float x[], float y[], int n)
		{
		//calculate eucledian distance
		double dist;
		dist=0.0;
				
		for (int j=0;j<n;j++)
			{			
							dist+=(x[j]-y[j])*(x[j]-y[j]);
			}
			
			return  Math.sqrt(dist);
  }
//Calculating Eucledian Distance
		public static double CalculateEucledianDistance(float [] X, int l_x, float [] Y, int l_y, String pad)		
		{
			double r=0; //distance value

							//Distance of point values
				if (l_x == l_y)
				{
					int n = l_y;
					float [] x = new float[n];
					float [] y = new float[n];
					System.arraycopy(X,0,x,0,n);
					System.arraycopy(Y,0,y,0,n);
					r= CalculateEucledianDistance_EqualArrays(x,y,n);
				}
				//Distance with extracted points
				if (l_x != l_y && pad == "N")
				{
					int n = Math.min(l_x,l_y);
					float [] x = new float[n];
					float [] y = new float[n];
					System.arraycopy(X,0,x,0,n);
					System.arraycopy(Y,0,y,0,n);
					r=CalculateEucledianDistance_EqualArrays(x,y,n);
				}
				//Distance with zero-padded points
				if (l_x < l_y && pad == "Y")
				{
					int n = l_y;
					float [] x = new float[n];
					float [] y = new float[n];
					System.arraycopy(X,0,x,0,l_x);
					System.arraycopy(Y,0,y,0,n);
					java.util.Arrays.fill(x,l_x,l_y-1,(float) 0.0);
					r=CalculateEucledianDistance_EqualArrays(x,y,n);
				}
					if (l_x > l_y && pad == "Y")
				{   int n = l_x;
					float [] x = new float[n];
					float [] y = new float[n];
					System.arraycopy(X,0,x,0,n);
					System.arraycopy(Y,0,y,0,l_y);
					java.util.Arrays.fill(y,l_y,l_x-1,(float) 0.0);
					r=CalculateEucledianDistance_EqualArrays(x,y,n);
				}      
				
				return r;
			
		}
		
	private static double	CalculatePearsonCorrelation_EqualArrays(float x[], float y[], int n)
	{
		//calculate pearson correlation
		double r=0; //correlation value
		double sxy,syy,sxx,yt,xt,ay,ax;
		sxy=syy=sxx=yt=xt=ay=ax=0.0;
		
		for (int j=0;j<n;j++)
			{	
				ax+=x[j];					
				ay+=y[j];
			}
	   ax/=n;
		ay/=n;
	   for (int j=0;j<n;j++) {
			xt=x[j]-ax;		
		    yt=y[j]-ay;		
			sxx+= xt*xt;
			syy+= yt*yt;
			sxy+= xt*yt;
	   }
		// sxx or syy is 0 when either array is constant or n is 0. Pearson r is undefined then, so
		// an ArithmeticException is thrown instead of returning NaN.
		if ((sxx*syy)==0) throw new ArithmeticException("ERROR: Division by Zero");
		r=sxy/Math.sqrt(sxx*syy);	
		
		return r;
	}
		//Bin the values of the expression array
public static int [] GeneIntensityHistogram(double [] values, int Nbins)
{
double max,min;
max = min = values[0];
for (int i = 0; i < values.length; i++)
{
		if (values[i] > max) max = values[i];
		if (values[i] < min) min = values[i];
}
double del = (max - min)/Nbins;
int [] hist = new int[Nbins];
for (int i = 0; i < values.length; i++)
{
	int bin;
	// Without this branch, values equal to max would index hist[Nbins].
	if (values[i] == max) {bin = Nbins-1;} else {bin = (int) ((values[i] - min)/del);}; 
	hist[bin]++;
}
return hist;
}
//Calculate the intensity array entropy
public static double GeneEnropy(int [] hist, int Nbins)
{
	double hx;
	double sum = 0;
		
	
		
		int i;
		double p;

		// calculate hx
		hx = 0;
		for (i=0;i<Nbins;i++)
				{
				sum += hist[i];
				}
		for (i=0;i<Nbins;i++)
		{		
			if (hist[i] > 0.0)
					{
					p = hist[i]/sum;
					hx -= p*(Math.log(p)/Math.log(2));
					}
		}
return hx;
}

}
