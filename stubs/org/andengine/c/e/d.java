package org.andengine.c.e;

import org.andengine.input.a.a_2;

/**
 * Stand-in for AndEngine's ITouchArea. a(event, localX, localY) is onAreaTouched; the scene finds
 * the area under a touch with containsScenePoint and hands it the point in the area's own
 * coordinates from convertSceneToLocal.
 */
public interface d {
    boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

    boolean containsScenePoint(float pX, float pY);

    float[] convertSceneToLocal(float pX, float pY);
}
