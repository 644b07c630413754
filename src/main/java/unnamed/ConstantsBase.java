/*
 * Abstract base whose only own member is a zero default constant.
 */
package unnamed;

public abstract class ConstantsBase extends BaseDataObject {
    public static final int DEFAULT_VALUE = 0;
}
