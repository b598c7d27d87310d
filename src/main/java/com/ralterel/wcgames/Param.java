/*
 * Central compile-time settings and asset catalogue for the game: virtual screen size, debug, log
 * and language switches, per-kind asset directories and extensions, achievement and leaderboard
 * IDs, game titles and scene keys. Each nested enum wraps one kind of asset (texture atlas, font,
 * music, sound, JSON, skin); every constant's constructor calls the matching Assets factory once,
 * when Java first initializes that enum class, and stores the result. Each enum implements
 * IAssetHolder, so callers treat all kinds alike through getAsset and getKey. WCGames reads the
 * size, debug, language, scene-key and sound values here while it initializes the game and
 * registers its scenes.
 */
package com.ralterel.wcgames;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.assets.Asset;
import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.badlogic.gdx.Application;

public class Param
{
	/**
	 * WCGames.InitGame passes this 800 by 480 pair to director.setScreenSize, so it is the screen
	 * size set when the game starts.
	 */
	public final static int VIRTUAL_WIDTH = 800;
	public final static int VIRTUAL_HEIGHT = 480;
	public static final Utils.AngryLanguages LANGUAGE = Utils.AngryLanguages.ENGLISH;
	/**
	 * WCGames.InitGame hands LANGUAGE, DEBUG and LOG_LEVEL to the matching Utils setters, so these
	 * three values apply for the whole run.
	 */
	public static final boolean DEBUG = true;
	
	public static final int LOG_LEVEL = Application.LOG_DEBUG;
		
	public static final int DEFAULT_CACHE_ENTRIES = 10;
	
	public static final int NORMAL_MODE_ROUNDS = 3;
	
	// Related to the asset manager.
	// All the extensions and path must be here.
	public static final String SKIN_DEFAULT_PATH = "skin/";
	/**
	 * An empty path or extension adds nothing when joined to a name, so those asset kinds rely on
	 * the name alone.
	 */
	public static final String SKIN_EXTENSION = "";
	public static final String PARTICLEEFFECT_DEFAULT_PATH = "";
	public static final String PARTICLEEFFECT_EXTENSION = "";
	public static final String TILEDMAPRENDERER_DEFAULT_PATH = "";
	public static final String TILEDMAPRENDERER_EXTENSION = "";
	public static final String TILEATLAS_DEFAULT_PATH = "";
	public static final String TILEATLAS_EXTENSION = "";
	public static final String TEXTUREATLAS_DEFAULT_PATH = "data/";
	public static final String TEXTUREATLAS_EXTENSION = ".pack";
	public static final String TEXTURE_DEFAULT_PATH = "";
	public static final String TEXTURE_EXTENSION = ".png";
	public static final String PIXMAP_DEFAULT_PATH = "";
	public static final String PIXMAP_EXTENSION = "";
	public static final String ANIMATION_DEFAULT_PATH = "anim/";
	public static final String ANIMATION_EXTENSION = "";
	public static final String SKELETONDATA_DEFAULT_PATH = "anim/";
	public static final String SKELETONDATA_EXTENSION = "";
	public static final String BITMAPFONT_DEFAULT_PATH = "fonts/";
	public static final String BITMAPFONT_EXTENSION = ".fnt";
	public static final String JSON_DEFAULT_PATH = "anim/";
	public static final String JSON_EXTENSION = ".json";
	/**
	 * Music and sound have only a directory here because the ObgMusics and ObgSounds constants
	 * already pass full file names with their extension.
	 */
	public static final String MUSIC_PATH = "sound/music/";
	public static final String SOUND_PATH = "sound/effects/";
	
	// TextureAtlas
	public enum ObgTextureAtlas implements IAssetHolder<Asset> 
	{
		/**
		 * Each constant turns its key into one Asset through Assets.textureAtlasFactory; every
		 * caller of that constant shares that one Asset.
		 */
		SPLASH ("splash"),
		MAIN_MENU ("mainMenu"),
		BACKGROUND_BATHROOM ("backgroundBathroom"),
		BACKGROUND_SURVIVAL ("backgroundSurvival"),
		BACKGROUND_BLINDSPOT ("backgroundBlindSpot"),
		BACKGROUND_BUILDING ("building"),
		BACKGROUND_ORCHESTRA ("backgroundOrchestra"),
		GENERAL ("general"),
		BACKGROUND_TRIANGLE ("backgroundCrazyTriangle"),
		BACKGROUND_MONEY ("backgroundMoneyCount"),
		BACKGROUND_WAKAMOLE ("backgroundWakaMole"),
		THIEF ("thief"),
		BACKGROUND_FLOATINGBALL ("backgroundFloatingBall"),
		BACKGROUND_PUZZLE ("backgroundPuzzle"),
		BACKGROUND_CHAMELEON ("backgroundChameleon"),
		BACKGROUND_DIFFERENCES ("backgroundDifferences"),
		DIFFERENCE_1 ("difference1"),
		DIFFERENCE_2 ("difference2"),
		DIFFERENCE_3 ("difference3"),
		GS_CONTROLS ("gs_controls");
		
		private final Asset asset;

	    private ObgTextureAtlas(String key) 
	    {
	    	this.asset = Assets.textureAtlasFactory(key);
	    }

		/**
		 * Reads the key back from the built asset; the string given to the constructor is not kept
		 * in the enum.
		 */
		public String getKey() 
		{
			return this.asset.getKey();
		}

		public Asset getAsset() 
		{
			return this.asset;
		}
	}
	
	// Bitmap Fonts
	public enum ObgBitmapFonts implements IAssetHolder<Asset> 
	{
		/**
		 * Font keys are turned into assets by Assets.bitMapFontFactory in the same way as the
		 * atlases above.
		 */
		NORMAL32BLACK ("black-normal-32"),
		NORMAL48BLACK ("black-normal-48"),
		NORMAL85BLACK ("black-normal-85"),
		NORMAL120BLACK ("black-normal-120"),
		WAYOSHI65YELLOW ("wayoshi-yellow-65");
				
		private final Asset asset;

	    private ObgBitmapFonts(String key) 
	    {
	    	this.asset = Assets.bitMapFontFactory(key);
	    }

		public Asset getAsset() 
		{
			return this.asset;
		}

		public String getKey() 
		{
			return this.asset.getKey();
		}
	}

	// Music
	public enum ObgMusics implements IAssetHolder<AssetAudio> 
	{
	    /**
	     * Each constant gives a lookup key and a file name with its extension; adding a float
	     * third argument selects the overload that also passes a default volume to
	     * Assets.musicFactory.
	     */
	    EPIC ("boss", "Boss.mp3"),
	    MENU ("menu", "JazzMenu.mp3"),
	    MEDALS_MENU ("medalsmenu", "MedalsMenu.mp3"),
		OLYMPIC_REAGGE ("OlympicReagge", "OlympicReagge.mp3"),
		;
				
		private final AssetAudio asset;

	    private ObgMusics(String key, String fileName) 
	    {
	    	this.asset = Assets.musicFactory(key, fileName);
	    }

	    private ObgMusics(String key, String fileName, float defVolume) 
	    {
	    	this.asset = Assets.musicFactory(key, fileName, defVolume);
	    }

		public AssetAudio getAsset() 
		{
			return this.asset;
		}

		public String getKey() 
		{
			return this.asset.getKey();
		}
	}

	public static final String SCR_TRANS_SCREEN = "screenTransition";
	/**
	 * WCGames.BuildScenes registers the black transition under this key, so a scene change that
	 * names it finds that TransitionBlack.
	 */
	public static final String SCR_TRANS_BLACK = "blackTransition";


	//ACHIEVEMENTS IDS
	public static final String IM_THE_BLOWER 	 	= "ACHIEVEMENT_IM_THE_BLOWER_ID";
	/**
	 * Achievement ID strings; StaticGameHelper.unlockAchievements forwards such an ID to the games
	 * client only while the player is signed in.
	 */
	public static final String FIRST_SUCCES 		= "ACHIEVEMENT_FIRST_SUCCES_ID";
	public static final String MOLE_HUNTER 		 	= "ACHIEVEMENT_MOLE_HUNTER_ID";
	public static final String FALCON_EYE 		 	= "ACHIEVEMENT_FALCON_EYE_ID";
	public static final String PUZZLE_MASTER 	 	= "ACHIEVEMENT_PUZZLE_MASTER_ID";
	/**
	 * This holds the same text as StaticGameHelper.LEADERBOARD_KEY. Change both together.
	 */
	public static final String FLOOR_LEADERBOARD 	= "LEADERBOARD_ID";

	//GAMES INFO
	public static final String DIFFERENCES 		 = "differences";
	public static final String MONEY_COUNT 		 = "money count";
	public static final String PUZZLE 		 	 = "puzzle";
	public static final String CRAZY_TRIANGLE 	 = "crazy triangle";
	public static final String BLIND_SPOT 		 = "blind spot";
	public static final String EXZENTRIX_ORCHESTRA = "exzentrix orchestra";
	public static final String WAKA_MOLE		 = "waka mole";
	public static final String FLOATING_BALL	 = "floating ball";
	public static final String CHAMELEON_HUNTER	 = "chameleon hunter";



	// SCREENS
	public static final String SCREEN_SPLASH = "SplashScreen";
	/**
	 * WCGames.BuildScenes registers each scene under one of these keys and StartGame looks up
	 * SCREEN_SPLASH by its string, so changing a value here updates both places together.
	 */
	public static final String SCREEN_MENU = "Menu";
	public static final String SCREEN_SURVIVAL = "Survival";
	public static final String SCREEN_DIFFERENCES = "GameDifferences";
	public static final String SCREEN_BATHROOM = "Bathroom";
	public static final String SCREEN_BUILDING = "Building";
	public static final String SCREEN_ORCHESTRA = "GameOrchestra";
	public static final String SCREEN_BLINDSPOT = "GameBlindSpot";
	public static final String SCREEN_CRAZY_TRIANGLE = "GameCrazyTriangle";
	public static final String SCREEN_MONEY_COUNT = "GameMoneyCount";
	public static final String SCREEN_WAKA_MOLE = "GameWakaMole";
	public static final String SCREEN_FLOATING_BALL = "GameFloatingBall";
	public static final String SCREEN_PUZZLE = "GamePuzzle";
	public static final String SCREEN_CHAMELEON = "GameChameleon";

	// Sound
	public enum ObgSounds implements IAssetHolder<AssetSound> 
	{
	    /**
	     * Two-argument constants use the plain factory; the three- and five-argument overloads add
	     * a default volume, or a volume, pan and pitch. MENUMOVEMENT is the sound WCGames gives to
	     * the black transition.
	     */
	    GUNSHOT ("Gunshot", "Gunshot.ogg"),
	    SOFT_CLAPPING ("SoftClapping", "SoftClapping.ogg"),
	    HIGH_CLAPPING ("HighClapping", "HighClapping.ogg"),
	    YAHOO ("Yahoo", "Yahoo.ogg"),
	    OPERA_VOICE ("OperaVoice", "OperaVoice.ogg"),
	    HEAVY_VOICE ("HeavyVoice", "HeavyVoice.ogg"),
	    HIPHOP_VOICE ("HipHopVoice", "HipHopVoice.ogg"),
	    HICK_VOICE ("HickVoice", "HickVoice.ogg"),
	    FAIL ("Fail", "Fail.ogg"),
		FAIL2 ("Fail2", "fail2.ogg"),
	    VICTORY ("Victory", "Victory.ogg"),
		SUCCESS ("Succes", "success.ogg"),
		BELL ("Bell", "Bell.ogg"),
	    MENUMOVEMENT ("MenuMovement", "MenuMovement.ogg"),
	    PLAYGAME ("PlayGame", "PlayGame.ogg"),
		CLICK ("Click", "Click.ogg"),
		WCFLUSH ("WCFlush", "WCFlush.ogg"),
		LOOKATME ("LookAtMe", "LookAtMe.ogg"),
		HIT ("Hit", "Hit.ogg"),
		TRANSITION ("transition", "SplashTransition.ogg")
		;
				
		private final AssetSound asset;

	    private ObgSounds(String key, String fileName) 
	    {
	    	this.asset = Assets.soundFactory(key, fileName);
	    }

	    private ObgSounds(String key, String fileName, float defVolume) 
	    {
	    	this.asset = Assets.soundFactory(key, fileName, defVolume);
	    }

	    private ObgSounds(String key, String fileName, float defVolume, float defPan, float defPitch) 
	    {
	    	this.asset = Assets.soundFactory(key, fileName, defVolume, defPan, defPitch);
	    }

		public AssetSound getAsset() 
		{
			return this.asset;
		}

		public String getKey() 
		{
			return this.asset.getKey();
		}
	}
	
	// JSON
	public enum ObgJsons implements IAssetHolder<Asset> 
	{
	    /**
	     * The first two constants pass only a key to Assets.jsonFactory; GAME_PROGRESS also names
	     * its file, GameProgress.json.
	     */
	    THIEF_SKELETON_JSON ("thief"),
	    THIEF_RUN_JSON ("run"),
	    GAME_PROGRESS ("gameProgress", "GameProgress.json")
		;
				
		/**
		 * Both constructors assign this field, so the null start value is replaced before any
		 * constant can be used.
		 */
		private Asset asset = null;

	    private ObgJsons(String key) 
	    {
	    	this.asset = Assets.jsonFactory(key);
	    }

	    private ObgJsons(String key, String fileName) 
	    {
	    	this.asset = Assets.jsonFactory(key, fileName);
	    }

		public Asset getAsset() 
		{
			return this.asset;
		}

		public String getKey() 
		{
			return this.asset.getKey();
		}
	}
	
	// UI SKINS
	public enum ObgSkin implements IAssetHolder<Asset> 
	{
	    /**
	     * The path is joined here rather than by the factory, so UI_SKIN_JSON loads "skin/" +
	     * "uiskin.json" = "skin/uiskin.json".
	     */
	    UI_SKIN_JSON ("uiskin", Param.SKIN_DEFAULT_PATH + "uiskin.json"),
	    UI_SKIN_BIG_JSON ("uisbigkin", Param.SKIN_DEFAULT_PATH + "uibigskin.json")
		;
				
		private final Asset asset;

	    private ObgSkin(ObgTextureAtlas textureAtlas) 
	    {
	    	this.asset = Assets.skinFactory(textureAtlas.getAsset());
	    }

	    private ObgSkin(String key) 
	    {
	    	this.asset = Assets.skinFactory(key);
	    }

	    private ObgSkin(String key, String fileName) 
	    {
	    	this.asset = Assets.skinFactory(key, fileName);
	    }

		public Asset getAsset() 
		{
			return this.asset;
		}

		public String getKey() 
		{
			return this.asset.getKey();
		}
	}
}
