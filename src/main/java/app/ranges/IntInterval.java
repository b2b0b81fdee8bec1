/*
 * Closed range of ints from first to last with step 1, empty when first is greater than last, as
 * in EMPTY (1..0).
 */
package app.ranges;

public final class IntInterval extends IntProgressionBase {
	public static final IntInterval EMPTY = new IntInterval(1, 0);

	public IntInterval(int i, int i2) {
		super(i, i2, 1);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof IntInterval) {
			// All empty intervals are equal whatever their bounds, so 5..2 equals 1..0.
			if (!isEmpty() || !((IntInterval)obj).isEmpty()) {
				IntInterval other = (IntInterval)obj;
				if (this.first != other.first || this.last != other.last) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// All empty intervals share -1, which keeps hashCode consistent with equals.
		return isEmpty() ? -1 : (this.first * 31) + this.last;
	}

	public final boolean isEmpty() {
		return this.first > this.last;
	}

	@Override
	public final String toString() {
		return this.first + ".." + this.last;
	}
}
