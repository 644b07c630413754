/*
 * A Callable that runs PageLoader.load with its stored path, context and options. kind decides how
 * input is read as the request list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
   public final int kind;
   public final String path;
   public final Context context;
   public final Object input;
   public final int options;

   public LoadTask(String path, Context context, Object input, int options, int kind) {
      this.kind = kind;
      this.path = path;
      this.context = context;
      this.input = input;
      this.options = options;
   }

   @Override
   public final Object call() {
      switch(this.kind){
         // Kind 0 expects a single LoadRequest, which is wrapped as a one-element list. A null
         // input throws NullPointerException here.
         case 0:
            LoadRequest request = (LoadRequest)this.input;
            Objects.requireNonNull(request);
            List loadRequests = Collections.singletonList(request);
            return PageLoader.load(this.path, this.context, loadRequests, this.options);
         // Any other kind casts input to an ArrayList of requests. Any Throwable, including a
         // ClassCastException from that cast, becomes LoadResult(-3) instead of propagating.
         default:
            LoadResult result;
         try {
            List<LoadRequest> loadRequestsList = (ArrayList)this.input;
            result = PageLoader.load(this.path, this.context, loadRequestsList, this.options);
         }catch (Throwable t) {
            result = new LoadResult(-3);
         }
         return result;
      }

   }
}
