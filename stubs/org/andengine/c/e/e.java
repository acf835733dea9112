/*
 * Keeps touch areas, per-pointer bindings and one child scene, but unlike AndEngine's Scene it has
 * no background, draws nothing and has no scene touch listener, so a touch that no bound area,
 * child scene or touch area handles just returns false.
 */
package org.andengine.c.e;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.c.a_2;

/**
 * Stand-in for AndEngine's Scene. A child scene is updated after its parent, or alone when it is
 * modal for updates. A touch (scene coordinates) goes first to the area bound to its pointer,
 * then to the child scene (and stops there when that is modal for touch), then to the touch areas
 * under the point, last registered first.
 */
public class e extends a_2 {
    private final ArrayList<d> mTouchAreas = new ArrayList<d>();
    private final HashMap<Integer, d> mTouchAreaBindings = new HashMap<Integer, d>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private e mChildScene;
    private e mParentScene;
    /**
     * The draw-modal flag is stored but never read, since this stub does no drawing.
     */
    private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;

    public e() {
    }

    /**
     * The argument is ignored here; in AndEngine's Scene this flag decides whether the background
     * is drawn.
     */
    public void b(boolean pBackgroundEnabled) { }

    public void c(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }

    public void a(d pTouchArea) { mTouchAreas.add(pTouchArea); }

    public boolean b(d pTouchArea) { return mTouchAreas.remove(pTouchArea); }

    public ArrayList<d> getTouchAreas() { return mTouchAreas; }

    public void E() {
        mTouchAreas.clear();
        mTouchAreaBindings.clear();
    }

    // ---- child scenes ----
    public void b(e pChildScene) { a(pChildScene, false, false, false); }

    public void a(e pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        if (pChildScene != null) {
            pChildScene.mParentScene = this;
        }
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public e getChildScene() { return mChildScene; }

    public void y() { mChildScene = null; }

    /** back(): clears the child scene and leaves the parent scene. */
    public void G() {
        y();
        if (mParentScene != null) {
            mParentScene.y();
            mParentScene = null;
        }
    }

    @Override
    protected void d(float pSecondsElapsed) {
        e child = mChildScene;
        if (child == null || !mChildSceneModalUpdate) {
            super.d(pSecondsElapsed);
        }
        if (child != null) {
            child.a(pSecondsElapsed);
        }
    }

    // ---- touch ----
    /** onSceneTouchEvent. */
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent) {
        float x = pSceneTouchEvent.b(), y = pSceneTouchEvent.c();
        int pointer = pSceneTouchEvent.d();
        if (mTouchAreaBindingOnActionDownEnabled && !pSceneTouchEvent.f()) {
            d bound = mTouchAreaBindings.get(pointer);
            if (bound != null) {
                if (pSceneTouchEvent.g() || pSceneTouchEvent.i()) {
                    mTouchAreaBindings.remove(pointer);
                }
                float[] local = bound.convertSceneToLocal(x, y);
                if (dispatchAreaTouch(bound, pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        e child = mChildScene;
        if (child != null) {
            if (child.a(pSceneTouchEvent)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            d area = mTouchAreas.get(i);
            if (area != null && area.containsScenePoint(x, y)) {
                float[] local = area.convertSceneToLocal(x, y);
                if (dispatchAreaTouch(area, pSceneTouchEvent, local[0], local[1])) {
                    if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.f()) {
                        mTouchAreaBindings.put(pointer, area);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean dispatchAreaTouch(d pArea, org.andengine.input.a.a_2 pSceneTouchEvent, float pLocalX, float pLocalY) {
        return pArea.a(pSceneTouchEvent, pLocalX, pLocalY);
    }
}
