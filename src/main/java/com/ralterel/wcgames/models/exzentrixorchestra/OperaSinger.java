/*
 * Configures an OrchestraSinger with the opera singer's relaxed and singing atlas regions and the
 * OPERA_VOICE sound.
 */
package com.ralterel.wcgames.models.exzentrixorchestra;

import com.ralterel.wcgames.Param;

public class OperaSinger extends OrchestraSinger implements ISinger {

	private static final String RELAX_SKIN = "opera_singer_relax";
	private static final String SINGING_SKIN = "opera_singer_singing";

	public OperaSinger() {
		super(RELAX_SKIN, SINGING_SKIN, Param.ObgSounds.OPERA_VOICE);
	}
}
