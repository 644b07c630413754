/*
 * Builder over a CountedItems instance: getters read the current instance directly, while each
 * setter and adder calls copyOnWrite before changing it. Items can be added either already built
 * or from an ItemBuilder, and the item list is handed out as a read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ProtoBuilder extends ScopedBase {
   public final boolean hasCount() {
      return ((CountedItems)this.instance).hasCount();
   }

   public final long getRatio() {
      return ((CountedItems)this.instance).getRatio();
   }

   public final void setRatio(final long ratio) {
      // copyOnWrite comes before the write in every mutator here, and a new mutator must keep that
      // order.
      this.copyOnWrite();
      ((CountedItems)this.instance).setRatio(ratio);
   }

   public final boolean hasRatio() {
      return ((CountedItems)this.instance).hasRatio();
   }

   public final long getTotal() {
      return ((CountedItems)this.instance).getTotal();
   }

   public final List getItemsList() {
      // Callers cannot change the list through this wrapper, and it is a view of the list
      // getItemsList returned, not a copy.
      final List unmodifiableList = Collections.unmodifiableList(((CountedItems)this.instance).getItemsList());
      return unmodifiableList;
   }

   public final Item getItem(final int index) {
      return ((CountedItems)this.instance).getItem(index);
   }

   public final void addItem(final ItemBuilder builder) {
      // The ItemBuilder is built at call time, and the resulting Item is what gets stored.
      this.copyOnWrite();
      ((CountedItems)this.instance).addItem((Item)builder.build());
   }

   public final int getItemsCount() {
      return ((CountedItems)this.instance).getItemsCount();
   }

   public final String getLabel() {
      return ((CountedItems)this.instance).getLabel();
   }

   public final void setLabel(final String label) {
      this.copyOnWrite();
      ((CountedItems)this.instance).setLabel(label);
   }

   public final long getCount() {
      return ((CountedItems)this.instance).getCount();
   }

   public final void addItem(final Item item) {
      this.copyOnWrite();
      ((CountedItems)this.instance).addItem(item);
   }

   public final void setItemsCount(final int count) {
      this.copyOnWrite();
      ((CountedItems)this.instance).setItemsCount(count);
   }

   public final void setCount(final long count) {
      this.copyOnWrite();
      ((CountedItems)this.instance).setCount(count);
   }

   public ProtoBuilder(final Scope defaultInstance) {
      super(defaultInstance);
   }
}
