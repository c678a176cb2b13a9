package com.calvemex.baby.study.chinese.character.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calvemex.baby.study.chinese.character.transitions.ScreenTransition;

/**
 * The screen transitions by type. Type 3 fades the outgoing screen into the incoming one; any
 * other type gives none, so the switch happens on the next render.
 */
public class MyTransition {
	private static final ScreenTransition fade = new ScreenTransition() {
		@Override
		public float getDuration() {
			return 0.5f;
		}

		@Override
		public void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha) {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			int w = currScreen.getWidth();
			int h = currScreen.getHeight();
			batch.begin();
			// Frame-buffer textures are upside down, hence flipY.
			batch.setColor(1, 1, 1, 1);
			batch.draw(currScreen, 0, 0, w, h, 0, 0, w, h, false, true);
			batch.setColor(1, 1, 1, alpha);
			batch.draw(nextScreen, 0, 0, w, h, 0, 0, w, h, false, true);
			batch.end();
			batch.setColor(1, 1, 1, 1);
		}
	};

	public static ScreenTransition getScreenTransition(int type) {
		return type == 3 ? fade : null;
	}
}
