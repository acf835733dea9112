package org.andengine.c.g;

/**
 * Stand-in for AndEngine's ButtonSprite: tile 0 normal, 1 pressed (2, disabled, only set from outside). A down presses it,
 * an up or a touch that leaves it releases it; a touch always counts as handled.
 */
public class c extends h {
    private static final int NORMAL = 0, PRESSED = 1;
    private int mState = NORMAL;

    public c(float pX, float pY, org.andengine.opengl.d.d.c pTiledTextureRegion, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        changeState(NORMAL);
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.f()) {
            changeState(PRESSED);
        } else if (pSceneTouchEvent.i() || !containsScenePoint(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
            changeState(NORMAL);
        } else if (pSceneTouchEvent.g() && mState == PRESSED) {
            changeState(NORMAL);
        }
        return true;
    }

    private void changeState(int pState) {
        mState = pState;
        o(pState < br() ? pState : NORMAL);
    }
}
