/*
 * Combines a list of child filters so that a view id matches only when every child matches, and
 * gathers or selects results from all children. matches stops at the first child that fails,
 * collectInto hands the same result list to each child in list order, and selectAll merges every
 * child's selections into one set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * A matching algorithm that matches all of the contained filters.
 *
 * @param description The description of matched targets.
 * @param children The filters to match.
 */
public final class AllOfFilter implements Filter {
    public final List<Filter> filters;

    public AllOfFilter(final String description, final List<Filter> children) {
        filters = children;
        this.description = description;

        children.size();
        uf0.T0(children).size();
    }

    public final String description;

    @Override
    public final boolean matches(ViewId id) {
        // An empty filter list skips the loop and matches every id.
        if (!filters.isEmpty()) {
            for (Filter filter : filters) {
                if (!FilterUtils.matches(filter, id)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void collectInto(ViewId id, ArrayList result) {
        for (Filter filter : filters) {
            FilterUtils.collectInto(filter, id, result);
        }
    }

    @Override
    public final Collection selectAll(ViewId id, SelectionOptions options) {
        // The HashSet keeps a selection returned by several children only once, and its iteration
        // order is unrelated to child order.
        Collection result = new HashSet<>();

        for (Filter filter : filters) {
            result.addAll(filter.selectAll(id, options));
        }

        return result;
    }

    @Override
    public final String toString() {
        return description;
    }
}
