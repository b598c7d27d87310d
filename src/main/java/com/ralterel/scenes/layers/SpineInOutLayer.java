/*
 * A layer that plays a Spine skeleton with one intro and one outro animation, drawn beneath its
 * children. The constructor registers the atlas and JSON assets, so the scene loads them. start
 * must run after those assets are loaded: it builds the skeleton and looks up both animations.
 * show and hide reset the animation clock and choose which animation act applies each frame.
 */
package com.ralterel.scenes.layers;

import com.ralterel.Assets;
import com.ralterel.assets.Asset;
import com.ralterel.assets.IAssetHolder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class SpineInOutLayer extends GdxLayer{

	private enum LayerState {
		hiding,
		showing
	};
	private LayerState layerState = LayerState.hiding;
	
	
	protected Skeleton 	skeleton = null;
	protected String 	introAnim = null;
	protected String 	outAnim = null;
	protected Animation intro = null;
	protected Animation	out = null;
	
	/**
	 * Starts far past any animation length, so before the first show or hide the outro is applied
	 * well beyond its end.
	 */
	private float animTime = 999999;
	
	IAssetHolder<Asset> textureAtlasAsset;
	IAssetHolder<Asset> assetJson;
	
	public SpineInOutLayer(	IAssetHolder<Asset> textureAtlasAsset,
							IAssetHolder<Asset> assetJson,
							String introAnim,
							String outAnim ) {
		this.layerState = LayerState.hiding;
		this.textureAtlasAsset = textureAtlasAsset;
		this.assetJson = assetJson;
		this.introAnim = introAnim;
		this.outAnim = outAnim;
		
		// Registering here puts both assets in getAssets, which is how the enclosing scene learns
		// to load them.
		this.addAsset(this.textureAtlasAsset);
		this.addAsset(this.assetJson);
		
		// Starts invisible, so nothing is drawn until show is called.
		this.setVisible(false);
	}
	

	@Override
	public void start() {
		
		TextureAtlas menuAtlas = Assets.getTextureAtlas(this.textureAtlasAsset);

        SkeletonJson json = new SkeletonJson(menuAtlas);
	    SkeletonData skeletonData = json.readSkeletonData(Assets.getJson(this.assetJson));

	    // findAnimation returns null for an unknown name, which is why act checks each animation
	    // before applying it.
	    this.intro 	= skeletonData.findAnimation(this.introAnim);
	    this.out 	= skeletonData.findAnimation(this.outAnim);

	    skeleton 	= new Skeleton(skeletonData);
	    super.start();
	}
    
    @Override
    public void act(float delta){
    	super.act(delta);
    	
    	if(skeleton != null){
    		// Animations are applied at an absolute time without looping, then world transforms
    		// are recomputed for drawing.
    		animTime += delta;
        	
    		if(this.layerState == LayerState.hiding)
    			if(this.out != null)	this.out.apply(skeleton, animTime, false);
    		
    		if(this.layerState == LayerState.showing)
    			if(this.intro != null)	this.intro.apply(skeleton, animTime, false);
    		
        	skeleton.updateWorldTransform();
    		skeleton.update(delta);
    	}
    }
	
    @Override
    public void draw(SpriteBatch batch, float parentAlpha){

    	
        // Render the skeleton before the layer's children.
        if (skeleton != null && this.isVisible()){
        	skeleton.draw(batch);
        }
    	
    	super.draw(batch, parentAlpha);
    	
    }
    
    public void show(){
    	this.setVisible(true);
    	animTime = 0;
    	this.layerState = LayerState.showing;
    }
    
    public void hide(){
    	// Visibility is left on, so the outro plays out on screen.
    	this.animTime = 0;
    	this.layerState = LayerState.hiding;
    }
    
    public Bone findBone(String boneName){
    	// Returns null until start has built the skeleton.
    	return this.skeleton == null ? null : skeleton.findBone(boneName);
    }
}
