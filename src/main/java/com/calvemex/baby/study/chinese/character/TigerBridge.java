/*
 * Runs a character quiz screen in which each correct pick lays one of six bridge boards for an
 * animated tiger, and a wrong pick knocks every laid board into the water. show builds a loading
 * overlay and a Stage, and render calls initResource every frame until the game reports its
 * resources ready; the scene is then built once and the first question is scheduled. ChuTiMu deals
 * three characters from the current unit, marks one slot as correct and plays its audio. The
 * shared listener's touchUp compares the tapped slot with CorrectHzsite, animates the card,
 * updates BoardIndex, then calls ChuTiMu again or, after the sixth board, GameOver. IsAnswering
 * blocks further picks between a tap and the next ChuTiMu, and restarGame clears the boards and
 * deals again from the game-over overlay.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.AnimCallBack;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;
import com.calvemex.baby.study.chinese.character.resource.Resource;

import java.util.Random;

/**
 * Scene actors are kept as fields because the listener, the delayed Runnables and ChuTiMu find
 * them by identity. All of them stay null until initResource has run, so restarGame, GameOver and
 * ChuTiMu must not be called before that.
 */
public class TigerBridge extends AbstractBaseScreen {
    //全局变量
    int[] ThreeHzindex;
    /**
     * Slot (0, 1 or 2) whose card shows the character whose audio was played. touchUp compares the
     * tapped card's slot against it.
     */
    int CorrectHzsite;
    /**
     * Created in show and replaced on every show; dispose releases it.
     */
    private Stage stage;
    //界面资源
    Image colorbg;
    Image back;
    Image home;
    Image img_soundon;
    Image img_soundoff;
    Image tigerbridge_bg;
    Image cloud1;
    Image cloud2;
    Image cloud3;
    Image column1;
    Image column2;
    /**
     * Looping water and fish decorations; spray plays once where the bridge breaks.
     */
    AnimActor flow1;
    AnimActor flow2;
    AnimActor fish;
    AnimActor spray;
    /**
     * Animation slots as used here: ANIM1 is the looping idle, ANIM2 plays once after a wrong
     * pick, ANIM3 plays once after a right pick, and ANIM4 loops while the tiger walks off in
     * GameOver.
     */
    AnimActor tigeranim;
    /**
     * Board N becomes visible when BoardIndex reaches N. All six are hidden again on a wrong pick
     * and on restart.
     */
    Image board1;
    Image board2;
    Image board3;
    Image board4;
    Image board5;
    Image board6;
    //汉字资源
    Image hazi_bg1;
    Image hazi_bg2;
    Image hazi_bg3;
    Label HangZiActor1;
    Label HangZiActor2;
    Label HangZiActor3;
    Group HangZiGroup;
    //通关界面资源
    AnimActor tgoverbg;
    AnimActor tgover;
    Image restar;
    Group tgoverGroup;
    /**
     * Loading overlay built in getAssertManagerResoure; it stays visible until initResource hides
     * it.
     */
    AnimActor tigerrun;
    AnimActor load;
    Image leaf;
    Image loadbg;
    Group loadingGroup;
    //全局资源
    InputMultiplexer inputMul;
    private CharacterGame mainGame;
    /**
     * 0 until initResource has built the scene, then 1, which makes the build happen only once.
     */
    private int state = 0;
    /**
     * Number of boards laid so far, 0 to 6. Board number BoardIndex is the latest one laid, and
     * its centre is BoardPoint[BoardIndex - 1].
     */
    private int BoardIndex = 0;
    /**
     * Centre point {x, y} of each board; row 0 is board1 and row 5 is board6. It is filled once at
     * the end of initResource.
     */
    float[][] BoardPoint = new float[6][2];
    /**
     * Set by the first accepted card tap and cleared only by ChuTiMu, so taps during the 2 to 3
     * seconds of feedback animation are ignored.
     */
    boolean IsAnswering = false;
    /**
     * One listener shared by every button, card and label. The handler tells them apart by
     * comparing event.getTarget() with the fields.
     */
    InputListener listen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Every press plays the click sound, card presses included.
            mainGame.playSoundClick();
            // Card backgrounds skip the press pulse. Their scale is driven by the shrink-on-wrong
            // action and restored by ChuTiMu.
            if (event.getTarget() == hazi_bg1 || event.getTarget() == hazi_bg2 || event.getTarget() == hazi_bg3) {
                // Returning true is what makes scene2d deliver the matching touchUp to this
                // listener, so every handled target must return true here.
                return true;
            }
            // Pulse to 80% and back, 0.5 s each way, around the actor's origin.
            event.getTarget().addAction(Actions.sequence(
                    Actions.scaleTo(0.8f, 0.8f, 0.5f),
                    Actions.scaleTo(1.0f, 1.0f, 0.5f)
            ));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Both back and home leave for the second menu with transition 3.
            if (event.getTarget() == back) {
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                return;
            }
            // Flips the music state and shows whichever of the two overlapping icons matches it.
            if (event.getTarget() == img_soundon || event.getTarget() == img_soundoff) {
                if (mainGame.isBgMusicPlaying()) {
                    mainGame.stopBgMusic();
                    img_soundon.setVisible(false);
                    img_soundoff.setVisible(true);

                } else {
                    mainGame.playBgMusic();
                    img_soundon.setVisible(true);
                    img_soundoff.setVisible(false);

                }
                return;
            }
            // Only reachable from the game-over overlay, where restar lives.
            if (event.getTarget() == restar) {
                restarGame();
                return;
            }
            if (event.getTarget() == home) {
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                return;
            }
            // Slot 0: tapping either the card or its label counts as choosing it.
            if (event.getTarget() == hazi_bg1 || event.getTarget() == HangZiActor1) {
                // Rejects a second pick until ChuTiMu reopens answering.
                if (IsAnswering) return;
                IsAnswering = true;
                // Correct pick. The label is hidden at once, while the card background carries the
                // feedback animation.
                if (CorrectHzsite == 0) {
                    // Incremented before the move is built, so BoardIndex - 1 names the board
                    // being laid. On the first correct pick it goes 0 to 1 and the card flies to
                    // BoardPoint[0] = (810, 251).
                    BoardIndex++;
                    mainGame.playwinsound();
                    HangZiActor1.setVisible(false);
                    // Plays the success animation once; its callback puts the tiger back into the
                    // looping idle.
                    tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    });
                    // Subtracting half the card size makes the card's centre, not its corner, land
                    // on the board centre over 2 s.
                    hazi_bg1.addAction(Actions.sequence(
                            Actions.moveTo(BoardPoint[BoardIndex - 1][0] - hazi_bg1.getWidth() / 2, BoardPoint[BoardIndex - 1][1] - hazi_bg1.getHeight() / 2, 2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hazi_bg1.setVisible(false);

                                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompPass);
                                    // The switch reads BoardIndex when this Runnable runs, after
                                    // the move, and reveals the board with that number.
                                    switch (BoardIndex) {
                                        case 1:
                                            board1.setVisible(true);
                                            break;
                                        case 2:
                                            board2.setVisible(true);
                                            break;
                                        case 3:
                                            board3.setVisible(true);
                                            break;
                                        case 4:
                                            board4.setVisible(true);
                                            break;
                                        case 5:
                                            board5.setVisible(true);
                                            break;
                                        case 6:
                                            board6.setVisible(true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }),
                            Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // On the sixth board the quiz ends. IsAnswering stays true, so
                                    // cards cannot be picked again until restarGame leads to
                                    // ChuTiMu.
                                    if (BoardIndex == 6) {
                                        GameOver();
                                    } else {
                                        ChuTiMu();
                                    }
                                }
                            }))
                    ));
                } else {
                    // Wrong pick: both failure sounds start, and the label is hidden.
                    mainGame.playfailsound();
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompFaile);

                    HangZiActor1.setVisible(false);
                    // The failure animation plays once, then the idle loop resumes.
                    tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    });
                    // Shrinks to 10% over 1 s about the centre origin set in initResource, so the
                    // card collapses in place.
                    hazi_bg1.addAction(Actions.sequence(
                            Actions.scaleTo(0.1f, 0.1f, 1f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hazi_bg1.setVisible(false);
                                    // Every laid board is dropped, whatever the progress.
                                    board1.setVisible(false);
                                    board2.setVisible(false);
                                    board3.setVisible(false);
                                    board4.setVisible(false);
                                    board5.setVisible(false);
                                    board6.setVisible(false);
                                    // Spray is shown only when at least one board was laid, at the
                                    // last one. With BoardIndex 3 it centres on x = 1028 from
                                    // BoardPoint[2], and its bottom sits a quarter of its height
                                    // below y = 251.
                                    if (BoardIndex > 0) {
                                        spray.setPosition(BoardPoint[BoardIndex - 1][0] - spray.getWidth() / 2, BoardPoint[BoardIndex - 1][1] - spray.getHeight() / 4);
                                        spray.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE);
                                        mainGame.playSound(Assets.instance.assetgetTigerBridgeSource.sshuipao);

                                    }
                                    // The count restarts, so the next correct pick lays board1
                                    // again.
                                    BoardIndex = 0;
                                }
                            }),
                            Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    ChuTiMu();
                                }
                            }))
                    ));
                }
                return;
            }

            // Slot 1 follows the same right and wrong flow as slot 0, with the middle card and
            // label.
            if (event.getTarget() == hazi_bg2 || event.getTarget() == HangZiActor2) {
                if (IsAnswering) return;
                IsAnswering = true;
                // Correct when the middle slot was chosen in ChuTiMu.
                if (CorrectHzsite == 1) {
                    BoardIndex++;
                    // Same success steps as slot 0; the card flies to the next free board.
                    mainGame.playwinsound();
                    HangZiActor2.setVisible(false);
                    tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    });

                    // The card's centre lands on the board centre BoardPoint[BoardIndex - 1] after
                    // 2 s.
                    hazi_bg2.addAction(Actions.sequence(
                            Actions.moveTo(BoardPoint[BoardIndex - 1][0] - hazi_bg2.getWidth() / 2, BoardPoint[BoardIndex - 1][1] - hazi_bg2.getHeight() / 2, 2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hazi_bg2.setVisible(false);

                                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompPass);

                                    // Reveals board number BoardIndex after the move finishes.
                                    switch (BoardIndex) {
                                        case 1:
                                            board1.setVisible(true);
                                            break;
                                        case 2:
                                            board2.setVisible(true);
                                            break;
                                        case 3:
                                            board3.setVisible(true);
                                            break;
                                        case 4:
                                            board4.setVisible(true);
                                            break;
                                        case 5:
                                            board5.setVisible(true);
                                            break;
                                        case 6:
                                            board6.setVisible(true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }),
                            Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Ends the round on the sixth board; otherwise a new question
                                    // follows after 1 s.
                                    if (BoardIndex == 6) {
                                        GameOver();
                                    } else {
                                        ChuTiMu();
                                    }
                                }
                            }))
                    ));
                } else {
                    // Wrong middle card: it shrinks, all boards drop and the progress resets.
                    mainGame.playfailsound();
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompFaile);


                    HangZiActor2.setVisible(false);
                    tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    });
                    hazi_bg2.addAction(Actions.sequence(
                            Actions.scaleTo(0.1f, 0.1f, 1f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hazi_bg2.setVisible(false);
                                    board1.setVisible(false);
                                    board2.setVisible(false);
                                    board3.setVisible(false);
                                    board4.setVisible(false);
                                    board5.setVisible(false);
                                    board6.setVisible(false);
                                    // Spray at the last laid board only; none when BoardIndex is
                                    // 0.
                                    if (BoardIndex > 0) {
                                        spray.setPosition(BoardPoint[BoardIndex - 1][0] - spray.getWidth() / 2, BoardPoint[BoardIndex - 1][1] - spray.getHeight() / 4);
                                        spray.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE);
                                        mainGame.playSound(Assets.instance.assetgetTigerBridgeSource.sshuipao);

                                    }
                                    BoardIndex = 0;
                                }
                            }),
                            Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    ChuTiMu();
                                }
                            }))
                    ));
                }
                return;
            }

            // Slot 2 is the rightmost card and follows the same flow.
            if (event.getTarget() == hazi_bg3 || event.getTarget() == HangZiActor3) {
                if (IsAnswering) return;
                IsAnswering = true;
                // Correct when the right-hand slot was chosen in ChuTiMu.
                if (CorrectHzsite == 2) {
                    BoardIndex++;
                    mainGame.playwinsound();
                    HangZiActor3.setVisible(false);
                    tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    });

                    // The card flies to the centre of the board being laid over 2 s.
                    hazi_bg3.addAction(Actions.sequence(
                            Actions.moveTo(BoardPoint[BoardIndex - 1][0] - hazi_bg3.getWidth() / 2, BoardPoint[BoardIndex - 1][1] - hazi_bg3.getHeight() / 2, 2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hazi_bg3.setVisible(false);
                                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompPass);

                                    // Shows the board matching the new count once the card
                                    // arrives.
                                    switch (BoardIndex) {
                                        case 1:
                                            board1.setVisible(true);
                                            break;
                                        case 2:
                                            board2.setVisible(true);
                                            break;
                                        case 3:
                                            board3.setVisible(true);
                                            break;
                                        case 4:
                                            board4.setVisible(true);
                                            break;
                                        case 5:
                                            board5.setVisible(true);
                                            break;
                                        case 6:
                                            board6.setVisible(true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }),
                            Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // The sixth board ends the round; otherwise a new question
                                    // follows.
                                    if (BoardIndex == 6) {
                                        GameOver();
                                    } else {
                                        ChuTiMu();
                                    }
                                }
                            }))
                    ));
                } else {
                    // Wrong right-hand card: it shrinks, boards drop, spray plays and the count
                    // resets to 0.
                    mainGame.playfailsound();
                    mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompFaile);


                    HangZiActor3.setVisible(false);
                    tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    });
                    hazi_bg3.addAction(Actions.sequence(
                            Actions.scaleTo(0.1f, 0.1f, 1f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hazi_bg3.setVisible(false);
                                    board1.setVisible(false);
                                    board2.setVisible(false);
                                    board3.setVisible(false);
                                    board4.setVisible(false);
                                    board5.setVisible(false);
                                    board6.setVisible(false);
                                    // Spray appears only if a board had been laid.
                                    if (BoardIndex > 0) {
                                        spray.setPosition(BoardPoint[BoardIndex - 1][0] - spray.getWidth() / 2, BoardPoint[BoardIndex - 1][1] - spray.getHeight() / 4);
                                        spray.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE);
                                        mainGame.playSound(Assets.instance.assetgetTigerBridgeSource.sshuipao);

                                    }
                                    BoardIndex = 0;
                                }
                            }),
                            Actions.delay(1, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    ChuTiMu();
                                }
                            }))
                    ));
                }
                return;
            }
        }
    };

    /**
     * The cast requires the game to be a CharacterGame; any other AbstractBaseGame throws
     * ClassCastException here.
     */
    public TigerBridge(AbstractBaseGame game) {
        super(game);
        mainGame = (CharacterGame) game;
    }

    /**
     * Called from the overlay's restart button after GameOver: it hides the overlay, empties the
     * bridge and deals again.
     */
    private void restarGame() {
        tgoverGroup.setVisible(false);
        BoardIndex = 0;
        board1.setVisible(false);
        board2.setVisible(false);
        board3.setVisible(false);
        board4.setVisible(false);
        board5.setVisible(false);
        board6.setVisible(false);
        // Moves the tiger back to its start, centred on (447, 400), undoing GameOver's walk off
        // the right edge.
        tigeranim.setPosition(447 - tigeranim.getWidth() / 2, 400 - tigeranim.getHeight() / 2);
        tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        // back is used only as a timer host: any actor on the stage runs its actions, and ChuTiMu
        // fires 2 s later.
        back.addAction(Actions.delay(2, Actions.run(new Runnable() {
            @Override
            public void run() {
                ChuTiMu();
            }
        })));
    }

    /**
     * Reached only from the 1 s delay after the sixth board.
     */
    private void GameOver() {

        // Both sounds are started back to back, so they overlap.
        mainGame.playSound(Assets.instance.assetgetMainScreeSource.tigerbridge_prompt2);
        mainGame.playSound(Assets.instance.assetgetTigerBridgeSource.swalk);


        // The walk loop plays for the whole exit.
        tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM4, AnimActor.ANIM_MODE.PLAY_LOOP);
        // The tiger's left edge moves to x = WIDTH over 4 s at its current height, which takes it
        // fully off screen.
        tigeranim.addAction(Actions.sequence(
                Actions.moveTo(CharacterGame.WIDTH, tigeranim.getY(), 4f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay was added to the stage last, so it draws above the whole
                        // scene.
                        tgoverGroup.setVisible(true);

                        tgoverbg.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        tgover.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        mainGame.playSound(Assets.instance.assetgetTigerBridgeSource.slihua);
                        // Sets the unlock flag only when the unit just finished is the one
                        // currently marked for unlocking.
                        if (CharacterGame.getUnitIndex() == CharacterGame.getUnlockUnitIndex()) {
                            CharacterGame.setUnlockUnitstar2state(true);


                        }
                    }
                })
        ));

    }

    /**
     * Deals one question: three characters, one correct slot, cards reset and placed, and the
     * correct character's audio played.
     */
    private void ChuTiMu() {
        // Reopens answering; every path that should accept a new pick goes through here.
        IsAnswering = false;
        // Asks CharacterGame.randomArray for three row offsets with bounds 0 and 9.
        ThreeHzindex = CharacterGame.randomArray(0, 9, 3);
        // Chooses which of the three slots holds the spoken character.
        CorrectHzsite = Math.abs(new Random().nextInt()) % 3;
        int curUnit = CharacterGame.getUnitIndex();
        // The wrong-pick action leaves a card at scale 0.1, so every card is put back to 1.
        hazi_bg1.setScale(1);
        hazi_bg2.setScale(1);
        hazi_bg3.setScale(1);
        hazi_bg1.setVisible(true);
        hazi_bg2.setVisible(true);
        hazi_bg3.setVisible(true);
        // The middle card is centred on (280, 165). The left card ends 20 px left of it and the
        // right card starts 20 px right of it, at the same height, which also undoes the
        // fly-to-board move.
        hazi_bg2.setPosition(280 - hazi_bg2.getWidth() / 2, 165 - hazi_bg2.getHeight() / 2);
        hazi_bg1.setPosition(hazi_bg2.getX() - 20 - hazi_bg1.getWidth(), hazi_bg2.getY());
        hazi_bg3.setPosition(hazi_bg2.getX() + hazi_bg2.getWidth() + 20, hazi_bg2.getY());

        HangZiActor1.setVisible(true);
        HangZiActor2.setVisible(true);
        HangZiActor3.setVisible(true);
        // Row = offset + unit * 10, column 1; unit 2 with offset 4 reads row 24.
        HangZiActor1.setText(Resource.hangzicontent[ThreeHzindex[0] + curUnit * 10][1]);
        HangZiActor2.setText(Resource.hangzicontent[ThreeHzindex[1] + curUnit * 10][1]);
        HangZiActor3.setText(Resource.hangzicontent[ThreeHzindex[2] + curUnit * 10][1]);
        // Each label is re-centred horizontally on its card, with its vertical centre at 5/8 of
        // the card height, after its text changes.
        HangZiActor1.setPosition(hazi_bg1.getX() + hazi_bg1.getWidth() / 2 - HangZiActor1.getWidth() / 2, hazi_bg1.getY() + hazi_bg1.getHeight() * 5 / 8 - HangZiActor1.getHeight() / 2);
        HangZiActor2.setPosition(hazi_bg2.getX() + hazi_bg2.getWidth() / 2 - HangZiActor2.getWidth() / 2, hazi_bg2.getY() + hazi_bg2.getHeight() * 5 / 8 - HangZiActor2.getHeight() / 2);
        HangZiActor3.setPosition(hazi_bg3.getX() + hazi_bg3.getWidth() / 2 - HangZiActor3.getWidth() / 2, hazi_bg3.getY() + hazi_bg3.getHeight() * 5 / 8 - HangZiActor3.getHeight() / 2);
        // Plays the audio for the correct slot's row; unit 2 with offset 7 in that slot gives row
        // 27.
        mainGame.customMediaPlay.hanzimediaplay(curUnit * 10 + ThreeHzindex[CorrectHzsite], 0);

    }

    /**
     * Called every frame by render. It builds the scene the first time the game reports resource
     * state -1 while state is still 0, then sets state to 1.
     */
    private void initResource() {

        // While this is false, only the loading overlay added in show is on stage.
        if (state == 0 && getGame().getGenResouceState() == -1) {
            // The loading overlay stays on the stage but is hidden.
            loadingGroup.setVisible(false);
            colorbg = new Image(Assets.instance.assetgetTigerBridgeSource.colorbg);
            colorbg.setPosition(0, 0);
            tigerbridge_bg = new Image(Assets.instance.assetgetTigerBridgeSource.tigerbridge_bg);
            tigerbridge_bg.setPosition(0, 0);
            back = new Image(Assets.instance.assetgetMainScreeSource.back);
            // Top-left corner with an 8 px margin.
            back.setPosition(8, CharacterGame.HEIGHT - back.getHeight() - 8);

            img_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
            img_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);

            // Both sound icons share the top-right corner with an 8 px margin; visibility decides
            // which one shows.
            img_soundon.setPosition(CharacterGame.WIDTH - img_soundon.getWidth() - 8, CharacterGame.HEIGHT - img_soundon.getHeight() - 8);
            img_soundoff.setPosition(CharacterGame.WIDTH - img_soundoff.getWidth() - 8, CharacterGame.HEIGHT - img_soundoff.getHeight() - 8);

            cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
            cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
            cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
            // Cloud sizes: cloud1 is a third of the texture size, cloud2 two thirds, and cloud3
            // full size.
            cloud1.setSize(cloud1.getWidth() / 3, cloud1.getHeight() / 3);
            cloud2.setSize(cloud2.getWidth() * 2 / 3, cloud2.getHeight() * 2 / 3);
            // Each cloud is centred on its given point; positions use the resized width and
            // height.
            cloud1.setPosition(816 - cloud1.getWidth() / 2, 1009 - cloud1.getHeight() / 2);
            cloud2.setPosition(235 - cloud2.getWidth() / 2, 763 - cloud2.getHeight() / 2);
            cloud3.setPosition(1573 - cloud3.getWidth() / 2, 892 - cloud3.getHeight() / 2);

            column1 = new Image(Assets.instance.assetgetTigerBridgeSource.column1);
            column2 = new Image(Assets.instance.assetgetTigerBridgeSource.column2);
            board1 = new Image(Assets.instance.assetgetTigerBridgeSource.board1);
            board2 = new Image(Assets.instance.assetgetTigerBridgeSource.board2);
            board3 = new Image(Assets.instance.assetgetTigerBridgeSource.board3);
            board4 = new Image(Assets.instance.assetgetTigerBridgeSource.board4);
            board5 = new Image(Assets.instance.assetgetTigerBridgeSource.board5);
            board6 = new Image(Assets.instance.assetgetTigerBridgeSource.board6);

            // Columns mark the bridge ends. Boards are centred on y = 251 at x from 810 up to
            // 1369.
            column1.setPosition(621 - column1.getWidth() / 2, 267 - column1.getHeight() / 2);
            column2.setPosition(1544 - column2.getWidth() / 2, 260 - column2.getHeight() / 2);
            board1.setPosition(810 - board1.getWidth() / 2, 251 - board1.getHeight() / 2);
            board2.setPosition(920 - board2.getWidth() / 2, 251 - board2.getHeight() / 2);
            board3.setPosition(1028 - board3.getWidth() / 2, 251 - board3.getHeight() / 2);
            board4.setPosition(1147 - board4.getWidth() / 2, 251 - board4.getHeight() / 2);
            board5.setPosition(1258 - board5.getWidth() / 2, 251 - board5.getHeight() / 2);
            board6.setPosition(1369 - board6.getWidth() / 2, 251 - board6.getHeight() / 2);

            // Actor size comes from the first frame, because the animation alone does not size the
            // actor. Frames last 0.1 s.
            flow1 = new AnimActor(new Animation(0.1f, Assets.instance.assetgetTigerBridgeSource.flow1, Animation.PlayMode.LOOP));
            flow1.setSize(Assets.instance.assetgetTigerBridgeSource.flow1.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.flow1.get(0).getRegionHeight());
            flow1.setPosition(993 - flow1.getWidth() / 2, 371 - flow1.getHeight() / 2);

            flow2 = new AnimActor(new Animation(0.1f, Assets.instance.assetgetTigerBridgeSource.flow2, Animation.PlayMode.LOOP));
            flow2.setSize(Assets.instance.assetgetTigerBridgeSource.flow2.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.flow2.get(0).getRegionHeight());
            flow2.setPosition(890 - flow2.getWidth() / 2, 27 - flow2.getHeight() / 2);

            fish = new AnimActor(new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.fish, Animation.PlayMode.LOOP));
            fish.setSize(Assets.instance.assetgetTigerBridgeSource.fish.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.fish.get(0).getRegionHeight());
            fish.setPosition(1150 - fish.getWidth() / 2, 130 - fish.getHeight() / 2);


            // Four animations at 0.2 s per frame; the NORMAL ones stop on their last frame, which
            // is what lets the play-once callbacks in touchUp run.
            tigeranim = new AnimActor(new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.tigeranim1, Animation.PlayMode.LOOP),
                    new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.tigeranim2, Animation.PlayMode.NORMAL),
                    new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.tigeranim3, Animation.PlayMode.NORMAL),
                    new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.tigeranim4, Animation.PlayMode.LOOP));
            // Sized from the first idle frame, then centred on (447, 400), the same start used by
            // restarGame.
            tigeranim.setSize(Assets.instance.assetgetTigerBridgeSource.tigeranim1.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.tigeranim1.get(0).getRegionHeight());
            tigeranim.setPosition(447 - tigeranim.getWidth() / 2, 400 - tigeranim.getHeight() / 2);


            // All three cards share one texture; ChuTiMu repositions them on every deal.
            hazi_bg1 = new Image(Assets.instance.assetgetTigerBridgeSource.hazi_bg);
            hazi_bg2 = new Image(Assets.instance.assetgetTigerBridgeSource.hazi_bg);
            hazi_bg3 = new Image(Assets.instance.assetgetTigerBridgeSource.hazi_bg);
            hazi_bg2.setPosition(280 - hazi_bg2.getWidth() / 2, 165 - hazi_bg2.getHeight() / 2);
            hazi_bg1.setPosition(hazi_bg2.getX() - 20 - hazi_bg1.getWidth(), hazi_bg2.getY());
            hazi_bg3.setPosition(hazi_bg2.getX() + hazi_bg2.getWidth() + 20, hazi_bg2.getY());

            // Centre origins make the wrong-pick shrink collapse each card toward its middle.
            hazi_bg1.setOrigin(hazi_bg1.getWidth() / 2, hazi_bg1.getHeight() / 2);
            hazi_bg2.setOrigin(hazi_bg2.getWidth() / 2, hazi_bg2.getHeight() / 2);
            hazi_bg3.setOrigin(hazi_bg3.getWidth() / 2, hazi_bg3.getHeight() / 2);

            // White text in the shared bitmap font for all three labels.
            Label.LabelStyle TI_style = new Label.LabelStyle();

            TI_style.font = Assets.instance.assetgetMainScreeSource.bitmapFont;
            TI_style.fontColor = new Color(1, 1, 1, 1);
            // Placeholder text only; ChuTiMu replaces it before the cards are shown.
            HangZiActor1 = new Label("林", TI_style);
            HangZiActor1.setPosition(hazi_bg1.getX() + hazi_bg1.getWidth() / 2 - HangZiActor1.getWidth() / 2, hazi_bg1.getY() + hazi_bg1.getHeight() * 5 / 8 - HangZiActor1.getHeight() / 2);

            HangZiActor2 = new Label("林", TI_style);
            HangZiActor2.setPosition(hazi_bg2.getX() + hazi_bg2.getWidth() / 2 - HangZiActor2.getWidth() / 2, hazi_bg2.getY() + hazi_bg2.getHeight() * 5 / 8 - HangZiActor2.getHeight() / 2);

            HangZiActor3 = new Label("林", TI_style);
            HangZiActor3.setPosition(hazi_bg3.getX() + hazi_bg3.getWidth() / 2 - HangZiActor3.getWidth() / 2, hazi_bg3.getY() + hazi_bg3.getHeight() * 5 / 8 - HangZiActor3.getHeight() / 2);
            HangZiGroup = new Group();
            HangZiGroup.addActor(HangZiActor1);
            HangZiGroup.addActor(HangZiActor2);
            HangZiGroup.addActor(HangZiActor3);
            // Played once per broken bridge. touchUp positions it before each play.
            spray = new AnimActor(new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.spray, Animation.PlayMode.NORMAL));
            spray.setSize(Assets.instance.assetgetTigerBridgeSource.spray.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.spray.get(0).getRegionHeight());

            // Draw order follows add order: sky, clouds and background first, then water, spray
            // and fish, then buttons.
            stage.addActor(colorbg);
            stage.addActor(cloud1);
            stage.addActor(cloud2);
            stage.addActor(cloud3);
            stage.addActor(tigerbridge_bg);
            stage.addActor(flow1);
            stage.addActor(flow2);
            stage.addActor(spray);
            stage.addActor(fish);
            stage.addActor(back);
            stage.addActor(img_soundon);
            stage.addActor(img_soundoff);

            // Boards draw before the tiger, and the columns after it, so the columns cover the
            // tiger where they overlap.
            stage.addActor(board1);
            stage.addActor(board2);
            stage.addActor(board3);
            stage.addActor(board4);
            stage.addActor(board5);
            stage.addActor(board6);
            stage.addActor(tigeranim);
            stage.addActor(column1);
            stage.addActor(column2);
            // Each label is added right after its card so it draws on top of it; slot 1 ends up
            // above slot 3.
            stage.addActor(hazi_bg3);
            stage.addActor(HangZiActor3);
            stage.addActor(hazi_bg2);
            stage.addActor(HangZiActor2);
            stage.addActor(hazi_bg1);
            stage.addActor(HangZiActor1);
            // Overlay banner is centred on (960, 540); its background starts at the origin.
            tgoverbg = new AnimActor(new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.tgoverbg, Animation.PlayMode.LOOP));
            tgoverbg.setSize(Assets.instance.assetgetTigerBridgeSource.tgoverbg.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.tgoverbg.get(0).getRegionHeight());
            tgoverbg.setPosition(0, 0);
            tgover = new AnimActor(new Animation(0.2f, Assets.instance.assetgetTigerBridgeSource.tgover, Animation.PlayMode.LOOP));
            tgover.setSize(Assets.instance.assetgetTigerBridgeSource.tgover.get(0).getRegionWidth(), Assets.instance.assetgetTigerBridgeSource.tgover.get(0).getRegionHeight());
            tgover.setPosition(960 - tgover.getWidth() / 2, 540 - tgover.getHeight() / 2);
            restar = new Image(Assets.instance.assetgetTigerBridgeSource.restar);
            home = new Image(Assets.instance.assetgetTigerBridgeSource.home);
            // For equal widths w, restar spans 960 - 1.5w to 960 - 0.5w and home spans 960 + 0.5w
            // to 960 + 1.5w, leaving a gap of w centred on x = 960. Both sit half their height
            // above the bottom edge.
            restar.setPosition(960 - restar.getWidth() * 3 / 2, restar.getHeight() / 2);
            home.setPosition(960 + home.getWidth() / 2, home.getHeight() / 2);

            tgoverGroup = new Group();
            tgoverGroup.addActor(tgoverbg);
            tgoverGroup.addActor(tgover);
            tgoverGroup.addActor(restar);
            tgoverGroup.addActor(home);
            // Added after every other actor so it covers the scene when shown; it stays hidden
            // until GameOver.
            stage.addActor(tgoverGroup);
            tgoverGroup.setVisible(false);

            restar.addListener(listen);
            home.addListener(listen);

            // Start the looping decorations and the tiger idle.
            flow1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            flow2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            fish.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            tigeranim.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);

            // Each cloud first drifts from its start to x = WIDTH (6 s, 10 s and 2 s for the three
            // clouds). It then loops forever: jump to just off the left edge, then cross in 12 s.
            // The y passed to moveTo is read once here, so the height never changes.
            cloud1.addAction(Actions.sequence(
                    Actions.moveTo(CharacterGame.WIDTH, cloud1.getY(), 6),
                    Actions.forever(Actions.sequence(
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    cloud1.setPosition(-cloud1.getWidth(), cloud1.getY());
                                }
                            }),
                            Actions.moveTo(CharacterGame.WIDTH, cloud1.getY(), 12)
                    ))
            ));
            cloud2.addAction(Actions.sequence(
                    Actions.moveTo(CharacterGame.WIDTH, cloud2.getY(), 10),
                    Actions.forever(Actions.sequence(
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    cloud2.setPosition(-cloud2.getWidth(), cloud2.getY());
                                }
                            }),
                            Actions.moveTo(CharacterGame.WIDTH, cloud2.getY(), 12)
                    ))
            ));
            cloud3.addAction(Actions.sequence(
                    Actions.moveTo(CharacterGame.WIDTH, cloud3.getY(), 2),
                    Actions.forever(Actions.sequence(
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
                                }
                            }),
                            Actions.moveTo(CharacterGame.WIDTH, cloud3.getY(), 12)
                    ))
            ));
            back.addListener(listen);
            img_soundon.addListener(listen);
            img_soundoff.addListener(listen);
            // Matches the icon to the music state that was already set when the screen opened.
            if (mainGame.isBgMusicPlaying()) {
                img_soundon.setVisible(true);
                img_soundoff.setVisible(false);
            } else {
                img_soundon.setVisible(false);
                img_soundoff.setVisible(true);
            }

            // Cards and labels both get the listener, so a tap on the character or on the card
            // around it counts as the same pick.
            hazi_bg1.addListener(listen);
            hazi_bg2.addListener(listen);
            hazi_bg3.addListener(listen);
            HangZiActor1.addListener(listen);
            HangZiActor2.addListener(listen);
            HangZiActor3.addListener(listen);

            // Boards and cards stay hidden until the first question is dealt.
            board1.setVisible(false);
            board2.setVisible(false);
            board3.setVisible(false);
            board4.setVisible(false);
            board5.setVisible(false);
            board6.setVisible(false);

            hazi_bg1.setVisible(false);
            hazi_bg2.setVisible(false);
            hazi_bg3.setVisible(false);
            HangZiActor1.setVisible(false);
            HangZiActor2.setVisible(false);
            HangZiActor3.setVisible(false);

            // Centres come from the placed boards: x + w/2 undoes the -w/2 used when positioning,
            // so board1 gives (810, 251).
            BoardPoint[0][0] = board1.getX() + board1.getWidth() / 2;
            BoardPoint[0][1] = board1.getY() + board1.getHeight() / 2;

            BoardPoint[1][0] = board2.getX() + board2.getWidth() / 2;
            BoardPoint[1][1] = board2.getY() + board2.getHeight() / 2;

            BoardPoint[2][0] = board3.getX() + board3.getWidth() / 2;
            BoardPoint[2][1] = board3.getY() + board3.getHeight() / 2;

            BoardPoint[3][0] = board4.getX() + board4.getWidth() / 2;
            BoardPoint[3][1] = board4.getY() + board4.getHeight() / 2;

            BoardPoint[4][0] = board5.getX() + board5.getWidth() / 2;
            BoardPoint[4][1] = board5.getY() + board5.getHeight() / 2;

            BoardPoint[5][0] = board6.getX() + board6.getWidth() / 2;
            BoardPoint[5][1] = board6.getY() + board6.getHeight() / 2;

            // The intro prompt plays, and the first question is dealt 6 s later, using back as the
            // timer host.
            mainGame.playSound(Assets.instance.assetgetMainScreeSource.tigerbridge_prompt1);

            back.addAction(Actions.delay(6, Actions.run(
                    new Runnable() {
                        @Override
                        public void run() {
                            ChuTiMu();
                        }
                    }
            )));
            // Prevents any further rebuild on later frames.
            state = 1;
        }

    }

    /**
     * Builds a fresh stage with the loading overlay on it; the scene itself waits for
     * initResource.
     */
    @Override
    public void show() {

        // Must run before the stage is filled, because loadingGroup is created here.
        getAssertManagerResoure();


        // Stretches the fixed virtual size CharacterGame.WIDTH by CharacterGame.HEIGHT to the
        // window, so all the hard-coded coordinates are in that space.
        stage = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));

        stage.addActor(loadingGroup);
        // The multiplexer forwards everything to the stage; only keyUp adds behaviour.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {

                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The hardware BACK key leaves for the second menu; the key is still passed on to
                // the stage afterwards.
                if (Input.Keys.BACK == keycode) {
                    game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                return super.touchDragged(screenX, screenY, pointer);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {

                return super.touchDown(screenX, screenY, pointer, button);
            }
        };

    }

    /**
     * Clears to white each frame, tries the one-time build, then advances and draws the stage.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        // After the first build this only checks state and does nothing else.
        initResource();
        // act() with no argument advances every action, including the delayed question timers on
        // back, by the frame time.
        stage.act();
        stage.draw();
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
     * The stage exists only after show, hence the null check.
     */
    @Override
    public void dispose() {
        if (stage != null) stage.dispose();
    }

    /**
     * Builds the loading overlay: background, running tiger, loading bar and spinning leaf,
     * grouped so initResource can hide them in one call.
     */
    public void getAssertManagerResoure() {
        loadbg = new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0, 0);
        tigerrun = new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        // The running tiger is centred on (960, 540).
        tigerrun.setPosition(960 - tigerrun.getWidth() / 2, 540 - tigerrun.getHeight() / 2);
        load = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        // The bar is centred horizontally and sits 10 px below the running tiger.
        load.setPosition(960 - load.getWidth() / 2, tigerrun.getY() - load.getHeight() - 10);

        leaf = new Image(Assets.instance.assetgetMainScreeSource.leaf);
        // The leaf sits 15 px inside the bar's right end, vertically centred on the bar.
        leaf.setPosition(load.getX() + load.getWidth() - leaf.getWidth() - 15, load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
        leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);

        loadingGroup = new Group();
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);
        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        // A centre origin makes the leaf spin in place, one full turn every 2 s, forever.
        leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2)));
    }

    /**
     * Returns null until show has built the multiplexer.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

}
