/*
 * Formats a minute count as years, months, days, hours and minutes on one line.
 */
package garrimex;

import java.text.DecimalFormat;

public class IntervalFormatter {
    
    public static String FormatMinuteInterval(int MinInterval) {
        DecimalFormat df = new DecimalFormat("####.##");
        // Each unit comes separately from the same total, with 30-day months and 360-day years;
        // e.g. 518400 gives 1y | 12mo | 360d | 8640h | 518400m.
        String YearInterv = df.format(MinInterval / 60f/24f/30f/12f);
        String MonthInterv = df.format(MinInterval / 60f/24f/30f);
        String DayInterv = df.format(MinInterval / 60f /24f);
        String HourInterv = df.format(MinInterval / 60f);
        
        StringBuilder sb = new StringBuilder();
        sb.append(YearInterv + "y | " + MonthInterv + "mo | " + DayInterv + "d | " + HourInterv + "h | " + String.valueOf(MinInterval) + "m");
        return sb.toString();
    }
    
}
