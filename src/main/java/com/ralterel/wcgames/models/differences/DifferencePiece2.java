/*
 * The same tile layer as DifferencePiece, except that the x offset adds the board width, so its
 * cells fall on a second board to the right. A click passes the piece number to
 * GameScreenDifferences.push. setCell picks the cell, move (also run by start) tweens the sprite
 * there, and fastMove places it at once.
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

public class DifferencePiece2 extends GdxLayer {

	private static final int PUZZLE_HEIGHT = 380;
	private static final int PUZZLE_WIDTH = 400;
	/**
	 * Board width plus one, so column 0 starts at x = 401.
	 */
	private static final int PUZZLE_X_OFFSET = PUZZLE_WIDTH + 1;
	private static final int PUZZLE_Y_OFFSET = 3;
	private int pieceNumber;
	private Sprite spPiece;
	private int totalXCells;
	private int totalYCells;
	private int xCell;
	private int yCell;
    private ImageButton btPiece;
	

	private final TweenManager tweenManager = new TweenManager();


	public DifferencePiece2(int puzzlePiece, int puzzleXSize, int puzzleYSize, TextureRegion region) {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		pieceNumber = puzzlePiece;
		totalXCells = puzzleXSize;
		totalYCells = puzzleYSize;
		// No cell until setCell; moving earlier lands left of column 0, e.g. floor(-1/4 * 400) +
		// 401 = 301.
		xCell = -1;
		yCell = -1;
		spPiece = new Sprite(region);
		// Integer division sizes the button to one cell: 380/4 = 95 pixels tall.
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


	public void setCell(int x, int y) {
		xCell = x;
		yCell = y;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Advances the half-second tween that move starts; without this call the sprite never
		// reaches its cell.
		tweenManager.update(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		spPiece.draw(batch);
	}

	public void move(){
		// Column 2 of 4 gives floor(0.5 * 400) + 401 = 601.
		int xPos = (int) Math.floor(((double) xCell/totalXCells) * PUZZLE_WIDTH) + PUZZLE_X_OFFSET; 
		int yPos = (int) Math.floor(((double) yCell/totalYCells) * PUZZLE_HEIGHT) + PUZZLE_Y_OFFSET;
		Timeline.createSequence()
		.beginParallel()
		.push(Tween.to(spPiece, SpriteAccessor.POSITION_XY, 0.5f)
				.target(xPos, yPos))
				.end().start(tweenManager);
		// Set directly, so the button is in place before the sprite finishes gliding.
		btPiece.setPosition(xPos, yPos);
	}
	
	public void fastMove(){
		int xPos = (int) Math.floor(((double) xCell/totalXCells) * PUZZLE_WIDTH) + PUZZLE_X_OFFSET; 
		int yPos = (int) Math.floor(((double) yCell/totalYCells) * PUZZLE_HEIGHT) + PUZZLE_Y_OFFSET;
		// No tween here, so the sprite appears at the cell at once.
		spPiece.setX(xPos);
		spPiece.setY(yPos);
		btPiece.setPosition(xPos, yPos);
	}



	public int getPieceNumber() {
		return pieceNumber;
	}

	

}
