/*
 * Survival arena layer that shows nine Plate actors, one per mini game numbered 1 to 9, laid out
 * in a Table. init creates the table and the plates. start applies the UI skin, sizes the table to
 * the virtual screen, starts each plate and adds it to the table, all before the layer's own
 * start.
 */
package com.ralterel.wcgames.screens.layers.survival;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.bathroom.Plate;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public class GameScreenSurvivalArena extends GdxLayer{

	private Table table;
	private Array<Plate> plates;
	private static final int NUMBER_OF_GAMES = 9;
	public GameScreenSurvivalArena(){
		super.addAsset(Param.ObgSkin.UI_SKIN_JSON);
	}
	@Override
	public void init() {
		super.init();
		plates = new Array<Plate>();
		table = new Table();
		addActor(table);
		for(int i = 0; i < NUMBER_OF_GAMES; i++){
			final Plate plate = new Plate();
			plate.setParentScene(getParentScene());

			plates.add(plate);
			
			// Plate i gets mini game i+1, so the numbers run 1 to 9.
			plates.get(i).setMiniGame(i+1);
			addActor(plate);
		}
	}
	@Override
	public void start(){
		final Skin skin = Assets.getSkin(Param.ObgSkin.UI_SKIN_JSON);
		table.setSkin(skin);
		table.setSize(Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT);
		// The table covers the virtual screen size but is shifted up by 160.
		table.setPosition(0, 160);
		for(Plate plate : plates){
			// The parent scene is set again just before each plate starts.
			plate.setParentScene(getParentScene());
			plate.start();
			table.add(plate);
		}
		super.start();
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
