/*
 * Models one bamboo platform: it stores the spawn position and tile type and keeps a collision
 * rectangle for the platform and, for type 4 only, for a shield.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.math.Rectangle;

public class Bamboos {

	public float tilestype;

	public float bambooWidth = 32, bambooHeight =64, bambooWidthfirst = 32, sheildHeight = 100, sheildWidth = 100;
	public float BambooPosX=0, BamboosY = 0,  newBambooPosX = 512;
	public float sheildPosX, sheildPosY;
	public Rectangle bambooRect, sheildRect;

	public Bamboos(float x, float y, float type) {

		bambooRect = new Rectangle();
		sheildRect = new Rectangle();

		this.BambooPosX = x;
		this.BamboosY = y;
		this.tilestype = type;
	}

	public void update(float x, float y, int numTiles) {

		// The width scales with the tile count, so 3 tiles give a 96 by 64 box; the position comes
		// from the arguments, not from BambooPosX or BamboosY.
		bambooRect.set(x, y, numTiles * bambooWidth, bambooHeight);

	}

	public void updateSheild(float sheildX, float sheildY) {

		if (tilestype == 4) {
			sheildRect.set(sheildX, sheildY, sheildWidth, sheildHeight);
		}

	}

}
