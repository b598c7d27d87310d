/*
 * Static helpers shared across the app: a debug flag and a language held in static state, logging
 * wrappers over Gdx.app, timing of named actions, and factories for scene2d labels. Debug logging
 * and timing do nothing unless isDebug is true, while info and error logs always reach Gdx.app.
 * beginAction returns a start time that must be passed back to endAction.
 * tempLabelAddSceneListener wires a label so that touching it switches the director's current
 * scene.
 */
package com.ralterel;

import com.ralterel.assets.Asset;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.scenes.GdxDirector;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Utils {

    // Flag to indicate if we are in debugg mode or not, it's used by logDebugg method
    private static boolean isDebug = true;
    /**
     * This is static, so one language applies to the whole app; it stays ENGLISH until setLanguage
     * is called.
     */
    private static AngryLanguages appLanguage = AngryLanguages.ENGLISH;

    // Available languages
    public static enum AngryLanguages {
        SPANISH, ENGLISH
    }

    public static boolean getIsDebug() {
        return isDebug;
    }

    public static AngryLanguages getLanguage() {
        return appLanguage;
    }

    public static void setIsDebug(boolean value) {
        isDebug = value;
    }

    public static void setLanguage(AngryLanguages language) {
        appLanguage = language;
    }

    public static void setLogLevel(int level) {
        Gdx.app.setLogLevel(level);
    }

    /**
     * Skipped when isDebug is false, even if the Gdx log level would show debug output.
     */
    public static void logDebug(String prefix, String message) {
        if (getIsDebug()) {
            Gdx.app.debug(prefix, message);
        }
    }

    public static void logDebug(String prefix, String message, Exception e) {
        if (getIsDebug()) {
            Gdx.app.debug(prefix, message, e);
        }
    }

    public static void logInfo(String prefix, String message) {
        Gdx.app.log(prefix, message);
    }

    public static void logInfo(String prefix, String message, Exception e) {
        Gdx.app.log(prefix, message, e);
    }

    public static void logError(String prefix, String message) {
        Gdx.app.error(prefix, message);
    }

    public static void logError(String prefix, String message, Exception e) {
        Gdx.app.error(prefix, message, e);
    }

    /**
     * Returns 0 when debug is off, and endAction logs nothing then, so that zero is never turned
     * into an elapsed time.
     */
    public static long beginAction(String logName, String actionName) {
        long timeInit = 0;
        if (getIsDebug()) {
            timeInit = System.currentTimeMillis();
            Gdx.app.debug(logName + " [Begin]: ", actionName);
        }
        return timeInit;
    }

    public static void endAction(String logName, String actionName, long timeInit) {
        if (getIsDebug()) {
            // Elapsed time is now minus timeInit; for example, a begin at 1000 and an end at 1250
            // logs 250 miliseconds.
            Gdx.app.debug(logName + " [End]: ", actionName + " --- " + (System.currentTimeMillis() - timeInit) + " miliseconds");
        }
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static String getLogName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static Label.LabelStyle tempLabelStyle(IAssetHolder<Asset> bitMapFontAsset, Color gdxColor) {

        return new Label.LabelStyle(Assets.getBitMapFont(bitMapFontAsset), gdxColor);
    }

    public static Label tempLabel(String key, String text, float x, float y, Label.LabelStyle lblStyle) {
        Label lblResult = new Label(text, lblStyle);
        lblResult.setX(x);
        lblResult.setY(y);
        // The key becomes the actor name, which tempLabelAddSceneListener reads back for its log
        // lines.
        lblResult.setName(key);
        return lblResult;
    }

    public static boolean tempLabelAddSceneListener(final Label label, final String sceneKey, final String LOG) {
        // The name is read once here, so renaming the label later does not change what gets
        // logged.
        final String _LBL_NAME = label.getName();

        return label.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Utils.logDebug(LOG, _LBL_NAME + " - TouchDown");

                GdxDirector.instance().setCurrentScene(sceneKey);

                // Returning true claims the touch, so scene2d delivers the matching touchUp to
                // this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Utils.logDebug(LOG, _LBL_NAME + " - TouchUp");
            }
        });
    }
}
