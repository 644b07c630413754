/*
 * Immutable value of three startup readings. Two instances are equal only when all three fields
 * match, and the hash and text form cover the same three fields.
 */
package unnamed;

/**
 * Time of application startup.
 *
 * <p>All times are milliseconds, each measured on a different clock.
 *
 */
public final class StartupTime {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return (this.epochMillis == that.epochMillis)
          && (this.elapsedRealtime == that.elapsedRealtime)
          && (this.uptimeMillis == that.uptimeMillis);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded to 32 bits by XOR of its high and low halves, the same as
    // Long.hashCode, and mixed in after multiplying by 1000003. For example, a field of 2^32 + 1
    // folds to 2^32, whose low 32 bits are 0, so it changes nothing.
    int h = 1;
    h *= 1000003;
    h ^= (epochMillis >>> 32) ^ epochMillis;
    h *= 1000003;
    h ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
    h *= 1000003;
    h ^= (uptimeMillis >>> 32) ^ uptimeMillis;
    return h;
  }

  @Override
  public final String toString() {
    return "StartupTime{"
        + "epochMillis="
        + epochMillis
        + ", elapsedRealtime="
        + elapsedRealtime
        + ", uptimeMillis="
        + uptimeMillis
        + "}";
  }
}
