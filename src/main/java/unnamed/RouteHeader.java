package unnamed;

import com.fendavio.infrastructure.webApi.model.ids.PosId;

/**
 * The heading of one store in the route plan; its name is the store's.
 */
public final class RouteHeader implements RouteListItem {
    public final PosId group;

    public RouteHeader(PosId group) {
        this.group = group;
    }

    @Override
    public int getType() {
        return 0;
    }
}
