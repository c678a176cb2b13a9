/*
 * Runs a pinyin-matching game on a libGDX stage: a train arrives carrying five pinyin labels, five
 * animals wait along the bottom under five Chinese characters, and the player drags each animal
 * onto the pinyin of its character. show builds the particle effects, the loading screen and the
 * stage; render then calls initResource every frame, and once getGame().getGenResouceState()
 * returns -1 the scene is built once and the first round is scheduled. Each round comes from
 * setTiMu, while dragListener moves animals and calls checkCollision, which hands off to compPass
 * or compFaile. After five correct drops the train leaves, starShow lights a star and setTiMu
 * starts the next round. After the sixth round gameOver plays a celebration and returns to
 * SecondMenu.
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
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.AnimCallBack;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;
import com.calvemex.baby.study.chinese.character.resource.Resource;

/**
 * Keeps every actor of the game in a field so the listeners, the Action callbacks and render can
 * reach them directly. The flags and counters below are shared by those three paths, which all run
 * on the render thread: input is delivered to the stage before render, and actions run inside
 * stage.act.
 */
public class TrainGame extends AbstractBaseScreen {


    /**
     * Frame time summed since the current star burst was restarted; updateState compares it with
     * 0.5 to decide when the burst stops emitting. show and starShow set it back to 0.
     */
    private float deltaSum;


     /**
      * Created in show with a StretchViewport of CharacterGame.WIDTH by HEIGHT, so every position
      * in this class is in that virtual space and not in screen pixels; the particle effects are
      * the exception.
      */
     private Stage stage;
     /**
      * Wraps the stage so that, besides normal touch input, the BACK key also leads to SecondMenu;
      * the framework receives it through getInputProcessor.
      */
     InputMultiplexer inputMul;

    /**
     * The same object as the game passed to the constructor, cast once so the sound, music and
     * media helpers of CharacterGame can be called without casting each time.
     */
    private  CharacterGame  mainGame;

   //常用的一些东东
    Image  zhc_bgcolor,hzc_bg,cloud1,cloud2,cloud3,back,img_soundon,img_soundoff; //背景，云，返回键，声音
    Image middlewheel1,middlewheel2,bigwheel,axle,carriage,smallwheel1,smallwheel2,smallwheel3,smallwheel4,smallwheel5,smallwheel6,smallwheel7,smallwheel8,smallwheel9,smallwheel10;//车轮
    AnimActor  locomotive,bell,yanwu,redflag,tigerdriver,gameover;//火车头，铃铛，烟雾,红旗,老虎,gameover
    AnimActor animal1,animal2,animal3,animal4,animal5;// 动物1-5
    /**
     * Seated copies that appear in the carriage when the matching animal is dropped correctly.
     * Each has two animations: ANIM1 plays while it sits and ANIM2 plays while the train leaves.
     */
    AnimActor  animalh1,animalh2,animalh3,animalh4,animalh5;//当拖入火车头之后

    /**
     * Ten star actors are built, but only the first six are added to starGroup and so to the
     * stage, matching the six rounds that setTiMu allows before gameOver. starShow switches the
     * finished round's star from play(0) to play(1).
     */
    MultiImgActor star1Actor,star2Actor,star3Actor,star4Actor,star5Actor,star6Actor,star7Actor,star8Actor,star9Actor,star10Actor;//显示星星
    Group gameoverGroup;//结束界面
    /**
     * Parts of gameoverGroup, which stays hidden until gameOver shows it and scales it up.
     */
    AnimActor gameoverbg,fireworks1,fireworks2;//gameoverbg gameover的动画，fireworks1,fireworks2烟花动画

    /**
     * Screen-pixel origins of the two particle effects. The first pair is the star burst centre
     * set by starShow, the second pair the confetti origin set by gameOver. They are in pixels
     * because batch keeps its default screen projection and ignores the stage viewport.
     */
    float Position_X,Position_Y,Position_X2,Position_Y2;

    /**
     * starGroup holds the round stars, huocheGroup the train parts, loadingGroup the loading
     * screen and promptboxGroup the five boxes above the animals.
     */
    Group  starGroup,huocheGroup,loadingGroup,promptboxGroup;//星星列表，火车列表，加载界面列表
    Image loadbg,leaf;//加载界面
    AnimActor tigerrun,load;//加载界面动画
    Image promptbox1,promptbox2,promptbox3,promptbox4,promptbox5;//提示框
    /**
     * Placeholder labels are created in setLablegroup. setTiMu rewrites their text every round,
     * and the two groups are stacked above the prompt boxes on the stage.
     */
    public   Group groupHangzi,groupLabelPinyin;
    /**
     * 0 until initResource has built the scene, then 1. render calls initResource every frame, so
     * this flag makes the build happen only once.
     */
    private int state=0;
    /**
     * The animal rectangles are refilled from the dragged animal's bounds on each drag step. The
     * pinyin rectangles are zero-size points, fixed once in initResource, that stand for the five
     * pinyin slots.
     */
    Rectangle animal1Rect,animal2Rect,animal3Rect,animal4Rect,animal5Rect,labelpinyin1Rect,labelpinyin2Rect,labelpinyin3Rect,labelpinyin4Rect,labelpinyin5Rect;
    /**
     * The five pinyin points in slot order, so checkCollision can address slot j by index.
     */
    Rectangle [] lablepinyinRects;

    Label labelpinyin1,labelpinyin2,labelpinyin3,labelpinyin4,labelpinyin5;//拼音label
    Label labelhangzi1,labelhangzi2,labelhangzi3,labelhangzi4,labelhangzi5;//汉字label


    /**
     * Stage coordinates of the previous drag event. Each drag step moves the animal by the
     * difference from this point and then stores the new point.
     */
    private float lastStageX, lastStageY;

    /**
     * Set by compPass, so the rest of a successful drag neither moves the now hidden animal nor
     * tests collisions again; touchUp clears it.
     */
    private boolean stopComp=false;
    /**
     * Tells touchUp that this drag already ended in a correct drop, so the animal must not be sent
     * home.
     */
    private boolean compSuccess=false;
    /**
     * Set when the drag touched a wrong pinyin slot. checkCollision has already sent the animal
     * home, so touchDragged ignores the rest of the drag and touchUp skips a second compFaile.
     */
    private  boolean compfaile=false;
    /**
     * Correct drops in the current round. compPass ends the round when this reaches 5, and setTiMu
     * resets it to 0.
     */
    private int AnswerRightNum=0;

    /**
     * Round counter: 0 before the first round, raised by setTiMu to 1 through 6. When setTiMu
     * finds 6 it calls gameOver instead. starShow uses it to pick the star and the starpoint row,
     * which is the round minus one.
     */
    int CurrentTiMuIdex=0;
    /**
     * Five character indices within the current unit, drawn by randomArray(0,9,5). Entry i is the
     * character shown above animal i+1, and its resource row is the unit index times 10 plus the
     * entry.
     */
    int[] FiveHangziindex;
    /**
     * Slot layout of the pinyin: entry j is the index (0 to 4) of the animal whose character slot
     * j shows. With {2,0,4,1,3}, slot 0 carries the pinyin of animal 3's character, and animal 1
     * belongs on slot 1.
     */
    int[] Fivepinyinsite;
    /**
     * Draws only the particle effects, after the stage has been drawn, so bursts appear above
     * every actor.
     */
    SpriteBatch batch;
    /**
     * effect is the star burst restarted by starShow; effect2 is the confetti restarted by
     * gameOver.
     */
    ParticleEffect effect,effect2;
    /**
     * Centre of each star in stage coordinates, filled once in initResource; starShow converts one
     * row to screen pixels for the burst.
     */
    float[][] starpoint=new float[10][2];
    /**
     * Phase of the star burst for updateState: 1 counts time, 2 asks the effect to stop emitting,
     * 3 idles until starShow sets 1 again.
     */
    private int lizistate=1;



	/**
	 * The cast needs game to be a CharacterGame; any other AbstractBaseGame fails here with a
	 * ClassCastException. No actor is built yet, because show and initResource do that.
	 */
	public TrainGame(AbstractBaseGame game) {
		super(game);
        mainGame=(CharacterGame)game;

	}

    //按钮点击
     InputListener listen=new InputListener()
    {
        // Shared by the back button and both sound icons. It returns true, so the stage sends this
        // listener the matching touchUp. The scale pulse goes to 0.8 and back to full size over 1
        // s in total.
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
        {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.5f),Actions.scaleTo(1f,1f,0.5f)));
            return true;
        }

        // The action fires on release. The stage delivers touchUp to the listener that accepted
        // touchDown even if the finger lifts outside the button, so a press that slides off still
        // counts.
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button)
        {
            if(event.getTarget()==back)
            {
                // Leaves the game with screen transition 3; the BACK key and the end of gameOver
                // use the same exit.
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            }
            else  if (event.getTarget()==img_soundon||event.getTarget()==img_soundoff)
            {
                // Only one of the two icons is visible at a time, so the icon that was hit does
                // not matter. The real music state decides whether to stop or start, and the icons
                // are then swapped to match it.
                if(mainGame.isBgMusicPlaying())
                {
                    mainGame.stopBgMusic();
                    img_soundon.setVisible(false);
                    img_soundoff.setVisible(true);
                }
                else {
                    mainGame.playBgMusic();
                    img_soundon.setVisible(true);
                    img_soundoff.setVisible(false);
                }

            }

        }
    };

    /**
     * Attached to the five draggable animals. It moves the touched animal by hand, using stage
     * coordinates, and drives the pass and fail flags shared with checkCollision, compPass and
     * compFaile.
     */
    DragListener dragListener=new DragListener()
    {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
        {
            // Only pointer 0 records a starting point. touchDragged does not check the pointer, so
            // each step is measured from whichever point was stored last.
            if(pointer==0)
            {
                lastStageX=event.getStageX();
                lastStageY=event.getStageY();
            }
            // Returning true claims the touch, so touchDragged and touchUp follow for this animal.
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer)
        {
            super.touchDragged(event, x, y, pointer);
            if(compfaile) return;//拖错之后不再处理拖动
            float stageX=event.getStageX();
            float stageY=event.getStageY();
            // toFront runs before the stopComp check, so on every drag event the dragged animal is
            // raised above all other stage children. That includes the prompt boxes, labels and
            // stars added after the animals.
            event.getTarget().toFront();
            if(stopComp) return;//完成一个动画后先不处理拖动的事件
            // Stage coordinates are used instead of the local x and y because the local frame
            // moves with the animal. Successive stage points give a steady one-to-one follow: a
            // last point of (300,100) and a new one of (312,95) move the animal by (12,-5).
            if(event.getTarget()==animal1)
            {
                animal1.moveBy(stageX-lastStageX,stageY-lastStageY);
            }
            else if(event.getTarget()==animal2)
            {
                animal2.moveBy(stageX-lastStageX,stageY-lastStageY);
            }
            else  if(event.getTarget()==animal3)
            {
                animal3.moveBy(stageX-lastStageX,stageY-lastStageY);
            }
            else if(event.getTarget()==animal4)
            {
                animal4.moveBy(stageX-lastStageX,stageY-lastStageY);
            }
            else if(event.getTarget()==animal5)
            {
                animal5.moveBy(stageX-lastStageX,stageY-lastStageY);
            }
            // Stored after the move, so the next event measures only its own step.
            lastStageX=stageX;lastStageY=stageY;
            // The collision test runs after every step, so a wrong slot can be touched in passing
            // on the way to the right one, and that ends the drag as a failure.
            checkCollision(event);//检测碰撞


        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button)
        {
            // There are three outcomes on release. After a correct drop compSuccess is cleared.
            // After a wrong slot nothing more happens, because compFaile already ran. A drop that
            // touched no slot sends the animal home through compFaile. Every path leaves the flags
            // clear for the next drag.
            super.touchUp(event, x, y, pointer, button);
            if(!compfaile)//拖错时已处理过
            {
                stopComp=false;
                if(compSuccess)
                {
                    compSuccess=false;
                }
                else {
                    compFaile((AnimActor)event.getTarget());
                }
            }
            compfaile=false;
        }
    };

    /**
     * Builds the two label groups with placeholder text that setTiMu overwrites each round. It
     * reads the prompt box positions, so it may only run after the boxes are placed, which
     * initResource ensures. The red character labels sit 10 units above each box's centre; the
     * white pinyin labels are centred on the slot points.
     */
    public void setLablegroup( )
    {
        groupHangzi=new Group();
        groupLabelPinyin=new Group();
        Label.LabelStyle labelStyle=new Label.LabelStyle();
        labelStyle.font=Assets.instance.assetgetMainScreeSource.bitmapFont;
        labelStyle.fontColor=new Color(1,0,0,1);
        labelhangzi1=new Label("林",labelStyle);
        // Centring uses the label's size at creation, which is the size of the placeholder text.
        labelhangzi1.setPosition(promptbox1.getX()+promptbox1.getWidth()/2-labelhangzi1.getWidth()/2,promptbox1.getY()+promptbox1.getHeight()/2-labelhangzi1.getHeight()/2+10);
        labelhangzi2=new Label("林",labelStyle);
        labelhangzi2.setPosition(promptbox2.getX()+promptbox2.getWidth()/2-labelhangzi2.getWidth()/2,promptbox2.getY()+promptbox2.getHeight()/2-labelhangzi2.getHeight()/2+10);
        labelhangzi3=new Label("林",labelStyle);
        labelhangzi3.setPosition(promptbox3.getX()+promptbox3.getWidth()/2-labelhangzi3.getWidth()/2,promptbox3.getY()+promptbox3.getHeight()/2-labelhangzi3.getHeight()/2+10);
        labelhangzi4=new Label("林",labelStyle);
        labelhangzi4.setPosition(promptbox4.getX()+promptbox4.getWidth()/2-labelhangzi4.getWidth()/2,promptbox4.getY()+promptbox4.getHeight()/2-labelhangzi4.getHeight()/2+10);
        labelhangzi5=new Label("林",labelStyle);
        labelhangzi5.setPosition(promptbox5.getX()+promptbox5.getWidth()/2-labelhangzi5.getWidth()/2,promptbox5.getY()+promptbox5.getHeight()/2-labelhangzi5.getHeight()/2+10);
        groupHangzi.addActor(labelhangzi1);
        groupHangzi.addActor(labelhangzi2);
        groupHangzi.addActor(labelhangzi3);
        groupHangzi.addActor(labelhangzi4);
        groupHangzi.addActor(labelhangzi5);

        Label.LabelStyle labelStyle2=new Label.LabelStyle();
        labelStyle2.font=Assets.instance.assetgetMainScreeSource.bitmapFont;
        labelStyle2.fontColor=new Color(1,1,1,1);
        labelpinyin1=new Label("chan",labelStyle2);
        // Slot centres at x 500, 818, 1117, 1412 and 1710, all at y 568. initResource derives the
        // collision points from these positions, and setTiMu re-applies them shifted right by
        // WIDTH.
        labelpinyin1.setPosition(500-labelpinyin1.getWidth()/2,568-labelpinyin1.getHeight()/2);
        labelpinyin2=new Label("chan",labelStyle2);
        labelpinyin2.setPosition(818-labelpinyin2.getWidth()/2,568-labelpinyin2.getHeight()/2);
        labelpinyin3=new Label("chan",labelStyle2);
        labelpinyin3.setPosition(1117-labelpinyin3.getWidth()/2,568-labelpinyin3.getHeight()/2);
        labelpinyin4=new Label("chan",labelStyle2);
        labelpinyin4.setPosition(1412-labelpinyin4.getWidth()/2,568-labelpinyin4.getHeight()/2);
        labelpinyin5=new Label("chan",labelStyle2);
        labelpinyin5.setPosition(1710-labelpinyin5.getWidth()/2,568-labelpinyin5.getHeight()/2);
        groupLabelPinyin.addActor(labelpinyin1);
        groupLabelPinyin.addActor(labelpinyin2);
        groupLabelPinyin.addActor(labelpinyin3);
        groupLabelPinyin.addActor(labelpinyin4);
        groupLabelPinyin.addActor(labelpinyin5);
    }
    /**初始化*/
    private void initResource()
    {
        // render calls this every frame. state makes the build happen only once, and the second
        // check waits for getGenResouceState to return -1, so the loading screen stays up until
        // then.
        if(state==0)
        {
            if(getGame().getGenResouceState()==-1)
            {
                // The loading group stays on the stage but is no longer drawn.
                loadingGroup.setVisible(false);
                zhc_bgcolor=new Image(Assets.instance.assetgetTrainGameSource.zhc_bgcolor); //背景色
                zhc_bgcolor.setPosition(0,0);
                hzc_bg=new Image(Assets.instance.assetgetTrainGameSource.hzc_bg);//火车站背景
                hzc_bg.setPosition(0,0);

                back= new Image(Assets.instance.assetgetMainScreeSource.back);//返回
                // Top-left corner with an 8-unit margin; the sound icons mirror this in the
                // top-right corner.
                back.setPosition(8,CharacterGame.HEIGHT-back.getHeight()-8);

                img_soundon= new Image(Assets.instance.assetgetMainScreeSource.sound_on);//声音
                img_soundoff= new Image(Assets.instance.assetgetMainScreeSource.sound_off);
                img_soundon.setPosition(CharacterGame.WIDTH-img_soundon.getWidth()-8,CharacterGame.HEIGHT-img_soundon.getHeight()-8);
                img_soundoff.setPosition(CharacterGame.WIDTH-img_soundoff.getWidth()-8,CharacterGame.HEIGHT-img_soundoff.getHeight()-8);

                cloud1=new Image(Assets.instance.assetgetMainScreeSource.cloud);
                cloud2=new Image(Assets.instance.assetgetMainScreeSource.cloud);
                cloud3=new Image(Assets.instance.assetgetMainScreeSource.cloud);
                // cloud1 is shrunk to a third and cloud2 to two thirds of the texture size; cloud3
                // keeps its full size.
                cloud1.setSize(cloud1.getWidth()/3,cloud1.getHeight()/3);
                cloud2.setSize(cloud2.getWidth()*2/3,cloud2.getHeight()*2/3);
                // Each cloud is centred on a fixed point: x 816, 235 and 1573, at heights 1009,
                // 763 and 892.
                cloud1.setPosition(816-cloud1.getWidth()/2,1009-cloud1.getHeight()/2);
                cloud2.setPosition(235-cloud2.getWidth()/2,763-cloud2.getHeight()/2);
                cloud3.setPosition(1573-cloud3.getWidth()/2,892-cloud3.getHeight()/2);


                // Two seconds per frame, looping. The actor is sized from the first frame's
                // region, because AnimActor gets no size from the Animation here. The other
                // animated actors follow the same pattern.
                locomotive=new AnimActor(new Animation(2f, Assets.instance.assetgetTrainGameSource.locomotive, Animation.PlayMode.LOOP));//火车头
                locomotive.setSize(Assets.instance.assetgetTrainGameSource.locomotive.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.locomotive.get(0).getRegionHeight());
                // Centred vertically on y 630. Every train part below is placed relative to the
                // locomotive, so setTiMu can reuse the same formulas after moving the locomotive
                // to x = WIDTH.
                locomotive.setPosition(0,630-locomotive.getHeight()/2);

                middlewheel1=new Image(Assets.instance.assetgetTrainGameSource.frontwheel);//中车轮1
                middlewheel2=new Image(Assets.instance.assetgetTrainGameSource.frontwheel);
                // The middle wheels hang half their height below the locomotive's bottom edge, 3
                // units apart, and the big wheel follows 10 units further right at the same
                // height.
                middlewheel1.setPosition(locomotive.getX()+60,locomotive.getY()-middlewheel1.getHeight()/2);
                middlewheel2.setPosition(middlewheel1.getX()+middlewheel1.getWidth()+3,locomotive.getY()-middlewheel2.getHeight()/2);

                bigwheel=new Image(Assets.instance.assetgetTrainGameSource.bigwheel);//大车轮
                bigwheel.setPosition(middlewheel2.getX()+middlewheel2.getWidth()+10,middlewheel2.getY());
                axle=new Image(Assets.instance.assetgetTrainGameSource.axle);//车轮轴
                // Anchored 5 units left of and below the first middle wheel's centre.
                axle.setPosition(middlewheel1.getX()+middlewheel1.getWidth()/2-5,middlewheel1.getY()+middlewheel1.getHeight()/2-5);

                bell=new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.bell, Animation.PlayMode.LOOP));//铃铛
                bell.setSize(Assets.instance.assetgetTrainGameSource.bell.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.bell.get(0).getRegionHeight());
                bell.setPosition(locomotive.getX()+locomotive.getWidth()/3-7,locomotive.getY()+locomotive.getHeight()*2/3-38);

                yanwu=new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.yanwu, Animation.PlayMode.LOOP));//烟雾
                yanwu.setSize(Assets.instance.assetgetTrainGameSource.yanwu.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.yanwu.get(0).getRegionHeight());
                yanwu.setPosition(locomotive.getX()+locomotive.getWidth()/3-10,locomotive.getY()+locomotive.getHeight()*3/4+20);

                redflag=new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.redflag, Animation.PlayMode.LOOP));//红旗
                redflag.setSize(Assets.instance.assetgetTrainGameSource.redflag.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.redflag.get(0).getRegionHeight());
                redflag.setPosition(locomotive.getX()+locomotive.getWidth()/2+65,locomotive.getY()+locomotive.getHeight()-redflag.getHeight()-5);

                // NORMAL play mode, so one playback stops on the last frame. setTiMu replays it
                // once when the train stops and then returns it to the first frame.
                tigerdriver= new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.tigerdriver, Animation.PlayMode.NORMAL));//老虎司机,只播放一次
                tigerdriver.setSize(Assets.instance.assetgetTrainGameSource.tigerdriver.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.tigerdriver.get(0).getRegionHeight());
                tigerdriver.setPosition(locomotive.getX()+locomotive.getWidth()/2+30,locomotive.getY()+locomotive.getHeight()/3-10);

                carriage=new Image(Assets.instance.assetgetTrainGameSource.carriage); //车箱
                // The carriage overlaps the locomotive's right end by 20 units and sits 15 units
                // lower.
                carriage.setPosition(locomotive.getX()+locomotive.getWidth()-20,locomotive.getY()-15);

                smallwheel1=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);//小车轮
                smallwheel2=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel3=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel4=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel5=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel6=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel7=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel8=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel9=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                smallwheel10=new Image(Assets.instance.assetgetTrainGameSource.smallwheel);
                // 配合车箱
                smallwheel1.setPosition(459-smallwheel1.getWidth()/2,465-smallwheel1.getHeight()/2);
                // The small wheels come in pairs about 72 units apart, one pair under each of the
                // five carriage sections, all centred on y 465. Their x values are absolute, so
                // setTiMu has to add WIDTH to them separately.
                smallwheel2.setPosition(531-smallwheel2.getWidth()/2,465-smallwheel2.getHeight()/2);
                smallwheel3.setPosition(772-smallwheel3.getWidth()/2,465-smallwheel3.getHeight()/2);
                smallwheel4.setPosition(844-smallwheel4.getWidth()/2,465-smallwheel4.getHeight()/2);
                smallwheel5.setPosition(1072-smallwheel5.getWidth()/2,465-smallwheel5.getHeight()/2);
                smallwheel6.setPosition(1144-smallwheel6.getWidth()/2,465-smallwheel6.getHeight()/2);
                smallwheel7.setPosition(1370-smallwheel7.getWidth()/2,465-smallwheel7.getHeight()/2);
                smallwheel8.setPosition(1441-smallwheel8.getWidth()/2,465-smallwheel8.getHeight()/2);
                smallwheel9.setPosition(1671-smallwheel9.getWidth()/2,465-smallwheel9.getHeight()/2);
                smallwheel10.setPosition(1743-smallwheel10.getWidth()/2,465-smallwheel10.getHeight()/2);

                //火车
                huocheGroup=new Group();
                // Group children draw in the order they were added. The carriage is therefore
                // drawn over the locomotive and its wheels, and the small wheels over the
                // carriage.
                huocheGroup.addActor(locomotive);
                huocheGroup.addActor(middlewheel1);
                huocheGroup.addActor(middlewheel2);
                huocheGroup.addActor(bigwheel);
                huocheGroup.addActor(axle);
                huocheGroup.addActor(bell);
                huocheGroup.addActor(yanwu);
                huocheGroup.addActor(redflag);
                huocheGroup.addActor(tigerdriver);
                huocheGroup.addActor(carriage);
                huocheGroup.addActor(smallwheel1);
                huocheGroup.addActor(smallwheel2);
                huocheGroup.addActor(smallwheel3);
                huocheGroup.addActor(smallwheel4);
                huocheGroup.addActor(smallwheel5);
                huocheGroup.addActor(smallwheel6);
                huocheGroup.addActor(smallwheel7);
                huocheGroup.addActor(smallwheel8);
                huocheGroup.addActor(smallwheel9);
                huocheGroup.addActor(smallwheel10);

                // With the origin at the centre, the rotateBy actions in setTiMu spin each wheel
                // in place instead of swinging it around its corner.
                middlewheel1.setOrigin(middlewheel1.getWidth()/2,middlewheel1.getHeight()/2);
                middlewheel2.setOrigin(middlewheel2.getWidth()/2,middlewheel2.getHeight()/2);
                bigwheel.setOrigin(bigwheel.getWidth()/2,bigwheel.getHeight()/2);
                smallwheel1.setOrigin(smallwheel1.getWidth()/2,smallwheel1.getHeight()/2);
                smallwheel2.setOrigin(smallwheel2.getWidth()/2,smallwheel2.getHeight()/2);
                smallwheel3.setOrigin(smallwheel3.getWidth()/2,smallwheel3.getHeight()/2);
                smallwheel4.setOrigin(smallwheel4.getWidth()/2,smallwheel4.getHeight()/2);
                smallwheel5.setOrigin(smallwheel5.getWidth()/2,smallwheel5.getHeight()/2);
                smallwheel6.setOrigin(smallwheel6.getWidth()/2,smallwheel6.getHeight()/2);
                smallwheel7.setOrigin(smallwheel7.getWidth()/2,smallwheel7.getHeight()/2);
                smallwheel8.setOrigin(smallwheel8.getWidth()/2,smallwheel8.getHeight()/2);
                smallwheel9.setOrigin(smallwheel9.getWidth()/2,smallwheel9.getHeight()/2);
                smallwheel10.setOrigin(smallwheel10.getWidth()/2,smallwheel10.getHeight()/2);


                //动画
                animal1=new AnimActor(new Animation(0.41f, Assets.instance.assetgetTrainGameSource.a1, Animation.PlayMode.LOOP));
                // The five animals have different frame times (0.41, 0.5, 0.45, 0.4 and 0.5 s), so
                // their loops do not move in step.
                animal1.setSize(Assets.instance.assetgetTrainGameSource.a1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.a1.get(0).getRegionHeight());

                animal2=new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.b1, Animation.PlayMode.LOOP));
                animal2.setSize(Assets.instance.assetgetTrainGameSource.b1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.b1.get(0).getRegionHeight());

                animal3=new AnimActor(new Animation(0.45f, Assets.instance.assetgetTrainGameSource.c1, Animation.PlayMode.LOOP));
                animal3.setSize(Assets.instance.assetgetTrainGameSource.c1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.c1.get(0).getRegionHeight());

                animal4=new AnimActor(new Animation(0.4f, Assets.instance.assetgetTrainGameSource.d1, Animation.PlayMode.LOOP));
                animal4.setSize(Assets.instance.assetgetTrainGameSource.d1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.d1.get(0).getRegionHeight());

                animal5=new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.e1, Animation.PlayMode.LOOP));
                animal5.setSize(Assets.instance.assetgetTrainGameSource.e1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.e1.get(0).getRegionHeight());

                // Each animal stands in a column at 1/7 to 5/7 of WIDTH, sunk a quarter of its
                // height below the bottom edge. setTiMu and compFaile send the animals back to
                // these same spots.
                animal1.setPosition(CharacterGame.WIDTH/7,-animal1.getHeight()/4);
                animal2.setPosition(CharacterGame.WIDTH/7*2,-animal2.getHeight()/4);
                animal3.setPosition(CharacterGame.WIDTH/7*3,-animal3.getHeight()/4);
                animal4.setPosition(CharacterGame.WIDTH/7*4,-animal4.getHeight()/4);
                animal5.setPosition(CharacterGame.WIDTH/7*5,-animal5.getHeight()/4);


                // The second Animation is ANIM2, which compPass switches to when all five animals
                // are seated and the train leaves.
                animalh1=new AnimActor(new Animation(0.4f, Assets.instance.assetgetTrainGameSource.ah1, Animation.PlayMode.LOOP),new Animation(0.4f, Assets.instance.assetgetTrainGameSource.ah2, Animation.PlayMode.LOOP));
                animalh1.setSize(Assets.instance.assetgetTrainGameSource.ah1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.ah1.get(0).getRegionHeight());

                animalh2=new AnimActor(new Animation(0.45f, Assets.instance.assetgetTrainGameSource.bh1, Animation.PlayMode.LOOP),new Animation(0.45f, Assets.instance.assetgetTrainGameSource.bh2, Animation.PlayMode.LOOP));
                animalh2.setSize(Assets.instance.assetgetTrainGameSource.bh1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.bh1.get(0).getRegionHeight());

                animalh3=new AnimActor(new Animation(0.5f, Assets.instance.assetgetTrainGameSource.ch1, Animation.PlayMode.LOOP),new Animation(0.5f, Assets.instance.assetgetTrainGameSource.ch2, Animation.PlayMode.LOOP));
                animalh3.setSize(Assets.instance.assetgetTrainGameSource.ch1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.ch1.get(0).getRegionHeight());

                animalh4=new AnimActor(new Animation(0.4f, Assets.instance.assetgetTrainGameSource.dh1, Animation.PlayMode.LOOP),new Animation(0.4f, Assets.instance.assetgetTrainGameSource.dh2, Animation.PlayMode.LOOP));
                animalh4.setSize(Assets.instance.assetgetTrainGameSource.dh1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.dh1.get(0).getRegionHeight());

                animalh5=new AnimActor(new Animation(0.4f, Assets.instance.assetgetTrainGameSource.eh1, Animation.PlayMode.LOOP),new Animation(0.4f, Assets.instance.assetgetTrainGameSource.eh2, Animation.PlayMode.LOOP));
                animalh5.setSize(Assets.instance.assetgetTrainGameSource.eh1.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.eh1.get(0).getRegionHeight());

                promptbox1=new Image(Assets.instance.assetgetTrainGameSource.promptbox);//提示框1-5
                promptbox2=new Image(Assets.instance.assetgetTrainGameSource.promptbox);
                promptbox3=new Image(Assets.instance.assetgetTrainGameSource.promptbox);
                promptbox4=new Image(Assets.instance.assetgetTrainGameSource.promptbox);
                promptbox5=new Image(Assets.instance.assetgetTrainGameSource.promptbox);


                // Each box is centred over its animal and overlaps the animal's top by 30 units;
                // the character label later sits inside it.
                promptbox1.setPosition(animal1.getX()+animal1.getWidth()/2-promptbox1.getWidth()/2,animal1.getY()+animal1.getHeight()-30);
                promptbox2.setPosition(animal2.getX()+animal2.getWidth()/2-promptbox2.getWidth()/2,animal2.getY()+animal2.getHeight()-30);
                promptbox3.setPosition(animal3.getX()+animal3.getWidth()/2-promptbox3.getWidth()/2,animal3.getY()+animal3.getHeight()-30);
                promptbox4.setPosition(animal4.getX()+animal4.getWidth()/2-promptbox4.getWidth()/2,animal4.getY()+animal4.getHeight()-30);
                promptbox5.setPosition(animal5.getX()+animal5.getWidth()/2-promptbox5.getWidth()/2,animal5.getY()+animal5.getHeight()-30);

                promptboxGroup=new Group();
                promptboxGroup.addActor(promptbox1);
                promptboxGroup.addActor(promptbox2);
                promptboxGroup.addActor(promptbox3);
                promptboxGroup.addActor(promptbox4);
                promptboxGroup.addActor(promptbox5);

                //加入舞台
                stage.addActor(zhc_bgcolor);
                // Stage children draw in the order they are added. The sky colour and clouds sit
                // behind the station background, the train behind the animals, and the boxes,
                // labels and stars above the animals.
                stage.addActor(cloud1);
                stage.addActor(cloud2);
                stage.addActor(cloud3);
                stage.addActor(hzc_bg);
                stage.addActor(back);
                stage.addActor(img_soundon);
                stage.addActor(img_soundoff);
                stage.addActor(huocheGroup);
                stage.addActor(animal1);
                stage.addActor(animal2);
                stage.addActor(animal3);
                stage.addActor(animal4);
                stage.addActor(animal5);
                stage.addActor(animalh1);
                stage.addActor(animalh2);
                stage.addActor(animalh3);
                stage.addActor(animalh4);
                stage.addActor(animalh5);
                stage.addActor(promptboxGroup);
                // This has to follow the prompt box placement, because the character labels are
                // centred on the boxes.
                setLablegroup();//初始化label以及添加到group
                stage.addActor(groupHangzi);
                stage.addActor(groupLabelPinyin);

                //星星
                star1Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                // The stars are stacked upward from the bottom-right corner, 5 units from the edge
                // with 10-unit gaps, and start on play(0).
                star1Actor.setPosition(CharacterGame.WIDTH-star1Actor.getWidth()-5,5);
                star1Actor.play(0);
                star2Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star2Actor.setPosition(CharacterGame.WIDTH-star2Actor.getWidth()-5,star1Actor.getY()+star1Actor.getHeight()+10);
                star2Actor.play(0);
                star3Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star3Actor.setPosition(CharacterGame.WIDTH-star3Actor.getWidth()-5,star2Actor.getY()+star2Actor.getHeight()+10);
                star3Actor.play(0);
                star4Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star4Actor.setPosition(CharacterGame.WIDTH-star4Actor.getWidth()-5,star3Actor.getY()+star3Actor.getHeight()+10);
                star4Actor.play(0);
                star5Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star5Actor.setPosition(CharacterGame.WIDTH-star4Actor.getWidth()-5,star4Actor.getY()+star4Actor.getHeight()+10);
                star5Actor.play(0);
                star6Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star6Actor.setPosition(CharacterGame.WIDTH-star6Actor.getWidth()-5,star5Actor.getY()+star5Actor.getHeight()+10);
                star6Actor.play(0);
                star7Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star7Actor.setPosition(CharacterGame.WIDTH-star7Actor.getWidth()-5,star6Actor.getY()+star6Actor.getHeight()+10);
                star7Actor.play(0);
                star8Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star8Actor.setPosition(CharacterGame.WIDTH-star8Actor.getWidth()-5,star7Actor.getY()+star7Actor.getHeight()+10);
                star8Actor.play(0);
                star9Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star9Actor.setPosition(CharacterGame.WIDTH-star9Actor.getWidth()-5,star8Actor.getY()+star8Actor.getHeight()+10);
                star9Actor.play(0);
                star10Actor=new MultiImgActor(Assets.instance.assetgetTrainGameSource.star);
                star10Actor.setPosition(CharacterGame.WIDTH-star10Actor.getWidth()-5,star9Actor.getY()+star9Actor.getHeight()+10);
                star10Actor.play(0);

                // Only stars 1 to 6 join the group; stars 7 to 10 are never added to the stage.
                starGroup=new Group();
                starGroup.addActor(star1Actor);
                starGroup.addActor(star2Actor);
                starGroup.addActor(star3Actor);
                starGroup.addActor(star4Actor);
                starGroup.addActor(star5Actor);
                starGroup.addActor(star6Actor);

                // Centres are recorded for all ten stars, but starShow only reads rows 0 to 5,
                // because the round counter never goes above 6.
                starpoint[0][0]=star1Actor.getX()+star1Actor.getWidth()/2;
                starpoint[0][1]=star1Actor.getY()+star1Actor.getHeight()/2;
                starpoint[1][0]=star2Actor.getX()+star2Actor.getWidth()/2;
                starpoint[1][1]=star2Actor.getY()+star2Actor.getHeight()/2;
                starpoint[2][0]=star3Actor.getX()+star3Actor.getWidth()/2;
                starpoint[2][1]=star3Actor.getY()+star3Actor.getHeight()/2;
                starpoint[3][0]=star4Actor.getX()+star4Actor.getWidth()/2;
                starpoint[3][1]=star4Actor.getY()+star4Actor.getHeight()/2;
                starpoint[4][0]=star5Actor.getX()+star5Actor.getWidth()/2;
                starpoint[4][1]=star5Actor.getY()+star5Actor.getHeight()/2;
                starpoint[5][0]=star6Actor.getX()+star6Actor.getWidth()/2;
                starpoint[5][1]=star6Actor.getY()+star6Actor.getHeight()/2;
                starpoint[6][0]=star7Actor.getX()+star7Actor.getWidth()/2;
                starpoint[6][1]=star7Actor.getY()+star7Actor.getHeight()/2;
                starpoint[7][0]=star8Actor.getX()+star8Actor.getWidth()/2;
                starpoint[7][1]=star8Actor.getY()+star8Actor.getHeight()/2;
                starpoint[8][0]=star9Actor.getX()+star9Actor.getWidth()/2;
                starpoint[8][1]=star9Actor.getY()+star9Actor.getHeight()/2;
                starpoint[9][0]=star10Actor.getX()+star10Actor.getWidth()/2;
                starpoint[9][1]=star10Actor.getY()+star10Actor.getHeight()/2;

                stage.addActor(starGroup);
                gameoverbg=new AnimActor(new Animation(0.2f, Assets.instance.assetgetTrainGameSource.gameoverbg,Animation.PlayMode. LOOP));//gameover的背景界面
                gameoverbg.setSize(Assets.instance.assetgetTrainGameSource.gameoverbg.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.gameoverbg.get(0).getRegionHeight());
                gameoverbg.setPosition(0,0);

                gameover=new AnimActor(new Animation(0.2f, Assets.instance.assetgetTrainGameSource.gameover, Animation.PlayMode.LOOP));//gameover的动画
                gameover.setSize(Assets.instance.assetgetTrainGameSource.gameover.get(0).getRegionWidth(),Assets.instance.assetgetTrainGameSource.gameover.get(0).getRegionHeight());
                // Centred at (960,540), the middle of the layout used throughout this screen.
                gameover.setPosition(960-gameover.getWidth()/2,540-gameover.getHeight()/2);

                fireworks1=new AnimActor(new Animation(0.2f, Assets.instance.assetgetTrainGameSource.fireworks,Animation.PlayMode. LOOP));//烟花动画
                fireworks1.setSize(Assets.instance.assetgetTrainGameSource.fireworks.get(0).getRegionWidth(), Assets.instance.assetgetTrainGameSource.fireworks.get(0).getRegionHeight());
                fireworks1.setPosition(384-fireworks1.getWidth()/2,810-fireworks1.getHeight()/2);

                fireworks2=new AnimActor(new Animation(0.2f, Assets.instance.assetgetTrainGameSource.fireworks,Animation.PlayMode. LOOP));//烟花动画
                fireworks2.setSize(Assets.instance.assetgetTrainGameSource.fireworks.get(0).getRegionWidth(), Assets.instance.assetgetTrainGameSource.fireworks.get(0).getRegionHeight());
                // fireworks2 uses the same frames as fireworks1, so fireworks1's size gives the
                // same centring, here at x 1536, y 810.
                fireworks2.setPosition(1536-fireworks1.getWidth()/2,810-fireworks1.getHeight()/2);

                gameoverGroup=new Group();
                gameoverGroup.addActor(gameoverbg);
                gameoverGroup.addActor(gameover);
                gameoverGroup.addActor(fireworks1);
                gameoverGroup.addActor(fireworks2);
                // Added last, so it is above everything built so far, and hidden until gameOver.
                // gameOver still calls toFront, because animals raised by dragging would otherwise
                // be drawn over it.
                stage.addActor(gameoverGroup);
                gameoverGroup.setVisible(false);


                // The train and pinyin labels stay hidden until setTiMu has moved them off the
                // right edge. The boxes and characters stay hidden until the train has stopped.
                huocheGroup.setVisible(false);
                groupLabelPinyin.setVisible(false);

                promptbox1.setVisible(false);
                promptbox2.setVisible(false);
                promptbox3.setVisible(false);
                promptbox4.setVisible(false);
                promptbox5.setVisible(false);
                labelhangzi1.setVisible(false);
                labelhangzi2.setVisible(false);
                labelhangzi3.setVisible(false);
                labelhangzi4.setVisible(false);
                labelhangzi5.setVisible(false);

                locomotive.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                bell.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                yanwu.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                redflag.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
               // STAY_FIRST holds the driver on its first frame until the train stops.
               tigerdriver.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);


                // Each cloud first drifts from its start to x = WIDTH, then loops forever: it
                // jumps to just beyond the left edge and crosses to WIDTH in 12 s. The y passed to
                // moveTo is captured once here, so each cloud keeps its height. cloud3 starts
                // nearest the right edge and gets 2 s for its first leg.
                cloud1.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH,cloud1.getY(),6) , Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cloud1.setPosition(-cloud1.getWidth(), cloud1.getY());
                    }
                }), Actions.moveTo(CharacterGame.WIDTH,cloud1.getY(),12)))));

                cloud2.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH,cloud2.getY(),10) ,Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cloud2.setPosition(-cloud2.getWidth(), cloud2.getY());
                    }
                }), Actions.moveTo(CharacterGame.WIDTH,cloud2.getY(),12)))));

                cloud3.addAction(Actions.sequence(Actions.moveTo(CharacterGame.WIDTH,cloud3.getY(),2) ,Actions.forever(Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        cloud3.setPosition(-cloud3.getWidth(), cloud3.getY());
                    }
                }), Actions.moveTo(CharacterGame.WIDTH,cloud3.getY(),12)))));

                // The three buttons share one listener, which tells them apart by event target.
                back.addListener(listen);
                img_soundon.addListener(listen);
                img_soundoff.addListener(listen);

                // The drag listener is shared too; each callback finds the animal by comparing the
                // event target.
                animal1.addListener(dragListener);
                animal2.addListener(dragListener);
                animal3.addListener(dragListener);
                animal4.addListener(dragListener);
                animal5.addListener(dragListener);

                // The icons start in line with the music state set elsewhere in the game.
                if(mainGame.isBgMusicPlaying())
                {
                    img_soundon.setVisible(true);
                    img_soundoff.setVisible(false);
                }
                else {

                    img_soundon.setVisible(false);
                    img_soundoff.setVisible(true);
                }
                //碰撞
                labelpinyin1Rect=new Rectangle();
                // Each pinyin slot becomes a zero-size point at the label's horizontal centre and
                // one and a half label heights above its centre. Rectangle.overlaps with a
                // zero-size rectangle is true only when the point lies strictly inside the
                // animal's bounds. A 40-unit-high label at y 548 gives the point (500, 628). The
                // points are computed once here, so the labels moving later does not change them.
                labelpinyin1Rect.set(labelpinyin1.getX()+labelpinyin1.getWidth()/2, labelpinyin1.getY()+labelpinyin1.getHeight()*2,0,0);
                labelpinyin2Rect=new Rectangle();
                labelpinyin2Rect.set(labelpinyin2.getX()+labelpinyin2.getWidth()/2, labelpinyin2.getY()+labelpinyin2.getHeight()*2,0,0);
                labelpinyin3Rect=new Rectangle();
                labelpinyin3Rect.set(labelpinyin3.getX()+labelpinyin3.getWidth()/2, labelpinyin3.getY()+labelpinyin3.getHeight()*2,0,0);
                labelpinyin4Rect=new Rectangle();
                labelpinyin4Rect.set(labelpinyin4.getX()+labelpinyin4.getWidth()/2, labelpinyin4.getY()+labelpinyin4.getHeight()*2,0,0);
                labelpinyin5Rect=new Rectangle();
                labelpinyin5Rect.set(labelpinyin5.getX()+labelpinyin5.getWidth()/2, labelpinyin5.getY()+labelpinyin5.getHeight()*2,0,0);

                // Indexed by slot: lablepinyinRects[j] is the point for the slot at the j-th x
                // centre, from left to right.
                lablepinyinRects=new Rectangle[5];
                lablepinyinRects[0]=labelpinyin1Rect;
                lablepinyinRects[1]=labelpinyin2Rect;
                lablepinyinRects[2]=labelpinyin3Rect;
                lablepinyinRects[3]=labelpinyin4Rect;
                lablepinyinRects[4]=labelpinyin5Rect;

                // Empty here; checkCollision fills them from the dragged animal's current bounds.
                animal1Rect=new Rectangle();
                animal2Rect=new Rectangle();
                animal3Rect=new Rectangle();
                animal4Rect=new Rectangle();
                animal5Rect=new Rectangle();



                // Plays the spoken instructions, then waits 4 s before the first round. back only
                // carries the timed action; the action runs while the stage acts each frame.
                mainGame.playSound(Assets.instance.assetgetMainScreeSource.traingame_prompt);
                back.addAction(Actions.delay(4, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setTiMu();
                    }
                })));
                // From here on render skips the whole build.
                state=1;//初始化结束
            }
        }

    }

    /**
     * Ends the game after the sixth round. It starts the confetti, grows the celebration group
     * from 1% to full size in 0.5 s, and 4 s later switches back to SecondMenu.
     */
    private void gameOver()
    {
        gameoverGroup.setVisible(true);
        // The confetti origin is the top centre in screen pixels, matching batch's projection
        // rather than the stage's virtual units.
        Position_X2=Gdx.graphics.getWidth()/2;
        Position_Y2=Gdx.graphics.getHeight();

        // allowCompletion was called on effect2 in show. Once it reports complete, reset starts it
        // again, so render draws it from now on.
        if(effect2.isComplete())
        {
            effect2.reset();
        }
        mainGame.playSound(Assets.instance.assetgetTrainGameSource.slihua);
        // The group's origin stays at 0,0, so the scale-up grows out of the bottom-left corner.
        gameoverGroup.setScale(0.01f,0.01f);
        gameoverGroup.addAction(Actions.sequence(Actions.scaleTo(1f,1f,0.5f),Actions.delay(4, Actions.run(new Runnable() {
            @Override
            public void run() {
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            }
        }))));
        // Animals raised by toFront during drags would otherwise be drawn above the celebration.
        gameoverGroup.toFront();
        gameoverbg.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        gameover.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        fireworks1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        fireworks2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        // The star-3 unlock is recorded only when the unit just played is the one CharacterGame
        // reports as unlocked.
        if(CharacterGame.getUnitIndex()==CharacterGame.getUnlockUnitIndex())
        {
            CharacterGame.setUnlockUnitstar3state(true);
        }




    }

    /**
     * Starts the next round or, after six rounds, calls gameOver. It fills in the characters and
     * pinyin, raises the animals from below, parks the train one screen to the right and slides it
     * in, after which onTrainStopped reveals the characters. It runs after the 4 s intro delay and
     * again 5 s after each finished round.
     */
    public void setTiMu()
    {

        // The check comes before the increment, so rounds 1 to 6 are played and the seventh call
        // ends the game.
        if(CurrentTiMuIdex==6)
        {
            gameOver();
            return;
        }
        AnswerRightNum=0;
        CurrentTiMuIdex++;
        // Hides the seated animals from the previous round; compPass shows each one again when its
        // animal is placed.
        animalh1.setVisible(false);
        animalh2.setVisible(false);
        animalh3.setVisible(false);
        animalh4.setVisible(false);
        animalh5.setVisible(false);
        // Unit u uses rows u*10 to u*10+9 of Resource.hangzicontent; column 1 holds the character
        // text shown above the animals.
        FiveHangziindex= CharacterGame.randomArray(0,9,5);

        labelhangzi1.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[0]][1]);
        labelhangzi2.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[1]][1]);
        labelhangzi3.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[2]][1]);
        labelhangzi4.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[3]][1]);
        labelhangzi5.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[4]][1]);

        // Shuffled slot order. Column 0 of the same rows goes into the pinyin labels, so slot j
        // shows the pinyin of the character above animal Fivepinyinsite[j]+1.
        Fivepinyinsite=CharacterGame.randomArray(0,4,5); //解析随机出来的数


        labelpinyin1.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[Fivepinyinsite[0]]][0]);
        labelpinyin2.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[Fivepinyinsite[1]]][0]);
        labelpinyin3.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[Fivepinyinsite[2]]][0]);
        labelpinyin4.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[Fivepinyinsite[3]]][0]);
        labelpinyin5.setText(Resource.hangzicontent[CharacterGame.getUnitIndex()*10+FiveHangziindex[Fivepinyinsite[4]]][0]);

        //动画归位
        animal1.setPosition(CharacterGame.WIDTH/7,-animal1.getHeight()/4-animal1.getHeight());
        // Each animal starts one full height below its resting spot and rises to it over 1 s; a
        // 200-unit-tall animal starts at y -250 and ends at -50.
        animal2.setPosition(CharacterGame.WIDTH/7*2,-animal2.getHeight()/4-animal2.getHeight());
        animal3.setPosition(CharacterGame.WIDTH/7*3,-animal3.getHeight()/4-animal3.getHeight());
        animal4.setPosition(CharacterGame.WIDTH/7*4,-animal4.getHeight()/4-animal4.getHeight());
        animal5.setPosition(CharacterGame.WIDTH/7*5,-animal5.getHeight()/4-animal5.getHeight());

        animal1.addAction(Actions.moveTo(CharacterGame.WIDTH/7,-animal1.getHeight()/4,1));
        animal2.addAction(Actions.moveTo(CharacterGame.WIDTH/7*2,-animal2.getHeight()/4,1));
        animal3.addAction(Actions.moveTo(CharacterGame.WIDTH/7*3,-animal3.getHeight()/4,1));
        animal4.addAction(Actions.moveTo(CharacterGame.WIDTH/7*4,-animal4.getHeight()/4,1));
        animal5.addAction(Actions.moveTo(CharacterGame.WIDTH/7*5,-animal5.getHeight()/4,1));

        //动画播放
        animal1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        animal2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        animal3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        animal4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        animal5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);

        // Re-attached because compPass clears all listeners of each animal that was placed
        // correctly in the previous round.
        animal1.addListener(dragListener);
        animal2.addListener(dragListener);
        animal3.addListener(dragListener);
        animal4.addListener(dragListener);
        animal5.addListener(dragListener);

        //火车动画归位
        locomotive.setPosition(CharacterGame.WIDTH,630-locomotive.getHeight()/2);
        middlewheel1.setPosition(locomotive.getX()+60,locomotive.getY()-middlewheel1.getHeight()/2);
        middlewheel2.setPosition(middlewheel1.getX()+middlewheel1.getWidth()+3,locomotive.getY()-middlewheel2.getHeight()/2);
        bigwheel.setPosition(middlewheel2.getX()+middlewheel2.getWidth()+10,middlewheel2.getY());
        axle.setPosition(middlewheel1.getX()+middlewheel1.getWidth()/2-5,middlewheel1.getY()+middlewheel1.getHeight()/2-5);
        bell.setPosition(locomotive.getX()+locomotive.getWidth()/3-7,locomotive.getY()+locomotive.getHeight()*2/3-38);
        yanwu.setPosition(locomotive.getX()+locomotive.getWidth()/3-10,locomotive.getY()+locomotive.getHeight()*3/4+20);
        redflag.setPosition(locomotive.getX()+locomotive.getWidth()/2+65,locomotive.getY()+locomotive.getHeight()-redflag.getHeight()-5);
        tigerdriver.setPosition(locomotive.getX()+locomotive.getWidth()/2+30,locomotive.getY()+locomotive.getHeight()/3-10);
        carriage.setPosition(locomotive.getX()+locomotive.getWidth()-20,locomotive.getY()-15);

        smallwheel1.setPosition(459-smallwheel1.getWidth()/2+CharacterGame.WIDTH,465-smallwheel1.getHeight()/2);
        smallwheel2.setPosition(531-smallwheel2.getWidth()/2+CharacterGame.WIDTH,465-smallwheel2.getHeight()/2);
        smallwheel3.setPosition(772-smallwheel3.getWidth()/2+CharacterGame.WIDTH,465-smallwheel3.getHeight()/2);
        smallwheel4.setPosition(844-smallwheel4.getWidth()/2+CharacterGame.WIDTH,465-smallwheel4.getHeight()/2);
        smallwheel5.setPosition(1072-smallwheel5.getWidth()/2+CharacterGame.WIDTH,465-smallwheel5.getHeight()/2);
        smallwheel6.setPosition(1144-smallwheel6.getWidth()/2+CharacterGame.WIDTH,465-smallwheel6.getHeight()/2);
        smallwheel7.setPosition(1370-smallwheel7.getWidth()/2+CharacterGame.WIDTH,465-smallwheel7.getHeight()/2);
        smallwheel8.setPosition(1441-smallwheel8.getWidth()/2+CharacterGame.WIDTH,465-smallwheel8.getHeight()/2);
        smallwheel9.setPosition(1671-smallwheel9.getWidth()/2+CharacterGame.WIDTH,465-smallwheel9.getHeight()/2);
        smallwheel10.setPosition(1743-smallwheel10.getWidth()/2+CharacterGame.WIDTH,465-smallwheel10.getHeight()/2);

        labelpinyin1.setPosition(500-labelpinyin1.getWidth()/2+CharacterGame.WIDTH,568-labelpinyin1.getHeight()/2);
        labelpinyin2.setPosition(818-labelpinyin2.getWidth()/2+CharacterGame.WIDTH,568-labelpinyin2.getHeight()/2);
        labelpinyin3.setPosition(1117-labelpinyin3.getWidth()/2+CharacterGame.WIDTH,568-labelpinyin3.getHeight()/2);
        labelpinyin4.setPosition(1412-labelpinyin4.getWidth()/2+CharacterGame.WIDTH,568-labelpinyin4.getHeight()/2);
        labelpinyin5.setPosition(1710-labelpinyin5.getWidth()/2+CharacterGame.WIDTH,568-labelpinyin5.getHeight()/2);


        // The middle wheels turn once every 3 s, the big and small wheels once every 6 s. These
        // forever actions never finish by themselves, so onTrainStopped ends them with
        // clearActions.
        middlewheel1.addAction(Actions.forever(Actions.rotateBy(360, 3)));
        middlewheel2.addAction(Actions.forever(Actions.rotateBy(360, 3)));
        bigwheel.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel1.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel2.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel3.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel4.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel5.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel6.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel7.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel8.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel9.addAction(Actions.forever(Actions.rotateBy(360, 6)));
        smallwheel10.addAction(Actions.forever(Actions.rotateBy(360, 6)));



        // Runs after the locomotive's arrival action has finished. It shows the boxes and
        // characters so the player can start dragging, stops the wheels, and plays the greeting
        // sound with one pass of the driver's animation.
        RunnableAction onTrainStopped = Actions.run(new Runnable() {
            @Override
            public void run() {
                //火车已停下，绘制答案框和说话动画
                promptbox1.setVisible(true);
                promptbox2.setVisible(true);
                promptbox3.setVisible(true);
                promptbox4.setVisible(true);
                promptbox5.setVisible(true);

                labelhangzi1.setVisible(true);
                labelhangzi2.setVisible(true);
                labelhangzi3.setVisible(true);
                labelhangzi4.setVisible(true);
                labelhangzi5.setVisible(true);

                middlewheel1.clearActions();
                middlewheel2.clearActions();
                bigwheel.clearActions();
                smallwheel1.clearActions();
                smallwheel2.clearActions();
                smallwheel3.clearActions();
                smallwheel4.clearActions();
                smallwheel5.clearActions();
                smallwheel6.clearActions();
                smallwheel7.clearActions();
                smallwheel8.clearActions();
                smallwheel9.clearActions();
                smallwheel10.clearActions();
                mainGame.playSound(Assets.instance.assetgetTrainGameSource.stigerhi);
                // The callback puts the driver back on its first frame once the single playback
                // ends.
                tigerdriver.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                    @Override
                    public void animCallBack() {
                        tigerdriver.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.STAY_FIRST);
                    }
                });
            }
        });

        RunnableAction playHorn = Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetTrainGameSource.shuoche);
            }
        });



        // The horn sounds at 2 s, one second into the slide.
        ParallelAction arrive= Actions.parallel(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)),Actions.delay(2,playHorn));
        // The train becomes visible while it is still a full WIDTH off the right edge.
        huocheGroup.setVisible(true);
        groupLabelPinyin.setVisible(true);
        // The parallel ends when both parts are done: the move finishes at 3 s and the horn at 2
        // s. onTrainStopped therefore runs after the train has stopped.
        locomotive.addAction(Actions.sequence(arrive,onTrainStopped));
              //中间轮子
        middlewheel1.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        // Every other part gets the same 1 s delay and 2 s slide as the locomotive, so the train
        // moves as one piece, even though each part carries its own action and huocheGroup itself
        // stays still.
        middlewheel2.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        bigwheel.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        axle.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        bell.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        yanwu.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        redflag.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        tigerdriver.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        carriage.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel1.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel2.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel3.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel4.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel5.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel6.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel7.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel8.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel9.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        smallwheel10.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));

        //label 拼音
        labelpinyin1.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        // The pinyin labels ride along with the train and reach their slots at the same moment it
        // stops.
        labelpinyin2.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        labelpinyin3.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        labelpinyin4.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
        labelpinyin5.addAction(Actions.delay(1,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));

    }
    /**
     * Times the star burst. After starShow restarts the effect, it lets the effect emit for at
     * least 0.5 s of summed frame time, then calls allowCompletion once so no new particles start
     * and the burst fades. At 60 frames per second, phase 2 is reached on about the 30th frame.
     */
    void updateState(float delta)
    {
        if(lizistate==1)
        {
            deltaSum += delta;
            if(deltaSum>=0.5f)
            {
                lizistate=2;
            }
        }
        // This is not an else branch, so the switch happens in the same call that crosses 0.5 s.
        if(lizistate==2)
        {
            effect.allowCompletion();
            lizistate=3;
        }
    }

    /**
     * Clears to white, builds the scene if it is ready, advances the star timer, acts and draws
     * the stage, and finally draws the particle effects over everything with their own batch.
     */
    @Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1,1, 1,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        initResource();
        updateState(delta);

        // act() without an argument reads the frame time from Gdx.graphics, so actions follow real
        // time even though delta only reaches updateState and the effects.
        stage.act();
        stage.draw();

        // The positions are set every frame because starShow and gameOver change them at any time.
        effect.setPosition(Position_X, Position_Y);
        effect2.setPosition(Position_X2, Position_Y2);
        batch.begin();
        // Only unfinished effects are drawn. draw also advances an effect by delta, so a finished
        // effect stays still until it is reset.
        if(!effect.isComplete())
        {
            effect.draw(batch, delta);
        }
        if(!effect2.isComplete())
        {
            effect2.draw(batch, delta);
        }
        batch.end();
	}

    /**
     * Builds the loading screen shown while render waits for the scene to be built. show calls
     * this before creating the stage, which then receives loadingGroup as its first actor.
     */
    public void getAssertManagerResoure()
    {
        loadbg=new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0,0);

        tigerrun=new AnimActor(new Animation(0.1f,Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(),Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        // The running tiger is centred at (960,540); the load bar sits 10 units below it and is
        // centred on the same x.
        tigerrun.setPosition(960-tigerrun.getWidth()/2,540-tigerrun.getHeight()/2);

        load=new AnimActor(new Animation(0.2f,Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(),Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        load.setPosition(960-load.getWidth()/2,tigerrun.getY()-load.getHeight()-10);

        leaf=new Image(Assets.instance.assetgetMainScreeSource.leaf);
        // The leaf sits at the right end of the load bar, 15 units in from its edge and centred
        // vertically on it. Its centre origin makes it spin in place.
        leaf.setPosition(load.getX()+load.getWidth()-leaf.getWidth()-15,load.getY()+load.getHeight()/2-leaf.getHeight()/2);
        leaf.setOrigin(leaf.getWidth()/2,leaf.getHeight()/2);


        loadingGroup=new Group();
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);

        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        // A negative angle turns the leaf clockwise, one full turn every 2 s.
        leaf.addAction(Actions.forever(Actions.rotateBy(-360, 2)));


    }
    /**
     * Creates everything the screen needs before the scene exists: the particle effects, the
     * loading screen, the stage and the input multiplexer. The game scene itself is built later by
     * initResource from render.
     */
    @Override
    public void show()
    {
        deltaSum = 0f;
        batch=new SpriteBatch();
        effect = new ParticleEffect();
        // The particle file and its images are read from the internal star folder; images are
        // looked up in the folder given as the second argument.
        effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));

        effect2 = new ParticleEffect();
        effect2.load(Gdx.files.internal("date1/zhipian5.p"), Gdx.files.internal("date1/"));
        // allowCompletion lets the confetti run out instead of repeating. gameOver calls reset
        // once the effect reports complete.
        effect2.allowCompletion();

        getAssertManagerResoure();//加载加载界面

		// The stage is created after loadingGroup, so the loading screen can be its first actor
		// and is drawn before any game actor exists.
		stage = new Stage(new StretchViewport(CharacterGame.WIDTH, CharacterGame.HEIGHT));
        stage.addActor(loadingGroup);

        // The stage is the only processor inside the multiplexer; the override only adds BACK-key
        // handling and passes every key on to it.
        inputMul = new InputMultiplexer(stage){
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }
            @Override
            public boolean keyUp(int keycode) {
                // BACK leaves the game at any moment, including during the loading screen, and
                // keyUp still forwards the event afterwards.
                if(Input.Keys.BACK == keycode) {
                    game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }
        };

	}

    /**
     * Decides one drag step for the dragged animal i. It finds the first slot j whose pinyin
     * belongs to animal i's character. If the animal's bounds contain slot j's point the drop
     * passes; any other slot's point fails it at once; no point changes nothing. With
     * FiveHangziindex {7,2,9,0,4} and Fivepinyinsite {1,3,0,4,2}, animal 1 matches at j=2, since
     * Fivepinyinsite[2] is 0 and FiveHangziindex[0] is 7.
     */
    private void checkCollision(InputEvent event)
    {
       if(event.getTarget()==animal1)
       {
         // Refreshed from the animal's current bounds on each step. The animals are direct
         // children of the stage, so these are stage coordinates, like the slot points.
         animal1Rect.set(animal1.getX(),animal1.getY(),animal1.getWidth(),animal1.getHeight());//转化
         // The right slot is found by comparing character indices rather than animal positions.
         // The branches are tried in slot order, and the four blocks for the other animals repeat
         // this pattern with their own index.
         if(FiveHangziindex[0]==FiveHangziindex[Fivepinyinsite[0]])
         {
             // The right slot is tested before the wrong ones, so if an animal covers both points
             // at once the drop passes.
             if(animal1Rect.overlaps(lablepinyinRects[0]))
             {
                compPass(animal1);
             }
             else  if(animal1Rect.overlaps(lablepinyinRects[1])||animal1Rect.overlaps(lablepinyinRects[2])||animal1Rect.overlaps(lablepinyinRects[4])||animal1Rect.overlaps(lablepinyinRects[3]))
             {
                 // compfaile makes touchDragged ignore the rest of this drag and tells touchUp
                 // that the animal has already been sent home.
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[0]==FiveHangziindex[Fivepinyinsite[1]])
         {
             if(animal1Rect.overlaps(lablepinyinRects[1]))
             {
                 compPass(animal1);
             }
             else  if(animal1Rect.overlaps(lablepinyinRects[0])||animal1Rect.overlaps(lablepinyinRects[2])||animal1Rect.overlaps(lablepinyinRects[4])||animal1Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[0]==FiveHangziindex[Fivepinyinsite[2]])
         {
             if(animal1Rect.overlaps(lablepinyinRects[2]))
             {
                 compPass(animal1);
             }
             else  if(animal1Rect.overlaps(lablepinyinRects[0])||animal1Rect.overlaps(lablepinyinRects[1])||animal1Rect.overlaps(lablepinyinRects[4])||animal1Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }

         }
           else if(FiveHangziindex[0]==FiveHangziindex[Fivepinyinsite[3]])
         {
             if(animal1Rect.overlaps(lablepinyinRects[3]))
             {
                 compPass(animal1);
             }
             else  if(animal1Rect.overlaps(lablepinyinRects[0])||animal1Rect.overlaps(lablepinyinRects[1])||animal1Rect.overlaps(lablepinyinRects[4])||animal1Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[0]==FiveHangziindex[Fivepinyinsite[4]])
         {
             if(animal1Rect.overlaps(lablepinyinRects[4]))
             {
                 compPass(animal1);
             }
             else  if(animal1Rect.overlaps(lablepinyinRects[0])||animal1Rect.overlaps(lablepinyinRects[1])||animal1Rect.overlaps(lablepinyinRects[3])||animal1Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }

         }
       }
       else if(event.getTarget()==animal2)
       {
         // The same test as for animal 1, using character index FiveHangziindex[1].
         animal2Rect.set(animal2.getX(),animal2.getY(),animal2.getWidth(),animal2.getHeight());//转化

         if(FiveHangziindex[1]==FiveHangziindex[Fivepinyinsite[0]])
         {
             if(animal2Rect.overlaps(lablepinyinRects[0]))
             {
                 compPass(animal2);
             }
             else  if(animal2Rect.overlaps(lablepinyinRects[1])||animal2Rect.overlaps(lablepinyinRects[2])||animal2Rect.overlaps(lablepinyinRects[4])||animal2Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[1]==FiveHangziindex[Fivepinyinsite[1]])
         {
             if(animal2Rect.overlaps(lablepinyinRects[1]))
             {
                 compPass(animal2);
             }
             else  if(animal2Rect.overlaps(lablepinyinRects[0])||animal2Rect.overlaps(lablepinyinRects[2])||animal2Rect.overlaps(lablepinyinRects[4])||animal2Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[1]==FiveHangziindex[Fivepinyinsite[2]])
         {
             if(animal2Rect.overlaps(lablepinyinRects[2]))
             {
                 compPass(animal2);
             }
             else  if(animal2Rect.overlaps(lablepinyinRects[0])||animal2Rect.overlaps(lablepinyinRects[1])||animal2Rect.overlaps(lablepinyinRects[4])||animal2Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[1]==FiveHangziindex[Fivepinyinsite[3]])
         {
             if(animal2Rect.overlaps(lablepinyinRects[3]))
             {
                 compPass(animal2);
             }
             else  if(animal2Rect.overlaps(lablepinyinRects[0])||animal2Rect.overlaps(lablepinyinRects[1])||animal2Rect.overlaps(lablepinyinRects[4])||animal2Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
           else if(FiveHangziindex[1]==FiveHangziindex[Fivepinyinsite[4]])
         {
             if(animal2Rect.overlaps(lablepinyinRects[4]))
             {
                 compPass(animal2);
             }
             else  if(animal2Rect.overlaps(lablepinyinRects[0])||animal2Rect.overlaps(lablepinyinRects[1])||animal2Rect.overlaps(lablepinyinRects[3])||animal2Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }

         }
       }
      else if(event.getTarget()==animal3)
       {
         // The same test as for animal 1, using character index FiveHangziindex[2].
         animal3Rect.set(animal3.getX(),animal3.getY(),animal3.getWidth(),animal3.getHeight());//转化

         if(FiveHangziindex[2]==FiveHangziindex[Fivepinyinsite[0]])
         {
             if(animal3Rect.overlaps(lablepinyinRects[0]))
             {
                 compPass(animal3);
             }
             else  if(animal3Rect.overlaps(lablepinyinRects[1])||animal3Rect.overlaps(lablepinyinRects[2])||animal3Rect.overlaps(lablepinyinRects[4])||animal3Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[2]==FiveHangziindex[Fivepinyinsite[1]])
         {
             if(animal3Rect.overlaps(lablepinyinRects[1]))
             {
                 compPass(animal3);
             }
             else  if(animal3Rect.overlaps(lablepinyinRects[0])||animal3Rect.overlaps(lablepinyinRects[2])||animal3Rect.overlaps(lablepinyinRects[4])||animal3Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[2]==FiveHangziindex[Fivepinyinsite[2]])
         {
             if(animal3Rect.overlaps(lablepinyinRects[2]))
             {
                 compPass(animal3);
             }
             else  if(animal3Rect.overlaps(lablepinyinRects[0])||animal3Rect.overlaps(lablepinyinRects[1])||animal3Rect.overlaps(lablepinyinRects[4])||animal3Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[2]==FiveHangziindex[Fivepinyinsite[3]])
         {
             if(animal3Rect.overlaps(lablepinyinRects[3]))
             {
                 compPass(animal3);
             }
             else  if(animal3Rect.overlaps(lablepinyinRects[0])||animal3Rect.overlaps(lablepinyinRects[1])||animal3Rect.overlaps(lablepinyinRects[4])||animal3Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[2]==FiveHangziindex[Fivepinyinsite[4]])
         {
             if(animal3Rect.overlaps(lablepinyinRects[4]))
             {
                 compPass(animal3);
             }
             else  if(animal3Rect.overlaps(lablepinyinRects[0])||animal3Rect.overlaps(lablepinyinRects[1])||animal3Rect.overlaps(lablepinyinRects[3])||animal3Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
       }
        else if(event.getTarget()==animal4)
       {
         // The same test as for animal 1, using character index FiveHangziindex[3].
         animal4Rect.set(animal4.getX(),animal4.getY(),animal4.getWidth(),animal4.getHeight());//转化

         if(FiveHangziindex[3]==FiveHangziindex[Fivepinyinsite[0]])
         {
             if(animal4Rect.overlaps(lablepinyinRects[0]))
             {
                 compPass(animal4);
             }
             else  if(animal4Rect.overlaps(lablepinyinRects[1])||animal4Rect.overlaps(lablepinyinRects[2])||animal4Rect.overlaps(lablepinyinRects[4])||animal4Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[3]==FiveHangziindex[Fivepinyinsite[1]])
         {
             if(animal4Rect.overlaps(lablepinyinRects[1]))
             {
                 compPass(animal4);
             }
             else  if(animal4Rect.overlaps(lablepinyinRects[0])||animal4Rect.overlaps(lablepinyinRects[2])||animal4Rect.overlaps(lablepinyinRects[4])||animal4Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[3]==FiveHangziindex[Fivepinyinsite[2]])
         {
             if(animal4Rect.overlaps(lablepinyinRects[2]))
             {
                 compPass(animal4);
             }
             else  if(animal4Rect.overlaps(lablepinyinRects[0])||animal4Rect.overlaps(lablepinyinRects[1])||animal4Rect.overlaps(lablepinyinRects[4])||animal4Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[3]==FiveHangziindex[Fivepinyinsite[3]])
         {
             if(animal4Rect.overlaps(lablepinyinRects[3]))
             {
                 compPass(animal4);
             }
             else  if(animal4Rect.overlaps(lablepinyinRects[0])||animal4Rect.overlaps(lablepinyinRects[1])||animal4Rect.overlaps(lablepinyinRects[4])||animal4Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[3]==FiveHangziindex[Fivepinyinsite[4]])
         {
             if(animal4Rect.overlaps(lablepinyinRects[4]))
             {
                 compPass(animal4);
             }
             else  if(animal4Rect.overlaps(lablepinyinRects[0])||animal4Rect.overlaps(lablepinyinRects[1])||animal4Rect.overlaps(lablepinyinRects[2])||animal4Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
       }
        else if(event.getTarget()==animal5)
       {
         // The same test as for animal 1, using character index FiveHangziindex[4].
         animal5Rect.set(animal5.getX(),animal5.getY(),animal5.getWidth(),animal5.getHeight());//转化

         if(FiveHangziindex[4]==FiveHangziindex[Fivepinyinsite[0]])
         {
             if(animal5Rect.overlaps(lablepinyinRects[0]))
             {
                 compPass(animal5);
             }
             else  if(animal5Rect.overlaps(lablepinyinRects[1])||animal5Rect.overlaps(lablepinyinRects[2])||animal5Rect.overlaps(lablepinyinRects[4])||animal5Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[4]==FiveHangziindex[Fivepinyinsite[1]])
         {
             if(animal5Rect.overlaps(lablepinyinRects[1]))
             {
                 compPass(animal5);
             }
             else  if(animal5Rect.overlaps(lablepinyinRects[0])||animal5Rect.overlaps(lablepinyinRects[2])||animal5Rect.overlaps(lablepinyinRects[4])||animal5Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[4]==FiveHangziindex[Fivepinyinsite[2]])
         {
             if(animal5Rect.overlaps(lablepinyinRects[2]))
             {
                 compPass(animal5);
             }
             else  if(animal5Rect.overlaps(lablepinyinRects[0])||animal5Rect.overlaps(lablepinyinRects[1])||animal5Rect.overlaps(lablepinyinRects[4])||animal5Rect.overlaps(lablepinyinRects[3]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[4]==FiveHangziindex[Fivepinyinsite[3]])
         {
             if(animal5Rect.overlaps(lablepinyinRects[3]))
             {
                 compPass(animal5);
             }
             else  if(animal5Rect.overlaps(lablepinyinRects[0])||animal5Rect.overlaps(lablepinyinRects[1])||animal5Rect.overlaps(lablepinyinRects[4])||animal5Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
         else if(FiveHangziindex[4]==FiveHangziindex[Fivepinyinsite[4]])
         {
             if(animal5Rect.overlaps(lablepinyinRects[4]))
             {
                 compPass(animal5);
             }
             else  if(animal5Rect.overlaps(lablepinyinRects[0])||animal5Rect.overlaps(lablepinyinRects[1])||animal5Rect.overlaps(lablepinyinRects[3])||animal5Rect.overlaps(lablepinyinRects[2]))
             {
                 stopComp=false;
                 compfaile=true;
                 compFaile((AnimActor)event.getTarget());
             }
         }
       }
    }
    //碰撞通过
    private void compPass(AnimActor animtarget){
        // Runs when checkCollision finds an animal over its own slot. It counts the answer, hides
        // the dragged animal and ends its dragging, seats the matching copy in the carriage and
        // plays the character's sound. On the fifth answer it sends the train away, lights a star
        // and schedules the next round.
        AnswerRightNum++;
        compSuccess=true;
        // The animal is hidden and loses all listeners, so it cannot be picked up again this
        // round; setTiMu re-attaches the drag listener for the next round.
        animtarget.setVisible(false);
        animtarget.clearListeners();
        // The drag that caused this pass keeps sending events until release; stopComp makes
        // touchDragged drop them.
        stopComp=true;
        mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompPass);
        if(animtarget==animal1)
        {
            animalh1.setVisible(true);
            promptbox1.setVisible(false);
            labelhangzi1.setVisible(false);
            animalh1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);

            // Sound for the placed character, addressed by its row: the unit index times 10 plus
            // its index within the unit.
            mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex()*10+FiveHangziindex[0],0);

            // The seat follows the slot that carries this animal's pinyin, the j for which
            // Fivepinyinsite[j] equals the animal's index. Seat centres 490, 788, 1092, 1398 and
            // 1699 lie close to the pinyin centres, and each seat sits 8 units below the carriage
            // top.
            if(Fivepinyinsite[0]==0)
            {
                animalh1.setPosition(490-animalh1.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[1]==0)
            {
                animalh1.setPosition(788-animalh1.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[2]==0)
            {
                animalh1.setPosition(1092-animalh1.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[3]==0)
            {
                animalh1.setPosition(1398-animalh1.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[4]==0)
            {
                animalh1.setPosition(1699-animalh1.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
        }
        else  if(animtarget==animal2)
        {
            animalh2.setVisible(true);
            promptbox2.setVisible(false);
            labelhangzi2.setVisible(false);
            animalh2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);

            mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex()*10+FiveHangziindex[1],0);
            // The same seat rule as for animal 1, looking for the slot whose entry is 1.
            if(Fivepinyinsite[0]==1)
            {
                animalh2.setPosition(490-animalh2.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[1]==1)
            {
                animalh2.setPosition(788-animalh2.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[2]==1)
            {
                animalh2.setPosition(1092-animalh2.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[3]==1)
            {
                animalh2.setPosition(1398-animalh2.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[4]==1)
            {
                animalh2.setPosition(1699-animalh2.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
        }
        else  if(animtarget==animal3)
        {
            animalh3.setVisible(true);
            promptbox3.setVisible(false);
            labelhangzi3.setVisible(false);
            animalh3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            // The same seat rule, looking for 2. For animals 3 to 5 the seat is placed before the
            // sound plays; the order does not change the result.
            if(Fivepinyinsite[0]==2)
            {
                animalh3.setPosition(490-animalh3.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[1]==2)
            {
                animalh3.setPosition(788-animalh3.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[2]==2)
            {
                animalh3.setPosition(1092-animalh3.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[3]==2)
            {
                animalh3.setPosition(1398-animalh3.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else if(Fivepinyinsite[4]==2)
            {
                animalh3.setPosition(1699-animalh3.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex()*10+FiveHangziindex[2],0);

        }
        else  if(animtarget==animal4)
        {
            animalh4.setVisible(true);
            promptbox4.setVisible(false);
            labelhangzi4.setVisible(false);
            animalh4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            if(Fivepinyinsite[0]==3)
            {
                animalh4.setPosition(490-animalh4.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[1]==3)
            {
                animalh4.setPosition(788-animalh4.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[2]==3)
            {
                animalh4.setPosition(1092-animalh4.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[3]==3)
            {
                animalh4.setPosition(1398-animalh4.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[4]==3)
            {
                animalh4.setPosition(1699-animalh4.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex()*10+FiveHangziindex[3],0);
        }
        else  if(animtarget==animal5)
        {
            animalh5.setVisible(true);
            promptbox5.setVisible(false);
            labelhangzi5.setVisible(false);
            animalh5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            if(Fivepinyinsite[0]==4)
            {
                animalh5.setPosition(490-animalh5.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[1]==4)
            {
                animalh5.setPosition(788-animalh5.getWidth()/2,carriage.getY()+carriage.getHeight()-8);

            }
            else  if(Fivepinyinsite[2]==4)
            {
                animalh5.setPosition(1092-animalh5.getWidth()/2,carriage.getY()+carriage.getHeight()-8);

            }
            else  if(Fivepinyinsite[3]==4)
            {
                animalh5.setPosition(1398-animalh5.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            else  if(Fivepinyinsite[4]==4)
            {
                animalh5.setPosition(1699-animalh5.getWidth()/2,carriage.getY()+carriage.getHeight()-8);
            }
            mainGame.customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex()*10+FiveHangziindex[4],0);

        }

        // The fifth correct drop completes the round.
        if(AnswerRightNum==5)
        {
            RunnableAction playHorn = Actions.run(new Runnable() {
                @Override
                public void run() {
                    mainGame.playSound(Assets.instance.assetgetTrainGameSource.shuoche);
                }
            });
            // The train leaves 2 s after the last drop and slides one WIDTH left over 2 s, ending
            // fully beyond the left edge; the horn sounds as it starts. setTiMu, 5 s after this
            // point, moves everything back to the right.
            locomotive.addAction(Actions.parallel(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)),Actions.delay(2,playHorn)));

            middlewheel1.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            middlewheel2.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            bigwheel.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            axle.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            bell.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            yanwu.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            redflag.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            tigerdriver.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            carriage.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel1.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel2.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel3.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel4.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel5.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel6.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel7.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel8.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel9.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            smallwheel10.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            //label 拼音
            labelpinyin1.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            labelpinyin2.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            labelpinyin3.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            labelpinyin4.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            labelpinyin5.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            //答案动画
            animalh1.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            // The seated animals are separate stage actors, not children of huocheGroup, so each
            // needs its own move to leave with the train.
            animalh2.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            animalh3.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            animalh4.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));
            animalh5.addAction(Actions.delay(2,Actions.moveBy(-CharacterGame.WIDTH, 0,2)));

            // The celebration sound and the seated animals' ANIM2 start at once, while the train
            // is still waiting its 2 s.
            mainGame.playSound(Assets.instance.assetgetTrainGameSource.slihua);
            animalh1.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            animalh2.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            animalh3.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            animalh4.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            animalh5.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            //星星
            starShow();

            //动画播放完一会儿开启下一题
            back.addAction(Actions.delay(5, Actions.run(new Runnable() {
                // Runs 5 s after the last drop, one second after the departing train has cleared
                // the screen; back again only carries the timed action.
                @Override
                public void run() {
                    setTiMu();
                }
            })));

        }

    }
    /**
     * Lights the star for the round just finished and starts a particle burst on it. The burst
     * position is converted from stage units to screen pixels because batch draws in pixels.
     */
    private  void starShow()
    {
        // Cases 7 to 10 cannot occur while setTiMu stops the game after round 6.
        switch (CurrentTiMuIdex)
        {
            case  1:
                star1Actor.play(1);
                break;
            case  2:
                star2Actor.play(1);
                break;
            case  3:
                star3Actor.play(1);
                break;
            case  4:
                star4Actor.play(1);
                break;
            case  5:
                star5Actor.play(1);
                break;
            case  6:
                star6Actor.play(1);
                break;
            case  7:
                star7Actor.play(1);
                break;
            case  8:
                star8Actor.play(1);
                break;
            case  9:
                star9Actor.play(1);
                break;
            case  10:
                star10Actor.play(1);
                break;
            default:
                break;
        }

        mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);

        // The row is the round minus one, and the centre is scaled by screen size over virtual
        // size. With WIDTH 1920 and a 1280-pixel-wide screen, a star centre at x 1860 becomes
        // 1240. Both spaces have y pointing up, so no flip is needed.
        Position_X=starpoint[CurrentTiMuIdex-1][0];
        Position_Y=starpoint[CurrentTiMuIdex-1][1];
        Position_X=Position_X*Gdx.graphics.getWidth()/CharacterGame.WIDTH;
        Position_Y=Position_Y*Gdx.graphics.getHeight()/CharacterGame.HEIGHT;

        // The burst restarts only if the previous one has finished; resetting lizistate and
        // deltaSum makes updateState run the 0.5 s emission window again. If a burst is still
        // running, only its position moves.
        if(effect.isComplete())
        {
            effect.reset();
            lizistate=1;
            deltaSum=0f;
        }



    }

    /**
     * Returns an animal to its resting spot and plays the failure sound. checkCollision calls it
     * as soon as a wrong slot is touched, and touchUp calls it when a drop touched no slot.
     */
    private void compFaile(AnimActor animtarget){
        if(animtarget==animal1)
        {
            // The animal slides back over 0.5 s to where it rests: its column x, and a quarter of
            // its own height below the bottom edge.
            animtarget.addAction(Actions.moveTo(CharacterGame.WIDTH/7,-animal1.getHeight()/4, 0.5f));
        }
        else  if(animtarget==animal2)
        {
            // Columns 2 to 5 use the same rule as animal 1, at 2/7 to 5/7 of WIDTH.
            animtarget.addAction(Actions.moveTo(CharacterGame.WIDTH/7*2,-animal2.getHeight()/4, 0.5f));
        }
        else  if(animtarget==animal3)
        {
            animtarget.addAction(Actions.moveTo(CharacterGame.WIDTH/7*3,-animal3.getHeight()/4, 0.5f));
        }
        else  if(animtarget==animal4)
        {
            animtarget.addAction(Actions.moveTo(CharacterGame.WIDTH/7*4,-animal4.getHeight()/4, 0.5f));
        }
        else  if(animtarget==animal5)
        {
            animtarget.addAction(Actions.moveTo(CharacterGame.WIDTH/7*5,-animal5.getHeight()/4, 0.5f));
        }
        // The sound plays for both kinds of failure: a wrong slot, or a release away from any
        // slot.
        mainGame.playSound(Assets.instance.assetgetMainScreeSource.sCompFaile);
    }


	@Override
	public void dispose() {
		// The stage, the batch and both effects are released here; each is null if show never ran.
		if (stage != null) {
			stage.dispose();
		}
		if (batch != null) {
			batch.dispose();
		}
		if (effect != null) {
			effect.dispose();
		}
		if (effect2 != null) {
			effect2.dispose();
		}
	}


	/**
	 * Nothing is released on hide; the stage, batch and effects are freed only in dispose.
	 */
	@Override
	public void hide() {


	}

	@Override
	public void pause() {

	}


	@Override
	public void resize(int width, int height) {

	}

	@Override
	public InputProcessor getInputProcessor() {

		// Null until show has built the multiplexer.
		return inputMul;
	}

}
