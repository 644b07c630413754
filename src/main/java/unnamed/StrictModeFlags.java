/*
 * Stateless value type: all instances are equal, share one fixed hash code, and print with
 * strictModeEnabled as false.
 */
package unnamed;

public final class StrictModeFlags {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StrictModeFlags)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(false);
  }

  @Override
  public final String toString() {
    return "Flags(strictModeEnabled=false)";
  }
}
