/*
 * Holds a signal's name, code and address; two instances are equal when all three match, and the
 * hash mixes the same three fields.
 */
package unnamed;

public final class Signal extends AbstractSignal {
	public final String name;
	public final String code;
	public final long address;

	public Signal(long address, String name, String code) {
		this.name = name;
		this.code = code;
		this.address = address;
	}

	@Override
	public final String toString() {
		return "Signal{name=" + name + ", code=" + code + ", address=" + address + "}";
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof AbstractSignal) {
			Signal other = (Signal) o;
			return this.name.equals(other.name) && this.code.equals(other.code) && this.address == other.address;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Each string hash is xored in and multiplied by 1000003; the address is folded to 32 bits
		// by xoring its high and low halves.
		int hash = 1_000_003;
		hash = (hash ^ this.name.hashCode()) * 1_000_003;
		hash = (hash ^ this.code.hashCode()) * 1_000_003;
		long j = this.address;
		hash = hash ^ ((int) (j ^ (j >>> 32)));
		return hash;
	}
}
