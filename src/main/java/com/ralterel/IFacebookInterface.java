/*
 * Declares score submission, login and logout, sign-in status and score queries for a Facebook
 * backend.
 */
package com.ralterel;

public interface IFacebookInterface {
    void submitScore(int score);

    void login();
    void logOut();

    boolean getSignedIn();

    void getScoresData();
    void getScores();
}
