/*
 * Pair of longs whose toString depends on the constructor used. The two-argument form prints
 * "numerator/denominator", so 3 and 4 give "3/4", while the three-argument form falls back to
 * Object.toString. Both values are stored as given, with no reduction and no zero check.
 */
package unnamed;

public final class Fraction {
    public final int kind;
    public final long numerator;
    public final long denominator;

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return numerator + "/" + denominator;
            default:
                return super.toString();
        }
    }

    public Fraction(long numerator, long denominator, int unused) {
        this.kind = 0;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public Fraction(long numerator, long denominator) {
        this.kind = 1;
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
