/*
 * Shows a splash background while the main-menu assets load, then switches to the menu. start
 * applies the stored sound volume and on/off setting to the sound manager. The first update queues
 * the atlases, fonts, skin and menu sound, then runs the base init again. Later frames poll
 * Assets.update() until it reports true, then request the "Menu" scene with a black transition,
 * only once.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.screens.layers.splash.SplashScreenBackground;

public class SplashScreen extends GdxScene {

	private static final String LOG = "SplashScreen";

	private SplashScreenBackground bg;

	/**
	 * Makes sure the scene change is requested at most once while Assets.update() keeps being
	 * polled.
	 */
	private boolean toMenu = false;
	/**
	 * Guards the one-time queueing in update.
	 */
	private boolean loadingMainAssets = false;

	public SplashScreen() {

		super();

		super.setSceneName("SplashScreen");

	}

	@Override
	public void init() {

		bg = new SplashScreenBackground();
		bg.setParentScene(this);
		addActor(bg);

		super.init();

	}

	@Override
	public void start() {

		bg.start();

		IPreferences prefs = (IPreferences)ContextManager.getInstance().get("MyGame");
		
		Assets.getSoundManager().setVolume(prefs.getSoundVolume());
		Assets.getSoundManager().setEnabled(prefs.getSoundOnOff());

		Utils.logDebug(LOG, "started");

	}

	@Override
	public void update(float deltaTime) {

		super.update(deltaTime);
		
		if (!loadingMainAssets) {
	
			super.addAsset(Param.ObgTextureAtlas.MAIN_MENU);
			super.addAsset(Param.ObgTextureAtlas.GENERAL);
			super.addAsset(Param.ObgBitmapFonts.NORMAL85BLACK);
			super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
			super.addAsset(Param.ObgSkin.UI_SKIN_JSON);
			
			super.addSoundAsset(Param.ObgSounds.MENUMOVEMENT);
			
			// Base init runs again here after the assets are queued; it already ran from init
			// before any of these were queued.
			super.init();
			loadingMainAssets = true;
			
		}
		
		if (Assets.update() && !toMenu) {

			GdxDirector.instance().setCurrentScene("Menu", "blackTransition");
			toMenu = true;

		}

	}

	@Override
	public void stop() {

		super.stop();

		bg.clear();
		bg = null;

	}

}
