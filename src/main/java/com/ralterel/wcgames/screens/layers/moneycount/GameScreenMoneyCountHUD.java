/*
 * Presents the three answer choices of a money-counting round, along with a status label and a
 * WCTimer. start builds the buttons, the labels and two shared listeners. On each round,
 * setButtonsListeners puts the true total on one randomly chosen button-label pair and nearby
 * wrong totals on the other two, and wires every button to report right or wrong to the parent
 * GameScreenMoneyCount through discover. Every public method expects start to have run.
 */
package com.ralterel.wcgames.screens.layers.moneycount;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.WCTimer;
import com.ralterel.wcgames.screens.GameScreenMoneyCount;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

public class GameScreenMoneyCountHUD extends GdxLayer {
    private static final String BT_UP = "mc-option-on";
    private static final String BT_DOWN = "mc-option-off";

    private static final float TIME = 5;

    private Label lbResult, lbRes1, lbRes2, lbRes3;
    private ImageButton btResult1, btResult2, btResult3;

    private WCTimer timer;

    /**
     * Each of these listener instances is shared by all three buttons, which lets
     * setButtonsListeners detach the previous round's wiring with removeListener.
     */
    EventListener listenerTrue, listenerFalse;

    /**
     * This list is parallel to lbresults: indexes 0, 1 and 2 hold btResult1 to 3 and lbRes1 to 3,
     * so one random index selects a matching button and label.
     */
    private ArrayList<ImageButton> results;
    private ArrayList<Label> lbresults;

    public GameScreenMoneyCountHUD() {
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
    }

    @Override
    public void start() {
        Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_MONEY));

        _initButtons(skin);

        _initLabels();

        results = new ArrayList<>();
        results.add(btResult1);
        results.add(btResult2);
        results.add(btResult3);

        lbresults = new ArrayList<>();
        lbresults.add(lbRes1);
        lbresults.add(lbRes2);
        lbresults.add(lbRes3);

        // Both listeners cast the parent scene to GameScreenMoneyCount, so this HUD must sit in
        // that scene or a press throws ClassCastException. The true listener reports
        // discover(true) and the false one reports discover(false).
        listenerTrue = new ChangeListener(){
            public void changed(ChangeEvent event, Actor actor) {
                Utils.logDebug("ANSWER:", "You're right!!");
                ((GameScreenMoneyCount) getParentScene()).discover(true);
            }
        };

        listenerFalse = new ChangeListener(){
            public void changed(ChangeEvent event, Actor actor) {
                Utils.logDebug("ANSWER:", "fail!!");
                ((GameScreenMoneyCount) getParentScene()).discover(false);
            }
        };

        // TIME is fixed at 5 and handed to the timer; setTime later passes it new values.
        timer = new WCTimer(TIME);
        timer.setParentScene(getParentScene());
        timer.setPosition(40, 456);

        addActor(timer);
    }

    public void setButtonsListeners(String totalResult, Array<Integer> coinValues){
        //Podriamos hacer un recorrido por todos los listeners que tenga el boton?
        btResult1.removeListener(listenerTrue);
        // Both listeners come off every button because the previous round may have given any
        // button either one.
        btResult1.removeListener(listenerFalse);

        btResult2.removeListener(listenerTrue);
        btResult2.removeListener(listenerFalse);

        btResult3.removeListener(listenerTrue);
        btResult3.removeListener(listenerFalse);

        // Names are reset on each call so that the Correct marker from the prior round is cleared
        // before a new one is chosen.
        btResult1.setName("bt1");
        btResult2.setName("bt2");
        btResult3.setName("bt3");

        lbRes1.setName("lb1");
        lbRes2.setName("lb2");
        lbRes3.setName("lb3");

        // num is 0, 1 or 2. For example, num = 1 puts listenerTrue and totalResult on btResult2
        // and lbRes2.
        int num = new Random().nextInt(3);

        results.get(num).addListener(listenerTrue);
        results.get(num).setName("Correct");

        lbresults.get(num).setText(totalResult);
        lbresults.get(num).setName("Correct");

        for (ImageButton result: results){
            if (result.getName() != "Correct")
            {
                result.addListener(listenerFalse);
            }
        }

        for (Label result: lbresults){
            if (result.getName() != "Correct")
            {
                // Each wrong label goes up or down by coin values on its own, with even odds.
                int num1 = new Random().nextInt(2);
                if (num1==0){
                    // totalResult comes from a %.2f format that may use a comma, so commas become
                    // dots before Float.valueOf parses it; for example, 1,11 is read as 1.11.
                    result.setText(String.format("%.2f", randomSum(Float.valueOf(totalResult.replace(",", ".")), coinValues)));
                }else{
                    result.setText(String.format("%.2f", randomSub(Float.valueOf(totalResult.replace(",", ".")), coinValues)));
                }
            }
        }
    }

    /**
     * Adds one randomly chosen coin's value to total, and a further one until the two-decimal text
     * differs from all three labels. For example, total 1.06 and code 4 give 1.16. An empty
     * coinsValue makes nextInt throw IllegalArgumentException, and codes outside 1 to 8 leave total
     * unchanged.
     */
    public float randomSum(float total, Array<Integer> coinsValue){

        float newValue, num;
        String stNewValue;
        Random aleatorio = new Random();
        newValue = total;
        // newValue is not reset inside the loop, so each retry adds to the previous pass's value
        // and moves further from total rather than starting over.
        do {
            num = aleatorio.nextInt(coinsValue.size);

            switch (coinsValue.get((int) num)) {
                case 1:
                    newValue += 0.01;
                    break;
                case 2:
                    newValue += 0.02;
                    break;
                case 3:
                    newValue += 0.05;
                    break;
                case 4:
                    newValue += 0.10;
                    break;
                case 5:
                    newValue += 0.20;
                    break;
                case 6:
                    newValue += 0.50;
                    break;
                case 7:
                    newValue += 1;
                    break;
                case 8:
                    newValue += 2;
                    break;
                default:
                    break;
            }
            // The check reads all three labels as they stand at call time: the correct one already
            // shows totalResult, while a wrong label not yet rewritten still shows its earlier
            // text.
            stNewValue = String.format("%.2f", newValue);
        } while(stNewValue.equals(String.valueOf(lbresults.get(0).getText())) || stNewValue.equals(String.valueOf(lbresults.get(1).getText())) || stNewValue.equals(String.valueOf(lbresults.get(2).getText())));
        return newValue;
    }

    /**
     * Mirrors randomSum but subtracts the chosen coin values, repeating until the two-decimal text
     * matches no label. For example, total 1.06 with code 5 gives 0.86. The result can drop below
     * zero: total 0.05 with code 4 gives -0.05. An empty coinsValue makes nextInt throw
     * IllegalArgumentException.
     */
    public float randomSub(float total, Array<Integer> coinsValue){
        float newValue, num;
        String stNewValue;
        Random aleatorio = new Random();

        newValue = total;
        do {
            num = aleatorio.nextInt(coinsValue.size);

            switch (coinsValue.get((int) num)) {
                case 1:
                    newValue -= 0.01;
                    break;
                case 2:
                    newValue -= 0.02;
                    break;
                case 3:
                    newValue -= 0.05;
                    break;
                case 4:
                    newValue -= 0.10;
                    break;
                case 5:
                    newValue -= 0.20;
                    break;
                case 6:
                    newValue -= 0.50;
                    break;
                case 7:
                    newValue -= 1;
                    break;
                case 8:
                    newValue -= 2;
                    break;
                default:
                    break;
            }
            stNewValue = String.format("%.2f", newValue);
        } while(stNewValue.equals(String.valueOf(lbresults.get(0).getText())) || stNewValue.equals(String.valueOf(lbresults.get(1).getText())) || stNewValue.equals(String.valueOf(lbresults.get(2).getText())));
        return newValue;
    }

    public void _initButtons(Skin skin) {
        // The buttons stack at x 664 with y 40, about 152.38 and 264. _initLabels places lbRes1 to
        // 3 at x 720, roughly 50 units higher than each button, so label i reads over button i.
        btResult1 = initButton(skin, BT_UP, BT_DOWN);
        btResult1.setPosition(664,40);
        btResult2 = initButton(skin, BT_UP, BT_DOWN);
        btResult2.setPosition(664,152.38095f);
        btResult3 = initButton(skin, BT_UP, BT_DOWN);
        btResult3.setPosition(664,264);
    }

    public void _clearButtons() {
        btResult1.clear();
        btResult2.clear();
        btResult3.clear();
    }

    public void _initLabels() {

        Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);

        lbResult = Utils.tempLabel("lbPointsRes", "", 400f, 240f, lblStyle);
        lbResult.setAlignment(Align.center);
        addActor(lbResult);

        lbRes1 = Utils.tempLabel("", "", 720f, 90.56603f, lblStyle);
        addActor(lbRes1);
        lbRes2 = Utils.tempLabel("", "", 720f, 204.25533f, lblStyle);
        addActor(lbRes2);
        lbRes3 = Utils.tempLabel("", "", 720f, 316.80002f, lblStyle);
        addActor(lbRes3);
    }

    protected ImageButton initButton(Skin skin, String spButtonUp, String spButtonDown) {
        ImageButton result;

        result = new ImageButton(skin.getDrawable(spButtonUp), skin.getDrawable(spButtonDown));

        addActor(result);
        // parked off screen until positioned
        result.setPosition(-800f, -480f);

        return result;
    }

    protected Label initLabel(String name, Label.LabelStyle labelStyle, String text) {
        Label result;
        // Unlike the tempLabel calls in _initLabels, this label starts off screen at (-800, -480)
        // and gets its text after it is attached, leaving placement to the caller.
        result = Utils.tempLabel(name, "", -800f, -480f, labelStyle);
        addActor(result);

        result.setText(text);

        return result;
    }
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The scale is reapplied after super.act on every frame, so lbResult is back at 5 whatever
        // the act pass changed.
        lbResult.setScale(5f);
    }

    public void setStatus(String msg) {
        lbResult.setText(msg);
    }

    public void setResult1(String msg) {
        lbRes1.setText(msg);
    }

    public void setResult2(String msg) {
        lbRes2.setText(msg);
    }

    public void setResult3(String msg) {
        lbRes3.setText(msg);
    }

    public void hideButtons(){
        // results exists only after start, so hideButtons and showButtons must follow it. They
        // change visibility only and leave the listeners in place.
        for (ImageButton button : results) {
            button.setVisible(false);
        }
    }

    public void showButtons(){
        for (ImageButton button : results) {
            button.setVisible(true);
        }
    }

    public void setTime(float time) { timer.setTime(time); }
}
