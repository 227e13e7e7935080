package kind.set;

public abstract class BaseKind extends y2.a_2 {
}
