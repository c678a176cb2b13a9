/*
 * Runs a character-matching round game on libGDX scene2d. render builds the scene once through
 * initResource. After that, each frame it deals rounds, fades img_light, times dytiger's idle
 * switch and draws the stage, a particle effect and a line. ShowZimu puts one target row's text on
 * a random one of seven labels riding on yu1 to yu7, and other rows' text on the rest. A label tap
 * reaches zimulisten, which sends img_yugou out and ends in DiaoYuSuccess or DiaoYuFaile; an
 * open-water tap, handled in the multiplexer from show, ends in DiaoYuFaile. diaoyu_state allows
 * one cast at a time, and after ten rounds GameOver shows a popup.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.calvemex.baby.study.chinese.character.resource.Resource;

import java.util.Random;

/**
 * 抓字母
 */
public class DiaoYu extends AbstractBaseScreen {
    /**
     * Created in show with a StretchViewport of CharacterGame.WIDTH by CharacterGame.HEIGHT, so
     * the virtual area is stretched over the whole window with no bars. The hand-written
     * screen-to-stage conversions in the multiplexer and the stage-to-window scaling in render are
     * plain ratios, and they line up with what the stage shows only because of that full stretch.
     */
    private Stage stage;
    /**
     * Returned by getInputProcessor and null until show runs. Its only processor is the stage, and
     * its touchDown override decides which touches reach the stage and which start a cast on open
     * water by themselves.
     */
    InputMultiplexer inputMul;
    /**
     * Draws only the particle effect, after the stage. It keeps the default projection a new
     * SpriteBatch gets, which covers the window in pixels, so Position_X and Position_Y are window
     * pixels rather than stage units.
     */
    SpriteBatch batch;
    /**
     * Draws the line from the anchor to img_yugou or to a yu. It also keeps its default
     * window-pixel projection, which is why render multiplies every stage coordinate by window
     * size over virtual size before calling rectLine.
     */
    ShapeRenderer shapeRenderer;
    private Image image_bg;
    private Image image_soundon;
    private Image image_soundoff;
    private Image image_exit;
    private Image img_fishs;
    /**
     * Gets a forever action in initResource. Its alpha is overwritten every frame by
     * showLightTransparency from light_delta, so any alpha set elsewhere lasts at most one frame.
     */
    private Image img_light;
    private AnimActor anim_water;
    private AnimActor anim_waterweeds;
    private AnimActor animlight;
    /**
     * Gets five animations: the first two loop and the last three use PlayMode.NORMAL. This screen
     * asks for ANIM1 and ANIM2 with PLAY_LOOP, and for ANIM3 to ANIM5 with PLAY_ONCE plus a
     * callback that switches back to ANIM1 and tiger_state 1.
     */
    private AnimActor dytiger;
    /**
     * Holds its last frame between uses. DiaoYuSuccess plays its animation once when a caught yu
     * lands on it, and ShowZimu uses its action list to host the delayed GameOver call, since any
     * actor on the stage can carry such an action.
     */
    private AnimActor shuitong;
    /**
     * Shows the round's two-character prompt. ShowZimu sets the text and turns it white on each
     * deal, and DiaoYuSuccess rewrites it and turns it yellow.
     */
    Label labelPZ;
    /**
     * Added to the stage hidden in initResource and shown by GameOver; RestarGame hides it again.
     * Its img_home and img_restar share the listen listener with the top buttons.
     */
    Group group_popup;
    Image popup_bg;
    AnimActor anim_popup;
    /**
     * Shows the count on the popup. GameOver steps it from play(0) up to
     * play(diaoyu_success_number), one step every half second.
     */
    MultiImgActor Mul_num;
    Image img_jinbi2;
    Image img_home;
    Image img_restar;
    /**
     * Leaves its rest spot on each cast and is put back there by DiaoYuFaile or DiaoYuSuccess. Its
     * origin is one third of its width along its top edge, so its rotations pivot there, and
     * render ends the line at that same point while it is visible.
     */
    private Image img_yugou;
    /**
     * One actor per label slot: yuN serves slot N - 1. When a round that tapped one of them ends,
     * that actor is removed from the stage and its field is reassigned to a fresh actor, so only
     * these fields, not references taken earlier, point at the live actor.
     */
    private AnimActor yu1, yu2, yu3, yu4, yu5, yu6, yu7;
    /**
     * initResource sets this to 1 once the scene is built. Until then render keeps calling
     * initResource every frame, and the multiplexer sends every touch straight to the stage.
     */
    private int state = 0;//0:loading  1:gameing
    /**
     * Seconds summed by showLightTransparency. The only reset to 0 in this class is inside
     * img_light's forever action.
     */
    private float light_delta = 0;

    /**
     * Filled with the first seven yu actors in initResource and passed to DiaoYuControl's
     * constructor. This class never stores the later replacement actors in it; they go to the yuN
     * fields and to SupplementYuConTrol.
     */
    private AnimActor diaoyu_yu[] = new AnimActor[7];
    /**
     * True from the moment a cast starts until the last step of DiaoYuFaile or DiaoYuSuccess.
     * While it is true, both touch paths return at once without queuing anything, so only one
     * flight of img_yugou runs at a time.
     */
    private boolean diaoyu_state = false;
    /**
     * Degrees img_yugou was turned on the last cast, truncated to int. The cast turns it by
     * -angle, and the reset steps turn it by +angle, so the value must stay unchanged until that
     * reset has run.
     */
    int angle;
    /**
     * Particle effect position in window pixels, set once in show to the bottom centre of the
     * window and never changed afterwards.
     */
    float Position_X, Position_Y;
    /**
     * Loaded in show and drawn every frame after the stage. GameOver lets its emitters run out
     * with allowCompletion, and RestarGame restarts it with reset.
     */
    ParticleEffect effect;
    /**
     * The anchor in stage units, set in initResource from dytiger's final position: 5 right of its
     * left edge and 20 above its vertical centre. Casts aim from it, DiaoYuFaile and DiaoYuSuccess
     * pull back to it, and render starts its line at the same point recomputed from dytiger.
     */
    private float PointyuganX, PointyuganY;
    /**
     * Loading pieces built by getAssertManagerResoure. loadingGroup is the stage's first actor and
     * is only hidden, not removed, when initResource runs.
     */
    AnimActor tigerrun, load;
    Image loadbg, leaf;
    Group loadingGroup;
    /**
     * Set to 3 when a cast starts and to 4 or 5 when the catch or miss animation begins. Each
     * one-shot animation's callback sets it back to 1. setTigeranim2state turns 1 into 2 after
     * eight seconds, and render skips the line while it is 2.
     */
    private int tiger_state = 0;//0:stop 1:wait 2:sit 3:pullline 4:success 5:fail
    /**
     * Seconds spent in tiger_state 1. Zeroed by every callback that returns dytiger to ANIM1, and
     * again when it reaches 8.
     */
    private float tiger_delta = 0;
    private int zimushow_state = 0;//0:需要显示新的一组汉字 -1:已显示
    /**
     * Rounds dealt so far, incremented by ShowZimu on each request. The eleventh request schedules
     * GameOver instead of dealing, so a game deals ten rounds. RestarGame sets it back to 0.
     */
    private int diaoyu_number = 0;
    /**
     * Incremented once per DiaoYuSuccess call and read by GameOver to choose how far Mul_num
     * counts. Cleared only by RestarGame.
     */
    private int diaoyu_success_number = 0;
    /**
     * One label per slot, recreated on each deal by ShowZimu and detached from the stage root at
     * the start of the next deal. They are null until the first round is dealt, which happens in
     * the same frame that state becomes 1.
     */
    Label labelhangzi1, labelhangzi2, labelhangzi3, labelhangzi4, labelhangzi5, labelhangzi6, labelhangzi7;
    /**
     * Created once in initResource from the stage and diaoyu_yu. Every replacement yu actor is
     * passed to its SupplementYuConTrol together with the slot index 0 to 6.
     */
    DiaoYuControl diaoyu;
    /**
     * CurrHangZiIndex is drawn as abs(nextInt()) % 30. Its units digit picks the row within the
     * current unit, and its band 0–9, 10–19 or 20–29 picks prompt column 2, 3 or 4 and
     * hanzimediaplay mode 1, 2 or 3. CurrHangzisite is the 0-based slot that holds the target
     * text.
     */
    int CurrHangZiIndex, CurrHangzisite;
    /**
     * 1-based slot of the label last tapped, 0 before any tap. The cast's outcome step and
     * render's line both read it, and nothing resets it between rounds, so render keeps using the
     * last value.
     */
    int zimuindex = 0;
    public Group groupHangzi;
    /**
     * Attached to every slot label by ShowZimu. touchDown starts a cast toward the tapped label
     * and returns true, so scene2d keeps delivering this pointer's later events to the same
     * listener.
     */
    InputListener zimulisten = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A tap during a running flight is swallowed: it returns true with no other effect, so
            // the running cast and its outcome are left intact.
            if (diaoyu_state == true)
                return true;
            // Set before anything is queued, so the guard above blocks every later tap until the
            // last step of DiaoYuSuccess or DiaoYuFaile clears it.
            diaoyu_state = true;
            // Drops actions on the tapped label itself. Its position is rewritten every frame by
            // ShowZimu from its yu regardless.
            event.getTarget().clearActions();
            // setTigeranim2state may have hidden img_yugou while dytiger was in state 2, so it is
            // made visible again before it moves.
            img_yugou.setVisible(true);
            // Straight-line distance in stage units from the anchor to the centre of the tapped
            // label; it is the scale for the step-one target below.
            double s_dis = Math.sqrt(Math.abs((PointyuganX - event.getTarget().getX() - event.getTarget().getWidth() / 2) * (PointyuganX - event.getTarget().getX() - event.getTarget().getWidth() / 2)
                    + (PointyuganY - event.getTarget().getY() - event.getTarget().getHeight() / 2) * (PointyuganY - event.getTarget().getY() - event.getTarget().getHeight() / 2)));
            // Let T be the label centre, P the anchor, and h the drop from P down to img_yugou's
            // top edge. Then T + (P - T)(1 - h / s_dis) is the point on segment PT at distance h
            // from P. Example: P = (1500, 900), T = (1500, 500) and h = 100 give s_dis = 400, a
            // factor of 0.75 and the point (1500, 800). img_yugou's corner moves there in 0.1 s,
            // before the long move.
            float yuganMoveX = (float) ((event.getTarget().getX() + event.getTarget().getWidth() / 2)
                    + (PointyuganX - event.getTarget().getX() - event.getTarget().getWidth() / 2) * (1 - (PointyuganY - img_yugou.getY() - img_yugou.getHeight()) / s_dis));
            float yuganMoveY = (float) ((event.getTarget().getY() + event.getTarget().getHeight() / 2)
                    + (PointyuganY - event.getTarget().getY() - event.getTarget().getHeight() / 2) * (1 - (PointyuganY - img_yugou.getY() - img_yugou.getHeight()) / s_dis));
            // Angle of the line from the anchor to the label centre, measured from the horizontal
            // in whole degrees: atan of |dy / dx|. Example: a label 300 left of and 300 below the
            // anchor gives 45, and being left of img_yugou it becomes 90 - 45 = 45, a turn of -45.
            // A label 100 right and 200 below gives 63, then 63 - 90 = -27, a turn of +27.
            angle = (int) (Math.atan(Math.abs((event.getTarget().getY() + event.getTarget().getHeight() / 2 - PointyuganY) / (event.getTarget().getX() + event.getTarget().getWidth() / 2 - PointyuganX))) * 180 / Math.PI);
            // The side test compares the label centre with the centre of img_yugou, not with the
            // anchor.
            if (event.getTarget().getX() + event.getTarget().getWidth() / 2 > img_yugou.getX() + img_yugou.getWidth() / 2)
                angle = angle - 90;
            else
                angle = 90 - angle;
            // Three steps run in order. First, a 0.1 s turn and move onto the cast line. Second, a
            // 1 s move that puts img_yugou's corner on the label centre, with the pull sound
            // started at its beginning. Third, the outcome step. The outcome step reads zimuindex
            // only when it runs, about 1.1 s later, so the assignment further down in this same
            // method is already in place.
            img_yugou.addAction(Actions.sequence(
                    Actions.parallel(Actions.rotateBy(-angle, 0.1f), Actions.moveTo(yuganMoveX, yuganMoveY, 0.1f)),
                    Actions.parallel(Actions.moveTo(event.getTarget().getX() + event.getTarget().getWidth() / 2,
                            event.getTarget().getY() + event.getTarget().getHeight() / 2, 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Each branch checks whether the tapped slot, zimuindex - 1, equals
                            // CurrHangzisite. On a match DiaoYuSuccess runs the whole catch.
                            // Otherwise the tapped yu gets a sequence that starts the miss at once
                            // and swaps the yu out two seconds later.
                            if (zimuindex == 1) {
                                if (CurrHangzisite == 0) {
                                    DiaoYuSuccess(labelhangzi1);
                                } else {
                                    // DiaoYuFaile's own sequence takes about one second, so the
                                    // swap after the 2 s delay happens once img_yugou is back at
                                    // rest.
                                    yu1.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu1.remove();
                                                    // The fresh actor gets the same two animations and
                                                    // the size of the first frame of the first one. No
                                                    // position is set on it here before it goes to
                                                    // SupplementYuConTrol.
                                                    yu1 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu1, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf1, Animation.PlayMode.LOOP));
                                                    yu1.setSize(Assets.instance.assetgetDiaoYuSource.yu1.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu1.get(0).getRegionHeight());
                                                    // Slot index 0 is yu1's place in diaoyu_yu; the
                                                    // branches for yu2 to yu7 pass 1 to 6 the same way.
                                                    diaoyu.SupplementYuConTrol(stage, yu1, 0);
                                                    // Ends the round with nothing caught. The next
                                                    // ShowZimu call deals again and still counts it in
                                                    // diaoyu_number, so a wrong tap uses up one of the
                                                    // ten rounds.
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            } else if (zimuindex == 2) {
                                // Slot 1: a match needs CurrHangzisite 1, otherwise yu2 gets the
                                // same miss-then-replace sequence described for yu1.
                                if (CurrHangzisite == 1) {
                                    DiaoYuSuccess(labelhangzi2);
                                } else {
                                    yu2.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu2.remove();
                                                    yu2 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu2, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf2, Animation.PlayMode.LOOP));
                                                    yu2.setSize(Assets.instance.assetgetDiaoYuSource.yu2.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu2.get(0).getRegionHeight());
                                                    diaoyu.SupplementYuConTrol(stage, yu2, 1);
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            } else if (zimuindex == 3) {
                                // Slot 2 for yu3, with the same success test and replacement
                                // sequence as the other slots.
                                if (CurrHangzisite == 2) {
                                    DiaoYuSuccess(labelhangzi3);
                                } else {
                                    yu3.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu3.remove();
                                                    yu3 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu3, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf3, Animation.PlayMode.LOOP));
                                                    yu3.setSize(Assets.instance.assetgetDiaoYuSource.yu3.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu3.get(0).getRegionHeight());
                                                    diaoyu.SupplementYuConTrol(stage, yu3, 2);
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            } else if (zimuindex == 4) {
                                // Slot 3 for yu4, following the same pattern.
                                if (CurrHangzisite == 3) {
                                    DiaoYuSuccess(labelhangzi4);
                                } else {
                                    yu4.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu4.remove();
                                                    yu4 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu4, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf4, Animation.PlayMode.LOOP));
                                                    yu4.setSize(Assets.instance.assetgetDiaoYuSource.yu4.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu4.get(0).getRegionHeight());
                                                    diaoyu.SupplementYuConTrol(stage, yu4, 3);
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            } else if (zimuindex == 5) {
                                // Slot 4 for yu5, following the same pattern.
                                if (CurrHangzisite == 4) {
                                    DiaoYuSuccess(labelhangzi5);
                                } else {
                                    yu5.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu5.remove();
                                                    yu5 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu5, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf5, Animation.PlayMode.LOOP));
                                                    yu5.setSize(Assets.instance.assetgetDiaoYuSource.yu5.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu5.get(0).getRegionHeight());
                                                    diaoyu.SupplementYuConTrol(stage, yu5, 4);
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            } else if (zimuindex == 6) {
                                // Slot 5 for yu6, following the same pattern.
                                if (CurrHangzisite == 5) {
                                    DiaoYuSuccess(labelhangzi6);
                                } else {
                                    yu6.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu6.remove();
                                                    yu6 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu6, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf6, Animation.PlayMode.LOOP));
                                                    yu6.setSize(Assets.instance.assetgetDiaoYuSource.yu6.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu6.get(0).getRegionHeight());
                                                    diaoyu.SupplementYuConTrol(stage, yu6, 5);
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            } else if (zimuindex == 7) {
                                // Slot 6 for yu7, the last slot; a zimuindex outside 1 to 7 would
                                // match no branch and leave the cast with no outcome.
                                if (CurrHangzisite == 6) {
                                    DiaoYuSuccess(labelhangzi7);
                                } else {
                                    yu7.addAction(Actions.sequence(
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiaoYuFaile();
                                                }
                                            }),
                                            Actions.delay(2, Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    yu7.remove();
                                                    yu7 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu7, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf7, Animation.PlayMode.LOOP));
                                                    yu7.setSize(Assets.instance.assetgetDiaoYuSource.yu7.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu7.get(0).getRegionHeight());
                                                    diaoyu.SupplementYuConTrol(stage, yu7, 6);
                                                    zimushow_state = 0;
                                                }
                                            }))
                                    ));
                                }
                            }
                        }
                    })
            ));
            // dytiger's pull animation starts together with the flight. Its callback puts
            // tiger_state back to 1 and zeroes tiger_delta, restarting setTigeranim2state's
            // eight-second count.
            tiger_state = 3;
            dytiger.playAnim(ANIM_STATE.ANIM3, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                @Override
                public void animCallBack() {
                    dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                    tiger_state = 1;
                    tiger_delta = 0;
                }
            });
            // Identifies the tapped label by reference. This runs after the sequence above is
            // queued but before any of its steps execute, so the outcome step sees the right
            // zimuindex. Clearing the matching yu's actions keeps anything queued on it from
            // moving it away from the point img_yugou is aimed at.
            if (event.getTarget() == labelhangzi1) {
                yu1.clearActions();
                zimuindex = 1;
            } else if (event.getTarget() == labelhangzi2) {
                yu2.clearActions();
                zimuindex = 2;
            } else if (event.getTarget() == labelhangzi3) {
                yu3.clearActions();
                zimuindex = 3;
            } else if (event.getTarget() == labelhangzi4) {
                yu4.clearActions();
                zimuindex = 4;
            } else if (event.getTarget() == labelhangzi5) {
                yu5.clearActions();
                zimuindex = 5;
            } else if (event.getTarget() == labelhangzi6) {
                yu6.clearActions();
                zimuindex = 6;
            } else if (event.getTarget() == labelhangzi7) {
                yu7.clearActions();
                zimuindex = 7;
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
        }
    };

    /**
     * Counts only while tiger_state is 1, that is, while nothing is cast and no one-shot animation
     * is playing. After eight such seconds dytiger switches to its second looping animation. A
     * cast sets tiger_state 3, and the count starts again from 0 when that animation's callback
     * returns it to 1.
     */
    private void setTigeranim2state(float delta) {
        if (tiger_state == 1) {
            tiger_delta += delta;
            // Uses >= rather than == so a long frame cannot step past the switch. Any time beyond
            // 8 is discarded rather than carried over.
            if (tiger_delta >= 8) {
                tiger_delta = 0;
                tiger_state = 2;
                dytiger.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_LOOP);
                // Hiding img_yugou pairs with render skipping the line while tiger_state is 2.
                // Both casting paths make it visible again.
                img_yugou.setVisible(false);
            }
        }
    }

    /**
     * 光源透明度渐变
     *
     * @param delta
     */
    private void showLightTransparency(float delta) {
        // Alpha rises over four seconds and falls over five: 0.1 below 1 s, then 0.3, 0.6 and 0.8,
        // then 1.0 from 4 s to 5 s, then 0.8, 0.6, 0.4 and 0.2, and 0.1 from 9 s on. Example:
        // light_delta 7.2 falls in the >= 7 band, so alpha is 0.4.
        light_delta += delta;
        // Thresholds are tested from the largest down, so each value lands in exactly one band. A
        // light_delta that is never reset stays in the top band at 0.1.
        if (light_delta >= 9) {
            img_light.getColor().a = 0.1f;
        } else if (light_delta >= 8) {
            img_light.getColor().a = 0.2f;
        } else if (light_delta >= 7) {
            img_light.getColor().a = 0.4f;
        } else if (light_delta >= 6) {
            img_light.getColor().a = 0.6f;
        } else if (light_delta >= 5) {
            img_light.getColor().a = 0.8f;
        } else if (light_delta >= 4) {
            img_light.getColor().a = 1.0f;
        } else if (light_delta >= 3) {
            img_light.getColor().a = 0.8f;
        } else if (light_delta >= 2) {
            img_light.getColor().a = 0.6f;
        } else if (light_delta >= 1) {
            img_light.getColor().a = 0.3f;
        } else if (light_delta >= 0) {
            img_light.getColor().a = 0.1f;
        }
    }

    /**
     * 随机显示一组汉字（7条鱼），其中一个为当前题目
     */
    private void ShowZimu(float delta) {
        // Deals only when zimushow_state is 0 and flips it to -1 first, so one request deals
        // exactly once however many frames pass. Every call, dealing or not, then re-centres the
        // seven labels on their yu actors.
        if (zimushow_state == 0) {
            zimushow_state = -1;
            // Incremented before the limit check, so it reads 11 when GameOver is scheduled.
            diaoyu_number++;
            // Rounds 1 to 10 are dealt; the eleventh request schedules GameOver two seconds later
            // on shuitong instead. The early return skips label placement for this one frame only.
            // zimushow_state stays -1, so later frames keep placing the last round's labels.
            if (diaoyu_number > 10) {
                shuitong.addAction(Actions.delay(2f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        GameOver();
                    }
                })));
                return;
            } else {
                //标签清理
                if (labelhangzi1 != null) {
                    // Old labels are detached from the stage root before new ones are made. The
                    // null checks cover the first deal, when none exist yet.
                    stage.getRoot().removeActor(labelhangzi1);
                }
                if (labelhangzi2 != null) {
                    stage.getRoot().removeActor(labelhangzi2);
                }
                if (labelhangzi3 != null) {
                    stage.getRoot().removeActor(labelhangzi3);
                }
                if (labelhangzi4 != null) {
                    stage.getRoot().removeActor(labelhangzi4);
                }
                if (labelhangzi5 != null) {
                    stage.getRoot().removeActor(labelhangzi5);
                }
                if (labelhangzi6 != null) {
                    stage.getRoot().removeActor(labelhangzi6);
                }
                if (labelhangzi7 != null) {
                    stage.getRoot().removeActor(labelhangzi7);
                }
                // nextInt covers the whole int range and is folded into 30 values. The band it
                // falls in decides the prompt column and the audio mode further down.
                CurrHangZiIndex = Math.abs(MathUtils.random.nextInt()) % 30;
                // 本单元内的汉字序号（0-9），CurrHangZiIndex 的十位决定使用的词组列
                int HangZiIndex = CurrHangZiIndex;
                // Reduces the index to its units digit. Example: unit index 2 and CurrHangZiIndex
                // 17 give HangZiIndex 7, row 2 * 10 + 7 = 27, prompt column 3 and
                // hanzimediaplay(27, 2).
                if (CurrHangZiIndex >= 10) {
                    if (CurrHangZiIndex < 20) {
                        HangZiIndex = CurrHangZiIndex - 10;
                    } else if (CurrHangZiIndex < 30) {
                        HangZiIndex = CurrHangZiIndex - 20;
                    }
                }
                // Slot 0 to 6 that gets the target text. It is stored at once in CurrHangzisite,
                // which zimulisten compares with the tapped slot.
                int RIndex = Math.abs(new Random().nextInt()) % 7;
                CurrHangzisite = RIndex;
                // Draws seven row indices with CharacterGame.randomArray(0, 9, 7) and retries with
                // a fresh array until none of the seven equals HangZiIndex. That way the target
                // row appears only in slot RIndex, and the other slots cannot show the target text
                // by coming from the same row.
                while (true) {
                    int[] randomArray = CharacterGame.randomArray(0, 9, 7);
                    if (randomArray[0] != HangZiIndex &&
                            randomArray[1] != HangZiIndex &&
                            randomArray[2] != HangZiIndex &&
                            randomArray[3] != HangZiIndex &&
                            randomArray[4] != HangZiIndex &&
                            randomArray[5] != HangZiIndex &&
                            randomArray[6] != HangZiIndex) {
                        // One white style on the shared bitmap font serves all seven labels of
                        // this deal.
                        Label.LabelStyle labelStyle = new Label.LabelStyle();
                        labelStyle.font = Assets.instance.assetgetMainScreeSource.bitmapFont;
                        labelStyle.fontColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
                        // For slot i, the label shows column 1 of the target row when i equals
                        // RIndex, and otherwise column 1 of row randomArray[i] in the same unit,
                        // the unit index times 10 plus the in-unit index.
                        for (int i = 0; i < 7; i++) {
                            if (i == 0) {
                                if (RIndex == 0) {
                                    labelhangzi1 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi1 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[0]][1], labelStyle);
                                }
                                // Raising yu1 and then adding its label leaves yu1 directly under
                                // label1 at the end of the stage's children, when yu1 is a child
                                // of the stage root. Repeating this per slot gives the order yu1,
                                // label1, yu2, label2 and so on, so each label draws over its own
                                // yu.
                                yu1.toFront();
                                stage.addActor(labelhangzi1);
                                labelhangzi1.addListener(zimulisten);
                            } else if (i == 1) {
                                if (RIndex == 1) {
                                    labelhangzi2 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi2 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[1]][1], labelStyle);
                                }
                                yu2.toFront();
                                stage.addActor(labelhangzi2);
                                labelhangzi2.addListener(zimulisten);
                            } else if (i == 2) {
                                if (RIndex == 2) {
                                    labelhangzi3 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi3 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[2]][1], labelStyle);
                                }
                                yu3.toFront();
                                stage.addActor(labelhangzi3);
                                labelhangzi3.addListener(zimulisten);
                            } else if (i == 3) {
                                if (RIndex == 3) {
                                    labelhangzi4 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi4 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[3]][1], labelStyle);
                                }
                                yu4.toFront();
                                stage.addActor(labelhangzi4);
                                labelhangzi4.addListener(zimulisten);
                            } else if (i == 4) {
                                if (RIndex == 4) {
                                    labelhangzi5 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi5 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[4]][1], labelStyle);
                                }
                                yu5.toFront();
                                stage.addActor(labelhangzi5);
                                labelhangzi5.addListener(zimulisten);
                            } else if (i == 5) {
                                if (RIndex == 5) {
                                    labelhangzi6 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi6 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[5]][1], labelStyle);
                                }
                                yu6.toFront();
                                stage.addActor(labelhangzi6);
                                labelhangzi6.addListener(zimulisten);
                            } else if (i == 6) {
                                if (RIndex == 6) {
                                    labelhangzi7 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1], labelStyle);
                                } else {
                                    labelhangzi7 = new Label(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+randomArray[6]][1], labelStyle);
                                }
                                yu7.toFront();
                                stage.addActor(labelhangzi7);
                                labelhangzi7.addListener(zimulisten);
                            }
                        }
                        // Column of the prompt text: 2, 3 or 4 for CurrHangZiIndex in 0–9, 10–19
                        // or 20–29, the same bands that produced HangZiIndex.
                        int hangzipingyinIndex = 2;
                        if (CurrHangZiIndex < 10) {
                            hangzipingyinIndex = 2;
                        } else if (CurrHangZiIndex < 20) {
                            hangzipingyinIndex = 3;
                        } else if (CurrHangZiIndex < 30) {
                            hangzipingyinIndex = 4;
                        }
                        // The prompt row is the target row. Its column 2, 3 or 4 entry must hold
                        // at least two characters for the substring calls that follow.
                        String MoreHangZi = Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][hangzipingyinIndex];
                        // Only the first two characters are used, and either one equal to the
                        // target's column-1 text is replaced by "( )". Example: an entry whose
                        // second character is the target becomes its first character followed by
                        // "( )".
                        String s1 = MoreHangZi.substring(0, 1);
                        if (s1.equals(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1])) {
                            s1 = "( )";
                        }
                        String s2 = MoreHangZi.substring(1, 2);
                        if (s2.equals(Resource.hangzicontent[CharacterGame.getUnitIndex() * 10+HangZiIndex][1])) {
                            s2 = "( )";
                        }
                        MoreHangZi = s1 + s2;
                        // Only in the first round: the diaoyu_prompt sound plays, and the row
                        // audio is pushed back to 5 s instead of the usual 1 s.
                        float hangzidelay = 1;
                        if (diaoyu_number == 1) {
                            mainGame.playSound(Assets.instance.assetgetMainScreeSource.diaoyu_prompt);
                            hangzidelay = 5;
                        }
                        // Resets the colour, because DiaoYuSuccess turns labelPZ yellow in the
                        // previous round.
                        labelPZ.setText(MoreHangZi);
                        labelPZ.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        // The delayed call reads CurrHangZiIndex when it runs, not when it is
                        // queued. It passes the unit's row, unit * 10 plus the units digit, and
                        // mode 1, 2 or 3 from the band, which matches the column chosen above.
                        labelPZ.addAction(Actions.delay(hangzidelay, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (CurrHangZiIndex < 10) {
                                    mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex() * 10 + CurrHangZiIndex, 1);
                                } else if (CurrHangZiIndex < 20) {
                                    mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex() * 10 + CurrHangZiIndex - 10, 2);
                                } else if (CurrHangZiIndex < 30) {
                                    mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex() * 10 + CurrHangZiIndex - 20, 3);
                                }
                            }
                        })));
                        // Leaves the retry loop after the first draw that passes the check, so a
                        // whole deal happens within one frame.
                        break;
                    }
                }
            }
        }
        //动画执行时覆盖原来的标签
        labelhangzi1.setPosition(yu1.getX() + yu1.getWidth() / 2 - labelhangzi1.getWidth() / 2,
                yu1.getY() + yu1.getHeight() / 2 - labelhangzi1.getHeight() / 2);
        // Each label's centre is put on its yu's centre every frame, so the labels follow the
        // moving yu and switch to a replacement as soon as its field is reassigned. Example: yu2
        // at (200, 300), sized 120 by 80, with a 40 by 50 label places the label at (240, 315).
        labelhangzi2.setPosition(yu2.getX() + yu2.getWidth() / 2 - labelhangzi2.getWidth() / 2,
                yu2.getY() + yu2.getHeight() / 2 - labelhangzi2.getHeight() / 2);
        labelhangzi3.setPosition(yu3.getX() + yu3.getWidth() / 2 - labelhangzi3.getWidth() / 2,
                yu3.getY() + yu3.getHeight() / 2 - labelhangzi3.getHeight() / 2);
        labelhangzi4.setPosition(yu4.getX() + yu4.getWidth() / 2 - labelhangzi4.getWidth() / 2,
                yu4.getY() + yu4.getHeight() / 2 - labelhangzi4.getHeight() / 2);
        labelhangzi5.setPosition(yu5.getX() + yu5.getWidth() / 2 - labelhangzi5.getWidth() / 2,
                yu5.getY() + yu5.getHeight() / 2 - labelhangzi5.getHeight() / 2);
        labelhangzi6.setPosition(yu6.getX() + yu6.getWidth() / 2 - labelhangzi6.getWidth() / 2,
                yu6.getY() + yu6.getHeight() / 2 - labelhangzi6.getHeight() / 2);
        labelhangzi7.setPosition(yu7.getX() + yu7.getWidth() / 2 - labelhangzi7.getWidth() / 2,
                yu7.getY() + yu7.getHeight() / 2 - labelhangzi7.getHeight() / 2);

    }

    /**
     * 设置汉字group
     */
    public void setLablegroup() {
        // Builds labelPZ with the shared font in white and placeholder text that ShowZimu replaces
        // on the first deal. initResource calls this just before adding labelPZ to the stage.
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.instance.assetgetMainScreeSource.bitmapFont;
        labelStyle.fontColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
        labelPZ = new Label("动画", labelStyle);
        // Centres the placeholder on (330, 888) using the placeholder's own size. Later setText
        // calls do not change this position.
        labelPZ.setPosition(330 - labelPZ.getWidth() / 2, 888 - labelPZ.getHeight() / 2);
    }

    /**
     * The same object the base class holds as game, cast once in the constructor for the
     * CharacterGame methods used throughout.
     */
    private CharacterGame mainGame;

    public DiaoYu(AbstractBaseGame game) {
        // The cast that follows means the game passed in must be a CharacterGame, or construction
        // throws ClassCastException.
        super(game);
        mainGame = (CharacterGame) game;
    }

    private void initResource() {
        // Runs its body at most once: it needs state 0 and getGenResouceState() returning -1, and
        // it sets state to 1 at the end. Until then render keeps calling it every frame while the
        // loading group is drawn.
        if ((state == 0) && (getGame().getGenResouceState() == -1)) {
            // Hidden rather than removed, so the loading group stays first among the stage's
            // children, below everything added here.
            loadingGroup.setVisible(false);
            //load Resource
            image_bg = new Image(Assets.instance.assetgetDiaoYuSource.diaoyu_bg);
            image_bg.setPosition(0, 0);
            img_fishs = new Image(Assets.instance.assetgetDiaoYuSource.fishs);
            // Starts img_fishs just off the left edge at height 360, the same spot its forever
            // action returns it to.
            img_fishs.setPosition(-img_fishs.getWidth(), 360);
            img_light = new Image(Assets.instance.assetgetDiaoYuSource.light);
            img_light.setPosition(0, 20 + 35);
            anim_water = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.water, Animation.PlayMode.LOOP));
            anim_water.setSize(Assets.instance.assetgetDiaoYuSource.water.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.water.get(0).getRegionHeight());
            // Positions are stage units, and the pattern c - size / 2 centres an actor on c.
            // anim_water is centred on (960, 755), and its bottom edge later sets img_yugou's rest
            // height and the boundary above which taps skip casting.
            anim_water.setPosition(960 - anim_water.getWidth() / 2, 755 - anim_water.getHeight() / 2);
            anim_waterweeds = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.waterweeds, Animation.PlayMode.LOOP));
            anim_waterweeds.setSize(Assets.instance.assetgetDiaoYuSource.waterweeds.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.waterweeds.get(0).getRegionHeight());
            anim_waterweeds.setPosition(883 - anim_waterweeds.getWidth() / 2, 271 - anim_waterweeds.getHeight() / 2);
            animlight = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.animlight, Animation.PlayMode.LOOP));
            animlight.setSize(Assets.instance.assetgetDiaoYuSource.animlight.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.animlight.get(0).getRegionHeight());
            animlight.setPosition(0, 0);
            dytiger = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.dywait, Animation.PlayMode.LOOP),
                    new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.dysit, Animation.PlayMode.LOOP),
                    new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.dypullline, Animation.PlayMode.NORMAL),
                    new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.dylaugh, Animation.PlayMode.NORMAL),
                    new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.dyfaile, Animation.PlayMode.NORMAL)
            );
            dytiger.setSize(Assets.instance.assetgetDiaoYuSource.dywait.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.dywait.get(0).getRegionHeight());
            // dytiger is centred on (1570, 906). The anchor, img_yugou's rest x and render's line
            // start are all computed from this position, so moving dytiger moves all of them.
            dytiger.setPosition(1570 - dytiger.getWidth() / 2, 906 - dytiger.getHeight() / 2);
            // Computed after dytiger is placed, since it depends on dytiger's final position.
            PointyuganX = dytiger.getX() + 5;
            PointyuganY = dytiger.getY() + dytiger.getHeight() / 2 + 20;
            shuitong = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.shuitong, Animation.PlayMode.NORMAL));
            shuitong.setSize(Assets.instance.assetgetDiaoYuSource.shuitong.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.shuitong.get(0).getRegionHeight());
            shuitong.setPosition(1723 - shuitong.getWidth() / 2, 882 - shuitong.getHeight() / 2);
            img_yugou = new Image(Assets.instance.assetgetDiaoYuSource.yugou);
            // Rest position: left edge level with dytiger's left edge and top edge touching
            // anim_water's bottom edge. DiaoYuFaile and DiaoYuSuccess restore exactly this spot.
            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
            // The rotation pivot, and also the point where render ends the line while img_yugou is
            // visible.
            img_yugou.setOrigin(img_yugou.getWidth() / 3, img_yugou.getHeight());
            // Each yu gets two animations and the size of the first frame of the first one. No
            // position is set here; the yu actors are handed over through diaoyu_yu.
            yu1 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu1, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf1, Animation.PlayMode.LOOP));
            yu1.setSize(Assets.instance.assetgetDiaoYuSource.yu1.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu1.get(0).getRegionHeight());
            yu2 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu2, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf2, Animation.PlayMode.LOOP));
            yu2.setSize(Assets.instance.assetgetDiaoYuSource.yu2.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu2.get(0).getRegionHeight());
            yu3 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu3, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf3, Animation.PlayMode.LOOP));
            yu3.setSize(Assets.instance.assetgetDiaoYuSource.yu3.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu3.get(0).getRegionHeight());
            yu4 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu4, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf4, Animation.PlayMode.LOOP));
            yu4.setSize(Assets.instance.assetgetDiaoYuSource.yu4.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu4.get(0).getRegionHeight());
            yu5 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu5, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf5, Animation.PlayMode.LOOP));
            yu5.setSize(Assets.instance.assetgetDiaoYuSource.yu5.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu5.get(0).getRegionHeight());
            yu6 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu6, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf6, Animation.PlayMode.LOOP));
            yu6.setSize(Assets.instance.assetgetDiaoYuSource.yu6.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu6.get(0).getRegionHeight());
            yu7 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu7, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf7, Animation.PlayMode.LOOP));
            yu7.setSize(Assets.instance.assetgetDiaoYuSource.yu7.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu7.get(0).getRegionHeight());
            // Order matters: index k must hold the actor for slot k, matching the slot indices
            // later passed to SupplementYuConTrol.
            diaoyu_yu[0] = yu1;
            diaoyu_yu[1] = yu2;
            diaoyu_yu[2] = yu3;
            diaoyu_yu[3] = yu4;
            diaoyu_yu[4] = yu5;
            diaoyu_yu[5] = yu6;
            diaoyu_yu[6] = yu7;

            popup_bg = new Image(Assets.instance.assetgetDiaoYuSource.popup_bg);
            popup_bg.setPosition(0, 0);
            anim_popup = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.dypopup, Animation.PlayMode.LOOP));
            anim_popup.setSize(Assets.instance.assetgetDiaoYuSource.dypopup.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.dypopup.get(0).getRegionHeight());
            anim_popup.setPosition(popup_bg.getWidth() / 2 - anim_popup.getWidth() / 2, popup_bg.getHeight() / 2 - anim_popup.getHeight() / 2);
            Mul_num = new MultiImgActor(Assets.instance.assetgetDiaoYuSource.num);
            Mul_num.setSize(Assets.instance.assetgetDiaoYuSource.num.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.num.get(0).getRegionHeight());
            // The popup parts are laid out relative to anim_popup, which is centred on popup_bg.
            // The count and the coin image sit one third up its height, at two thirds and one
            // third across.
            Mul_num.setPosition(anim_popup.getX() + anim_popup.getWidth() * 2 / 3, anim_popup.getY() + anim_popup.getHeight() / 3 - Mul_num.getHeight() / 2);
            img_jinbi2 = new Image(Assets.instance.assetgetDiaoYuSource.jinbi);
            img_jinbi2.setPosition(anim_popup.getX() + anim_popup.getWidth() * 1 / 3, anim_popup.getY() + anim_popup.getHeight() / 3 - img_jinbi2.getHeight() / 2);
            img_home = new Image(Assets.instance.assetgetDiaoYuSource.home);
            img_home.setPosition(anim_popup.getX() + anim_popup.getWidth() / 4 - img_home.getWidth() / 2 + 40, anim_popup.getY() + img_home.getHeight() / 2);
            img_restar = new Image(Assets.instance.assetgetDiaoYuSource.restar);
            img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() * 3 / 4 - img_restar.getWidth() / 2, anim_popup.getY() + img_restar.getHeight() / 2);
            group_popup = new Group();
            group_popup.addActor(popup_bg);
            group_popup.addActor(anim_popup);
            group_popup.addActor(Mul_num);
            group_popup.addActor(img_jinbi2);
            group_popup.addActor(img_home);
            group_popup.addActor(img_restar);

            // Add order is draw order: background, img_fishs, the weed and water animations, the
            // light animation, dytiger, shuitong and img_yugou. DiaoYuControl is built after
            // these, and labelPZ, the three top buttons and group_popup are added after it, above
            // everything added before them.
            stage.addActor(image_bg);
            stage.addActor(img_fishs);
            stage.addActor(anim_waterweeds);
            stage.addActor(anim_water);
            stage.addActor(animlight);
            stage.addActor(dytiger);
            stage.addActor(shuitong);
            stage.addActor(img_yugou);
            // Needs diaoyu_yu already filled, which happens above in this same call.
            diaoyu = new DiaoYuControl(stage, diaoyu_yu);
            setLablegroup();
            stage.addActor(labelPZ);
            stage.addActor(image_exit);
            stage.addActor(image_soundon);
            stage.addActor(image_soundoff);
            image_exit.addListener(listen);
            image_soundon.addListener(listen);
            image_soundoff.addListener(listen);
            // The sound icons share one spot, and only the one matching the current music state is
            // shown.
            if (mainGame.isBgMusicPlaying()) {
                image_soundon.setVisible(true);
                image_soundoff.setVisible(false);
            } else {
                image_soundon.setVisible(false);
                image_soundoff.setVisible(true);
            }
            stage.addActor(group_popup);
            group_popup.setVisible(false);
            img_restar.addListener(listen);
            img_home.addListener(listen);
            //init action
            dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            tiger_state = 1;
            // shuitong holds its last frame until DiaoYuSuccess plays it.
            shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
            animlight.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            anim_water.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            anim_waterweeds.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            // The run step inside parallel finishes on its first act. So each 30 s cycle starts by
            // putting img_fishs back at (-width, 360) and then moves it right by
            // CharacterGame.WIDTH plus its width. The cycle ends with its left edge at
            // CharacterGame.WIDTH, just past the right edge.
            img_fishs.addAction(Actions.forever(
                    Actions.parallel(Actions.moveBy(CharacterGame.WIDTH + img_fishs.getWidth(), 0, 30), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_fishs.setPosition(-img_fishs.getWidth(), 360);
                        }
                    }))));
            // Same structure over a 10 s cycle: put img_light at (0, 20), zero light_delta, and
            // slide it 960 units right. Like any scene2d action it advances only while img_light
            // is acted on through a stage.
            img_light.addAction(Actions.forever(
                    Actions.parallel(Actions.moveBy(960, 0, 10), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_light.setPosition(0, 20);
                            light_delta = 0;
                        }
                    }))));
            //开始游戏
            state = 1;
        }
    }


    @Override
    public void render(float delta) {
        // initResource runs first, so the frame in which loading finishes already runs the three
        // round steps and deals.
        initResource();
        if (state == 1) {
            ShowZimu(delta);
            showLightTransparency(delta);
            setTigeranim2state(delta);
        }
        // White clear colour; the stage, the particle effect and the line are drawn over it in
        // that order.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Stage.act() without an argument steps actions by the frame time capped at 1/30 s. The
        // delta passed to ShowZimu, showLightTransparency and setTigeranim2state is the uncapped
        // value given to render.
        stage.act();
        stage.draw();
        // The effect is drawn after the stage with its own batch in window pixels, so it appears
        // over every stage actor, the popup included.
        effect.setPosition(Position_X, Position_Y);
        batch.begin();
        effect.draw(batch, delta);
        batch.end();
        // No line is drawn while loading, or while dytiger is in state 2, when img_yugou is also
        // hidden.
        if (state == 1 && tiger_state != 2) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(0, 0, 0, 1);
            if (img_yugou.isVisible() == true) {
                // Scales each stage point by window size over virtual size, because shapeRenderer
                // works in window pixels. Example: with a window 960 wide and a virtual width of
                // 1920, stage x 1500 is drawn at 750. The start is the anchor recomputed from
                // dytiger, and the end is img_yugou's pivot point.
                shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (img_yugou.getX() + img_yugou.getWidth() / 3) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (img_yugou.getY() + img_yugou.getHeight()) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
            } else {
                // With img_yugou hidden, the line ends at the centre of the yu in slot zimuindex,
                // which is how it follows a yu that DiaoYuSuccess pulls in. A zimuindex of 0
                // matches no case, so nothing is drawn between begin and end.
                switch (zimuindex) {
                    case 1:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu1.getX() + yu1.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu1.getY() + yu1.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                    case 2:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu2.getX() + yu2.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu2.getY() + yu2.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                    case 3:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu3.getX() + yu3.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu3.getY() + yu3.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                    case 4:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu4.getX() + yu4.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu4.getY() + yu4.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                    case 5:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu5.getX() + yu5.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu5.getY() + yu5.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                    case 6:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu6.getX() + yu6.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu6.getY() + yu6.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                    case 7:
                        shapeRenderer.rectLine((dytiger.getX() + 5) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (dytiger.getY() + dytiger.getHeight() / 2 + 20) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, (yu7.getX() + yu7.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH, (yu7.getY() + yu7.getHeight() / 2) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
                        break;
                }
            }
            shapeRenderer.end();
        }
    }

    /**
     * Shared by the exit, sound, home and restart buttons. touchDown plays the click and a
     * one-second pulse to 1.1 and back on the actor that was hit, and returns true so that this
     * pointer's touchUp reaches the same listener.
     */
    InputListener listen = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(
                    1.1f, 1.1f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The action happens on release, wherever the pointer is by then. Exit and home both
            // switch to SecondMenu with transition 3.
            if (event.getTarget() == image_exit) {
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            } else if (event.getTarget() == image_soundon || event.getTarget() == image_soundoff) {
                // Hitting either icon toggles the music from its current state and swaps which
                // icon is visible.
                if (mainGame.isBgMusicPlaying()) {
                    mainGame.stopBgMusic();
                    image_soundon.setVisible(false);
                    image_soundoff.setVisible(true);
                } else {
                    mainGame.playBgMusic();
                    image_soundon.setVisible(true);
                    image_soundoff.setVisible(false);
                }
            } else if (event.getTarget() == img_home) {
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            } else if (event.getTarget() == img_restar) {
                // Only reachable while the popup is shown, since a hidden group_popup is not hit
                // by the stage.
                RestarGame();
            }
        }
    };

    @Override
    public InputProcessor getInputProcessor() {
        // null before show runs.
        return inputMul;
    }

    /**
     * Builds the back and sound buttons and the loading group. show calls it before creating the
     * stage, and initResource later adds the buttons to the stage, so it must run before loading
     * finishes.
     */
    public void getAssertManagerResoure() {
        image_exit = new Image(Assets.instance.assetgetMainScreeSource.back);
        image_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
        image_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);
        // Each button sits 8 units in from its top corner of the virtual area.
        image_exit.setPosition(8, CharacterGame.HEIGHT - image_exit.getHeight() - 8);
        image_soundon.setPosition(CharacterGame.WIDTH - image_soundon.getWidth() - 8, CharacterGame.HEIGHT - image_soundon.getHeight() - 8);
        image_soundoff.setPosition(CharacterGame.WIDTH - image_soundoff.getWidth() - 8, CharacterGame.HEIGHT - image_soundoff.getHeight() - 8);
        loadbg = new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0, 0);
        tigerrun = new AnimActor(new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        tigerrun.setPosition(CharacterGame.WIDTH / 2 - tigerrun.getWidth() / 2, CharacterGame.HEIGHT / 2 - tigerrun.getHeight() / 2);
        load = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(), Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        // load is centred horizontally, 10 units below tigerrun.
        load.setPosition(CharacterGame.WIDTH / 2 - load.getWidth() / 2, tigerrun.getY() - load.getHeight() - 10);
        leaf = new Image(Assets.instance.assetgetMainScreeSource.leaf);
        // leaf sits 15 units inside load's right end, vertically centred on it. Its origin is set
        // to its centre so the rotation below spins it in place.
        leaf.setPosition(load.getX() + load.getWidth() - leaf.getWidth() - 15, load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
        leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);
        // Group order is draw order: background, tigerrun, load, then leaf on top.
        loadingGroup = new Group();
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);
        tigerrun.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        load.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        // A negative rotateBy turns counter to the positive direction: one full turn every 2 s,
        // forever.
        leaf.addAction(Actions.forever(
                Actions.rotateBy(-360f, 2)
        ));
    }

    @Override
    public void show() {
        // Order matters here. The batch, effect and shapeRenderer are created first, then
        // getAssertManagerResoure builds loadingGroup, then the stage is created and loadingGroup
        // is added as its first actor.
        batch = new SpriteBatch();
        effect = new ParticleEffect();
        // Reads the effect file and its images from internal files under lizi2, so both must be
        // packaged with the app.
        effect.load(Gdx.files.internal("lizi2/maopao.p"), Gdx.files.internal("lizi2/"));
        // Bottom centre of the window in pixels. getWidth() / 2 is integer division, so an odd
        // width rounds down.
        Position_X = Gdx.graphics.getWidth() / 2;
        Position_Y = 0;
        shapeRenderer = new ShapeRenderer();
        getAssertManagerResoure();
        // The stage is created only after getAssertManagerResoure, because loadingGroup must exist
        // when it is added just below.
        stage = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));
        stage.addActor(loadingGroup);
        //add listenner
        inputMul = new InputMultiplexer(stage) {

            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The back key leaves for SecondMenu on release and still passes the key on to the
                // stage.
                if (Input.Keys.BACK == keycode) {
                    game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // While loading, every touch goes straight to the stage, since none of the actors
                // tested below exist yet.
                if (state == 0) {
                    return super.touchDown(screenX, screenY, pointer, button);
                }
                // 此处为上下坐标系转换
                if ((screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > img_restar.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < (img_restar.getX() + img_restar
                        .getWidth()) && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > img_restar.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < (img_restar
                        .getY() + img_restar.getHeight()))) {
                    // Taps inside img_restar's or img_home's rectangle, in converted stage units,
                    // go to the stage whether or not the popup is showing. While it is hidden,
                    // such a tap reaches the stage and starts no cast.
                    return super.touchDown(screenX, screenY, pointer, button);
                } else if ((screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > img_home.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < (img_home.getX() + img_home.getWidth()) && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > img_home.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < (img_home.getY() + img_home.getHeight()))) {
                    return super.touchDown(screenX, screenY, pointer, button);
                } else if ((CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > anim_water.getY()) {
                    return super.touchDown(screenX, screenY, pointer, button);
                } else if ((screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi1.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi1.getX() + labelhangzi1.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi1.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi1.getY() + labelhangzi1.getHeight()) ||
                        (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi2.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi2.getX() + labelhangzi2.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi2.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi2.getY() + labelhangzi2.getHeight()) ||
                        (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi3.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi3.getX() + labelhangzi3.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi3.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi3.getY() + labelhangzi3.getHeight()) ||
                        (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi4.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi4.getX() + labelhangzi4.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi4.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi4.getY() + labelhangzi4.getHeight()) ||
                        (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi5.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi5.getX() + labelhangzi5.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi5.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi5.getY() + labelhangzi5.getHeight()) ||
                        (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi6.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi6.getX() + labelhangzi6.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi6.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi6.getY() + labelhangzi6.getHeight()) ||
                        (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi7.getX() && screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi7.getX() + labelhangzi7.getWidth() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) > labelhangzi7.getY() && (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight()) < labelhangzi7.getY() + labelhangzi7.getHeight())) {
                    // A tap inside any label's rectangle is left to the stage, where zimulisten
                    // handles it.
                    return super.touchDown(screenX, screenY, pointer, button);
                } else {
                    // Everything else is a tap on open water below anim_water's bottom edge. It
                    // casts toward the tapped point and ends in DiaoYuFaile, with the same guard
                    // against a second cast.
                    if (diaoyu_state == true)
                        return true;
                    diaoyu_state = true;
                    img_yugou.setVisible(true);
                    // Converts window pixels to stage units, flipping y because touches count from
                    // the top. Example: a 960 by 540 window and a 1920 by 1080 virtual area turn
                    // screen (480, 135) into stage (960, 810).
                    float x = screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth();
                    float y = CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight();
                    // Same geometry as in zimulisten, aimed at the tapped point instead of a label
                    // centre.
                    double s_dis = Math.sqrt(Math.abs((PointyuganX - x) * (PointyuganX - x) + (PointyuganY - y) * (PointyuganY - y)));
                    float yuganMoveX = (float) (x + (PointyuganX - x) * (1 - (PointyuganY - img_yugou.getY() - img_yugou.getHeight()) / s_dis));
                    float yuganMoveY = (float) (y + (PointyuganY - y) * (1 - (PointyuganY - img_yugou.getY() - img_yugou.getHeight()) / s_dis));
                    angle = (int) (Math.atan(Math.abs((y - PointyuganY) / (x - PointyuganX))) * 180 / Math.PI);
                    if (x > img_yugou.getX() + img_yugou.getWidth() / 2)
                        angle = angle - 90;
                    else
                        angle = 90 - angle;
                    // Same three-step flight as in zimulisten, ending with img_yugou's corner on
                    // the tapped point. The last step calls DiaoYuFaile directly and leaves
                    // zimushow_state alone, so the round goes on with the same labels.
                    img_yugou.addAction(Actions.sequence(
                            Actions.parallel(Actions.rotateBy(-angle, 0.1f), Actions.moveTo(yuganMoveX, yuganMoveY, 0.1f)),
                            Actions.parallel(Actions.moveTo(x, y, 1), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                                }
                            })),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    DiaoYuFaile();
                                }
                            })));
                    // The pull animation and its return to state 1 work as in zimulisten.
                    tiger_state = 3;
                    dytiger.playAnim(ANIM_STATE.ANIM3, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                            tiger_state = 1;
                            tiger_delta = 0;
                        }
                    });
                }
                // Only the open-water branch reaches this line, so the tap is also offered to the
                // stage once the cast is queued.
                return super.touchDown(screenX, screenY, pointer, button);
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                return super.touchUp(screenX, screenY, pointer, button);
            }
        };
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * 钓鱼失败（下钩判别失败）
     */
    private void DiaoYuFaile() {
        // Moves img_yugou over 1 s so that its top-right corner reaches the anchor, starting the
        // pull sound as it goes. It then plays dytiger's fifth animation with the sigh sound, and
        // finally puts img_yugou back at rest and reopens casting. Both the wrong-label path and
        // the open-water path end here; nothing here changes the round counters.
        img_yugou.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(PointyuganX - img_yugou.getWidth(), PointyuganY - img_yugou.getHeight(), 1), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                    }
                })),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                            // The fifth animation plays once, and its callback returns dytiger to
                            // ANIM1 and tiger_state 1.
                            tiger_state = 5;
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.sigh);
                            dytiger.playAnim(ANIM_STATE.ANIM5, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                    tiger_state = 1;
                                    tiger_delta = 0;
                                }
                            });
                    }
                }), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Rest position as set in initResource. rotateBy(angle) cancels the cast's
                        // turn because angle still holds the value from the cast that is ending.
                        // diaoyu_state is cleared last, so a new cast cannot start before
                        // img_yugou is back.
                        img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                        img_yugou.rotateBy(angle);
                        diaoyu_state = false;
                    }
                })));
    }

    /**
     * 钓鱼成功
     */
    private void DiaoYuSuccess(Label label) {
        // Counts the catch and hides the tapped label at once. It then queues on the matching yu a
        // 1 s pull to the anchor, dytiger's fourth animation, a 0.5 s drop onto shuitong and a
        // final reset step. The branch is chosen by label reference; the branches differ only in
        // which yu field and slot index they use.
        diaoyu_success_number++;
        label.setVisible(false);
        if (label == labelhangzi1) {
            // Raising the yu and then shuitong keeps shuitong drawn over the yu as it shrinks onto
            // it. The centred origin makes the scale and the -90 turn happen about the yu's
            // middle.
            yu1.toFront();
            yu1.setOrigin(yu1.getWidth() / 2, yu1.getHeight() / 2);
            shuitong.toFront();
            // The yu's corner moves so that its top-right reaches the anchor, mirroring
            // img_yugou's return in DiaoYuFaile. img_yugou is hidden as the move starts, so
            // render's line follows the yu's centre instead.
            yu1.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu1.getWidth(), PointyuganY - yu1.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                // The fourth animation plays once, and its callback returns
                                // dytiger to ANIM1 and tiger_state 1.
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The 0.5 s delay equals the length of the other parallel actions, so
                            // the splash plays as the fish reaches the bucket. The bucket plays its
                            // animation once, then holds its last frame.
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // This last step is queued on the caught fish, so the fish is removed
                            // only here, after it: the hook is shown again at rest with its turn
                            // undone and the next cast is allowed. Then a fresh actor takes over
                            // the field for slot 0, and zimushow_state 0 starts the next round on
                            // the next frame.
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu1.remove();
                            yu1 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu1, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf1, Animation.PlayMode.LOOP));
                            yu1.setSize(Assets.instance.assetgetDiaoYuSource.yu1.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu1.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu1, 0);
                            zimushow_state = 0;
                        }
                    })
            ));
        } else if (label == labelhangzi2) {
            // Slot 1: the same catch sequence with yu2, ending in SupplementYuConTrol with index
            // 1.
            yu2.toFront();
            yu2.setOrigin(yu2.getWidth() / 2, yu2.getHeight() / 2);
            shuitong.toFront();
            yu2.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu2.getWidth(), PointyuganY - yu2.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu2.remove();
                            yu2 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu2, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf2, Animation.PlayMode.LOOP));
                            yu2.setSize(Assets.instance.assetgetDiaoYuSource.yu2.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu2.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu2, 1);
                            zimushow_state = 0;
                        }
                    })
            ));
        } else if (label == labelhangzi3) {
            // Slot 2: the same catch sequence with yu3 and index 2.
            yu3.toFront();
            yu3.setOrigin(yu3.getWidth() / 2, yu3.getHeight() / 2);
            shuitong.toFront();
            yu3.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu3.getWidth(), PointyuganY - yu3.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu3.remove();
                            yu3 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu3, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf3, Animation.PlayMode.LOOP));
                            yu3.setSize(Assets.instance.assetgetDiaoYuSource.yu3.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu3.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu3, 2);
                            zimushow_state = 0;
                        }
                    })
            ));
        } else if (label == labelhangzi4) {
            // Slot 3: the same catch sequence with yu4 and index 3.
            yu4.toFront();
            yu4.setOrigin(yu4.getWidth() / 2, yu4.getHeight() / 2);
            shuitong.toFront();
            yu4.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu4.getWidth(), PointyuganY - yu4.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu4.remove();
                            yu4 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu4, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf4, Animation.PlayMode.LOOP));
                            yu4.setSize(Assets.instance.assetgetDiaoYuSource.yu4.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu4.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu4, 3);
                            zimushow_state = 0;
                        }
                    })
            ));
        } else if (label == labelhangzi5) {
            // Slot 4: the same catch sequence with yu5 and index 4.
            yu5.toFront();
            yu5.setOrigin(yu5.getWidth() / 2, yu5.getHeight() / 2);
            shuitong.toFront();
            yu5.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu5.getWidth(), PointyuganY - yu5.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu5.remove();
                            yu5 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu5, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf5, Animation.PlayMode.LOOP));
                            yu5.setSize(Assets.instance.assetgetDiaoYuSource.yu5.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu5.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu5, 4);
                            zimushow_state = 0;
                        }
                    })
            ));
        } else if (label == labelhangzi6) {
            // Slot 5: the same catch sequence with yu6 and index 5.
            yu6.toFront();
            yu6.setOrigin(yu6.getWidth() / 2, yu6.getHeight() / 2);
            shuitong.toFront();
            yu6.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu6.getWidth(), PointyuganY - yu6.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu6.remove();
                            yu6 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu6, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf6, Animation.PlayMode.LOOP));
                            yu6.setSize(Assets.instance.assetgetDiaoYuSource.yu6.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu6.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu6, 5);
                            zimushow_state = 0;
                        }
                    })
            ));
        } else if (label == labelhangzi7) {
            // Slot 6: the same catch sequence with yu7 and index 6. A label matching none of the
            // seven fields queues nothing, but the count and the prompt below still change.
            yu7.toFront();
            yu7.setOrigin(yu7.getWidth() / 2, yu7.getHeight() / 2);
            shuitong.toFront();
            yu7.addAction(Actions.sequence(
                    Actions.parallel(Actions.moveTo(PointyuganX - yu7.getWidth(), PointyuganY - yu7.getHeight(), 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(false);
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.pullline);
                        }
                    })),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                                tiger_state = 4;
                                mainGame.playSuccessSound();
                                dytiger.playAnim(ANIM_STATE.ANIM4, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                    @Override
                                    public void animCallBack() {
                                        dytiger.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                                        tiger_state = 1;
                                        tiger_delta = 0;
                                    }
                                });
                        }
                    }), Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.5f), Actions.rotateBy(-90f, 0.5f), Actions.moveTo(shuitong.getX(), shuitong.getY() + shuitong.getHeight() / 2, 0.5f),
                    Actions.delay(0.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.splashwater);
                            shuitong.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                                @Override
                                public void animCallBack() {
                                    shuitong.playAnim(ANIM_STATE.STOP, ANIM_MODE.STAY_LAST);
                                }
                            });
                        }
                    }))), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            img_yugou.setVisible(true);
                            img_yugou.setPosition(dytiger.getX(), anim_water.getY() - img_yugou.getHeight());
                            img_yugou.rotateBy(angle);
                            diaoyu_state = false;
                            yu7.remove();
                            yu7 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yu7, Animation.PlayMode.LOOP), new Animation(0.2f, Assets.instance.assetgetDiaoYuSource.yuf7, Animation.PlayMode.LOOP));
                            yu7.setSize(Assets.instance.assetgetDiaoYuSource.yu7.get(0).getRegionWidth(), Assets.instance.assetgetDiaoYuSource.yu7.get(0).getRegionHeight());
                            diaoyu.SupplementYuConTrol(stage, yu7, 6);
                            zimushow_state = 0;
                        }
                    })
            ));
        }
        // Recomputes row and column from CurrHangZiIndex the same way ShowZimu did: band 0–9,
        // 10–19 or 20–29 gives column 2, 3 or 4, and the units digit gives the row within the
        // unit. Example: 23 gives column 4 and row unit * 10 + 3. These lines run immediately,
        // before any of the yu actions queued above.
        int hangziRow = CurrHangZiIndex;
        int hangziIndex = 2;
        if (hangziRow < 10) {
            hangziIndex = 2;
        } else if (hangziRow < 20) {
            hangziIndex = 3;
            hangziRow -= 10;
        } else if (hangziRow < 30) {
            hangziIndex = 4;
            hangziRow -= 20;
        }
        String MoreHangZi = Resource.hangzicontent[CharacterGame.getUnitIndex() * 10 + hangziRow][hangziIndex];
        String s1 = MoreHangZi.substring(0, 1);
        if (s1.equals("( )")) {
            s1 = Resource.hangzicontent[CharacterGame.getUnitIndex() * 10 + hangziRow][1];
        }
        String s2 = MoreHangZi.substring(1, 2);
        if (s2.equals("( )")) {
            s2 = Resource.hangzicontent[CharacterGame.getUnitIndex() * 10 + hangziRow][1];
        }
        MoreHangZi = s1 + s2;
        // labelPZ turns yellow (1, 1, 0, 1) and syes plays as soon as the cast reaches the correct
        // yu. ShowZimu sets the colour back to white on the next deal.
        labelPZ.setText(MoreHangZi);
        labelPZ.setColor(1.0f, 1.0f, 0, 1.0f);
        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.syes);
    }

    /**
     * 重新开始游戏（清理变量）
     */
    private void RestarGame() {
        // Clears only the values that drive rounds. zimushow_state 0 makes the next frame deal
        // round 1 again, with the first-round prompt sound and 5 s delay. effect.reset restarts
        // the particle effect that GameOver let run out. Actors, labels, tiger_state, zimuindex
        // and any queued actions are left as they are.
        effect.reset();
        group_popup.setVisible(false);
        diaoyu_success_number = 0;
        diaoyu_number = 0;
        diaoyu_state = false;
        zimushow_state = 0;
    }

    /**
     * 游戏结束
     */
    private void GameOver() {
        // allowCompletion lets each emitter finish its current cycle and then stop instead of
        // looping.
        effect.allowCompletion();
        group_popup.setVisible(true);
        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Spopup);
        // The popup grows from 1% to full size over 0.5 s. toFront is needed because ShowZimu adds
        // its labels to the stage after group_popup.
        group_popup.setScale(0.01f, 0.01f);
        group_popup.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f));
        group_popup.toFront();
        // anim_popup loops for as long as the popup is shown.
        anim_popup.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        // Counts Mul_num up from 0 to diaoyu_success_number, one step every 0.5 s with a coin
        // sound at each step, all queued as one sequence on Mul_num. Example: 3 catches show 0 at
        // once, then 1, 2 and 3 at 0.5, 1.0 and 1.5 s, for four coin sounds in all. A count above
        // 15 matches no case and leaves Mul_num unplayed.
        switch (diaoyu_success_number) {
            // No sequence is needed for zero: 0 is shown at once with a single coin sound.
            case 0:
                Mul_num.play(0);
                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                break;
            case 1:
                // Two steps: 0 at once and 1 after half a second.
                Mul_num.addAction(Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(0);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }),
                        Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(1);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }))
                ));
                break;
            // Case n always has n + 1 steps, the last one 0.5 × n seconds in; for 2 that is 1 s.
            case 2:
                Mul_num.addAction(Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(0);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })
                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(1);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(2);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }))));
                break;
            case 3:
                Mul_num.addAction(Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(0);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }),
                        Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(1);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(2);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(3);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }))));
                break;
            case 4:
                Mul_num.addAction(Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(0);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })
                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(1);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(2);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(3);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(4);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }))));
                break;
            case 5:
                Mul_num.addAction(Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(0);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }),
                        Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(1);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(2);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(3);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(4);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        })), Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Mul_num.play(5);
                                mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                            }
                        }))));
                break;
            // Seven steps, the last at 3 s.
            case 6:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 7:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 8:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 9:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            // Eleven steps, the last at 5 s.
            case 10:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(10);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 11:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(10);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(11);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 12:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(10);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(11);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(12);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 13:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(10);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(11);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(12);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(13);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            case 14:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(10);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(11);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(12);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(13);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(14);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
            // Sixteen steps, the last at 7.5 s; the largest count this switch handles.
            case 15:
                Mul_num.addAction(Actions
                        .sequence(
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(0);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }),
                                Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(1);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(2);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(3);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(4);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(5);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(6);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(7);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(8);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(9);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(10);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(11);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(12);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(13);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(14);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                })), Actions.delay(0.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Mul_num.play(15);
                                        mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Sgoldcoin);
                                    }
                                }))));
                break;
        }
        // 随机播放两种钓鱼音效之一
        int soundIndex = Math.abs(MathUtils.random.nextInt()) % 2;
        if (soundIndex == 1)
            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Slotoffish1);
        else
            mainGame.playSound(Assets.instance.assetgetDiaoYuSource.Slotoffish2);
        // Finishing a game in the unit equal to getUnlockUnitIndex() calls
        // setUnlockUnitstar1state(true), whatever the success count. Games in other units change
        // nothing here.
        if (CharacterGame.getUnitIndex() == CharacterGame.getUnlockUnitIndex()) {
            CharacterGame.setUnlockUnitstar1state(true);
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
        // The stage and what show created for drawing; each is null if show never ran.
        if (stage != null) {
            // Disposing the stage also disposes the SpriteBatch that the stage created for itself,
            // which is a separate object from batch.
            stage.dispose();
        }
        if (batch != null) {
            batch.dispose();
        }
        if (shapeRenderer != null) {
            shapeRenderer.dispose();
        }
        if (effect != null) {
            effect.dispose();
        }
    }
}
