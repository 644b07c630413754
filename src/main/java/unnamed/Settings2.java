/*
 * Holds one MultiRoleHolder, created with the value 29.
 */
package unnamed;

public final class Settings2 {
    public final MultiRoleHolder sizeLimit;

    public Settings2() {
        MultiRoleHolder holder = new MultiRoleHolder(29);
        sizeLimit = holder;
    }

}
