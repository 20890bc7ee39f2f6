/*
 * Tracks the panda's position and hitbox and moves it through a jump one step per call. jump is
 * called each frame with the current platform: while rising it adds 3 to Y until jumpHeight, then
 * the static check flag switches to falling, which subtracts 3 until the panda lands on the
 * bamboo. Landing and jumping are signalled to World through its static jumpState and jump_actor
 * flags. Because doubleJump and check are static, all Actor instances share them.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Actor {

	public float actor_X, actor_Y;

	public float actor_Height;
	public float actor_width;

	public float jumpSpeedUp;
	public float jumpSpeedDown;

	public float jumpHeight;
	public float platformY;
	public float magnetActorWidth, magnetActorHeight;

	public static boolean doubleJump = false;

	public Vector2 velocity;
	public float GameSpeed;

	public Rectangle actorRectObj;

	public boolean jumpActor = false;

	public static boolean check = false;
	public boolean stopJump = false;

	public Actor() {
		// The size comes from the first walking frame, so PandaAssets must be loaded before an
		// Actor is built.
		actor_Height = PandaAssets.pandaWalkingAnimation.getKeyFrame(0).getRegionHeight();
		actor_width = PandaAssets.pandaWalkingAnimation.getKeyFrame(0).getRegionWidth();
		actor_X = 45;
		actor_Y = 63;
		jumpHeight = 128;
		jumpSpeedUp = 3;
		jumpSpeedDown = 3;
		magnetActorWidth = magnetActorHeight = 10;

		actorRectObj = new Rectangle(actor_X, actor_Y, actor_width, actor_Height);
	}

	public void update(float x, float y) {

		actor_X = x;
		actor_Y = y;
		// jump changes actor_Y without touching this rectangle, so its overlap test uses the box
		// from the last update call.
		actorRectObj.set(actor_X, actor_Y, actor_width, actor_Height);
	}

	public void jump(boolean jump, ArrayList<Bamboos> bambooarlst, int index,
			float gameSpeed) {

		jumpActor = jump;
		GameSpeed = gameSpeed;
		if (jumpActor == true) { // actor goes up
			// Starting at 63 and adding 3 per call, Y passes 128 after 22 calls (63 + 66 = 129).
			actor_Y += jumpSpeedUp;

			// a touch well above the platform during the rise triggers a double jump
			if (actor_Y < jumpHeight && !doubleJump) {
				if (actor_Y > bambooarlst.get(index).BamboosY + 100) {
					if (Gdx.input.justTouched()) {
						doubleJump = true;
						jumpHeight = 128 + 64;
					} else {
						jumpHeight = 128;
						doubleJump = false;
					}
				}
			}
		} else {
			if (check == true) { // actor goes down
				if (actorRectObj.overlaps(bambooarlst.get(index).bambooRect)
						|| World.powerActor) {
					// With the default bamboo height of 64, landing happens at or below Y 128.
					if (actor_Y <= bambooarlst.get(index).bambooHeight + 64) {

						World.jumpState = true;
						doubleJump = false;
						check = false;
					}

				} else {

					actor_Y -= jumpSpeedDown;

					// A touch while falling, if no double jump has happened yet, restarts the rise
					// with the higher 192 limit.
					if (Gdx.input.justTouched() && !doubleJump) {
						World.jumpState = true;
						World.jump_actor = true;
						check = false;
						doubleJump = true;
						jumpHeight = 128 + 64;

					} else {

						World.jumpState = false;
					}

				}

			}
		}

		// One test covers both the 128 and the 192 limits.
		if (actor_Y >= jumpHeight) { // actor reached the top of the jump
			check = true;
			World.jump_actor = false;
		}

	}
}
