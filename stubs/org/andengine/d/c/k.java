package org.andengine.d.c;

/** Stand-in for AndEngine's TMXProperty: a() the name, b() the value. */
public class k {
    private final String mName;
    private final String mValue;

    public k(String pName, String pValue) {
        mName = pName;
        mValue = pValue;
    }

    public String a() { return mName; }

    public String b() { return mValue; }
}
