/*
 * Shared keys and numbers: the preferences file and hint-count key that Billing uses to credit
 * purchased packs, the size of each pack, hint bonuses, level limits and intent extra names passed
 * between screens.
 */
package com.talnedor.tlq;

public abstract class Constantes {

	public static final String PREFERENCES_FILE = "Preferences_File"; 	
	public static final String NBASTUCES = "nbAstuces"; 
	public static final int NB_ASTUCES_DEPART = 5;
	public static final int NB_HINTS_LEVEL_UNLOCKED = 3; // 3 bonus par niveau débloqué
	public static final int NB_HINTS_LEVEL_FINISHED = 4; // 4 bonus par niveau terminé !
	public static final int PURCHASE_15_HINTS = 15;
	public static final int PURCHASE_30_HINTS = 30;
	public static final int LOGOS_PER_LEVEL = 40;
	public static final int LEVEL_MAX = 7;
	public static final String EXTRA_LEVEL = "level";
	public static final String EXTRA_POSITION = "position";
	public static final String EXTRA_DRAWABLE = "logo_id";
	public static final int MIN_ALLOWED_FOR_NEXT_LEVEL = 20;	
	
}
