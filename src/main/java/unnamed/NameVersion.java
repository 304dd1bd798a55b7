/*
 * Immutable name and version pair with value equality, so it can serve as a map key or set
 * element; the version must be at least 1.
 */
package unnamed;

public final class NameVersion {
	public final String name;
	public final int version;

	public NameVersion(String name, int version) {
		this.name = name;
		this.version = version;
		// The check runs after both fields are assigned, so a version of 0 or -3 throws, and the
		// message shows the actual value.
		if (version <= 0) throw new IllegalArgumentException("version < 1 (actual is " + version + ")");
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NameVersion that = (NameVersion) o;

		if (version != that.version) return false;
		return name.equals(that.name);

	}

	@Override
	public final int hashCode() {
		int result = name.hashCode();
		result = 31 * result + version;
		return result;
	}
}
