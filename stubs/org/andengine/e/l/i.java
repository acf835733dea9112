package org.andengine.e.l;

/** Stand-in for AndEngine's IModifier: update advances it by a time step on its item. */
public interface i<T> {
    float update(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
