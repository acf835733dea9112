package org.andengine.b.c;

/** Stand-in for AndEngine's EngineOptions: d() audio, c() touch, e() render options, a(i) wake lock. */
public class c {
    private final boolean mFullscreen;
    private final f mScreenOrientation;
    private final org.andengine.b.a.b mCamera;
    private final a_2 mAudioOptions = new a_2();
    private final h mTouchOptions = new h();
    private final e mRenderOptions = new e();
    private i mWakeLockOptions;

    /**
     * The resolution policy is ignored and not stored, unlike AndEngine, which keeps it for
     * getResolutionPolicy.
     */
    public c(boolean pFullscreen, f pScreenOrientation, org.andengine.b.c.a.d pResolutionPolicy, org.andengine.b.a.b pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public a_2 d() { return mAudioOptions; }

    public h c() { return mTouchOptions; }

    public e e() { return mRenderOptions; }

    public c a(i pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
        return this;
    }

    public i getWakeLockOptions() { return mWakeLockOptions; }

    public boolean isFullscreen() { return mFullscreen; }

    public f getScreenOrientation() { return mScreenOrientation; }

    public org.andengine.b.a.b getCamera() { return mCamera; }
}
