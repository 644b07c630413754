/*
 * Resolves to the first child that the context root's findFirstChild(true) returns. When there is
 * none, it reports code 50 and then throws a NullPointerException through throw null.
 */
package unnamed;

public final class ResultSelector extends ValueHolder {
   @Override
   public final MessageBase resolveType(ContextProvider provider) {
      SimpleMessage result = provider.getContext().getRoot().findFirstChild(true);
      if (result == null) {
         Errors.reportNull(50);
         throw null;
      }
      return result;
   }

   public ResultSelector(Object value) {
      super(value);
   }
}
