package kind.set;

public final class ValueKind extends y2.a_2 {
    public static final ValueKind TEXT = new ValueKind();
    public static final ValueKind NUMBER = new ValueKind();
}
