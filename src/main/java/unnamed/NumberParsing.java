/*
 * Parses decimal strings into Integer or Long without throwing, returning null for empty input, a
 * lone sign, any non-digit or overflow, while act throws a NumberFormatException quoting the text.
 * Both parsers take an optional leading '+' or '-', build the value as a negative total and check
 * the bound before each multiply and subtract, so overflow is caught before it can happen.
 */
package unnamed;

public abstract class NumberParsing extends ParserBase {

    public static final void act(String str) {
        throw new NumberFormatException(StringsJVM.quoteWith('\'', "Invalid number format: '", str));
    }

    public static Integer parseIntOrNull(String str) {
        Preconditions2.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            // Digits are accumulated as a negative value so that Integer.MIN_VALUE fits.
            int result = 0;
            char first = str.charAt(0);
            // Bound for the negative total: -2147483647 for unsigned or '+' input, so negating the
            // result gives at most Integer.MAX_VALUE, and Integer.MIN_VALUE once '-' is seen.
            int limit = -2147483647;
            int index;
            boolean negative;
            // A first char below '0' must be a sign; letters and other chars above '0' keep index
            // 0 and fail the digit check instead.
            if (first < '0') {
                index = 1;
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else {
                    negative = false;
                }
            } else {
                negative = false;
                index = 0;
            }
            int limitBeforeMul = -59652323;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                // The first time result drops below the starting guard, the guard is replaced by
                // limit / 10 (-214748364 for either limit) and checked again; dropping below the
                // replaced guard returns null.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int shifted = result * 10;
                // result * 10 - digit stays at or above limit exactly when shifted >= limit +
                // digit. For "2147483648", after nine digits result is -214748364, shifted is
                // -2147483640 and limit + digit is -2147483639, so null; with a leading '-' the
                // bound is -2147483640 and -2147483648 is returned.
                if (shifted < limit + digit) {
                    return null;
                }
                result = shifted - digit;
            }
            if (negative) {
                return result;
            }
            return -result;
        }
        return null;
    }

    public static Long parseLongOrNull(String str) {
        Preconditions2.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index = 0;
            char first = str.charAt(0);
            long limit = -9223372036854775807L;
            boolean negative;
            // Same scheme as parseIntOrNull with long bounds; negative starts true here and is
            // cleared for '+', so only '-' keeps it.
            if (first < '0') {
                negative = true;
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    index = 1;
                } else {
                    negative = false;
                    index = 1;
                }
            } else {
                negative = false;
            }
            // Digits are accumulated as a negative value so that Long.MIN_VALUE fits.
            long result = 0L;
            long limitBeforeMul = -256204778801521550L;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMul = limit / 10L;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                long shifted = result * 10L;
                long digitValue = digit;
                if (shifted < limit + digitValue) {
                    return null;
                }
                result = shifted - digitValue;
            }
            if (negative) {
                return result;
            }
            return -result;
        }
        return null;
    }
}
