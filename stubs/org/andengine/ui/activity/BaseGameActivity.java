package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Stand-in for AndEngine's BaseGameActivity. onCreate builds the engine from the game's options and
 * sets the content view (b()). When the activity first resumes it runs the game's creation chain
 * (resources, scene, populate) and starts the engine; later it stops the engine on pause and
 * starts it again on resume.
 */
public abstract class BaseGameActivity extends Activity implements org.andengine.ui.a_2, org.andengine.opengl.f.d {
    protected org.andengine.b.a_2 a_4;
    protected org.andengine.opengl.f.e b_3;
    private boolean mGameCreated;
    private boolean mCreateGameCalled;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        a_4 = a(a());
        org.andengine.b.c.c options = a_4.getEngineOptions();
        if (options.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.getWakeLockOptions() == org.andengine.b.c.i.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Only LANDSCAPE_FIXED requests an orientation here; the library also applies its
        // sensor-landscape and portrait options, which this stub leaves unrequested.
        if (options.getScreenOrientation() == org.andengine.b.c.f.LANDSCAPE_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        b();
    }

    @Override
    public org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
        return new org.andengine.b.a_2(pEngineOptions);
    }

    /** onSetContentView. */
    protected void b() {
        b_3 = new org.andengine.opengl.f.e(this);
        b_3.a(a_4, this);
        setContentView(b_3, u());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The creation chain runs here on the UI thread at the first resume; the library starts it
        // from the render surface's onSurfaceCreated on the GL thread and, when the surface is
        // created again, reloads resources instead.
        if (!mCreateGameCalled) {
            mCreateGameCalled = true;
            createGame();
        } else if (mGameCreated) {
            a_4.start();
        }
    }

    private void createGame() {
        try {
            a(new org.andengine.ui.a_2.a() {
                @Override
                public void a() {
                    try {
                        BaseGameActivity.this.a(new org.andengine.ui.a_2.b() {
                            @Override
                            public void a(org.andengine.c.e.e pScene) {
                                a_4.a(pScene);
                                try {
                                    BaseGameActivity.this.a(pScene, new org.andengine.ui.a_2.c() {
                                        @Override
                                        public void a() {
                                            mGameCreated = true;
                                            a_4.start();
                                        }
                                    });
                                } catch (Throwable t) {
                                    Log.e("AndEngine", "onPopulateScene failed", t);
                                }
                            }
                        });
                    } catch (Throwable t) {
                        Log.e("AndEngine", "onCreateScene failed", t);
                    }
                }
            });
        } catch (Throwable t) {
            Log.e("AndEngine", "onCreateResources failed", t);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        a_4.stop();
    }

    public org.andengine.b.a_2 getEngine() { return a_4; }

    /** getVertexBufferObjectManager. */
    public org.andengine.opengl.e.g o() { return a_4.getVertexBufferObjectManager(); }

    /** getTextureManager. */
    public org.andengine.opengl.d.g p() { return a_4.getTextureManager(); }

    /** getFontManager. */
    public org.andengine.opengl.b.e q() { return a_4.getFontManager(); }

    /** createSurfaceViewLayoutParams. */
    protected static FrameLayout.LayoutParams u() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
}
