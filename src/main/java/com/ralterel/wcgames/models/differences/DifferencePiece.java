/*
 * A libGDX layer for one tile of the left board, drawing a sprite at a grid cell with an invisible
 * button of one cell's size laid over it. A click passes the piece number to the parent
 * GameScreenDifferences through push. Callers pick the cell with setCell and then call move, which
 * start also runs, or fastMove; the tween that move starts runs on the layer's own TweenManager,
 * which act advances each frame.
 */
package com.ralterel.wcgames.models.differences;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.ralterel.wcgames.screens.GameScreenDifferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class DifferencePiece extends GdxLayer {

	/**
	 * Board size in whole pixels.
	 */
	private static final int PUZZLE_HEIGHT = 380;
	private static final int PUZZLE_WIDTH = 400;
	/**
	 * Every computed position gets one pixel added to x and three to y.
	 */
	private static final int PUZZLE_X_OFFSET = 1;
	private static final int PUZZLE_Y_OFFSET = 3;
	private int pieceNumber;
	private Sprite spPiece;
	private int totalXCells;
	private int totalYCells;
	private int xCell;
	private int yCell;
	private ImageButton btPiece;

	private final TweenManager tweenManager = new TweenManager();


	public DifferencePiece(int puzzlePiece, int puzzleXSize, int puzzleYSize, TextureRegion region) {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		pieceNumber = puzzlePiece;
		totalXCells = puzzleXSize;
		totalYCells = puzzleYSize;
		// Minus one means no cell yet; moving before setCell gives negative positions, such as
		// floor(-1/4 * 400) + 1 = -99 for four columns.
		xCell = -1;
		yCell = -1;
		spPiece = new Sprite(region);
		// Integer division sizes the button to one cell, e.g. 400/3 = 133 pixels wide.
		btPiece = WCUtils.InvisibleSquareButton(PUZZLE_WIDTH/puzzleXSize, PUZZLE_HEIGHT/puzzleYSize);
		btPiece.setColor(1f, 1f, 1f, 0f);
		btPiece.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				((GameScreenDifferences) getParentScene()).push(pieceNumber);
				Utils.logDebug("piece pushed", "you have pushed the piece" + pieceNumber);
			}
		});
		addActor(btPiece);	
	}

	@Override
	public void start() {
		move();
	}


	/**
	 * Only stores the cell; nothing moves until move or fastMove runs.
	 */
	public void setCell(int x, int y) {
		xCell = x;
		yCell = y;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		tweenManager.update(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		spPiece.draw(batch);
	}

	public void move(){
		// Column 2 of 4 gives floor(0.5 * 400) + 1 = 201, and row 1 of 5 gives floor(0.2 * 380) +
		// 3 = 79.
		int xPos = (int) Math.floor(((double) xCell/totalXCells) * PUZZLE_WIDTH) + PUZZLE_X_OFFSET; 
		int yPos = (int) Math.floor(((double) yCell/totalYCells) * PUZZLE_HEIGHT) + PUZZLE_Y_OFFSET;
		Timeline.createSequence()
		.beginParallel()
		.push(Tween.to(spPiece, SpriteAccessor.POSITION_XY, 0.5f)
				.target(xPos, yPos))
				.end().start(tweenManager);
		// The button jumps at once while the sprite glides there over half a second, so clicks hit
		// the new cell before the sprite arrives.
		btPiece.setPosition(xPos, yPos);
	}
	
	public void fastMove(){
		int xPos = (int) Math.floor(((double) xCell/totalXCells) * PUZZLE_WIDTH) + PUZZLE_X_OFFSET; 
		int yPos = (int) Math.floor(((double) yCell/totalYCells) * PUZZLE_HEIGHT) + PUZZLE_Y_OFFSET;
		spPiece.setX(xPos);
		spPiece.setY(yPos);
		btPiece.setPosition(xPos, yPos);
	}

	public int getPieceNumber() {
		return pieceNumber;
	}

	
		

}
