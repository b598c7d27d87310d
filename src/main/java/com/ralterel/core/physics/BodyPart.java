package com.ralterel.core.physics;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.esotericsoftware.spine.Bone;

public class BodyPart
{
    /**
     * Box2D works in metres: 250 px becomes 2.5 m.
     */
    static final float WORLD_TO_BOX = 0.01f; // 100 px = 1 m.
    static final float BOX_TO_WORLD = 100f; // 1 m = 100 px 
    float ConvertToBox(float x)
    {
        return WORLD_TO_BOX * x;
    }

    float ConvertToWorld(float x)
    {
        return BOX_TO_WORLD * x;
    }


    protected Body body;
    protected BodyUserData userData;
    protected Vector2 worldPosition;

    /**
     * Any oldBody is destroyed before the new body is created, so the caller must not use it
     * afterwards.
     */
    public BodyPart(Body oldBody, Vector2 pos, Sprite sp, World world, String name, String groupName,
            int collisionGroup)
    {
        userData = new BodyUserData(name, groupName, collisionGroup);
        worldPosition = new Vector2();
        if (oldBody != null)
        {
            world.destroyBody(oldBody);
        }
        CreateBody(world, sp, pos);
        //the user data can be retrieved in the contact event
        body.setUserData(userData); //assign the id. 1 BodyPart can contains more boxes.

    }

    public BodyPart(Body oldBody, Vector2 pos, Sprite sp, Bone bn, World world, String name, String groupName,
            int collisionGroup)
    {
        userData = new BodyUserData(name, groupName, collisionGroup);
        worldPosition = new Vector2();
        if (oldBody != null)
        {
            world.destroyBody(oldBody);
        }
        CreateBody(world, sp, bn, pos, bn.getRotation());
        //the user data can be retrieved in the contact event
        body.setUserData(userData); //assign the id. 1 BodyPart can contains more boxes.

    }

    public void CreateBody(World world, Sprite sp, Bone bn, Vector2 pos, float angle)
    {

        BodyDef bodyDef = new BodyDef();
        //the bodyType of object must be DynamicBody. The Static type could not performance collision event.
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(ConvertToBox(pos.x), ConvertToBox(pos.y));
        bodyDef.angle = angle;
        body = world.createBody(bodyDef);

        // Half the region size, scaled by the bone: a 64 px region at scale 0.5 gives 16.
        float regionWidth = (sp.getRegionWidth() * bn.getScaleX()) / 2;
        float regionHeight = (sp.getRegionHeight() * bn.getScaleY()) / 2;
        MakeRectFixture(regionWidth, regionHeight, bodyDef.type, 1, 1, pos, angle);
    }

    public void CreateBody(World world, Sprite sp, Vector2 pos)
    {
        BodyDef bodyDef = new BodyDef();
        //the bodyType of object must be DynamicBody. The Static type could not performance collision event.
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(ConvertToBox(pos.x), ConvertToBox(pos.y));

        body = world.createBody(bodyDef);

        float regionWidth = sp.getRegionWidth() / 2;
        float regionHeight = sp.getRegionHeight() / 2;
        MakeRectFixture(regionWidth, regionHeight, bodyDef.type, 1, 1, pos, 0);
    }

    private void MakeRectFixture(float width, float height, BodyDef.BodyType bodyType, float density, float restitution,
            Vector2 pos, float angle)
    {
        PolygonShape bodyShape = new PolygonShape();

        // setAsBox takes half extents and the width arriving here is already halved, so it is
        // halved again and shrunk by 20%. A 100 px region gives w = 0.2 m, a box 40 px wide.
        float w = ConvertToBox((width * 0.8f) / 2);
        float h = ConvertToBox((height * 0.8f) / 2);
        bodyShape.setAsBox(w, h);

        FixtureDef fixtureDef = new FixtureDef(); //contains the physic details
        fixtureDef.density = density;
        fixtureDef.restitution = restitution;
        fixtureDef.shape = bodyShape;

        // Sensors report contacts but produce no collision response, so bodies overlap freely
        // while beginContact still fires.
        fixtureDef.isSensor = true;


        //When fixture is created, he is engage with the body
        body.createFixture(fixtureDef);

        // The fixture keeps its own copy of the shape, so the native shape can be freed once
        // createFixture returns.
        bodyShape.dispose();
    }

    /**
     * Sets the world position based on box position
     */
    public void UpdateWorldPosition()
    {
        // Converts back to pixels: 2.5 m becomes 250 px.
        worldPosition.set(ConvertToWorld(body.getPosition().x), ConvertToWorld(body.getPosition().y));
    }

    /**
     * Sets a new id to the body
     * 
     * @param data the body's new id
     */
    public void SetPartId(String data) //useful for objects that will take more boxes to cover, like monster
    {

        this.body.setUserData(data); //assign the id. 1 BodyPart can contains more boxes.
    }

    /**
     * Returns the body's id.
     * 
     * @return the body id
     */
    public String GetPartId()
    {
        return this.body.getUserData().toString();
    }

}
