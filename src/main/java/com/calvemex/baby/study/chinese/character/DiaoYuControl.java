/*
 * Places NUM fish actors on a stage in evenly spaced rows and keeps each one swimming back and
 * forth across it forever. A coin flip starts each fish at the left or right edge. Each trip picks
 * a random duration and distance, plays ANIM1 while moving right or ANIM2 while moving left, and
 * ends with a run action that starts the return trip using the same values.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;

import java.util.Random;

public class DiaoYuControl {
	/**
	 * Also splits a height of 648 into rows: fish i sits at y = i*648/7, so i = 3 gives about
	 * 277.7.
	 */
	public static final int NUM = 7;
	AnimActor[] diaoyu  = new AnimActor[NUM];
	
	/**
	 * Puts one actor back in row i with the same coin-flip start as the constructor.
	 */
	public void SupplementYuConTrol(Stage stage, AnimActor image, int i)
	{
		if (Math.abs(new Random().nextInt()) % 2 == 0) 
		{
			initOneYu(image);
			stage.addActor(image);
			image.setPosition(0, i*648f/NUM);	
		}
		else
		{
			initOneYuFan2(image);
			stage.addActor(image);
			image.setPosition(CharacterGame.WIDTH-image.getWidth(), i*648f/NUM);
		}
	}
	
	/**
	 * Uses the given array as is, so it must hold at least NUM non-null actors.
	 */
	public DiaoYuControl(Stage stage, AnimActor[] diaoyu) {
		super();
		this.diaoyu = diaoyu;
		for(int i = 0; i < NUM; ++i)
		{
			if (Math.abs(new Random().nextInt()) % 2 == 0) 
			{
				initOneYu(this.diaoyu[i]);
				stage.addActor(this.diaoyu[i]);
				this.diaoyu[i].setPosition(0, i*648f/NUM);	
			}
			else
			{
				initOneYuFan2(this.diaoyu[i]);
				stage.addActor(this.diaoyu[i]);
				this.diaoyu[i].setPosition(CharacterGame.WIDTH-this.diaoyu[i].getWidth(), i*648f/NUM);
			}
		}
	}
	
	private void initOneYu(final AnimActor image)
	{
		// xLen is 0.5 to 1.0 of WIDTH, so a fish starting at x = 0 stays within the screen width.
		final float time = MathUtils.random(12f, 17f);
		final float xLen = MathUtils.random(0.5f, 1.0f)*CharacterGame.WIDTH;
		image.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		image.addAction(Actions.sequence(Actions.moveBy(xLen, 0,time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						initOneYuFan(image, time, xLen);	
					}
				}
				)));
	}
	
	private void initOneYu2(final AnimActor image, final float time, final float xLen)
	{
		image.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
		image.addAction(Actions.sequence(Actions.moveBy(xLen, 0, time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						initOneYuFan2(image);	
					}
				}
				)));
	}
	
	private void initOneYuFan(final AnimActor image, final float time, final float xLen)
	{
		image.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
		image.addAction(Actions.sequence(Actions.moveBy(-xLen, 0, time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						initOneYu(image);	
					}
				}
				)));
	}	
	
	/**
	 * Mirror of initOneYu: it swims left first, then initOneYu2 brings it back right by the same
	 * distance.
	 */
	private void initOneYuFan2(final AnimActor image)
	{
		final float time = MathUtils.random(12f, 17f);
		final float xLen = MathUtils.random(0.5f, 1.0f)*CharacterGame.WIDTH;
		image.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
		image.addAction(Actions.sequence(Actions.moveBy(-xLen, 0, time),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						initOneYu2(image, time, xLen);	
					}
				}
				)));
	}
}
