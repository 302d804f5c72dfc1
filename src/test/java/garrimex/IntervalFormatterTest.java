/*
 * Checks how IntervalFormatter writes a minute count in each unit, and how IntersectionInterval
 * measures its length from its two dates.
 */
package garrimex;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class IntervalFormatterTest {
    @Test
    public void MinutesInEveryUnit() {
        assertEquals("0y | 0.03mo | 1d | 24h | 1440m", IntervalFormatter.FormatMinuteInterval(1440));
        assertEquals("1y | 12mo | 360d | 8640h | 518400m", IntervalFormatter.FormatMinuteInterval(518400));
    }

    @Test
    public void LengthInWholeMinutesEitherWayRoundAndZeroWhenUnset() {
        IntersectionInterval intr = new IntersectionInterval();
        assertEquals(0, intr.LenghtOfTime());
        intr.StartTime = new Date(PairCorrelationGeneratorTest.BASE);
        // End is 90 min 59 s after start, and 90 is expected, so the part minute is dropped; the
        // swap below shows that date order does not matter.
        intr.EndTime = new Date(PairCorrelationGeneratorTest.BASE + 90 * 60000L + 59000L);
        assertEquals(90, intr.LenghtOfTime());
        Date end = intr.EndTime;
        intr.EndTime = intr.StartTime;
        intr.StartTime = end;
        assertEquals(90, intr.LenghtOfTime());
    }
}
