/*
 * Tag stored on each physics body: a box name, a group name and a collision group. Values are
 * fixed at construction. Contacts count only between differing collision groups.
 */
package com.ralterel.core.physics;

public class BodyUserData
{
    private String name;
    private String groupName;
    private int collisionGroup;

    public BodyUserData(String name, String groupName, int collisionGroup)
    {
        this.name = name;
        this.groupName = groupName;
        this.collisionGroup = collisionGroup;
    }

    public String GetBoxId()
    {
        return this.name;
    }

    public String getGroupName()
    {
        return this.groupName;
    }

    public int GetCollisionGroup()
    {
        return this.collisionGroup;
    }
}
