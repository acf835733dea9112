/*
 * Builds Box2D bodies and fixture definitions from pixel values, always dividing by a fixed 32,
 * whereas AndEngine's PhysicsFactory also offers overloads that take another pixel-to-metre ratio.
 */
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Stand-in for AndEngine's PhysicsFactory: bodies from pixel sizes and positions (32 px = 1 m),
 * and fixture definitions. Polygon vertices are in metres, around the entity's centre.
 */
public class e {
    public static final float PIXEL_TO_METER_RATIO = 32f;

    public static FixtureDef a(float pDensity, float pElasticity, float pFriction) {
        return a(pDensity, pElasticity, pFriction, false, (short) 0x0001, (short) -1, (short) 0);
    }

    public static FixtureDef a(float pDensity, float pElasticity, float pFriction, boolean pSensor, short pCategoryBits, short pMaskBits, short pGroupIndex) {
        FixtureDef def = new FixtureDef();
        def.density = pDensity;
        def.restitution = pElasticity;
        def.friction = pFriction;
        def.isSensor = pSensor;
        def.filter.categoryBits = pCategoryBits;
        def.filter.maskBits = pMaskBits;
        def.filter.groupIndex = pGroupIndex;
        return def;
    }

    /** createBoxBody around an entity: its scene centre, scaled size and rotation. */
    public static Body a(f pPhysicsWorld, org.andengine.c.b_2 pEntity, BodyDef.BodyType pType, FixtureDef pFixtureDef) {
        org.andengine.c.a_2 entity = (org.andengine.c.a_2) pEntity;
        float[] center = entity.convertLocalToScene(entity.V() * 0.5f, entity.X() * 0.5f);
        Body body = a(pPhysicsWorld, center[0], center[1], entity.W(), entity.Y(), pType, pFixtureDef);
        body.setTransform(body.getPosition(), (float) -Math.toRadians(entity.getRotation()));
        return body;
    }

    /** createBoxBody from a centre and a size. */
    public static Body a(f pPhysicsWorld, float pCenterX, float pCenterY, float pWidth, float pHeight, BodyDef.BodyType pType, FixtureDef pFixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(pWidth * 0.5f / PIXEL_TO_METER_RATIO, pHeight * 0.5f / PIXEL_TO_METER_RATIO);
        return create(pPhysicsWorld, pCenterX, pCenterY, pType, pFixtureDef, shape);
    }

    /** createCircleBody. */
    public static Body a(f pPhysicsWorld, float pCenterX, float pCenterY, float pRadius, BodyDef.BodyType pType, FixtureDef pFixtureDef) {
        CircleShape shape = new CircleShape();
        shape.setRadius(pRadius / PIXEL_TO_METER_RATIO);
        return create(pPhysicsWorld, pCenterX, pCenterY, pType, pFixtureDef, shape);
    }

    /** createLineBody: a static segment. */
    public static Body a(f pPhysicsWorld, float pX1, float pY1, float pX2, float pY2, FixtureDef pFixtureDef) {
        EdgeShape shape = new EdgeShape();
        shape.set(pX1 / PIXEL_TO_METER_RATIO, pY1 / PIXEL_TO_METER_RATIO, pX2 / PIXEL_TO_METER_RATIO, pY2 / PIXEL_TO_METER_RATIO);
        return create(pPhysicsWorld, 0, 0, BodyDef.BodyType.StaticBody, pFixtureDef, shape);
    }

    /** createPolygonBody at an entity's scene centre. */
    public static Body a(f pPhysicsWorld, org.andengine.c.b_2 pEntity, Vector2[] pVertices, BodyDef.BodyType pType, FixtureDef pFixtureDef) {
        org.andengine.c.a_2 entity = (org.andengine.c.a_2) pEntity;
        float[] center = entity.convertLocalToScene(entity.V() * 0.5f, entity.X() * 0.5f);
        PolygonShape shape = new PolygonShape();
        shape.set(pVertices);
        return create(pPhysicsWorld, center[0], center[1], pType, pFixtureDef, shape);
    }

    private static Body create(f pPhysicsWorld, float pX, float pY, BodyDef.BodyType pType, FixtureDef pFixtureDef, com.badlogic.gdx.physics.box2d.Shape pShape) {
        BodyDef def = new BodyDef();
        def.type = pType;
        def.position.x = pX / PIXEL_TO_METER_RATIO;
        def.position.y = pY / PIXEL_TO_METER_RATIO;
        Body body = pPhysicsWorld.a(def);
        pFixtureDef.shape = pShape;
        body.createFixture(pFixtureDef);
        pShape.dispose();
        return body;
    }
}
