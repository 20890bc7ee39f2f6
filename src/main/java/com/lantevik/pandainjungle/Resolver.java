/*
 * Keeps the given ActionResolver in a static field so any game code can reach it.
 */
package com.lantevik.pandainjungle;

class Resolver extends StartGame {
	public static ActionResolver myActionResolver;

	public Resolver(ActionResolver actionResolver) {
		myActionResolver = actionResolver;
	}


}
