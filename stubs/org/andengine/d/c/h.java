package org.andengine.d.c;

/** Stand-in for AndEngine's TMXObjectProperty. */
public class h extends k {
    public h(String pName, String pValue) {
        super(pName, pValue);
    }
}
