/*
 * Holds the collision size and one rectangle for each obstacle or pickup kind; updateObstacle
 * moves only the rectangle chosen by a numeric type code to the given position. Some sizes are
 * fixed numbers and some come from loaded PandaAssets regions and animations, so PandaAssets must
 * be loaded before construction.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.math.Rectangle;

public class FireObstacle {

	public float height, width, x, y, trapWidth, trapHeight, webWidth,
			webHeight, lifeWidth, lifeHeight, bonuswidth, bonusheight,
			coinWidth, coinHeight, powerWidth, powerHeight, fireJumpWidth,
			fireJumpHeight, shieldWidth, shieldHeight, tornadoWidth,
			tornadoHeight;

	public Rectangle Fire_rec, bonus_Rect, Web_Rect, trap_Rect, lifeRectangle,
			patternCoinRectangle, power_Rect, jump_Rect, powerMagnetRectangle,
			shieldPowerRectangle, tornadoRectangle;

	public FireObstacle(float x, float y) {

		height = 16;
		width = 8;

		fireJumpWidth = 22;
		fireJumpHeight = 40;

		// Half the first bird frame, so a 64-wide frame gives 32; the magnet rectangle in case 9
		// uses the same size.
		powerWidth = PandaAssets.birdPowerAnimation.getKeyFrame(0, false)
				.getRegionWidth() / 2;
		powerHeight = PandaAssets.birdPowerAnimation.getKeyFrame(0, false)
				.getRegionHeight() / 2;

		bonuswidth = PandaAssets.starwBerryRegion.getRegionWidth();
		bonusheight = PandaAssets.starwBerryRegion.getRegionHeight();

		webWidth = 32;
		webHeight = 24;
		trapWidth = 30;
		trapHeight = 20;

		// The coin box is 1.5 times the region width but keeps the region height.
		coinWidth = PandaAssets.coinRegion.getRegionWidth() * 1.5f;
		coinHeight = PandaAssets.coinRegion.getRegionHeight();

		lifeWidth = 12;
		lifeHeight = 12;

		shieldWidth = PandaAssets.shieldIconRegion.getRegionWidth();
		shieldHeight = PandaAssets.shieldIconRegion.getRegionHeight();

		tornadoWidth = PandaAssets.tornadoPowerAnimation.getKeyFrame(0, false)
				.getRegionWidth();
		tornadoHeight = PandaAssets.tornadoPowerAnimation
				.getKeyFrame(0, false).getRegionHeight();

		Fire_rec = new Rectangle();
		bonus_Rect = new Rectangle();

		power_Rect = new Rectangle();

		Web_Rect = new Rectangle();
		trap_Rect = new Rectangle();
		jump_Rect = new Rectangle();

		lifeRectangle = new Rectangle();

		patternCoinRectangle = new Rectangle();

		powerMagnetRectangle = new Rectangle();

		shieldPowerRectangle = new Rectangle();

		tornadoRectangle = new Rectangle();

		// These hold the start position only; updateObstacle uses its own arguments and never
		// changes them.
		this.x = x;
		this.y = y;

	}

	public void updateObstacle(float x, float y, int type) {

		// Codes 1 to 11 each move one rectangle; any other value leaves every rectangle unchanged.
		switch (type) {

		case 1:
			Fire_rec.set(x, y, width, height);
			break;

		case 2:
			bonus_Rect.set(x, y, bonuswidth, bonusheight);
			break;

		case 3:
			power_Rect.set(x, y, powerWidth, powerHeight);
			break;

		case 4:
			Web_Rect.set(x, y, webWidth, webHeight);
			break;
		case 5:
			trap_Rect.set(x, y, trapWidth, trapHeight);
			break;
		case 6:
			// The box is shifted right by 25, so x = 100 puts it at 125 to 147.
			jump_Rect.set(x + 25, y, fireJumpWidth, fireJumpHeight);
			break;
		case 7:
			lifeRectangle.set(x, y, lifeWidth, lifeHeight);
			break;
		case 8:
			// The coin-pattern box uses the 8 by 16 fire size.
			patternCoinRectangle.set(x, y, width, height);
			break;
		case 9:
			powerMagnetRectangle.set(x, y, powerWidth, powerHeight);
			break;
		case 10:
			shieldPowerRectangle.set(x, y, shieldWidth, shieldHeight);
			break;
		case 11:
			tornadoRectangle.set(x, y, tornadoWidth, tornadoHeight);
			break;
		}

	}

}
