/*
 * Static helpers that turn map objects and tile runs into Box2D bodies tagged "ground". Every y
 * value is flipped by subtracting it from 704 before the body is created.
 */
package com.welbebex.adventure.adin.entity;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class GroundBodies {

    /**
     * The object's property list picks the shape. No properties gives a box, a first property of
     * "-1" or "1" gives a two-point body built with fixtureDef2, and any other first value creates
     * nothing. For example, with c()=64, d()=100, e()=32 and f()=64, the box centre is (80, 572).
     */
    public static void createGroundFromObject(org.andengine.d.c.e object, org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef, FixtureDef fixtureDef2) {
        Body roundGround = null;
        org.andengine.d.c.j<org.andengine.d.c.h> properties = object.g();

        if (properties.size() == 0) {
            // Box body covering the object
            roundGround = org.andengine.d.b.a.e.a(physicsWorld, object.c() + (object.e() / 2), (704 - object.d()) - (object.f() / 2), object.e(), object.f(), BodyDef.BodyType.StaticBody, fixtureDef);
            roundGround.setUserData("ground");
        } else if (properties.get(0).b().equals("-1")) {
            // Sloped line across the object, direction given by its first property
            roundGround = org.andengine.d.b.a.e.a(physicsWorld, object.c(), ((704 - object.d()) - 1), object.c() + object.e(), (704 - object.d()) - object.f(), fixtureDef2);
            roundGround.setUserData("ground");
        } else if (properties.get(0).b().equals("1")) {
            // Sloped line across the object, opposite direction
            roundGround = org.andengine.d.b.a.e.a(physicsWorld, object.c(), (704 - object.d()) - object.f(), object.c() + object.e(), (704 - object.d()) - 1, fixtureDef2);
            roundGround.setUserData("ground");
        }
    }

    public static Body createTileGround(int y, int x, int width, org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef, FixtureDef fixtureDef2) {
        // Both ends share the same y. For example, y=3, x=2, width=5 gives a segment from (64,
        // 610) to (160, 610), since 704-96+2=610 and the end x is width*32.
        Body groundBody = org.andengine.d.b.a.e.a(physicsWorld, x * 32, 704 - (y * 32) + 2, width * 32, 704 - (y * 32) + 2, fixtureDef);
        groundBody.setUserData("ground");
        return groundBody;
    }

    public static Body createRectGround(float x, float y, float right, org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef, FixtureDef fixtureDef2) {
        // Logs the three inputs under tag "aa" at error level on every call.
        Log.e("aa",x+" "+y+" "+right);

        // Both ends use y, so the segment is flat.
        Body groundBody = org.andengine.d.b.a.e.a(physicsWorld, x, y, right, y, fixtureDef);
        groundBody.setUserData("ground");
        return groundBody;
    }
}
