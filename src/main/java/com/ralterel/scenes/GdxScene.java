/*
 * A Stage whose asset needs come from the GdxLayer actors it contains. On init it walks its
 * actors, including those inside nested layers, and initialises every layer it finds. It also
 * gathers each layer's assets into one map keyed by asset key, registers them under the scene's
 * name and asks the warehouse to load them. stop, and pause(true), remove those same
 * registrations. Scene size and scaling come from the director at construction.
 */
package com.ralterel.scenes;

import com.ralterel.AssetWarehouse;
import com.ralterel.assets.Asset;
import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.scenes.layers.GdxLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GdxScene extends Stage {
	private String sceneName;
	/**
	 * Keyed by asset key, so two assets with the same key occupy one entry.
	 */
	private Map<String,Asset> assets;
	
	public GdxScene(){
		// Takes size and keepWidth from the director as they stand now, so setScreenSize must run
		// first.
		super(GdxDirector.instance().getWidth(), GdxDirector.instance().getHeight(), GdxDirector.instance().getStreech());
		assets = new HashMap<String, Asset>();
	}
	
	
	public void init(){
		Array<Actor> actorList = this.collectActors(this);
		
		Iterator<Actor> actorIterator = actorList.iterator();
		
		while(actorIterator.hasNext()){
			
			Actor actor = actorIterator.next();
			
			if(GdxLayer.class.isAssignableFrom(actor.getClass())){
				((GdxLayer)actor).init();
				
				List<Asset> assetList = ((GdxLayer)actor).getAssets();
				
				for(Asset as : assetList){
					// A later asset with the same key overwrites the earlier one here.
					this.assets.put(as.getKey(), as);
				}
				
			}
		}
		
		for (Map.Entry<String, Asset> entry : this.assets.entrySet()) {
			// Registered under sceneName, which must be set before init so stop can remove the
			// same entries.
			AssetWarehouse.getInstance().addAsset(entry.getValue(), this.sceneName);
		}
		
		AssetWarehouse.getInstance().loadAssets();
	} 
	
	/**
	 * Starts from the actors of a scene or the children of a layer. For each layer that has
	 * children, it recurses and appends what that layer holds.
	 */
	private Array<Actor> collectActors(Object scenary){
		Array<Actor> actorList = new Array<Actor>();

		if(GdxScene.class.isAssignableFrom(scenary.getClass())){
			actorList = new Array<Actor>(((GdxScene)(scenary)).getActors());
		}
		
		if(GdxLayer.class.isAssignableFrom(scenary.getClass())){
			actorList = new Array<Actor>(((GdxLayer)(scenary)).getChildren());
		}
		
		Iterator<Actor> actorIterator = actorList.iterator();
		
		while(actorIterator.hasNext()){
			Actor actor = actorIterator.next();
			if(GdxLayer.class.isAssignableFrom(actor.getClass())){
				if(((GdxLayer)actor).getChildren().size > 0){
					Array<Actor> actors = this.collectActors(actor);
					actorList.addAll(actors);
				}
			}
		}
		
		return actorList;
	}
	
	public void start() {}

	public void start(int transitionMode) {}
	
	/**
	 * Stopping a scene releases its registrations with the warehouse.
	 */
	public void stop() {
		this.clearAssets();		
	}
	
	public void clearAssets(){
		for (Map.Entry<String, Asset> entry : this.assets.entrySet()) {
			AssetWarehouse.getInstance().removeAsset(entry.getValue(), this.sceneName);
		}
	}
	
	/**
	 * true releases the scene's assets through stop; false calls start.
	 */
	public void pause(boolean active) {
		if(active)	{
			this.stop();
		} else {
			this.start();
		}
	}

	public void pause() {}
	public void resume() {}
	
	public void update(float deltaTime) {}
	
	/**
	 * Advances every actor and then draws the stage.
	 */
	public void render (float deltaTime) {
		this.act(deltaTime);
		this.draw();
	}
	
	/* Assets */
	protected void addAsset(IAssetHolder<Asset> enumAsset){
		
		// Unlike init, the first asset under a key wins here and later ones are ignored.
		if(!this.assets.containsKey(enumAsset.getKey())){
			this.assets.put(enumAsset.getKey(), enumAsset.getAsset());
		}
	}
	
	
	protected void addAudioAsset(IAssetHolder<AssetAudio> enumAsset){
		
		if(!this.assets.containsKey(enumAsset.getKey())){
			this.assets.put(enumAsset.getKey(), enumAsset.getAsset());
		}
	}
	
	
	protected void addSoundAsset(IAssetHolder<AssetSound> enumAsset){
		
		if(!this.assets.containsKey(enumAsset.getKey())){
			this.assets.put(enumAsset.getKey(), enumAsset.getAsset());
		}
	}
	
	/* /Assets*/
	
	public String getSceneName() {return sceneName; }
	public void setSceneName(String name) {this.sceneName = name; }
	
	/**
	 * The asset map becomes null, so the scene cannot be initialised again afterwards.
	 */
	public void dispose() {
		this.assets.clear();
		this.assets = null;
		super.dispose();
	}
}
