/*
 * Configures an OrchestraSinger with the hick singer's relaxed and singing atlas regions and
 * HICK_VOICE.
 */
package com.ralterel.wcgames.models.exzentrixorchestra;

import com.ralterel.wcgames.Param;

public class HickSinger extends OrchestraSinger implements ISinger {

	private static final String RELAX_SKIN = "hick_singer_relax";
	private static final String SINGING_SKIN = "hick_singer_singing";

	public HickSinger() {
		super(RELAX_SKIN, SINGING_SKIN, Param.ObgSounds.HICK_VOICE);
	}
}
