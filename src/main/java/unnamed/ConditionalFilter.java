/*
 * Wraps a delegate FilterBase and forwards wrapRequest, isReady and transform to it in every mode.
 * Mode 0 also takes isEnabled from the delegate and reports itself as skipped. In that mode it
 * wraps a built result with the pattern source's element when that element is a TypeParameter. Any
 * other mode uses the base class's isEnabled and isSkipped, and returns the delegate's result
 * unchanged.
 */
package unnamed;

public final class ConditionalFilter extends FilterBase {
   public final int mode;
   public final FilterBase delegate;

   public ConditionalFilter(FilterBase filter, int mode) {
      super();
      this.mode = mode;
      this.delegate = filter;
   }

   @Override
   public boolean isEnabled() {
      switch (mode) {
         case 0:
            return delegate.isEnabled();
         default:
            // Modes other than 0 answer with FilterBase's own value, not the delegate's.
            return super.isEnabled();
      }
   }

   @Override
   public boolean isSkipped() {
      switch (mode) {
         case 0:
            return true;
         default:
            return super.isSkipped();
      }
   }

   @Override
   public final Request wrapRequest(Request request) {
      int mode = this.mode;
      FilterBase delegate = this.delegate;
      switch (mode) {
         case 0:
            return delegate.wrapRequest(request);
         default:
            return delegate.wrapRequest(request);
      }
   }

   @Override
   public final FilterResult buildResult(MessageBase pattern) {
      int mode = this.mode;
      FilterBase delegate = this.delegate;
      switch (mode) {
         case 0: {
            FilterResult result = delegate.buildResult(pattern);
            TypeParameter none = null;
            FilterResult wrapped = null;
            if (result != null) {
               Element element = pattern.getSource().getElement();
               // A null delegate result stays null. Otherwise the wrap receives the element when
               // it is a TypeParameter, and null for any other kind of element.
               wrapped = FilterResults.wrap(result, element instanceof TypeParameter ? (TypeParameter) element : none);
            }
            return wrapped;
         }
         default:
            return delegate.buildResult(pattern);
      }
   }

   @Override
   public final boolean isReady() {
      int mode = this.mode;
      FilterBase delegate = this.delegate;
      switch (mode) {
         case 0:
            return delegate.isReady();
         default:
            return delegate.isReady();
      }
   }

   @Override
   public final MessageBase transform(MessageBase message, TransformContext context) {
      int mode = this.mode;
      FilterBase delegate = this.delegate;
      switch (mode) {
         case 0:
            return delegate.transform(message, context);
         default:
            return delegate.transform(message, context);
      }
   }
}
