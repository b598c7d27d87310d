/*
 * Draws the leaderboard building. A marker is labelled every five floors, an arrow points at the
 * player's current floor, and each leaderboard entry gets a frame and a player icon at the floor
 * equal to its score. Vertical placement uses the base height, floor height and scroll offset that
 * the owner passes in through the setters. act polls the Google interface every frame. The first
 * time scores are available, it sets up each entry and loads or requests its icon. After that, it
 * repositions frames and icons each frame and places entries with equal scores side by side. draw
 * paints the entries, then the marker and the arrow, then the children.
 */
package com.ralterel.wcgames.screens.layers.building;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.model.ScoreData;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;
import java.util.List;

public class GameScreenBuildingArena extends GdxLayer   {
	
	
	private static final float DEFAULT_ICON_Y_OFFSET = 8f;
	private static final float WINDOW_1_X_POS = 96f;
	private static final float WINDOW_SEPARATION = 176f;
	private static final float FLOOR_INDICATOR_X_OFFSET = 40f;
	private static final float FLOOR_INDICATOR_Y_OFFSET = 40f;
	private static final float ICON_BASE_X_OFFSET = 4f;
	private static final float ICON_BASE_Y_OFFSET = 4f;
	
	


	private final static  String ICON_DEFAULT = "border";  
	private final static String CURRENT_FLOOR_INDICATOR = "arrow";   
	private final static String FLOOR_INDICATOR = "floor_number";  
	

	private Sprite spIconDefault;
	private Sprite spCurrentFloor; 
	private Sprite spFloorIndicator; 
	
	/**
	 * Stays null until the scores have loaded; draw reads it only once scoresLoaded is true.
	 */
	List<ScoreData> lScores; 
	private float buildingYPos;
	private float yBaseHeight;
	private float yFloorHeight;
	
	private Label lbFloor;
	/**
	 * Guards the one-time score setup in act. It is reset in start, so each start fetches the
	 * scores again.
	 */
	private boolean scoresLoaded;

	/**
	 * Read once per start from the shared game progress; it places the arrow.
	 */
	private int currentFloor;


	public GameScreenBuildingArena() {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BUILDING);
		super.addAsset(Param.ObgBitmapFonts.NORMAL85BLACK);
		super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);	
	}

	@Override
	public void init() {
		super.init();	
	}

	@Override
	public void start() {
		// start can run again. Clearing first keeps the floor label from being added twice.
		clear();
		Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BUILDING));
		GdxDirector.instance().getGoogleInterface();
		spIconDefault = new Sprite(skin.getRegion(ICON_DEFAULT));
		spCurrentFloor = new Sprite(skin.getRegion(CURRENT_FLOOR_INDICATOR));		
		spFloorIndicator = new Sprite(skin.getRegion(FLOOR_INDICATOR));
		
		 currentFloor = ContextManager.getInstance().getGameProgress().getFloor(); 
		
		lbFloor = Utils.tempLabel("lbFloor", "floor", 400f, 400f, lblStyle);
		
		
		addActor(lbFloor);
		

		
		scoresLoaded = false;
		
		super.start();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The marker is centered at x 400. For example, with yBaseHeight 100, yFloorHeight 50 and
		// buildingYPos 600, closerFloorLabelPos returns 600, so y = 600 - 600 - 96 = -96.
		spFloorIndicator.setPosition(400f - spFloorIndicator.getWidth()/2, closerFloorLabelPos() - buildingYPos -WINDOW_1_X_POS);
		// The floor number sits 40 right and 40 up from the marker's corner.
		lbFloor.setPosition(spFloorIndicator.getX()+FLOOR_INDICATOR_X_OFFSET,spFloorIndicator.getY()+FLOOR_INDICATOR_Y_OFFSET);
		// Floor 1 is at yBaseHeight and each floor adds yFloorHeight. For example, floor 3 with
		// base 100, floor height 50, scroll 0 and arrow height 40 gives 100 + 100 - 0 - 10 = 190.
		spCurrentFloor.setPosition(640f,yBaseHeight +  yFloorHeight * (currentFloor-1) - buildingYPos - spCurrentFloor.getHeight()/4 );
		// Runs once after the scores arrive. Each entry gets its own copy of the frame sprite, so
		// the entries can be positioned independently.
		if (GdxDirector.instance().getGoogleInterface().isScoreDataLoaded() && !scoresLoaded){
			lScores = GdxDirector.instance().getGoogleInterface().getLeaderboardScores();
			scoresLoaded = true;
			Utils.logDebug("ScoreData", "number of entrys :"+String.valueOf(lScores.size()));
			for(ScoreData sData: lScores){
				sData.setSpDefaultIcon( new Sprite(spIconDefault));
				Utils.logDebug("ScoreData", "name: "+sData.getName());
				Utils.logDebug("ScoreData", "score: "+String.valueOf(sData.getScore()));
				Utils.logDebug("ScoreData", "Uri: "+sData.getPlayerIconUri());
				Utils.logDebug("ScoreData", "trying to load image");
				
				// A cached icon is looked up in external storage under the player's name plus
				// ".png". If it is present, it is used directly; otherwise the interface is asked
				// to load it.
				FileHandle fHandle = Gdx.files.external(sData.getName()+".png");
				if (fHandle.exists())
					sData.setSpIcon();
				else
					GdxDirector.instance().getGoogleInterface().LoadImageFromScoreData(sData);
			}
		}
		if (GdxDirector.instance().getGoogleInterface().isScoreDataLoaded() && scoresLoaded){
			int i = 0;
			long prevDataScore = 0;
			
			// Iterates over a snapshot, so changes to lScores during the loop do not disturb it.
			List <ScoreData> currentlScores = new ArrayList(lScores);
			for(ScoreData sData: currentlScores){
				
				// i is the column. An entry whose score equals prevDataScore moves one window
				// right, and any other score resets it to column 0. prevDataScore changes only for
				// entries whose icon is already set. For example, three entries scoring 12, all
				// with icons, land at x 96, 272 and 448.
				if(sData.getScore() == prevDataScore)
					i++;
				else
					i = 0;
				
				// Score s goes to floor s. For example, score 5 with base 100, floor height 50 and
				// scroll 0 gives y = 100 + 200 + 8 = 308.
				sData.getSpDefaultIcon().setPosition( WINDOW_1_X_POS + (WINDOW_SEPARATION * i), yBaseHeight + (yFloorHeight *(sData.getScore()-1)) + DEFAULT_ICON_Y_OFFSET - buildingYPos   );
				// Once the image file is ready, the icon sprite is created in this frame. It is
				// positioned in the next frame, through the else branch.
				if(sData.isImageFileReady() && sData.getSpIcon()==null){
					sData.setSpIcon();
				}else if(sData.getSpIcon()!=null){
						prevDataScore = sData.getScore();
						sData.getSpIcon().setScale(0.8125f, 0.8671f);
													
						// The icon sits 40 right and 24 up from its frame.
						float iconXPos = sData.getSpDefaultIcon().getX() + 40f;
						float iconYPos = sData.getSpDefaultIcon().getY() + 24f;
					sData.getSpIcon().setPosition(iconXPos , iconYPos );
				}
			}
		}
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {	
		
		// Entries are skipped until the scores have loaded, because lScores is null before that.
		if(scoresLoaded){
			List <ScoreData> currentlScores = new ArrayList(lScores);
			for(ScoreData sData: currentlScores){
				sData.getSpDefaultIcon().draw(spriteBatch);
				if(sData.getSpIcon()!=null){
					sData.getSpIcon().draw(spriteBatch,parentAlpha);
				}
			}
		}
		// The marker and arrow are painted after the entries, so they stay on top of them.
		spFloorIndicator.draw(spriteBatch);
		spCurrentFloor.draw(spriteBatch);
		
		
		
		super.draw(spriteBatch, parentAlpha);
	}
	

	public void setBuildingYPos(float buildingYPos) {
		this.buildingYPos = buildingYPos;			
	}

	public void setyBaseHeight(float yBaseHeight) {
		this.yBaseHeight = yBaseHeight;
	}

	public void setyFloorHeight(float yFloorHeight) {
	this.yFloorHeight = yFloorHeight;
	
	}

	// finds the first multiple-of-five floor at or above the visible area and labels it
	private float closerFloorLabelPos(){			
		float nextFloorHeight;
		int n = 0;
		// n starts at 1, so the lowest label is floor 5. The loop stops at the first multiple of
		// five whose height is not more than one floor below buildingYPos. It ends only if
		// nextFloorHeight grows, which requires yFloorHeight to be positive. Example: base 100,
		// floor height 50, buildingYPos 600 gives n = 1 (350 < 550, continue), then n = 2 (600,
		// stop), so the label reads 10.
		do {
			n++;
			nextFloorHeight = yBaseHeight +  n * 5 * yFloorHeight ;				
		} while (nextFloorHeight < buildingYPos - yFloorHeight);
		
		
		// Besides returning the height, this call updates the label text as a side effect.
		lbFloor.setText( String.valueOf(n*5));
		return nextFloorHeight;			
	}
}
