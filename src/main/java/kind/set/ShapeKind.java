/*
 * Four shape constants; the class has no fields and no equals override, so they differ only by
 * object identity.
 */
package kind.set;

public final class ShapeKind extends BaseKind {

    public static final ShapeKind CIRCLE = new ShapeKind();

    public static final ShapeKind SQUARE = new ShapeKind();
    public static final ShapeKind TRIANGLE = new ShapeKind();
    public static final ShapeKind HEXAGON = new ShapeKind();
}
