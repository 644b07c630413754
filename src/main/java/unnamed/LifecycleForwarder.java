/*
 * Forwards four lifecycle callbacks to the matching methods of the target cast to u86. Each one
 * calls c() before forwarding.
 */
package unnamed;

public final class LifecycleForwarder extends BuilderBase
{
    public final void onPause() {
        this.c();
        ((u86)this.target).I();
    }
    
    public final void onResume() {
        this.c();
        ((u86)this.target).G();
    }
    
    public final void onStart() {
        this.c();
        ((u86)this.target).C();
    }
    
    public final void onStop() {
        this.c();
        ((u86)this.target).E();
    }
    
    public LifecycleForwarder(final ow5 instance) {
        super(instance);
    }
}
