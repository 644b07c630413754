/*
 * Represents a polynomial over a GenericGF field as coefficients ordered from highest degree down,
 * so index 0 holds the leading term and the last index holds the constant. The constructor strips
 * leading zeros, so a zero polynomial is exactly {0} and any other polynomial has a nonzero
 * leading coefficient; getDegree and isZero both depend on that. addOrSubtract XORs the
 * coefficients and passes the result back through the constructor to normalize it again. toString
 * prints each coefficient as a power of a, taken from the field's logTable.
 */
package unnamed;

public final class GfPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GfPoly(GenericGF field, int[] coefficients) {
        // An empty array is rejected. The throw null ends the branch even if fail() returns,
        // raising a NullPointerException.
        if (coefficients.length == 0) {
            ListMapper.fail();
            throw null;
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Only an array longer than one with a zero at the front needs trimming; {0} is already
        // the normalized zero. For example, {0,0,5,3} stops firstNonZero at 2 and keeps {5,3},
        // which has degree 1.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // All the coefficients were zero, so collapse them to the single-element zero form.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] newCoefficients = new int[coefficientsLength - firstNonZero];
            int dstLen = newCoefficients.length;
            System.arraycopy(coefficients, firstNonZero, newCoefficients, 0, dstLen);
            this.coefficients = newCoefficients;
        } else {
            // The caller's array is stored without a copy, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public final GfPoly addOrSubtract(GfPoly other) {
        GenericGF otherField = other.field;
        GenericGF thisField = this.field;
        // Mismatched fields are logged and answered with null rather than an exception, so callers
        // get null back.
        if (!thisField.equals(otherField)) {
            Logger3.log("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // Zero adds nothing, so the other operand is returned as the same object.
        if (this.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] largerCoefficients = other.coefficients;
        int[] smallerCoefficients = this.coefficients;
        // Swap so that largerCoefficients is the longer array; the shorter one then lines up at
        // the low-order end.
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        int[] sumDiffCoefficients = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Terms that only the longer array has are copied unchanged, and the overlap is XORed. For
        // example, {1,2,3} and {4,5} give lengthDiff 1 and the result {1,2^4,3^5} = {1,6,6}.
        System.arraycopy(largerCoefficients, 0, sumDiffCoefficients, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            int coefficient = largerCoefficients[i];
            int smallerIndex = i - lengthDiff;
            sumDiffCoefficients[i] = smallerCoefficients[smallerIndex] ^ coefficient;
        }
        // Inputs of equal length can cancel the lead term. For example, {3,1} and {3,2} give
        // {0,3}, which the constructor trims to {3}.
        return new GfPoly(thisField, sumDiffCoefficients);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // Checking only index 0 is enough because the constructor leaves a leading zero only in
        // {0}.
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (this.isZero()) {
            return "0";
        }
        // The capacity is an estimate of eight characters per degree; the builder grows beyond it
        // if needed.
        StringBuilder result = new StringBuilder(this.getDegree() * 8);
        for (int degree = this.getDegree(); degree >= 0; degree--) {
            // Degree d is stored at index length-1-d. For example, with length 3, degree 2 reads
            // index 0.
            int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
            if (coefficient == 0) continue;
            // A negative coefficient prints a bare "-" when it is the leading term and " - "
            // otherwise, and is then negated.
            if (coefficient < 0) {
                if (degree == this.getDegree()) {
                    result.append("-");
                } else {
                    result.append(" - ");
                }
                coefficient = -coefficient;
            } else if (result.length() > 0) {
                result.append(" + ");
            }
            // The coefficient is printed only for the constant term or when it is not 1, so x^2
            // appears instead of 1x^2.
            if (degree == 0 || coefficient != 1) {
                GenericGF genericGF = this.field;
                if (coefficient == 0) {
                    ListMapper.fail();
                    return null;
                }
                // The value printed is the coefficient's entry in logTable: 0 prints 1, 1 prints
                // a, and n prints a^n.
                int log = genericGF.logTable[coefficient];
                if (log == 0) {
                    result.append('1');
                } else if (log == 1) {
                    result.append('a');
                } else {
                    result.append("a^");
                    result.append(log);
                }
            }
            // The constant term gets no x; degree 1 prints x and higher degrees print x^n.
            if (degree == 0) continue;
            if (degree == 1) {
                result.append('x');
                continue;
            }
            result.append("x^");
            result.append(degree);
        }
        return result.toString();
    }
}
