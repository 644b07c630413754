/*
 * Runs one of two deferred actions in a(), chosen by kind. Kind 0 treats payload as a vq1, calls
 * x(true), then P() when h.a is set and g.b() otherwise; any other kind works on the n33 held by a
 * c43 payload.
 */
package unnamed;

public final class DeferredRunnable extends bd3 {
    public final int kind;
    public final Object payload;

    public DeferredRunnable(int kind, Object payload) {
        super(false);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void a() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                vq1 target = (vq1) payload;
                target.x(true);
                if (target.h.a) {
                    target.P();
                } else {
                    target.g.b();
                }
                return;
            }
            default: {
                n33 stack = ((c43) payload).b;
                // Returns before calling f() when the collection f is empty.
                if (stack.f.isEmpty()) {
                    return;
                }
                w33 entry = stack.f();
                // Throws NullPointerException here if f() returned null, before entry.Y is read.
                entry.getClass();
                // b() runs only when l(...) accepts the entry's Y.a.
                if (stack.l(entry.Y.a, true, false)) {
                    stack.b();
                    return;
                }
            }
        }
    }
}
