/*
 * Scrolls the parallax background of the building screen. The constructor stores the floor and
 * personal counts and registers the building atlas. start reads the heights of the backdrop, base
 * and lit-window regions and reports the base and window heights to the parent GameScreenBuilding.
 * It then builds three parallax layers, sets the start position from the player's floor, and makes
 * the full-screen layer a drag target whose drags feed setPositionY. As an IGameControl, it
 * reports no control group and a width of zero.
 */
package com.ralterel.wcgames.screens.layers.building;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.assets.Asset;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.scenes.layers.GdxLayerParallax;
import com.ralterel.scenes.layers.ParallaxTexture;
import com.ralterel.wcgames.IGameControl;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.screens.GameScreenBuilding;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenBuildingBackground extends GdxLayerParallax  implements IGameControl  {
	
	private float dist ;
	private float yBackground1;
	private float ybase;
	private float ylightOn;
	private float numFloor;
	private float numPersonal;
	private final float pxPerCM = 100;
	private float lastDistance = 0;
	TextureAtlas atlas; 
	private ParallaxTexture[] layers;
	private Skin skin;
	Sprite backGround;
	IAssetHolder<Asset> textureAtlasAsset = Param.ObgTextureAtlas.BACKGROUND_BUILDING;
	
	public GameScreenBuildingBackground(
			float Floor, float Personal ){
		numFloor = Floor;
		numPersonal = Personal;
		super.addAsset(textureAtlasAsset);
	}
	

	
	@Override
	public void start() {
		atlas = Assets.getTextureAtlas(textureAtlasAsset);
		skin = new Skin(atlas);	
		
		TextureRegion background1 = skin.getRegion("backgroundBuilding");
		TextureRegion base = skin.getRegion("base");
		TextureRegion lightOn = skin.getRegion("on");
		
		
		// All three heights are the pixel heights of their atlas regions. One lit-window region
		// counts as one floor.
		yBackground1 = background1.getRegionHeight();
		ybase = base.getRegionHeight();
		ylightOn = lightOn.getRegionHeight();
		
		((GameScreenBuilding) getParentScene()).setBaseHeight(ybase);
		((GameScreenBuilding) getParentScene()).setFloorHeight(ylightOn);
				
		layers = new ParallaxTexture[3];
		layers[0] = new ParallaxTexture(background1, new Vector2(0,.2f), new Vector2(0, 0),  new Vector2(0,0));
		layers[1] = new ParallaxTexture(lightOn, new Vector2(0,1), new Vector2(-12.8f,0), new Vector2(0.0f,0));
		layers[2] = new ParallaxTexture(base, new Vector2(0,1), new Vector2(0,0),  new Vector2(0, yBackground1 * 5000f)); 
		
		setLayers(layers);
		
		// The view starts 240 above the player's floor height. For example, floor 4 with a window
		// height of 64 gives y = 4 × 64 + 240 = 496.
		setPosition(new Vector3(0f, ContextManager.getInstance().getGameProgress().getFloor() * ylightOn + 240f,0));
		
		
		// The bounds cover the whole virtual screen, so a drag anywhere reaches the listener.
		setBounds( 0, 0,  Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT);
		addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch. Without it, scene2d would not send the later
				// touchDragged events to this listener.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The local y of the drag, scaled by 0.7, is passed on as the drag distance.
				setPositionY(0.7f * y);
			}			
		});
		
	}
	
	
	
	@Override
	public Group getGameControl() { 
			return null;
	}

	@Override
	public float getGameControlWidth() { 
		return 0;
	}
	
	
	/**
	 * If y is below 0, it is clamped to 0 and this drag is otherwise ignored. Otherwise a smaller
	 * distance than the last one adds 10% of the distance to y, and a larger or equal one
	 * subtracts 10% while y is above 0. Example: last 100, now 70, so y grows by 7; next 140, so y
	 * drops by 14. lastDistance is updated on every call.
	 */
	public void setPositionY(float distance) {
			if ( getPosition().y < 0 ) {
				getPosition().y = 0;
			}
			else {
				if ( distance < lastDistance){
					getPosition().y += distance * 0.1f;
				}
				else if ( getPosition().y > 0) {
					getPosition().y -= distance * 0.1f;
				}
			}
			Utils.logDebug("drag : ", "relativepos -> " +String.valueOf(getPosition().y));
			lastDistance = distance;
	}
	

	
}
