/*
 * Interface for a type parameter: its index, its upper bounds as a List, and further accessors.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends ListBase, l45 {
    boolean B();

    cc5 H();

    ft2 X();

    TypeParameter a();

    boolean c0();

    int getIndex();

    List getUpperBounds();

    @Override
    r35 l();
}
