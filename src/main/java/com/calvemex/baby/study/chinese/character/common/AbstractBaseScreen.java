/*
 * Base for the game's screens, holding the owning game, a lazily created switch stage used by the
 * slide switch in AbstractBaseGame, back-key debouncing and a static resource-generation value.
 * Subclasses supply the rendering, lifecycle hooks and the input processor that the game installs
 * after a screen swap.
 */
package com.calvemex.baby.study.chinese.character.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.CharacterGame;

/**
 *
 * 实现了图片资源的生成接口。定义图片资源的生成状态。
 * **/
public abstract class AbstractBaseScreen implements Screen {
	protected AbstractBaseGame game;
	/**
	 * Also guards against repeated notifications while the back key stays held across frames.
	 */
	public int BACKPRESSTIME = 0;//0:无按下，1：一次按下
	/**
	 * Static and shared by all screens, but distinct from AbstractBaseGame.genResouce.
	 */
	public static int genResouce = -1;
	public float timer = 0f;

	public AbstractBaseScreen(AbstractBaseGame game) {
		this.game = game;
	}

	public Boolean isScreenInTransition(){
		return game.isInTransmising();
	}
	
	public AbstractBaseGame getGame(){
		return this.game;
	}

	private Stage swtichStge;
	public Stage getSwitchStage(){
		// Created on first use with a virtual size stretched to the window, so the slide positions
		// use game coordinates.
		if(swtichStge==null) swtichStge = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));
		return swtichStge;
	}

	@Override
	public abstract void resize(int width, int height);

	@Override
	public void resume() {
	}

	/**
	 * 判断按下返回键执行的操作。
	 * @param delta
	 */
	public void checkBackKetPressState(float delta){
		// Meant to be called every frame. The first press notifies the host, then presses are
		// ignored until more than 2 s of delta has added up; at 60 fps that is about 121 calls.
		if(BACKPRESSTIME == 0&&Gdx.input.isKeyPressed(Keys.BACK)){
			BACKPRESSTIME = 1;
			if(getGame().backCallback!=null) getGame().backCallback.sendBackPressHander();
		}else if(BACKPRESSTIME == 1){
			timer+=delta;
			if(timer>2f){
				timer = 0;
				BACKPRESSTIME = 0;
			}
		}
	}

	/**
	 * Draws nothing if no switch has used this screen's stage yet.
	 */
	public void renderSwtichStge(){
		if(swtichStge!=null) {
			swtichStge.act();
			swtichStge.draw();
		}
	}


	public abstract void render(float delta);

	@Override
	public abstract void pause();

	@Override
	public abstract void hide();

	public abstract InputProcessor getInputProcessor();

	public abstract void show();

	public static int getGenResouceState(){
		return genResouce;
	}

	public static void setGenResouceState(int _genResouce ){
		genResouce =_genResouce;
	}
	public void startToGenResource(){
		setGenResouceState(0);
	}
}
