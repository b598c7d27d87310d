/*
 * A Chameleon drawn with the thief region. When its button is tapped it logs the hit and calls
 * shot(true) on the parent scene, which has to be a GameScreenChameleon.
 */
package com.ralterel.wcgames.models.chameleonhunter;

import com.ralterel.Utils;
import com.ralterel.wcgames.screens.GameScreenChameleon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ThiefChameleon extends Chameleon {

	private static final String CHAMELEON_SKIN = "thief_chameleon";

	public ThiefChameleon() {
		
		super(CHAMELEON_SKIN);
		
		EventListener listener = new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				Utils.logDebug("SHOT:","you shot the thief!!");
				
				((GameScreenChameleon)getParentScene()).shot(true);

			}

		};
		
		// The listener is stored here and attached to the button later, when start runs.
		super.setListener(listener);
		
	}
}
