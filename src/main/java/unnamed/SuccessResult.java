/*
 * Success result that carries an OutputData; equality and hashing depend only on the exact class
 * and on outputData.
 */
package unnamed;

public final class SuccessResult extends ResultBase {
    public final OutputData outputData;

    public SuccessResult(OutputData outputData) {
        super();
        this.outputData = outputData;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }

    @Override
    public final int hashCode() {
        // Takes the hash of the class name, multiplies it by 31 and adds outputData's hash;
        // outputData must not be null here or in equals.
        int nameHash = SuccessResult.class.getName().hashCode();
        return nameHash * 31 + this.outputData.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (SuccessResult.class != other.getClass()) {
            return false;
        } else {
            return this.outputData.equals(((SuccessResult) other).outputData);
        }
    }
}
