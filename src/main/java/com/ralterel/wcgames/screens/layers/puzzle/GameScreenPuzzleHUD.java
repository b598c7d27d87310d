/*
 * Puzzle HUD layer with a background sprite, a centred status label, a timer and an exit button,
 * all built in start. The owning scene pushes text and time in through setStatus and setTime. The
 * exit button reports back to that scene through giveUp. Both setters assume start has already
 * run, since the label and timer are null before it.
 */
package com.ralterel.wcgames.screens.layers.puzzle;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.WCTimer;
import com.ralterel.wcgames.screens.GameScreenPuzzle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class GameScreenPuzzleHUD extends GdxLayer {

	private static final String BACKGROUND = "puzzle_background2";
	private static final String BT_EXIT = "exit_button";

	Sprite backGround;
	TextureAtlas atlas;
	Skin skin;
	private WCTimer timer;
	private Label lbResult;
	private ImageButton btExit;

	public GameScreenPuzzleHUD(){
		super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		super.addAsset(Param.ObgTextureAtlas.GENERAL);
	}

	@Override
	public void start(){
		final Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		// The label sits at 400,240 with empty text until setStatus fills it.
		lbResult = Utils.tempLabel("lbPointsRes", "", 400, 240, lblStyle);
		// centered alignment
		lbResult.setAlignment(Align.center);
		addActor(lbResult);
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		skin = new Skin(atlas);
		backGround = new Sprite(skin.getRegion(BACKGROUND));
		// The timer shares the parent scene and is placed near the top-left at 40,456.
		timer = new WCTimer(0f, 0.7f);
		timer.setParentScene(getParentScene());
		timer.setPosition(40, 456);
		addActor(timer);

		// This local skin shadows the field and reads the GENERAL atlas, where the exit button
		// drawable lives.
		final Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL));
		btExit = new ImageButton(skin.getDrawable(BT_EXIT));
		// The cast means the button only works while the parent scene is a GameScreenPuzzle; under
		// any other scene a click throws ClassCastException.
		btExit.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				((GameScreenPuzzle)getParentScene()).giveUp();
			}
		});
		btExit.setPosition(13, 312);
		addActor(btExit);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		// The background goes first so the label, timer and button are painted over it.
		backGround.draw(batch);
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		super.act(delta);

	}

	public void setStatus(String status) {
		lbResult.setText(status);
	}
	public void setTime(float time){
		timer.setTime(time);
	}

}
