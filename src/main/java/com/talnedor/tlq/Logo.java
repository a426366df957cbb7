package com.talnedor.tlq;

/**
 * One logo of the database: its name, its level, its position in the level and whether it is
 * found (0 = not found).
 */
public class Logo {
	private int id;
	private String name;
	private int level;
	private int position;
	private int found;

	public Logo() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getFound() {
		return found;
	}

	public void setFound(int found) {
		this.found = found;
	}
}
