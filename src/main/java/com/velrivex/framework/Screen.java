package com.velrivex.framework;

/**
 * One state of the game. Each frame the loop calls updateTouch, update and present in that order.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void updateTouch();

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
