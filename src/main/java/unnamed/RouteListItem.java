package unnamed;

/**
 * A row of the route plan list: type 0 is a store heading (RouteHeader), type 1 a contract with
 * its weekday boxes (RouteRow). MultiTypeAdapter uses the type as the row's view type.
 */
public interface RouteListItem {
    int getType();
}
