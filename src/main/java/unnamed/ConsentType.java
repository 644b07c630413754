/*
 * Groups consent purposes: STORAGE stands for two purposes and DMA for one.
 */
package unnamed;

public enum ConsentType {
    STORAGE(ConsentPurpose.AD_STORAGE, ConsentPurpose.ANALYTICS_STORAGE),
    DMA(ConsentPurpose.AD_USER_DATA);

    public final ConsentPurpose[] types;

    ConsentType(ConsentPurpose... types) {
        // The varargs array is stored as passed, without a copy.
        this.types = types;
    }
}
