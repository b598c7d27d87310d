/*
 * Configures an OrchestraSinger with the hip-hop singer's relaxed and singing atlas regions and
 * the HIPHOP_VOICE sound.
 */
package com.ralterel.wcgames.models.exzentrixorchestra;

import com.ralterel.wcgames.Param;

public class HipHopSinger extends OrchestraSinger implements ISinger {

	private static final String RELAX_SKIN = "hiphop_singer_relax";
	private static final String SINGING_SKIN = "hiphop_singer_singing";

	public HipHopSinger() {
		super(RELAX_SKIN, SINGING_SKIN, Param.ObgSounds.HIPHOP_VOICE);
	}
}
