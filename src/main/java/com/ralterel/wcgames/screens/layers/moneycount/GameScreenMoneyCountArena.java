/*
 * Holds the coins of one money-counting round. addCoin creates and attaches each coin, posCoins
 * scatters them over distinct cells of a 4 by 3 grid, showCoins reveals them with a bell,
 * countCoins totals their value as text, and clearCoins empties the layer for the next round. The
 * coins list is created in init, so every other method depends on init having run.
 */
package com.ralterel.wcgames.screens.layers.moneycount;

import com.ralterel.Assets;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.moneycount.Coin;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

public class GameScreenMoneyCountArena extends GdxLayer {
    private static final int X_CELLS = 4;
    private static final int Y_CELLS = 3;

    TextureAtlas atlas;
    /**
     * Holds the same coins that were added as child actors, in the order they were added; posCoins
     * and countCoins walk through it.
     */
    private ArrayList<Coin> coins;
    private ISound bell;

    public GameScreenMoneyCountArena() {
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_MONEY);
        super.addSoundAsset(Param.ObgSounds.BELL);
    }

    @Override
    public void init() {
        coins = new ArrayList<>();
        super.init();
    }

    @Override
    public void start() {
        super.start();
        bell = Param.ObgSounds.BELL.getAsset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setShotEnabled(boolean shotEnabled) {

    }

    public void addCoin(int value) {
        Coin coin = new Coin(value);
        coin.setParentScene(getParentScene());

        addActor(coin);

        coins.add(coin);
    }

    public ArrayList<Coin> getCoins() {
        return coins;
    }

    public void posCoins() {

        Random rd = new Random();

        // pick a distinct random grid cell for every coin
        Array<Integer> x = new Array<Integer>(), y = new Array<Integer>();
        // This is rejection sampling: i advances only when the drawn cell is not already in x and
        // y, so the loop ends only if there are at most X_CELLS * Y_CELLS (12) coins. If (2, 1) is
        // drawn while already taken, that pass is simply drawn again.
        for (int i = 0; i < coins.size(); ) {
            int tempX = rd.nextInt(X_CELLS);
            int tempY = rd.nextInt(Y_CELLS);
            boolean freePos = true;
            for (int j = 0; j < x.size; j++) {
                if (x.get(j) == tempX && y.get(j) == tempY) {
                    freePos = false;
                }
            }
            if (freePos) {
                x.add(tempX);
                y.add(tempY);
                i++;
            }
        }
        // x and y are parallel lists, so coin i receives the i-th accepted cell.
        for (int i = 0; i < coins.size(); i++) {
            coins.get(i).setCell(x.get(i), y.get(i));
        }
    }

    public void showCoins() {
        for (Coin coin : coins) {
            coin.show();
        }

        Assets.getSoundManager().play(bell);
    }

    public String countCoins() {
        float number = 0f;
        for (Coin coin : coins) {
            int value = coin.getCoinNumber();
            // Coin codes 1 to 8 map to values 0.01 through 2, and any other code adds nothing. For
            // example, codes 7, 4 and 1 sum to 1.11.
            switch (value) {
                case 1:
                    number += 0.01;
                    break;
                case 2:
                    number += 0.02;
                    break;
                case 3:
                    number += 0.05;
                    break;
                case 4:
                    number += 0.10;
                    break;
                case 5:
                    number += 0.20;
                    break;
                case 6:
                    number += 0.50;
                    break;
                case 7:
                    number += 1;
                    break;
                case 8:
                    number += 2;
                    break;
                default:
                    break;
            }
        }

        // The format uses the default locale, so the decimal separator may be a comma; the HUD
        // turns commas back into dots before parsing.
        return String.format("%.2f", number);
    }

    public void clearCoins() {
        for (Coin coin : coins) {
            // Each coin is detached from this layer before the list is emptied, so the next round
            // starts with no leftover actors.
            this.removeActor(coin);
            coin.remove();
        }
        coins.clear();
    }
}
