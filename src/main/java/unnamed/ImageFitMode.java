/*
 * The two image fit modes, FILL and FIT, in that ordinal order.
 */
package unnamed;

public enum ImageFitMode {
    FILL,
    FIT;
}
