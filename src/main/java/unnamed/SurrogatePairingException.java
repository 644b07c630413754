/*
 * Rejects an argument with a message built from the surrogate index, the size and two text
 * fragments.
 */
package unnamed;

public final class SurrogatePairingException extends IllegalArgumentException {
   public SurrogatePairingException(int index, int size) {
      super(StringConcat.format(index, size, "Unpaired surrogate at index ", " of "));
   }
}
