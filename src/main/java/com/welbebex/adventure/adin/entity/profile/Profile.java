package com.welbebex.adventure.adin.entity.profile;

import java.io.Serializable;

/**
 * The player profile a SavedScore is kept with; it is serialized with the score.
 */
public class Profile implements Serializable {
	private static final long serialVersionUID = 1L;
}
