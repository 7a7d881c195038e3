/*
 * Splits pocket rows into three-row pages numbered from 1.
 */
package com.evvivio.pluspockets.client;

/** Pure pagination geometry. */
public final class PageLayout {
	public static int pages(int unlocked, int maximum) {
		// Example: unlocked 4, maximum 9 gives min(9,5)=5 rows, two pages, plus one: 3.
		return 1 + (Math.min(maximum, unlocked + 1) + 2) / 3;
	}

	public static int pageForRow(int zeroBasedRow) {
		return 1 + zeroBasedRow / 3;
	}

	public static int firstRow(int page) {
		return (page - 1) * 3;
	}

	private PageLayout() {
	}
}
