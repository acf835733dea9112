/*
 * Serializable pair of a name and a Profile, built empty or from both values and read back through
 * getters.
 */
package com.welbebex.adventure.adin.levelend;

import com.welbebex.adventure.adin.entity.profile.Profile;

import java.io.Serializable;

public class SavedScore implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	String name;
	/**
	 * Must itself be serializable for a non-null profile to be written.
	 */
	Profile profile;
	
	public SavedScore(){}
	
	public SavedScore(String n, Profile prof){
		name = n;
		profile = prof;
	}
	
	public String getName(){
		return name;
	}
	
	public Profile getProfile(){
		return profile;
	}
}
