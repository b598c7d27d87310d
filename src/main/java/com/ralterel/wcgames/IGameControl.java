/*
 * Gives access to the scene2d Group holding the game controls and its width.
 */
package com.ralterel.wcgames;

import com.badlogic.gdx.scenes.scene2d.Group;

public interface IGameControl {

	public abstract Group getGameControl();

	public abstract float getGameControlWidth();

}
