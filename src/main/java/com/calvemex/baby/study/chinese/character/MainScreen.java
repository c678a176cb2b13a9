/*
 * Builds and runs the home scene on a scene2d Stage. show() first creates every image and animated
 * actor through getAssertManagerResoure, adds them in back-to-front order, and starts the looping
 * animations, the cloud drift and the sun motion. After a one-second delay the tiger actor tganim
 * makes one of two entrances, chosen by CharacterGame.getEntryIndex(). TigerState becomes 1 once
 * the tiger is waiting, and a tap on house3 in that state walks it back to the door and switches
 * to SecondMenu. Link buttons go through listen2 to game.backCallback, and the InputMultiplexer
 * from getInputProcessor also forwards the back key there.
 */
package com.calvemex.baby.study.chinese.character;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor.ANIM_MODE;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor.ANIM_STATE;
import com.calvemex.baby.study.chinese.character.Actor.AnimCallBack;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;

public class MainScreen extends AbstractBaseScreen {
    Image mainmenu_bg;
    Image road1;
    MultiImgActor house3;
    Image grass;
    Image grassland1;

    Image sunlight;
    Image cloud1, cloud2, cloud3;
    AnimActor butterfly;
    AnimActor animh, animz, animr, animy, anims, animyun;
    AnimActor tganim;

    private Stage stage;
    private CharacterGame mainGame;
    /**
     * Gates the house tap in listen. It is reset to 0 at the start of every entrance and at the
     * accepted tap, so taps made while the tiger is still moving are ignored.
     */
    private int TigerState = 0; //0 奔跑中，1 等待点击进门

    private Image well;
    Image useragreement, privacy;
    Image feedback;
    InputMultiplexer inputMul;

    public MainScreen(AbstractBaseGame game) {
        super(game);
        this.mainGame = (CharacterGame) game;
    }

    /**
     * Type 1 starts at x = -width and moves by WIDTH - 192, so it ends at WIDTH - 192 - width.
     * Type 2 uses moveTo to that same point, so both entrances leave the tiger in one spot. Any
     * other value does nothing and leaves TigerState unchanged.
     */
    private void ShowTigerAnim(int entraenceType) {
        if (entraenceType == 1) {
            TigerState = 0;
            tganim.setScale(1);
            tganim.setPosition(-tganim.getWidth(), road1.getY() + road1.getHeight() / 2);
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.pao);
            tganim.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            // The tiger runs for 2 seconds, then plays the non-looping third animation once. Its
            // callback switches to the looping fourth animation and only then allows the house
            // tap.
            tganim.addAction(sequence(moveBy(CharacterGame.WIDTH - 192, 0, 2), run(new Runnable() {
                @Override
                public void run() {
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.hangzixuetang);
                    tganim.playAnim(ANIM_STATE.ANIM3, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tganim.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_LOOP);
                            TigerState = 1;
                        }
                    });
                }
            })));
        } else if (entraenceType == 2) {
            TigerState = 0;
            // The origin is the bottom centre (set in getAssertManagerResoure), so half scale
            // shrinks toward the feet. Centring with the unscaled width therefore still puts the
            // tiger in the middle of the door.
            tganim.setScale(0.5f);
            tganim.setPosition(house3.getX() + house3.getWidth() / 2 - tganim.getWidth() / 2, house3.getY());
            // house3 shows image index 1 while the tiger comes out and is put back to index 0 when
            // the walk ends.
            house3.play(1);
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.kaimen);
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.chulai);
            tganim.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            tganim.addAction(sequence(
                    parallel(
                            scaleTo(1, 1, 2),
                            moveTo(CharacterGame.WIDTH - 192 - tganim.getWidth(), road1.getY() + road1.getHeight() / 2, 2)
                    ),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            house3.play(0);
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.guanmen);
                            tganim.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_LOOP);
                            TigerState = 1;
                        }
                    })
            ));
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.75f, 1f, 0.98f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The no-argument act() takes its step from the graphics frame time, not from the delta
        // parameter.
        stage.act();
        stage.draw();
    }

    /**
     * Shared by the well, useragreement, privacy and feedback buttons. touchDown plays a click and
     * shrinks the pressed actor to 0.8 and back over one second. It returns true so the same
     * listener receives the matching touchUp.
     */
    InputListener listen2 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();

            event.getTarget().addAction(sequence(Actions.scaleTo(.8f, .8f, .5f), Actions.scaleTo(1, 1f, .5f)));

            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The action is picked by comparing the touched actor's identity with the four button
            // fields.
            Actor target = event.getTarget();
            if (target == useragreement) {
                game.backCallback.useragreement();
            } else if (target == privacy) {
                game.backCallback.privacy();
            } else if (target == feedback) {
                game.backCallback.feedback();
            } else if (target == well) {
                game.backCallback.well();
            }
        }
    };

    /**
     * Attached only to house3. On press, the door sound plays only while the tiger is waiting.
     */
    InputListener listen = new InputListener() {


        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            SequenceAction actActor = sequence(Actions.scaleTo(1.1f, 1.1f, .5f), Actions.scaleTo(1, 1f, .5f));
            Actor actor = event.getTarget();
            if (actor == house3) {
                if (TigerState == 1) {
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.kaimen);
                }
            } else {
                mainGame.playSoundClick();
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor actor = event.getTarget();
            // Clearing TigerState before anything else makes later taps do nothing during the
            // 2-second walk. The tiger shrinks to half size while moving to the door position that
            // the type 2 entrance starts from, then hides, and the screen changes to SecondMenu
            // with menu index 0 and transition 3.
            if (actor == house3 && TigerState == 1) {
                TigerState = 0;
                house3.play(1);
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.kaimen);
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.sxuehangzi);
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.pao);
                tganim.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_LOOP);
                tganim.addAction(sequence(
                        parallel(
                                scaleTo(.5f, .5f, 2f),
                                moveTo(house3.getX() + house3.getWidth() / 2 - tganim.getWidth() / 2, house3.getY(), 2)),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                tganim.setVisible(false);
                                CharacterGame.setMenuIndex(0);
                                game.setScreen(new SecondMenu(game),
                                        MyTransition.getScreenTransition(3));
                            }
                        })
                ));
            }
        }
    };

    /**
     * Creates fresh actors from the loaded Assets every time it runs and must be called before
     * show adds them to the stage. Fixed points such as (729, 392) are in stage units, and
     * subtracting half the actor size puts its centre on that point.
     */
    public void getAssertManagerResoure() {
        mainmenu_bg = new Image(Assets.instance.assetgetMainScreeSource.mainmenu_bg);
        mainmenu_bg.setPosition(0, 0);
        road1 = new Image(Assets.instance.assetgetMainScreeSource.road1);
        road1.setPosition(0, 0);
        grass = new Image(Assets.instance.assetgetMainScreeSource.grass);
        grass.setPosition(0, 0);
        grassland1 = new Image(Assets.instance.assetgetMainScreeSource.grassland1);
        // road1 sits at y = 0, so the grassland's bottom edge lines up with the top of the road.
        grassland1.setPosition(0, road1.getY() + road1.getHeight());
        sunlight = new Image(Assets.instance.assetgetMainScreeSource.sunlight);
        sunlight.setPosition(1770 - sunlight.getWidth() / 2, road1.getY() + road1.getHeight());
        // A centre origin makes the later forever(rotateBy) spin the sun in place rather than
        // around a corner.
        sunlight.setOrigin(sunlight.getWidth() / 2, sunlight.getHeight() / 2);
        cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
        // cloud1 is one third and cloud2 two thirds of the texture size, while cloud3 keeps full
        // size. The positions below are computed after resizing, so the half-size offsets match
        // the new sizes.
        cloud1.setSize(cloud1.getWidth() / 3, cloud1.getHeight() / 3);
        cloud2.setSize(cloud2.getWidth() * 2 / 3, cloud2.getHeight() * 2 / 3);
        cloud1.setPosition(816 - cloud1.getWidth() / 2, 1009 - cloud1.getHeight() / 2);
        cloud2.setPosition(235 - cloud2.getWidth() / 2, 763 - cloud2.getHeight() / 2);
        cloud3.setPosition(1573 - cloud3.getWidth() / 2, 892 - cloud3.getHeight() / 2);


        butterfly = new AnimActor(//蝴蝶
                new Animation(0.5f, Assets.instance.assetgetMainScreeSource.butterfly, PlayMode.LOOP));
        // Sized from the first frame's region, so the actor's bounds match the artwork.
        butterfly.setSize(Assets.instance.assetgetMainScreeSource.butterfly.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.butterfly.get(0).getRegionHeight());
        butterfly.setPosition(1514 - butterfly.getHeight() * 3f / 4, 93);

        house3 = new MultiImgActor(Assets.instance.assetgetMainScreeSource.house3);
        // Bottom edge at the road height, so the house stands on top of the road.
        house3.setPosition(960 - house3.getWidth() / 2, road1.getHeight());

        animh = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animh, PlayMode.LOOP));
        animh.setSize(Assets.instance.assetgetMainScreeSource.animh.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.animh.get(0).getRegionHeight());
        animz = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animz, PlayMode.LOOP));
        animz.setSize(Assets.instance.assetgetMainScreeSource.animz.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.animz.get(0).getRegionHeight());
        animr = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animr, PlayMode.LOOP));
        animr.setSize(Assets.instance.assetgetMainScreeSource.animr.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.animr.get(0).getRegionHeight());
        animy = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animy, PlayMode.LOOP));
        animy.setSize(Assets.instance.assetgetMainScreeSource.animy.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.animy.get(0).getRegionHeight());
        anims = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.anims, PlayMode.LOOP));
        anims.setSize(Assets.instance.assetgetMainScreeSource.anims.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.anims.get(0).getRegionHeight());
        animyun = new AnimActor(new Animation(0.5f, Assets.instance.assetgetMainScreeSource.animyun, PlayMode.LOOP));
        animyun.setSize(Assets.instance.assetgetMainScreeSource.animyun.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.animyun.get(0).getRegionHeight());

        animh.setPosition(729 - animh.getWidth() / 2, 392 - animh.getHeight() / 2);
        animz.setPosition(1171 - animz.getWidth() / 2, 392 - animz.getHeight() / 2);
        animr.setPosition(700 - animr.getWidth() / 2, 726 - animr.getHeight() / 2);
        animy.setPosition(871 - animy.getWidth() / 2, 729 - animy.getHeight() / 2);
        anims.setPosition(1035 - anims.getWidth() / 2, 720 - anims.getHeight() / 2);
        animyun.setPosition(1189 - animyun.getWidth() / 2, 724 - animyun.getHeight() / 2);

        // The tiger's four animations are selected with ANIM1 to ANIM4. The third is the only one
        // built with NORMAL rather than LOOP, and it is the one played with PLAY_ONCE and a
        // callback.
        tganim = new AnimActor(
                new Animation(.2f, Assets.instance.assetgetMainScreeSource.tg1, PlayMode.LOOP),
                new Animation(.2f, Assets.instance.assetgetMainScreeSource.tg2, PlayMode.LOOP),
                new Animation(.5f, Assets.instance.assetgetMainScreeSource.tg3, PlayMode.NORMAL),
                new Animation(1f, Assets.instance.assetgetMainScreeSource.tg4, PlayMode.LOOP)
        );
        tganim.setSize(Assets.instance.assetgetMainScreeSource.tg1.get(0).getRegionWidth(),
                Assets.instance.assetgetMainScreeSource.tg1.get(0).getRegionHeight());
        // A bottom-centre origin makes the scaleTo actions grow and shrink the tiger from its
        // feet. Starting at x = -width keeps it fully off screen until an entrance begins.
        tganim.setOrigin(tganim.getWidth() / 2, 0);
        tganim.setPosition(-tganim.getWidth(), road1.getY() + road1.getHeight() / 2);
        well = new Image(Assets.instance.assetgetMainScreeSource.well);
        // Scaled to four fifths, then placed 20 units in from the right edge and 10 up from the
        // bottom.
        well.setSize(well.getWidth() * 4 / 5, well.getHeight() * 4 / 5);
        well.setPosition(CharacterGame.WIDTH - well.getWidth() - 20, 10);

        useragreement = new Image(Assets.instance.assetgetMainScreeSource.useragreement);//用户协议按钮
        privacy = new Image(Assets.instance.assetgetMainScreeSource.privacy);
        // The two buttons sit on either side of x = 960 with a 20-unit gap between them.
        useragreement.setPosition(960 - useragreement.getWidth() - 10, 10);
        privacy.setPosition(960 + 10, 10);

        feedback = new Image(Assets.instance.assetgetMainScreeSource.feedback);//反馈按钮
        // Placed 8 units in from the top-right corner.
        feedback.setPosition(CharacterGame.WIDTH - feedback.getWidth() - 8, CharacterGame.HEIGHT - feedback.getHeight() - 8);
    }

    @Override
    public void show() {
        getAssertManagerResoure();
        // A StretchViewport maps WIDTH by HEIGHT onto any window without keeping the aspect ratio,
        // so the fixed coordinates keep their relative places.
        stage = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));
        // Actors added later draw on top. The sun and clouds are added before grassland1, so they
        // appear behind it, and grass covers the animated figures while the butterfly and tiger
        // draw above it.
        stage.addActor(mainmenu_bg);
        stage.addActor(road1);
        stage.addActor(sunlight);
        stage.addActor(cloud1);
        stage.addActor(cloud2);
        stage.addActor(cloud3);
        stage.addActor(grassland1);
        stage.addActor(house3);
        house3.play(0);
        stage.addActor(animh);
        stage.addActor(animz);
        stage.addActor(animr);
        stage.addActor(animy);
        stage.addActor(anims);
        stage.addActor(animyun);
        stage.addActor(grass);
        stage.addActor(butterfly);
        stage.addActor(tganim);
        butterfly.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animh.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animz.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animr.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animy.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        anims.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        animyun.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

        house3.addListener(listen);
        if (CharacterGame.getEntryIndex() == 1) {
            // With entry 1, the sun glides up over 3 seconds after a one-second wait. With entry
            // 2, moveTo has no duration, so it jumps there at once. With any other entry value it
            // neither moves nor spins.
            sunlight.addAction(delay(1, sequence(
                    moveTo(1500 - sunlight.getWidth() / 2, 957 - sunlight.getHeight() / 2, 3),
                    forever(rotateBy(-360, 2))
            )));
        } else if (CharacterGame.getEntryIndex() == 2) {
            sunlight.addAction(delay(1, sequence(
                    moveTo(1500 - sunlight.getWidth() / 2, 957 - sunlight.getHeight() / 2),
                    forever(rotateBy(-360, 2))
            )));
        }

        // Each cloud first drifts from its start to the right edge, taking 6, 10 or 2 seconds.
        // After that it loops forever: it is placed just off the left edge at x = -width and
        // crosses in 12 seconds. The y value is read once when the action is built, and nothing
        // changes it later.
        cloud1.addAction(sequence(//云1 移动
                moveTo(CharacterGame.WIDTH, cloud1.getY(), 6),
                forever(sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        cloud1.setPosition(-cloud1.getWidth(), cloud1.getY());
                                    }
                                }),
                                moveTo(CharacterGame.WIDTH, cloud1.getY(), 12)
                        )
                )));
        cloud2.addAction(sequence(//云2 移动
                moveTo(CharacterGame.WIDTH, cloud2.getY(), 10),
                forever(sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        cloud2.setPosition(-cloud2.getWidth(), cloud2.getY());
                                    }
                                }),
                                moveTo(CharacterGame.WIDTH, cloud2.getY(), 12)
                        )
                )));
        cloud3.addAction(sequence(//云3 移动
                moveTo(CharacterGame.WIDTH, cloud3.getY(), 2),
                forever(sequence(
                                run(new Runnable() {
                                    @Override
                                    public void run() {
                                        cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
                                    }
                                }),
                                moveTo(CharacterGame.WIDTH, cloud3.getY(), 12)
                        )
                )));

        // The entrance waits one second so it starts after the scene is on screen, using the same
        // entry index as the sun.
        tganim.addAction(delay(1, run(new Runnable() {
            @Override
            public void run() {
                if (CharacterGame.getEntryIndex() == 1) {
                    ShowTigerAnim(1);
                } else if (CharacterGame.getEntryIndex() == 2) {
                    ShowTigerAnim(2);
                }
            }
        })));
        // The well's action and listener are attached either way, but they only act when the well
        // is on the stage.
        if (this.mainGame.IsShowMoreGame) {
            stage.addActor(well);
        }
        //井动画
        this.well.setOrigin(well.getWidth() / 2, well.getHeight() / 2);
        // Each cycle waits 5 seconds, grows to 1.2, then shakes by -30, +60, -60, +60 and -30
        // degrees. These add up to 0, so the well ends upright, and it shrinks back. One full
        // cycle lasts 6.8 seconds.
        this.well.addAction(forever(delay(5, sequence(
                scaleTo(1.2f, 1.2f, 0.5f),
                rotateBy(-30, .1f),
                rotateBy(60, .2f),
                rotateBy(-60, .2f),
                rotateBy(60, .2f),
                rotateBy(-30, .1f),
                scaleTo(1, 1, 0.5f)
        ))));
        this.well.addListener(listen2);

        stage.addActor(useragreement);
        stage.addActor(privacy);
        useragreement.addListener(listen2);
        privacy.addListener(listen2);

        stage.addActor(feedback);
        feedback.addListener(listen2);

        // The stage is the only processor. keyUp reports the back key to the callback and still
        // passes it on to the stage.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                if (Input.Keys.BACK == keycode) {
                    game.backCallback.sendBackPressHander();
                }
                return super.keyUp(keycode);
            }
        };

        mainGame.playBgMusic();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    /**
     * The null check covers a dispose that happens before show has created the stage.
     */
    @Override
    public void dispose() {
        if (this.stage != null) {
            this.stage.dispose();
        }
    }

    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }
}
