/*
 * Member scope whose oz0 scope is created by an f2 initializer on the first f() call, through
 * o23.E in PUBLICATION mode, and reused afterwards. R_2 and z each build a fresh instance for a
 * new context and owner, sharing the same N() source.
 */
package unnamed;

public final class LazyMemberScope extends j01 implements kh2 {

    public final tm2 scopeLazy;

    public LazyMemberScope(dh2 context, tn3 source, kg2 owner) {
        super(context, source, owner);
        f2 initializer = new f2(11, this);
        this.scopeLazy = o23.E(jo2.PUBLICATION, initializer);
    }

    @Override
    public final j01 R_2(dh2 context, kg2 owner) {
        return new LazyMemberScope(context, N(), owner);
    }

    @Override
    public final hh2 f() {
        return (oz0) this.scopeLazy.getValue();
    }

    @Override
    public final rz3 z(dh2 context, kg2 owner) {
        return new LazyMemberScope(context, N(), owner);
    }
}
