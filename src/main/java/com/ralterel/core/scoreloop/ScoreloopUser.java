/*
 * A plain holder for one user's login, email, image URL, identifier and buddy list, all set and
 * read through accessors and starting as null from the empty constructor.
 */
package com.ralterel.core.scoreloop;

import java.util.List;

public class ScoreloopUser {
	
	String login;
	String email;
	String imageURL;
	String id;
	/**
	 * The setter stores the given list itself, so later changes to that list show through the
	 * getter.
	 */
	List<ScoreloopUser> buddies;
	
	public ScoreloopUser() {	
	}
	
	public String getLogin() {
		return login;
	}
	
	public String getImageUrl() {
		return imageURL;
	}
	
	public String getEmail() {
		return email;
	}
	
	public String getIdentifier() {
		return id;
	}
	
	public void setLogin(String login) {
		this.login = login;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setImageURL(String url) {
		this.imageURL = url;
	}
	
	public void setID(String ID) {
		this.id = ID;
	}
	
	public List<ScoreloopUser> getBuddiesUsers() {
		return buddies;
	}
	
	public void setBuddiesUsers(List<ScoreloopUser> users) {
		this.buddies = users;
	}

	
}
