/*
 * Pairs a ValueType with a MessageBase of annotations and keeps them together through each
 * transformation, rewrapping each new type with the same or adjusted annotations. toString prints
 * the annotations as an @EnhancedForWarnings prefix.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedTypeWrapper extends TypeWrapperBase implements TypeDescriptor {
    public final ValueType type;
    public final MessageBase annotations;

    public EnhancedTypeWrapper(ValueType type, MessageBase annotations) {
        super();
        // Only annotations is null-checked; type is stored as given.
        annotations.getClass();
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public final EnhancedTypeWrapper copyWithFilter(Filter filter) {
        // The filter is ignored: both filter methods just return a new wrapper with the same type
        // and annotations.
        MessageBase annotations = Objects.requireNonNull(this.annotations);
        return new EnhancedTypeWrapper(this.type, annotations);
    }

    @Override
    public final QueryBuilder toQueryBuilder() {
        return this.type;
    }

    @Override
    public final MessageBase getAnnotations() {
        return this.annotations;
    }

    @Override
    public final QueryBuilder setFilter(Filter filter) {
        return copyWithFilter(filter);
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.type;
    }

    @Override
    public final ValueType withFlag(boolean flag) {
        ValueType type = this.type;
        // The flag is applied to both the type and the unwrapped annotations, which
        // wrapWithContext joins again. A result that is not a ValueType throws ClassCastException.
        QueryBuilder wrapped = TaskRuleUtils.wrapWithContext(type.withFlag(flag), this.annotations.unwrap().setFlag(flag));
        wrapped.getClass();
        return (ValueType) wrapped;
    }

    @Override
    public final ValueType withMode(Mode mode) {
        mode.getClass();
        ValueType type = this.type;
        // Unlike withFlag, this passes the annotations on unchanged.
        QueryBuilder wrapped = TaskRuleUtils.wrapWithContext(type.withMode(mode), this.annotations);
        wrapped.getClass();
        return (ValueType) wrapped;
    }

    @Override
    public final ValueType getType() {
        return this.type;
    }

    @Override
    public final ValueType withFilter(Filter filter) {
        return copyWithFilter(filter);
    }

    @Override
    public final TypeWrapperBase withType(ValueType valueType) {
        return new EnhancedTypeWrapper(valueType, this.annotations);
    }
}
