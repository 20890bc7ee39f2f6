/*
 * Game entry point: opens the splash screen and clears the shared asset manager on exit.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;

public class StartGame extends Game 
{
@Override
public void create() {
	setScreen(new RunnerSplashScreen(this));
}
@Override
public void dispose() {
	PandaAssets.manager.clear();
}
}
