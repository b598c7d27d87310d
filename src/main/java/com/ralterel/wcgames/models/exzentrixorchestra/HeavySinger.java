/*
 * Configures an OrchestraSinger with the heavy singer's relaxed and singing atlas regions and the
 * HEAVY_VOICE sound.
 */
package com.ralterel.wcgames.models.exzentrixorchestra;

import com.ralterel.wcgames.Param;

public class HeavySinger extends OrchestraSinger implements ISinger {

	
	private static final String RELAX_SKIN = "heavy_singer_relax";
	private static final String SINGING_SKIN = "heavy_singer_singing";

	public HeavySinger() {
		super(RELAX_SKIN, SINGING_SKIN, Param.ObgSounds.HEAVY_VOICE);
	}
}
