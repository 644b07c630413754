/*
 * Wraps a Throwable so an error can be carried as a serializable value, and compares equal to
 * another wrapper whose error is the same reference or equal to it.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable e) {
        this.error = e;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ErrorNotification) {
            Throwable e = ((ErrorNotification) o).error;
            Throwable throwable = this.error;
            // The reference check comes first, so two wrappers that both hold null count as equal
            // without calling equals on null.
            return throwable == e || (throwable != null && throwable.equals(e));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
