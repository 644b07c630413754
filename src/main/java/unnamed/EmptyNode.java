/*
 * Function node whose copy operations all return this same instance. It is never external, ignores
 * the overridden collection it is given, and returns null to any visitor.
 */
package unnamed;

import java.util.Collection;

public final class EmptyNode extends FunctionNodeBase {

    public EmptyNode(ContainerNode container, FunctionNodeBase original, AnnotationList annotations, NodeName name, int kind, SourceElement source) {
        super(container, original, annotations, name, kind, source);
    }

    @Override
    public final void setOverridden(Collection collection) {
        // getClass() only rejects a null collection; the collection is then ignored.
        collection.getClass();
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final FunctionNodeBase copyFunction(ContainerNode container, ModalityKind modality, VisibilityKind visibility) {
        visibility.getClass();
        return this;
    }

    @Override
    public final MemberNode copyMember(ContainerNode container, ModalityKind modality, VisibilityKind visibility) {
        visibility.getClass();
        return this;
    }

    @Override
    public final FunctionNode createCopy(int kind, AnnotationList annotations, ContainerNode container, FunctionRef original, NodeName name, SourceElement source) {
        container.getClass();
        if (kind == 0) {
            throw null;
        }
        annotations.getClass();
        return this;
    }

    @Override
    public final CopyBuilder newCopyBuilder() {
        return new ObjectWrapper(15, this);
    }

    @Override
    public final Object accept(NodeVisitor visitor) {
        return null;
    }
}
