/*
 * Type descriptor that keeps a declaration and type info built from a type source. It answers the
 * remaining queries with fixed values: an INSTANCE kind, not abstract, final or static, and zero
 * modifiers.
 */
package unnamed;

import java.util.List;

public final class StubType extends TypeDescriptor {
    public final Declaration declaration;
    public final DefaultTypeInfo typeInfo;

    public StubType(Declaration declaration, TypeSource typeSource) {
        // A null type source throws NullPointerException before any field is set.
        typeSource.getClass();
        this.declaration = declaration;
        this.typeInfo = TypeInfoFactory.create(typeSource);
    }

    @Override
    public TypeKind getKind() {
        return TypeKind.INSTANCE;
    }

    @Override
    public TypeInfo getTypeInfo() {
        return this.typeInfo;
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public List getAnnotations() {
        throw null;
    }

    @Override
    public boolean isFinal() {
        return false;
    }

    @Override
    public Declaration getDeclaration() {
        return this.declaration;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isStatic() {
        return false;
    }

    @Override
    public int getModifiers() {
        return 0;
    }
}
