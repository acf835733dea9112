package org.andengine.c.e.b.b.a;

import org.andengine.c.e.b.b.b;

/** Stand-in for AndEngine's BaseMenuItemDecorator: every entity call goes to the wrapped item. */
public abstract class a implements b {
    /**
     * AndEngine's decorator forwards onSelected and onUnselected to the wrapped item and then
     * calls its own hook. This stub leaves both for each subclass to forward itself.
     */
    protected final b mMenuItem;

    public a(b pMenuItem) {
        mMenuItem = pMenuItem;
    }

    public b getMenuItem() { return mMenuItem; }

    @Override public int b() { return mMenuItem.b(); }

    @Override public org.andengine.opengl.e.g z_() { return mMenuItem.z_(); }

    @Override public float T() { return mMenuItem.T(); }

    @Override public float U() { return mMenuItem.U(); }

    @Override public float W() { return mMenuItem.W(); }

    @Override public float Y() { return mMenuItem.Y(); }

    @Override public void c(float pX, float pY) { mMenuItem.c(pX, pY); }

    @Override public void d(boolean pVisible) { mMenuItem.d(pVisible); }

    @Override public void g(boolean pIgnoreUpdate) { mMenuItem.g(pIgnoreUpdate); }

    @Override public boolean ay() { return mMenuItem.ay(); }

    @Override public void aO() { mMenuItem.aO(); }

    @Override public void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) { mMenuItem.a(pGLState, pCamera); }

    @Override public void a(float pSecondsElapsed) { mMenuItem.a(pSecondsElapsed); }

    @Override public void k_() { mMenuItem.k_(); }

    @Override public boolean a(org.andengine.input.a.a_2 pEvent, float pX, float pY) { return mMenuItem.a(pEvent, pX, pY); }

    @Override public boolean containsScenePoint(float pX, float pY) { return mMenuItem.containsScenePoint(pX, pY); }

    @Override public float[] convertSceneToLocal(float pX, float pY) { return mMenuItem.convertSceneToLocal(pX, pY); }
}
