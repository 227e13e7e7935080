/*
 * Two constants that mark a value as text or as a number.
 */
package kind.set;

public final class ValueKind extends BaseKind {
    public static final ValueKind TEXT = new ValueKind();
    public static final ValueKind NUMBER = new ValueKind();
}
