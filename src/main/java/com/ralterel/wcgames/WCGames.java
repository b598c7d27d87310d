/*
 * Sets up the game on the director and defines which scene opens it. InitGame sets the 800 by 480
 * screen size, frame rate, debug, log level and language from Param, registers the sprite tween
 * accessor, starts sign-in and gives the director the platform interface. BuildScenes registers
 * every screen and the black transition under Param keys. StartGame opens the splash scene by key,
 * so that scene must be registered by BuildScenes before StartGame runs.
 */
package com.ralterel.wcgames;

import aurelienribon.tweenengine.Tween;

import com.ralterel.IGoogleInterface;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxGame;
import com.ralterel.scenes.transition.TransitionBlack;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.screens.GameScreenBathroom;
import com.ralterel.wcgames.screens.GameScreenBlindSpot;
import com.ralterel.wcgames.screens.GameScreenBuilding;
import com.ralterel.wcgames.screens.GameScreenChameleon;
import com.ralterel.wcgames.screens.GameScreenCrazyTriangle;
import com.ralterel.wcgames.screens.GameScreenDifferences;
import com.ralterel.wcgames.screens.GameScreenExzentrixOrchestra;
import com.ralterel.wcgames.screens.GameScreenFloatingBall;
import com.ralterel.wcgames.screens.GameScreenMoneyCount;
import com.ralterel.wcgames.screens.GameScreenPuzzle;
import com.ralterel.wcgames.screens.GameScreenSurvival;
import com.ralterel.wcgames.screens.GameScreenWakaMole;
import com.ralterel.wcgames.screens.MainMenu;
import com.ralterel.wcgames.screens.SplashScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class WCGames extends GdxGame
{
	/**
	 * Set only by the one-argument constructor; InitGame calls login on it, so it must be non-null
	 * before InitGame runs.
	 */
	private IGoogleInterface platformInterface;
	
	public WCGames() { }

	public WCGames(IGoogleInterface GoogleInterface)
	{
		platformInterface = GoogleInterface;
	}
	
	@Override
	public void InitGame(GdxDirector director)
	{
		director.setScreenSize(Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT, false);
		director.setRate(30);
		Utils.setIsDebug(Param.DEBUG);
		Utils.setLogLevel(Param.LOG_LEVEL);
		Utils.setLanguage(Param.LANGUAGE);
		// Lets the tween engine animate Sprite objects through SpriteAccessor; it has to be
		// registered before any Sprite tween starts.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		
		// platformInterface : "Interfaz" para conectarse a los servicios de Google
		platformInterface.login();
		director.setGoogleInterface(platformInterface);
	}

	@Override
	public void BuildScenes(GdxDirector director)
	{
		// Each scene is stored under its Param key; the same string must be used later to switch
		// to that scene.
		director.addScene(Param.SCREEN_SPLASH, new SplashScreen());
		director.addScene(Param.SCREEN_MENU, new MainMenu());
		director.addScene(Param.SCREEN_SURVIVAL, new GameScreenSurvival());
		director.addScene(Param.SCREEN_BATHROOM, new GameScreenBathroom());
		director.addScene(Param.SCREEN_BUILDING, new GameScreenBuilding());
		director.addScene(Param.SCREEN_CHAMELEON, new GameScreenChameleon());
		director.addScene(Param.SCREEN_ORCHESTRA, new GameScreenExzentrixOrchestra());
		director.addScene(Param.SCREEN_BLINDSPOT, new GameScreenBlindSpot());
		director.addScene(Param.SCREEN_CRAZY_TRIANGLE, new GameScreenCrazyTriangle());
		director.addScene(Param.SCREEN_MONEY_COUNT, new GameScreenMoneyCount());
		director.addScene(Param.SCREEN_WAKA_MOLE, new GameScreenWakaMole());
		director.addScene(Param.SCREEN_FLOATING_BALL, new GameScreenFloatingBall());
		director.addScene(Param.SCREEN_PUZZLE, new GameScreenPuzzle());
		director.addScene(Param.SCREEN_DIFFERENCES, new GameScreenDifferences());
		// The black transition is stored under SCR_TRANS_BLACK and gets the MENUMOVEMENT sound as
		// its last argument.
		director.addTransition(Param.SCR_TRANS_BLACK, new TransitionBlack(0.5f, 1.0f, Param.ObgSounds.MENUMOVEMENT));
	}

	@Override
	public void StartGame(GdxDirector director)
	{
		// Looks the scene up by key, so it only works because BuildScenes has registered
		// SCREEN_SPLASH.
		director.setCurrentScene(Param.SCREEN_SPLASH);
	}

}
