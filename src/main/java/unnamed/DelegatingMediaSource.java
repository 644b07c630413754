/*
 * Forwards a, b and e to a wrapped p10, reports d as always 0, and renumbers the delegate's c
 * state through lj3.t.
 */
package unnamed;

public final class DelegatingMediaSource implements o32 {

    public final p10 delegate;

    public DelegatingMediaSource(p10 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(lf1 value) {
        this.delegate.a(value);
    }

    @Override
    public final jv4 b() {
        return this.delegate.b();
    }

    @Override
    public final int c() {
        // After lj3.t, 1 maps to 2, 2 to 3, 3 to 1 and anything else to 0; for example 2 returns
        // 3.
        int state = lj3.t(this.delegate.c());
        if (state != 1) {
            return state != 2 ? state != 3 ? 0 : 1 : 3;
        }
        return 2;
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final long e() {
        return this.delegate.e();
    }
}
