package com.brameto;

import android.app.Activity;

/** The nine cells of a board, numbered 1 to 9 row by row; a board reads as its tags, e.g. "X000O0000". */
final class Board {

	/**
	 * Cell n is CELLS[n - 1], so this order fixes where each cell's mark sits in the tags string.
	 */
	private static final int[] CELLS = { R.id.first_label, R.id.TextView02, R.id.TextView03, R.id.TextView04,
			R.id.TextView05, R.id.TextView06, R.id.TextView07, R.id.TextView08, R.id.TextView09 };

	private Board() {
	}

	static String tags(Activity board) {
		StringBuilder tags = new StringBuilder();
		for (int id : CELLS)
			tags.append(board.findViewById(id).getTag());
		return tags.toString();
	}

	/**
	 * Cell runs 1 to 9; 0 or 10 throws ArrayIndexOutOfBoundsException.
	 */
	static void tap(Activity board, int cell) {
		board.findViewById(CELLS[cell - 1]).performClick();
	}

	static int count(String tags, char mark) {
		return (int) tags.chars().filter(c -> c == mark).count();
	}
}
