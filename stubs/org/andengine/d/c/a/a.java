package org.andengine.d.c.a;

/** Stand-in for AndEngine's TMXLoadException: a map that cannot be read. */
public class a extends Exception {
    public a(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
