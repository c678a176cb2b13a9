/*
 * Draws one of up to six frame animations, chosen by a state field, at the actor's position, size,
 * scale and rotation. playAnim sets the state and mode, resets the timer and makes the actor
 * visible. Each draw call then runs update, which advances the timer and picks currentFrame from
 * the selected animation according to the mode. Once a non-looping animation passes its duration,
 * update fires the one-shot callback, then either holds the last frame or hides the actor. In
 * PLAY_NONE nothing is drawn.
 */
package com.calvemex.baby.study.chinese.character.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 最多持有六个帧动画，根据游戏中的实际状态，选择实际播放的动画。
 * **/
public class AnimActor extends Actor {
	/**
	 * STOP shows anim1's first or last frame, ANIM1 to ANIM6 select the matching animation slot,
	 * and PLAY_NONE makes draw skip the batch call.
	 */
	public enum ANIM_STATE{STOP,ANIM1,ANIM2,ANIM3,ANIM4,ANIM5,ANIM6,PLAY_NONE};
	protected ANIM_STATE state ;
	/**
	 * Reset to 0 by playAnim and compared against the selected animation's duration to detect its
	 * end.
	 */
	public float timer ; // A variable for tracking elapsed time for the animation
	/**
	 * STAY_FIRST pins frame 0, PLAY_LOOP never runs the end check, and PLAY_ONCE hides the actor
	 * after the end.
	 */
	public enum ANIM_MODE{STAY_LAST,STAY_FIRST,PLAY_ONCE,PLAY_LOOP};
	public ANIM_MODE playMode ;
	public static int PLAYONCE_THEN_STAY_LASTFRAME = 0;
	public static int PLAYONCE_THEN_DISPEAR = 1;
	public static int PLAY_LOOP = 2;
	/**
	 * One-shot: update sets it back to null right after calling it, so it fires at most once per
	 * playAnim.
	 */
	AnimCallBack callback;
    public Animation<TextureRegion> anim1;  
    public Animation<TextureRegion> anim2;  
    public Animation<TextureRegion> anim3;  
    public Animation<TextureRegion> anim4;  
    public Animation<TextureRegion> anim5;  
    public Animation<TextureRegion> anim6;  
    public TextureRegion currentFrame;  
    TextureAtlas atlas; 
    
    /**
     * Changes only the state, not timer or mode, so the new animation starts at the current timer
     * value.
     */
    public void setAnimState(ANIM_STATE state){
    	this.state = state;
    }

	public AnimActor() {
		super();
		// Starts in PLAY_NONE so draw renders nothing and no null slot is touched until a state is
		// chosen.
		setAnimState(ANIM_STATE.PLAY_NONE);
	}
    
	/**
	 * The constructors chain, each adding one slot; slots not passed stay null, and any state that
	 * selects them must not be set.
	 */
	public AnimActor(Animation<TextureRegion> anim1) {
		this();
		this.anim1 = anim1;
	}
	
	public AnimActor(Animation<TextureRegion> anim1,Animation<TextureRegion> anim2) {
		this(anim1);
		this.anim2 = anim2;
	}
	
	public AnimActor(Animation<TextureRegion> anim1,Animation<TextureRegion> anim2,Animation<TextureRegion> anim3) {
		this(anim1,anim2);
		this.anim3 = anim3;
	}
	
	public AnimActor(Animation<TextureRegion> anim1,Animation<TextureRegion> anim2,Animation<TextureRegion> anim3,Animation<TextureRegion> anim4) {
		this(anim1,anim2,anim3);
		this.anim4 = anim4;
	}
	
	public AnimActor(Animation<TextureRegion> anim1,Animation<TextureRegion> anim2,Animation<TextureRegion> anim3,Animation<TextureRegion> anim4,Animation<TextureRegion> anim5) {
		this(anim1,anim2,anim3,anim4);
		this.anim5 = anim5;
	}
	
	public AnimActor(Animation<TextureRegion> anim1,Animation<TextureRegion> anim2,Animation<TextureRegion> anim3,Animation<TextureRegion> anim4,Animation<TextureRegion> anim5,Animation<TextureRegion> anim6) {
		this(anim1,anim2,anim3,anim4,anim5);
		this.anim6 = anim6;
	}
	

	/**
	 * Resetting the timer restarts the animation from its first frame, and setVisible(true) undoes
	 * the hide done at the end of PLAY_ONCE.
	 */
	public void playAnim(ANIM_STATE state,ANIM_MODE playMode) {
		this.state = state;
		timer = 0f;
		this.playMode = playMode;
		setVisible(true);
	}
	

	/**
	 * The callback is stored before delegating; the two-argument overload leaves any earlier
	 * stored callback in place.
	 */
	public void playAnim(ANIM_STATE state,ANIM_MODE playMode, AnimCallBack callback) {
		this.callback = callback;
		playAnim(state, playMode);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Uses the global frame delta, so the timer advances on every draw, including in
		// PLAY_NONE, and not when the actor is not drawn.
		update(Gdx.graphics.getDeltaTime());
		if(state == ANIM_STATE.PLAY_NONE) return;
		batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),   
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
	//状态机：根据状态 state 和 PALYMODE 决定最终动画帧。
	public void update(float delta){
		timer += delta;
		// STOP always reads anim1: last frame for STAY_LAST, first frame for every other mode.
		if (state == ANIM_STATE.STOP) {
			if (playMode == ANIM_MODE.STAY_LAST) {
				currentFrame = anim1.getKeyFrame(anim1.getAnimationDuration());
			} else {
				currentFrame = anim1.getKeyFrame(0);
			}
		} else if (state == ANIM_STATE.ANIM1) {
            if (playMode == ANIM_MODE.STAY_FIRST) {
                currentFrame = anim1.getKeyFrame(0);
            } else if (playMode == ANIM_MODE.STAY_LAST) {
                currentFrame = anim1.getKeyFrame(anim1.getAnimationDuration());
            } else {
                // Example: 4 frames of 0.1 s give a duration of 0.4, so the end branch starts on
                // the first update where the timer exceeds 0.4.
                if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim1.getAnimationDuration()) {
                    // In ANIM1 the method returns right after the callback, leaving currentFrame
                    // and visibility unchanged for that update.
                    if(callback!=null){
                        callback.animCallBack();
                        callback = null;
                        return;
                    }
                    if (playMode != ANIM_MODE.PLAY_ONCE) {//PLAYONCE_THEN_STAY_LASTFRAME
                        currentFrame = anim1.getKeyFrame(anim1.getAnimationDuration()
                                - anim1.getFrameDuration());
                        return;
                    }
                    // The frame is still set below, but the hidden actor is skipped by its parent
                    // when drawing.
                    this.setVisible(false);
                }
                currentFrame = anim1.getKeyFrame(timer);
            }
        } else if (state == ANIM_STATE.ANIM2) {
			if (playMode == ANIM_MODE.STAY_FIRST) {
				currentFrame = anim2.getKeyFrame(0);
				return;
			}
			// Here STAY_LAST has no separate branch, so it plays through and then holds the frame
			// found at duration minus one frame duration. In the 4 × 0.1 s example that is the
			// keyframe at 0.3, the last one.
			if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim2.getAnimationDuration()) {
                // Unlike ANIM1, execution continues after the callback, so the hold or hide below
                // happens in the same update.
                if(callback!=null){
                    callback.animCallBack();
                    callback = null;
                }
				if (playMode != ANIM_MODE.PLAY_ONCE) {
					currentFrame = anim2.getKeyFrame(anim2.getAnimationDuration() - anim2.getFrameDuration());
					return;
				}
				this.setVisible(false);
			}
			currentFrame = anim2.getKeyFrame(timer);
        } else if (state == ANIM_STATE.ANIM3) {
			if (playMode == ANIM_MODE.STAY_FIRST) {
				currentFrame = anim3.getKeyFrame(0);
				return;
			}
			if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim3.getAnimationDuration()) {
                if(callback!=null){
                    callback.animCallBack();
                    callback = null;
                }
				if (playMode != ANIM_MODE.PLAY_ONCE) {
					currentFrame = anim3.getKeyFrame(anim3.getAnimationDuration() - anim3.getFrameDuration());
					return;
				}
				this.setVisible(false);
			}
			currentFrame = anim3.getKeyFrame(timer);
        } else if (state == ANIM_STATE.ANIM4) {
			if (playMode == ANIM_MODE.STAY_FIRST) {
				currentFrame = anim4.getKeyFrame(0);
				return;
			}
			if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim4.getAnimationDuration()) {
                if(callback!=null){
                    callback.animCallBack();
                    callback = null;
                }
				if (playMode != ANIM_MODE.PLAY_ONCE) {
					currentFrame = anim4.getKeyFrame(anim4.getAnimationDuration() - anim4.getFrameDuration());
					return;
				}	
				this.setVisible(false);
			}
			currentFrame = anim4.getKeyFrame(timer);
        } else if (state == ANIM_STATE.ANIM5) {
			if (playMode == ANIM_MODE.STAY_FIRST) {
				currentFrame = anim5.getKeyFrame(0);
				return;
			}
			if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim5.getAnimationDuration()) {
                if(callback!=null){
                    callback.animCallBack();
                    callback = null;
                }
				if (playMode != ANIM_MODE.PLAY_ONCE) {
					currentFrame = anim5.getKeyFrame(anim5.getAnimationDuration() - anim5.getFrameDuration());
					return;
				}
				this.setVisible(false);
			}
			currentFrame = anim5.getKeyFrame(timer);
        } else if (state == ANIM_STATE.ANIM6) {
			if (playMode == ANIM_MODE.STAY_FIRST) {
				currentFrame = anim6.getKeyFrame(0);
				return;
			}
			// Only ANIM6 (besides ANIM1) shows the last frame at once for STAY_LAST instead of
			// playing up to it.
			if (playMode == ANIM_MODE.STAY_LAST) {
				currentFrame = anim6.getKeyFrame(anim6.getAnimationDuration());
				return;
			}
			if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim6.getAnimationDuration()) {
                if(callback!=null){
                    callback.animCallBack();
                    callback = null;
                }
				if (playMode != ANIM_MODE.PLAY_ONCE) {
					currentFrame = anim6.getKeyFrame(anim6.getAnimationDuration() - anim6.getFrameDuration());
					return;
				}
				this.setVisible(false);
			}
			currentFrame = anim6.getKeyFrame(timer);
        }
	}
	
}
