/*
 * Singleton visibility named private_to_this and marked as not public API; its internal display
 * name adds a marker comment to private.
 */
package unnamed;

public final class PrivateToThisVisibility extends Visibility {
    public static final PrivateToThisVisibility INSTANCE = new PrivateToThisVisibility("private_to_this", false);

    @Override
    public final String getInternalDisplayName() {
        return "private/*private to this*/";
    }

    public PrivateToThisVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }
}
