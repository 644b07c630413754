/*
 * Supplier whose variant, fixed at construction, chooses between listing the type parameters
 * visible to a reflected callable and building a caller for its declaring class.
 */
package unnamed;

import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public final class TypeParameterProvider implements Supplier {
   public final int variant;
   public final ReflectedCallable callable;

   public TypeParameterProvider(final ReflectedCallable callable, final int variant) {
      this.variant = variant;
      this.callable = callable;
   }

   @Override
   public final Object get() {
      final int variant = this.variant;
      final ReflectedCallable callable = this.callable;
      switch (variant) {
         case 0: {
            // Type parameters of the container followed by those of the member's class.
            final TypeVariable[] ownerParameters = callable.container.getJavaClass().getTypeParameters();
            final TypeVariable[] memberParameters = callable.getDeclaringJavaClass().getTypeParameters();
            final int ownerCount = ownerParameters.length;
            final int memberCount = memberParameters.length;
            // copyOf widens the owner array with null slots that the arraycopy then fills, e.g.
            // owner <K, V> and member class <T> give [K, V, T].
            final TypeVariable[] merged = Arrays.copyOf(ownerParameters, ownerCount + memberCount);
            System.arraycopy(memberParameters, 0, merged, ownerCount, memberCount);
            return merged;
         }
         default:
            // A bound callable gets a caller that carries its bound receiver; an unbound one gets
            // a caller for the declaring class alone.
            return CallableChecks.isBound(callable)
                  ? new BoundCaller(callable.getDeclaringJavaClass(), CallableChecks.boundReceiver(callable), 1)
                  : new UnboundCaller(callable.getDeclaringJavaClass(), 1);
      }
   }
}
