package com.ralterel.core.model;

import com.ralterel.Config;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

import java.util.HashMap;
import java.util.Map;

/**
 * AnimatedEntity wraps all necessary spine elements.
 * 
 */
public class AnimatedEntity extends Actor
{

    private SkeletonData skeletonData;
    private Skeleton skeleton;
    private SkeletonJson json;
    private Map<String, Animation> animations;
    private TextureAtlas atlas;

    /**
     * Builds the skeleton once from the JSON file, and the atlas supplies the regions its
     * attachments name. Bones start in the bind pose so the root bone holds a defined position
     * before any animation is applied.
     */
    public AnimatedEntity(TextureAtlas atlas, FileHandle skeletonJsonFile)
    {
        this.atlas = atlas;
        json = new SkeletonJson(atlas); // This loads skeleton JSON data, which is stateless.
        skeletonData = json.readSkeletonData(skeletonJsonFile);
        skeleton = new Skeleton(skeletonData);
        skeleton.setBonesToBindPose();
        animations = new HashMap<String, Animation>();
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);

        // Visible only while x lies in (-width, VIRTUAL_WIDTH), so some part could overlap the
        // screen. With width 50, x = -49 is visible but x = -50 is hidden.
        if (getX() > (0 - getWidth()) && getX() < Config.VIRTUAL_WIDTH)
        {
            setVisible(true);
        }
        else
        {
            setVisible(false);
        }
    }

    /**
     * Get an {@link Animation} based on a given key.
     * 
     * @param key the identifier used by {@link AnimatedEntity#setAnimation(String, String)} to add it
     * @return the animation or null if the key doesn't exist
     */
    public Animation getAnimation(String key)
    {
        return animations.get(key);
    }

    /**
     * Adds an {@link Animation} to the Animation list for later usage.
     * 
     * @param key       the animation key that is used to identify the animation
     * @param animKey   the name of the animation as this was named in spine
     */
    public void setAnimation(String key, String animKey)
    {
        // findAnimation returns null for an unknown name, and that null is stored under key.
        // getAnimation(key) then returns null, the same as for a key never added.
        Animation animation = skeletonData.findAnimation(animKey);
        animations.put(key, animation);
    }


    /**
     * Sets a new {@link com.esotericsoftware.spine.Skeleton#rootBone}{@link com.esotericsoftware.spine.Bone#setScaleX(float)}
     * and {@link com.esotericsoftware.spine.Skeleton#rootBone}{@link com.esotericsoftware.spine.Bone#setScaleY(float)}.
     * 
     * @param s the new root bone scale
     */
    public void setEntityScale(float s)
    {
        this.setEntityScaleX(s);
        this.setEntityScaleY(s);
    }

    /**
     * Sets a new {@link com.esotericsoftware.spine.Skeleton#rootBone}{@link com.esotericsoftware.spine.Bone#setScaleX(float)}.
     * 
     * @param s the new root bone X scale
     */
    public void setEntityScaleX(float s)
    {
        // Scales both the root bone, which the skeleton renders from, and the actor's own scale,
        // so the two stay in step.
        this.skeleton.getRootBone().setScaleX(s);
        this.setScaleX(s);
    }

    /**
     * Sets a new {@link com.esotericsoftware.spine.Skeleton#rootBone}{@link com.esotericsoftware.spine.Bone#setScaleY(float)}.
     * 
     * @param s the new root bone Y scale
     */
    public void setEntityScaleY(float s)
    {
        this.skeleton.getRootBone().setScaleY(s);
        this.setScaleY(s);
    }


    /**
     * Returns the current {@link com.esotericsoftware.spine.Skeleton} linked to this entity.
     * 
     * @return {@link com.esotericsoftware.spine.Skeleton} instance
     */
    public Skeleton getSkeleton()
    {
        return skeleton;
    }

    /**
     * Sets the {@link com.esotericsoftware.spine.Skeleton} to this entity.
     * 
     * @param skeleton the new skeleton
     */
    public void setSkeleton(Skeleton skeleton)
    {
        // Only the reference changes: skeletonData and the stored animations still come from the
        // constructor's JSON. Position calls read the new skeleton's root bone.
        this.skeleton = skeleton;
    }

    @Override
    public void setX(float x)
    {
        // Position is stored only on the root bone and the actor's own x field is not updated, so
        // read it through getX().
        this.skeleton.getRootBone().setX(x);
    }

    @Override
    public float getX()
    {
        return this.skeleton.getRootBone().getX();
    }

    @Override
    public void setY(float y)
    {
        this.skeleton.getRootBone().setY(y);
    }

    @Override
    public float getY()
    {
        return this.skeleton.getRootBone().getY();
    }

    public TextureAtlas getTextureAtlas()
    {
        return atlas;
    }
}
