/*
 * Substitutes type arguments for type parameters by position: a type whose declaration is a type
 * parameter resolves to the argument at that parameter's index, but only if the parameter stored
 * at that index passes the v72.e check against it; any other type resolves to null.
 */
package unnamed;

public final class IndexedResolver extends ResolverBase {
    public final boolean approximate;
    public final TypeParameter[] parameters;
    public final ValueType[] arguments;
    public IndexedResolver(TypeParameter[] parameters, ValueType[] arguments, boolean approximate) {
        // getClass() works as a null check, so a null array fails here with NullPointerException
        // rather than later in get.
        parameters.getClass();
        arguments.getClass();
        this.parameters = parameters;
        this.arguments = arguments;
        this.approximate = approximate;
    }
    @Override
    public final boolean isApproximate() {
        return this.approximate;
    }
    // Returns the argument at the parameter's index when the type refers to that parameter
    @Override
    public final ValueType get(TypeReference type) {
        ClassifierDeclaration declaration = type.getConstructor().getDeclaration();
        TypeParameter parameter = declaration instanceof TypeParameter ? (TypeParameter) declaration : null;
        if (parameter == null) {
            return null;
        }
        int index = parameter.getIndex();
        TypeParameter[] parameters = this.parameters;
        // Example: a parameter with index 1 and two stored parameters yields arguments[1] only if
        // the v72.e check on parameters[1]'s constructor and its own passes; index 2 is out of
        // range and yields null.
        if (index >= parameters.length || !v72.e(parameters[index].getConstructor(), parameter.getConstructor())) {
            return null;
        }
        return this.arguments[index];
    }
    @Override
    public final boolean isEmpty() {
        return this.arguments.length == 0;
    }
}
