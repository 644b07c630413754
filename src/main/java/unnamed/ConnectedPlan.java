/*
 * Plan for a PooledConnection that is already established. It only returns that connection and
 * reports it as reused. Retry, cancel and both codec methods always throw IllegalStateException,
 * so this plan must only be asked for its connection.
 */
package unnamed;

public final class ConnectedPlan implements ConnectionPlan {
    public final PooledConnection request;

    public ConnectedPlan(PooledConnection request) {
        // getClass() throws NullPointerException for a null connection.
        request.getClass();
        this.request = request;
    }

    @Override // unnamed.ConnectionPlan
    public final ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override // unnamed.ConnectionPlan
    public final PooledConnection request() {
        return this.request;
    }

    @Override // unnamed.ConnectionPlan
    public final boolean isReused() {
        return true;
    }

    @Override // unnamed.ConnectionPlan
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override // unnamed.ConnectionPlan
    public final ConnectResult newCodec() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.ConnectionPlan
    public final ConnectResult newCodecForUpgrade() {
        throw new IllegalStateException("already connected");
    }
}
