/*
 * Type reference identified only by its name string: two instances are equal when their names are
 * equal, and the hash comes from the name.
 */
package unnamed;

public final class ClassName extends TypeReference {
    public final String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ClassName) {
            return Objects2.areEqual(this.name, ((ClassName) obj).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when name is null.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Class(name=" + this.name + ')';
    }

    public ClassName(String str) {
        super();
        this.name = str;
    }
}
