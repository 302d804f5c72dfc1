/*
 * Kinds of concept: a single lab test or diagnosis, their group forms, and expressions.
 */
package garrimex;

public enum ConceptType
{
  LAB,
  DGN,
  GROUP,
  DGNGROUP,
  EXPRESSION
}
