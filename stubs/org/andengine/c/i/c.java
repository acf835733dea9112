package org.andengine.c.i;

import android.util.Log;

/** Stand-in for AndEngine's FPSLogger: logs the frames per second about once a second. */
public class c implements org.andengine.b.b.d_2 {
    private float mSeconds;
    private int mFrames;

    @Override
    public void a(float pSecondsElapsed) {
        mSeconds += pSecondsElapsed;
        mFrames++;
        if (mSeconds >= 1) {
            Log.d("AndEngine", "FPS: " + (mFrames / mSeconds));
            mSeconds = 0;
            mFrames = 0;
        }
    }

    @Override
    public void k_() {
        mSeconds = 0;
        mFrames = 0;
    }
}
