package org.andengine.c.e.b;

import java.util.ArrayList;

import org.andengine.c.e.b.b.b;
import org.andengine.c.e.d;

/**
 * Stand-in for AndEngine's MenuScene: a camera scene of menu items. A down or move on an item
 * selects it, an up calls the click listener with it, and a touch on no item unselects.
 */
public class a_2 extends org.andengine.c.e.a_2 {

    /** IOnMenuItemClickListener: a(...) is onMenuItemClicked. */
    public interface a {
        boolean a(a_2 pMenuScene, b pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }

    private final ArrayList<b> mMenuItems = new ArrayList<b>();
    private a mOnMenuItemClickListener;
    private b mSelectedMenuItem;

    public a_2(org.andengine.b.a.b pCamera) {
        super(pCamera);
    }

    /** addMenuItem. */
    public void a(b pMenuItem) {
        mMenuItems.add(pMenuItem);
        d(org.andengine.c.e.b.b.a.c.unwrap(pMenuItem));
        a((d) pMenuItem);
    }

    public ArrayList<b> getMenuItems() { return mMenuItems; }

    /** buildAnimations: the items keep the places the game gives them. */
    public void j() {
    }

    public void a(a pListener) { mOnMenuItemClickListener = pListener; }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent) {
        boolean handled = super.a(pSceneTouchEvent);
        if (!handled) {
            select(null);
        }
        return handled;
    }

    @Override
    protected boolean dispatchAreaTouch(d pArea, org.andengine.input.a.a_2 pEvent, float pLocalX, float pLocalY) {
        if (!(pArea instanceof b)) {
            return super.dispatchAreaTouch(pArea, pEvent, pLocalX, pLocalY);
        }
        b item = (b) pArea;
        if (pEvent.f() || pEvent.h()) {
            select(item);
            return true;
        }
        if (pEvent.g()) {
            boolean handled = mOnMenuItemClickListener != null
                    && mOnMenuItemClickListener.a(this, item, pLocalX, pLocalY);
            select(null);
            return handled;
        }
        select(null);
        return true;
    }

    private void select(b pItem) {
        if (mSelectedMenuItem == pItem) {
            return;
        }
        if (mSelectedMenuItem != null) {
            mSelectedMenuItem.onUnselected();
        }
        mSelectedMenuItem = pItem;
        if (pItem != null) {
            pItem.onSelected();
        }
    }
}
