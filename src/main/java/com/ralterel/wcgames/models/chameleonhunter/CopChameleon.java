/*
 * A Chameleon drawn with the cop region. When its button is tapped it logs the hit and calls
 * shot(false) on the parent scene, which has to be a GameScreenChameleon.
 */
package com.ralterel.wcgames.models.chameleonhunter;

import com.ralterel.Utils;
import com.ralterel.wcgames.screens.GameScreenChameleon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class CopChameleon extends Chameleon {

	private static final String CHAMELEON_SKIN = "cop_chameleon";

	public CopChameleon() {
		
		super(CHAMELEON_SKIN);

		EventListener listener = new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {

				Utils.logDebug("SHOT:","you shot the cop!!");
				
				((GameScreenChameleon)getParentScene()).shot(false);

			}

		};
		
		// The listener is stored here and attached to the button later, when start runs.
		super.setListener(listener);
		
	}
}
