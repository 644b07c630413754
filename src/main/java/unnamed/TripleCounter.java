/*
 * Holds three int fields that start at zero from either constructor; the int argument is ignored.
 */
package unnamed;

public final class TripleCounter {
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public TripleCounter() {
        this.firstValue = 0;
        this.secondValue = 0;
        this.thirdValue = 0;
    }

    public TripleCounter(int ignored) {
    }
}
