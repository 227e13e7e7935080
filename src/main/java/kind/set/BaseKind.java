/*
 * Common supertype for the fixed kind constants in ShapeKind, UnitKind and ValueKind.
 */
package kind.set;

public abstract class BaseKind {
}
