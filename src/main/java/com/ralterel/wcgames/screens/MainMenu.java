/*
 * Builds the main menu from four layers: a background, a settings layer, a play layer and a
 * settings panel. start launches them and opens the play layer on its floors and survival choices.
 * When the player is signed in to Google Play, start also requests the floor leaderboard's
 * metadata and scores. The back key goes through exitApp, which first returns the play layer to
 * that opening view and quits only on a later press.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.Assets;
import com.ralterel.IGoogleInterface;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.mainmenu.PlayLayer;
import com.ralterel.wcgames.models.mainmenu.SettingsLayer;
import com.ralterel.wcgames.screens.layers.Settings;
import com.ralterel.wcgames.screens.layers.mainmenu.MainMenuBackground;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

public class MainMenu extends GdxScene {

	private static final String LOG = "Menu";
	
	private MainMenuBackground bg;
	private SettingsLayer settingsLayer;
	private Settings settings;
	private PlayLayer playLayer;

	public MainMenu() {

		super();

		super.setSceneName("Menu");

	}

	@Override
	public void init() {

		bg = new MainMenuBackground();
		bg.setParentScene(this);
		addActor(bg);

		settingsLayer = new SettingsLayer();
		settingsLayer.setParentScene(this);
		addActor(settingsLayer);
		
		playLayer = new PlayLayer();
		playLayer.setParentScene(this);
		addActor(playLayer);
		
		settings = new Settings();
		settings.setParentScene(this);
		addActor(settings);
		
		super.init();

	}

	@Override
	public void start() {

		bg.start();
		playLayer.start();
		settingsLayer.start();
		settings.start();

		
		// The same view exitApp restores before it arms the exit.
		playLayer.showFloors();
		playLayer.showSurvival();

		// Load leaderboard data from Google Play when signed in
		IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
		if (gInterface.isSignedIn()){
			
			gInterface.getLeaderboardMetadata(Param.FLOOR_LEADERBOARD);
			gInterface.LoadLeaderboardScores(Param.FLOOR_LEADERBOARD);
		}
		
		Utils.logDebug(LOG, "started");

	}

	@Override
	public void update(float deltaTime) {

		super.update(deltaTime);
		
	}
	
	@Override
	public void stop() {
		
		// Unlike the game screens, the layers are cleared and released before super.stop().
		bg.clear();
		bg = null;
		
		playLayer.clear();
		playLayer = null;
		
		settingsLayer.clear();
		settingsLayer = null;
		
		settings.clear();
		settings = null;
		
		super.stop();

	}
	
	public void showSettings() {
		
		if (settings != null)
			settings.show();
		
	}
	
	public void exitApp() {
		
		// While the flag is false, a back press hides new game and continue, shows floors and
		// survival, and sets the flag; only a press with the flag already set clears the assets
		// and exits.
		if (!playLayer.isExitOrNot()) {
	
			playLayer.hideNewGame();
			playLayer.hideContinue();
			playLayer.showFloors();
			playLayer.showSurvival();
			playLayer.setExitOrNot(true);
			
		} else {

			Assets.clear();
			Gdx.app.exit();
			
		}
		
	}

	@Override
	public boolean keyDown(int keycode) {
		
		if (keycode == Keys.BACK)
			exitApp();
		
		// Returning false leaves the key event unconsumed.
		return false;
		
	}
	
}
