package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;

/**
 * First screen. It starts loading the main resources and, once CharacterGame has built them,
 * sends the tiger running in on MainScreen. Nothing of the main group can be drawn here yet.
 */
public class StartScreen extends AbstractBaseScreen {

    public StartScreen(AbstractBaseGame game) {
        super(game);
    }

    /**
     * Runs inside CharacterGame.create() before the preferences exist, so no accessor is used
     * here.
     */
    @Override
    public void show() {
        Assets.instance.initmainResource();
        getGame().startToGenResource();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // This screen is still rendered during the transition it starts, so it switches only once.
        if (getGame().getGenResouceState() == 1 && !isScreenInTransition()) {
            CharacterGame.setEntryIndex(1);
            game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public InputProcessor getInputProcessor() {
        return null;
    }
}
