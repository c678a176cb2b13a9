/*
 * Runs a libGDX menu screen where the child picks one of five mini-games and one of 21 study
 * units, and sees five stars for the chosen unit. show builds every actor from Assets, puts them
 * on a StretchViewport stage and starts their looping actions. render clears the frame, advances
 * two timers (the particle burst and a one-shot resource unload), then draws the stage and, on top
 * of it, a particle effect with its own SpriteBatch. Touches reach shared InputListeners that
 * compare the event target by identity and then switch screen through entryGame, toggle panels or
 * pick a unit. Unit choice, unlock progress and per-star flags are static state on CharacterGame,
 * read and written by setStarShow.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;

/**
 * Used in this order: constructed, show once to build everything, render every frame, then
 * dispose. getInputProcessor returns inputMul, which stays null until show has created it.
 */
public class SecondMenu extends AbstractBaseScreen {

    /**
     * The same object as game, cast once to CharacterGame so its sound, music, ad flags and
     * callbacks can be reached; passing any other game type makes the constructor throw
     * ClassCastException.
     */
    private CharacterGame mainGame;
    private Stage stage;
    /**
     * Only the value 1 lets unloadResouce do its work, and that pass sets it back to 0, so the
     * unloads run once per time it is set. show sets it, and entering a game clears it.
     */
    private int unloadstate = 0;//1表示已加载
    /**
     * Seconds added up by unloadResouce on every frame. Nothing in this class resets it, so once
     * the first second has passed, the unload only waits on unloadstate.
     */
    private float unloaddeltaSum;

    public SecondMenu(AbstractBaseGame game) {
        super(game);
        mainGame = (CharacterGame) game;
    }

    /**
     * Called from render every frame. When at least one second of frame time has built up and
     * unloadstate is 1, it clears the flag and then, for each of the five game resource groups,
     * unloads that group only if Assets reports its update has ended. Example: show sets the flag;
     * frame deltas of 0.6 and 0.5 bring the sum to 1.1 on the second frame, so the unloads run
     * then, and from the third frame on the flag is 0 and nothing happens.
     */
    private void unloadResouce(float delta) {
        unloaddeltaSum += delta;
        if (unloaddeltaSum >= 1.0f && unloadstate == 1) {
            unloadstate = 0;
            // A group whose update has not ended is left loaded, and it is not checked again,
            // because the flag has already gone back to 0.
            if (Assets.instance.updateToRenHanZiResourceEnd()) {
                Assets.instance.UnloadRenHanZiResource();
            }
            if (Assets.instance.updateToTigerBridgeResourceEnd()) {
                Assets.instance.UnloadTigerBridgeResource();
            }
            if (Assets.instance.updateToDiaoYuResourceEnd()) {
                Assets.instance.UnloadDiaoYuResource();
            }
            if (Assets.instance.updateToGrubGoldResourceEnd()) {
                Assets.instance.UnloadGrubGoldResource();
            }
            if (Assets.instance.updateToTrainGameResourceEnd()) {
                Assets.instance.UnloadTrainGameResource();
            }
        }
    }

    /**
     * Every actor field below is created by getAssertManagerResoure and stays null until show
     * calls it.
     */
    Image mainmenu_bg;//背景
    Image secondmenu_bg;//竹林背景
    Image cloud1, cloud2, cloud3;
    Image back;//返回
    Image img_soundon;//音乐开
    Image img_soundoff;//音乐关
    AnimActor smoke;//烟
    Image menubackground;//菜单背景

    /**
     * The five game entries. Entry n, or the animation standing on it, leads to entryGame(n - 1),
     * either at once or through the ad dialog.
     */
    Image xhzmenu1;
    Image xhzmenu2;
    Image xhzmenu3;
    Image xhzmenu4;
    Image xhzmenu5;
    AnimActor menuanim1;
    AnimActor menuanim2;
    AnimActor menuanim3;
    AnimActor menuanim4;
    AnimActor menuanim5;

    /**
     * Board at the top of the screen. titleActor shows the frame for the selected unit index.
     */
    Image title_bg;
    MultiImgActor titleActor;

    /**
     * Five star actors. setStarShow uses frame 0 for an unlit star and frame 1 for a lit one. Left
     * to right they sit in the order 4, 1, 2, 3, 5.
     */
    MultiImgActor star1Actor;
    MultiImgActor star2Actor;
    MultiImgActor star3Actor;
    MultiImgActor star4Actor;
    MultiImgActor star5Actor;
    /**
     * Regions for the unit tiles. show reads indices 0 to 20, so the array must hold at least 21
     * of them.
     */
    public Array<TextureAtlas.AtlasRegion> imgunit;
    /**
     * table holds the unit tiles in a single row and pane scrolls it sideways. The listeners find
     * a unit by its position among the table's children, so child order must match unit index.
     */
    Table table;
    ScrollPane pane;

    /**
     * Items of the more-apps panel. moreappGroup is put on stage only when IsShowMoreGame is set,
     * and listen toggles its visibility.
     */
    Image more_app;
    Image more_bg;
    Image more_close;
    Image moreapp1;
    Image moreapp2;
    Image moreapp3;
    Image moreapp4;
    Image moreapp5;
    Image moreapp6;
    Image moreapp7;
    Image moreapp8;
    Image moreapp9;
    Image moreapp10;
    Group moreappGroup;

    /**
     * Three 120 by 120 buttons. Each forwards its own call to backCallback.
     */
    Image vip;
    Image vip2;
    Image vip3;

    /**
     * The particle burst is drawn outside the stage with its own batch, so its position is in
     * window pixels rather than in stage units.
     */
    ParticleEffect effect;
    SpriteBatch batch;
    /**
     * 1 means the burst is running and deltaSum is counting, 2 asks updateState to let it finish,
     * 3 means nothing more to do. The star callbacks in setStarShow set it back to 1 when they
     * restart the effect.
     */
    private int lizistate = 1;//1表示需要显示动画
    /**
     * Burst position in window pixels. The star callbacks convert it from stage units, and render
     * applies it every frame.
     */
    float Position_X;
    float Position_Y;
    /**
     * Time since the current burst started. It is compared with 0.5 s in updateState and reset
     * together with lizistate.
     */
    private float deltaSum;

    /**
     * Wraps the stage so the back key can be caught before the stage's own handling.
     */
    InputMultiplexer inputMul;

    /**
     * After 0.5 s of a running burst, calls allowCompletion so the emitters stop starting new
     * cycles and the effect can reach isComplete, which render checks. Example: deltas of 0.3 and
     * 0.3 reach 0.6 on the second frame, so lizistate becomes 2 and the same call moves it to 3.
     */
    void updateState(float deltaTime) {
        if (lizistate == 1) {
            deltaSum += deltaTime;
            if (deltaSum >= 0.5f) {
                lizistate = 2;
            }
        }
        // Checked after the first block, so a state just set to 2 is handled within the same call.
        if (lizistate == 2) {
            effect.allowCompletion();
            lizistate = 3;
        }

    }

    /**
     * Attached to locked tiles. On press the tile scales to 0.9 and back over one second in total.
     * On release it plays the locked prompt.
     */
    InputListener tablelocklisten = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true from touchDown makes this listener receive the matching touchUp.
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // A drag that scrolls the pane also ends in touchUp on a tile. Skipping it while
            // panning keeps a scroll from counting as a tap.
            if (pane.isPanning())
                return;
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.sunlocked_prompt);
        }
    };
    /**
     * Attached to unlocked tiles. On release it finds the touched tile's index among the table's
     * children and selects that unit: title frame, stored unit index, unit audio, star refresh,
     * then the board drops in again.
     */
    InputListener tablelisten = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (pane.isPanning())
                return;
            // The loop index that matches the target by identity is the unit index used in every
            // step below.
            for (int i = 0; i < Assets.instance.assetgetMainScreeSource.title.size; i++) {
                if (event.getTarget() == table.getChildren().get(i)) {//设置选择哪一个文件
                    titleActor.play(i);
                    CharacterGame.setUnitIndex(i);
                    mainGame.customMediaPlay.unitmediaplay(i);
                    // Runs after setUnitIndex because setStarShow reads the unit index back from
                    // CharacterGame.
                    setStarShow();

                    // The first run snaps the board just above the top edge (y = HEIGHT) and lines
                    // the title and stars up with it there. Then, in parallel, the board moves
                    // down to HEIGHT minus its height over 1 s while the others get their own 1 s
                    // moves. Example: with HEIGHT 1080 and a 200-tall board it goes from y 1080 to
                    // 880, and the stars end at y 890.
                    title_bg.addAction(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            title_bg.setPosition(960 - title_bg.getWidth() / 2, CharacterGame.HEIGHT);
                            titleActor.setPosition(title_bg.getX() + title_bg.getWidth() / 2 - titleActor.getWidth() / 2, title_bg.getY() + title_bg.getHeight() / 2 - titleActor.getHeight() - 10);
                            star2Actor.setPosition(title_bg.getX() + title_bg.getWidth() / 2 - star2Actor.getWidth() / 2, title_bg.getY() + 10);

                            // Stars are chained outward from star2 with 2 px gaps: star1 and star4
                            // to its left, star3 and star5 to its right.
                            star1Actor.setPosition(star2Actor.getX() - star1Actor.getWidth() - 2, star2Actor.getY());
                            star3Actor.setPosition(star2Actor.getX() + star2Actor.getWidth() + 2, star2Actor.getY());
                            star4Actor.setPosition(star1Actor.getX() - star4Actor.getWidth() - 2, star2Actor.getY());
                            star5Actor.setPosition(star3Actor.getX() + star3Actor.getWidth() + 2, star2Actor.getY());
                        }
                    }), Actions.parallel(Actions.moveTo(960 - title_bg.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight(), 1)
                            , Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    // Targets are computed from x 960 and the final board height
                                    // rather than from the board's current place, which is still
                                    // above the screen when this runs.
                                    titleActor.addAction(Actions.moveTo(960 - titleActor.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight() + title_bg.getHeight() / 2 - titleActor.getHeight() - 10, 1));
                                    star2Actor.addAction(Actions.moveTo(960 - star2Actor.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                                    star1Actor.addAction(Actions.moveTo(960 - star1Actor.getWidth() / 2 - star1Actor.getWidth() - 2, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                                    star3Actor.addAction(Actions.moveTo(960 - star3Actor.getWidth() / 2 + star2Actor.getWidth() + 2, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));

                                    // star4 and star5 use star2's width twice plus 4 for two gaps.
                                    // This matches the chained layout because all five stars are
                                    // built from the same star regions.
                                    star4Actor.addAction(Actions.moveTo(960 - star2Actor.getWidth() / 2 - star2Actor.getWidth() * 2 - 4, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                                    star5Actor.addAction(Actions.moveTo(960 - star2Actor.getWidth() / 2 + star2Actor.getWidth() * 2 + 4, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                                }
                            })
                    )));
                }
            }
        }
    };
    /**
     * Handles the two dialog buttons. ok hides the dialog, asks for a reward video ad, then enters
     * the game stored in GameIndex. cancel only hides the dialog.
     */
    InputListener listen2 = new InputListener() {//点击效果
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getTarget() == ok) {

                dialogGroup.setVisible(false);
                // The ad request is made before entryGame switches screen.
                getGame().adlisten.showRewardVideoAds();
                entryGame(GameIndex);

            } else if (event.getTarget() == cancel) {
                dialogGroup.setVisible(false);
            }
        }
    };
    /**
     * Ad confirmation dialog, built in getAssertManagerResoure and hidden until a game entry is
     * tapped while IsShowBannerAD is set.
     */
    Image prompt;
    Image ok;
    Image cancel;
    Group dialogGroup;
    /**
     * Game chosen before the dialog opened (0 to 4). listen writes it and listen2 reads it when ok
     * is tapped.
     */
    public int GameIndex = 0;
    /**
     * Shared by every other button on the screen. touchDown gives a click sound and a 0.8 press
     * scale, and touchUp dispatches on the identity of the event target.
     */
    InputListener listen = new InputListener() {//点击效果
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getTarget() == back) {
                // A new MainScreen is built on every back tap, using transition 3, the same as the
                // back key in show.
                game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
            } else if (event.getTarget() == img_soundon || event.getTarget() == img_soundoff) {
                // Both icons sit on the same spot and only one is visible, so visibility always
                // follows the music state after a toggle.
                if (mainGame.isBgMusicPlaying()) {
                    mainGame.stopBgMusic();
                    img_soundon.setVisible(false);
                    img_soundoff.setVisible(true);
                } else {
                    mainGame.playBgMusic();
                    img_soundon.setVisible(true);
                    img_soundoff.setVisible(false);
                }
            } else if (event.getTarget() == xhzmenu1 || event.getTarget() == menuanim1) {
                // With banner ads on, a game starts only through the dialog. toFront draws it
                // above actors added after it, such as more_app.
                if (mainGame.IsShowBannerAD) {
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex = 0;
                    // Returning here skips entryGame; the game is entered only when listen2 sees
                    // ok.
                    return;
                }
                entryGame(0);
            } else if (event.getTarget() == xhzmenu2 || event.getTarget() == menuanim2) {
                if (mainGame.IsShowBannerAD) {
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex = 1;
                    return;
                }
                entryGame(1);
            } else if (event.getTarget() == xhzmenu3 || event.getTarget() == menuanim3) {
                if (mainGame.IsShowBannerAD) {
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex = 2;
                    return;
                }
                entryGame(2);
            } else if (event.getTarget() == xhzmenu4 || event.getTarget() == menuanim4) {
                if (mainGame.IsShowBannerAD) {
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex = 3;
                    return;
                }
                entryGame(3);
            } else if (event.getTarget() == xhzmenu5 || event.getTarget() == menuanim5) {
                if (mainGame.IsShowBannerAD) {
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex = 4;
                    return;
                }
                entryGame(4);
            } else if (event.getTarget() == vip) {
                game.backCallback.vip();
            } else if (event.getTarget() == vip2) {
                game.backCallback.vip2();
            } else if (event.getTarget() == vip3) {
                game.backCallback.vip3();
            } else if (event.getTarget() == more_app) {//点击显示更多的app
                moreappGroup.setVisible(true);
            } else if (event.getTarget() == more_close) {//关闭更多的app
                moreappGroup.setVisible(false);
            } else if (event.getTarget() == moreapp1) {//跳转更多app
                mainGame.backCallback.sendMoreGameHander(0);
            } else if (event.getTarget() == moreapp2) {
                mainGame.backCallback.sendMoreGameHander(1);
            } else if (event.getTarget() == moreapp3) {
                mainGame.backCallback.sendMoreGameHander(2);
            } else if (event.getTarget() == moreapp4) {
                mainGame.backCallback.sendMoreGameHander(3);
            } else if (event.getTarget() == moreapp5) {
                mainGame.backCallback.sendMoreGameHander(4);
            } else if (event.getTarget() == moreapp6) {
                mainGame.backCallback.sendMoreGameHander(5);
            } else if (event.getTarget() == moreapp7) {
                mainGame.backCallback.sendMoreGameHander(6);
            } else if (event.getTarget() == moreapp8) {
                mainGame.backCallback.sendMoreGameHander(7);
            } else if (event.getTarget() == moreapp9) {
                mainGame.backCallback.sendMoreGameHander(8);
            } else if (event.getTarget() == moreapp10) {
                mainGame.backCallback.sendMoreGameHander(9);
            }

        }
    };

    /**
     * Per frame: clear to a light cyan, advance the burst and unload timers, update and draw the
     * stage, then draw the particles last so they appear over every actor.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.75f, 1.0f, 0.98f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        updateState(delta);
        unloadResouce(delta);

        // Without an argument, the stage takes its step time from Gdx.graphics.
        stage.act();
        stage.draw();

        // The batch keeps its default projection, which covers the window in pixels. That is why
        // the star callbacks convert stage units to window pixels first.
        effect.setPosition(Position_X, Position_Y);
        batch.begin();
        // effect.draw also advances the particles, so a complete effect is neither updated nor
        // drawn until a star callback resets it.
        if (!effect.isComplete())
            effect.draw(batch, delta);
        batch.end();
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

    /**
     * Makes fresh actors from the loaded Assets regions and places them in stage units; the stage
     * itself is not touched. show calls it before creating the stage and adding actors, so each
     * show gets a new set.
     */
    public void getAssertManagerResoure() {
        mainmenu_bg = new Image(Assets.instance.assetgetMainScreeSource.mainmenu_bg);
        mainmenu_bg.setPosition(0, 0);
        secondmenu_bg = new Image(Assets.instance.assetgetMainScreeSource.secondmenu_bg);
        secondmenu_bg.setPosition(0, 0);
        back = new Image(Assets.instance.assetgetMainScreeSource.back);
        // 8 px margins: back at the top left, the two sound icons at the top right.
        back.setPosition(8, CharacterGame.HEIGHT - back.getHeight() - 8);
        img_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
        img_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);
        img_soundon.setPosition(CharacterGame.WIDTH - img_soundon.getWidth() - 8, CharacterGame.HEIGHT - img_soundon.getHeight() - 8);
        img_soundoff.setPosition(CharacterGame.WIDTH - img_soundoff.getWidth() - 8, CharacterGame.HEIGHT - img_soundoff.getHeight() - 8);
        menubackground = new Image(Assets.instance.assetgetMainScreeSource.menubackground);
        // Centred on x 960 with its bottom at y 135. The menu entries are placed from fractions of
        // its height.
        menubackground.setPosition(960 - menubackground.getWidth() / 2, 135);

        cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        // cloud1 is drawn at one third size and cloud2 at two thirds; cloud3 keeps full size. The
        // positions are centres, so half the size is subtracted. Example: a 300 by 150 region
        // gives cloud1 100 by 50 at (766, 984).
        cloud1.setSize(cloud1.getWidth() / 3, cloud1.getHeight() / 3);
        cloud2.setSize(cloud2.getWidth() * 2 / 3, cloud2.getHeight() * 2 / 3);
        cloud1.setPosition(816 - cloud1.getWidth() / 2, 1009 - cloud1.getHeight() / 2);
        cloud2.setPosition(235 - cloud2.getWidth() / 2, 763 - cloud2.getHeight() / 2);
        cloud3.setPosition(1573 - cloud3.getWidth() / 2, 892 - cloud3.getHeight() / 2);

        // 0.2 s per frame, looping, and sized from the first frame.
        smoke = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.smoke, Animation.PlayMode.LOOP));
        smoke.setSize(Assets.instance.assetgetMainScreeSource.smoke.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.smoke.get(0).getRegionHeight());
        smoke.setPosition(301 - smoke.getWidth() / 2, 919 - smoke.getHeight() / 2);

        xhzmenu1 = new Image(Assets.instance.assetgetMainScreeSource.xhzmenu1);
        xhzmenu2 = new Image(Assets.instance.assetgetMainScreeSource.xhzmenu2);
        xhzmenu3 = new Image(Assets.instance.assetgetMainScreeSource.xhzmenu3);
        xhzmenu4 = new Image(Assets.instance.assetgetMainScreeSource.xhzmenu4);
        xhzmenu5 = new Image(Assets.instance.assetgetMainScreeSource.xhzmenu5);
        // Entries form an arch: 3 in the middle at 3/10 of the background height, 2 and 4 next to
        // it at 5/10, 1 and 5 outermost at 3/10, with 10 px gaps. Each x is taken from a neighbour
        // already placed, so 3 must go first. Example: a 600-tall background at y 135 puts the
        // rows at y 315 and 435.
        xhzmenu3.setPosition(menubackground.getX() + menubackground.getWidth() / 2 - xhzmenu3.getWidth() / 2, menubackground.getY() + menubackground.getHeight() * 3 / 10);
        xhzmenu2.setPosition(xhzmenu3.getX() - xhzmenu2.getWidth() - 10, menubackground.getY() + menubackground.getHeight() * 5 / 10);
        xhzmenu1.setPosition(xhzmenu2.getX() - xhzmenu1.getWidth() - 10, menubackground.getY() + menubackground.getHeight() * 3 / 10);
        xhzmenu4.setPosition(xhzmenu3.getX() + xhzmenu3.getWidth() + 10, menubackground.getY() + menubackground.getHeight() * 5 / 10);
        xhzmenu5.setPosition(xhzmenu4.getX() + xhzmenu4.getWidth() + 10, menubackground.getY() + menubackground.getHeight() * 3 / 10);
        // A centre origin makes the press scaling in listen shrink each entry around its middle.
        xhzmenu1.setOrigin(xhzmenu1.getWidth() / 2, xhzmenu1.getHeight() / 2);
        xhzmenu2.setOrigin(xhzmenu2.getWidth() / 2, xhzmenu2.getHeight() / 2);
        xhzmenu3.setOrigin(xhzmenu3.getWidth() / 2, xhzmenu3.getHeight() / 2);
        xhzmenu4.setOrigin(xhzmenu4.getWidth() / 2, xhzmenu4.getHeight() / 2);
        xhzmenu5.setOrigin(xhzmenu5.getWidth() / 2, xhzmenu5.getHeight() / 2);

        // Each animation stands centred on the top edge of its entry and shares its listener.
        menuanim1 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.menuanim1, Animation.PlayMode.LOOP));
        // Only menuanim1 is drawn at 1.5 times its frame size. The int maths drops halves, so a
        // 101 px frame becomes 151, not 151.5.
        menuanim1.setSize(Assets.instance.assetgetMainScreeSource.menuanim1.get(0).getRegionWidth() * 3 / 2, Assets.instance.assetgetMainScreeSource.menuanim1.get(0).getRegionHeight() * 3 / 2);
        menuanim1.setPosition(xhzmenu1.getX() + xhzmenu1.getWidth() / 2 - menuanim1.getWidth() / 2, xhzmenu1.getY() + xhzmenu1.getHeight());
        menuanim1.setOrigin(menuanim1.getWidth() / 2, menuanim1.getHeight() / 2);
        menuanim2 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.menuanim2, Animation.PlayMode.LOOP));
        menuanim2.setSize(Assets.instance.assetgetMainScreeSource.menuanim2.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.menuanim2.get(0).getRegionHeight());
        menuanim2.setPosition(xhzmenu2.getX() + xhzmenu2.getWidth() / 2 - menuanim2.getWidth() / 2, xhzmenu2.getY() + xhzmenu2.getHeight());
        menuanim2.setOrigin(menuanim2.getWidth() / 2, menuanim2.getHeight() / 2);
        menuanim3 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.menuanim3, Animation.PlayMode.LOOP));
        menuanim3.setSize(Assets.instance.assetgetMainScreeSource.menuanim3.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.menuanim3.get(0).getRegionHeight());
        menuanim3.setPosition(xhzmenu3.getX() + xhzmenu3.getWidth() / 2 - menuanim3.getWidth() / 2, xhzmenu3.getY() + xhzmenu3.getHeight());
        menuanim3.setOrigin(menuanim3.getWidth() / 2, menuanim3.getHeight() / 2);
        menuanim4 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.menuanim4, Animation.PlayMode.LOOP));
        menuanim4.setSize(Assets.instance.assetgetMainScreeSource.menuanim4.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.menuanim4.get(0).getRegionHeight());
        menuanim4.setPosition(xhzmenu4.getX() + xhzmenu4.getWidth() / 2 - menuanim4.getWidth() / 2, xhzmenu4.getY() + xhzmenu4.getHeight());
        menuanim4.setOrigin(menuanim4.getWidth() / 2, menuanim4.getHeight() / 2);
        menuanim5 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.menuanim5, Animation.PlayMode.LOOP));
        menuanim5.setSize(Assets.instance.assetgetMainScreeSource.menuanim5.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.menuanim5.get(0).getRegionHeight());
        menuanim5.setPosition(xhzmenu5.getX() + xhzmenu5.getWidth() / 2 - menuanim5.getWidth() / 2, xhzmenu5.getY() + xhzmenu5.getHeight());
        menuanim5.setOrigin(menuanim5.getWidth() / 2, menuanim5.getHeight() / 2);

        // The board is top-centred. The title is centred horizontally with its top edge 10 px
        // below the board's vertical middle.
        title_bg = new Image(Assets.instance.assetgetMainScreeSource.board_bg);
        title_bg.setPosition(960 - title_bg.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight());
        titleActor = new MultiImgActor(Assets.instance.assetgetMainScreeSource.title);
        titleActor.setPosition(title_bg.getX() + title_bg.getWidth() / 2 - titleActor.getWidth() / 2, title_bg.getY() + title_bg.getHeight() / 2 - titleActor.getHeight() - 10);

        // Every star starts on frame 0 before setStarShow decides which to light.
        star1Actor = new MultiImgActor(Assets.instance.assetgetMainScreeSource.star);
        star1Actor.play(0);
        star2Actor = new MultiImgActor(Assets.instance.assetgetMainScreeSource.star);
        star2Actor.play(0);
        star3Actor = new MultiImgActor(Assets.instance.assetgetMainScreeSource.star);
        star3Actor.play(0);
        star4Actor = new MultiImgActor(Assets.instance.assetgetMainScreeSource.star);
        star4Actor.play(0);
        star5Actor = new MultiImgActor(Assets.instance.assetgetMainScreeSource.star);
        star5Actor.play(0);
        // star2 is centred on the board with its bottom 10 px above the board's bottom, and the
        // rest are chained outward 2 px apart.
        star2Actor.setPosition(title_bg.getX() + title_bg.getWidth() / 2 - star2Actor.getWidth() / 2, title_bg.getY() + 10);
        star1Actor.setPosition(star2Actor.getX() - star1Actor.getWidth() - 2, star2Actor.getY());
        star3Actor.setPosition(star2Actor.getX() + star2Actor.getWidth() + 2, star2Actor.getY());
        star4Actor.setPosition(star1Actor.getX() - star4Actor.getWidth() - 2, star2Actor.getY());
        star5Actor.setPosition(star3Actor.getX() + star3Actor.getWidth() + 2, star2Actor.getY());

        more_app = new Image(Assets.instance.assetgetMainScreeSource.more_app);
        // Left edge at x 30, vertically centred on y 540.
        more_app.setPosition(30, 540 - more_app.getHeight() / 2);
        more_bg = new Image(Assets.instance.assetgetMainScreeSource.more_bg);
        more_bg.setPosition(0, 0);
        more_close = new Image(Assets.instance.assetgetMainScreeSource.more_close);
        // Close button sits at the right edge, 20 px below the panel's top.
        more_close.setPosition(CharacterGame.WIDTH - more_close.getWidth() - 8, more_bg.getHeight() - more_close.getHeight() - 20);
        moreapp1 = new Image(Assets.instance.assetgetMainScreeSource.moreapp1);
        moreapp2 = new Image(Assets.instance.assetgetMainScreeSource.moreapp2);
        moreapp3 = new Image(Assets.instance.assetgetMainScreeSource.moreapp3);
        moreapp4 = new Image(Assets.instance.assetgetMainScreeSource.moreapp4);
        moreapp5 = new Image(Assets.instance.assetgetMainScreeSource.moreapp5);
        moreapp6 = new Image(Assets.instance.assetgetMainScreeSource.moreapp6);
        moreapp7 = new Image(Assets.instance.assetgetMainScreeSource.moreapp7);
        moreapp8 = new Image(Assets.instance.assetgetMainScreeSource.moreapp8);
        moreapp9 = new Image(Assets.instance.assetgetMainScreeSource.moreapp9);
        moreapp10 = new Image(Assets.instance.assetgetMainScreeSource.moreapp10);
        // Icons form a 5 by 2 grid. moreapp3 is at the panel centre, lowered by 50. The first row
        // goes outward from it with 30 px gaps, and 6 to 10 sit 30 px under 1 to 5. The first row
        // must be placed first.
        moreapp3.setPosition(more_bg.getX() + more_bg.getWidth() / 2 - moreapp3.getWidth() / 2, more_bg.getY() + more_bg.getHeight() / 2 - moreapp3.getHeight() / 2 - 50);
        moreapp2.setPosition(moreapp3.getX() - 30 - moreapp2.getWidth(), moreapp3.getY());
        moreapp1.setPosition(moreapp2.getX() - 30 - moreapp1.getWidth(), moreapp3.getY());
        moreapp4.setPosition(moreapp3.getX() + moreapp3.getWidth() + 30, moreapp3.getY());
        moreapp5.setPosition(moreapp4.getX() + moreapp4.getWidth() + 30, moreapp3.getY());
        moreapp6.setPosition(moreapp1.getX(), moreapp1.getY() - moreapp6.getHeight() - 30);
        moreapp7.setPosition(moreapp2.getX(), moreapp2.getY() - moreapp7.getHeight() - 30);
        moreapp8.setPosition(moreapp3.getX(), moreapp3.getY() - moreapp8.getHeight() - 30);
        moreapp9.setPosition(moreapp4.getX(), moreapp4.getY() - moreapp9.getHeight() - 30);
        moreapp10.setPosition(moreapp5.getX(), moreapp5.getY() - moreapp10.getHeight() - 30);
        // Panel background first so the icons and close button draw over it.
        moreappGroup = new Group();
        moreappGroup.addActor(more_bg);
        moreappGroup.addActor(more_close);
        moreappGroup.addActor(moreapp1);
        moreappGroup.addActor(moreapp2);
        moreappGroup.addActor(moreapp3);
        moreappGroup.addActor(moreapp4);
        moreappGroup.addActor(moreapp5);
        moreappGroup.addActor(moreapp6);
        moreappGroup.addActor(moreapp7);
        moreappGroup.addActor(moreapp8);
        moreappGroup.addActor(moreapp9);
        moreappGroup.addActor(moreapp10);

        vip = new Image(Assets.instance.assetgetMainScreeSource.vip);
        // x 180, 330 and 480 with tops at 1060. vip2 and vip3 use vip's height, which is also 120
        // after setSize.
        vip.setSize(120, 120);
        vip.setPosition(180, 1060 - vip.getHeight());
        vip2 = new Image(Assets.instance.assetgetMainScreeSource.vip2);
        vip2.setSize(120, 120);
        vip2.setPosition(330, 1060 - vip.getHeight());
        vip3 = new Image(Assets.instance.assetgetMainScreeSource.vip3);
        vip3.setSize(120, 120);
        vip3.setPosition(480, 1060 - vip.getHeight());

        /**********************对话框*******************************************/
        prompt = new Image(Assets.instance.assetgetMainScreeSource.prompt);
        // The prompt is centred on (960, 540). ok starts at x 990 and cancel ends at x 930, 20 px
        // below the prompt, so the two buttons sit 60 px apart around x 960.
        prompt.setPosition(960 - prompt.getWidth() / 2, 540 - prompt.getHeight() / 2);
        ok = new Image(Assets.instance.assetgetMainScreeSource.ok);
        ok.setPosition(990, prompt.getY() - ok.getHeight() - 20);
        cancel = new Image(Assets.instance.assetgetMainScreeSource.cancel);
        cancel.setPosition(960 - cancel.getWidth() - 30, prompt.getY() - cancel.getHeight() - 20);
        dialogGroup = new Group();
        dialogGroup.addActor(prompt);
        dialogGroup.addActor(ok);
        dialogGroup.addActor(cancel);
        // listen2 is attached here; every other button gets listen in show.
        ok.addListener(listen2);
        cancel.addListener(listen2);
    }

    /**
     * Builds the whole screen. Actors must exist before they go on stage, the table must be filled
     * before setStarShow indexes its children, and the unload flag is armed last.
     */
    @Override
    public void show() {
        if (mainGame.IsShowBannerAD) {
            // The banner is switched with false while this menu shows; entryGame passes true when
            // leaving it.
            getGame().adlisten.showBannerAD(false);
        }

        // Has to run before any stage.addActor below, since those fields are null until it does.
        getAssertManagerResoure();//拿到自动加载的素材
        deltaSum = 0;
        // A new batch and a fresh burst on every show. Its timer restarts at 0, so updateState
        // lets it finish after 0.5 s.
        batch = new SpriteBatch();
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));
        // The stage works in a fixed WIDTH by HEIGHT space stretched to the window, so every
        // layout number in this class is in those units.
        stage = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));

        // Add order is draw order. The clouds are added before secondmenu_bg, so they pass behind
        // it.
        stage.addActor(mainmenu_bg);
        stage.addActor(cloud1);
        stage.addActor(cloud2);
        stage.addActor(cloud3);
        stage.addActor(secondmenu_bg);
        stage.addActor(smoke);
        smoke.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        stage.addActor(back);
        stage.addActor(img_soundon);
        stage.addActor(img_soundoff);
        stage.addActor(menubackground);
        back.addListener(listen);
        img_soundon.addListener(listen);
        img_soundoff.addListener(listen);

        stage.addActor(xhzmenu1);
        stage.addActor(xhzmenu2);
        stage.addActor(xhzmenu3);
        stage.addActor(xhzmenu4);
        stage.addActor(xhzmenu5);
        stage.addActor(menuanim1);
        stage.addActor(menuanim2);
        stage.addActor(menuanim3);
        stage.addActor(menuanim4);
        stage.addActor(menuanim5);

        stage.addActor(title_bg);
        stage.addActor(titleActor);
        stage.addActor(star1Actor);
        stage.addActor(star2Actor);
        stage.addActor(star3Actor);
        stage.addActor(star4Actor);
        stage.addActor(star5Actor);

        menuanim1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        menuanim2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        menuanim3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        menuanim4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        menuanim5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);

        // The same drop-in as in tablelisten, played once when the screen opens.
        title_bg.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                title_bg.setPosition(960 - title_bg.getWidth() / 2, CharacterGame.HEIGHT);
                titleActor.setPosition(title_bg.getX() + title_bg.getWidth() / 2 - titleActor.getWidth() / 2, title_bg.getY() + title_bg.getHeight() / 2 - titleActor.getHeight() - 10);
                star2Actor.setPosition(title_bg.getX() + title_bg.getWidth() / 2 - star2Actor.getWidth() / 2, title_bg.getY() + 10);

                star1Actor.setPosition(star2Actor.getX() - star1Actor.getWidth() - 2, star2Actor.getY());
                star3Actor.setPosition(star2Actor.getX() + star2Actor.getWidth() + 2, star2Actor.getY());
                star4Actor.setPosition(star1Actor.getX() - star4Actor.getWidth() - 2, star2Actor.getY());
                star5Actor.setPosition(star3Actor.getX() + star3Actor.getWidth() + 2, star2Actor.getY());
            }
        }), Actions.parallel(Actions.moveTo(960 - title_bg.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight(), 1)
                , Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        titleActor.addAction(Actions.moveTo(960 - titleActor.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight() + title_bg.getHeight() / 2 - titleActor.getHeight() - 10, 1));
                        star2Actor.addAction(Actions.moveTo(960 - star2Actor.getWidth() / 2, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                        star1Actor.addAction(Actions.moveTo(960 - star1Actor.getWidth() / 2 - star1Actor.getWidth() - 2, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                        star3Actor.addAction(Actions.moveTo(960 - star3Actor.getWidth() / 2 + star2Actor.getWidth() + 2, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));

                        star4Actor.addAction(Actions.moveTo(960 - star2Actor.getWidth() / 2 - star2Actor.getWidth() * 2 - 4, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                        star5Actor.addAction(Actions.moveTo(960 - star2Actor.getWidth() / 2 + star2Actor.getWidth() * 2 + 4, CharacterGame.HEIGHT - title_bg.getHeight() + 10, 1));
                    }
                })
        )));
        // Shows the title frame for the unit stored on CharacterGame.
        titleActor.play(CharacterGame.getUnitIndex());

        table = new Table();
        pane = new ScrollPane(table);
        imgunit = Assets.instance.assetgetMainScreeSource.imgunit;

        // The texture is read only for its size, then released. The pane is nine of its widths
        // wide and its height plus 10 tall.
        Texture debug = new Texture(Gdx.files.internal("group-debug.png"));
        Image img = new Image(debug);
        pane.setSize(img.getWidth() * 9, img.getHeight() + 10);
        debug.dispose();
        // The pane is centred on x 960 and sits on the bottom edge. Horizontal scrolling is on and
        // vertical scrolling is off.
        pane.setPosition(960 - pane.getWidth() / 2, 0);
        pane.setScrollingDisabled(false, true);
        // One row of 21 tiles with 10 px left padding each. 21 matches the bounds in
        // setUnlockTable and setStarShow.
        table.row();
        for (int index = 0; index < 21; index++) {
            Image unitImg = new Image(imgunit.get(index));
            table.add(unitImg).padLeft(10f);
        }
        stage.addActor(pane);
        xhzmenu1.addListener(listen);
        xhzmenu2.addListener(listen);
        xhzmenu3.addListener(listen);
        xhzmenu4.addListener(listen);
        xhzmenu5.addListener(listen);
        menuanim1.addListener(listen);
        menuanim2.addListener(listen);
        menuanim3.addListener(listen);
        menuanim4.addListener(listen);
        menuanim5.addListener(listen);
        // Runs after the table is filled and the stars are placed, since it reads both.
        setStarShow();

        // Each cloud first moves from where it stands to x = WIDTH, over 6, 10 and 2 s so the
        // clouds stay spread out. Then, forever, it jumps to just left of the screen and crosses
        // again in 12 s. The y value is taken once, when the action is built.
        cloud1.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH, cloud1.getY(), 6)
                , Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cloud1.setPosition(-cloud1.getWidth(), cloud1.getY());
                    }
                }), Actions.moveTo(CharacterGame.WIDTH, cloud1.getY(), 12)))));
        cloud2.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH, cloud2.getY(), 10)
                , Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cloud2.setPosition(-cloud2.getWidth(), cloud2.getY());
                    }
                }), Actions.moveTo(CharacterGame.WIDTH, cloud2.getY(), 12)))));
        cloud3.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH, cloud3.getY(), 2)
                , Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
                    }
                }), Actions.moveTo(CharacterGame.WIDTH, cloud3.getY(), 12)))));

        /**********************对话框*******************************************/
        stage.addActor(dialogGroup);
        dialogGroup.setVisible(false);

        // keyDown only delegates to the stage. keyUp catches the back key.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // back key returns to the main screen
                if (Input.Keys.BACK == keycode) {
                    game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
                }
                // Even after switching screen, the key is still passed on to the stage.
                return super.keyUp(keycode);
            }
        };
        // Starts the music if it is off, then sets the icons from the real state. If the music did
        // not start, the off icon shows.
        if (!mainGame.isBgMusicPlaying())
            mainGame.playBgMusic();
        if (mainGame.isBgMusicPlaying()) {
            img_soundon.setVisible(true);
            img_soundoff.setVisible(false);
        } else {
            img_soundon.setVisible(false);
            img_soundoff.setVisible(true);
        }
        //app添加
        if (mainGame.IsShowMoreGame) {
            // more_app and its panel are on stage only with IsShowMoreGame. The panel starts hidden.
            stage.addActor(more_app);
            stage.addActor(moreappGroup);
            moreappGroup.setVisible(false);
            more_app.setVisible(true);
        }

        more_app.setOrigin(more_app.getWidth() / 2, more_app.getHeight() / 2);
        // Every 5.8 s (4 s delay plus 1.8 s of motion) it grows to 1.2, wiggles by -30, +60, -60,
        // +60 and -30 degrees, which adds up to 0, and shrinks back. Actions and listeners are
        // attached even when the actor is not on stage, but only staged actors are acted on.
        more_app.addAction(Actions.forever(Actions.delay(4.0f,
                Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-60, 0.2f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        more_app.addListener(listen);
        more_close.addListener(listen);
        moreapp1.addListener(listen);
        moreapp2.addListener(listen);
        moreapp3.addListener(listen);
        moreapp4.addListener(listen);
        moreapp5.addListener(listen);
        moreapp6.addListener(listen);
        moreapp7.addListener(listen);
        moreapp8.addListener(listen);
        moreapp9.addListener(listen);
        moreapp10.addListener(listen);

        if (mainGame.IsShowMoreGame) {
            // The vip buttons appear under the same flag as the more-apps button.
            stage.addActor(vip);
            stage.addActor(vip2);
            stage.addActor(vip3);
        }
        vip.setOrigin(vip.getWidth() / 2, vip.getHeight() / 2);
        vip.addAction(Actions.forever(Actions.delay(4.0f,
                Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-60, 0.2f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        vip.addListener(listen);
        // vip2 and vip3 take vip's size for their origin, which is the same 120 by 120.
        vip2.setOrigin(vip.getWidth() / 2, vip.getHeight() / 2);
        vip2.addAction(Actions.forever(Actions.delay(4.0f,
                Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-60, 0.2f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        vip2.addListener(listen);
        vip3.setOrigin(vip.getWidth() / 2, vip.getHeight() / 2);
        vip3.addAction(Actions.forever(Actions.delay(4.0f,
                Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-60, 0.2f),
                        Actions.rotateBy(60, 0.2f),
                        Actions.rotateBy(-30, 0.1f),
                        Actions.scaleTo(1.0f, 1.0f, 0.5f)))));
        vip3.addListener(listen);

        // Records that games are entered from this second menu.
        CharacterGame.setEntryIndex(2);//表示从第二个界面进入游戏
        // A game left for this menu has its group loaded; one second on, unloadResouce frees it.
        unloadstate = 1;
    }

    /**
     * Sets the star frames for the selected unit. A unit below the unlock index lights all five.
     * The unlock unit lights each earned star, with a delayed reveal for earned stars not yet
     * shown. A unit above it has no branch here, so the stars keep their frames. Then, if all five
     * are earned and the unlock index is below 21, it advances the unlock index, clears all ten
     * flags and plays the unlock sound. It finishes by refreshing the tiles.
     */
    private void setStarShow() {
        if (CharacterGame.getUnitIndex() < CharacterGame.getUnlockUnitIndex()) {
            star1Actor.play(1);
            star2Actor.play(1);
            star3Actor.play(1);
            star4Actor.play(1);
            star5Actor.play(1);
        } else if (CharacterGame.getUnitIndex() == CharacterGame.getUnlockUnitIndex()) {
            if (CharacterGame.getUnlockUnitstar1state()) {
                if (!CharacterGame.getUnlockUnitstar1showstate()) {
                    // Star earned but not yet shown: after 2 s it lights, plays the sound and
                    // bursts. It is then marked shown, so later visits light it at once, unless
                    // the unit was unlocked meanwhile, which cleared its flags for the next unit.
                    star1Actor.addAction(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            star1Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);

                            // Star centre in stage units, scaled to window pixels for the batch.
                            // Example: centre x 960 with WIDTH 1920 in a 1280 px wide window gives
                            // 640.
                            Position_X = star1Actor.getX() + star1Actor.getWidth() / 2;
                            Position_Y = star1Actor.getY() + star1Actor.getHeight() / 2;
                            Position_X = Position_X * Gdx.graphics.getWidth() / CharacterGame.WIDTH;
                            Position_Y = Position_Y * Gdx.graphics.getHeight() / CharacterGame.HEIGHT;
                            // The burst restarts only if the last one has finished. Otherwise the
                            // running burst simply moves to the new position, because render sets
                            // the position every frame.
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            CharacterGame.setUnlockUnitstar1showstate(CharacterGame.getUnlockUnitstar1state());
                        }
                    })));
                } else {
                    star1Actor.play(1);
                }
            } else {
                star1Actor.play(0);
            }
            // Stars 2 to 5 follow the same pattern as star 1, each with its own earned and shown
            // flags.
            if (CharacterGame.getUnlockUnitstar2state()) {
                if (!CharacterGame.getUnlockUnitstar2showstate()) {
                    star2Actor.addAction(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            star2Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);

                            Position_X = star2Actor.getX() + star2Actor.getWidth() / 2;
                            Position_Y = star2Actor.getY() + star2Actor.getHeight() / 2;
                            Position_X = Position_X * Gdx.graphics.getWidth() / CharacterGame.WIDTH;
                            Position_Y = Position_Y * Gdx.graphics.getHeight() / CharacterGame.HEIGHT;
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            CharacterGame.setUnlockUnitstar2showstate(CharacterGame.getUnlockUnitstar2state());
                        }
                    })));
                } else {
                    star2Actor.play(1);
                }
            } else {
                star2Actor.play(0);
            }
            if (CharacterGame.getUnlockUnitstar3state()) {
                if (!CharacterGame.getUnlockUnitstar3showstate()) {
                    star3Actor.addAction(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            star3Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);

                            Position_X = star3Actor.getX() + star3Actor.getWidth() / 2;
                            Position_Y = star3Actor.getY() + star3Actor.getHeight() / 2;
                            Position_X = Position_X * Gdx.graphics.getWidth() / CharacterGame.WIDTH;
                            Position_Y = Position_Y * Gdx.graphics.getHeight() / CharacterGame.HEIGHT;
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            CharacterGame.setUnlockUnitstar3showstate(CharacterGame.getUnlockUnitstar3state());
                        }
                    })));
                } else {
                    star3Actor.play(1);
                }
            } else {
                star3Actor.play(0);
            }
            if (CharacterGame.getUnlockUnitstar4state()) {
                if (!CharacterGame.getUnlockUnitstar4showstate()) {
                    star4Actor.addAction(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            star4Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);

                            Position_X = star4Actor.getX() + star4Actor.getWidth() / 2;
                            Position_Y = star4Actor.getY() + star4Actor.getHeight() / 2;
                            Position_X = Position_X * Gdx.graphics.getWidth() / CharacterGame.WIDTH;
                            Position_Y = Position_Y * Gdx.graphics.getHeight() / CharacterGame.HEIGHT;
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            CharacterGame.setUnlockUnitstar4showstate(CharacterGame.getUnlockUnitstar4state());
                        }
                    })));
                } else {
                    star4Actor.play(1);
                }
            } else {
                star4Actor.play(0);
            }
            if (CharacterGame.getUnlockUnitstar5state()) {
                if (!CharacterGame.getUnlockUnitstar5showstate()) {
                    star5Actor.addAction(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            star5Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);

                            Position_X = star5Actor.getX() + star5Actor.getWidth() / 2;
                            Position_Y = star5Actor.getY() + star5Actor.getHeight() / 2;
                            Position_X = Position_X * Gdx.graphics.getWidth() / CharacterGame.WIDTH;
                            Position_Y = Position_Y * Gdx.graphics.getHeight() / CharacterGame.HEIGHT;
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            CharacterGame.setUnlockUnitstar5showstate(CharacterGame.getUnlockUnitstar5state());
                        }
                    })));
                } else {
                    star5Actor.play(1);
                }
            } else {
                star5Actor.play(0);
            }
        }

        // The nested checks pass only when all five stars are earned. The cap lets the index reach
        // 21 at most, for example 20 to 21, after which every tile counts as unlocked.
        if (CharacterGame.getUnlockUnitIndex() < 21) {
            if (CharacterGame.getUnlockUnitstar1state()) {
                if (CharacterGame.getUnlockUnitstar2state()) {
                    if (CharacterGame.getUnlockUnitstar3state()) {
                        if (CharacterGame.getUnlockUnitstar4state()) {
                            if (CharacterGame.getUnlockUnitstar5state()) {
                                // The stars for the current visit have already been chosen above.
                                // Clearing the flags after that affects the delayed reveals and
                                // the next unit.
                                CharacterGame.setUnlockUnitIndex(CharacterGame.getUnlockUnitIndex() + 1);
                                CharacterGame.setUnlockUnitstar1state(false);
                                CharacterGame.setUnlockUnitstar2state(false);
                                CharacterGame.setUnlockUnitstar3state(false);
                                CharacterGame.setUnlockUnitstar4state(false);
                                CharacterGame.setUnlockUnitstar5state(false);
                                CharacterGame.setUnlockUnitstar1showstate(false);
                                CharacterGame.setUnlockUnitstar2showstate(false);
                                CharacterGame.setUnlockUnitstar3showstate(false);
                                CharacterGame.setUnlockUnitstar4showstate(false);
                                CharacterGame.setUnlockUnitstar5showstate(false);
                                mainGame.playSound(Assets.instance.assetgetMainScreeSource.sunlock_success);
                            }
                        }
                    }
                }
            }
        }
        // Runs last so a newly advanced unlock index shows on the tiles in the same call.
        setUnlockTable();
    }

    /**
     * Tiles up to and including the unlock index get full alpha and tablelisten; the rest get half
     * alpha and tablelocklisten. Example: an unlock index of 2 makes tiles 0 to 2 selectable and 3
     * to 20 dimmed.
     */
    private void setUnlockTable() {
        int unlockIndex = CharacterGame.getUnlockUnitIndex();
        for (int index = 0; index < 21; index++) {
            if (index <= unlockIndex) {
                table.getChildren().get(index).getColor().a = 1.0f;
                table.getChildren().get(index).addListener(tablelisten);
            } else {
                table.getChildren().get(index).getColor().a = 0.5f;
                table.getChildren().get(index).addListener(tablelocklisten);
            }
        }
    }

    /**
     * Plays the game's sound, calls that game's init, sets the gen resource state (2 to 6 for
     * index 0 to 4), then switches screen with transition 3. Any other index changes nothing but
     * the banner. A pending unload is dropped, so the group now loading is not freed.
     */
    public void entryGame(int index) {
        unloadstate = 0;
        // The cases follow the order of the entries: xhzmenu1 is 0 and xhzmenu5 is 4, the same
        // values GameIndex holds.
        switch (index) {
            case 0:
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.sRengangzi);
                Assets.instance.initRenHanZiResource();
                AbstractBaseGame.setGenResouceState(2);
                game.setScreen(new XueHanZi(game), MyTransition.getScreenTransition(3));
                break;
            case 1:
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.sdiaoyu);
                Assets.instance.initDiaoYuResource();
                AbstractBaseGame.setGenResouceState(3);
                game.setScreen(new DiaoYu(game), MyTransition.getScreenTransition(3));
                break;
            case 2:
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.stigerbridge);
                Assets.instance.initTigerBridgeResource();
                AbstractBaseGame.setGenResouceState(4);
                game.setScreen(new TigerBridge(game), MyTransition.getScreenTransition(3));
                break;
            case 3:
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.straingame);
                Assets.instance.initTrainGameResource();
                AbstractBaseGame.setGenResouceState(5);
                game.setScreen(new TrainGame(game), MyTransition.getScreenTransition(3));
                break;
            case 4:
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.grubgold);
                Assets.instance.initGrubGoldResource();
                AbstractBaseGame.setGenResouceState(6);
                game.setScreen(new GrubGold(game), MyTransition.getScreenTransition(3));
                break;

        }
        // Passes true when leaving, the opposite of the false passed in show.
        if (mainGame.IsShowBannerAD) {
            getGame().adlisten.showBannerAD(true);
        }
    }

    @Override
    public void dispose() {
        // stage, batch and effect stay null until show has run.
        if (stage != null)
            stage.dispose();
        if (batch != null)
            batch.dispose();
        if (effect != null)
            effect.dispose();
    }

    /**
     * Returns the multiplexer built in show, so the stage only gets input after show has run.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

}
