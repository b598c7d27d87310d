/*
 * Bathroom-scene layer showing one plate button with a minigame icon on it; clicking it plays a
 * sound and switches to that minigame's scene. The constructor picks the horizontal slot from the
 * door number and setMiniGame picks the game. start, which must come after both, builds the
 * button, chooses the icon and listener from stored progress and preferences, and sizes the layer.
 * act repositions the icon each frame depending on the parent scene.
 */
package com.ralterel.wcgames.models.bathroom;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class Plate extends GdxLayer {

    private static final String BLIND_SPOT_ICON = "blind-spot";
    private static final String CHAMELEON_HUNTER_ICON = "chameleon-hunter";
    private static final String CRAZY_TRIANGLE_ICON = "crazy-triangle";
    private static final String EXZENTRIX_ORCHESTRA_ICON = "exzentrix-orchestra";
    private static final String FLOATING_BALL_ICON = "floating-ball";
    private static final String PUZZLE_ICON = "puzzle";
    private static final String WAKA_MOLE_ICON = "waka-mole";
    private static final String MONEY_COUNT_ICON = "money-count";
    private static final String LOCKED_ICON = "locked";
    private static final String DIFFERENCES_ICON = "differences";

    private static final float PLATES_Y_POS = 216;
    private static final float ICON_X_OFFSET = 4;
    private static final float ICON_Y_OFFSET = 24;
    private static final float PLATE1_X_POS = 128;
    private static final float PLATE2_X_POS = 408;
    private static final float PLATE3_X_POS = 664;
    private static final String PLATE = "plate";

    private static final String TAG = "Plate";

    /**
     * Atlas region name of the icon drawn on the plate; it is replaced by the locked icon when the
     * game is not available.
     */
    String icon;
    private int miniGameNumber;

    float xPos;

    private ImageButton btPlate;
    private Sprite miniGame;

    private int door;

    private String parentSceneName;

    /**
     * Scene name passed to GdxDirector when an unlocked plate is clicked.
     */
    String nextScreen;

    private String gameName;
    private ISound playGame;


    public String getGameName() {
        return gameName;
    }

    /**
     * Registers the bathroom atlas and the play sound as assets of this layer, which start later
     * reads through Assets.
     */
    public Plate() {
        super();
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BATHROOM);
        super.addSoundAsset(Param.ObgSounds.PLAYGAME);
    }

    public Plate(int door) {
        this();
        this.door = door;
        // Doors 1 to 3 map to the left, middle and right slots; any other value leaves xPos at 0.
        switch (this.door) {
            case 1:
                xPos = PLATE1_X_POS;
                break;
            case 2:
                xPos = PLATE2_X_POS;
                break;
            case 3:
                xPos = PLATE3_X_POS;
                break;
        }
    }

    @Override
    public void start() {
        Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BATHROOM));
        ContextManager ctx = ContextManager.getInstance();
        // Expects an IPreferences stored under "MyGame" in the ContextManager before start runs.
        IPreferences pref = (IPreferences) ctx.get("MyGame");
        GameProgress game = ctx.getGameProgress();
        this.playGame = Param.ObgSounds.PLAYGAME.getAsset();

        icon = "";
        nextScreen = "";

        // miniGameNumber 1 to 9 selects the icon, the target scene and the name used for the
        // unlock check; any other number leaves icon and nextScreen empty.
        switch (miniGameNumber) {
            case 1:
                icon = CHAMELEON_HUNTER_ICON;
                nextScreen = "GameChameleon";
                gameName = "chameleon hunter";
                break;
            case 2:
                icon = BLIND_SPOT_ICON;
                nextScreen = "GameBlindSpot";
                gameName = "blind spot";
                break;
            case 3:
                icon = CRAZY_TRIANGLE_ICON;
                nextScreen = "GameCrazyTriangle";
                gameName = "crazy triangle";
                break;
            case 4:
                icon = EXZENTRIX_ORCHESTRA_ICON;
                nextScreen = "GameOrchestra";
                gameName = "exzentrix orchestra";
                break;
            case 5:
                icon = MONEY_COUNT_ICON;
                nextScreen = "GameMoneyCount";
                gameName = "money count";
                break;
            case 6:
                icon = WAKA_MOLE_ICON;
                nextScreen = "GameWakaMole";
                gameName = "waka mole";
                break;
            case 7:
                icon = FLOATING_BALL_ICON;
                nextScreen = "GameFloatingBall";
                gameName = "floating ball";
                break;
            case 8:
                icon = PUZZLE_ICON;
                nextScreen = "GamePuzzle";
                gameName = "puzzle";
                break;
            case 9:
                icon = DIFFERENCES_ICON;
                nextScreen = "GameDifferences";
                gameName = "differences";
                break;
        }

        btPlate = new ImageButton(skin.getDrawable(PLATE));
        // The button is a child actor, while the icon is a plain sprite drawn by this class's
        // draw.
        addActor(btPlate);
        // A game counts as locked only in survival mode. With survival off, every plate is
        // playable. With it on, a game that progress does not report as unlocked shows the lock,
        // and a click on it only logs.
        if (!game.isUnlocked(gameName) && pref.getSurvival()) {
            icon = LOCKED_ICON;
            setLockedListener();
        } else
            setListener();
        miniGame = new Sprite(skin.getRegion(icon));
        // The layer takes the button's size so that the layer's bounds match the plate.
        setPosition(xPos, PLATES_Y_POS);
        setWidth(btPlate.getWidth());
        setHeight(btPlate.getHeight());
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        miniGame.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Looked up every frame: when the parent scene's class name contains "Survival", the icon
        // is drawn 160 units higher; otherwise it sits at the plain offset of 4, 24 from the
        // layer.
        parentSceneName = getParentScene().getClass().getName();
        if (parentSceneName.contains("Survival"))
            miniGame.setPosition(getX() + ICON_X_OFFSET, getY() + ICON_Y_OFFSET + 160);
        else
            miniGame.setPosition(getX() + ICON_X_OFFSET, getY() + ICON_Y_OFFSET);

    }

    public void setMiniGame(int miniGame) {
        this.miniGameNumber = miniGame;
    }

    private void setListener() {
        btPlate.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Plays the sound, then switches to the nextScreen chosen in start.
                Assets.getSoundManager().play(playGame);
                GdxDirector.instance().setCurrentScene(nextScreen);
            }
        });
    }

    private void setLockedListener() {
        btPlate.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Locked plates only log a debug message, leaving the current scene in place.
                Utils.logDebug(TAG, "biiiiiiiiiiiii! no est\u00ef\u00bf\u00bd desbloqueado");
            }
        });
    }
}
