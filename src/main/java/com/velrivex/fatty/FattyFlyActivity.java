/*
 * The game activity; its first screen is a LoadingScreen bound to this activity.
 */
package com.velrivex.fatty;

import com.velrivex.framework.Screen;
import com.velrivex.framework.impl.AndroidGame;

public class FattyFlyActivity extends AndroidGame {
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
	
}
