/*
 * Owns a zero-gravity Box2D world and the list of sensor BodyParts in it, one per named sprite or
 * per skeleton slot. Adding a name that already exists destroys the old body and replaces its
 * entry. Update refreshes each part's pixel position, clears the contact list and steps the world.
 * During that step Box2D calls beginContact, which collects touching bodies from different
 * collision groups; callers read them through inContact until the next Update.
 */
package com.ralterel.core.physics;

import com.ralterel.Utils;
import com.ralterel.core.model.AnimatedEntity;
import com.ralterel.core.model.Entity;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BoxObjectManager implements ContactListener
{
    public World world;
    ArrayList<BodyPart> objects;
    ArrayList<BodyPart> deleteList;
    ArrayList<BodyUserData> contactData;
    /**
     * Free key-value store for callers; setuData replaces any value already under the key.
     */
    Map<String, Object> uData;

    public Object getuData(String key)
    {
        return uData.get(key);
    }

    public void setuData(String key, Object data)
    {
        this.uData.put(key, data);
    }

    public BoxObjectManager()
    {
        // Zero gravity, and the second argument lets idle bodies sleep.
        world = new World(new Vector2(0, 0), true);
        world.setContactListener(this); //set the contact listener
        objects = new ArrayList<BodyPart>();
        deleteList = new ArrayList<BodyPart>();
        uData = new HashMap<String, Object>();
        contactData = new ArrayList<BodyUserData>();
    }

    public BodyPart AddObject(String name, Vector2 pos, Sprite sp, String groupName, int collisionGroup)
    {


        BodyPart temp = null;
        BodyPart old = null;
        boolean found = false;

        // On a match, the new part receives the old body, which the BodyPart constructor destroys
        // before making a fresh one. The old entry is then removed so each name keeps one list
        // entry.
        for (BodyPart obj : this.objects)
        {
            if (obj.userData.GetBoxId() == name)
            {
                found = true;
                temp = new BodyPart(obj.body, pos, sp, this.world, name, groupName, collisionGroup);
                old = obj;
            }
        }

        if (!found)
        {
            temp = new BodyPart(null, pos, sp, this.world, name, groupName, collisionGroup);
        }
        else
        {
            objects.remove(old);
        }


        objects.add(temp);

        return temp;
    }

    public BodyPart AddObject(Slot slot, TextureAtlas atlas, String groupName, int collisionGroup)
    {

        BodyPart temp = null;
        BodyPart old = null;
        // The slot must have an attachment. Its name serves as both the atlas region and the box
        // id.
        String name = slot.getAttachment().getName();
        boolean found = false;

        Bone bone = slot.getBone();
        Sprite sp = atlas.createSprite(name);

        // Bone world coordinates are pixels; BodyPart scales them by 0.01, so (250, 80) becomes
        // (2.5, 0.8) metres.
        Vector2 pos = new Vector2(bone.getWorldX(), bone.getWorldY());


        for (BodyPart obj : this.objects)
        {
            if (obj.userData.GetBoxId() == name)
            {
                found = true;
                temp = new BodyPart(obj.body, pos, sp, bone, this.world, name, groupName, collisionGroup);
                old = obj;
            }
        }

        if (!found)
        {
            temp = new BodyPart(null, pos, sp, bone, this.world, name, groupName, collisionGroup);
        }
        else
        {
            objects.remove(old);
        }


        objects.add(temp);

        return temp;
    }

    /**
     * Makes one body per skeleton slot, all sharing the entity's name as group name. Positions
     * come from the bones' last computed world transform.
     */
    public void CreateAnimatedEntity(AnimatedEntity entity, int collisionGroup)
    {
        Array<Slot> slots = entity.getSkeleton().getSlots();
        for (Iterator<Slot> iterator = slots.iterator(); iterator.hasNext();)
        {
            Slot s = iterator.next();
            BodyPart body = AddObject(s, entity.getTextureAtlas(), entity.getName(), collisionGroup);
            AddForDeletion(body);
        }
    }

    /**
     * The entity's name is used both as box id and as group name.
     */
    public void CreateEntity(Entity entity, int collisionGroup)
    {
        BodyPart body = AddObject(entity.getName(), entity.getPosition(), entity.getSprite(), entity.getName(),
                collisionGroup);
        AddForDeletion(body);
    }

    public void Update(float dt)
    {
        // Cleared first so the list only holds contacts that begin during this step. Box2D fires
        // beginContact once when touching starts, not on every step the touch lasts.
        contactData.clear();
        //update the world position of every box (BodyPart)
        for (BodyPart obj : this.objects)
        {
            // This runs before the step, so worldPosition holds the positions from before this
            // step's movement.
            obj.UpdateWorldPosition();
        }
        this.deleteList.clear();

        world.step(dt, 4, 4); //4 velocityIterations and 4 positionIterations
    }

    public void AddForDeletion(BodyPart obj)
    {
        deleteList.add(obj);

    }

    public ArrayList<BodyUserData> inContact()
    {
        return contactData;
    }



    /**
     * Every body must carry a BodyUserData; SetPartId stores a String instead, which this cast
     * cannot accept.
     */
    @Override
    public void beginContact(Contact contact)
    {
        Fixture f1 = contact.getFixtureA();
        Body b1 = f1.getBody();

        Fixture f2 = contact.getFixtureB();
        Body b2 = f2.getBody();

        BodyUserData userData1 = (BodyUserData) b1.getUserData();
        BodyUserData userData2 = (BodyUserData) b2.getUserData();

        // Entries are added in pairs, so indices 0 and 1 are one contact, 2 and 3 the next. Groups
        // 1 and 2 are recorded; 1 and 1 are ignored.
        if (userData1.GetCollisionGroup() != userData2.GetCollisionGroup())
        {
            Utils.logDebug("BoxObjectManager", "Contacto");
            contactData.add(userData1);
            contactData.add(userData2);
        }

    }

    /**
     * Required by ContactListener. Fixtures made by BodyPart are sensors, so Box2D reports only
     * begin and end events for them.
     */
    @Override
    public void endContact(Contact contact)
    {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold)
    {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse)
    {

    }


}
