/*
 * Holds one score entry (name, score, icon URI and icon sprites) and turns raw image bytes into a
 * PNG in external storage named after the player. setSpIcon later loads that file as a sprite, and
 * imageFileReady tells callers when the file exists.
 */
package com.ralterel.core.model;

import com.ralterel.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class ScoreData
{
    private String name;
    private long score;
    private String playerIconUri;
    private Sprite spIcon = null;
    private Sprite spDefaultIcon = null;
    private boolean imageFileReady = false;

    public boolean isImageFileReady()
    {
        return imageFileReady;
    }

    public void setImageFileReady(boolean imageFileReady)
    {
        this.imageFileReady = imageFileReady;
    }

    /**
     * name must be set first because it names the file. An existing file is kept as it is and not
     * overwritten.
     */
    public void saveImage(byte[] image)
    {
        FileHandle imageFile = Gdx.files.external(name + ".png");
        if (!imageFile.exists())
        {
            Pixmap pm = null;
            try
            {
                // The decoded image is copied onto a 128-by-128 canvas at its origin, so anything
                // beyond 128 pixels in either direction is cut off.
                pm = new Pixmap(128, 128, Pixmap.Format.RGBA8888);
                Pixmap imagePixMap = new Pixmap(image, 0, image.length);
                pm.setColor(0, 1, 0, 0.75f);
                pm.drawPixmap(imagePixMap, 0, 0);
                imagePixMap.dispose();

                PixmapIO.writePNG(imageFile, pm);
                Utils.logDebug("ScoreData", "image file created");


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (pm != null) pm.dispose();
            }
        }

        // Readiness comes from the file being present, not from this call's write succeeding, so a
        // file saved by an earlier run also counts. The flag is never cleared here.
        if (imageFile.exists())
        {
            this.imageFileReady = true;
        }
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getScore()
    {
        return score;
    }

    public void setScore(long score)
    {
        this.score = score;
    }

    public String getPlayerIconUri()
    {
        return playerIconUri;
    }

    public void setPlayerIconUri(String playerIconUri)
    {
        this.playerIconUri = playerIconUri;
    }

    public Sprite getSpIcon()
    {
        return spIcon;
    }

    /**
     * Loads the PNG written by saveImage, so call it only once isImageFileReady is true.
     */
    public void setSpIcon()
    {
        Texture tex = new Texture(Gdx.files.external(name + ".png"));
        this.spIcon = new Sprite(tex);
        // A 128x128 icon gets origin (-64, -64), so rotation and scaling pivot outside its
        // lower-left corner.
        spIcon.setOrigin(-spIcon.getWidth() / 2, -spIcon.getHeight() / 2);
    }

    public Sprite getSpDefaultIcon()
    {
        return spDefaultIcon;
    }

    public void setSpDefaultIcon(Sprite spDefaultIcon)
    {
        this.spDefaultIcon = spDefaultIcon;
    }

}
