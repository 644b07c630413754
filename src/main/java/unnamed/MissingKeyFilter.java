/*
 * A filter over KeyedEntry values that answers true when the entry's source key is not yet present
 * in the KeyIndex's key map.
 */
package unnamed;

public final class MissingKeyFilter implements Consumer2 {
    /**
     * Both branches run the same test, so the value does not change the result.
     */
    public final int variant;
    public final KeyIndex keyIndex;

    public MissingKeyFilter(KeyIndex keyIndex, int i) {
        this.variant = i;
        this.keyIndex = keyIndex;
    }

    @Override
    public final Object accept(Object obj) {
        Object obj2;
        int i = this.variant;
        KeyIndex keyIndex = this.keyIndex;
        KeyedEntry keyedEntry = (KeyedEntry) obj;
        // Both variants keep only entries whose key is not yet indexed.
        switch (i) {
            case 0:
                obj2 = Boolean.valueOf(!keyIndex.keys.containsKey(keyedEntry.source.key));
                break;
            default:
                obj2 = Boolean.valueOf(!keyIndex.keys.containsKey(keyedEntry.source.key));
                break;
        }
        return obj2;
    }
}
