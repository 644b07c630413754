/*
 * Holds one fixed item and returns that same item from each call to call().
 */
package unnamed;

public final class ValueCallable extends FlowableBase implements CallableTask {
    public final EmittedItem value;

    public ValueCallable(EmittedItem value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
