/*
 * Android entry activity that hosts the libGDX game view with a banner ad over it, and connects
 * the game to games services through IGoogleInterface. onCreate registers AppPreferences in
 * ContextManager, builds the game view, stacks the ad view on it in a RelativeLayout and sets up
 * GameHelper, which gets the activity's start, stop and result callbacks. Sign-in, score
 * submission, achievements and leaderboard screens all act only while the helper reports a
 * signed-in player. Leaderboard scores load asynchronously into lScores; the game polls
 * isScoreDataLoaded or getLeaderboardScores, then may call LoadImageFromScoreData to fill icon
 * bytes into the entries whose icon URI matches.
 */
package com.ralterel.wcgames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ralterel.IGoogleInterface;
import com.ralterel.core.model.ScoreData;
import com.ralterel.wcgames.models.ContextManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.RatioResolutionStrategy;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardMetadataLoadedListener;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AndroidApplication implements IGoogleInterface, GameHelper.GameHelperListener {
	
	private GameHelper mHelper;
	private AdView adView;
	
	@Override
	
	public void onCreate (Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // Makes the hardware volume keys adjust the music stream, the one the game audio plays on.
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    RelativeLayout layout = new RelativeLayout(this);
	    layout.setGravity(Gravity.CENTER);
	    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	    cfg.useGL20 = false;
	    // Keeps the view at the aspect ratio of the virtual width and height instead of stretching
	    // it to the screen.
	    cfg.resolutionStrategy = new RatioResolutionStrategy (Param.VIRTUAL_WIDTH,Param.VIRTUAL_HEIGHT);
	    
	    ContextManager ctxMgr = ContextManager.getInstance();
	    // This happens before initializeForView, so anything the game's constructor looks up under
	    // APP_NAME is already present.
	    ctxMgr.put(IPreferences.APP_NAME, new AppPreferences(this));

	    // Create the libgdx view
	    View gameView = initializeForView(new WCGames(this), cfg);

	    // Fullscreen without a title bar
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // Clearing FORCE_NOT_FULLSCREEN lets the FULLSCREEN flag set just above take effect.
	    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    
	    // Hook it into the RelativeLayout
	    layout.addView(gameView);

	    adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");

	    // Initiate a generic request to load it with an ad.
	    
	    AdRequest adRequest = new AdRequest();

	    adView.loadAd(adRequest);
	    // The ad view is added after the game view, so it draws on top of it.
	    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);  
	    

	    // Add the AdView to the view hierarchy.
	    layout.addView(adView, adParams);

	    mHelper = new GameHelper(this); 
	    // The activity is passed as the listener, so onSignInSucceeded and onSignInFailed receive
	    // the outcome.
	    mHelper.setup(this); 


	    // Set last, once both children are in the layout; the window feature request above must
	    // come before any content is set.
	    setContentView(layout);

	}
	
	@Override
	public void onResume() {
	  super.onResume();
	}
	@Override
	public void onStart() {	
	    super.onStart();
	    // Forwarded so the sign-in helper follows the activity's start and stop.
	    mHelper.onStart(this); 
	}
	@Override
	public void onStop(){
	    super.onStop();
	    mHelper.onStop();
	}


	@Override
	public void onDestroy() {
		// Releases the ad view before the activity is torn down.
		adView.destroy();
	    super.onDestroy();
	} 
	
	@Override 
	public void onActivityResult(int request, int response, Intent data) {
	    super.onActivityResult(request, response, data);
	    // Passed on so the helper can handle the results of activities it starts for sign-in.
	    mHelper.onActivityResult(request, response, data);
	}
	
	
	@Override
	public void login() {
		try {
			// Sign-in is posted to the UI thread because the caller may be the libGDX render
			// thread; any exception from posting is discarded.
			runOnUiThread(new Runnable() {
				@Override				
				public void run() {
					mHelper.beginUserInitiatedSignIn();
				}
			});
		} catch (Exception e){
		}
	}
	
	@Override
	public void logOut() {
		try {
			runOnUiThread(new Runnable() {
				@Override				
				public void run() {
					mHelper.signOut(); 
				}
			});
	    } catch (Exception e){
		}
	}	
	
	@Override
	public boolean isSignedIn() {
		return mHelper.isSignedIn();
	}
	
	@Override
	public void submitScore(final String leaderboardID, final int score) {
		// When no player is signed in, the score is dropped without notice.
		if(mHelper.isSignedIn()) mHelper.getGamesClient().submitScore(leaderboardID, score);
	}
	
	@Override
	public void getScores() {
		
	}
	
	@Override
	public void getScoresData() {
		
	}
	
	@Override
	public void onSignInFailed() {
		System.out.println("Sign in failed");
	}
	
	
	@Override
	public void onSignInSucceeded() {
		System.out.println("Sign in succeeded");
	}
	
	@Override
	public void unlockAchievement(String achievementID) {
		if(mHelper.isSignedIn()) mHelper.getGamesClient().unlockAchievement(achievementID);
	}
	
	@Override
	public void incrementAchievement(String achievementID, int numSteps) {
		if(mHelper.isSignedIn()) mHelper.getGamesClient().incrementAchievement(achievementID, numSteps);
	}
	
	@Override
	public void getLeaderboardMetadata(String leaderboardId) {
	    if(mHelper.isSignedIn())
	    	mHelper.getGamesClient().loadLeaderboardMetadata(
	    			new OnLeaderboardMetadataLoadedListener() {
						@Override
						public void onLeaderboardMetadataLoaded(int statusCode, LeaderboardBuffer lbdata) {
							if(statusCode==GamesClient.STATUS_OK){
								int lbCount = lbdata.getCount();
								for(int i=0;i<lbCount;i++)
									System.out.println(lbdata.get(i).toString());
						    }
							// The buffer is closed whether or not the status was OK.
							lbdata.close();
						}
					}
	    	, leaderboardId);
	}
	
    /**
     * Both fields are volatile, so a list swapped in by the load callback is seen by other threads
     * that read it.
     */
    protected volatile List<ScoreData> lScores = new ArrayList<ScoreData>();
    protected volatile boolean leaderboardDataLoaded = false;
    protected boolean imageFileReady;
	
	@Override
	public void LoadLeaderboardScores(String leaderBoardId) {
	
		if(mHelper.isSignedIn())
		    mHelper.getGamesClient().loadPlayerCenteredScores(
		    		new OnLeaderboardScoresLoadedListener() {
		    			public void onLeaderboardScoresLoaded (int statusCode, LeaderboardBuffer leaderboardMetadata, LeaderboardScoreBuffer leaderboardScores){
		    				// Results go into a fresh list that replaces lScores as a whole, so a
		    				// reader never sees a half-filled list.
		    				List<ScoreData> provisionalScores = new ArrayList<ScoreData>();
		    				if(statusCode==GamesClient.STATUS_OK){
		    					int scCount = leaderboardScores.getCount();    					
		    					for(int i=0;i<scCount;i++){
		    						LeaderboardScore lScore = leaderboardScores.get(i);
		    						System.out.println(leaderboardScores.get(i).toString());
		    						ScoreData scoreData = new ScoreData();
		    						scoreData.setName(lScore.getScoreHolderDisplayName());
		    						// A missing icon URI is stored as null, and
		    						// LoadImageFromScoreData skips those entries.
		    						scoreData.setPlayerIconUri(lScore.getScoreHolderIconImageUri() == null ? null : lScore.getScoreHolderIconImageUri().toString());
		    						scoreData.setScore(lScore.getRawScore());
		    						provisionalScores.add(scoreData);
		    					}							
		    				}
		    				leaderboardMetadata.close();					
		    				leaderboardScores.close();
	    					lScores = provisionalScores;
	    					// The flag is set after the list is assigned, so a reader that sees
	    					// true also sees the new list. A failed status still sets it, leaving
	    					// lScores empty.
	    					leaderboardDataLoaded = true;
	    				}
	    			}
		    			, leaderBoardId, 2, 
		    			1, 20, false );
	}
	@Override 
	public List<ScoreData> getLeaderboardScores() {
		// Returns null until the first load finishes, and afterwards the latest list, which may be
		// empty.
		if(leaderboardDataLoaded) return lScores; else return null;
	}	
	
	@Override
	public void LoadImageFromScoreData(final ScoreData sData) {
		if(mHelper.isSignedIn() && sData.getPlayerIconUri() != null){
		    // A new ImageManager is created on each call; the load itself is started on the UI
		    // thread.
		    final ImageManager iManager = ImageManager.create(this);
		    try{
		    	this.runOnUiThread(
		    			new Runnable() { 
		    				@Override
		    				public void run() {
		    					final Uri uri = Uri.parse(sData.getPlayerIconUri());
				    			iManager.loadImage(new ImageManager.OnImageLoadedListener(){
				    				@Override
				    				public void onImageLoaded(Uri iUri, Drawable drawable) {
				    					// Store the loaded icon on every score with a matching icon URI
				    					for (ScoreData sData : lScores ){
					    					// Every entry with the same icon URI gets the image,
					    					// so duplicate holders each receive the bytes.
					    					if(iUri.toString().equals(sData.getPlayerIconUri())){
									    		ByteArrayOutputStream bytes;    
			    	    						try{
					    							// Drawables that are not BitmapDrawable throw here;
					    							// the exception is caught and printed, and that
					    							// entry gets no image.
					    							Bitmap bm = ((BitmapDrawable)drawable).getBitmap();
					    							bytes = new ByteArrayOutputStream();
					    		        	    	// PNG is lossless, so the quality value 90 has no
					    		        	    	// effect.
					    		        	    	bm.compress(Bitmap.CompressFormat.PNG, 90, bytes);
					    		        	    	byte[] image = bytes.toByteArray();
					    		        	    	System.out.println("image of "+sData.getName()+" loaded, setting ScoreData sprite");
					    		        	    	sData.saveImage(image);
					    		        	    	bytes.close();
			    	    						}catch(Exception e){
					    		        				e.printStackTrace();
			    	    						};		
					    					}
				    					}
				    				}
				    			}, uri);
		    				}
		    			});
		    }catch(Exception ex){
		    	ex.printStackTrace();
		    }
		}	
	}

	@Override
	public boolean isScoreDataLoaded() {
		return leaderboardDataLoaded;
	}

	@Override
	public void showLeaderboard(String leaderboardID) {
		if(mHelper.isSignedIn()){
		    // When no player is signed in, nothing is shown and the call returns quietly.
		    startActivityForResult(mHelper.getGamesClient().getLeaderboardIntent(leaderboardID), 9002);
		}	
	}

	@Override
	public void showAchievements() {
		if(mHelper.isSignedIn()){
		    startActivityForResult(mHelper.getGamesClient().getAchievementsIntent(), 9002);
		}	
	}

}
