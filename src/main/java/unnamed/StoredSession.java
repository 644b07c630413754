/*
 * Holds photos, a selected index, supported SKU ids and an applied flag, with equality, hash and
 * text built from all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class StoredSession {

	public final ArrayList photos;

	public final int selectedIndex;

	public final Set supportedSkuIds;

	public final boolean applied;

	/**
	 * The set argument is stored in a plain Set field.
	 */
	public StoredSession(ArrayList photos, int selectedIndex, MutableObjectSet supportedSkuIds, boolean applied) {
		super();
		this.photos = photos;
		this.selectedIndex = selectedIndex;
		this.supportedSkuIds = supportedSkuIds;
		this.applied = applied;
	}

	public boolean equals(Object other) {
		// Identity returns true at once; null or any other class gives false.
		if (this != other) {
			if (other instanceof StoredSession) {
				StoredSession that = (StoredSession) other;
				if (this.photos.equals(that.photos) && this.selectedIndex == that.selectedIndex
						&& this.supportedSkuIds.equals(that.supportedSkuIds)
						&& this.applied == that.applied) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		int result = this.photos.hashCode();
		// Fields are folded with multiplier 31 in declared order, so equal sessions get equal
		// hashes.
		result = result * 31 + this.selectedIndex;
		result = result * 31 + this.supportedSkuIds.hashCode();
		return result * 31 + Boolean.hashCode(this.applied);
	}

	public String toString() {
		return "StoredSession(photos=" + this.photos + ", selectedIndex=" + this.selectedIndex + ", supportedSkuIds="
				+ this.supportedSkuIds + ", applied=" + this.applied + ')';
	}
}
