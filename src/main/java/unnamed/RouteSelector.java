/*
 * Sets up proxy selection for a connection address: the constructor picks the proxy list once, and
 * hasNext reports whether another route attempt remains.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
   public final ConnectionAddress address;
   public final RouteHistory routeDatabase;
   public final NetworkCall call;
   public final boolean fastMode;
   public List proxies;
   public int nextProxyIndex;
   public final ArrayList failedRoutes;
   public List postponedRoutes;

   public RouteSelector(final ConnectionAddress address, final RouteHistory routeDatabase, final NetworkCall call, final boolean fastMode) {
      routeDatabase.getClass();
      this.address = address;
      this.routeDatabase = routeDatabase;
      this.call = call;
      this.fastMode = fastMode;
      // Both lists start as the shared empty list; proxies is replaced below, once selection is
      // done.
      this.postponedRoutes = this.proxies = EmptyList.INSTANCE;
      this.failedRoutes = new ArrayList();
      final RequestUrl url = address.url;
      call.eventListener.getClass();
      final URI uri = url.toUri();
      List selected;
      // A URI without a host gets a direct connection only, as does a selector that returns null
      // or an empty list, so proxies is never empty afterwards.
      if (uri.getHost() == null) {
         selected = ImmutableLists.of(new Proxy[]{Proxy.NO_PROXY});
      } else {
         final List<Proxy> found = address.proxySelector.select(uri);
         if (found != null && !found.isEmpty()) {
            selected = ImmutableLists.copyOf(found);
         } else {
            selected = ImmutableLists.of(new Proxy[]{Proxy.NO_PROXY});
         }
      }

      this.proxies = selected;
      this.nextProxyIndex = 0;
      call.eventListener.getClass();
   }

   public final boolean hasNext() {
      // More routes remain while untried proxies exist or failed routes are kept; e.g. two
      // proxies, index 2 and no failed routes give false.
      return this.nextProxyIndex < this.proxies.size() || !this.failedRoutes.isEmpty();
   }
}
