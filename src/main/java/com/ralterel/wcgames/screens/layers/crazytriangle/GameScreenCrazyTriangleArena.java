/*
 * Manages the triangles of the crazy-triangle round. addTriangle creates each actor, and the first
 * one added becomes the original. posTriangles scatters them over distinct cells of a 4 by 3 grid.
 * showOriginal and hideOriginal act on the original alone, showTriangles reveals every triangle
 * and rings a bell, and clearTriangles empties the layer before the next round.
 */
package com.ralterel.wcgames.screens.layers.crazytriangle;

import com.ralterel.Assets;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.crazytriangle.Triangle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

public class GameScreenCrazyTriangleArena extends GdxLayer {

    /**
     * The grid has 12 cells, so posTriangles can place at most 12 triangles. With a 13th, its
     * retry loop would never find a free cell and would never end.
     */
    private static final int X_CELLS = 4, Y_CELLS = 3;
    TextureAtlas atlas;
    private ArrayList<Triangle> triangles;
    private ISound bell;

    public GameScreenCrazyTriangleArena() {
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_TRIANGLE);
        super.addSoundAsset(Param.ObgSounds.BELL);
    }

    @Override
    public void init() {
        triangles = new ArrayList<Triangle>();
        super.init();
    }

    @Override
    public void start() {
        super.start();
        bell = Param.ObgSounds.BELL.getAsset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setShotEnabled(boolean shotEnabled) {

    }

    public void addTriangle(int triangleNumber) {
        Triangle triangle = new Triangle(triangleNumber);
        triangle.setParentScene(getParentScene());
        addActor(triangle);
        // Only the first triangle added to an empty list is marked original, which keeps it at
        // index 0.
        if (triangles.size() == 0) triangle.setOriginal(true);
        triangles.add(triangle);
    }

    public ArrayList<Triangle> getTriangles() {
        return triangles;
    }

    // Places each triangle on a distinct random cell of the grid
    public void posTriangles() {
        int i, j, tempX, tempY;
        Random rd = new Random();
        Array<Integer> x = new Array<Integer>(), y = new Array<Integer>();
        boolean freePos;
        for (i = 0; i < triangles.size(); i++) {
            // Draws random cells until one is not yet taken, so as the grid fills, each placement
            // needs more draws.
            while (true) {
                tempX = rd.nextInt(X_CELLS);
                tempY = rd.nextInt(Y_CELLS);
                freePos = true;
                for (j = 0; j < x.size; j++) if (x.get(j) == tempX && y.get(j) == tempY) freePos = false;
                if (freePos) {
                    x.add(tempX);
                    y.add(tempY);
                    break;
                }
            }
        }
        // x and y are filled in parallel, so entry i holds the cell for triangle i.
        for (i = 0; i < triangles.size(); i++) triangles.get(i).setCell(x.get(i), y.get(i));
    }

    public void showOriginal() {
        // Index 0 is the original. On an empty list this throws IndexOutOfBoundsException.
        triangles.get(0).specialView();
    }

    public void hideOriginal() {
        triangles.get(0).specialHide();
    }

    public void showTriangles() {
        for (Triangle triangle : triangles) triangle.show();
        Assets.getSoundManager().play(bell);
    }

    public void clearTriangles() {
        for (Triangle triangle : triangles) {
            removeActor(triangle);
            triangle.remove();
        }
        // Emptying the list lets the next addTriangle mark a new original.
        triangles.clear();
    }
}
