/*
 * Holds a plan, an optional next plan and an optional throwable, with value equality and hashing
 * over all three fields.
 */
package unnamed;

public final class ConnectResult {
   public final Plan plan;
   public final Plan nextPlan;
   public final Throwable throwable;

   public ConnectResult(Plan plan, ConnectPlan nextPlan, Throwable throwable) {
      this.plan = plan;
      this.nextPlan = nextPlan;
      this.throwable = throwable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ConnectResult)) {
         return false;
      }
      ConnectResult result = (ConnectResult) other;
      if (!EdgeShape.areEqual(plan, result.plan)) {
         return false;
      }
      if (!EdgeShape.areEqual(nextPlan, result.nextPlan)) {
         return false;
      }
      if (!EdgeShape.areEqual(throwable, result.throwable)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // plan is hashed without a null check, while a null nextPlan or throwable adds 0. With plan
      // hash 1, no next plan and throwable hash 2, the result is (1*31 + 0)*31 + 2 = 963.
      int hash = plan.hashCode() * 31;
      Plan nextPlan = this.nextPlan;
      int hash1 = (hash + (nextPlan == null ? 0 : nextPlan.hashCode())) * 31;
      Throwable throwable = this.throwable;
      return hash1 + (throwable != null ? throwable.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "ConnectResult(plan=" + plan + ", nextPlan=" + nextPlan + ", throwable=" + throwable + ")";
   }

   /**
    * Bit 4 of mask drops the throwable, and the next plan is always null here: mask 4 gives (plan,
    * null, null), while mask 0 keeps the throwable.
    */
   public ConnectResult(Plan plan, Throwable throwable, int mask) {
      this(plan, null, (mask & 4) != 0 ? null : throwable);
   }
}
