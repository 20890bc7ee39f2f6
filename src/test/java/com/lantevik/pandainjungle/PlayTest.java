/*
 * Checks the rules of a run, some tests playing through the menu with Phone's device, others
 * stepping the World from Phone.run with World.update at 1/60 s after placing items on the panda.
 * Run state sits in statics of RunnerPlayingScreen (state, life) and World (power-up end times),
 * so each test sets those it relies on.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * Puts an item of the given kind on the panda and lets the world take one step.
	 */
	static FireObstacle meet(World world, ArrayList<FireObstacle> items, int type) {
		// Built at the panda's position, the item gets its kind from updateObstacle and one update
		// lets the world act on it; returning it lets a test check whether it stayed in its list.
		FireObstacle item = new FireObstacle(world.actorObj.actor_X, world.actorObj.actor_Y);
		item.updateObstacle(world.actorObj.actor_X, world.actorObj.actor_Y, type);
		items.add(item);
		world.update(1 / 60f);
		return item;
	}

	/**
	 * A run whose first platforms carry no items, so that only the items a test puts count.
	 */
	static World emptyWorld(Phone phone) {
		World world = phone.run().world;
		for (ArrayList<?> items : Arrays.asList(world.fire_arrlist, world.bonus_arrlist, world.web_arrlist,
				world.trap_arrlist, world.jumpFire_arrlist, world.springTriggered_arrlist, world.life_arrlist)) {
			items.clear();
		}
		return world;
	}

	static boolean anyPowerUp(World world) {
		return !(world.power_arrlist.isEmpty() && world.power_arrlist_magnet.isEmpty()
				&& world.shield_power_arrlist.isEmpty() && world.tornado_power_arrlist.isEmpty());
	}

	@Test
	public void aTapStartsTheRunThatScrollsSpeedsUpAndLosesALifeByFalling() throws Exception {
		Phone phone = new Phone().toMenu();
		RunnerPlayingScreen play = phone.toRun();
		assertEquals(RunnerPlayingScreen.GAME_READY, RunnerPlayingScreen.state);

		phone.device.tap(300, 150);
		phone.device.frames(30);
		assertEquals(RunnerPlayingScreen.GAME_RUNNING, RunnerPlayingScreen.state);
		assertTrue(play.world.gameSpeed > 4);
		assertTrue(play.world.startingPosX < 0);
		float worldTime = play.world.stateTime;
		Thread.sleep(100);
		phone.device.frame();
		assertTrue(play.world.stateTime - worldTime <= 0.1f);

		// Below the view the panda loses a life: life ends at 1 and the run returns to GAME_READY
		// instead of ending.
		play.world.actorObj.actor_Y = -100;
		phone.device.frame();
		assertEquals(RunnerPlayingScreen.GAME_READY, RunnerPlayingScreen.state);
		assertEquals(1, RunnerPlayingScreen.life);
	}

	@Test
	public void pickupsAndObstaclesChangeTheScoreAndSpringsForceAJump() {
		World world = emptyWorld(new Phone());
		// Scores traced from 0: kind 1 in the fire list gives 70, a bonus of kind 2 adds 100 to
		// 170, a web of kind 4 takes 100 back to 70, and the raindrop on the panda adds 20 to 90.
		meet(world, world.fire_arrlist, 1);
		assertEquals(70, world.scoreCounter);
		meet(world, world.bonus_arrlist, 2);
		assertEquals(170, world.scoreCounter);
		meet(world, world.web_arrlist, 4);
		assertEquals(70, world.scoreCounter);
		world.raindrops.add(new Rectangle(world.actorObj.actor_X, world.actorObj.actor_Y, 24, 24));
		world.update(1 / 60f);
		assertEquals(90, world.scoreCounter);
		// Two forced spawns leave 5 drops; moved to x 300 and stepped 150 times, about 2.5 s,
		// every one leaves the list.
		for (int spawn = 0; spawn < 2; spawn++) {
			world.rainingtime = 0;
			world.update(1 / 60f);
		}
		assertEquals(5, world.raindrops.size);
		for (Rectangle drop : world.raindrops) {
			drop.x = 300;
		}
		for (int i = 0; i < 150; i++) {
			world.update(1 / 60f);
		}
		assertEquals(0, world.raindrops.size);

		// The spring sits 25 to the left of the panda, and its flag at index 0 of
		// springTriggered_arrlist, added in step with jumpFire_arrlist, must turn true.
		FireObstacle spring = new FireObstacle(0, 0);
		spring.updateObstacle(world.actorObj.actor_X - 25, world.actorObj.actor_Y, 6);
		world.jumpFire_arrlist.add(spring);
		world.springTriggered_arrlist.add(false);
		world.update(1 / 60f);
		assertTrue(world.springTriggered_arrlist.get(0));
	}

	@Test
	public void powerUpsComeOnlyPastAThousandPointsAndEarthquakesShakeAndFlash() {
		// The fixed seed makes the rolls repeat. Sixty updates at exactly 1000 points, each with
		// generateBonusState forced to 1, spawn no power-up, while 1001 spawns one within 60: the
		// limit is strictly above 1000.
		MathUtils.random.setSeed(7);
		World world = new Phone().run().world;
		World.Flytime = World.magnetEnableTime = World.Shieldtime = World.TornadoTime = 0;
		for (int i = 0; i < 60; i++) {
			world.scoreCounter = 1000;
			world.generateBonusState = 1;
			world.update(1 / 60f);
		}
		assertFalse(anyPowerUp(world));
		world.scoreCounter = 1001;
		for (int i = 0; i < 60 && !anyPowerUp(world); i++) {
			world.generateBonusState = 1;
			world.update(1 / 60f);
		}
		assertTrue(anyPowerUp(world));
		for (ArrayList<FireObstacle> items : Arrays.asList(world.power_arrlist, world.power_arrlist_magnet,
				world.shield_power_arrlist, world.tornado_power_arrlist)) {
			for (FireObstacle item : items) {
				item.x = -100;
			}
		}
		world.update(1 / 60f);
		world.scoreCounter = 5000;
		for (int i = 0; i < 60 && !anyPowerUp(world); i++) {
			world.generateBonusState = 1;
			world.update(1 / 60f);
		}
		assertTrue(anyPowerUp(world));

		// With timerForEarthQuake at 0 the next update starts one earthquake and sets lightTime to
		// a moment still ahead.
		world.timerForEarthQuake = 0;
		world.update(1 / 60f);
		assertEquals(1, world.earth_arrlist.size());
		assertTrue(world.lightTime > System.currentTimeMillis());
	}

	@Test
	public void trapsCostALifeUnlessShieldedOrInATornadoAndTheThirdLossEndsTheRun() {
		Phone phone = new Phone();
		World world = emptyWorld(phone);
		World.Shieldtime = World.TornadoTime = 0;
		RunnerPlayingScreen.life = 0;
		// Without shield or tornado a trap of kind 5 adds one lost life and takes 100 points, from
		// 0 to -100.
		meet(world, world.trap_arrlist, 5);
		assertEquals(1, RunnerPlayingScreen.life);
		assertEquals(-100, world.scoreCounter);

		// A shield stops the next trap's loss and is reset to 0 by it, so it lasts one hit.
		World.Shieldtime = System.currentTimeMillis() + 4000;
		meet(world, world.trap_arrlist, 5);
		assertEquals(1, RunnerPlayingScreen.life);
		assertEquals(0, World.Shieldtime);

		// In a tornado the trap stays in its list; the list is cleared afterwards so the same trap
		// can be put back below.
		World.TornadoTime = System.currentTimeMillis() + 4000;
		FireObstacle trap = meet(world, world.trap_arrlist, 5);
		assertEquals(-200, world.scoreCounter);
		assertTrue(world.trap_arrlist.contains(trap));
		world.trap_arrlist.clear();

		World.TornadoTime = 0;
		// Two lives already lost and a running state make this trap, met through device frames,
		// the third loss; 500 minus its 100 gives the 400 stored as best.
		RunnerPlayingScreen.life = 2;
		RunnerPlayingScreen.state = RunnerPlayingScreen.GAME_RUNNING;
		world.scoreCounter = 500;
		world.actorObj.actor_Y = 100;
		trap.updateObstacle(world.actorObj.actor_X, world.actorObj.actor_Y, 5);
		world.trap_arrlist.add(trap);
		for (int i = 0; i < 5 && RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_RUNNING; i++) {
			phone.device.frame();
		}
		assertEquals(RunnerPlayingScreen.GAME_OVER, RunnerPlayingScreen.state);
		assertEquals("400 0 0", topThree(new PrefrenceHighscore()));
	}

	@Test
	public void aLifePickupTakesBackOneLoss() {
		World world = emptyWorld(new Phone());
		RunnerPlayingScreen.life = 1;
		// A life pickup of kind 7 takes life from 1 to 0, adds one lifeMark and leaves
		// life_arrlist; a second one with no loss to undo changes neither.
		meet(world, world.life_arrlist, 7);
		assertEquals(0, RunnerPlayingScreen.life);
		assertEquals(1, world.lifeMark_arrlist.size());
		assertTrue(world.life_arrlist.isEmpty());
		meet(world, world.life_arrlist, 7);
		assertEquals(0, RunnerPlayingScreen.life);
		assertEquals(1, world.lifeMark_arrlist.size());

		RunnerPlayingScreen.life = 1;
		world.scoreCounter = 2000;
		// At 2000 points with one loss, zeroing timeForIncreaseLife spawns a pickup only on roll
		// 1: roll 0 leaves the list at 0, roll 1 makes it 1.
		for (int roll : new int[] { 0, 1 }) {
			world.timeForIncreaseLife = 0;
			world.generateBonusState = roll;
			world.update(1 / 60f);
			assertEquals(roll, world.life_arrlist.size());
		}
		world.life_arrlist.get(0).x = -100;
		world.update(1 / 60f);
		world.timeForIncreaseLife = 0;
		world.generateBonusState = 1;
		world.update(1 / 60f);
		assertEquals(1, world.life_arrlist.size());
	}

	@Test
	public void pauseAndResumeKeepThePowerUpTimeLeftAndBackPausesToo() {
		Phone phone = new Phone().toMenu();
		RunnerPlayingScreen play = phone.toRun();
		phone.device.tap(300, 150);
		// Power 2 with 3 s of Flytime left is set just before the pause tap at 95,235.
		World.currentActivePower = 2;
		World.Flytime = System.currentTimeMillis() + 3000;
		phone.device.tap(95, 235);
		assertEquals(RunnerPlayingScreen.GAME_PAUSED, RunnerPlayingScreen.state);

		phone.device.frames(60);
		// The tap at 390,60 resumes, possibly after some frames, so the loop waits up to 300. The
		// 60 paused frames take about 1 s, so more than 2.5 s left shows the paused time was given
		// back.
		phone.device.tap(390, 60);
		for (int i = 0; i < 300 && RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_PAUSED; i++) {
			phone.device.frame();
		}
		assertEquals(RunnerPlayingScreen.GAME_RUNNING, RunnerPlayingScreen.state);
		assertTrue(World.Flytime - System.currentTimeMillis() > 2500);

		phone.device.back();
		assertEquals(RunnerPlayingScreen.GAME_PAUSED, RunnerPlayingScreen.state);

		play.world.scoreCounter = 450;
		phone.device.frames(30);
		phone.device.back();
		for (int i = 0; i < 300 && RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_PAUSED; i++) {
			phone.device.frame();
		}
		loseTheLastLife(phone, play, 450);
		assertEquals("450 0 0", topThree(new PrefrenceHighscore()));
	}

	static void quitWithScore(Phone phone, int score) {
		// Expects the main menu: enters a run, starts and pauses it, sets the score while paused,
		// then quits with the tap at 120,60.
		RunnerPlayingScreen play = phone.toRun();
		phone.device.tap(300, 150);
		phone.device.tap(95, 235);
		play.world.scoreCounter = score;
		phone.device.tap(120, 60);
		assertTrue(phone.screen() instanceof RunnersMainMenu);
		phone.device.frames(5);
	}

	static String topThree(PrefrenceHighscore pref) {
		return pref.getFirstHighscore() + " " + pref.getSecondHighscore() + " " + pref.getThirdHighscore();
	}

	@Test
	public void quitPutsTheScoreIntoTheTopThreeAndATieStaysOut() {
		Phone phone = new Phone().toMenu();
		PrefrenceHighscore pref = new PrefrenceHighscore();
		pref.setFirstHighscore(500);
		pref.setSecondHighscore(400);
		pref.setThirdHighscore(300);
		// From 500 400 300: 450 goes second and pushes 300 out; 400 ties third and changes
		// nothing; 600 goes first and drops 400.
		quitWithScore(phone, 450);
		assertEquals("500 450 400", topThree(pref));
		quitWithScore(phone, 400);
		assertEquals("500 450 400", topThree(pref));
		quitWithScore(phone, 600);
		assertEquals("600 500 450", topThree(pref));
	}

	/**
	 * With two lives lost and the given score, the panda falls below the view.
	 */
	static void loseTheLastLife(Phone phone, RunnerPlayingScreen play, int score) {
		RunnerPlayingScreen.life = 2;
		play.world.scoreCounter = score;
		play.world.ShowScoreStr = "Score: " + score;
		play.world.actorObj.actor_Y = -100;
		phone.device.frame();
		assertEquals(RunnerPlayingScreen.GAME_OVER, RunnerPlayingScreen.state);
	}

	static RunnerPlayingScreen runToGameOver(Phone phone, int score) {
		RunnerPlayingScreen play = phone.toRun();
		phone.device.tap(300, 150);
		loseTheLastLife(phone, play, score);
		return play;
	}

	@Test
	public void gameOverKeepsTheScoreSharesItAndOffersPlayAgainAndQuit() {
		Phone phone = new Phone().toMenu();
		RunnerPlayingScreen play = runToGameOver(phone, 800);
		assertEquals(play.world.scoreCounter + " 0 0", topThree(new PrefrenceHighscore()));
		assertSame(PandaAssets.getUpTextRegion, PandaAssets.gameOverTextRegion);

		// On the game-over screen 226,60 shares the score on a line of its own, 296,60 asks
		// Facebook and is refused without a token, and 450,60 opens the theme screen.
		phone.device.tap(226, 60);
		assertTrue(Phone.sharedText(phone.nextIntent()).contains("\nScore: " + play.world.scoreCounter + "\n"));
		phone.device.tap(296, 60);
		assertTrue(phone.standIns().contains("Facebook.authorize refused: no sign-in here"));
		phone.device.tap(450, 60);
		assertTrue(phone.screen() instanceof RunnerThemeScreen);

		phone.device.back();
		runToGameOver(phone, 0);
		phone.device.tap(60, 60);
		assertTrue(phone.screen() instanceof RunnersMainMenu);
		assertTrue(phone.standIns().contains("StartAppAd.showAd"));
	}

	@Test
	public void theBannerShowsWhileRunningAndHidesOnMenusAndDialogs() {
		Phone phone = new Phone().toMenu();
		PandaRunnerMain activity = phone.activity;
		// The banner is hidden and out of _myreladd on the menu, visible as its first child two
		// frames into a run, and removed again on pause.
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertEquals(0, activity._myreladd.getChildCount());

		phone.toRun();
		phone.device.tap(300, 150);
		phone.device.frames(2);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertSame(activity.adView, activity._myreladd.getChildAt(0));

		phone.device.tap(95, 235);
		phone.device.frames(2);
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertEquals(0, activity._myreladd.getChildCount());
	}
}
