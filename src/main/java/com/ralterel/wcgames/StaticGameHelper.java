package com.ralterel.wcgames;

import android.app.Activity;
import android.content.Intent;

/**
 * Util class for easy handle of Google Play Services.
 * 
 */
public class StaticGameHelper
{
	/**
	 * This holds the same text as Param.FLOOR_LEADERBOARD. showScores and submitScore use only
	 * this copy.
	 */
	private static String LEADERBOARD_KEY = "LEADERBOARD_ID";

	/**
	 * All state here is static. setGameHelper must run before any other method, because every
	 * method dereferences mHelper and the show methods also use activity.
	 */
	private static GameHelper mHelper;
	private static Activity activity;

	/**
	 * Creamos el objeto que hará de GameHelper para los instantes de juego, y la actividad que lo utiliza
	 * @param activity
	 */
	public static void setGameHelper(Activity activity)
	{
		mHelper = new GameHelper(activity);
		StaticGameHelper.activity = activity;
	}
	
	/**
	 * Conseguimos el objeto GameHelper
	 * @return GameHelper
	 */
	public static GameHelper getGameHelper()
	{
		return mHelper;
	}
	
	/**
	 * Configuramos el GameHelper con el listener indicado
	 * @param listener
	 */
	public static void setup(GameHelper.GameHelperListener listener)
	{
		mHelper.setup(listener);
	}
	
	/**
	 * Cuando iniciamos el juego
	 * @param activity
	 */
    public static void onStart(Activity activity)
    {
    	mHelper.onStart(activity);
	}
    
    /**
     * Cuando nos salimos del juego
     */
    public static void onStop()
    {
    	mHelper.onStop();
    }

    /**
    * Reenvía el resultado de la actividad al GameHelper
    * @param request
    * @param response
    * @param data
    */
   public static void onActivityResult(int request, int response, Intent data)
   {
	   mHelper.onActivityResult(request, response, data);
    }
   
   public static void showAchievements()
   {
	   if (mHelper.isSignedIn())
	   {
		   // Both the achievements and leaderboard screens use request code 9002. Their results
		   // come back through onActivityResult and are forwarded to the helper.
		   activity.startActivityForResult(mHelper.getGamesClient().getAchievementsIntent(), 9002);
	   }
   }
   
   public static void showScores()
   {
	   if (mHelper.isSignedIn())
	   {
		   activity.startActivityForResult(getGameHelper().getGamesClient().getLeaderboardIntent(LEADERBOARD_KEY), 9002);
	   }
   }
   
   /**
    * When the player is not signed in, the score is dropped without notice.
    */
   public static void submitScore(int score)
   {
	   if (mHelper.isSignedIn())
	   {
		   mHelper.getGamesClient().submitScore(LEADERBOARD_KEY, score);
	   }
   }
   
   public static void logOut()
   {
	   mHelper.getGamesClient().signOut();
   }
   
   public static void login()
   {
	   try
	   {
		   // Sign-in is posted to the activity's UI thread because callers such as the game loop
		   // may run on another thread. Any exception thrown while posting is discarded.
		   activity.runOnUiThread(new Runnable()
		   {
			   @Override
			   public void run()
			   {
				   getGameHelper().beginUserInitiatedSignIn();
			   }
		   });
	   }
	   catch (Exception ex) { }
   }
   
   public static boolean isSignedIn()
   {
	   return mHelper.isSignedIn();
   }
   
   public static void unlockAchievements(String achievementID)
   {
	   if (getGameHelper().isSignedIn())
	   {
		   getGameHelper().getGamesClient().unlockAchievement(achievementID);
	   }
   }
   
   public static void incrementAchievement(String id , int numSteps)
   {
	   if (mHelper.isSignedIn())
	   {
		   mHelper.getGamesClient().incrementAchievement(id, numSteps);
	   }
   }
}
