package unnamed;

import java.util.List;

/**
 * Exposes a list of type parameters as a raw List.
 */
public interface TypeParameterized {
    List getTypeParameters();
}
