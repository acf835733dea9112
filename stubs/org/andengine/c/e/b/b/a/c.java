package org.andengine.c.e.b.b.a;

import org.andengine.c.e.b.b.b;

/** Stand-in for AndEngine's ScaleMenuItemDecorator: the item grows while selected. */
public class c extends a {
    private final float mSelectedScale;
    private final float mUnselectedScale;

    public c(b pMenuItem, float pSelectedScale, float pUnselectedScale) {
        super(pMenuItem);
        mSelectedScale = pSelectedScale;
        mUnselectedScale = pUnselectedScale;
        ((org.andengine.c.a_2) unwrap(pMenuItem)).p(pUnselectedScale);
    }

    /** The entity under any number of decorators. */
    public static b unwrap(b pMenuItem) {
        while (pMenuItem instanceof a) {
            pMenuItem = ((a) pMenuItem).getMenuItem();
        }
        return pMenuItem;
    }

    @Override
    public void onSelected() {
        mMenuItem.onSelected();
        ((org.andengine.c.a_2) unwrap(mMenuItem)).p(mSelectedScale);
    }

    @Override
    public void onUnselected() {
        mMenuItem.onUnselected();
        ((org.andengine.c.a_2) unwrap(mMenuItem)).p(mUnselectedScale);
    }
}
