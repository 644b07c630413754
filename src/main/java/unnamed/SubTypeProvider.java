/*
 * An entry stream that also hands out child streams by index.
 */
package unnamed;

public interface SubTypeProvider extends EntryStream {
    public EntryStream getChild(int index);
}
