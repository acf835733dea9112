package org.andengine.input.a;

import android.view.MotionEvent;

/**
 * Stand-in for AndEngine's TouchEvent, in scene coordinates: b() getX, c() getY, d() pointer id,
 * e() action (MotionEvent's values), f() down, g() up, h() move, i() cancel, j() outside.
 */
public class a_2 {
    private float mX;
    private float mY;
    private final int mAction;
    private final int mPointerID;

    public a_2(float pX, float pY, int pAction, int pPointerID) {
        mX = pX;
        mY = pY;
        mAction = pAction;
        mPointerID = pPointerID;
    }

    public float b() { return mX; }

    public float c() { return mY; }

    public int d() { return mPointerID; }

    public int e() { return mAction; }

    public boolean f() { return mAction == MotionEvent.ACTION_DOWN; }

    public boolean g() { return mAction == MotionEvent.ACTION_UP; }

    public boolean h() { return mAction == MotionEvent.ACTION_MOVE; }

    public boolean i() { return mAction == MotionEvent.ACTION_CANCEL; }

    public boolean j() { return mAction == MotionEvent.ACTION_OUTSIDE; }

    public void set(float pX, float pY) {
        mX = pX;
        mY = pY;
    }
}
