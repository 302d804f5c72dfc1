/*
 * Pairs two time-stamped lab result series of one patient into parallel value vectors, appending
 * type-one values to vector1, type-two values to vector2 and one copy of the patient string per
 * pair to vectorPat. CalculateOverlaping and CalculateOverlapingWithFace move a cursor date
 * forward through both series, using FindIntersaction to find the item in each series that covers
 * the cursor and pairing items that overlap. CalculateOverlapingWithExponent instead pairs each
 * main item with slave items starting at or after it, damped by an exponential time decay. The
 * walks keep their scan positions in two instance fields, so one instance must not run two
 * calculations at once.
 */
package garrimex;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Overlaps {

    /**
     * Scan positions into the short and long series, shared by successive FindIntersaction calls
     * within one walk; both walk methods reset them to zero before starting.
     */
    private int shortCurrentIndex = 0;
    private int longCurrentIndex = 0;
    /**
     * SimpleDateFormat keeps internal parsing state, so this instance must not be used from
     * several threads at once.
     */
    DateFormat myformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Both series must be non-empty, because their last items are read directly. Example: short
     * item 0–60 min with value 5 and long item 0–120 min with value 7 give short [5, 0] and long
     * [7, 7]. The first pass pairs 5 with 7 and adds a gap pair because the long item outlasts the
     * short one. The second pass at minute 60 finds no short item and stops.
     */
    public void CalculateOverlaping(PatientResults patRes,
            ArrayList vector1,
            ArrayList vector2,
            ArrayList vectorPat, String patient) {

        // IsVectorized flags persist on the items between calls, so they are cleared here;
        // otherwise pairs made in an earlier call would be skipped.
        for (int i = 0; i < patRes.labTypeOneResult.LabResultsForPat.size(); i++) {
            ((ResultsInTimeItem) patRes.labTypeOneResult.LabResultsForPat.get(i)).IsVectorized = false;
        }
        for (int i = 0; i < patRes.labTypeTwoResults.LabResultsForPat.size(); i++) {
            ((ResultsInTimeItem) patRes.labTypeTwoResults.LabResultsForPat.get(i)).IsVectorized = false;
        }

        shortCurrentIndex = 0;
        longCurrentIndex = 0;
        ArrayList vectorShort = new ArrayList();
        ArrayList vectorLong = new ArrayList();
        boolean typeOneIsShort = false;
        LabResultTable shortLab;
        LabResultTable longLab;
        // Equal validInterval values make type one the long series.
        if (patRes.labTypeOneResult.validInterval < patRes.labTypeTwoResults.validInterval) {
            shortLab = patRes.labTypeOneResult;
            longLab = patRes.labTypeTwoResults;
            typeOneIsShort = true;
        } else {
            longLab = patRes.labTypeOneResult;
            shortLab = patRes.labTypeTwoResults;
        }
        Date d1 = ((ResultsInTimeItem) longLab.LabResultsForPat.get(longLab.LabResultsForPat.size() - 1)).EndDate;
        Date d2 = ((ResultsInTimeItem) shortLab.LabResultsForPat.get(shortLab.LabResultsForPat.size() - 1)).EndDate;
        // The walk starts at the first short item and runs until the later of the two series'
        // final end dates.
        Date startDate = ((ResultsInTimeItem) shortLab.LabResultsForPat.get(0)).StartDate;
        Date endDate = d1;
        if (CompareDates(d1, d2) < 0) {
            endDate = d2;
        }
        ArrayList shortArray = shortLab.LabResultsForPat;
        ArrayList longArray = longLab.LabResultsForPat;
        IntersectionResult shortIntersect;
        IntersectionResult longIntersect;
        // Each pass either pairs the two covering items and moves the cursor to the earlier of
        // their ends, or jumps to the next item start. The cursor therefore only moves forward,
        // which the stored scan indices rely on.
        while (CompareDates(startDate, endDate) < 0) {
            Date nextHitDt = null;
            shortIntersect = FindIntersaction(shortArray, startDate, shortCurrentIndex);
            longIntersect = FindIntersaction(longArray, startDate, longCurrentIndex);
            shortCurrentIndex = shortIntersect.CurrentIndex;
            longCurrentIndex = longIntersect.CurrentIndex;
            // Once either series has no item ending after the cursor, no more overlaps are
            // possible.
            if (shortIntersect.allDatesAreEarlier || longIntersect.allDatesAreEarlier) {
                break;
            } else {
                // The earliest upcoming start among the series not covering the cursor; at most
                // one side can be null here.
                if (shortIntersect.nextHitDate != null && longIntersect.nextHitDate != null) {
                    if (CompareDates(shortIntersect.nextHitDate, longIntersect.nextHitDate) < 0) {
                        nextHitDt = shortIntersect.nextHitDate;
                    } else {
                        nextHitDt = longIntersect.nextHitDate;
                    }
                } else {
                    if (shortIntersect.nextHitDate != null) {
                        nextHitDt = shortIntersect.nextHitDate;
                    }
                    if (longIntersect.nextHitDate != null) {
                        nextHitDt = longIntersect.nextHitDate;
                    }
                }
                if (shortIntersect.item != null && longIntersect.item != null) {
                    ResultsInTimeItem itemShort = shortIntersect.item;
                    ResultsInTimeItem itemLong = longIntersect.item;
                    // Skips a pair whose two items were both already paired.
                    if (itemShort.IsVectorized && itemLong.IsVectorized) {
                        continue;
                    }

                    vectorShort.add(itemShort.ResValue);
                    vectorLong.add(itemLong.ResValue);
                    itemShort.IsVectorized = true;
                    itemLong.IsVectorized = true;
                    // If the long item ends after the short one and no short item starts exactly
                    // at that end, a gap pair is added: 0 for the short side and the long value
                    // again. The size check always passes, because a value was just added, so the
                    // test reduces to whether the short value is non-zero.
                    if (CompareDates(itemLong.EndDate, itemShort.EndDate) > 0 && (!IsNewItemStartJustAfterThis(shortArray, itemShort) && (vectorShort.size() == 0 || (Float) vectorShort.get(vectorShort.size() - 1) != 0.0f))) {
                        vectorShort.add(0.0f);
                        vectorLong.add(itemLong.ResValue);
                    }
                    // Mirror case: the short item outlasts the long one with no long item
                    // following directly, so the long side gets the 0.
                    if (CompareDates(itemLong.EndDate, itemShort.EndDate) < 0 && (!IsNewItemStartJustAfterThis(longArray, itemLong) && (vectorLong.size() == 0 || (Float) vectorLong.get(vectorLong.size() - 1) != 0.0f))) {
                        vectorLong.add(0.0f);
                        vectorShort.add(itemShort.ResValue);
                    }

                    // Advancing to the earlier end date makes the next pass pick up whichever
                    // series changes item first.
                    if (CompareDates(itemShort.EndDate, itemLong.EndDate) < 0) {
                        startDate = itemShort.EndDate;
                    } else {
                        startDate = itemLong.EndDate;
                    }
                } else {
                    // This branch means one side lacks a covering item; since neither side is
                    // exhausted, that side reported a next start, so nextHitDt is not null.
                    startDate = nextHitDt;
                }
            }
        }
        // Maps short and long back to type one and type two so the caller's vectors keep a fixed
        // meaning.
        if (typeOneIsShort) {
            vector1.addAll(vectorShort);
            vector2.addAll(vectorLong);
        } else {
            vector2.addAll(vectorShort);
            vector1.addAll(vectorLong);
        }
        for (int vs=0; vs<vectorShort.size(); vs++)
            vectorPat.add(patient);
    }

    /**
     * Neither the scan indices nor the IsVectorized flags affect the result here; every main and
     * slave combination is tested, so one slave item can be paired several times. Both series must
     * be non-empty.
     */
    public void CalculateOverlapingWithExponent(PatientResults patRes,
            ArrayList vector1,
            ArrayList vector2,
            ArrayList vectorPat, String patient, boolean faceonly) {


        for (int i = 0; i < patRes.labTypeOneResult.LabResultsForPat.size(); i++) {
            ((ResultsInTimeItem) patRes.labTypeOneResult.LabResultsForPat.get(i)).IsVectorized = false;
        }
        for (int i = 0; i < patRes.labTypeTwoResults.LabResultsForPat.size(); i++) {
            ((ResultsInTimeItem) patRes.labTypeTwoResults.LabResultsForPat.get(i)).IsVectorized = false;
        }

        int mainValIntr = 0;
        boolean typeOneIsMain = false;
        Date oneStartDate = ((ResultsInTimeItem) patRes.labTypeOneResult.LabResultsForPat.get(0)).StartDate;
        Date twoStartDate = ((ResultsInTimeItem) patRes.labTypeTwoResults.LabResultsForPat.get(0)).StartDate;
        // The main series is the one whose first item starts earlier; when both start together,
        // type one is main.
        LabResultTable mainLab;
        LabResultTable slaveLab;
        // Set main and slave
        if (CompareDates(twoStartDate, oneStartDate) >= 0) {
            typeOneIsMain = true;
            mainLab = patRes.labTypeOneResult;
            slaveLab = patRes.labTypeTwoResults;
            mainValIntr = patRes.labTypeOneResult.validInterval;
        } else {
            mainLab = patRes.labTypeTwoResults;
            slaveLab = patRes.labTypeOneResult;
            mainValIntr = patRes.labTypeTwoResults.validInterval;
        }
        ArrayList vectorMain = new ArrayList();
        ArrayList vectorSlave = new ArrayList();
        ArrayList mainArray = mainLab.LabResultsForPat;
        ArrayList slaveArray = slaveLab.LabResultsForPat;
        for (int i = 0; i < mainArray.size(); i++) {
            ResultsInTimeItem itemMain = (ResultsInTimeItem) mainArray.get(i);
            Date mainStartTime = itemMain.StartDate;
            for (int j = 0; j < slaveArray.size(); j++) {
                ResultsInTimeItem itemSlave = (ResultsInTimeItem) slaveArray.get(j);
                Date slaveStartTime = itemSlave.StartDate;
                boolean inLimit = true;
                // -ln(0.00001) is about 11.51, so the cutoff is where the decay factor falls below
                // 0.00001. For example, a valid interval of 60 gives about 690.8 minutes.
                double mainLimitTime = -Math.log(0.00001) * mainValIntr;
                // get difference from master start time to slave start time
                double diffToMain = GetLengthFromTimes(slaveStartTime, mainStartTime);
                // Slave items starting before the main item, or beyond the cutoff, add nothing;
                // only the else branch records a pair.
                if (CompareDates(mainStartTime, slaveStartTime) > 0) {
                    inLimit = true;
                } else if (diffToMain > mainLimitTime) {
                    inLimit = true;
                } else {
                    // The main value is scaled by exp(-minutes/interval). Example: interval 60 and
                    // a slave starting 60 minutes after the main item give a factor of about
                    // 0.368, so a main value of 10 becomes about 3.68.
                    double expVal = -diffToMain / mainValIntr;
                    double expOne = Math.exp(expVal);
                    vectorMain.add(itemMain.ResValue * (float) expOne);
                    vectorSlave.add(itemSlave.ResValue);
                }
            }
        }
        // Main and slave are mapped back to type one and type two as in the other methods.
        if (typeOneIsMain) {
            vector1.addAll(vectorMain);
            vector2.addAll(vectorSlave);
        } else {
            vector2.addAll(vectorMain);
            vector1.addAll(vectorSlave);
        }
        for (int vs=0; vs<vectorMain.size(); vs++)
            vectorPat.add(patient);
    }

    /**
     * Uses the same forward walk as CalculateOverlaping, but without gap pairs. Each overlap is
     * weighted by the share of each item's triangular area that falls inside the overlap.
     */
    public void CalculateOverlapingWithFace(PatientResults patRes,
            ArrayList vector1,
            ArrayList vector2,
            ArrayList vectorPat, String patient, boolean faceonly, boolean scalable) {

        for (int i = 0; i < patRes.labTypeOneResult.LabResultsForPat.size(); i++) {
            ((ResultsInTimeItem) patRes.labTypeOneResult.LabResultsForPat.get(i)).IsVectorized = false;
        }
        for (int i = 0; i < patRes.labTypeTwoResults.LabResultsForPat.size(); i++) {
            ((ResultsInTimeItem) patRes.labTypeTwoResults.LabResultsForPat.get(i)).IsVectorized = false;
        }

        shortCurrentIndex = 0;
        longCurrentIndex = 0;
        ArrayList vectorShort = new ArrayList();
        ArrayList vectorLong = new ArrayList();
        boolean typeOneIsShort = false;
        LabResultTable shortLab;
        LabResultTable longLab;
        if (patRes.labTypeOneResult.validInterval < patRes.labTypeTwoResults.validInterval) {
            shortLab = patRes.labTypeOneResult;
            longLab = patRes.labTypeTwoResults;
            typeOneIsShort = true;
        } else {
            longLab = patRes.labTypeOneResult;
            shortLab = patRes.labTypeTwoResults;
        }
        Date d1 = ((ResultsInTimeItem) longLab.LabResultsForPat.get(longLab.LabResultsForPat.size() - 1)).EndDate;
        Date d2 = ((ResultsInTimeItem) shortLab.LabResultsForPat.get(shortLab.LabResultsForPat.size() - 1)).EndDate;
        Date startDate = ((ResultsInTimeItem) shortLab.LabResultsForPat.get(0)).StartDate;
        Date endDate = d1;
        if (CompareDates(d1, d2) < 0) {
            endDate = d2;
        }
        ArrayList shortArray = shortLab.LabResultsForPat;
        ArrayList longArray = longLab.LabResultsForPat;
        IntersectionResult shortIntersect;
        IntersectionResult longIntersect;
        IntersectionInterval intersec;
        while (CompareDates(startDate, endDate) < 0) {

            Date nextHitDt = null;
            shortIntersect = FindIntersaction(shortArray, startDate, shortCurrentIndex);
            longIntersect = FindIntersaction(longArray, startDate, longCurrentIndex);
            shortCurrentIndex = shortIntersect.CurrentIndex;
            longCurrentIndex = longIntersect.CurrentIndex;
            if (shortIntersect.allDatesAreEarlier || longIntersect.allDatesAreEarlier) {
                break;
            } else {
                if (shortIntersect.nextHitDate != null && longIntersect.nextHitDate != null) {
                    if (CompareDates(shortIntersect.nextHitDate, longIntersect.nextHitDate) < 0) {
                        nextHitDt = shortIntersect.nextHitDate;
                    } else {
                        nextHitDt = longIntersect.nextHitDate;
                    }
                } else {
                    if (shortIntersect.nextHitDate != null) {
                        nextHitDt = shortIntersect.nextHitDate;
                    }
                    if (longIntersect.nextHitDate != null) {
                        nextHitDt = longIntersect.nextHitDate;
                    }
                }
                if (shortIntersect.item != null && longIntersect.item != null) {
                    ResultsInTimeItem itemShort = shortIntersect.item;
                    ResultsInTimeItem itemLong = longIntersect.item;
                    // Both items cover the cursor, so they overlap, and the interval runs from the
                    // later start to the earlier end.
                    intersec = FindIntersecInterval(itemShort, itemLong);
                    if (itemShort.IsVectorized && itemLong.IsVectorized) {
                        continue;
                    }
                    // Each fraction is relative to that item's own length, so the two sides
                    // usually differ for the same interval.
                    float intersecFaceShort = GetIntersactionFace(itemShort, intersec);
                    float intersecFaceLong = GetIntersactionFace(itemLong, intersec);
                    // faceonly false gives value times fraction; faceonly true gives the bare
                    // fraction; adding scalable scales the fraction by the series' ScaleAVG
                    // instead.
                    if (!faceonly) {
                        vectorShort.add(itemShort.ResValue * intersecFaceShort);
                        vectorLong.add(itemLong.ResValue * intersecFaceLong);
                    } else {
                        if (scalable == false) {
                            vectorShort.add(intersecFaceShort);
                            vectorLong.add(intersecFaceLong);
                        } else {
                            vectorShort.add(shortLab.ScaleAVG * intersecFaceShort);
                            vectorLong.add(longLab.ScaleAVG * intersecFaceLong);
                        }
                    }
                    itemShort.IsVectorized = true;
                    itemLong.IsVectorized = true;
                    // The overlap's end is the earlier of the two item ends, so the next pass
                    // moves past at least one item.
                    startDate = intersec.EndTime;
                } else {
                    startDate = nextHitDt;
                }
            }
        }
        // As in the other methods, one patient entry is added per pair.
        if (typeOneIsShort) {
            vector1.addAll(vectorShort);
            vector2.addAll(vectorLong);
        } else {
            vector2.addAll(vectorShort);
            vector1.addAll(vectorLong);
        }
        for (int vs=0; vs<vectorShort.size(); vs++)
            vectorPat.add(patient);
    }

    /**
     * Treats the item as an exponential decay exp(-t/length) from its start and returns the drop
     * across the intersection, exp(-a/L) - exp(-b/L). Example: item 0–100 with intersection 0–50
     * gives 1 - 0.607 = 0.393.
     */
    private float GetIntersactionFaceExp(ResultsInTimeItem item, IntersectionInterval intr) {
        float totalLen = GetLengthFromTimes(item.EndDate, item.StartDate);
        float toIntrOne = 0.0f;

        if (CompareDates(intr.StartTime, item.StartDate) > 0) {
            toIntrOne = GetLengthFromTimes(intr.StartTime, item.StartDate);
        }
        double expA = Math.exp(-toIntrOne / totalLen);
        float intrLength = GetLengthFromTimes(intr.EndTime, intr.StartTime);
        float toIntrTwo = toIntrOne + intrLength;
        // Over the full item the formula would give only 1 - e^-1, about 0.632, so full coverage
        // returns 1 instead.
        if (toIntrTwo == totalLen && toIntrOne == 0.0f) {
            return 1.0f;
        }
        double expB = Math.exp(-(toIntrOne + intrLength) / totalLen);
        return (float) (expA - expB);
    }

    /**
     * Models the item as a triangle of height 1 at its start falling linearly to 0 at its end, and
     * returns the trapezoid area above the intersection divided by the whole triangle. Example:
     * item 0–120 gives 0.75 for intersection 0–60 and 0.25 for 60–120. An item shorter than a
     * minute has zero length, and the float divisions then give NaN or infinity.
     */
    private float GetIntersactionFace(ResultsInTimeItem item, IntersectionInterval intr) {
        float theFace = 0.0f;
        float height = 1.0f;
        float totalLen = GetLengthFromTimes(item.EndDate, item.StartDate);
        float triangleFace = height * totalLen / 2.0f;
        float toIntrOne = 0.0f;
        if (CompareDates(intr.StartTime, item.StartDate) > 0) {
            toIntrOne = GetLengthFromTimes(intr.StartTime, item.StartDate);
        }
        float intrLength = GetLengthFromTimes(intr.EndTime, intr.StartTime);
        float afterIntersec = totalLen - toIntrOne - intrLength;
        float intrHeightLong = height / totalLen * (totalLen - toIntrOne);
        float intrHeightShort = height / totalLen * afterIntersec;
        // When the intersection reaches the item's end, the slice is a triangle; the trapezoid
        // formula would give the same value.
        if (intrHeightShort == 0) {
            theFace = intrHeightLong * intrLength / 2;
            return theFace / triangleFace;
        } else {
            theFace = intrHeightLong * intrLength - (intrLength * ((intrHeightLong - intrHeightShort)) / 2);
        }
        return theFace / triangleFace;
    }

    /**
     * Absolute difference in whole minutes, so argument order does not matter. Each instant is
     * first shifted by its own zone offset, so a span across a daylight-saving change is measured
     * in local clock minutes. Integer division truncates, so 90 seconds gives 1.
     */
    private float GetLengthFromTimes(Date endDate, Date startDate) {
        long diff = java.lang.Math.abs(endDate.getTime() - (endDate.getTimezoneOffset() * 60 * 1000) - (startDate.getTime() - (startDate.getTimezoneOffset() * 60 * 1000)));
        // if you want millis use diff
        return diff / 1000 / 60; // to get mins
    }

    /**
     * Later start and earlier end of the two items; for items that do not overlap, the end would
     * precede the start.
     */
    private IntersectionInterval FindIntersecInterval(ResultsInTimeItem item1, ResultsInTimeItem item2) {

        IntersectionInterval intr = new IntersectionInterval();
        if (CompareDates(item1.StartDate, item2.StartDate) <= 0) {
            intr.StartTime = item2.StartDate;
        } else {
            intr.StartTime = item1.StartDate;
        }
        if (CompareDates(item1.EndDate, item2.EndDate) >= 0) {
            intr.EndTime = item2.EndDate;
        } else {
            intr.EndTime = item1.EndDate;
        }
        return intr;
    }

    /**
     * True when any item in the whole list, not just the next one, starts exactly when the given
     * item ends.
     */
    private boolean IsNewItemStartJustAfterThis(ArrayList arrRes, ResultsInTimeItem itemInput) {
        for (int i = 0; i < arrRes.size(); i++) {
            ResultsInTimeItem item = (ResultsInTimeItem) arrRes.get(i);
            if (CompareDates(itemInput.EndDate, item.StartDate) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any item in the list ends exactly when the given item starts.
     */
    private boolean IsPreviousItemEndsJustBeforeThis(ArrayList arrRes, ResultsInTimeItem itemInput) {
        for (int i = 0; i < arrRes.size(); i++) {
            ResultsInTimeItem item = (ResultsInTimeItem) arrRes.get(i);
            if (CompareDates(itemInput.StartDate, item.EndDate) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from fromIndex and stops at the first item that covers dt, using the half-open range
     * start <= dt < end, or at the first item starting after dt. Items that end at or before dt
     * are passed over.
     */
    private IntersectionResult FindIntersaction(ArrayList arrRes, Date dt, int fromIndex) {
        ResultsInTimeItem item;
        IntersectionResult inRes = new IntersectionResult();
        for (int i = fromIndex; i < arrRes.size(); i++) {
            item = (ResultsInTimeItem) arrRes.get(i);
            if (CompareDates(item.StartDate, dt) <= 0 && CompareDates(item.EndDate, dt) > 0) {
                inRes.item = item;
                inRes.CurrentIndex = i;
                return inRes;
            } else if (CompareDates(item.StartDate, dt) > 0) {
                inRes.nextHitDate = item.StartDate;
                inRes.CurrentIndex = i;
                return inRes;
            }
        }

        // Reached only when every scanned item ends at or before dt; the callers then stop
        // walking.
        inRes.allDatesAreEarlier = true;
        return inRes;
    }

    /**
     * Shifts by minutes in the default calendar zone; a negative count moves backwards. The new
     * Timestamp is rebuilt from milliseconds, so sub-millisecond nanos are dropped.
     */
    private Timestamp AddMinutes(Timestamp date, int minutes) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MINUTE, minutes);
        Timestamp ts = new Timestamp(c.getTime().getTime());
        return ts;
    }

    /**
     * Negative when date1 is earlier, zero when equal, positive when later.
     */
    private int CompareDates(Date date1, Date date2) {
        return (date1.compareTo(date2));
    }
}
