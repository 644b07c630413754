/*
 * A record of a start and an end time, with copy moving both fields from one instance to another.
 */
package unnamed;

public final class TimeRange extends ValueRecord {
   public long start;
   public long end;

   /**
    * Both arguments are cast, so passing a record that is not a TimeRange throws
    * ClassCastException.
    */
   public final void copy(ValueRecord source, ValueRecord target) {
      TimeRange from = (TimeRange)source;
      TimeRange to = (TimeRange)target;
      to.start = from.start;
      to.end = from.end;
   }

   public TimeRange(int capacity, boolean flag) {
      super(capacity, flag);
   }
}
