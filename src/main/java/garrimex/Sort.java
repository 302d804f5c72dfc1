package garrimex;

import java.util.Arrays;

/**
 * Sorts the first n values of an array ascending, in place.
 */
public class Sort
{
    public void sort(int n, double[] arr)
    {
        // Only the first n values move; n above arr.length throws.
        Arrays.sort(arr, 0, n);
    }
}
