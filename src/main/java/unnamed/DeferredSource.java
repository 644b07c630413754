/*
 * Source whose subscribe path depends on kind. Kind 0 forwards a Single's value to the emitter
 * through a ValueSubscriber, and any other kind drives the upstream with a ZipSubscriber.
 */
package unnamed;

public final class DeferredSource extends SourceBase {
    public final int kind;

    public DeferredSource(Upstream upstream, int kind) {
        super(upstream);
        this.kind = kind;
    }

    @Override
    public final void subscribe(Emitter e) {
        int kind = this.kind;
        Upstream source = super.upstream;
        switch (kind) {
            case 0:
                ValueSubscriber observer = new ValueSubscriber(0, e);
                ((Single) source).subscribe(observer);
                break;
            default:
                // The ArrayBuffer is handed to the emitter before start, so the emitter holds it
                // before any events arrive.
                ArrayBuffer composite = new ArrayBuffer(3);
                e.onSubscribe(composite);
                (new ZipSubscriber(e, composite, source)).start();
        }
    }
}
