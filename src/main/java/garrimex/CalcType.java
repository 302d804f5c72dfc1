/*
 * Enumerates the three calculation kinds that a caller can select by constant.
 */
package garrimex;

public enum CalcType
{
    Normal,
    Area,
    Areaonly
}
