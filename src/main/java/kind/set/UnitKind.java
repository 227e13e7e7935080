/*
 * Seven unit constants of the same form as ShapeKind, told apart only by reference because the
 * class holds no data.
 */
package kind.set;

public final class UnitKind extends BaseKind {
    public static final UnitKind METER = new UnitKind();
    public static final UnitKind GRAM = new UnitKind();
    public static final UnitKind SECOND = new UnitKind();
    public static final UnitKind AMPERE = new UnitKind();
    public static final UnitKind KELVIN = new UnitKind();
    public static final UnitKind MOLE = new UnitKind();
    public static final UnitKind CANDELA = new UnitKind();
}
