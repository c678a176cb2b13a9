/*
 * Runs a character-learning screen: it shows a loading scene until the game's resource flag reads
 * -1, then builds the blackboard, tiger, quiz panel and a column of ten stars on a Stage a single
 * time. Each character goes through a cycle driven by timed scene2d actions: ReadHanZi brings the
 * tiger in and speaks the character, a touch starts RengHanZi's three-card quiz, and a correct
 * pick runs ShowHanZiDesc, which lowers the quiz and plays the character's GIF through
 * Writehangzi. When the GIF ends, render's updateHZState calls readhangzicontent, which voices and
 * reveals the words and then lights a star. Flags shared by the input handlers and render
 * (ENABLE_TOUCH, isReading, hasReaded, hzshowstate) decide which step can run next. The GIF and
 * the particle burst are drawn after the stage by a separate SpriteBatch in screen pixels, so
 * their positions are converted from the stage's virtual size.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.AnimCallBack;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.common.MyTransition;
import com.calvemex.baby.study.chinese.character.gif.GifDecoder;
import com.calvemex.baby.study.chinese.character.resource.Resource;

/**
 * 学汉字界面
 * */
public class XueHanZi  extends AbstractBaseScreen {

    /**
     * GIF animation for the current character, decoded in Writehangzi and read by render only
     * while hzshowstate is 1; its frame textures are disposed when it is replaced and again in
     * dispose.
     */
    Animation<TextureRegion> animation;
    /**
     * Star particle burst loaded in show; starShow moves and restarts it, updateState stops its
     * emission after half a second, and render draws it until it reports complete.
     */
    ParticleEffect effect;
    /**
     * Batch drawn after the stage with its own default projection, so whatever it draws is placed
     * in backbuffer pixels rather than the stage's virtual WIDTH by HEIGHT.
     */
    SpriteBatch batch;
    /**
     * Stage with a StretchViewport over CharacterGame.WIDTH by HEIGHT; every actor position in
     * this class is in that virtual space.
     */
    private Stage stage;
    //黑板
    private Image image_heiban;
    //背景
    private Image image_bg;
    //退出按钮
    private Image image_exit;
    //重玩按钮
    private Image restar;
    
    /**
     * Overlay shown by ReadHanZi and hidden by ShowHanZiDesc; it is added after the blackboard and
     * labels, so it covers them while the tiger, card and quiz panel stay above it.
     */
    private Image translucent_bg;
    //下一个按钮
    private Image img_next;
    //信息背景
    private Image information_bg;
    //汉字属性显示
    private Label label1;
    private Label label2;
    private Label label3;
    private Label label4;
    private Label label5;
    private Label label6;
    /**
     * Pinyin of the three words; setLablegroup places each 70 px above its word label.
     */
    private Label labelp3;
    private Label labelp4;
    private Label labelp5;
   //老虎
    private AnimActor tiger;
    /**
     * Tap hint, made visible by the callback at the end of ReadHanZi's one-shot tiger animation
     * and hidden when a touch starts the quiz.
     */
    private AnimActor click;
    //学习的汉字
    private MultiImgActor hanzi;
    
    //答题汉字列表
    private MultiImgActor datihanzi1;
    private MultiImgActor datihanzi2;
    private MultiImgActor datihanzi3;
    /**
     * Panel background plus the three answer cards, moved as one so a slide up or down keeps the
     * cards on the panel.
     */
    Group datiGroup;
    /**
     * True from the start of readhangzicontent until its final step 11 s later; it blocks restart
     * and keeps ShowHanZiDesc from starting Writehangzi again.
     */
    private boolean isReading = false;
    /**
     * Set when a reading finishes and cleared by Writehangzi; together with isReading it stops
     * updateHZState from calling readhangzicontent again while the finished GIF keeps being
     * stepped.
     */
    private boolean hasReaded = false;
    //当前的汉字序号
    private int currenthangziIndex=0;
    /**
     * 0 while the loading scene shows, 1 once initResource has built the scene; while it is 0,
     * touchDown passes every touch straight to the stage.
     */
    private int state=0;
    /**
     * Set by the last step of ReadHanZi's sequence and cleared by RengHanZi; while true, a touch
     * anywhere outside the exit button starts the quiz.
     */
    private boolean ENABLE_TOUCH=false;
    /**
     * Slot (0, 1 or 2) of the card that holds the right character; set in RengHanZi and compared
     * in the listener's touchUp.
     */
    private int CorrectSite= 0;
    /**
     * 1 from Writehangzi until restarHanZi or GoToNextHanZi set it back to 0; while it is 1,
     * render draws the GIF and updateHZState advances it.
     */
    private int hzshowstate=0;
    /**
     * deltaSum collects frame time until one GIF frame duration has passed; elapsed is the GIF
     * playback time, advanced one frame duration per step.
     */
    private float deltaSum=0.0f;
    float elapsed=0;
    Group loadingGroup;
    Image loadbg;
    AnimActor tigerrun;
    AnimActor load;
    Image leaf;
    public Group lablegroup;
    /**
     * Center of each star in stage coordinates, one row per in-unit index, filled in initResource
     * and read by starShow.
     */
    float [][] starpoint=new float[10][2];
    /**
     * Burst position in backbuffer pixels, set by starShow and applied to the effect on every
     * render.
     */
    float Position_X;
    float Position_Y;
    MultiImgActor star1Actor;
    MultiImgActor star2Actor;
    MultiImgActor star3Actor;
    MultiImgActor star4Actor;
    MultiImgActor star5Actor;
    MultiImgActor star6Actor;
    MultiImgActor star7Actor;
    MultiImgActor star8Actor;
    MultiImgActor star9Actor;
    MultiImgActor star10Actor;
    Group starGroup;
    /**
     * 1 while counting the half second since the burst started, 2 for the single frame that calls
     * allowCompletion, 3 idle until starShow sets it back to 1.
     */
    private  int lizistate=1;
    private float effectDeltaSum;
    //不正确的汉字索引
    int[] IncorrectHanZi;
    /**
     * The game cast to CharacterGame for sounds, music and the media player; the constructor
     * throws a ClassCastException if given any other AbstractBaseGame.
     */
    private CharacterGame mainGame;
    public XueHanZi(AbstractBaseGame game){
        super(game);
        mainGame=(CharacterGame) game;
    }

    /**
     * Called on every render but does its work only once, on the first frame where state is 0 and
     * getGenResouceState() returns -1, and ends by setting state to 1. It builds all actors, adds
     * them to the stage in an order that is also their draw order, and schedules the first
     * ReadHanZi one second later through an action on the still hidden tiger.
     */
    private void initResource() {
        if(state==0 && getGame().getGenResouceState()==-1){
            loadingGroup.setVisible(false);
            image_heiban=new Image(Assets.instance.assetgetRenHanZiSource.blackboard);
            // Centers the blackboard on the point (960, 540).
            image_heiban.setPosition(960-image_heiban.getWidth()/2,540-image_heiban.getHeight()/2);
            image_bg=new Image(Assets.instance.assetgetRenHanZiSource.region_bg);
            image_bg.setPosition(0,0);
            image_exit=new Image(Assets.instance.assetgetMainScreeSource.back);
            image_exit.setSize(143,143);
            image_exit.setPosition(8,CharacterGame.HEIGHT-image_exit.getHeight()-8);
            restar=new Image(Assets.instance.assetgetRenHanZiSource.restar);
            restar.setPosition(CharacterGame.WIDTH-restar.getWidth()-8,CharacterGame.HEIGHT-restar.getHeight()-8);
            img_next=new Image(Assets.instance.assetgetRenHanZiSource.next);
            // img_next starts with its right edge on the blackboard's right edge, centered on it
            // vertically; because it is added to the stage before the blackboard, it is drawn
            // behind it and stays covered until readhangzicontent slides it out.
            img_next.setPosition(image_heiban.getX()+image_heiban.getWidth()-img_next.getWidth(),image_heiban.getY()+image_heiban.getHeight()/2-img_next.getHeight()/2);
            information_bg=new Image(Assets.instance.assetgetRenHanZiSource.information_bg);
            information_bg.setPosition(0,0);
            
            translucent_bg=new Image(Assets.instance.assetgetRenHanZiSource.translucent_bg);
            translucent_bg.setPosition(0,0);
            // The looping animation becomes ANIM1 and the one-shot animation ANIM2; ReadHanZi
            // plays ANIM2 once and then returns to looping ANIM1.
            tiger=new AnimActor(
                new Animation(0.5f,Assets.instance.assetgetRenHanZiSource.tiger1, Animation.PlayMode.LOOP),
                new Animation(0.5f,Assets.instance.assetgetRenHanZiSource.tiger2, Animation.PlayMode.NORMAL));
            tiger.setSize(Assets.instance.assetgetRenHanZiSource.tiger1.get(0).getRegionWidth(),Assets.instance.assetgetRenHanZiSource.tiger1.get(0).getRegionHeight());
            tiger.setPosition(960,0);
            tiger.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.STAY_FIRST);
            click=new AnimActor(new Animation(0.2f,Assets.instance.assetgetRenHanZiSource.click, Animation.PlayMode.LOOP));
            click.setSize(Assets.instance.assetgetRenHanZiSource.click.get(0).getRegionWidth(),Assets.instance.assetgetRenHanZiSource.click.get(0).getRegionHeight());
            click.setScale(2.0f);
            // Puts the hint's center at two thirds of the tiger's width and one third of its
            // height; setScale(2) keeps the default bottom-left origin, so the doubled sprite
            // grows up and to the right of that position.
            click.setPosition(tiger.getX()+tiger.getWidth()*2/3-click.getWidth()/2,tiger.getY()+tiger.getHeight()/3-click.getHeight()/2);
            //显示的汉字
            hanzi=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.hanzicard);
            // Card placed at offset (130, 287) from the tiger's corner; it does not move with the
            // tiger, so it lines up with it only while the tiger stands at x 960.
            hanzi.setPosition(tiger.getX()+130-hanzi.getWidth()/2,tiger.getY()+287-hanzi.getHeight()/2);
            // Card image index is unit*10 plus the in-unit index; for example, unit 2, character 3
            // shows image 23.
            int i = CharacterGame.getUnitIndex() * 10 + currenthangziIndex;
            hanzi.play(i);

            //答题汉字
            datihanzi1=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.hanzicard);
            datihanzi2=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.hanzicard);
            datihanzi3=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.hanzicard);
            // The middle card is centered on the panel's width and the others sit 100 px to either
            // side, all 20 px above the panel's bottom; the third card's offset uses datihanzi1's
            // width.
            datihanzi2.setPosition(information_bg.getWidth()/2-datihanzi2.getWidth()/2,20);
            datihanzi1.setPosition(datihanzi2.getX()-datihanzi1.getWidth()-100,20);
            datihanzi3.setPosition(datihanzi2.getX()+datihanzi1.getWidth()+100,20);
            datihanzi1.play(0);
            datihanzi2.play(0);
            datihanzi3.play(0);
            // Centered origins make the listener's 1.1 scale pulse grow out from each card's
            // middle.
            datihanzi1.setOrigin(datihanzi1.getWidth()/2,datihanzi1.getHeight()/2);
            datihanzi2.setOrigin(datihanzi2.getWidth()/2,datihanzi2.getHeight()/2);
            datihanzi3.setOrigin(datihanzi3.getWidth()/2,datihanzi3.getHeight()/2);
            datiGroup=new Group();
            datiGroup.addActor(information_bg);
            datiGroup.addActor(datihanzi1);
            datiGroup.addActor(datihanzi2);
            datiGroup.addActor(datihanzi3);
            // The order of these addActor calls is the draw order: background, buttons,
            // blackboard, labels, overlay, tiger, hint, card, quiz panel, stars.
            stage.addActor(image_bg);
            stage.addActor(image_exit);
            stage.addActor(restar);
            stage.addActor(img_next);
            stage.addActor(image_heiban);
            // setLablegroup reads image_heiban's position, so it must run after the blackboard
            // exists; sethangziContent then fills the labels for index 0 and hides them.
            setLablegroup();
            sethangziContent(0);
            stage.addActor(lablegroup);
            lablegroup.setVisible(false);
            stage.addActor(translucent_bg);
            stage.addActor(tiger);
            stage.addActor(click);
            stage.addActor(hanzi);
            stage.addActor(datiGroup);
            star1Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            // The stars form a column on the right edge: star1 sits 5 px from the bottom-right
            // corner and each later star sits 10 px above the one before.
            star1Actor.setPosition(CharacterGame.WIDTH-star1Actor.getWidth()-5,5);
            star1Actor.play(0);

            star2Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star2Actor.setPosition(CharacterGame.WIDTH-star2Actor.getWidth()-5, star1Actor.getY()+star1Actor.getHeight()+10);
            star2Actor.play(0);

            star3Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star3Actor.setPosition(CharacterGame.WIDTH-star3Actor.getWidth()-5, star2Actor.getY()+star2Actor.getHeight()+10);
            star3Actor.play(0);

            star4Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star4Actor.setPosition(CharacterGame.WIDTH-star4Actor.getWidth()-5, star3Actor.getY()+star3Actor.getHeight()+10);
            star4Actor.play(0);

            star5Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star5Actor.setPosition(CharacterGame.WIDTH-star4Actor.getWidth()-5, star4Actor.getY()+star4Actor.getHeight()+10);
            star5Actor.play(0);

            star6Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star6Actor.setPosition(CharacterGame.WIDTH-star6Actor.getWidth()-5, star5Actor.getY()+star5Actor.getHeight()+10);
            star6Actor.play(0);

            star7Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star7Actor.setPosition(CharacterGame.WIDTH-star7Actor.getWidth()-5, star6Actor.getY()+star6Actor.getHeight()+10);
            star7Actor.play(0);
            star8Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star8Actor.setPosition(CharacterGame.WIDTH-star8Actor.getWidth()-5, star7Actor.getY()+star7Actor.getHeight()+10);
            star8Actor.play(0);
            star9Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star9Actor.setPosition(CharacterGame.WIDTH-star9Actor.getWidth()-5, star8Actor.getY()+star8Actor.getHeight()+10);
            star9Actor.play(0);
            star10Actor=new MultiImgActor(Assets.instance.assetgetRenHanZiSource.star);
            star10Actor.setPosition(CharacterGame.WIDTH-star10Actor.getWidth()-5, star9Actor.getY()+star9Actor.getHeight()+10);
            star10Actor.play(0);

            starGroup=new Group();
            starGroup.addActor(star1Actor);
            starGroup.addActor(star2Actor);
            starGroup.addActor(star3Actor);
            starGroup.addActor(star4Actor);
            starGroup.addActor(star5Actor);
            starGroup.addActor(star6Actor);
            starGroup.addActor(star7Actor);
            starGroup.addActor(star8Actor);
            starGroup.addActor(star9Actor);
            starGroup.addActor(star10Actor);
            // Each star's center is stored here; starShow converts the chosen one to pixels to
            // place the particle burst.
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
            starpoint[8][1]=star9Actor.getY()+star9Actor.getHeight()/2;;
            starpoint[9][0]=star10Actor.getX()+star10Actor.getWidth()/2;
            starpoint[9][1]=star10Actor.getY()+star10Actor.getHeight()/2;
            stage.addActor(starGroup);

            //启动点击提示动画
            click.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            //一开始设置为不可见状态
            translucent_bg.setVisible(false);
            // Parks the quiz panel just below the bottom edge. RengHanZi slides it up to y 0 and
            // ShowHanZiDesc slides it back.
            datiGroup.setPosition(0,-information_bg.getHeight());
            tiger.setVisible(false);
            click.setVisible(false);
            hanzi.setVisible(false);
            //配置监听
            image_exit.addListener(listen);
            img_next.addListener(listen);
            restar.addListener(listen);
            datihanzi1.addListener(listen);
            datihanzi2.addListener(listen);
            datihanzi3.addListener(listen);
            // The tiger is still hidden here, but Stage.act advances its actions anyway, so
            // ReadHanZi begins about one second after the scene appears.
            tiger.addAction(Actions.delay(1, Actions.run(new Runnable() {
                @Override
                public void run() {
                    ReadHanZi(currenthangziIndex);
                }
            })));
            // Marks the scene as built, so later renders skip this method and touchDown stops
            // passing every touch through.
            state=1;
        }

    }
    /**
     * Advances the GIF while hzshowstate is 1. deltaSum is reset to zero instead of reduced, so
     * each render adds at most one frame duration and leftover time is dropped; a slow frame
     * therefore never skips GIF frames. Once elapsed passes the total duration with no reading
     * running or done, readhangzicontent starts. For example, 4 frames of 0.5 s total 2.0 s; the
     * 4th step reaches exactly 2.0, so the reading starts on the 5th step at 2.5.
     */
    void updateHZState(float  delta){
        if(hzshowstate==1){
            deltaSum+=delta;
            if(deltaSum>=animation.getFrameDuration()){
                elapsed+= animation.getFrameDuration();
                deltaSum=0.0f;
                if(elapsed>animation.getAnimationDuration()&& !isReading && !hasReaded){
                    readhangzicontent();
                }
            }
        }
    }
    /**
     * Ends the particle burst half a second after lizistate is set to 1. State 2 calls
     * allowCompletion once, so emitters stop spawning while live particles finish, and state 3
     * then holds until starShow restarts the burst. Because lizistate starts at 1, this also runs
     * once about half a second after rendering begins.
     */
    void updateState(float  delta){
        if(lizistate==1){
            effectDeltaSum+=delta;
            if(effectDeltaSum>=0.5f){
                lizistate=2;
            }
        }
        if(lizistate==2){
            effect.allowCompletion();
            lizistate=3;
        }
    }

    /**
     * Clears to white, builds the scene once loading is done, advances the GIF and burst timers,
     * then draws the stage and, on top of it in pixel space, the GIF and the burst.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        initResource();
        updateHZState(delta);
        updateState(delta);
        // act() without an argument uses the graphics delta time, capped at 1/30 s.
        stage.act();
        stage.draw();
        effect.setPosition(Position_X,Position_Y);
        batch.begin();
        if(hzshowstate==1){
            // looping is false, so after the last frame the GIF stays on its final image. x
            // centers the frame horizontally in pixels, and y puts its bottom edge at the vertical
            // middle of the screen; both halvings use integer division.
            batch.draw(animation.getKeyFrame(elapsed,false), Gdx.graphics.getWidth()/2-animation.getKeyFrame(elapsed).getRegionWidth()/2, Gdx.graphics.getHeight()/2);
        }
        if (!effect.isComplete()) {
             effect.draw(batch, delta);
        }
        batch.end();
    }
    /**
     * Builds the loading scene that stays up until initResource hides it: a background, a running
     * tiger centered on (960, 540), a loading bar 10 px below it, and a leaf at the bar's right
     * end turning one full clockwise circle every 2 s, forever.
     */
    public void getAssertManagerResoure(){
        loadingGroup=new Group();
        loadbg=new Image(Assets.instance.assetgetMainScreeSource.loadbg);
        loadbg.setPosition(0,0);
        tigerrun=new AnimActor(new Animation(0.1f,Assets.instance.assetgetMainScreeSource.tigerrun, Animation.PlayMode.LOOP));
        tigerrun.setSize(Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionWidth(),Assets.instance.assetgetMainScreeSource.tigerrun.get(0).getRegionHeight());
        tigerrun.setPosition(960-tigerrun.getWidth()/2,540-tigerrun.getHeight()/2);
        load=new AnimActor(new Animation(0.2f,Assets.instance.assetgetMainScreeSource.load, Animation.PlayMode.LOOP));
        load.setSize(Assets.instance.assetgetMainScreeSource.load.get(0).getRegionWidth(),Assets.instance.assetgetMainScreeSource.load.get(0).getRegionHeight());
        load.setPosition(960-load.getWidth()/2,tigerrun.getY()-load.getHeight()-10);
        leaf=new Image(Assets.instance.assetgetMainScreeSource.leaf);
        leaf.setPosition(load.getX()+load.getWidth()-leaf.getWidth()-15,load.getY()+load.getHeight()/2-leaf.getHeight()/2);
        leaf.setOrigin(leaf.getWidth()/2,leaf.getHeight()/2);
        loadingGroup.addActor(loadbg);
        loadingGroup.addActor(tigerrun);
        loadingGroup.addActor(load);
        loadingGroup.addActor(leaf);
        tigerrun.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.PLAY_LOOP);
        load.playAnim(AnimActor.ANIM_STATE.ANIM1,AnimActor.ANIM_MODE.PLAY_LOOP);
        leaf.addAction(Actions.forever(Actions.rotateBy(-360,2)));
        mainGame.stopBgMusic();
    }
    /**
     * Creates the blackboard labels with initial texts that sethangziContent overwrites. The word
     * labels sit near a quarter, a half and three quarters of the board's width, below its middle,
     * and are positioned with the widths of these initial texts.
     */
    public void setLablegroup(){
        lablegroup=new Group();
        Label.LabelStyle style=new Label.LabelStyle();
        style.font= Assets.instance.assetgetMainScreeSource.bitmapFont;
        style.fontColor=new Color(0,0,0,1f);
        label1=new Label("yī",style);
        label1.setPosition(image_heiban.getX()+image_heiban.getWidth()/2-label1.getWidth()/2,image_heiban.getY()+image_heiban.getHeight()-label1.getHeight()/2-100);
        label2=new Label("一",style);
        label2.setPosition(image_heiban.getX()+image_heiban.getWidth()/2-label2.getWidth()/2,image_heiban.getY()+image_heiban.getHeight()-label1.getHeight()-20-label2.getHeight());
        label2.setFontScale(2.0f);
        label3=new Label("一个",style);
        label3.setPosition(image_heiban.getX()+image_heiban.getWidth()/4-label3.getWidth()/4-30,image_heiban.getY()+image_heiban.getHeight()/2-label3.getHeight()-90);
        label4=new Label("一头",style);
        label4.setPosition(image_heiban.getX()+image_heiban.getWidth()*2/4-label4.getWidth()/4-10,image_heiban.getY()+image_heiban.getHeight()/2-label4.getHeight()-90);
        label5=new Label("一只",style);
        label5.setPosition(image_heiban.getX()+image_heiban.getWidth()*3/4-label5.getWidth()/4+10,image_heiban.getY()+image_heiban.getHeight()/2-label5.getHeight()-90);
        label6=new Label("我有一个大大的红苹果。",style);
        label6.setPosition(image_heiban.getX()+image_heiban.getWidth()/2-label6.getWidth()/2,image_heiban.getY());
        
        labelp3=new Label("yī gè",style);
        labelp3.setPosition(image_heiban.getX()+image_heiban.getWidth()/4-label3.getWidth()/4-30,image_heiban.getY()+image_heiban.getHeight()/2-labelp3.getHeight()-20);
        labelp4=new Label("yī tóu",style);
        labelp4.setPosition(image_heiban.getX()+image_heiban.getWidth()*2/4-label4.getWidth()/4-10,image_heiban.getY()+image_heiban.getHeight()/2-labelp4.getHeight()-20);
        labelp5=new Label("yī zhī",style);
        labelp5.setPosition(image_heiban.getX()+image_heiban.getWidth()*3/4-label5.getWidth()/4+10,image_heiban.getY()+image_heiban.getHeight()/2-labelp5.getHeight()-20);

        lablegroup.addActor(label3);
        lablegroup.addActor(label4);
        lablegroup.addActor(label5);
        lablegroup.addActor(label6);
        lablegroup.addActor(labelp3);
        lablegroup.addActor(labelp4);
        lablegroup.addActor(labelp5);
    }


    /**
     * Loads row unit*10+i of Resource.hangzicontent into the labels in the order of their initial
     * texts: pinyin, character, three words, sentence, then the three words' pinyin. It then hides
     * every label so readhangzicontent can reveal them one at a time.
     */
    public void sethangziContent(int i){
        int row = CharacterGame.getUnitIndex() * 10 + i;
        label1.setText(Resource.hangzicontent[row][0]);
        label2.setText(Resource.hangzicontent[row][1]);
        label3.setText(Resource.hangzicontent[row][2]);
        label4.setText(Resource.hangzicontent[row][3]);
        label5.setText(Resource.hangzicontent[row][4]);
        label6.setText(Resource.hangzicontent[row][5]);
        labelp3.setText(Resource.hangzicontent[row][6]);
        labelp4.setText(Resource.hangzicontent[row][7]);
        labelp5.setText(Resource.hangzicontent[row][8]);
        // Centers the sentence on the board, then shifts it left by half of label2's width for
        // each character past 10. A 12-character sentence moves left by label2's full width, and
        // an 8-character one moves right by it; y is 60 px above the board's bottom.
        label6.setPosition(image_heiban.getX() + image_heiban.getWidth() / 2 - label6.getWidth() / 2 - (Resource.hangzicontent[row][5].length() - 10) * label2.getWidth() / 2, image_heiban.getY() + 60);
        label1.setVisible(false);
        label2.setVisible(false);
        label3.setVisible(false);
        label4.setVisible(false);
        label5.setVisible(false);
        label6.setVisible(false);
        labelp3.setVisible(false);
        labelp4.setVisible(false);
        labelp5.setVisible(false);
    }

    /**
     * Starts the GIF phase: resets hasReaded and the playback counters, plays the writing sound,
     * and decodes gif/N.gif, where N is one more than the card index, so unit 0, character 0 loads
     * gif/1.gif. The decoding runs on the render thread before this method returns.
     */
    public void Writehangzi(){
        hasReaded=false;
        mainGame.playSound(Assets.instance.assetgetRenHanZiSource.swrite);
        hzshowstate=1;
        deltaSum=0.0f;
        elapsed=0.0f;
        int i = CharacterGame.getUnitIndex() * 10 + currenthangziIndex + 1;
        // The previous character's frames are released before the next GIF is decoded.
        if(animation!=null)
            for(TextureRegion frame:animation.getKeyFrames()) frame.getTexture().dispose();
        animation = GifDecoder.loadGIFAnimation(Animation.PlayMode.NORMAL, Gdx.files.internal("gif/" +i + ".gif").read());
    }

    /**
     * Schedules the spoken reading as delayed label actions, all timed from this call. Audio part
     * 0 plays at once; the first word and its pinyin appear at 1 s, the second at 3 s, the third
     * at 5 s and the sentence at 7 s, each shown and turned red as its audio starts. At 11 s it
     * clears isReading, sets hasReaded, plays the next sound, slides img_next out and lights the
     * star.
     */
    public void readhangzicontent(){
        isReading = true;
        // Captured as final for the runnables, so a later change to currenthangziIndex does not
        // change which audio is played.
        final int index = CharacterGame.getUnitIndex() * 10 + currenthangziIndex;
        RunnableAction stuziyin = Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.customMediaPlay.hanzimediaplay(index, 0);
            }
        });
        RunnableAction stuziyin1 = Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.customMediaPlay.hanzimediaplay(index,1);
                label3.setVisible(true);
                labelp3.setVisible(true);
            }
        });
        RunnableAction stuziyin2 = Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.customMediaPlay.hanzimediaplay(index,2);
                label4.setVisible(true);
                labelp4.setVisible(true);
            }
        });
        RunnableAction stuziyin3 = Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.customMediaPlay.hanzimediaplay(index,3);
                label5.setVisible(true);
                labelp5.setVisible(true);
            }
        });
        RunnableAction stuziyin4 = Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.customMediaPlay.hanzimediaplay(index,4);
                label6.setVisible(true);
            }
        });

        RunnableAction charColor = Actions.run(new Runnable() {
            @Override
            public void run() {
                label1.setColor(1,0,0,1);
                label2.setColor(1,0,0,1);
            }
        });
        RunnableAction word1Color = Actions.run(new Runnable() {
            @Override
            public void run() {
                label3.setColor(1,0,0,1);
                labelp3.setColor(1,0,0,1);
            }
        });
        RunnableAction word2Color = Actions.run(new Runnable() {
            @Override
            public void run() {
                label4.setColor(1,0,0,1);
                labelp4.setColor(1,0,0,1);
            }
        });
        RunnableAction word3Color = Actions.run(new Runnable() {
            @Override
            public void run() {
                label5.setColor(1,0,0,1);
                labelp5.setColor(1,0,0,1);
            }
        });
        RunnableAction sentenceColor = Actions.run(new Runnable() {
            @Override
            public void run() {
                label6.setColor(1,0,0,1);
            }
        });
        Actions.parallel(stuziyin, charColor);
        ParallelAction paral2 = Actions.parallel(stuziyin1, word1Color);
        ParallelAction paral3 = Actions.parallel(stuziyin2, word2Color);
        ParallelAction paral4 = Actions.parallel(stuziyin3, word3Color);
        ParallelAction paral5 = Actions.parallel(stuziyin4, sentenceColor);
        // The actions sit on separate actors and run side by side, so each delay counts from this
        // call rather than from the previous step.
        label3.addAction(stuziyin);
        label3.addAction(Actions.delay(1, paral2));
        label4.addAction(Actions.delay(3, paral3));
        label5.addAction(Actions.delay(5, paral4));
        // Within this sequence the 4 s delay starts after paral5 has run, so the final step falls
        // at 7 + 4 = 11 s.
        SequenceAction label6SqeAction = Actions.sequence(paral5, Actions.delay(4, Actions.run(new Runnable() {
            @Override
            public void run() {
                isReading = false;
                hasReaded=true;
                for (int i=0;i<9;i++){}
                mainGame.playSound(Assets.instance.assetgetRenHanZiSource.snext);
                // Slides img_next right by its own width, so its left edge meets the blackboard's
                // right edge. The y terms cancel, so y stays the same. restarHanZi and
                // GoToNextHanZi move it back.
                img_next.addAction(Actions.moveTo(image_heiban.getX()+image_heiban.getWidth(),img_next.getY()+img_next.getHeight()/2-img_next.getHeight()/2,1f));
                starShow();
            }
        })));
        label6.addAction(Actions.delay(7, label6SqeAction));
    }

    /**
     * Lights the star for the current index by switching its actor to image 1. Finishing index 9
     * in the unit equal to getUnlockUnitIndex() also sets the unlock star flag. It then plays the
     * star sound and moves the burst to that star, scaling stage coordinates to pixels, so a star
     * at 90% of WIDTH lands at 90% of the pixel width.
     */
    private void starShow() {
        switch (currenthangziIndex){
            case 0:
                star1Actor.play(1);
                break;
            case 1:
                star2Actor.play(1);
                break;
            case 2:
                star3Actor.play(1);
                break;
            case 3:
                star4Actor.play(1);
                break;
            case 4:
                star5Actor.play(1);
                break;
            case 5:
                star6Actor.play(1);
                break;
            case 6:
                star7Actor.play(1);
                break;
            case 7:
                star8Actor.play(1);
                break;
            case 8:
                star9Actor.play(1);
                break;
            case 9:
                star10Actor.play(1);
                if(CharacterGame.getUnitIndex()==CharacterGame.getUnlockUnitIndex()){
                    CharacterGame.setUnlockUnitstar4state(true);
                }
                break;
        }
        mainGame.playSound(Assets.instance.assetgetMainScreeSource.sgetstar);
        Position_X=starpoint[currenthangziIndex][0];
        Position_Y=starpoint[currenthangziIndex][1];
        Position_X=Position_X*Gdx.graphics.getWidth()/CharacterGame.WIDTH;
        Position_Y=Position_Y*Gdx.graphics.getHeight()/CharacterGame.HEIGHT;

        // The burst restarts only when the previous one has finished; a star earned while
        // particles are still alive just moves the running effect.
        if(effect.isComplete()){
            effect.reset();
            lizistate=1;
            effectDeltaSum=0;
        }
    }
    

    InputMultiplexer inputMul;
    /**
     * Creates the batch, the particle effect, the loading scene and the stage, which at first
     * holds only the loading group; initResource later builds the real scene from render.
     */
    @Override
    public void show() {
        batch=new SpriteBatch();
        effectDeltaSum=0.0f;
        effect=new ParticleEffect();
        effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));
        getAssertManagerResoure();
        stage=new Stage(new StretchViewport(CharacterGame.WIDTH,CharacterGame.HEIGHT));
        stage.addActor(loadingGroup);
        mainGame.stopBgMusic();
        // A multiplexer wraps the stage so keys and raw touches can be handled before the stage's
        // own listeners; getInputProcessor hands it out.
        inputMul=new InputMultiplexer(stage){
            @Override
            public boolean keyDown(int keycode) {

                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {

                // Key code 4 is the Android back key (Input.Keys.BACK); releasing it returns to
                // SecondMenu with transition 3, and the event is still passed on to the stage.
                if(4==keycode){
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
                if(state==0) return super.touchDown(screenX,screenY,pointer,button);
                // Converts the touch to stage coordinates: x is scaled by WIDTH over the pixel
                // width, and y is scaled and flipped because screen y grows downward while stage y
                // grows upward, so screenY 0 maps to HEIGHT. A touch strictly inside the exit
                // button's box goes to the stage without starting the quiz.
                if((screenX*CharacterGame.WIDTH)/Gdx.graphics.getWidth()>image_exit.getX() && (screenX*CharacterGame.WIDTH)/Gdx.graphics.getWidth()<image_exit.getX()+image_exit.getWidth()){
                    if(CharacterGame.HEIGHT-((screenY*CharacterGame.HEIGHT)/Gdx.graphics.getHeight())>image_exit.getY() && CharacterGame.HEIGHT-((screenY*CharacterGame.HEIGHT)/Gdx.graphics.getHeight())<image_exit.getY()+image_exit.getHeight())
                        return super.touchDown(screenX,screenY,pointer,button);
                }

                // Once ENABLE_TOUCH is set, a touch anywhere but the exit button starts the quiz.
                // RengHanZi clears the flag, so this fires once per character.
                if(ENABLE_TOUCH){
                    mainGame.playSoundClick();
                    click.setVisible(false);
                    RengHanZi(currenthangziIndex);
                }
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };

    }

    /**
     * Runs on a correct pick: hides the overlay and slides the quiz panel back below the screen
     * over 1 s. After the slide it fills the blackboard for the character, shows the label group
     * and, unless a reading is running, starts the GIF through Writehangzi.
     */
    private void ShowHanZiDesc(final int shuziIndex) {
        translucent_bg.setVisible(false);
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0, -information_bg.getHeight(), 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                sethangziContent(shuziIndex);
                lablegroup.setVisible(true);
                if(!isReading){
                    Writehangzi();
                }
            }
        })));
    }



    /**
     * Shared by the exit, next and restart buttons and the three cards; each action runs in
     * touchUp, which is delivered only because touchDown returns true.
     */
    InputListener listen=new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // While a reading runs, a press on restart is consumed without the click sound or
            // pulse, and touchUp ignores it as well.
            if(event.getTarget()==restar){
                if(isReading) return true;
            }
            //按钮点击音效
            mainGame.playSoundClick();
            //按钮缩放动画
            SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f));
            event.getTarget().addAction(sequenceAction);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if(event.getTarget()==image_exit){
                game.setScreen(new SecondMenu(game), MyTransition.getScreenTransition(3));
            }
            else if(event.getTarget()==img_next){
                GoToNextHanZi();
            }else if(event.getTarget()==restar){
                if(isReading) return ;
                restarHanZi();
            }
            else if(event.getTarget()==datihanzi1){
                if(CorrectSite==0){
                    ShowHanZiDesc(currenthangziIndex);
                }else {
                    mainGame.playfailsound();
                }
            }else if(event.getTarget()==datihanzi2){
                if(CorrectSite==1){
                    ShowHanZiDesc(currenthangziIndex);
                }else {
                    mainGame.playfailsound();
                }
            }else if(event.getTarget()==datihanzi3){
                if(CorrectSite==2){
                    ShowHanZiDesc(currenthangziIndex);
                }else {
                    mainGame.playfailsound();
                }
            }
        }
    };

    /**
     * Starts the quiz: clears ENABLE_TOUCH, picks the correct slot at random, draws two
     * distractors that differ from the asked character, and sets the three cards. The tiger then
     * leaves to the right and its card hides while the panel rises to y 0 over 1 s; after that the
     * find sound plays, and 1 s later the character's audio.
     */
    private void RengHanZi(final int shuziIndex) {
        ENABLE_TOUCH=false;
        CorrectSite = (Math.abs(MathUtils.random.nextInt()))%3;
        // The loop ends only once both drawn values differ from shuziIndex.
        do {
            IncorrectHanZi = CharacterGame.randomArray(0,9,2);
        }while (IncorrectHanZi[0]==shuziIndex ||IncorrectHanZi[1] == shuziIndex);
        // In slot 2 the distractors are swapped: datihanzi2 shows IncorrectHanZi[0] and datihanzi1
        // shows IncorrectHanZi[1].
        switch (CorrectSite){
            case 0:
                datihanzi1.play(CharacterGame.getUnitIndex()*10 + shuziIndex);
                datihanzi2.play(IncorrectHanZi[0] + CharacterGame.getUnitIndex()*10);
                datihanzi3.play(IncorrectHanZi[1] + CharacterGame.getUnitIndex()*10);
                break;
            case 1:
                datihanzi2.play(CharacterGame.getUnitIndex() * 10 + shuziIndex);
                datihanzi1.play(IncorrectHanZi[0] + CharacterGame.getUnitIndex()*10);
                datihanzi3.play(IncorrectHanZi[1] + CharacterGame.getUnitIndex()*10);
                break;
            case 2:
                datihanzi3.play(CharacterGame.getUnitIndex() * 10 + shuziIndex);
                datihanzi2.play(IncorrectHanZi[0] + CharacterGame.getUnitIndex()*10);
                datihanzi1.play(IncorrectHanZi[1] + CharacterGame.getUnitIndex()*10);
                break;
        }
        tiger.addAction(Actions.moveTo(CharacterGame.WIDTH,0,1));
        hanzi.setVisible(false);
        datiGroup.addAction(Actions.sequence(Actions.moveTo(0,0,1),Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetRenHanZiSource.sfind);
            }
        }),Actions.delay(1f,Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.hanzimediaplay(shuziIndex + CharacterGame.getUnitIndex() * 10, 0);
            }
        }))));
    }

    /**
     * Replays the current character: hides the board text, stops drawing the GIF, slides img_next
     * back behind the blackboard and runs ReadHanZi again. The GIF textures stay loaded until the
     * next Writehangzi or dispose.
     */
    private void restarHanZi(){
        lablegroup.setVisible(false);
        hzshowstate=0;
        img_next.addAction(Actions.moveTo(image_heiban.getX()+image_heiban.getWidth()-img_next.getWidth(),image_heiban.getY()+image_heiban.getHeight()/2-img_next.getHeight()/2,1f));
        ReadHanZi(currenthangziIndex);
    }
    /**
     * Does the same reset as restarHanZi but first advances the index, wrapping from 9 back to 0,
     * so after the tenth character the first one is asked again.
     */
    private void GoToNextHanZi() {
        lablegroup.setVisible(false);
        hzshowstate=0;
        if(currenthangziIndex<9){
            currenthangziIndex++;
        }else {
            currenthangziIndex = 0;
        }
        img_next.addAction(Actions.moveTo(image_heiban.getX()+image_heiban.getWidth()-img_next.getWidth(),image_heiban.getY()+image_heiban.getHeight()/2-img_next.getHeight()/2,1f));
        ReadHanZi(currenthangziIndex);
    }
    /**
     * Introduces a character: shows the overlay, puts the tiger at the right edge and slides it to
     * x 960 over 1 s. The following steps run in sequence after the move: the one-shot tiger
     * animation, whose callback restores the loop and shows the hint, then the card for this
     * index, the sthis sound 1 s later, the character audio 1.5 s after that, and ENABLE_TOUCH
     * after one more second, about 4.5 s from the start.
     */
    private void ReadHanZi(final int shuziIndex) {
        translucent_bg.setVisible(true);
        // Needed because the overlay is added after the exit button and would otherwise cover it.
        image_exit.toFront();
        tiger.setPosition(CharacterGame.WIDTH,0);
        tiger.setVisible(true);
        tiger.addAction(Actions.sequence(Actions.moveTo(960,0,1), Actions.run(new Runnable() {
            @Override
            public void run() {
                tiger.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                    @Override
                    public void animCallBack() {
                        tiger.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        click.toFront();
                        click.setVisible(true);
                    }
                });
            }
        }),Actions.run(new Runnable() {
            @Override
            public void run() {
                hanzi.play(CharacterGame.getUnitIndex() * 10 + shuziIndex);
                hanzi.setVisible(true);
            }
        }),Actions.delay(1f,Actions.run(new Runnable() {
            @Override
            public void run() {
                mainGame.playSound(Assets.instance.assetgetRenHanZiSource.sthis);
            }
        })),Actions.delay(1.5f,Actions.run(new Runnable() {
            @Override
            public void run() {
                getGame().customMediaPlay.hanzimediaplay(CharacterGame.getUnitIndex() * 10 + shuziIndex, 0);
            }
        })),Actions.delay(1f,Actions.run(new Runnable() {
            @Override
            public void run() {
                ENABLE_TOUCH=true;
            }
        }))));

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * Releases the stage, the batch, the particle effect and the current GIF's frame textures;
     * each null check allows dispose to run before show or before any GIF has been loaded.
     */
    @Override
    public void dispose() {
        if(stage!=null)
            stage.dispose();
        if(batch!=null)
            batch.dispose();
        if(effect!=null)
            effect.dispose();
        if(animation!=null)
            for(TextureRegion frame:animation.getKeyFrames()) frame.getTexture().dispose();
    }

    /**
     * Returns the multiplexer built in show, so it is null until show has run.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

    @Override
    public void resize(int width, int height) {

    }
}
