package com.talnedor.tlq;

import java.text.Normalizer;
import java.util.Random;
import java.util.Vector;

public class StringOperation {
	private static final Random random = new Random();

	/**
	 * Le même texte sans les accents (é -> e, Ç -> C), la casse est gardée.
	 */
	public static String sansAccent(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	/**
	 * Prochaine astuce pour name : les positions de known et une position de plus, tirée au hasard
	 * parmi les lettres pas encore connues, montrent leur caractère ; les espaces restent des
	 * espaces et le reste devient '*'. S'il ne reste aucune lettre inconnue, c'est le nom lui-même.
	 */
	public static String randomChars(String name, Vector<Integer> known) {
		Vector<Integer> unknown = new Vector<Integer>();
		for (int i = 0; i < name.length(); i++) {
			if (name.charAt(i) != ' ' && !known.contains(i)) {
				unknown.add(i);
			}
		}
		if (unknown.isEmpty()) {
			return name;
		}
		int revealed = unknown.get(random.nextInt(unknown.size()));
		StringBuilder hint = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			hint.append((c == ' ' || i == revealed || known.contains(i)) ? c : '*');
		}
		return hint.toString();
	}
}
