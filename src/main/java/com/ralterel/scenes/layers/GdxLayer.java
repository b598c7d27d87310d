/*
 * A Group that records the assets its content needs and can report them together with those of any
 * nested GdxLayer children. init and getAssets each recurse only into children that are themselves
 * GdxLayers. The enclosing scene uses these to set up layers and to learn what to load.
 */
package com.ralterel.scenes.layers;

import com.ralterel.assets.Asset;
import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.scenes.GdxScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GdxLayer extends Group {

	private GdxScene		parentScene = null;
	private List<Asset>		assets = new ArrayList<Asset>();
	
	public void start() {}

	public void init(){
		
		Iterator<Actor> actorIterator = this.getChildren().iterator();
		
		while(actorIterator.hasNext()){
			Actor actor = actorIterator.next();
			// Plain actors are skipped; only nested layers are initialised.
			if(GdxLayer.class.isAssignableFrom(actor.getClass())){
				((GdxLayer)actor).init();
			}
		}
	}
	
	/* Assets*/
	public void addAsset(IAssetHolder<Asset> assetHld){
		this.assets.add(assetHld.getAsset());
	}
	
	protected void addAudioAsset(IAssetHolder<AssetAudio> audioAssetHld){
		this.assets.add(audioAssetHld.getAsset());
	}
	
	protected void addSoundAsset(IAssetHolder<AssetSound> soundAssetHld){
		this.assets.add(soundAssetHld.getAsset());
	}
	
	public List<Asset> getAssets(){
		
		// Builds a fresh list with no duplicates by equality. For example, own assets A, B plus a
		// child's B, C give A, B, C.
		List<Asset> childAssets = new ArrayList<Asset>();
		
		for(Asset as : this.assets){
			if(!childAssets.contains(as)){
				childAssets.add(as);
			}
		}
		
		Iterator<Actor> actorIterator = this.getChildren().iterator();
		while(actorIterator.hasNext()){
			Actor actor = actorIterator.next();
			if(GdxLayer.class.isAssignableFrom(actor.getClass())){
				List<Asset> actorAssets = ((GdxLayer)actor).getAssets();
				
				for(Asset as : actorAssets){
					if(!childAssets.contains(as)){
						childAssets.add(as);
					}
				}
			}
		}
		
		return childAssets;
	}
	
	public GdxScene getParentScene() {return parentScene;}
	public void setParentScene(GdxScene parentScene) { this.parentScene = parentScene; }
}
