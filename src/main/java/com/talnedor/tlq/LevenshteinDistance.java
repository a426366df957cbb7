/*
 * Computes the edit distance row by row, keeping only two rows of the table, so memory grows only
 * with the second string's length.
 */
package com.talnedor.tlq;

/**
 * Distance d'édition entre deux chaînes : insertion, suppression et substitution coûtent 1.
 */
public class LevenshteinDistance {

	public static int computeLevenshteinDistance(String str1, String str2) {
		int[] previous = new int[str2.length() + 1];
		int[] current = new int[str2.length() + 1];
		for (int j = 0; j <= str2.length(); j++) {
			previous[j] = j;
		}
		for (int i = 1; i <= str1.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= str2.length(); j++) {
				int substitution = previous[j - 1] + (str1.charAt(i - 1) == str2.charAt(j - 1) ? 0 : 1);
				current[j] = Math.min(substitution, Math.min(previous[j] + 1, current[j - 1] + 1));
			}
			int[] swap = previous;
			previous = current;
			current = swap;
		}
		// The swap leaves the last finished row in previous; an empty str1 returns str2's length.
		return previous[str2.length()];
	}
}
