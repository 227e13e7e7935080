/*
 * Describes a named item that has a kind and a count of index-addressed strings, children and set
 * flags.
 */
package kind.set;

public interface KindDescriptor {

    public abstract String getName();

    public abstract BaseKind getType();

    public abstract int size();

    public abstract String getString(int index);

    public abstract KindDescriptor getChild(int index);

    public abstract boolean isSet(int index);

    public abstract boolean isValid();
}
