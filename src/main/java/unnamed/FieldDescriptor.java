/*
 * Value type naming a field plus a property map. Equality and hash both cover the name and the
 * map, so descriptors built by of with the same name are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Describes a field by it's name and other properties. */
public final class FieldDescriptor {

  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /** Create a field descriptor from its name. */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof FieldDescriptor) {
      FieldDescriptor that = (FieldDescriptor) o;
      return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    return false;
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // Mixes the same two fields that equals compares, so equal descriptors hash alike.
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the map's values, so descriptors whose properties differ only in their keys
    // print alike.
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }
}
