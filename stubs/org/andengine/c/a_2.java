package org.andengine.c;

import java.util.ArrayList;

import org.andengine.b.b.d_2;
import org.andengine.c.b.n;

/**
 * Stand-in for AndEngine's Entity (GLES2-AnchorCenter): the position is the centre in the
 * parent's coordinates, y grows upward, a child's local space runs from (0,0) at the parent's
 * bottom-left to (width, height). Keeps scale, scale centre, rotation, colour and alpha, the
 * children, update handlers and entity modifiers, and runs them on each update. Draws nothing.
 */
public class a_2 implements b_2 {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mScaleCenterX = 0.5f;
    protected float mScaleCenterY = 0.5f;
    protected float mRotation;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    protected boolean mVisible = true;
    protected boolean mCullingEnabled;
    protected boolean mIgnoreUpdate;
    protected boolean mDisposed;
    protected a_2 mParent;
    protected final ArrayList<a_2> mChildren = new ArrayList<a_2>();
    private final ArrayList<d_2> mUpdateHandlers = new ArrayList<d_2>();
    private final ArrayList<n> mEntityModifiers = new ArrayList<n>();

    public a_2() {
    }

    public a_2(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    // ---- position and size ----
    public float T() { return mX; }

    public float U() { return mY; }

    public float V() { return mWidth; }

    public float W() { return mWidth * mScaleX; }

    public float X() { return mHeight; }

    public float Y() { return mHeight * mScaleY; }

    public void e(float pX) { mX = pX; }

    public void f(float pY) { mY = pY; }

    public void c(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    // ---- scale, rotation, colour ----
    public void p(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public void n(float pScaleX) { mScaleX = pScaleX; }

    public void o(float pScaleY) { mScaleY = pScaleY; }

    public void r(float pScaleCenterY) { mScaleCenterY = pScaleCenterY; }

    public float ah() { return mScaleY; }

    public float getRotation() { return mRotation; }

    public void setRotation(float pRotation) { mRotation = pRotation; }

    public void C(float pAlpha) { mAlpha = pAlpha; }

    public void a(org.andengine.e.a.f.a_2 pColor) {
        mRed = pColor.red;
        mGreen = pColor.green;
        mBlue = pColor.blue;
        mAlpha = pColor.alpha;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    /**
     * Builds a new colour on each call, unlike AndEngine, which returns the entity's own Color
     * object.
     */
    public org.andengine.e.a.f.a_2 au() {
        return new org.andengine.e.a.f.a_2(mRed, mGreen, mBlue, mAlpha);
    }

    // ---- flags ----
    public void d(boolean pVisible) { mVisible = pVisible; }

    public boolean J() { return mVisible; }

    public void e(boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }

    public void g(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

    /**
     * The z-index is dropped in this stub, unlike AndEngine, which stores it for sorting the
     * children.
     */
    public void i(int pZIndex) { }

    /** isDisposed. */
    public boolean o_() { return mDisposed; }

    // ---- children ----
    public void d(b_2 pEntity) {
        a_2 child = (a_2) pEntity;
        if (child.mParent != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        mChildren.add(child);
        child.setParentEntity(this);
    }

    protected void setParentEntity(a_2 pParent) {
        mParent = pParent;
    }

    public a_2 getParentEntity() { return mParent; }

    public boolean e(b_2 pEntity) {
        a_2 child = (a_2) pEntity;
        boolean removed = mChildren.remove(child);
        if (removed) {
            child.mParent = null;
        }
        return removed;
    }

    public b_2 l(int pIndex) { return mChildren.get(pIndex); }

    public int av() { return mChildren.size(); }

    public boolean ay() {
        return mParent != null && mParent.e(this);
    }

    public void az() {
        for (a_2 child : mChildren) {
            child.mParent = null;
        }
        mChildren.clear();
    }

    public void aO() {
        if (mDisposed) {
            throw new IllegalStateException("Entity already disposed!");
        }
        mDisposed = true;
    }

    // ---- update handlers and modifiers ----
    public void a(d_2 pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    public boolean b(d_2 pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

    public void aC() { mUpdateHandlers.clear(); }

    public void a(n pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

    public void aF() { mEntityModifiers.clear(); }

    @Override
    public final void a(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            d(pSecondsElapsed);
        }
    }

    /** onManagedUpdate: entity modifiers, then update handlers, both last first, then children. */
    protected void d(float pSecondsElapsed) {
        for (int i = mEntityModifiers.size() - 1; i >= 0; i--) {
            if (i >= mEntityModifiers.size()) {
                continue;
            }
            n modifier = mEntityModifiers.get(i);
            modifier.update(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (int i = mUpdateHandlers.size() - 1; i >= 0; i--) {
            if (i < mUpdateHandlers.size()) {
                mUpdateHandlers.get(i).a(pSecondsElapsed);
            }
        }
        for (a_2 child : mChildren.toArray(new a_2[0])) {
            if (child.mParent == this) {
                child.a(pSecondsElapsed);
            }
        }
    }

    /**
     * Does nothing in this stub, unlike AndEngine, which resets the entity's flags, rotation,
     * scale and colour, and its modifiers and children.
     */
    @Override
    public void k_() {
    }

    // ---- touch ----
    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public boolean containsScenePoint(float pX, float pY) {
        float[] local = convertSceneToLocal(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    // ---- coordinates ----
    /** A point of this entity's local space in its parent's coordinates. */
    public float[] convertLocalToParent(float pX, float pY) {
        float dx = pX - mWidth * 0.5f;
        float dy = pY - mHeight * 0.5f;
        float cx = mWidth * (mScaleCenterX - 0.5f);
        float cy = mHeight * (mScaleCenterY - 0.5f);
        dx = cx + (dx - cx) * mScaleX;
        dy = cy + (dy - cy) * mScaleY;
        double rad = Math.toRadians(-mRotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return new float[]{mX + dx * cos - dy * sin, mY + dx * sin + dy * cos};
    }

    public float[] convertParentToLocal(float pX, float pY) {
        float dx = pX - mX;
        float dy = pY - mY;
        double rad = Math.toRadians(mRotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float rx = dx * cos - dy * sin;
        float ry = dx * sin + dy * cos;
        float cx = mWidth * (mScaleCenterX - 0.5f);
        float cy = mHeight * (mScaleCenterY - 0.5f);
        rx = cx + (rx - cx) / mScaleX;
        ry = cy + (ry - cy) / mScaleY;
        return new float[]{rx + mWidth * 0.5f, ry + mHeight * 0.5f};
    }

    public float[] convertLocalToScene(float pX, float pY) {
        float[] point = convertLocalToParent(pX, pY);
        for (a_2 parent = mParent; parent != null; parent = parent.mParent) {
            point = parent.convertLocalToParent(point[0], point[1]);
        }
        return point;
    }

    @Override
    public float[] convertSceneToLocal(float pX, float pY) {
        float[] point = mParent == null ? new float[]{pX, pY} : mParent.convertSceneToLocal(pX, pY);
        return convertParentToLocal(point[0], point[1]);
    }

    /** The scene-space bounding box of this entity: minX, minY, maxX, maxY. */
    public float[] getSceneBounds() {
        float[] a = convertLocalToScene(0, 0), b = convertLocalToScene(mWidth, 0);
        float[] c = convertLocalToScene(0, mHeight), d = convertLocalToScene(mWidth, mHeight);
        return new float[]{Math.min(Math.min(a[0], b[0]), Math.min(c[0], d[0])),
                Math.min(Math.min(a[1], b[1]), Math.min(c[1], d[1])),
                Math.max(Math.max(a[0], b[0]), Math.max(c[0], d[0])),
                Math.max(Math.max(a[1], b[1]), Math.max(c[1], d[1]))};
    }

    /** collidesWith: the scene bounding boxes overlap. */
    public boolean a(b_2 pOtherEntity) {
        float[] mine = getSceneBounds();
        float[] other = ((a_2) pOtherEntity).getSceneBounds();
        return mine[0] < other[2] && other[0] < mine[2] && mine[1] < other[3] && other[1] < mine[3];
    }

    /** isCulled: the bounding box lies outside the camera's view. */
    public boolean a(org.andengine.b.a.b pCamera) {
        float[] box = getSceneBounds();
        return box[2] < pCamera.getXMin() || box[0] > pCamera.getXMax()
                || box[3] < pCamera.getYMin() || box[1] > pCamera.getYMax();
    }

    // ---- drawing (nothing is rendered) ----
    @Override
    public final void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        if (mVisible && !(mCullingEnabled && a(pCamera))) {
            a_(pGLState, pCamera);
        }
    }

    /** onManagedDraw. */
    protected void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        // No transformation is applied and no draw or postDraw step runs here, unlike AndEngine,
        // which applies the entity's transformation and draws it between preDraw and postDraw.
        pGLState.E();
        b(pGLState, pCamera);
        for (a_2 child : mChildren.toArray(new a_2[0])) {
            child.a(pGLState, pCamera);
        }
        pGLState.F();
    }

    /** preDraw. */
    protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
    }
}
