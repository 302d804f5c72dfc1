/*
 * Lists the calculation methods; ConceptTypeObject keeps one method object for each of these
 * values.
 */
package garrimex;

public enum CalcMethodType
{
	Normal,
	ZAK,
	ZAK1
}
