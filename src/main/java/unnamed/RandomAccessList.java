/*
 * Marker type joining List with RandomAccess, so implementations signal fast indexed access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess{
	
	
}
