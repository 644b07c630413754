/*
 * Adapts one of several callback types to a LiveDataObserver, with kind choosing which type
 * delegate is cast to. onChanged hands each value straight to the delegate's execute, and
 * getDelegate exposes the same object so that other adapters can compare against it. Equality is
 * identity of the delegate and hashing uses the delegate's hashCode. Two adapters built around one
 * delegate therefore act as the same observer, even when their kinds differ but cast to the same
 * type.
 */
package unnamed;

public final class DispatchingAdapter implements LiveDataObserver, FunctionHolder {
    /**
     * 0, 3 and 4 cast to CallbackRouter, 1 to ListCallback, 2 to NotificationsObserver, and any
     * other value to DefaultCallback. A delegate of another type makes getDelegate and onChanged
     * throw ClassCastException.
     */
    public final int kind;
    public final Consumer2 delegate;

    public DispatchingAdapter(int kind, Consumer2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Function2Base getDelegate() {
        switch (this.kind) {
            case 0:
                return (CallbackRouter) this.delegate;
            case 1:
                return (ListCallback) this.delegate;
            case 2:
                return (NotificationsObserver) this.delegate;
            case 3:
                return (CallbackRouter) this.delegate;
            case 4:
                return (CallbackRouter) this.delegate;
            default:
                return (DefaultCallback) this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((CallbackRouter) this.delegate).execute(obj);
                return;
            case 1:
                ((ListCallback) this.delegate).execute(obj);
                return;
            case 2:
                ((NotificationsObserver) this.delegate).execute(obj);
                return;
            case 3:
                ((CallbackRouter) this.delegate).execute(obj);
                return;
            case 4:
                ((CallbackRouter) this.delegate).execute(obj);
                return;
            default:
                ((DefaultCallback) this.delegate).execute(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches;
        switch (this.kind) {
            case 0:
                // Anything that is not a LiveDataObserver, or a LiveDataObserver that is not a
                // FunctionHolder, compares unequal. The branches for the other kinds repeat this
                // test with their own cast.
                if (!(obj instanceof LiveDataObserver)) {
                    matches = false;
                } else {
                    matches = false;
                    if (obj instanceof FunctionHolder) {
                        if (((CallbackRouter) this.delegate) == ((FunctionHolder) obj).getDelegate()) {
                            return true;
                        }
                        return false;
                    }
                }
                return matches;
            case 1:
                if (!(obj instanceof LiveDataObserver)) {
                    matches = false;
                } else {
                    matches = false;
                    if (obj instanceof FunctionHolder) {
                        if (((ListCallback) this.delegate) == ((FunctionHolder) obj).getDelegate()) {
                            return true;
                        }
                        return false;
                    }
                }
                return matches;
            case 2:
                if (!(obj instanceof LiveDataObserver)) {
                    matches = false;
                } else {
                    matches = false;
                    if (obj instanceof FunctionHolder) {
                        if (((NotificationsObserver) this.delegate) == ((FunctionHolder) obj).getDelegate()) {
                            return true;
                        }
                        return false;
                    }
                }
                return matches;
            case 3:
                if (!(obj instanceof LiveDataObserver)) {
                    matches = false;
                } else {
                    matches = false;
                    if (obj instanceof FunctionHolder) {
                        if (((CallbackRouter) this.delegate) == ((FunctionHolder) obj).getDelegate()) {
                            return true;
                        }
                        return false;
                    }
                }
                return matches;
            case 4:
                if (!(obj instanceof LiveDataObserver)) {
                    matches = false;
                } else {
                    matches = false;
                    if (obj instanceof FunctionHolder) {
                        if (((CallbackRouter) this.delegate) == ((FunctionHolder) obj).getDelegate()) {
                            return true;
                        }
                        return false;
                    }
                }
                return matches;
            default:
                if (!(obj instanceof LiveDataObserver)) {
                    matches = false;
                } else {
                    matches = false;
                    if (obj instanceof FunctionHolder) {
                        if (((DefaultCallback) this.delegate) == ((FunctionHolder) obj).getDelegate()) {
                            return true;
                        }
                        return false;
                    }
                }
                return matches;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
