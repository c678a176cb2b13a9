package com.calvemex.baby.study.chinese.character.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws one frame of a screen switch from the two frame-buffer textures. alpha runs from 0 to 1
 * over getDuration() seconds.
 */
public interface ScreenTransition {
	float getDuration();

	void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha);
}
