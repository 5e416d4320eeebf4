package com.velrivex.framework;

import java.util.List;

public interface Input {
	/**
	 * type is 0 for a touch down and 1 for a release; x and y are in the 480x320 layout.
	 */
	public static class TouchEvent {
		public int type;
		public int x, y;
	}

	/**
	 * Returns the touches that arrived since the last call.
	 */
	public List<TouchEvent> getTouchEvents();
}
