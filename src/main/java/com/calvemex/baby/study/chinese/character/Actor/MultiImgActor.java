/*
 * Shows one region from an atlas region array at a time, picked by index. The constructor sizes
 * the actor from the first region and starts it hidden. play selects the region and shows it.
 */
package com.calvemex.baby.study.chinese.character.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class MultiImgActor  extends Actor{
    public TextureRegion currentFrame; 
	public Array<TextureAtlas.AtlasRegion> atlasRegions;
	private int index = 0;
	private float statetime ;

	
    /**
     * The array must hold at least one region, because its first entry sets the size.
     */
    public MultiImgActor(Array<TextureAtlas.AtlasRegion> atlasRegions) {
		this();
		this.atlasRegions = atlasRegions;
		this.setSize(atlasRegions.get(0).getRegionWidth(), atlasRegions.get(0).getRegionHeight());
    	this.setVisible(false);
	}

	/**
	 * Leaves atlasRegions null, so regions must be assigned before the actor is drawn.
	 */
	public MultiImgActor() {
		super();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public void hide(){
		this.setVisible(false);
	}
	public void display(){
		this.setVisible(true);
	}
	
	/**
	 * The index must be within the array, since draw reads it on every frame.
	 */
	public void play(int index){
		this.index = index;
		this.statetime = 0;
		this.setVisible(true);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		statetime += Gdx.graphics.getDeltaTime();
		// The region is read fresh on every draw, so changing index or the array takes effect on
		// the next frame.
		currentFrame = atlasRegions.get(index);
		   batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),   
	                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());  
	}

	@Override
	public void clear() {
		super.clear();
	}
	
}
