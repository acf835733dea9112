/*
 * Holds one string constant, the name of this package's C2D_MESSAGE permission.
 */
package com.welbebex.adventure.adin;

public final class Permissions {
	public static final class Permission {
		public static final java.lang.String permission = "com.welbebex.adventure.adin.permission.C2D_MESSAGE";
	}
}
