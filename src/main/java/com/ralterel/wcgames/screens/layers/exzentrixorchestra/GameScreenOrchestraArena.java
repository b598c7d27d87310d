/*
 * Holds four singers and triggers them by position. init creates each one, gives it the parent
 * scene, and adds it as an actor, casting to its concrete class for addActor. start starts them,
 * assigns orders 0 to 3, and builds the singers list. sing and setPlayEnabled then work on that
 * set, so init and start must run first.
 */
package com.ralterel.wcgames.screens.layers.exzentrixorchestra;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.models.exzentrixorchestra.HeavySinger;
import com.ralterel.wcgames.models.exzentrixorchestra.HickSinger;
import com.ralterel.wcgames.models.exzentrixorchestra.HipHopSinger;
import com.ralterel.wcgames.models.exzentrixorchestra.ISinger;
import com.ralterel.wcgames.models.exzentrixorchestra.OperaSinger;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

public class GameScreenOrchestraArena extends GdxLayer {
	
	TextureAtlas atlas;
	private ISinger operaSinger;
	private ISinger heavySinger;
	private ISinger hipHopSinger;
	private ISinger hickSinger;
	private ArrayList<ISinger> singers;
	
	public GameScreenOrchestraArena() {
	}

	// --------------------------------------------------
	
	public void init()
	{
		operaSinger = new OperaSinger();
		operaSinger.setParentScene(this.getParentScene());
		
		heavySinger = new HeavySinger();
		heavySinger.setParentScene(this.getParentScene());
		
		hipHopSinger = new HipHopSinger();
		hipHopSinger.setParentScene(this.getParentScene());
		
		hickSinger = new HickSinger();
		hickSinger.setParentScene(this.getParentScene());
		
		// ISinger references are cast to their concrete classes so they can be passed to addActor.
		this.addActor((OperaSinger)operaSinger);
		this.addActor((HeavySinger)heavySinger);
		this.addActor((HipHopSinger)hipHopSinger);
		this.addActor((HickSinger)hickSinger);
		
		super.init();		
	}
	
	// --------------------------------------------------
	
	public void start() 
	{
		super.start();
		
		operaSinger.start();
		heavySinger.start();
		hipHopSinger.start();
		hickSinger.start();
		
		// These order values are what sing() matches against. For example, sing(2) makes the hip
		// hop singer sing.
		operaSinger.setOrder(0);
		heavySinger.setOrder(1);
		hipHopSinger.setOrder(2);
		hickSinger.setOrder(3);
		
		singers = new ArrayList<ISinger>();
		singers.add(operaSinger);
		singers.add(heavySinger);
		singers.add(hipHopSinger);
		singers.add(hickSinger);
	}
	
	// --------------------------------------------------
	
	public void act(float delta)
	{
		super.act(delta);
	}
	
	// --------------------------------------------------
	
	public void setPlayEnabled(boolean playEnabled)
	{
		// Applies the same flag to all four singers; there is no per-singer control here.
		operaSinger.setPlayEnabled(playEnabled);
		heavySinger.setPlayEnabled(playEnabled);
		hickSinger.setPlayEnabled(playEnabled);
		hipHopSinger.setPlayEnabled(playEnabled);
	}

	// --------------------------------------------------
	
	public void sing(int singer)
	{
		// Scans every singer, and each one whose order equals the argument sings. With the orders
		// set in start, a value outside 0..3 matches none and nothing happens.
		for(ISinger sngr : singers)
		{
			if(sngr.getOrder()==singer) sngr.sing();
		}
	}


}
