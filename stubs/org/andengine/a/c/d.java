package org.andengine.a.c;

/** Stand-in for AndEngine's SoundManager. */
public class d extends org.andengine.a.b_2<a_2> {
}
