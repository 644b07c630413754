/*
 * Mutable holder for a contract's name and an untyped item list.
 */
package unnamed;

import java.util.ArrayList;

public final class ContractDraft {
    public String name;
    public final ArrayList items = new ArrayList();
}
