package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.b.b.d_2;

/**
 * Stand-in for AndEngine's Engine, run on Android's main looper. While started it posts a frame
 * every 1/60 s; a frame runs the engine's update handlers, then the scene, then the camera (and
 * its HUD). a(Runnable) runs work on that same thread. Touches from the view are turned into
 * scene coordinates and given to the HUD first, then to the scene.
 */
public class a_2 {
    private static final long FRAME_MILLIS = 1000 / 60;

    private final org.andengine.b.c.c mEngineOptions;
    private final org.andengine.b.a.b mCamera;
    private final ArrayList<d_2> mUpdateHandlers = new ArrayList<d_2>();
    private final org.andengine.a.b.d mMusicManager = new org.andengine.a.b.d();
    private final org.andengine.a.c.d mSoundManager = new org.andengine.a.c.d();
    private final org.andengine.opengl.d.g mTextureManager = new org.andengine.opengl.d.g();
    private final org.andengine.opengl.b.e mFontManager = new org.andengine.opengl.b.e();
    private final org.andengine.opengl.e.g mVertexBufferObjectManager = new org.andengine.opengl.e.g();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private org.andengine.c.e.e mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float secondsElapsed = (now - mLastTick) / 1000f;
            mLastTick = now;
            mHandler.postDelayed(this, FRAME_MILLIS);
            onTickUpdate(secondsElapsed);
        }
    };

    public a_2(org.andengine.b.c.c pEngineOptions) {
        mEngineOptions = pEngineOptions;
        mCamera = pEngineOptions.getCamera();
    }

    public org.andengine.b.c.c getEngineOptions() { return mEngineOptions; }

    public org.andengine.b.a.b getCamera() { return mCamera; }

    /** setScene. */
    public void a(org.andengine.c.e.e pScene) { mScene = pScene; }

    /** registerUpdateHandler. */
    public void a(d_2 pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    /** unregisterUpdateHandler. */
    public void b(d_2 pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

    /** runOnUpdateThread. */
    public void a(Runnable pRunnable) { mHandler.post(pRunnable); }

    /** getSoundManager. */
    public org.andengine.a.c.d t() { return mSoundManager; }

    /** getMusicManager. */
    public org.andengine.a.b.d u() { return mMusicManager; }

    public org.andengine.opengl.d.g getTextureManager() { return mTextureManager; }

    public org.andengine.opengl.b.e getFontManager() { return mFontManager; }

    public org.andengine.opengl.e.g getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    /** One frame of the given length. */
    private void onTickUpdate(float pSecondsElapsed) {
        for (d_2 handler : mUpdateHandlers.toArray(new d_2[0])) {
            if (mUpdateHandlers.contains(handler)) {
                handler.a(pSecondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.a(pSecondsElapsed);
        }
        mCamera.a(pSecondsElapsed);
    }

    /** A touch on a view of the given size, handed to the HUD and then the scene. */
    public boolean onTouch(MotionEvent pEvent, int pViewWidth, int pViewHeight) {
        int action;
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN: action = MotionEvent.ACTION_DOWN; break;
            case MotionEvent.ACTION_POINTER_UP: action = MotionEvent.ACTION_UP; break;
            default: action = pEvent.getActionMasked();
        }
        int index = pEvent.getActionIndex();
        float x = mCamera.getXMin() + pEvent.getX(index) * mCamera.p() / pViewWidth;
        float y = mCamera.getYMin() + (pViewHeight - pEvent.getY(index)) * mCamera.q() / pViewHeight;
        org.andengine.input.a.a_2 touch = new org.andengine.input.a.a_2(x, y, action, pEvent.getPointerId(index));
        org.andengine.b.a.a.a_2 hud = mCamera.v();
        if (hud != null && hud.a(touch)) {
            return true;
        }
        return mScene != null && mScene.a(touch);
    }
}
