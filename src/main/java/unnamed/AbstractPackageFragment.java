/*
 * Base for package fragment declarations. The constructor passes the module and the package's
 * simple name to DeclarationBase, keeps the qualified name, and builds the text that toString
 * returns. Visitors reach it through visitPackageFragment, and its visibility is fixed at DEFAULT.
 */
package unnamed;

public abstract class AbstractPackageFragment extends DeclarationBase implements PackageFragment {
    public final String debugName;

    public final QualifiedName fqName;

    @Override
    public final Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.visitPackageFragment(this, data);
    }

    @Override
    public DeclarationVisibility getVisibility() {
        DeclarationVisibility DEFAULT_VISIBILITY;
        DEFAULT_VISIBILITY = DeclarationVisibility.DEFAULT;
        return DEFAULT_VISIBILITY;
    }

    @Override
    public String toString() {
        return this.debugName;
    }

    /**
     * debugName is built once here from fqName and module, and toString returns it unchanged
     * afterwards.
     */
    public AbstractPackageFragment(ModuleDeclaration module, QualifiedName fqName) {
        // The root package has no last segment of its own, so it uses the shared root name.
        super(module, AnnotationDefaults.DEFAULT,
                fqName.unsafeName.isRoot() ? UnsafeQualifiedName.ROOT_NAME : fqName.unsafeName.lastSegment(),
                DeclarationVisibility.DEFAULT);
        this.fqName = fqName;
        this.debugName = "package " + fqName + "" + module;
    }

    @Override
    public final ModuleDeclaration getContainer() {
        // Casts whatever container the base class holds, so a container that is not a
        // ModuleDeclaration throws ClassCastException.
        Declaration container = super.getContainer();
        return (ModuleDeclaration) container;
    }
}
