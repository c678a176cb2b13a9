/*
 * Runs a gold-grabbing round for the current unit: ten gold actors appear one at a time, each with
 * a label whose text comes from Resource.hangzicontent. show() builds a loading overlay, the stage
 * and an input multiplexer. render() calls initResource() every frame, and that builds the scene
 * once the game reports -1 from getGenResouceState(), then sets state to 1. A tap on the shown
 * label sends the hook to its gold, and GrubGoldSuccess() reels it in, adds money and grows the
 * next gold through ShowGold(). Any other tap below tggold sends the hook there, and
 * GrubGoldFaile() brings it back empty. The grubgold_state flag allows one hook trip at a time,
 * and the tenth catch shows an end overlay and returns to SecondMenu.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor.ANIM_MODE;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor.ANIM_STATE;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;
import com.calvemex.baby.study.chinese.character.resource.Resource;

import java.util.Random;

/**
 * 单元学习抓金子
 */
public class GrubGold extends AbstractBaseScreen {
	/**
	 * Order in which the unit's ten entries go to labelhangzi1..10. Label i shows column 1 of row
	 * unit * 10 + Zimuindex[i-1] of hangzicontent, and GrubGoldSuccess passes the same row number
	 * to hanzimediaplay, so text and audio stay paired. For unit 2 and Zimuindex[0] = 7, label 1
	 * reads row 27.
	 */
	int[] Zimuindex;
	private Stage stage;
	private CharacterGame mainGame;
	Image cloud1, cloud2, cloud3;
	private Image background, img_exit, img_soundon, img_soundoff;

	/**
	 * gold1..gold10 are numbered in the order they appear: ShowGold grows them in that order, and
	 * GrubGoldSuccess and render pick one by the 1-based GoldIndex.
	 */
	AnimActor  gold1, gold2, gold3, gold4,
			gold5, gold6, gold7, gold8, gold9, gold10 ;
	/**
	 * Maps each gold actor to one of the fixed spots: gold i is centred on
	 * goldpoint[goldSite[i-1]].
	 */
	int[] goldSite;
	/**
	 * Hook target for a label tap, taken from that label's gold actor: two-thirds across it and
	 * half-way up.
	 */
	float gold_x = 0, gold_y = 0;
	/**
	 * Number of gold actors grown so far. ShowGold increments it before growing, so while a gold
	 * is on screen the value is that gold's 1-based number (1 for gold1 after ShowGold(0)).
	 * goldlisten passes this value to GrubGoldSuccess, and render uses it to pick the carried
	 * gold.
	 */
	int GoldIndex = 0;
	float[][] goldpoint = new float[10][2];// 金条位置总共10个出现位置

	/**
	 * 0 until initResource has built the scene, then 1. It stops initResource from building twice,
	 * and it gates the rope drawing and inputMul's own tap handling.
	 */
	private int state = 0;
	/**
	 * True while the hook is out on a trip. The first accepted tap sets it, and only the last step
	 * of GrubGoldFaile or GrubGoldSuccess clears it, so taps made during a trip start no second
	 * trip.
	 */
	private boolean grubgold_state = false;
	/**
	 * True from the start of GrubGoldSuccess until the hook is back at rest. While it is set,
	 * render moves the caught gold with the hook on every frame.
	 */
	private boolean grubgold_success = false;

	/**
	 * Created in show() with its default projection, which covers the window in pixels. For that
	 * reason render scales world coordinates by the window size before drawing the rope.
	 */
	ShapeRenderer shapeRenderer;

	/**
	 * Six looping small-gold animations placed at fixed spots. They take no input and never change
	 * after setup.
	 */
	AnimActor smallgold1, smallgold2, smallgold3, smallgold4, smallgold5, smallgold6;

	Image leaf;
	Image loadbg;
	/**
	 * load and tigerrun belong to loadingGroup, which is built in getAssertManagerResoure and
	 * hidden by initResource.
	 */
	AnimActor load, tigerrun;
	Group loadingGroup;

	/**
	 * One label per gold actor, numbered the same way. They are the tap targets for goldlisten,
	 * and each stays hidden until its gold has grown.
	 */
	Label labelhangzi1, labelhangzi2, labelhangzi3, labelhangzi4, labelhangzi5, labelhangzi6, labelhangzi7,
			labelhangzi8, labelhangzi9, labelhangzi10;

	/**
	 * tggold holds the rope anchor and plays ANIM2 while the hook is out and ANIM1 at rest. goldtg
	 * and goldoverbg make up the end overlay.
	 */
	AnimActor tggold, goldtg, goldoverbg;
	/**
	 * The hook swings about its top centre. Frame 0 is shown at rest and frame 1 while a gold is
	 * carried.
	 */
	MultiImgActor hook;
	/**
	 * Rope anchor in world coordinates: a third across tggold and a quarter up it, set in
	 * initResource. All hook aiming is measured from this point.
	 */
	private float PointtggolbX, PointtggolbY;

	MultiImgActor dollar;// 动画
	/**
	 * Digit actors for the thousands, hundreds, tens and units of DollarNum, laid out left to
	 * right in that order.
	 */
	MultiImgActor szqian, szbai, szshi, szge;// 动画

	private Image dollarsymbol;
	/**
	 * Running money total shown by the four digits. Each catch adds 20, 50, 80, 100 or 200.
	 */
	private int DollarNum = 0;

	/**
	 * Rotation of the hook for the current trip, in degrees. The drop rotates by -angle and the
	 * return rotates by +angle, so the value must stay unchanged while a trip runs; the
	 * single-trip guard keeps it that way.
	 */
	float angle;

	/**
	 * End-of-round overlay. It is added to the stage last so it draws over the other actors, and
	 * it stays hidden until the tenth catch.
	 */
	Group goldoverGroup;

	/**
	 * Built in show() and returned by getInputProcessor(). It passes input to the stage, adds
	 * handling for the BACK key, and turns taps below tggold that hit no label into empty hook
	 * trips.
	 */
	InputMultiplexer inputMul;

	/**
	 * Keeps the game as CharacterGame for its sound, music and media calls; the cast throws
	 * ClassCastException for any other AbstractBaseGame. Nothing else is built until show().
	 */
	public GrubGold(AbstractBaseGame game) {
		super(game);
		mainGame = (CharacterGame) game;

	}

	InputListener listen = new InputListener() {
		// Shared by the exit icon and the two sound icons. It plays a click and pulses the touched
		// actor to 0.8 scale and back over one second. It returns true so that touchUp is also
		// delivered to this listener.
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			mainGame.playSoundClick();
			event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f),
					Actions.scaleTo(1f, 1f, 0.5f)));
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			if (event.getTarget() == img_exit) {
				game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
			} else if (event.getTarget() == img_soundon || event.getTarget() == img_soundoff) {
				// Both sound icons sit at the same spot and only one is visible at a time. Either
				// one toggles the music according to whether it is playing now, then swaps which
				// icon shows.
				if (mainGame.isBgMusicPlaying()) {
					mainGame.stopBgMusic();
					img_soundon.setVisible(false);
					img_soundoff.setVisible(true);
				} else {
					mainGame.playBgMusic();
					img_soundon.setVisible(true);
					img_soundoff.setVisible(false);
				}
			}
		}
	};

	InputListener goldlisten = new InputListener() {
		// Attached to all ten labels. A tap aims the hook along the line from the rope anchor to
		// the label's centre, sends it to that label's gold, and then runs GrubGoldSuccess with
		// the current GoldIndex.
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// While the hook is out, the tap is ignored but still returns true, so the stage
			// counts it as handled.
			if (grubgold_state)
				return true;
			else {
				grubgold_state = true;
			}
			mainGame.playSoundClick();

			// Straight-line distance from the rope anchor to the tapped label's centre. It scales
			// the first short move of the hook below.
			double l = Math.sqrt(Math.abs((PointtggolbX - event.getTarget().getX() - event.getTarget().getWidth() / 2)
					* (PointtggolbX - event.getTarget().getX() - event.getTarget().getWidth() / 2)
					+ (PointtggolbY - event.getTarget().getY() - event.getTarget().getHeight() / 2)
							* (PointtggolbY - event.getTarget().getY() - event.getTarget().getHeight() / 2)));
			// Angle of the anchor-to-label line from the horizontal, in degrees from 0 to 90.
			// Taking atan of the absolute slope loses which side the label is on; the branch below
			// restores it.
			angle = (float) (Math.atan(Math.abs((event.getTarget().getY() + event.getTarget().getHeight() / 2
					- PointtggolbY)
					/ (event.getTarget().getX() + event.getTarget().getWidth() / 2 - PointtggolbX))) * 180
					/ Math.PI);
			double a = event.getTarget().getX() + event.getTarget().getWidth() / 2;
			double b = PointtggolbX - event.getTarget().getX() - event.getTarget().getWidth() / 2;
			// m and n hold the same ratio: the current rope length (anchor y minus hook top)
			// divided by l. So (p, q) is the point on the anchor-to-label line at that rope length
			// from the anchor. With l = 400 and a rope of 40, m = 0.1 and p = anchorX - 0.1 *
			// (anchorX - labelCentreX).
			double m = (PointtggolbY - hook.getY() - hook.getHeight()) / l;
			double c = event.getTarget().getY() + event.getTarget().getHeight() / 2;
			double d = PointtggolbY - event.getTarget().getY() - event.getTarget().getHeight() / 2;
			double n = (PointtggolbY - hook.getY() - hook.getHeight()) / l;
			float p = (float) (a + b * (1 - m));
			float q = (float) (c + d * (1 - n));

			// Turns the line's angle from the horizontal into the hook's swing from hanging
			// straight down. For a 45° line to the right of the hook, angle becomes -45 and
			// rotateBy(45) swings the lower end right. For one to the left, angle becomes 45 and
			// rotateBy(-45) swings it left. Straight below gives atan(∞) = 90 and then 0.
			if (event.getTarget().getX() + event.getTarget().getWidth() / 2 > hook.getX() + hook.getWidth() / 2) {
				angle -= 90;
			} else {
				angle = 90 - angle;
			}
			// The gold actor matched to the tapped label supplies gold_x and gold_y. A target that
			// matches no label leaves the previous values.
			if (event.getTarget() == labelhangzi1) {
				gold_x = gold1.getX() + gold1.getWidth() * 2 / 3;
				gold_y = gold1.getY() + gold1.getHeight() / 2;
			} else if (event.getTarget() == labelhangzi2) {
				gold_x = gold2.getX() + gold2.getWidth() * 2 / 3;
				gold_y = gold2.getY() + gold2.getHeight() / 2;
			} else if (event.getTarget() == labelhangzi3) {
				gold_x = gold3.getX() + gold3.getWidth() * 2 / 3;
				gold_y = gold3.getY() + gold3.getHeight() / 2;
			} else if (event.getTarget() == labelhangzi4) {
				gold_x = gold4.getX() + gold4.getWidth() * 2 / 3;
				gold_y = gold4.getY() + gold4.getHeight() / 2;

			} else if (event.getTarget() == labelhangzi5) {
				gold_x = gold5.getX() + gold5.getWidth() * 2 / 3;
				gold_y = gold5.getY() + gold5.getHeight() / 2;
			} else if (event.getTarget() == labelhangzi6) {
				gold_x = gold6.getX() + gold6.getWidth() * 2 / 3;
				gold_y = gold6.getY() + gold6.getHeight() / 2;

			} else if (event.getTarget() == labelhangzi7) {
				gold_x = gold7.getX() + gold7.getWidth() * 2 / 3;
				gold_y = gold7.getY() + gold7.getHeight() / 2;
			} else if (event.getTarget() == labelhangzi8) {
				gold_x = gold8.getX() + gold8.getWidth() * 2 / 3;
				gold_y = gold8.getY() + gold8.getHeight() / 2;

			} else if (event.getTarget() == labelhangzi9) {
				gold_x = gold9.getX() + gold9.getWidth() * 2 / 3;
				gold_y = gold9.getY() + gold9.getHeight() / 2;
			} else if (event.getTarget() == labelhangzi10) {
				gold_x = gold10.getX() + gold10.getWidth() * 2 / 3;
				gold_y = gold10.getY() + gold10.getHeight() / 2;
			}

			// The trip has three steps. In 0.1 s the hook rotates by -angle and moves its top
			// centre onto (p, q). Over 3 s it slides to the gold, while the pull sound and
			// tggold's ANIM2 start at once. Then GrubGoldSuccess runs with GoldIndex, which it
			// treats as the caught gold's number.
			hook.addAction(Actions.sequence(
					Actions.parallel(Actions.rotateBy(-angle, 0.1f),
							Actions.moveTo(p - hook.getWidth() / 2, q - hook.getHeight(), 0.1f)),
					Actions.parallel(
							Actions.moveTo(gold_x, gold_y - hook.getHeight() / 2,
									3f),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									mainGame.playSound(Assets.instance.assetgetGrubGoldSource.pullline);
									tggold.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_LOOP);
								}
							})),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							GrubGoldSuccess(GoldIndex);
						}
					})));

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
		}
	};

	/** 显示金钱 */
	private void showDollar() {
		// Shows a randomly chosen money picture over tggold and adds its value to DollarNum right
		// away. It then flies the picture to the tens digit and updates the four digits when it
		// lands.
		dollar.setVisible(true);
		dollar.setScale(1);
		dollar.setPosition(tggold.getX() + tggold.getWidth() / 2 - dollar.getWidth() / 2,
				tggold.getY() + tggold.getHeight() / 2 - dollar.getHeight() / 2);
		// The same index picks both the dollar frame and, in the switch, the amount added, so
		// frame order and amounts must stay aligned. For example, index 2 plays frame 2 and adds
		// 80.
		int index = Math.abs(new Random().nextInt()) % 5;
		dollar.play(index);
		switch (index) {
		case 0:// 20
			DollarNum += 20;
			break;
		case 1:// 50
			DollarNum += 50;
			break;
		case 2:
			DollarNum += 80;
			break;
		case 3:// 100
			DollarNum += 100;
			break;
		case 4:// 200
			DollarNum += 200;
			break;
		default:
			break;
		}

		// Grows the picture to 1.5x over 1 s, then moves it onto the tens digit over 0.5 s, then
		// updates the digits. DollarNum is read when that last step runs, so any amount added in
		// the meantime is shown too.
		dollar.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 1),
				Actions.moveTo(szshi.getX() + szshi.getWidth() / 2 - dollar.getWidth() / 2,
						szshi.getY() + szshi.getHeight() / 2 - dollar.getHeight() / 2, 0.5f),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						// Hidden first, so the picture vanishes at the moment the digits change.
						dollar.setVisible(false);
						int n = DollarNum;
						int[] m = new int[4];
						int num = 0;
						// The division here is done in double, so for any positive total every n /
						// 10^i is nonzero and num becomes 4. For a total of 0, num stays 0 and m
						// keeps its zeros.
						for (int i = 0; i < 4; i++) {
							if (n / Math.pow(10, i) != 0) {
								num++;
							}
						}
						// Takes digits from the lowest up. A DollarNum of 270 gives m = {0, 7, 2,
						// 0}, so szge plays frame 0, szshi 7, szbai 2 and szqian 0. Each catch
						// adds at most 200, so ten catches reach at most 2000, which fits four
						// digits.
						for (int i = 0; i < num; i++) {
							m[i] = n % 10;
							n = n / 10;
						}
						szge.play(m[0]);
						szshi.play(m[1]);
						szbai.play(m[2]);
						szqian.play(m[3]);

					}
				})));

	}

	/** actor增长 */
	private void ShowGold(int index) {
		// Makes gold number index + 1 appear. It increments GoldIndex, plays the growth sound and
		// the loop, and scales the gold from its starting 0.3 up to 1 over 1 s. Only then does it
		// show the label, the tap target. GrubGoldSuccess calls it with the caught gold's 1-based
		// number, which is the next gold's 0-based index. An index outside 0 to 9 only increments
		// GoldIndex.
		GoldIndex++;
		switch (index) {
		case 0:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold1.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

			gold1.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi1.setVisible(true);
				}
			})));
			break;
		case 1:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold2.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold2.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi2.setVisible(true);
				}
			})));
			break;
		case 2:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold3.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold3.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi3.setVisible(true);
				}
			})));
			break;
		case 3:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold4.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold4.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi4.setVisible(true);
				}
			})));
			break;
		case 4:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold5.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold5.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi5.setVisible(true);
				}
			})));
			break;
		case 5:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold6.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold6.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi6.setVisible(true);
				}
			})));
			break;
		case 6:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold7.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold7.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi7.setVisible(true);
				}
			})));
			break;
		case 7:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold8.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold8.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi8.setVisible(true);
				}
			})));
			break;
		case 8:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold9.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold9.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi9.setVisible(true);
				}
			})));
			break;
		case 9:
			mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldgrowth);
			gold10.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			gold10.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1f), Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi10.setVisible(true);
				}
			})));
			break;

		default:
			break;
		}
	}

	/** 初始化动画 */
	private void initResource() {
		// Builds the whole play scene on the first frame where state is 0 and the game reports -1
		// from getGenResouceState(). Until then render keeps showing the loading overlay. Setting
		// state to 1 at the end stops this from running again.
		if (state == 0 && getGame().getGenResouceState() == -1) {
			// The loading overlay is only hidden; it stays on the stage.
			loadingGroup.setVisible(false);

			cloud1 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
			cloud2 = new Image(Assets.instance.assetgetMainScreeSource.cloud);
			cloud3 = new Image(Assets.instance.assetgetMainScreeSource.cloud);

			// The clouds get three sizes (a third, two-thirds and full size) and are placed by
			// their centres.
			cloud1.setSize(cloud1.getWidth() / 3, cloud1.getHeight() / 3);
			cloud2.setSize(cloud2.getWidth() * 2 / 3, cloud2.getHeight() * 2 / 3);

			cloud1.setPosition(816 - cloud1.getWidth() / 2, 1009 - cloud1.getHeight() / 2);
			cloud2.setPosition(235 - cloud2.getWidth() / 2, 763 - cloud2.getHeight() / 2);
			cloud3.setPosition(1573 - cloud3.getWidth() / 2, 892 - cloud3.getHeight() / 2);

			background = new Image(Assets.instance.assetgetGrubGoldSource.background);
			background.setPosition(0, 0);

			img_exit = new Image(Assets.instance.assetgetMainScreeSource.back);
			img_soundon = new Image(Assets.instance.assetgetMainScreeSource.sound_on);
			img_soundoff = new Image(Assets.instance.assetgetMainScreeSource.sound_off);
			img_exit.setPosition(8, CharacterGame.HEIGHT - img_exit.getHeight() - 8);
			img_soundon.setPosition(CharacterGame.WIDTH - img_soundon.getWidth() - 8, CharacterGame.HEIGHT - img_soundon.getHeight() - 8);
			img_soundoff.setPosition(CharacterGame.WIDTH - img_soundoff.getWidth() - 8, CharacterGame.HEIGHT - img_soundoff.getHeight() - 8);

			// All six small-gold loops share one frame list but use frame durations from 0.1 to
			// 0.3 s, so they play at different speeds.
			smallgold1 = new AnimActor(new Animation(0.1f, Assets.instance.assetgetGrubGoldSource.smallgold,
					Animation.PlayMode.LOOP));
			smallgold1.setSize(Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionHeight());

			smallgold2 = new AnimActor(new Animation(0.15f, Assets.instance.assetgetGrubGoldSource.smallgold,
					Animation.PlayMode.LOOP));
			smallgold2.setSize(Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionHeight());

			smallgold3 = new AnimActor(new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.smallgold,
					Animation.PlayMode.LOOP));
			smallgold3.setSize(Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionHeight());

			smallgold4 = new AnimActor(new Animation(0.22f, Assets.instance.assetgetGrubGoldSource.smallgold,
					Animation.PlayMode.LOOP));
			smallgold4.setSize(Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionHeight());

			smallgold5 = new AnimActor(new Animation(0.3f, Assets.instance.assetgetGrubGoldSource.smallgold,
					Animation.PlayMode.LOOP));
			smallgold5.setSize(Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionHeight());

			smallgold6 = new AnimActor(new Animation(0.26f, Assets.instance.assetgetGrubGoldSource.smallgold,
					Animation.PlayMode.LOOP));
			smallgold6.setSize(Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.smallgold.get(0).getRegionHeight());

			smallgold1.setPosition(109, 288);
			smallgold2.setPosition(456, 583);
			smallgold3.setPosition(759, 241);
			smallgold4.setPosition(1610, 154);
			smallgold5.setPosition(1414, 537);
			smallgold6.setPosition(1823, 640);

			// The clouds are added before the background, so the background is drawn over them.
			stage.addActor(cloud1);
			stage.addActor(cloud2);
			stage.addActor(cloud3);
			stage.addActor(background);
			stage.addActor(img_exit);
			stage.addActor(img_soundon);
			stage.addActor(img_soundoff);
			stage.addActor(smallgold1);
			stage.addActor(smallgold2);
			stage.addActor(smallgold3);
			stage.addActor(smallgold4);
			stage.addActor(smallgold5);
			stage.addActor(smallgold6);

			smallgold1.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			smallgold2.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			smallgold3.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			smallgold4.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			smallgold5.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			smallgold6.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

			// Every gold actor is sized to the first frame of the shared gold animation, so all
			// ten have the same size for the centring maths below.
			gold1 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold1.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold2 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold2.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold3 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold3.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold4 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold4.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold5 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold5.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold6 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold6.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold7 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold7.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold8 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold8.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold9 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold9.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			gold10 = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.gold, Animation.PlayMode.LOOP));
			gold10.setSize(Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.gold.get(0).getRegionHeight());

			// Centres of the ten gold spots, in the stage's world coordinates.
			goldpoint[0][0] = 147;
			goldpoint[0][1] = 558;

			goldpoint[1][0] = 289;
			goldpoint[1][1] = 380;

			goldpoint[2][0] = 542;
			goldpoint[2][1] = 256;

			goldpoint[3][0] = 726;
			goldpoint[3][1] = 473;

			goldpoint[4][0] = 994;
			goldpoint[4][1] = 597;

			goldpoint[5][0] = 1130;
			goldpoint[5][1] = 413;

			goldpoint[6][0] = 1436;
			goldpoint[6][1] = 292;

			goldpoint[7][0] = 1263;
			goldpoint[7][1] = 596;

			goldpoint[8][0] = 1054;
			goldpoint[8][1] = 222;

			goldpoint[9][0] = 702;
			goldpoint[9][1] = 654;

			LabelStyle style = new LabelStyle();
			style.font = Assets.instance.assetgetMainScreeSource.bitmapFont;
			style.fontColor = new Color(1, 1, 1, 1);
			CharacterGame.getUnitIndex();
			// The ten indices come from randomArray(0, 9, 10). Each label reads column 1 of row
			// unit * 10 + Zimuindex[i], and GrubGoldSuccess rebuilds the same row number for the
			// audio call.
			Zimuindex = CharacterGame.randomArray(0, 9, 10);

			labelhangzi1 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[0]][1],
					style);
			labelhangzi2 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[1]][1],
					style);
			labelhangzi3 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[2]][1],
					style);
			labelhangzi4 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[3]][1],
					style);
			labelhangzi5 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[4]][1],
					style);
			labelhangzi6 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[5]][1],
					style);
			labelhangzi7 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[6]][1],
					style);
			labelhangzi8 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[7]][1],
					style);
			labelhangzi9 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[8]][1],
					style);
			labelhangzi10 = new Label(Resource.hangzicontent[(CharacterGame.getUnitIndex()) * 10 + Zimuindex[9]][1],
					style);

			labelhangzi1.setOrigin(labelhangzi1.getWidth() / 2, labelhangzi1.getHeight() / 2);
			labelhangzi2.setOrigin(labelhangzi2.getWidth() / 2, labelhangzi2.getHeight() / 2);
			labelhangzi3.setOrigin(labelhangzi3.getWidth() / 2, labelhangzi3.getHeight() / 2);
			labelhangzi4.setOrigin(labelhangzi4.getWidth() / 2, labelhangzi4.getHeight() / 2);
			labelhangzi5.setOrigin(labelhangzi5.getWidth() / 2, labelhangzi5.getHeight() / 2);
			labelhangzi6.setOrigin(labelhangzi6.getWidth() / 2, labelhangzi6.getHeight() / 2);
			labelhangzi7.setOrigin(labelhangzi7.getWidth() / 2, labelhangzi7.getHeight() / 2);
			labelhangzi8.setOrigin(labelhangzi8.getWidth() / 2, labelhangzi8.getHeight() / 2);
			labelhangzi9.setOrigin(labelhangzi9.getWidth() / 2, labelhangzi9.getHeight() / 2);
			labelhangzi10.setOrigin(labelhangzi10.getWidth() / 2, labelhangzi10.getHeight() / 2);
			// goldSite comes from its own randomArray call, so which spot a gold takes is drawn
			// separately from which text it carries.
			goldSite = CharacterGame.randomArray(0, 9, 10);// 随机点的位置
			// Each gold is centred on its spot by subtracting half its width and height.
			gold1.setPosition(goldpoint[goldSite[0]][0] - gold1.getWidth() / 2,
					goldpoint[goldSite[0]][1] - gold1.getHeight() / 2);
			gold2.setPosition(goldpoint[goldSite[1]][0] - gold2.getWidth() / 2,
					goldpoint[goldSite[1]][1] - gold2.getHeight() / 2);
			gold3.setPosition(goldpoint[goldSite[2]][0] - gold3.getWidth() / 2,
					goldpoint[goldSite[2]][1] - gold3.getHeight() / 2);
			gold4.setPosition(goldpoint[goldSite[3]][0] - gold4.getWidth() / 2,
					goldpoint[goldSite[3]][1] - gold4.getHeight() / 2);
			gold5.setPosition(goldpoint[goldSite[4]][0] - gold5.getWidth() / 2,
					goldpoint[goldSite[4]][1] - gold5.getHeight() / 2);
			gold6.setPosition(goldpoint[goldSite[5]][0] - gold6.getWidth() / 2,
					goldpoint[goldSite[5]][1] - gold6.getHeight() / 2);
			gold7.setPosition(goldpoint[goldSite[6]][0] - gold7.getWidth() / 2,
					goldpoint[goldSite[6]][1] - gold7.getHeight() / 2);
			gold8.setPosition(goldpoint[goldSite[7]][0] - gold8.getWidth() / 2,
					goldpoint[goldSite[7]][1] - gold8.getHeight() / 2);
			gold9.setPosition(goldpoint[goldSite[8]][0] - gold9.getWidth() / 2,
					goldpoint[goldSite[8]][1] - gold9.getHeight() / 2);
			gold10.setPosition(goldpoint[goldSite[9]][0] - gold10.getWidth() / 2,
					goldpoint[goldSite[9]][1] - gold10.getHeight() / 2);

			// Each label is centred on its gold. When a gold is carried, render moves only the
			// gold, so the label stays put until GrubGoldSuccess moves it.
			labelhangzi1.setPosition(gold1.getX() + gold1.getWidth() / 2 - labelhangzi1.getWidth() / 2,
					gold1.getY() + gold1.getHeight() / 2 - labelhangzi1.getHeight() / 2);
			labelhangzi2.setPosition(gold2.getX() + gold2.getWidth() / 2 - labelhangzi2.getWidth() / 2,
					gold2.getY() + gold2.getHeight() / 2 - labelhangzi2.getHeight() / 2);
			labelhangzi3.setPosition(gold3.getX() + gold3.getWidth() / 2 - labelhangzi3.getWidth() / 2,
					gold3.getY() + gold3.getHeight() / 2 - labelhangzi3.getHeight() / 2);
			labelhangzi4.setPosition(gold4.getX() + gold4.getWidth() / 2 - labelhangzi4.getWidth() / 2,
					gold4.getY() + gold4.getHeight() / 2 - labelhangzi4.getHeight() / 2);
			labelhangzi5.setPosition(gold5.getX() + gold5.getWidth() / 2 - labelhangzi5.getWidth() / 2,
					gold5.getY() + gold5.getHeight() / 2 - labelhangzi5.getHeight() / 2);
			labelhangzi6.setPosition(gold6.getX() + gold6.getWidth() / 2 - labelhangzi6.getWidth() / 2,
					gold6.getY() + gold6.getHeight() / 2 - labelhangzi6.getHeight() / 2);
			labelhangzi7.setPosition(gold7.getX() + gold7.getWidth() / 2 - labelhangzi7.getWidth() / 2,
					gold7.getY() + gold7.getHeight() / 2 - labelhangzi7.getHeight() / 2);
			labelhangzi8.setPosition(gold8.getX() + gold8.getWidth() / 2 - labelhangzi8.getWidth() / 2,
					gold8.getY() + gold8.getHeight() / 2 - labelhangzi8.getHeight() / 2);
			labelhangzi9.setPosition(gold9.getX() + gold9.getWidth() / 2 - labelhangzi9.getWidth() / 2,
					gold9.getY() + gold9.getHeight() / 2 - labelhangzi9.getHeight() / 2);
			labelhangzi10.setPosition(gold10.getX() + gold10.getWidth() / 2 - labelhangzi10.getWidth() / 2,
					gold10.getY() + gold10.getHeight() / 2 - labelhangzi10.getHeight() / 2);

			// Labels start hidden, and ShowGold reveals each one after its gold has grown.
			labelhangzi1.setVisible(false);
			labelhangzi2.setVisible(false);
			labelhangzi3.setVisible(false);
			labelhangzi4.setVisible(false);
			labelhangzi5.setVisible(false);
			labelhangzi6.setVisible(false);
			labelhangzi7.setVisible(false);
			labelhangzi8.setVisible(false);
			labelhangzi9.setVisible(false);
			labelhangzi10.setVisible(false);

			// Centre origins make the 0.3 starting scale and ShowGold's growth to 1 act about each
			// gold's centre, so the gold stays on its spot.
			gold1.setOrigin(gold1.getWidth() / 2, gold1.getHeight() / 2);
			gold2.setOrigin(gold2.getWidth() / 2, gold2.getHeight() / 2);
			gold3.setOrigin(gold3.getWidth() / 2, gold3.getHeight() / 2);
			gold4.setOrigin(gold4.getWidth() / 2, gold4.getHeight() / 2);
			gold5.setOrigin(gold5.getWidth() / 2, gold5.getHeight() / 2);
			gold6.setOrigin(gold6.getWidth() / 2, gold6.getHeight() / 2);
			gold7.setOrigin(gold7.getWidth() / 2, gold7.getHeight() / 2);
			gold8.setOrigin(gold8.getWidth() / 2, gold8.getHeight() / 2);
			gold9.setOrigin(gold9.getWidth() / 2, gold9.getHeight() / 2);
			gold10.setOrigin(gold10.getWidth() / 2, gold10.getHeight() / 2);

			gold1.setScale(0.3f);
			gold2.setScale(0.3f);
			gold3.setScale(0.3f);
			gold4.setScale(0.3f);
			gold5.setScale(0.3f);
			gold6.setScale(0.3f);
			gold7.setScale(0.3f);
			gold8.setScale(0.3f);
			gold9.setScale(0.3f);
			gold10.setScale(0.3f);

			// Golds are added before labels, so each label draws on top of its gold.
			stage.addActor(gold1);
			stage.addActor(gold2);
			stage.addActor(gold3);
			stage.addActor(gold4);
			stage.addActor(gold5);
			stage.addActor(gold6);
			stage.addActor(gold7);
			stage.addActor(gold8);
			stage.addActor(gold9);
			stage.addActor(gold10);

			stage.addActor(labelhangzi1);
			stage.addActor(labelhangzi2);
			stage.addActor(labelhangzi3);
			stage.addActor(labelhangzi4);
			stage.addActor(labelhangzi5);
			stage.addActor(labelhangzi6);
			stage.addActor(labelhangzi7);
			stage.addActor(labelhangzi8);
			stage.addActor(labelhangzi9);
			stage.addActor(labelhangzi10);

			// One goldlisten instance serves all ten labels and tells them apart with
			// event.getTarget().
			labelhangzi1.addListener(goldlisten);
			labelhangzi2.addListener(goldlisten);
			labelhangzi3.addListener(goldlisten);
			labelhangzi4.addListener(goldlisten);
			labelhangzi5.addListener(goldlisten);
			labelhangzi6.addListener(goldlisten);
			labelhangzi7.addListener(goldlisten);
			labelhangzi8.addListener(goldlisten);
			labelhangzi9.addListener(goldlisten);
			labelhangzi10.addListener(goldlisten);

			// Two animations: ANIM1 is played at rest and ANIM2 while the hook is out.
			tggold = new AnimActor(new Animation(0.5f, Assets.instance.assetgetGrubGoldSource.tggold1, Animation.PlayMode.LOOP),
					new Animation(0.3f, Assets.instance.assetgetGrubGoldSource.tggold2, Animation.PlayMode.LOOP));
			tggold.setSize(Assets.instance.assetgetGrubGoldSource.tggold1.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.tggold1.get(0).getRegionHeight());
			tggold.setPosition(1590, 780);
			stage.addActor(tggold);
			tggold.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);

			hook = new MultiImgActor(Assets.instance.assetgetGrubGoldSource.hook);

			// Rest position: the hook's top centre sits a third across tggold, on its bottom edge.
			hook.setPosition(tggold.getX() + tggold.getWidth() / 3 - hook.getWidth() / 2,
					tggold.getY() - hook.getHeight());
			// The origin is at the top centre, where the rope attaches, so rotations swing the
			// hook about that point.
			hook.setOrigin(hook.getWidth() / 2, hook.getHeight());
			stage.addActor(hook);
			hook.play(0);

			// The anchor is a quarter of tggold's height above the hook's top at rest, so the rope
			// length at rest is tggold.getHeight() / 4. goldlisten and inputMul keep that length
			// for their first swing.
			PointtggolbX = tggold.getX() + tggold.getWidth() / 3;
			PointtggolbY = tggold.getY() + tggold.getHeight() / 4;

			img_exit.addListener(listen);
			img_soundon.addListener(listen);
			img_soundoff.addListener(listen);

			// ========== 钱 ==========================================
			dollarsymbol = new Image(Assets.instance.assetgetGrubGoldSource.dollarsymbol);

			// The dollar symbol sits at x 1152, a third of the way up tggold, and the four digits
			// follow to its right.
			dollarsymbol.setPosition(1152, tggold.getY() + tggold.getHeight() / 3);
			stage.addActor(dollarsymbol);

			szqian = new MultiImgActor(Assets.instance.assetgetGrubGoldSource.sz);
			szbai = new MultiImgActor(Assets.instance.assetgetGrubGoldSource.sz);
			szshi = new MultiImgActor(Assets.instance.assetgetGrubGoldSource.sz);
			szge = new MultiImgActor(Assets.instance.assetgetGrubGoldSource.sz);

			// Digits are laid out left to right, each next to the previous one and vertically
			// centred on the symbol.
			szqian.setPosition(dollarsymbol.getX() + dollarsymbol.getWidth(),
					dollarsymbol.getY() + dollarsymbol.getHeight() / 2 - szqian.getHeight() / 2);
			szbai.setPosition(szqian.getX() + szqian.getWidth(),
					dollarsymbol.getY() + dollarsymbol.getHeight() / 2 - szbai.getHeight() / 2);
			szshi.setPosition(szbai.getX() + szbai.getWidth(),
					dollarsymbol.getY() + dollarsymbol.getHeight() / 2 - szshi.getHeight() / 2);
			szge.setPosition(szshi.getX() + szshi.getWidth(),
					dollarsymbol.getY() + dollarsymbol.getHeight() / 2 - szge.getHeight() / 2);

			stage.addActor(szqian);
			stage.addActor(szbai);
			stage.addActor(szshi);
			stage.addActor(szge);

			// All four digits start at frame 0, matching DollarNum = 0.
			szqian.play(0);
			szbai.play(0);
			szshi.play(0);
			szge.play(0);

			// The flying money picture used by showDollar. It starts over tggold's centre and
			// stays hidden until a catch pays out.
			dollar = new MultiImgActor(Assets.instance.assetgetGrubGoldSource.dollar);

			dollar.setPosition(tggold.getX() + tggold.getWidth() / 2 - dollar.getWidth() / 2,
					tggold.getY() + tggold.getHeight() / 2 - dollar.getHeight() / 2);
			// A centre origin makes showDollar's growth to 1.5x expand about the picture's centre.
			dollar.setOrigin(dollar.getWidth() / 2, dollar.getHeight() / 2);

			stage.addActor(dollar);

			dollar.setVisible(false);

			// Overlay pieces: a loop placed at the origin and a second loop centred at (960, 540).
			// Their animations start now even though the group stays hidden until the tenth catch.
			goldoverbg = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.goldoverbg, Animation.PlayMode.LOOP));
			goldoverbg.setSize(Assets.instance.assetgetGrubGoldSource.goldoverbg.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.goldoverbg.get(0).getRegionHeight());
			goldoverbg.setPosition(0, 0);

			goldtg = new AnimActor(
					new Animation(0.2f, Assets.instance.assetgetGrubGoldSource.goldtg, Animation.PlayMode.LOOP));
			goldtg.setSize(Assets.instance.assetgetGrubGoldSource.goldtg.get(0).getRegionWidth(),
					Assets.instance.assetgetGrubGoldSource.goldtg.get(0).getRegionHeight());
			goldtg.setPosition(960 - goldtg.getWidth() / 2, 540 - goldtg.getHeight() / 2);

			goldoverGroup = new Group();
			goldoverGroup.addActor(goldoverbg);
			goldoverGroup.addActor(goldtg);

			stage.addActor(goldoverGroup);
			goldoverbg.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			goldtg.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
			goldoverGroup.setVisible(false);

			// 移动的云
			cloud1.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH, cloud1.getY(), 6f),
					Actions.forever(Actions.sequence(Actions.run(new Runnable() {

						@Override
						public void run() {
							cloud1.setPosition(-cloud1.getWidth(), cloud1.getY());
						}
					}), Actions.moveTo(CharacterGame.WIDTH, cloud1.getY(), 12f)))));
			cloud2.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH, cloud2.getY(), 10f),
					Actions.forever(Actions.sequence(Actions.run(new Runnable() {

						@Override
						public void run() {
							cloud2.setPosition(-cloud2.getWidth(), cloud2.getY());
						}
					}), Actions.moveTo(CharacterGame.WIDTH, cloud2.getY(), 12f)))));
			cloud3.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH, cloud3.getY(), 2f),
					Actions.forever(Actions.sequence(Actions.run(new Runnable() {

						@Override
						public void run() {
							cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
						}
					}), Actions.moveTo(CharacterGame.WIDTH, cloud3.getY(), 12f)))));

			// One second after setup, the prompt sound plays and ShowGold(0) grows gold1;
			// GoldIndex goes from 0 to 1.
			tggold.addAction(Actions.delay(1f, Actions.run(new Runnable() {

				@Override
				public void run() {
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.grubgold_prompt);
					ShowGold(GoldIndex);// 初始出一个金子

				}
			})));
			// Shows the sound icon that matches the music state when the screen opens.
			if (mainGame.isBgMusicPlaying()) {
				img_soundon.setVisible(true);
				img_soundoff.setVisible(false);
			} else {
				img_soundon.setVisible(false);
				img_soundoff.setVisible(true);
			}
			// Marks setup as done, so render starts drawing the rope and inputMul starts its own
			// tap handling.
			state = 1;
		}
	}

	/**
	 * Clears to white, lets initResource build the scene when the game is ready, then acts and
	 * draws the stage. After setup it keeps a caught gold attached to the hook and draws the rope
	 * over the stage.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		initResource();

		stage.act();
		stage.draw();

		// The rope and the carried gold need tggold, hook and the gold actors, which exist only
		// after setup.
		if (state == 1) {

			// While a catch is reeled in, the gold numbered GoldIndex follows the hook on every
			// frame. Its point two-thirds across and half-way up is placed on the hook's centre,
			// overriding any position it had.
			if (grubgold_success) {
				switch (GoldIndex) {
				case 1:
					gold1.setPosition(hook.getX() + hook.getWidth() / 2 - gold1.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold1.getHeight() / 2);
					break;
				case 2:
					gold2.setPosition(hook.getX() + hook.getWidth() / 2 - gold2.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold2.getHeight() / 2);
					break;
				case 3:
					gold3.setPosition(hook.getX() + hook.getWidth() / 2 - gold3.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold3.getHeight() / 2);
					break;
				case 4:
					gold4.setPosition(hook.getX() + hook.getWidth() / 2 - gold4.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold4.getHeight() / 2);
					break;
				case 5:
					gold5.setPosition(hook.getX() + hook.getWidth() / 2 - gold5.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold5.getHeight() / 2);
					break;
				case 6:
					gold6.setPosition(hook.getX() + hook.getWidth() / 2 - gold6.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold6.getHeight() / 2);
					break;
				case 7:
					gold7.setPosition(hook.getX() + hook.getWidth() / 2 - gold7.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold7.getHeight() / 2);
					break;
				case 8:
					gold8.setPosition(hook.getX() + hook.getWidth() / 2 - gold8.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold8.getHeight() / 2);
					break;
				case 9:
					gold9.setPosition(hook.getX() + hook.getWidth() / 2 - gold9.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold9.getHeight() / 2);
					break;
				case 10:
					gold10.setPosition(hook.getX() + hook.getWidth() / 2 - gold10.getWidth() * 2 / 3,
							hook.getY() + hook.getHeight() / 2 - gold10.getHeight() / 2);
					break;
				default:
					break;
				}

			}

			// ShapeRenderer works in window pixels, so both ends are scaled from the WIDTH by
			// HEIGHT world, which the StretchViewport spreads over the whole window. The line runs
			// from the anchor to the hook's top centre and is 2 pixels wide. The hook rotates
			// about that top centre, so the end stays attached.
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 1);
			shapeRenderer.rectLine(
					(tggold.getX() + tggold.getWidth() / 3) * Gdx.graphics.getWidth() / CharacterGame.WIDTH,
					(tggold.getY() + tggold.getHeight() / 4) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT,
					(hook.getX() + hook.getWidth() / 2) * Gdx.graphics.getWidth() / CharacterGame.WIDTH,
					(hook.getY() + hook.getHeight()) * Gdx.graphics.getHeight() / CharacterGame.HEIGHT, 2);
			shapeRenderer.end();

		}

	}

	/** 加载资源 */
	public void getAssertManagerResoure() {
		// Builds the loading overlay that show() puts on the stage first. It holds a background,
		// the tigerrun animation centred at (960, 540), the load animation 10 units below it, and
		// a leaf near load's right end that spins clockwise one turn every 2 s. initResource hides
		// this group once the game is ready.
		loadbg = new Image(Assets.instance.assetgetMainScreeSource.loadbg);
		loadbg.setPosition(0, 0);

		tigerrun = new AnimActor(
				new Animation(0.1f, Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
		tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(),
				Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
		tigerrun.setPosition(960 - tigerrun.getWidth() / 2, 540 - tigerrun.getHeight() / 2);

		load = new AnimActor(new Animation(0.2f, Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
		load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(),
				Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
		load.setPosition(960 - load.getWidth() / 2, tigerrun.getY() - load.getHeight() - 10);

		leaf = new Image(Assets.instance.assetgetMainScreeSource.leaf);

		leaf.setPosition(load.getX() + load.getWidth() - leaf.getWidth() - 15,
				load.getY() + load.getHeight() / 2 - leaf.getHeight() / 2);
		leaf.setOrigin(leaf.getWidth() / 2, leaf.getHeight() / 2);

		loadingGroup = new Group();
		loadingGroup.addActor(loadbg);
		loadingGroup.addActor(tigerrun);
		loadingGroup.addActor(load);
		loadingGroup.addActor(leaf);
		tigerrun.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
		load.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
		leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2f)));
	}

	/**
	 * Nothing is stored about the window size: the tap conversion and the rope drawing read
	 * Gdx.graphics sizes each time they run.
	 */
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Creates the ShapeRenderer, the loading overlay, the stage and the input multiplexer; the
	 * play scene itself waits for initResource. The stage uses a StretchViewport of
	 * CharacterGame.WIDTH by HEIGHT, so world coordinates map onto the whole window, which the tap
	 * maths in inputMul and the rope drawing rely on.
	 */
	@Override
	public void show() {
		shapeRenderer = new ShapeRenderer();
		getAssertManagerResoure();

		stage = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));

		stage.addActor(loadingGroup);

		inputMul = new InputMultiplexer(stage) {

			@Override
			public boolean keyDown(int keycode) {
				return super.keyDown(keycode);
			}

			@Override
			public boolean keyUp(int keycode) {
				// BACK goes to SecondMenu, and the key is still passed on to the stage.
				if (Keys.BACK == keycode) {// 监听返回键的Keycode
					game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
				}
				return super.keyUp(keycode);
			}

			// Screen y grows downward, so a tap's world y is HEIGHT - screenY * HEIGHT /
			// windowHeight, and its world x is screenX * WIDTH / windowWidth. Before setup, every
			// tap goes straight to the stage. After setup, taps above tggold's bottom edge and
			// taps inside any label's bounds also go to the stage unchanged. Any other tap drops
			// the hook to that point as an empty trip.
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {

				if (state == 0)
					return super.touchDown(screenX, screenY, pointer, button);

				// Taps above tggold's bottom edge, where the icons sit, are left to the stage.
				if (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > tggold.getY()) {
					return super.touchDown(screenX, screenY, pointer, button);
				}

				// A tap inside any label's bounds is left to the stage, where goldlisten handles
				// it, so it never also starts an empty trip.
				if (screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi1.getX()
						&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi1.getX() + labelhangzi1.getWidth()
						&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi1.getY()
						&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi1.getY()
								+ labelhangzi1.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi2.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi2.getX()
										+ labelhangzi2.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi2.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi2.getY()
										+ labelhangzi2.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi3.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi3.getX()
										+ labelhangzi3.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi3.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi3.getY()
										+ labelhangzi3.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi4.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi4.getX()
										+ labelhangzi4.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi4.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi4.getY()
										+ labelhangzi4.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi5.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi5.getX()
										+ labelhangzi5.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi5.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi5.getY()
										+ labelhangzi5.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi6.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi6.getX()
										+ labelhangzi6.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi6.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi6.getY()
										+ labelhangzi6.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi7.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi7.getX()
										+ labelhangzi7.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi7.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi7.getY()
										+ labelhangzi7.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi8.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi8.getX()
										+ labelhangzi8.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi8.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi8.getY()
										+ labelhangzi8.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi9.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi9.getX()
										+ labelhangzi9.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi9.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi9.getY()
										+ labelhangzi9.getHeight()
						|| screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() > labelhangzi10.getX()
								&& screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth() < labelhangzi10.getX()
										+ labelhangzi10.getWidth()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() > labelhangzi10.getY()
								&& CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight() < labelhangzi10.getY()
										+ labelhangzi10.getHeight()) {
					return super.touchDown(screenX, screenY, pointer, button);
				}

				// The same single-trip guard as in goldlisten: while the hook is out, it returns
				// true without passing the tap on.
				if (grubgold_state)
					return true;
				else {
					grubgold_state = true;
				}
				// The tap point in world coordinates, used both for aiming and as the drop target.
				float tapX = screenX * CharacterGame.WIDTH / Gdx.graphics.getWidth();
				float tapY = (CharacterGame.HEIGHT - screenY * CharacterGame.HEIGHT / Gdx.graphics.getHeight());
				// The same aim calculation as in goldlisten, with the tap point in place of the
				// label centre. (pi, qi) lies on the anchor-to-tap line, at the current rope
				// length from the anchor.
				double lo = Math.sqrt(Math
						.abs((PointtggolbX - tapX) * (PointtggolbX - tapX)
								+ (PointtggolbY - tapY) * (PointtggolbY - tapY)));

				double ai = tapX;
				double bi = PointtggolbX - tapX;
				double mi = (PointtggolbY - hook.getY() - hook.getHeight()) / lo;
				double ci = tapY;
				double di = PointtggolbY - tapY;
				double ni = (PointtggolbY - hook.getY() - hook.getHeight()) / lo;
				float pi = (float) (ai + bi * (1 - mi));
				float qi = (float) (ci + di * (1 - ni));

				// The same conversion from line angle to swing as in goldlisten, so GrubGoldFaile
				// can undo it with rotateBy(angle).
				angle = (float) (Math.atan(Math.abs(
						(tapY - PointtggolbY) / (tapX - PointtggolbX))) * 180 / Math.PI);

				if (tapX > hook.getX() + hook.getWidth() / 2) {
					angle -= 90;
				} else {
					angle = 90 - angle;
				}

				// Swings and moves the hook in 0.1 s, then slides its top centre onto the tap
				// point over 3 s with the pull sound and tggold's ANIM2. It then reels back empty
				// through GrubGoldFaile.
				hook.addAction(Actions.sequence(
						Actions.parallel(Actions.rotateBy(-angle, 0.1f), Actions
								.moveTo(pi - hook.getWidth() / 2, qi - hook.getHeight(),
										0.1f)),
						Actions.parallel(Actions.moveTo(tapX - hook.getWidth() / 2, tapY - hook.getHeight(), 3f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										mainGame.playSound(Assets.instance.assetgetGrubGoldSource.pullline);
										tggold.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_LOOP);
									}
								})),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								GrubGoldFaile();
							}
						})));

				// After the trip is queued, the tap is still passed to the stage.
				return super.touchDown(screenX, screenY, pointer, button);
			}
		};

	}

	/**
	 * 抓取金条失败
	 */
	private void GrubGoldFaile() {
		// Reels the hook back with no gold. Over 3 s its top centre slides onto the rope anchor
		// while the pull sound plays. It then snaps to the rest position, undoes the drop's
		// rotation, frees the hook for the next tap and returns tggold to ANIM1.
		hook.addAction(
				Actions.sequence(
						Actions.parallel(
								Actions.moveTo(PointtggolbX - hook.getWidth() / 2,
										PointtggolbY - hook.getHeight(), 3f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										mainGame.playSound(Assets.instance.assetgetGrubGoldSource.pullline);
									}
								})),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								// The snap moves the top centre from the anchor down to tggold's
								// bottom edge, the rest spot set in initResource.
								hook.setPosition(tggold.getX() + tggold.getWidth() / 3 - hook.getWidth() / 2,
										tggold.getY() - hook.getHeight());
								// Uses the same angle as the drop, so the hook hangs straight
								// again. angle cannot change in between, because grubgold_state
								// blocks new trips.
								hook.rotateBy(angle);
								grubgold_state = false;
								tggold.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
							}
						})));

	}

	/**
	 * 抓取金条成功
	 * 
	 * @param k
	 *            抓到的金条序号，从1开始
	 */
	private void GrubGoldSuccess(int k) {
		// Handles the catch of gold k, which must be 1 to 10 because Zimuindex[k - 1] is read.
		// Setting grubgold_success attaches the gold to the hook through render. The method plays
		// the audio for that gold's entry, reels the hook back over 3 s, enlarges the label and
		// centres it, then hides the gold, pays out money and grows the next gold. Gold 10 ends
		// the round instead.
		grubgold_success = true;
		// Frame 1 stays while the gold is carried; the last step of the return sets frame 0 again.
		hook.play(1);
		// The same row number the label's text was built from in initResource: unit * 10 +
		// Zimuindex[k - 1].
		mainGame.customMediaPlay.hanzimediaplay((CharacterGame.getUnitIndex()) * 10 + Zimuindex[k - 1], 0);
		// The same return as in GrubGoldFaile, but the final step also restores hook frame 0 and
		// clears grubgold_success, so render stops moving the gold.
		hook.addAction(
				Actions.sequence(
						Actions.parallel(
								Actions.moveTo(PointtggolbX - hook.getWidth() / 2,
										PointtggolbY - hook.getHeight(), 3f),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										mainGame.playSound(Assets.instance.assetgetGrubGoldSource.pullline);
									}
								})),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								hook.setPosition(tggold.getX() + tggold.getWidth() / 3 - hook.getWidth() / 2,
										tggold.getY() - hook.getHeight());
								hook.rotateBy(angle);
								hook.play(0);
								grubgold_state = false;
								grubgold_success = false;
								tggold.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
							}
						})));
		mainGame.playSound(Assets.instance.assetgetGrubGoldSource.pullline);
		// Each case does the same for gold k. The label gets a 2.5x font while it moves over 1 s
		// towards (960, 540), using a centring target computed from its size at call time, and it
		// hides 1 s after arriving. The gold hides 3 s after the catch, about when the hook is
		// back. Then showDollar runs and ShowGold(k) grows gold k + 1, since ShowGold's index is
		// 0-based.
		switch (k) {
		case 1:
			labelhangzi1.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi1.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi1.getWidth() / 2, 540 - labelhangzi1.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi1.setVisible(false);
				}
			}))));
			gold1.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold1.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(1);
				}
			})));
			break;
		case 2:
			labelhangzi2.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi2.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi2.getWidth() / 2, 540 - labelhangzi2.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi2.setVisible(false);
				}
			}))));
			gold2.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold2.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(2);
				}
			})));
			break;
		case 3:
			labelhangzi3.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi3.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi3.getWidth() / 2, 540 - labelhangzi3.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi3.setVisible(false);
				}
			}))));
			gold3.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold3.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(3);
				}
			})));
			break;
		case 4:
			labelhangzi4.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi4.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi4.getWidth() / 2, 540 - labelhangzi4.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi4.setVisible(false);
				}
			}))));
			gold4.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold4.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(4);
				}
			})));
			break;
		case 5:
			labelhangzi5.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi5.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi5.getWidth() / 2, 540 - labelhangzi5.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi5.setVisible(false);
				}
			}))));
			gold5.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold5.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(5);
				}
			})));
			break;
		case 6:
			labelhangzi6.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi6.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi6.getWidth() / 2, 540 - labelhangzi6.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi6.setVisible(false);
				}
			}))));
			gold6.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold6.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(6);
				}
			})));
			break;
		case 7:
			labelhangzi7.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi7.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi7.getWidth() / 2, 540 - labelhangzi7.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi7.setVisible(false);
				}
			}))));
			gold7.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold7.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(7);
				}
			})));
			break;
		case 8:
			labelhangzi8.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi8.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi8.getWidth() / 2, 540 - labelhangzi8.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi8.setVisible(false);
				}
			}))));
			gold8.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold8.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(8);
				}
			})));
			break;
		case 9:
			labelhangzi9.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi9.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi9.getWidth() / 2, 540 - labelhangzi9.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi9.setVisible(false);
				}
			}))));
			gold9.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					gold9.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					ShowGold(9);
				}
			})));
			break;
		case 10:
			labelhangzi10.addAction(Actions.sequence(Actions.parallel(Actions.run(new Runnable() {

				@Override
				public void run() {
					labelhangzi10.setFontScale(2.5f);
				}
			}), Actions.moveTo(960 - labelhangzi10.getWidth() / 2, 540 - labelhangzi10.getHeight() / 2, 1f)), Actions.delay(1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					labelhangzi10.setVisible(false);
				}
			}))));
			gold10.addAction(Actions.delay(3f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					
					gold10.setVisible(false);
					mainGame.playSound(Assets.instance.assetgetGrubGoldSource.goldcoin);
					showDollar();
					// The last gold has no successor. Two seconds after the payout, the end sounds
					// play, the overlay appears, and five seconds later the screen returns to
					// SecondMenu.
					gold10.addAction(Actions.delay(2f, 
							Actions.run(new Runnable() {
								
								@Override
								public void run() {
									mainGame.playSound(Assets.instance.assetgetGrubGoldSource.souye);
									mainGame.playSound(Assets.instance.assetgetGrubGoldSource.slihua);
									goldoverGroup.setVisible(true);
									
									// setUnlockUnitstar5state(true) is called only when the played
									// unit equals getUnlockUnitIndex(); for any other unit the
									// flag is left unchanged.
									if(CharacterGame.getUnitIndex()==CharacterGame.getUnlockUnitIndex()){
										CharacterGame.setUnlockUnitstar5state(true);
									}
									
									goldoverGroup.addAction(Actions.delay(5f, Actions.run(new Runnable() {
										
										@Override
										public void run() {
											game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));	
										}
									})));								
								}
							})));
				}
			})));
			break;

		default:
			break;
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	/**
	 * Releases only what show() creates. Textures and sounds come from Assets.instance and are not
	 * disposed here.
	 */
	@Override
	public void dispose() {
		// stage and shapeRenderer are null if show() never ran.
		if (stage != null) {
			stage.dispose();
		}
		if (shapeRenderer != null) {
			shapeRenderer.dispose();
		}
	}

	/**
	 * Returns null until show() has built the multiplexer.
	 */
	@Override
	public InputProcessor getInputProcessor() {
		return inputMul;
	}
}
