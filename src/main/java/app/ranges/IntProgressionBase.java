/*
 * Arithmetic progression from first towards last by a nonzero step, where the constructor moves
 * last onto the values reachable from first. Each remainder is made non-negative so negative
 * bounds work: -1 % 3 gives -1, which becomes 2.
 */
package app.ranges;

import java.util.Iterator;

public abstract class IntProgressionBase implements Iterable {
	public final int first;
	public final int last;
	public final int step;

	public IntProgressionBase(int i, int i2, int i3) {
		if (i3 == 0) {
			throw new IllegalArgumentException("Step must be non-zero.");
		}
		if (i3 == Integer.MIN_VALUE) {
			throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
		}
		this.first = i;
		// Move the last value onto the grid of values reachable from first by whole steps
		if (i3 > 0) {
			// Example with first 0, last 10, step 3: remainders 1 and 0 give diff 1, so last
			// becomes 9.
			if (i < i2) {
				int lastMod = i2 % i3;
				int lastRem = lastMod < 0 ? lastMod + i3 : lastMod;
				int firstMod = i % i3;
				int diff = (lastRem - (firstMod < 0 ? firstMod + i3 : firstMod)) % i3;
				i2 -= diff < 0 ? diff + i3 : diff;
			}
		} else if (i3 >= 0) {
			throw new IllegalArgumentException("Step is zero.");
		} else if (i > i2) {
			int negStep = -i3;
			int firstMod = i % negStep;
			int firstRem = firstMod < 0 ? firstMod + negStep : firstMod;
			int lastMod = i2 % negStep;
			int diff = (firstRem - (lastMod < 0 ? lastMod + negStep : lastMod)) % negStep;
			i2 += diff < 0 ? diff + negStep : diff;
		}
		this.last = i2;
		this.step = i3;
	}

	@Override
	public final Iterator iterator() {
		return new ProgressionIterator(this.first, this.last, this.step);
	}
}
