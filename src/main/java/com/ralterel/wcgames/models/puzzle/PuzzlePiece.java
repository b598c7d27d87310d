/*
 * Draws one numbered puzzle piece with an invisible button on top that forwards taps to the parent
 * GameScreenPuzzle as the piece's grid cell. setCell only records the cell. move (animated) or
 * fastMove (instant) turns that cell into pixels on a 3 by 3 grid spanning 640 by 384, shifted
 * right by 80, and places both sprite and button there. start loads the sprite named "ant-" plus
 * the piece number, so draw needs start to have run first.
 */
package com.ralterel.wcgames.models.puzzle;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.ralterel.wcgames.screens.GameScreenPuzzle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class PuzzlePiece extends GdxLayer {
	private final TweenManager tweenManager;
	private static final String PIECE_KEY = "ant-";
	private static final int PUZZLE_HEIGHT = 384;
	private static final int PUZZLE_WIDTH = 640;
	private static final int PUZZLE_X_OFFSET = PUZZLE_WIDTH / 8;
	private ImageButton btPiece;
	private float totalXCells;
	private float totalYCells;
	private int xCell;
	private int yCell;
	private int pieceNumber;
	private Sprite spPiece;

	public PuzzlePiece(int puzzlePiece) {
		totalXCells = 3;
		totalYCells = 3;
		tweenManager = new TweenManager();
		this.pieceNumber = puzzlePiece;
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		
		xCell = -1;
		yCell = -1;

		// The button covers exactly one cell, 213 by 128 pixels after integer division.
		btPiece = WCUtils.InvisibleSquareButton(PUZZLE_WIDTH / 3, PUZZLE_HEIGHT / 3);
		btPiece.setColor(1.0f, 1.0f, 1.0f, 0.0f);
		btPiece.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				((GameScreenPuzzle) getParentScene()).move(xCell, yCell);
				Utils.logDebug("piece pushed", "you have pushed the piece" + 
					String.valueOf(pieceNumber));
			}
		});

		addActor(btPiece);

	}

	@Override
	public void start() {
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_PUZZLE));
		this.spPiece = new Sprite(skin.getRegion(PIECE_KEY + String.valueOf(pieceNumber)));
		
		move();
	}
	
	public void setCell(int x, int y) {
		this.xCell = x;
		this.yCell = y;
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

	public void move() {
		// Example: cell (1, 2) gives floor(1/3*640) + 80 = 293 and floor(2/3*384) = 256.
		int x = (int) Math.floor(((double) xCell / totalXCells) * PUZZLE_WIDTH) + PUZZLE_X_OFFSET;
		int y = (int) Math.floor(((double) yCell / totalYCells) * PUZZLE_HEIGHT);

		// tween type 1 moves the piece to its position
		Timeline.createSequence()
			.beginParallel()
				.push(Tween.to(spPiece, SpriteAccessor.POSITION_XY, 0.5f).target(x, y))
			.end()
			.start(tweenManager);

		// The button jumps to the target at once while the sprite takes 0.5 seconds to get there,
		// so taps follow the logical cell, not the drawn image.
		btPiece.setPosition(x, y);
	}
	
	public void fastMove() {
		int x = (int) Math.floor(((double) xCell / totalXCells) * PUZZLE_WIDTH) + PUZZLE_X_OFFSET;
		int y = (int) Math.floor(((double) yCell / totalYCells) * PUZZLE_HEIGHT);
		
		spPiece.setX(x);
		spPiece.setY(y);
		
		btPiece.setPosition(x, y);
	}

	public int getPieceNumber() {
		return pieceNumber;
	}
}
