package org.andengine.c.e.b.b;

/** Stand-in for AndEngine's IMenuItem: b() is its id. */
public interface b extends org.andengine.c.f.a {
    int b();

    void onSelected();

    void onUnselected();
}
