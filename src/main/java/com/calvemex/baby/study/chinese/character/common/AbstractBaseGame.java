/*
 * Game base class that swaps AbstractBaseScreen instances, optionally through a timed transition.
 * setScreen(next, transition) shows, resizes and pauses the next screen and disables input. render
 * then draws the current screen alone, or during a transition renders both screens into
 * framebuffers and hands them to the transition with a 0..1 blend factor. When the time is up it
 * hides the old screen, resumes the new one and installs its input processor. The
 * swtichScreenByOneImage methods add a slide-in and slide-out image pair, through static images
 * shared by all instances, on the screens' switch stages around a plain setScreen.
 */
package com.calvemex.baby.study.chinese.character.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvemex.baby.study.chinese.character.CharacterGame;
import com.calvemex.baby.study.chinese.character.transitions.ScreenTransition;

public abstract class AbstractBaseGame extends Game {
	/**
	 * Read by AbstractBaseScreen.checkBackKetPressState to report back presses; it may stay null.
	 */
	public GdxToAndroidHanderCallback backCallback;
	public ADListen adlisten;
	public boolean IsShowBannerAD;
	public boolean IsShowMoreGame;
	/**
	 * Elapsed transition time, reset by setScreen and clamped to the transition duration.
	 */
	private float t;
	public CustomMediaPlay customMediaPlay;
	public static int genResouce = -1;


	/**
	 * No transition means duration 0, so the next render call swaps screens at once without
	 * blending.
	 */
	public void setScreen(AbstractBaseScreen screen) {
		setScreen(screen,null);
	}

	/**
	 * Static, so they are shared by every game instance and every switch; the two-argument switch
	 * reuses whatever was set last.
	 */
	private static Image swtichImg1,swtichImg2;

    public static void setSwtichImg(TextureAtlas.AtlasRegion bgRegion,TextureAtlas.AtlasRegion btnRegion){
    	swtichImg1 =new Image(bgRegion);
    	swtichImg2 = new Image(btnRegion);
    }

    public static void setSwtichImg(TextureAtlas.AtlasRegion bgRegion){
    	swtichImg1 = new Image(bgRegion);
    	// The second image gets its own copy of the region, so each stage holds a separate actor.
    	swtichImg2 =  new Image(new TextureAtlas.AtlasRegion(bgRegion));
    }

	public void swtichScreenByOneImage(final AbstractBaseScreen screenFrom, final AbstractBaseScreen screenTo, TextureAtlas.AtlasRegion bgRegion, TextureAtlas.AtlasRegion btnRegion){
		swtichImg1 = new Image(bgRegion);
		swtichImg2 = new Image(btnRegion);
		screenFrom.getSwitchStage().addActor(swtichImg1);
		swtichImg1.setPosition(CharacterGame.WIDTH/2-swtichImg1.getWidth()/2, CharacterGame.HEIGHT);
		// The first image starts just above the screen and slides within 0.5 s to x 0, y height
		// minus screen height; an image as tall as the screen ends at y 0, covering it. Only then
		// does the screen change.
		swtichImg1.addAction(Actions.sequence(Actions.moveTo(0, swtichImg1.getHeight()-CharacterGame.HEIGHT,0.5f),Actions.run(new Runnable() {
			@Override
			public void run() {
				screenFrom.getGame().setScreen(screenTo);
				// The second image starts with its top at the screen top on the new screen's
				// stage, then slides up in 0.5 s until it is out of view above the screen.
				swtichImg2.setPosition(CharacterGame.WIDTH/2-swtichImg2.getWidth()/2, CharacterGame.HEIGHT-swtichImg2.getHeight());
				screenTo.getSwitchStage().addActor(swtichImg2);
				swtichImg2.addAction(Actions.moveTo(CharacterGame.WIDTH/2-swtichImg2.getWidth()/2, CharacterGame.HEIGHT,0.5f));
			}
		})));
	}

	public void swtichScreenByOneImage(final AbstractBaseScreen screenFrom, final AbstractBaseScreen screenTo){
		// Without prepared images, switches immediately with no animation.
		if(swtichImg1==null||swtichImg2==null) {
			screenFrom.getGame().setScreen(screenTo);
			return ;
		}
		screenFrom.getSwitchStage().addActor(swtichImg1);
		swtichImg1.setPosition(CharacterGame.WIDTH/2-swtichImg1.getWidth()/2, CharacterGame.HEIGHT);
		swtichImg1.addAction(Actions.sequence(Actions.moveTo(0, swtichImg1.getHeight()-CharacterGame.HEIGHT,0.5f),Actions.run(new Runnable() {
			@Override
			public void run() {
				screenFrom.getGame().setScreen(screenTo);
				swtichImg2.setPosition(CharacterGame.WIDTH/2-swtichImg2.getWidth()/2, CharacterGame.HEIGHT-swtichImg2.getHeight());
				screenTo.getSwitchStage().addActor(swtichImg2);
				swtichImg2.addAction(Actions.moveTo(CharacterGame.WIDTH/2-swtichImg2.getWidth()/2, CharacterGame.HEIGHT,0.5f));
			}
		})));
	}
	
	public void swtichScreenByOneImage(final AbstractBaseScreen screenFrom, final AbstractBaseScreen screenTo, TextureAtlas.AtlasRegion bgRegion){
		swtichImg1 = new Image(bgRegion);
		swtichImg2 = new Image(new TextureAtlas.AtlasRegion(bgRegion));
		screenFrom.getSwitchStage().addActor(swtichImg1);
		swtichImg1.setPosition(CharacterGame.WIDTH/2-swtichImg1.getWidth()/2, CharacterGame.HEIGHT);
		swtichImg1.addAction(Actions.sequence(Actions.moveTo(0, swtichImg1.getHeight()-CharacterGame.HEIGHT,0.5f),Actions.run(new Runnable() {
			@Override
			public void run() {
				screenFrom.getGame().setScreen(screenTo);
				swtichImg2.setPosition(CharacterGame.WIDTH/2-swtichImg2.getWidth()/2, CharacterGame.HEIGHT-swtichImg2.getHeight());
				screenTo.getSwitchStage().addActor(swtichImg2);
				swtichImg2.addAction(Actions.moveTo(CharacterGame.WIDTH/2-swtichImg2.getWidth()/2, CharacterGame.HEIGHT,0.5f));
			}
		})));
	}

	public void setScreen(AbstractBaseScreen nextScreen, ScreenTransition screenTransition) {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		// Framebuffers and batch are created once, at the window size of the first call, and are
		// not recreated on later resizes.
		if(!init){
			this.currFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
			this.nextFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
			this.batch = new SpriteBatch();
			init = true;
		}
		this.nextScreen = nextScreen;
		// The next screen is shown and sized before the transition starts. Both screens are
		// paused, and input is set to null, so neither receives events until the swap.
		this.nextScreen.show();
		this.nextScreen.resize(w, h);
		if(currScreen != null){
			currScreen.pause();
		}
		this.nextScreen.pause();
		Gdx.input.setInputProcessor(null);
		this.screenTransition = screenTransition;
		t = 0;
	}

	/**
	 * True only for a pending swap that has a transition object; a plain setScreen reports false
	 * even before its swap happens.
	 */
	public Boolean isInTransmising(){
		if(screenTransition==null||nextScreen==null){
			return false;
		}else{
			return true;
		}
	}

	private boolean init;
	private FrameBuffer currFbo, nextFbo;
	private SpriteBatch batch;
	private ScreenTransition screenTransition;
	private AbstractBaseScreen currScreen, nextScreen;

	@Override
	public void render() {
		//单帧时间最多按1/60秒计算
		float dt = Math.min(Gdx.graphics.getDeltaTime(), 1f/60f);
		if(nextScreen == null){
			if(currScreen != null)
				currScreen.render(dt);
		}else{
			float duration = 0;
			if (this.screenTransition != null) {
				duration = this.screenTransition.getDuration();
			}
			t = Math.min(t + dt, duration);
			// The swap frame renders neither screen; the new screen is first drawn on the next
			// render.
			if (this.screenTransition == null||t >= duration) {
				if(this.currScreen != null)
					this.currScreen.hide();
				this.nextScreen.resume();
				Gdx.input.setInputProcessor(nextScreen.getInputProcessor());
				this.currScreen = nextScreen;
				this.nextScreen = null;
				this.screenTransition = null;
			}else{
				// Both screens keep receiving render(dt) while paused, each drawn offscreen so the
				// transition can blend the two textures.
				this.currFbo.begin();
				if(this.currScreen != null)
					this.currScreen.render(dt);
				this.currFbo.end();

				this.nextFbo.begin();
				this.nextScreen.render(dt);
				this.nextFbo.end();

				// Example: duration 0.5 and t 0.25 give alpha 0.5; the clamp above keeps alpha at
				// most 1.
				float alpha = t / duration;
				this.screenTransition.render(this.batch, this.currFbo.getColorBufferTexture(), this.nextFbo.getColorBufferTexture(), alpha);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		// A screen waiting in a transition is resized too, so it matches the window when it takes
		// over.
		if(this.currScreen != null)
			this.currScreen.resize(width, height);
		if(this.nextScreen != null)
			this.nextScreen.resize(width, height);
	}

	@Override
	public void pause() {
		if(this.currScreen != null)
			this.currScreen.pause();
	}

	@Override
	public void resume() {
		if(this.currScreen != null)
			this.currScreen.resume();
	}

	@Override
	public void dispose() {
		// Screens are only hidden, not disposed; GPU objects are released only if setScreen
		// created them.
		if(this.currScreen != null)
			this.currScreen.hide();
		if(this.nextScreen != null)
			this.nextScreen.hide();
		if(init){
			this.currFbo.dispose();
			this.currScreen = null;
			this.nextFbo.dispose();
			this.nextScreen = null;
			this.batch.dispose();
			this.init = false;
		}
	}

	/**
	 * This static value is separate from AbstractBaseScreen's own genResouce; it starts at -1 and
	 * startToGenResource sets it to 0.
	 */
	public int getGenResouceState(){
		return genResouce;
	}

	public static void setGenResouceState(int _genResouce ){
		genResouce =_genResouce;
	}
	public void startToGenResource(){
		setGenResouceState(0);
	}
}
