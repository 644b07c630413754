/*
 * Two-argument function view of a PropertySetter. Invoking it with an object and a value sets the
 * property and returns the shared y65.a result, and both accessor getters expose the same setter.
 */
package unnamed;

public final class PropertySetterFunction extends PropertyFunctionBase implements TwoArgFunction {
    public final PropertySetter setter;

    public PropertySetterFunction(PropertySetter setter) {
        this.setter = setter;
    }

    @Override
    public final PropertyAccessor getAccessor() {
        return this.setter;
    }

    @Override
    public final SetterType getSetterType() {
        return this.setter;
    }

    @Override
    public final Object invoke(Object self, Object value) {
        this.setter.set(self, value);
        return y65.a;
    }
}
