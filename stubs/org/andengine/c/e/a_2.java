package org.andengine.c.e;

/**
 * Stand-in for AndEngine's CameraScene: it lies over the camera's view, so a touch is handed on
 * in camera coordinates (relative to the view's bottom-left).
 */
public class a_2 extends e {
    protected org.andengine.b.a.b mCamera;

    public a_2() {
    }

    public a_2(org.andengine.b.a.b pCamera) {
        mCamera = pCamera;
    }

    public void setCamera(org.andengine.b.a.b pCamera) { mCamera = pCamera; }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent) {
        if (mCamera == null) {
            return super.a(pSceneTouchEvent);
        }
        float x = pSceneTouchEvent.b(), y = pSceneTouchEvent.c();
        pSceneTouchEvent.set(x - mCamera.getXMin(), y - mCamera.getYMin());
        try {
            return super.a(pSceneTouchEvent);
        } finally {
            pSceneTouchEvent.set(x, y);
        }
    }
}
