package org.andengine.opengl.f;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for AndEngine's RenderSurfaceView: a plain view that hands its touches to the engine. */
public class e extends View {
    private org.andengine.b.a_2 mEngine;

    public e(Context pContext) {
        super(pContext);
    }

    /** setRenderer. */
    public void a(org.andengine.b.a_2 pEngine, d pRendererListener) {
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        return mEngine != null && mEngine.onTouch(pEvent, getWidth(), getHeight());
    }
}
