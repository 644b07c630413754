/*
 * Defines a builder with abstract setters that return QueryBuilder, so calls can be chained; self
 * returns the same object under that type.
 */
package unnamed;

public abstract class QueryBuilder extends MessageBase {
    public abstract QueryBuilder setFlag(boolean flag);

    public abstract QueryBuilder setFilter(FilterAccessor filterAccessor);

    public abstract QueryBuilder setOptions(OptionsAccessor optionsAccessor);

    @Override
    public final QueryBuilder self() {
        return this;
    }
}
