/*
 * Four modality constants, in declared order FINAL, SEALED, OPEN, ABSTRACT, plus a ye1 companion.
 */
package unnamed;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final ye1 Companion = new ye1(8);
}
