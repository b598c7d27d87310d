/*
 * Displays one coin sprite, looked up in the money texture atlas by its coin number, that starts
 * parked off-screen and flies into a grid slot. setCell turns a column and row of a 4 by 3 grid
 * into pixel coordinates inside a 640 by 384 arena. show then tweens the coin from off-screen to
 * that spot while spinning it to a random angle, and act drives those tweens each frame. setCell
 * must run before show, or the coin flies to (-1, -1).
 */
package com.ralterel.wcgames.models.moneycount;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Random;

public class Coin extends GdxLayer {
	private final TweenManager tweenManager;
	private static final int ARENA_HEIGHT = 384;
	private static final int ARENA_WIDTH = 640;
		
	/**
	 * Despite the names, xCell and yCell hold pixel coordinates computed by setCell, not grid
	 * indices.
	 */
	private int xCell;
	private int yCell;
	private int totalXCells;
	private int totalYCells;
	private int coinNumber;
	private Sprite coin;

	public Coin(int coin) {
		tweenManager = new TweenManager();
		this.coinNumber = coin;
		xCell = -1;
		yCell = -1;
		totalXCells = 4; 
		totalYCells = 3;
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_MONEY));
		this.coin = new Sprite(skin.getRegion(String.valueOf(coinNumber)));
		this.coin.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);
	}

	public void setCell(int x, int y) {
		// Example: column 2, row 1 gives floor(2/4*640) = 320 and floor(1/3*384) = 128.
		this.xCell = (int) Math.floor(((double) x / totalXCells) * ARENA_WIDTH);
		this.yCell = (int) Math.floor(((double) y / totalYCells) * ARENA_HEIGHT);
		coin.setScale(1.0f);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Tweens only advance here, so the fly-in started by show stays frozen unless the layer is
		// acted on every frame.
		tweenManager.update(delta);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		coin.draw(batch);
	}

	public void hide(float hideTime) {
		coin.setColor(1, 1, 1, 0);
	}
	
	public void show() {
		coin.setColor(1, 1, 1, 1);
		// The coin is sent back off-screen first so every show flies in from the same corner.
		coin.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);
		// tween type 4 rotates the coin, tween type 1 moves it to its cell
		Timeline.createSequence()
			.beginParallel()
				.push(Tween.to(coin, SpriteAccessor.ROTATION, 2f).target(new Random().nextInt(1000)))
				.push(Tween.to(coin, SpriteAccessor.POSITION_XY, 1.5f).target(xCell, yCell))
			.end()
			.start(tweenManager);
	}

	public int getCoinNumber() {
		return coinNumber;
	}
}
