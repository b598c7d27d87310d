package com.ralterel.wcgames.models.blindspot;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

import java.util.HashMap;
import java.util.Map;

public class BlindSpotThief extends GdxLayer {

	private TextureAtlas atlas;

	private SkeletonJson json;

	private SkeletonData skeletonData;

	private Skeleton skeleton;

	private Map<String, Animation> animations;

	private static float THIEF_SCALE = 0.50f;
	private static final float HD_WIDTH = 1280.0f;

	private boolean started;

	private float speed;

	private float time;

	public BlindSpotThief() {
		super.addAsset(Param.ObgTextureAtlas.THIEF);
		super.addAsset(Param.ObgJsons.THIEF_SKELETON_JSON);
		super.addAsset(Param.ObgJsons.THIEF_RUN_JSON);
	}

	/**
	 * start() must run before act(), draw(), begin() or getXPos(), since they all use the
	 * skeleton, and act() uses it even when not started.
	 */
	@Override
	public void start() {

		// Usamos el Atlas directamente para instanciar
		// el SkeletonJson de Spine
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.THIEF);

		// Leemos los datos del esqueleto desde el Json de Spine
		json = new SkeletonJson(atlas);
		skeletonData = json.readSkeletonData(Assets.getJson(Param.ObgJsons.THIEF_SKELETON_JSON));

		// Generamos el Esqueleton de Spine en su pose base
		skeleton = new Skeleton(skeletonData);
		skeleton.setBonesToBindPose();

		// Mapa de Animaciones de Spine por nombre
		animations = new HashMap<String, Animation>();

		// Cada animación se le pide directamente al esqueleton
		// desde el key del Json que la contiene
		Animation run = skeletonData.findAnimation(Param.ObgJsons.THIEF_RUN_JSON.getKey());
		animations.put("run", run);

		// Una vez cargada instanciamos los parametros necesarios...
		float scale = (THIEF_SCALE * 0.6f);
		skeleton.getRootBone().setScaleX(scale);
		setScaleX(scale);
		skeleton.getRootBone().setScaleY(scale);
		setScaleY(scale);

		// The root bone is lifted 24 units above the layer's base.
		skeleton.getRootBone().setY(24);

		// Inicializamos el tiempo de la animación
		time = 0.0f;

	}

	@Override
	public void act(float delta) {

		super.act(delta);

		if (started) {
			// Animation time advances in step with the movement speed. For example, setSpeed(400)
			// stores 250, so time grows by exactly delta each frame.
			time += speed * delta / 250;
			animations.get("run").apply(skeleton, time, true);
			// The thief moves right by speed units per second of delta.
			skeleton.getRootBone().setX(skeleton.getRootBone().getX() + speed * delta);
		}

		// Actualizamos las transformaciones de mundo del esqueleto
		skeleton.updateWorldTransform();

		// Mandamos actualizar el tiempo del esqueleto
		skeleton.update(delta);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);
		skeleton.draw(batch);

	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	public void setSpeed(float speed) {
		// The given speed is stored scaled by 0.625, so 400 becomes 250.
		this.speed = 0.625f * speed;
	}

	/*
	 * Reinicia al Ladron a su posicion original
	 */
	public void begin() {
		// Only the position is reset. The animation time keeps its current phase.
		skeleton.getRootBone().setX(0);
	}
	
	/*
	 * Devuelve la posicion X del Ladron
	 */
	public float getXPos(){
		return skeleton.getRootBone().getX();
	}

}
