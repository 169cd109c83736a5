/*
 * Yields prices from 500 up to 500000 in ascending order, with each step size taken from the table
 * row whose threshold the values have reached.
 */
package com.valrilor.autolist.api;

import java.util.Iterator;

/**
 * Iterates over all possible price range values, in increasing steps of price values.
 */
public
class PriceRangeValues implements Iterable<Integer> {

	/** Defines the increments used for specific price ranges. */
	private static final int[][] PRICE_INCREMENTS = new int[][]{
			new int[]{5000, 500},
			new int[]{20000, 1000},
			new int[]{30000, 2500},
			new int[]{50000, 5000},
			new int[]{100000, 10000},
			new int[]{200000, 25000},
			new int[]{500000, 50000}
	};

	/**
	 * Returns the shared array itself, so any change a caller makes alters the steps of every
	 * iterator.
	 */
	public static int[][] getPriceIncrements() {
		return PRICE_INCREMENTS;
	}

	public Iterator<Integer> iterator() {
		return new Iterator<Integer>() {

			private final int maxValue = 500000;
			private int currentIncrementIndex = 0;
			// Starts at 500, the first step size, while the first row (threshold 5000) is in
			// force.
			private int nextValue = 500;

			@Override
			public boolean hasNext() {
				return nextValue <= maxValue;
			}

			@Override
			public Integer next() {
				int returnValue = nextValue;
				// Returning a value equal to the row's threshold moves later steps to the next
				// row: returning 5000 switches the step to 1000, so the next value is 6000, and
				// returning 20000 gives 22500 next. The last row is never passed, so after 500000
				// the value becomes 550000 and hasNext turns false.
				if (nextValue >= getPriceIncrements()[currentIncrementIndex][0]
				    && currentIncrementIndex < getPriceIncrements().length - 1) {
					currentIncrementIndex++;
				}
				nextValue += getPriceIncrements()[currentIncrementIndex][1];
				return returnValue;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("Immutable iterator");
			}
		};
	}
}
