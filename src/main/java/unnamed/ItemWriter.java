/*
 * A deferred task that binds entry into the registry's BarCodeSheetBinding, passing false, and
 * returns null.
 */
package unnamed;

public final class ItemWriter implements Callable2 {
   public final TypeRegistry registry;
   public final DataEntry entry;
   public final int index;

   public ItemWriter(TypeRegistry registry, DataEntry entry, int index) {
      this.registry = registry;
      this.entry = entry;
      this.index = index;
   }

   @Override
   public final Object execute() {
      BarCodeSheetBinding binding = (BarCodeSheetBinding) registry.binding;
      // The binding receives the position after index, so index 0 binds at 1.
      int next = index + 1;
      binding.bindEntry(entry, next, false);
      return null;
   }
}
