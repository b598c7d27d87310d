package com.ralterel.core.scoreloop;

import java.util.Map;

/**
 * Interface used to integrate the Scoreloop SDK.
 */
public interface ScoreloopManager {
	

	/**
	 * States of the requests made to scoreloop
	 */
	public enum States {
		/**
		 * One value for each kind of request the manager makes: loading the user, loading buddies,
		 * submitting a score and submitting user info.
		 */
		LOADING_USER, LOADING_BUDDIES, SUBMITTING_SCORE, SUBMITTING_USER
	};

	/**
	 * Current scoreloop user
	 */
	public static ScoreloopUser user = null;
	
    /**
     * Current user's display name
     */
    public String getUserDisplayName();
    
    /**
     * Current user's login name
     */
    public String getUserLogin();
    
    /**
     * Set current user's login name
     */
    public void setUserLogin(String login);
    
    /**
     * Current user's email
     */
    public String getUserEmail();
    
    /**
     * Set current user's email
     */
    public void setUserEmail(String email);
    
    /**
     * Current user's image url
     */
    public String getUserImageURL();
    
    /**
     * Set current user's image url
     */
    public void setUserImageURL(String url);
    
    /**
     * Current user's ID
     */
    public String getUserID();
    
    /**
     * Show the scoreloop screen 
     */
    public void showScoreloopScreen();
    
    /**
     * Submit stats to the scoreloop backend
     */
    public void submitScore(double score, double pastScore, int result,
            int mode, Map<String, Object> context);
    

    /**
     * Overload without the context map. What goes in its place is left to the implementing class.
     */
    public void submitScore(double score, double pastScore, int result,
            int mode);
    
    /**
     * Overload without a past score or a context map.
     */
    public void submitScore(double score, int result, int mode);
    
    /**
     * Submit stats to the scoreloop backend
     */
	public void submitScore(double score, int result);

    /**
	 * Sumbit user info
	 */
	void submitUser();
	
	/**
	 * Load logged user information
	 */
	void loadUserInformation();
	
	/**
	 * Get the user buddies that plays the game in scoreloop
	 */
	void getBuddiesUser();

    
    /**
     * Reports whether the implementation is ready to handle the calls above.
     */
    public boolean isInitialized();



}
