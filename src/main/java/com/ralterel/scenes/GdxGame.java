/*
 * Bridges libgdx's application callbacks to the one shared GdxDirector. create fetches the
 * director, then calls three hook methods in a fixed order, and every later callback is forwarded
 * to the director unchanged. The hooks are empty here, so a subclass supplies the game by
 * overriding them. Because director is set only in create, no other callback may arrive before it.
 */
package com.ralterel.scenes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * libgdx application listener that hands the game's life cycle to the shared director. Subclasses
 * configure the director, register their scenes and open the first one.
 */
public class GdxGame implements ApplicationListener {

	/**
	 * Set in create to the instance GdxDirector.instance() returns, which the rest of the program
	 * shares.
	 */
	protected GdxDirector director;

	/**
	 * Runs InitGame, BuildScenes and StartGame in that order. The BACK key is caught so scenes
	 * receive it as a key event instead of Android closing the activity.
	 */
	@Override
	public void create() {
		director = GdxDirector.instance();
		Gdx.input.setCatchBackKey(true);
		InitGame(director);
		BuildScenes(director);
		StartGame(director);
	}

	public void InitGame(GdxDirector director) {}

	public void BuildScenes(GdxDirector director) {}

	public void StartGame(GdxDirector director) {}

	@Override
	public void render() {
		director.render();
	}

	@Override
	public void resize(int width, int height) {
		director.setDeviceSize(width, height);
	}

	@Override
	public void pause() {
		director.pause();
	}

	@Override
	public void resume() {
		director.resume();
	}

	@Override
	public void dispose() {
		director.dispose();
	}
}
