/*
 * Binds a LiveData observer to a LifecycleOwner's state. d() is true while that state is at least
 * STARTED, c() matches only the same owner instance, and onStateChanged calls liveData.j with the
 * observer once the owner reaches DESTROYED.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {

  public LifecycleBoundObserver(LiveData liveData, LifecycleOwner owner, Observer observer) {
    super(liveData, observer);
    this.liveData = liveData;
    this.owner = owner;
  }

  @Override public final boolean c(LifecycleOwner owner) {
    return this.owner == owner;
  }

  @Override public final void b() { owner.h().G0(this); }

  @Override public final boolean d() {
    return owner.h().A0().compareTo(Lifecycle.State.STARTED) >= 0;
  }

  @Override public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    final LifecycleOwner owner = this.owner;
    Lifecycle.State currentState = owner.h().A0();
    if (currentState == Lifecycle.State.DESTROYED) {
      liveData.j(this.observer);
      return;
    }
    Lifecycle.State prevState = null;
    // Loops until the state read after calling a() equals the one read before it, so a state
    // change made during that call is passed on too.
    while (prevState != currentState) {
      a(d());
      prevState = currentState;
      currentState = owner.h().A0();
    }
  }

  public final LiveData liveData;
  public final LifecycleOwner owner;
}
