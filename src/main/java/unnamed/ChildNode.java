/*
 * Represents an initializer function node, named NodeNames.INIT_NAME, that holds a
 * TargetConstructor along with its owning AliasNode and its source NodeStorage. Copies made by
 * createChild reuse the same source, owner and current constructor, and they name this node as
 * parent. resolve then rebuilds the constructor from the original one under the resolved child's
 * parameters. createRequest copies this node for another owner through a CopyBuilder, and the copy
 * is still a ChildNode.
 */
package unnamed;

public final class ChildNode extends FunctionNode implements ConstructorNode {

    public static final m91 FACTORY = new m91(21);
    public final NodeStorage sourceNode;
    public final AliasNode owner;

    /**
     * Mutable because resolve replaces it on the resolved copy; it otherwise stays the table
     * passed to the constructor.
     */
    public TargetConstructor state;

    public ChildNode(
            NodeStorage sourceNode,
            AliasNode schema,
            TargetConstructor table,
            ChildNode parent,
            AnnotationSet build,
            int id,
            SourceRef pos
            ) {
        super(id, build, schema, parent, NodeNames.INIT_NAME, pos);
        this.sourceNode = sourceNode;
        this.owner = schema;
        new DeferredValue(sourceNode, new DeferredCall(20, this, table, false));
        this.state = table;
    }

    @Override
    public final MessageBase getParams() {
        final MessageBase params = this.params;
        return params;
    }

    @Override
    public final SelectableList getSource() {
        return this.owner;
    }

    @Override
    public final OwnerNode getOwner() {
        return this.owner;
    }

    /**
     * This and the next two overrides assume the original is a ChildNode; any other type throws
     * ClassCastException on the cast.
     */
    @Override
    public final MemberNode getOriginalMember() {
        return (ChildNode) (super.getOriginal());
    }

    @Override
    public final FunctionDecl getOriginal() {
        return (ChildNode) (super.getOriginal());
    }

    @Override
    public final CallableNode getOriginalCallable() {
        return (ChildNode) (super.getOriginal());
    }

    /**
     * Ignores the action, owner, source and destination arguments; every child gets id 1, this
     * node as parent and the caller's annotations and position.
     */
    @Override
    public final FunctionNode createChild(
            int action,
            AnnotationSet part,
            OwnerNode owner,
            FunctionDecl source,
            NodeName destination,
            SourceRef params
    ) {
        return new ChildNode(
                sourceNode,
                this.owner,
                state,
                this,
                part,
                1,
                params
        );
    }

    /**
     * The child's params build a deep Substitutor, which is applied to the original constructor
     * rather than the current state; a null substitution makes the whole resolve return null.
     */
    @Override
    public final ChildNode resolve(Substitutor params) {
        final FunctionDecl baseChild = super.resolve(params);
        final ChildNode child = (ChildNode) baseChild;
        final MessageBase params2 = child.params;
        final Substitutor deep = Substitutor.create(params2);
        final TargetConstructor newState = state.getOriginalConstructor().substitute(deep);
        if (newState == null)
            return null;
        child.state = newState;
        return child;
    }

    @Override
    public final CallableNode substituteCallable(Substitutor params) {
        return resolve(params);
    }

    /**
     * Copies with an empty substitutor, kind 2 and no override copying, then sets the given owner,
     * modality and access level.
     */
    @Override
    public final MemberNode createRequest(OwnerNode target, q03 kind, AccessLevel argument) {
        final CopyBuilder builder = newCopyBuilder(Substitutor.EMPTY);
        builder.owner = target;
        builder.modality = kind;
        builder.accessLevel = argument;
        builder.kind = 2;
        builder.copyOverrides = false;
        final FunctionNode copy = builder.source.buildCopy(builder);
        return (ChildNode) copy;
    }
}
