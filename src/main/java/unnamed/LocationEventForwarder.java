/*
 * Forwards callback events by passing a result's status to TaskResults.complete for the wrapped
 * ResultSource and sending completion to the presenter's notifyComplete.
 */
package unnamed;

public final class LocationEventForwarder extends CallbackStub {
    public final ResultSource callback;
    public final LocationCallbackStub presenter;

    public LocationEventForwarder(ResultSource resultSource, LocationCallbackStub presenter) {
        super();
        this.callback = resultSource;
        this.presenter = presenter;
    }

    @Override
    public final void onResult(ResultEnvelope locationResult) {
        TaskResults.complete(locationResult.status, null, this.callback);
    }

    @Override
    public final void onComplete() {
        this.presenter.notifyComplete();
    }
}
