package org.andengine.a.b;

/** Stand-in for AndEngine's MusicManager. */
public class d extends org.andengine.a.b_2<a_2> {
}
