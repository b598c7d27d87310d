/*
 * Operations a screen uses on an orchestra singer: ordering, singing and stopping, enabling
 * clicks, showing, hiding and per-frame act.
 */
package com.ralterel.wcgames.models.exzentrixorchestra;

import com.ralterel.scenes.GdxScene;

public interface ISinger  {
	void setPlayEnabled(boolean playEnabled);
	int getOrder();
	void setOrder(int order);
	void sing();
	void shutUp();
	void start();
	void hide(float delta);
	void show();
	void setParentScene(GdxScene parentScene);
	void act(float delta);
}
