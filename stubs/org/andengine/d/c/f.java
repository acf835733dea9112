package org.andengine.d.c;

import java.util.ArrayList;

/** Stand-in for AndEngine's TMXObjectGroup: a named group of map objects, in file order. */
public class f {
    private final String mName;
    private final ArrayList<e> mObjects = new ArrayList<e>();
    private final j<k> mProperties = new j<k>();

    public f(String pName) {
        mName = pName;
    }

    public String a() { return mName; }

    public j<k> getProperties() { return mProperties; }

    public ArrayList<e> getObjects() { return mObjects; }
}
