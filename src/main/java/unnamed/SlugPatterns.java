/*
 * Shared constants: a pattern matching any non-letter, non-digit character, and a marker string.
 */
package unnamed;

public abstract class SlugPatterns {
    public static final TextPattern NON_ALPHANUMERIC = new TextPattern("[^\\p{L}\\p{Digit}]");
    public static final String CONTEXT_RECEIVER_MARKER = "$context_receiver";
}
