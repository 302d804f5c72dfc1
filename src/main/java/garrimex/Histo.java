package garrimex;

import java.text.DecimalFormat;
import java.util.Arrays;

import javax.swing.JOptionPane;

public class Histo {

	/** <summary>A class that represents a histogram.</summary>
       **/

      private static String floatFormat_ = "0.0000E0";  // scientific notation
      private double[] binBoundaries_;
      private int[] counts_;
      private int numSmaller_ = 0;  // number of data smaller than smallest
                                    // bin boundary
      private int numLarger_ = 0;  // number larger than largest bin boundary

      /** <summary>This constructor is a convenience method that
       * sub-divides the range between the specified maximum and
       * minimum values into n equal-sized bins.</summary>
       *
       * <param name="numBins">Number of bins.</param>
       * <param name="minValue">Minimum value.</param>
       * <param name="maxValue">Maximum value.</param>
       **/

       public Histo(int numBins, double minValue, double maxValue) throws Exception {
           // Equal ends would give zero-width bins and a zero bin size, so they are rejected
           // before any array is built.
           if (minValue == maxValue)
               throw new Exception("Maximum and minimum values are equal");
           counts_ = new int[numBins];
           // Reversed limits are swapped, so the boundaries always ascend from the smaller value.
           if (maxValue > minValue)
               CalcBinBoundaries(numBins, minValue, maxValue);
           else
               CalcBinBoundaries(numBins, maxValue, minValue);
           // Can still fail when numBins is large enough that adjacent boundaries round to the
           // same double.
           CheckBinBoundaries(binBoundaries_);
    }

    /** <summary>This constructor lets the user specify each of the histogram's
     * bins.</summary>
     *
     * <param name="binBoundaries">A double[] array with the bin boundaries</param>
     **/

    public Histo(double[] binBoundaries) throws Exception {
            // The check runs on the caller's array before copying, so a bad array never becomes
            // this histogram's boundaries.
            try {
                CheckBinBoundaries(binBoundaries);
            } catch(Exception ex) {
                JOptionPane.showMessageDialog(null, ex.toString());
                throw ex;
            }
            // A private copy is kept, so later changes to the caller's array do not move the bins.
            binBoundaries_ = new double[binBoundaries.length];
            System.arraycopy(binBoundaries, 0, binBoundaries_, 0, binBoundaries.length);
            // n boundaries make n-1 bins; a one-element array gives zero bins and every value
            // lands in smaller or larger.
            counts_ = new int[binBoundaries_.length-1];
    }

    /** <summary>Construct a histogram from the supplied data, with the
     * specified number of equal-sized bins.</summary>
     *
     * <param name="numBins">The number of bins.</param>
     * <param name="data">A double[] array with the data.</param>
     **/

            public Histo(int numBins, double[] data) throws Exception {
                    // The caller's array is copied before sorting, so its order is left untouched.
                    double[] sortedData = new double[data.length];
                    System.arraycopy(data, 0, sortedData, 0, data.length);
                    Arrays.sort(sortedData);
                    counts_ = new int[numBins];
                    // The bins span exactly the data's minimum to maximum, so every point falls
                    // inside and none are counted as smaller or larger. An empty array throws
                    // here; if all values are equal the boundary check below fails.
                    CalcBinBoundaries(numBins, sortedData[0], sortedData[data.length-1]);
                try {
                        CheckBinBoundaries(binBoundaries_);
                } catch(Exception ex) {
                    JOptionPane.showMessageDialog(null, ex.toString());
                        throw ex;
                   }
                    // Sorted input lets each bin be filled in one forward pass.
                    AddSortedData(sortedData);
            }

     /** <summary>The output format for floating point numbers.</summary>
      *
      **/

                    public static String get_FloatFormat() {
                        // Shared by every histogram; changing it affects all later toString and
                        // StemLeaf output.
                        return floatFormat_;
                    }

                    public static void set_FloatFormat(String value) {
                        floatFormat_ = value;
                    }

      /** <summary>An array of bin boundaries.  The bins
       * consist of [bb1, bb2), [bb2, bb3),...,[bb(n-1), bbn]</summary>
       *
       **/

                        public double[] get_BinBoundaries() {
                            // Returns the internal array itself, so writes by the caller change
                            // this histogram.
                            return binBoundaries_;
                        }

                        /** <summary>Returns the array of bin count.</summary>
                         *
                         **/

                        public int[] get_Counts() {
                            return counts_;
                        }

                        /** <summary>The number of bins.</summary>
                         *
                         **/

                        public int get_NumBins() {
                            return counts_.length;
                        }

                        /** <summary>The number of data less than the smallest bin boundary.</summary>
                         *
                         **/

                        public int get_NumSmaller() {
                            return numSmaller_;
                        }

                        /** <summary>The number of data larger than the larges bin boundary.</summary>
                         *
                         **/

                        public int get_NumLarger() {
                            return numLarger_;
                        }

                        /** <summary> Returns a string representation of the histogram.</summary>
                         *
                         **/

                        @Override
                        public String toString() {
                            StringBuilder buff = new StringBuilder();
                            if (numSmaller_ > 0)
                                buff.append("Number smaller: " + numSmaller_ + "\n");
                            for (int i = 0; i < counts_.length; i++) {
                                // Only the last bin is closed on the right, matching how AddData
                                // puts a value equal to the top boundary there.
                                char closing = i == counts_.length-1 ? ']' : ')';
                                DecimalFormat df = new DecimalFormat(floatFormat_);
                                buff.append("[" + df.format(binBoundaries_[i]) + ", " +
                                            df.format(binBoundaries_[i+1]) + closing +
                                            ": " + counts_[i]);
                                buff.append("\n");
                            }
                            if (numLarger_ > 0)
                                buff.append("Number larger: " + numLarger_ + "\n");
                            return buff.toString();
                        }

                        /** <summary> Returns a string representation of a stem-and-leaf plot of
                         *the histogram.</summary>
                         *
                         **/

                        public String StemLeaf() {
                            StringBuilder buff = new StringBuilder();
                            if (numSmaller_ > 0)
                                buff.append("Number smaller: " + numSmaller_ + "\n");
                            for (int i = 0; i < counts_.length; i++) {
                                char closing = i == counts_.length-1 ? ']' : ')';
                                DecimalFormat df = new DecimalFormat(floatFormat_);
                                buff.append("[" + df.format(binBoundaries_[i]) + ", " +
                                            df.format(binBoundaries_[i+1]) + closing);
                                // Each bin shows count-1 stars followed by the count, e.g. a count
                                // of 3 prints "**3"; an empty bin prints nothing after the range.
                                for (int j = 0; j < counts_[i]; j++)
                                     if (j < counts_[i]-1)
                                         buff.append('*');
                                     else
                                         buff.append(counts_[i]);
                                buff.append('\n');
                            }
                            if (numLarger_ > 0)
                                buff.append("Number larger: " + numLarger_ + "\n");
                            return buff.toString();
                        }

                        // Returns the count for the given bin

                        public int Count(int binNumber) {
                            return counts_[binNumber];
                        }

                          /** <summary>Add data point to histogram.</summary>
                         * <param name="d">A double value.</param>
                         **/

                        public void AddData(double d) {
                            // Values below the first boundary or above the last are tallied
                            // separately and never enter a bin; with no bins, as AddSortedData
                            // does, a value equal to the only boundary counts as larger.
                            if (d < binBoundaries_[0])
                                numSmaller_++;
                            else if (d > binBoundaries_[binBoundaries_.length-1] || counts_.length == 0)
                                numLarger_++;
                            else {
                                int bin;
                                // Stops at the first boundary greater than d, so bin-1 is the bin
                                // whose half-open range holds d.
                                for (bin = 1; bin < binBoundaries_.length && d >= binBoundaries_[bin]; bin++);

                              // Only d equal to the top boundary runs the loop to the end; it
                              // belongs to the closed last bin.
                              if (bin == binBoundaries_.length) // last bin
                                        counts_[counts_.length-1]++;
                              else
                                        counts_[bin-1]++;
                            }
                        }

                        /** <summary>Add data points to histogram.</summary>
                         * <param name="data">An array of double values.</param>
                         **/


                        public void AddData(double[] data) {
                            // Sorted on a copy so the caller's array keeps its order.
                            double[] sortedData = data.clone();
                            Arrays.sort(sortedData);
                            AddSortedData(sortedData);
                        }

                        /** <summary>Reset all of the bin counts to 0.</summary>
                         *
                         **/

                             public void Reset() {
                                 // Boundaries stay as they are; only tallies are cleared.
                                 numSmaller_ = 0;
                                 numLarger_ = 0;
                                 for (int i = 0; i < counts_.length; i++)
                                     counts_[i] = 0;
                             }

                             // Assumes that data is sorted

                             private void AddSortedData(double[] data) {
                                  int i = 0;
                                  // Sorted order means all values below the first boundary come
                                  // first.
                                  while (i < data.length && data[i] < binBoundaries_[0]) {
                                          i++;
                                    numSmaller_++;
                                  }
                                  for (int binNumber = 0; binNumber < counts_.length && i < data.length; binNumber++) {
                                          // Interior bins take values below their upper boundary;
                                          // the last bin also takes a value equal to it, matching
                                          // AddData.
                                          while (i < data.length &&
                                                 ((binNumber == counts_.length-1 &&
                                                  data[i] <= binBoundaries_[binNumber+1])
                                                 || data[i] < binBoundaries_[binNumber+1])) {
                                                  counts_[binNumber]++;
                                                  i++;
                                          }
                                  }
                                  // Whatever is left after the last bin is above the top boundary.
                                  if (i < data.length)
                                         numLarger_ += data.length-i;
                             }

                             // Calculate bin boundaries from minimum and maximum data
                             // values

                             private void CalcBinBoundaries(int numBins, double minValue,
                                                            double maxValue) {
                                     binBoundaries_ = new double[numBins+1];
                                     binBoundaries_[0] = minValue;
                                     // The top boundary is set directly rather than computed, so
                                     // it equals maxValue without rounding error.
                                     binBoundaries_[binBoundaries_.length-1] = maxValue;
                                     double binSize = (maxValue-minValue)/numBins;
                                     for (int i = 1; i < binBoundaries_.length-1; i++)
                                          binBoundaries_[i] = binBoundaries_[0]+i*binSize;
                             }
      private void CheckBinBoundaries(double[] boundaries) throws Exception {
                                     // Boundaries must rise strictly; equal or falling neighbours
                                     // are refused.
                                     for (int i = 0; i < boundaries.length-1; i++)
                                          if (boundaries[i] >= boundaries[i+1]) {
                                                  String msg =  String.format("Bin boundary " + boundaries[i] +
                                                                   " is >= bin boundary " + boundaries[i+1]); 
                                                  throw new Exception(msg);
                                          }
                             }

}
