package org.andengine.b.b;

/** Stand-in for AndEngine's IUpdateHandler: a(float) is onUpdate, k_() is reset. */
public interface d_2 {
    void a(float pSecondsElapsed);

    void k_();
}
