/*
 * Iterates an aligned progression, stopping when it hits last exactly. Stepping 0 by 3 to 9 yields
 * 0, 3, 6, 9.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ProgressionIterator implements Iterator {
	public final int step;
	public final int last;
	public boolean hasMore;
	public int nextValue;

	public ProgressionIterator(int i, int i2, int i3) {
		this.step = i3;
		this.last = i2;
		this.hasMore = i3 > 0 ? i <= i2 : i >= i2;
		// For an empty progression nextValue starts at last, so nextInt() reaches last with
		// hasMore false and throws NoSuchElementException.
		this.nextValue = !this.hasMore ? i2 : i;
	}

	public final Object nextBoxed() {
		return Integer.valueOf(nextInt());
	}

	public final int nextInt() {
		int i = this.nextValue;
		if (i == this.last) {
			if (!this.hasMore) {
				throw new NoSuchElementException();
			}
			this.hasMore = false;
		} else {
			this.nextValue = this.step + i;
		}
		return i;
	}

	public final void throwReadOnly() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean hasNext() {
		return this.hasMore;
	}

	@Override
	public final Object next() {
		return nextBoxed();
	}

	@Override
	public final void remove() {
		// Every call throws UnsupportedOperationException, because the iterator cannot remove
		// values.
		throwReadOnly();
		throw null;
	}
}
