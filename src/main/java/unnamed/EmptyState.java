/*
 * A job state without nodes that only records whether it is active. toString shows Empty{Active}
 * or Empty{New}.
 */
package unnamed;

public final class EmptyState implements JobState {
   public final boolean active;

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public final boolean isActive() {
      return active;
   }

   @Override
   public final StateNodes getNodes() {
      return null;
   }

   @Override
   public final String toString() {
      return StringBuilders.appendAndBuild(new StringBuilder("Empty{"), active ? "Active" : "New", '}');
   }
}
