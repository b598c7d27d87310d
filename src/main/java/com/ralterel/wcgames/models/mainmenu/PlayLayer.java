/*
 * Main-menu play options shown as four strips from one atlas region, each carrying a touchable
 * label. Every strip starts at the right edge of the virtual screen, where draw skips it, and show
 * or hide tweens slide it to x 400 or back over one second. act moves each label with its strip,
 * so the text slides along. Floors and Continue share row 216, and New Game and Survival share row
 * 120, so the Normal Mode choice swaps one pair of strips for the other on the same rows. The
 * three game labels play a click, set the survival flag in the preferences and switch the director
 * to the Building or Survival scene.
 */
package com.ralterel.wcgames.models.mainmenu;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class PlayLayer extends GdxLayer {

    private static final String LOG = "Menu";
    /**
     * All four strips are built from this same region.
     */
    private static final String TOILET_PAPER_KEY = "menu-option";

    private Sprite toiletPaperFloors;
    private Sprite toiletPaperNewGame;
    private Sprite toiletPaperContinue;
    private Sprite toiletPaperSurvival;

    private Label lbFloors;

    private Label lbNewGame;

    private Label lbContinue;

    private Label lbSurvival;

    private final TweenManager tweenManager = new TweenManager();

    private static final float LABEL_Y_OFFSET = 16f;
    private static final float LB_PLAY_X_OFFSET = 32f;
    private static final float LB_NEW_X_OFFSET = 32f;
    private static final float LB_CONT_X_OFFSET = 32f;


    private ISound click;
    GameProgress game;
    LanguagesManager lang;

    /**
     * Starts true; the Normal Mode handler sets it false, and in this class only the setter can
     * change it back.
     */
    private boolean exitOrNot = true;

    public PlayLayer() {
        super();
        super.addAsset(Param.ObgTextureAtlas.MAIN_MENU);
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
        super.addSoundAsset(Param.ObgSounds.CLICK);
    }

    @Override
    public void start() {
        this.clear();
        Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.MAIN_MENU));
        this.click = Param.ObgSounds.CLICK.getAsset();
        Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
        ContextManager ctxMgr = ContextManager.getInstance();
        this.game = ctxMgr.getGameProgress();
        // Fetched under the key "MyGame" and cast to IPreferences; it is final so the label
        // listeners below can capture it.
        final IPreferences prefs = (IPreferences)ctxMgr.get("MyGame");
        this.lang = LanguagesManager.getInstance();

        this.toiletPaperFloors = new Sprite(skin.getRegion(TOILET_PAPER_KEY));
        // Starting at exactly VIRTUAL_WIDTH keeps the strip hidden, because draw requires an X
        // below that value.
        this.toiletPaperFloors.setPosition(Param.VIRTUAL_WIDTH, 216);
        this.toiletPaperNewGame = new Sprite(skin.getRegion(TOILET_PAPER_KEY));
        this.toiletPaperNewGame.setPosition(Param.VIRTUAL_WIDTH, 120);
        this.toiletPaperContinue = new Sprite(skin.getRegion(TOILET_PAPER_KEY));
        this.toiletPaperContinue.setPosition(Param.VIRTUAL_WIDTH, 216);
        this.toiletPaperSurvival = new Sprite(skin.getRegion(TOILET_PAPER_KEY));
        this.toiletPaperSurvival.setPosition(Param.VIRTUAL_WIDTH, 120);

        
        // Labels start at -800, -800 off screen; act sets their X each frame and the end of start
        // sets their Y.
        this.lbFloors = Utils.tempLabel("lbFloors", this.lang.getString("Normal Mode"), -800, -800, lblStyle);
        this.lbFloors.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
            	Utils.logDebug(LOG, "Floors button touched");
            	
        		Assets.getSoundManager().play(click);
            	// Swaps the menu: Floors and Survival slide out while Continue and New Game slide
            	// into the same two rows, and the exit flag is cleared.
            	hideFloors();
            	showContinue();
            	showNewGame();
            	hideSurvival();
            	setExitOrNot(false);
                return true;
            }
        });
        addActor(this.lbFloors);
        
        this.lbNewGame = Utils.tempLabel("lbNewGame", this.lang.getString("New Game"), -800, -800, lblStyle);
        this.lbNewGame.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        		Assets.getSoundManager().play(click);
                // Progress is restarted before the scene switch, so the Building scene starts with
                // a fresh game; Continue does the same steps without this call.
                game.restart();
            	prefs.setSurvival(false);

            	GdxDirector.instance().setCurrentScene("Building");
                return true;
            }
        });
        addActor(this.lbNewGame);
        
        this.lbContinue = Utils.tempLabel("lbContinue", this.lang.getString("Continue"), -800, -800, lblStyle);
        this.lbContinue.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        		Assets.getSoundManager().play(click);
            	prefs.setSurvival(false);
            	GdxDirector.instance().setCurrentScene("Building");
                return true;
            }
        });
        addActor(this.lbContinue);
        
        this.lbSurvival= Utils.tempLabel("lbSurvival", this.lang.getString("Survival"), -800, -800, lblStyle);
        this.lbSurvival.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        		Assets.getSoundManager().play(click);
            	prefs.setSurvival(true);

            	// Survival sets the flag to true and goes to its own scene, while both Building
            	// paths set it to false.
            	GdxDirector.instance().setCurrentScene("Survival");
                return true;
            }
        });
        addActor(this.lbSurvival);
        
        // Y is set only once, because every tween here keeps the strip's current Y and moves only
        // X.
        this.lbFloors.setY(this.toiletPaperFloors.getY()  + LABEL_Y_OFFSET);
        this.lbNewGame.setY(this.toiletPaperNewGame.getY()  + LABEL_Y_OFFSET);
        this.lbContinue.setY(this.toiletPaperContinue.getY()  + LABEL_Y_OFFSET);
        this.lbSurvival.setY(this.toiletPaperSurvival.getY()  + LABEL_Y_OFFSET);
        
    }

    @Override
    public void act(final float delta) {
        super.act(delta);
        this.tweenManager.update(delta);
        // Runs after the tween update so each label uses this frame's strip X; every offset is 32,
        // so text sits 32 pixels right of the strip's left edge.
        this.lbFloors.setX(this.toiletPaperFloors.getX() + LB_PLAY_X_OFFSET);
        this.lbNewGame.setX(this.toiletPaperNewGame.getX() + LB_NEW_X_OFFSET);
        this.lbContinue.setX(this.toiletPaperContinue.getX() + LB_CONT_X_OFFSET);
        this.lbSurvival.setX(this.toiletPaperSurvival.getX() + LB_CONT_X_OFFSET);
    }

    @Override
    public void draw(final SpriteBatch batch, final float parentAlpha) {
        // A strip is drawn only when its X is left of the right edge, so a fully hidden strip
        // costs no draw. Strips are drawn before super.draw so the labels appear on top.
        if (this.toiletPaperFloors.getX() < Param.VIRTUAL_WIDTH) {
            this.toiletPaperFloors.draw(batch);
        }

        if (this.toiletPaperNewGame.getX() < Param.VIRTUAL_WIDTH) {
            this.toiletPaperNewGame.draw(batch);
        }

        if (this.toiletPaperContinue.getX() < Param.VIRTUAL_WIDTH) {
            this.toiletPaperContinue.draw(batch);
        }

        if (this.toiletPaperSurvival.getX() < Param.VIRTUAL_WIDTH) {
            this.toiletPaperSurvival.draw(batch);
        }
        super.draw(batch, parentAlpha);
    }

    public void showFloors() {
        // Slides the strip to x 400 over one second, keeping its row; the hide methods reverse
        // this back to VIRTUAL_WIDTH.
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperFloors, SpriteAccessor.POSITION_XY, 1.0f).target(400, this.toiletPaperFloors.getY())) 
            .end().start(this.tweenManager);           
    }

    public void hideFloors() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperFloors, SpriteAccessor.POSITION_XY, 1.0f).target(Param.VIRTUAL_WIDTH, this.toiletPaperFloors.getY())) 
            .end().start(this.tweenManager);           
    }

    public void showNewGame() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperNewGame, SpriteAccessor.POSITION_XY, 1.0f).target(400, this.toiletPaperNewGame.getY())) 
            .end().start(this.tweenManager);           
    }

    public void hideNewGame() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperNewGame, SpriteAccessor.POSITION_XY, 1.0f).target(Param.VIRTUAL_WIDTH, this.toiletPaperNewGame.getY())) 
            .end().start(this.tweenManager);           
    }
    
    public void showContinue() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperContinue, SpriteAccessor.POSITION_XY, 1.0f).target(400, this.toiletPaperContinue.getY())) 
            .end().start(this.tweenManager);           
    }

    public void hideContinue() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperContinue, SpriteAccessor.POSITION_XY, 1.0f).target(Param.VIRTUAL_WIDTH, this.toiletPaperContinue.getY())) 
            .end().start(this.tweenManager);           
    }
    
    public void showSurvival() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperSurvival, SpriteAccessor.POSITION_XY, 1.0f).target(400, this.toiletPaperSurvival.getY())) 
            .end().start(this.tweenManager);           
    }

    public void hideSurvival() {
        Timeline.createSequence().beginSequence()
            .push(Tween.to(this.toiletPaperSurvival, SpriteAccessor.POSITION_XY, 1.0f).target(Param.VIRTUAL_WIDTH, this.toiletPaperSurvival.getY())) 
            .end().start(this.tweenManager);           
    }

	public boolean isExitOrNot() {
		return this.exitOrNot;
	}

	public void setExitOrNot(final boolean exitOrNot) {
		this.exitOrNot = exitOrNot;
	}

}
