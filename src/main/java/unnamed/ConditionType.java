/*
 * Three condition kinds, each with a fixed code from 0 to 2 that count() returns unchanged.
 */
package unnamed;

public enum ConditionType implements CountProvider {
   CONCLUSION_CONDITION(0),
   RETURNS_CONDITION(1),
   HOLDSIN_CONDITION(2);

   public final int code;

   private ConditionType(int code) {
      this.code = code;
   }

   public int count() {
      return this.code;
   }
}
