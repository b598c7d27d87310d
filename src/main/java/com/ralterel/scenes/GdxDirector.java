/*
 * Keeps the running game's scenes and transitions in two name-keyed tables and switches between
 * them. A switch without a transition initialises the next scene, finishes asset loading and swaps
 * it in at once. A switch with a transition disables input and hands control to the transition
 * scene. That transition then moves through three phases, each reported back through
 * transitionCompleted. Each frame, render updates and draws the active scene and then any
 * transition over it. Pause, resume and touch events go to the active scene only while no
 * transition is running.
 */
package com.ralterel.scenes;

import com.ralterel.Assets;
import com.ralterel.IGoogleInterface;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;

import java.util.Hashtable;

public class GdxDirector {

	public IGoogleInterface googleInterface;

	protected int deviceWidth;
	protected int deviceHeight;
	
	protected boolean gamePaused = false;

	protected GdxScene activeScene = null;
	protected GdxScene nextScene = null;

	protected GdxScene activeTransition = null;

	protected Hashtable<String, GdxScene> hashScenes;
	protected Hashtable<String, GdxScene> hashTransitions;


	/**
	 * Set by setRate: the interval is the length of one update tick in seconds.
	 */
	protected float nextTimeUps;
	protected float intervalUps;
	protected int width = 0;
	protected int height = 0;
	/**
	 * Holds the keepWidth flag from setScreenSize, which every GdxScene passes to its Stage
	 * constructor along with width and height.
	 */
	protected boolean streech = true;

	protected int ups = 10;

	private static GdxDirector instance = null;

	/**
	 * Lazily creates one shared director; synchronized so two threads calling it first still get
	 * the same instance.
	 */
	public static synchronized GdxDirector instance() {
		if (instance == null) {
			instance = new GdxDirector();
		}

		return instance;
	}

	

	public GdxDirector() {

		activeScene = null;
		width = 0;
		height = 0;
		streech = true;
		ups = 10;

		hashScenes = new Hashtable<String, GdxScene>(10);
		hashTransitions = new Hashtable<String, GdxScene>(2);
	}

	public void dispose() {
		activeScene = null;
		nextScene = null;
		activeTransition = null;
		hashScenes.clear();
		hashTransitions.clear();
	}

	/**
	 * Skipped while a transition runs, so a scene half-way through a switch is never paused or
	 * resumed.
	 */
	public void pause() {
		if (activeScene != null && activeTransition == null)
			activeScene.pause();
	}

	public void resume() {
		if (activeScene != null && activeTransition == null)
			activeScene.resume();
	}

	public void setRate(int ups) {
		this.ups = ups;
		// For example, ups = 10 gives an interval of 0.1 seconds; ups = 0 gives an infinite float
		// interval rather than an exception.
		intervalUps = 1.0f / ups;
		nextTimeUps = 0;
	}

	/**
	 * Must be called before any GdxScene is constructed, because each scene reads these values
	 * only in its constructor.
	 */
	public void setScreenSize(int width, int height, boolean keepWidth) {
		this.width = width;
		this.height = height;
		this.streech = keepWidth;
	}

	public void setDeviceSize(int deviceWidth, int deviceHeight) {
		this.deviceWidth = deviceWidth;
		this.deviceHeight = deviceHeight;

	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
	public boolean getStreech() {
		return streech;
	}

	/**
	 * A second scene under the same name replaces the first.
	 */
	public synchronized void addScene(String name, GdxScene scene) {
		hashScenes.put(name, scene);
	}

	public synchronized GdxScene getScene(String name) {
		if (name != null && hashScenes.containsKey(name))
			return hashScenes.get(name);

		return null;
	}

	public synchronized void addTransition(String name, GdxScene scene) {
		hashTransitions.put(name, scene);
	}

	public synchronized GdxScene getTransition(String name) {
		if (name != null && hashTransitions.containsKey(name))
			return hashTransitions.get(name);

		return null;
	}

	public synchronized GdxScene getCurrentScene() {
		return activeScene;
	}

	public synchronized void setCurrentScene(String nameScene) {
		this.setCurrentScene(nameScene, null);
		// Runs after the switch, so input goes to the new scene. With no transition, the swap has
		// already happened by this point.
		Gdx.input.setInputProcessor(activeScene);
	}

	public synchronized void setCurrentScene(String nameScene, String transition) {
		nextScene = getScene(nameScene);
		activeTransition = getTransition(transition);

		// Without a transition the next scene loads its assets synchronously before it becomes
		// active.
		if (activeTransition == null) {
			nextScene.init();
			// Carga los assets establecidos para la escena tras su init()
			Assets.finishLoading();
			flipSceneActive();
		} else {
			// Input stays off until transitionCompleted(3) hands it back to the new active scene.
			Gdx.input.setInputProcessor(null);
			activeTransition.init();
			activeTransition.start(1);
		}
	}

	// transitionMode: 1 = transition shown, 2 = transition hidden, 3 = transition finished
	public synchronized void transitionCompleted(int transitionMode) {
		if (transitionMode == 1) {
			// Re-selecting the scene that is already active skips a second init.
			if (nextScene.getSceneName() != activeScene.getSceneName()) {
				nextScene.init();
			}

			activeTransition.start(2);
		}

		// Phase 2 means the screen is covered, so the swap happens unseen and the transition then
		// plays its reveal.
		if (transitionMode == 2) {
			// Ahora que se ha escondido el layer de transicin, se inicia la
			// escena 2.
			flipSceneActive();
			activeTransition.start(3);
		}
		if (transitionMode == 3) {
			// Una vez que todo ha terminado se quita la transicin.
			activeTransition = null;
			Gdx.input.setInputProcessor(activeScene);
		}
	}

	protected synchronized void flipSceneActive() {
		if (this.nextScene != null) {
			if (activeScene != null) {
				// Stopping releases the old scene's assets, so this is skipped when the same scene
				// is re-entered.
				if (nextScene.getSceneName() != activeScene.getSceneName()) {
					activeScene.stop();
				}
			}
			activeScene = nextScene;
			activeScene.start();
			nextScene = null;
		}
	}

	public void render() {
		if (activeScene != null) {
			float time = Gdx.graphics.getDeltaTime();
			activeScene.update(time);

			if (activeTransition != null)
				activeTransition.update(time);

			// The buffer is cleared after both updates and before drawing, so the transition is
			// drawn on top of the scene.
			Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);

			activeScene.render(time);

			if (activeTransition != null)
				activeTransition.render(time);

		}
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are dropped and reported as unhandled while a transition runs or no scene is
		// active.
		boolean capturado = (activeScene != null && activeTransition == null);

		if (capturado)
			return activeScene.touchDown(x, y, pointer, button);

		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		boolean capturado = (activeScene != null && activeTransition == null);
		if (capturado)
			return activeScene.touchUp(x, y, pointer, button);
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		boolean capturado = (activeScene != null && activeTransition == null);
		if (capturado)
			return activeScene.touchDragged(x, y, pointer);
		return false;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}
	
	
	public void setGoogleInterface(IGoogleInterface googleInterface) {
		this.googleInterface = googleInterface;
	}
	
	public IGoogleInterface getGoogleInterface() {
		return this.googleInterface;
	}

}
