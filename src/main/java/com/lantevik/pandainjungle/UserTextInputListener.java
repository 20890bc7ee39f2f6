/*
 * Receives text from a platform input dialog and saves it as the user name; cancelling saves
 * nothing.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Input;

public class UserTextInputListener  implements Input.TextInputListener {
	private PrefrenceHighscore settingCls;

	@Override
	public void input(String text) {
		settingCls = new PrefrenceHighscore();
		settingCls.setUserName(text);
	}

	@Override
	public void canceled() {

	}
	}
