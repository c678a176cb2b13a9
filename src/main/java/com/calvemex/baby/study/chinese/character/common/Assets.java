/*
 * Loads, hands out and releases the game's images, sounds, music and font through one libGDX
 * AssetManager, owned by a single shared Assets object. initmainResource creates the manager and
 * queues the main menu group. Each mini-game then has a set of four calls: an init method queues
 * its group, an updateTo...End method is polled until the last asset of the group is loaded, a gen
 * method wraps the loaded assets in a holder object, and an Unload method releases the group. Each
 * holder is an inner class whose constructor pulls its assets out of the shared manager, so it can
 * only be built once its group has finished loading. dispose releases the manager and every asset
 * it still holds.
 */
package com.calvemex.baby.study.chinese.character.common;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Singleton reached through instance; the private constructor keeps other code from making a
 * second one. Implementing Disposable lets the owner release every loaded asset with a single
 * dispose call.
 */
public class Assets implements Disposable {
    /**
     * Holds the fully qualified name of this class as a plain string constant.
     */
    public static final String TAG = "com.calvemex.baby.study.chinese.character.common.Assets";
    /**
     * Created eagerly when the class is first used. The constructor does nothing, so the
     * AssetManager itself does not exist until initmainResource runs.
     */
    public static Assets instance = new Assets();
    /**
     * Null until initmainResource and null again after dispose. Every load, poll, unload and
     * holder constructor reads this one field, so initmainResource must run before any other
     * method here except update.
     */
    private AssetManager mAssetManager;
    /**
     * The six holder fields below stay null until their matching gen method runs. Each gen call
     * replaces the holder with a fresh one built from whatever the manager holds at that moment.
     */
    public AssetgetMainScreeSource assetgetMainScreeSource;
    public AssetgetRenHanZiSource assetgetRenHanZiSource;
    public AssetgetTigerBridgeSource assetgetTigerBridgeSource;
    public AssetgetDiaoYuSource assetgetDiaoYuSource;
    public AssetgetGrubGoldSource assetgetGrubGoldSource;
    public AssetgetTrainGameSource assetgetTrainGameSource;
    /**
     * Queues the main menu group and creates the manager on first use. Queuing does not load
     * anything: the assets become usable only after update, updateToMainResourceEnd or
     * finishUpdate have advanced the manager far enough.
     */
    public void initmainResource() {
        // Creation happens under a lock on the AssetManager class object, and the null check sits
        // inside that lock. Concurrent first calls therefore still produce one manager, and later
        // calls reuse it. The load calls after the block are not guarded.
        synchronized (AssetManager.class){
            if (mAssetManager == null) {
                mAssetManager = new AssetManager();
            }
        }

        // The background track is queued as Music, which libGDX streams from the file. The short
        // effects below are queued as Sound, which libGDX decodes fully into memory, so they can
        // be played many times and overlap.
        mAssetManager.load("music/main_bg.mp3", Music.class);
        mAssetManager.load("music/click.mp3", Sound.class);
        mAssetManager.load("music/fail_1.mp3", Sound.class);
        mAssetManager.load("music/fail_2.mp3", Sound.class);
        mAssetManager.load("music/fail_3.mp3", Sound.class);
        mAssetManager.load("music/fail_4.ogg", Sound.class);
        mAssetManager.load("music/win_1.mp3", Sound.class);
        mAssetManager.load("music/win_2.mp3", Sound.class);
        mAssetManager.load("music/win_3.mp3", Sound.class);
        mAssetManager.load("music/win_4.mp3", Sound.class);
        mAssetManager.load("music/win_5.mp3", Sound.class);
        mAssetManager.load("music/doors.mp3", Sound.class);
        mAssetManager.load("music/xuehangzi.mp3", Sound.class);
        mAssetManager.load("music/guanmen.mp3", Sound.class);
        mAssetManager.load("music/kaimen.mp3", Sound.class);
        mAssetManager.load("music/pao.mp3", Sound.class);
        mAssetManager.load("music/chulai.mp3", Sound.class);
        mAssetManager.load("music/hangzixuetang.mp3", Sound.class);
        mAssetManager.load("music/renhanzi.mp3", Sound.class);
        mAssetManager.load("music/diaoyu.mp3", Sound.class);
        mAssetManager.load("music/tigerbridge.mp3", Sound.class);
        mAssetManager.load("music/traingame.mp3", Sound.class);
        mAssetManager.load("music/grubgold.mp3", Sound.class);

        // Prompt clips for the mini-games are queued here with the main group rather than with
        // each game's own group. They stay loaded across all the Unload calls.
        mAssetManager.load("music/diaoyu_prompt.mp3", Sound.class);
        mAssetManager.load("music/tigerbridge_prompt1.mp3", Sound.class);
        mAssetManager.load("music/tigerbridge_prompt2.mp3", Sound.class);
        mAssetManager.load("music/traingame_prompt.mp3", Sound.class);

        mAssetManager.load("music/getstar.mp3", Sound.class);
        mAssetManager.load("music/unlocked_prompt.mp3", Sound.class);
        mAssetManager.load("music/unlock_success.mp3", Sound.class);

        mAssetManager.load("music/comp_pass.mp3", Sound.class);
        mAssetManager.load("music/comp_faile.wav", Sound.class);

        // The bitmap font and the shared dialog images are part of the main group, so the main
        // holder can hand them out no matter which mini-game group is loaded.
        mAssetManager.load("bitmapfont/unitfont1.fnt", BitmapFont.class);
        mAssetManager.load("atlas/moreapp.atlas", TextureAtlas.class);
        mAssetManager.load("vip.png", Texture.class);
        mAssetManager.load("vip2.png", Texture.class);
        mAssetManager.load("vip3.png", Texture.class);
        mAssetManager.load("well.png", Texture.class);
        mAssetManager.load("useragreement.png", Texture.class);
        mAssetManager.load("privacy.png", Texture.class);
        mAssetManager.load("feedback.png", Texture.class);
        mAssetManager.load("prompt.png", Texture.class);
        mAssetManager.load("ok.png", Texture.class);
        mAssetManager.load("cancel.png", Texture.class);

        mAssetManager.load("atlas/tganim.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/mainmenu.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/imgunitatlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/titleatlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/menuanim.atlas", TextureAtlas.class);
        // The loading atlas belongs to the main group, so its regions stay resolvable while a
        // mini-game group is still queued or is being swapped out.
        mAssetManager.load("atlas/loading.atlas", TextureAtlas.class);

        mAssetManager.load("back.png", Texture.class);
        mAssetManager.load("sound_off.png", Texture.class);
        mAssetManager.load("sound_on.png", Texture.class);
        // This is the last asset queued by this method, and updateToMainResourceEnd uses it as the
        // signal that the main group is ready. If a load is added after it, move the readiness
        // check to the new last entry.
        mAssetManager.load("mainmenu_bg.png", Texture.class);
    }
    /**
     * Queues the assets for the RenHanZi game. It needs the manager that initmainResource creates,
     * and it only queues: polling and genRenHanZiResource must follow.
     */
    public void initRenHanZiResource() {
        mAssetManager.load("music/this.mp3", Sound.class);
        mAssetManager.load("music/find.mp3", Sound.class);
        mAssetManager.load("music/next.mp3", Sound.class);
        mAssetManager.load("music/write.mp3", Sound.class);

        mAssetManager.load("atlas/star.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/xueyixuepublicatlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/hanzicard.atlas", TextureAtlas.class);

        // Queued last, and checked by updateToRenHanZiResourceEnd as the ready signal for this
        // group.
        mAssetManager.load("xueyixue_bg.png", Texture.class);
    }
    /**
     * Mirrors initRenHanZiResource path for path. libGDX throws for a path that was never loaded
     * or queued, so call this only after the matching init. Once it runs, the fields of
     * assetgetRenHanZiSource point at released assets and must not be used.
     */
    public void UnloadRenHanZiResource() {
        mAssetManager.unload("music/this.mp3");
        mAssetManager.unload("music/find.mp3");
        mAssetManager.unload("music/next.mp3");
        mAssetManager.unload("music/write.mp3");

        mAssetManager.unload("atlas/star.atlas");
        mAssetManager.unload("atlas/xueyixuepublicatlas.atlas");
        mAssetManager.unload("atlas/hanzicard.atlas");
        mAssetManager.unload("xueyixue_bg.png");
    }
    /**
     * Advances loading by one step on each call and reports whether the group's last queued asset
     * has arrived. It must be polled repeatedly, for example once per frame, until it returns
     * true. The boolean from update itself is ignored.
     */
    public boolean updateToRenHanZiResourceEnd() {

        mAssetManager.update();
        if (mAssetManager.isLoaded("xueyixue_bg.png", Texture.class)) return true;
        return false;
    }
    /**
     * Call only after updateToRenHanZiResourceEnd has returned true. AssetManager.get throws when
     * an asset is not loaded yet, so an early call fails inside the holder constructor.
     */
    public void genRenHanZiResource() {
        assetgetRenHanZiSource = new AssetgetRenHanZiSource();
    }
    /**
     * lihua.mp3 is also queued by initGrubGoldResource and initTrainGameResource. libGDX counts
     * references for a path that is loaded more than once, so each init needs its own matching
     * unload.
     */
    public void initTigerBridgeResource() {
        mAssetManager.load("music/walk.mp3", Sound.class);
        mAssetManager.load("music/lihua.mp3", Sound.class);
        mAssetManager.load("music/shuipao.mp3", Sound.class);

        mAssetManager.load("atlas/sprayatlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/tgoveratlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/tigerbridgeatlas.atlas", TextureAtlas.class);

        // Last entry of the group, used by updateToTigerBridgeResourceEnd as the ready signal.
        mAssetManager.load("tigerbridge_bg.png", Texture.class);
    }

    /**
     * Releases exactly what initTigerBridgeResource queued. Because of reference counting, the
     * unload of lihua.mp3 frees the sound only when no other group still holds a reference to it.
     */
    public void UnloadTigerBridgeResource() {
        mAssetManager.unload("music/walk.mp3");
        mAssetManager.unload("music/lihua.mp3");
        mAssetManager.unload("music/shuipao.mp3");

        mAssetManager.unload("atlas/sprayatlas.atlas");
        mAssetManager.unload("atlas/tgoveratlas.atlas");
        mAssetManager.unload("atlas/tigerbridgeatlas.atlas");

        mAssetManager.unload("tigerbridge_bg.png");
    }
    /**
     * Polled until true. Each call performs one loading step and then checks tigerbridge_bg.png,
     * the final asset that initTigerBridgeResource queues.
     */
    public boolean updateToTigerBridgeResourceEnd() {
        mAssetManager.update();
        if (mAssetManager.isLoaded("tigerbridge_bg.png", Texture.class)) return true;
        return false;
    }
    /**
     * Valid only once the poll above has returned true. It resolves every tiger bridge asset and
     * region a single time into final fields.
     */
    public void genTigerBridgeResource() {
        assetgetTigerBridgeSource = new AssetgetTigerBridgeSource();
    }
    /**
     * goldcoin.mp3 is shared with the GrubGold group, so the two init and unload pairs share one
     * reference-counted sound.
     */
    public void initDiaoYuResource() {
        mAssetManager.load("music/laugh.mp3", Sound.class);
        mAssetManager.load("music/pullline.ogg", Sound.class);
        mAssetManager.load("music/sigh.mp3", Sound.class);
        mAssetManager.load("music/splashwater.mp3", Sound.class);
        mAssetManager.load("music/goldcoin.mp3", Sound.class);
        mAssetManager.load("music/wow.mp3", Sound.class);
        mAssetManager.load("music/yeah.mp3", Sound.class);
        mAssetManager.load("music/zcyes.mp3", Sound.class);
        mAssetManager.load("music/lotoffish1.mp3", Sound.class);
        mAssetManager.load("music/lotoffish2.mp3", Sound.class);
        mAssetManager.load("music/popup.mp3", Sound.class);

        mAssetManager.load("atlas/dypopupatlas.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/diaoyu.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/dy.atlas", TextureAtlas.class);
        // light.atlas is queued last, and updateToDiaoYuResourceEnd waits for it.
        mAssetManager.load("atlas/light.atlas", TextureAtlas.class);
    }
    /**
     * Each path here must match a load in initDiaoYuResource exactly, including the .ogg extension
     * of pullline.ogg. A mismatched path is an asset the manager does not know, and libGDX throws
     * for it.
     */
    public void UnloadDiaoYuResource() {
        mAssetManager.unload("music/laugh.mp3");
        mAssetManager.unload("music/pullline.ogg");
        mAssetManager.unload("music/sigh.mp3");
        mAssetManager.unload("music/splashwater.mp3");
        mAssetManager.unload("music/goldcoin.mp3");
        mAssetManager.unload("music/wow.mp3");
        mAssetManager.unload("music/yeah.mp3");
        mAssetManager.unload("music/zcyes.mp3");
        mAssetManager.unload("music/lotoffish1.mp3");
        mAssetManager.unload("music/lotoffish2.mp3");
        mAssetManager.unload("music/popup.mp3");

        mAssetManager.unload("atlas/dypopupatlas.atlas");
        mAssetManager.unload("atlas/diaoyu.atlas");
        mAssetManager.unload("atlas/dy.atlas");
        mAssetManager.unload("atlas/light.atlas");
    }
    /**
     * Polled until the light atlas reports loaded. It advances the manager one step on each call.
     */
    public boolean updateToDiaoYuResourceEnd() {
        mAssetManager.update();
        if (mAssetManager.isLoaded("atlas/light.atlas", TextureAtlas.class)) return true;
        return false;
    }
    /**
     * Builds the fishing-game holder. The manager must already hold every DiaoYu asset, or get
     * throws.
     */
    public void genDiaoYuResource() {
        assetgetDiaoYuSource = new AssetgetDiaoYuSource();
    }
    /**
     * Three of these paths are shared with other groups: lihua.mp3 with TigerBridge and TrainGame,
     * and goldcoin.mp3 with DiaoYu. pullline2.ogg is a separate file from the pullline.ogg that
     * DiaoYu uses.
     */
    public void initGrubGoldResource() {
        mAssetManager.load("music/grubgold_prompt.mp3", Sound.class);
        mAssetManager.load("music/lihua.mp3", Sound.class);
        mAssetManager.load("music/ouye.mp3", Sound.class);
        mAssetManager.load("music/goldcoin.mp3", Sound.class);
        mAssetManager.load("music/goldgrowth.mp3", Sound.class);
        mAssetManager.load("music/pullline2.ogg", Sound.class);

        mAssetManager.load("atlas/dollarshuzi.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/tggold.atlas", TextureAtlas.class);
        mAssetManager.load("atlas/goldover.atlas", TextureAtlas.class);
        // Queued last, and watched by updateToGrubGoldResourceEnd.
        mAssetManager.load("atlas/grubgold.atlas", TextureAtlas.class);
    }

    /**
     * Drops one reference for each path queued by initGrubGoldResource. Shared sounds stay loaded
     * while another group still references them.
     */
    public void UnloadGrubGoldResource() {
        mAssetManager.unload("music/grubgold_prompt.mp3");
        mAssetManager.unload("music/lihua.mp3");
        mAssetManager.unload("music/ouye.mp3");
        mAssetManager.unload("music/goldcoin.mp3");
        mAssetManager.unload("music/goldgrowth.mp3");
        mAssetManager.unload("music/pullline2.ogg");

        mAssetManager.unload("atlas/dollarshuzi.atlas");
        mAssetManager.unload("atlas/tggold.atlas");
        mAssetManager.unload("atlas/goldover.atlas");
        mAssetManager.unload("atlas/grubgold.atlas");
    }
    /**
     * Polled each frame until the grubgold atlas is loaded. One loading step is done on each call.
     */
    public boolean updateToGrubGoldResourceEnd() {
        mAssetManager.update();
        if (mAssetManager.isLoaded("atlas/grubgold.atlas", TextureAtlas.class)) return true;
        return false;
    }
    /**
     * Call after the poll succeeds, because the holder constructor fetches every GrubGold asset
     * with get.
     */
    public void genGrubGoldResource() {
        assetgetGrubGoldSource = new AssetgetGrubGoldSource();
    }
    /**
     * The smallest group. lihua.mp3 is reference-counted with the other groups that load it.
     */
    public void initTrainGameResource() {
        mAssetManager.load("music/lihua.mp3", Sound.class);
        mAssetManager.load("music/huoche.mp3", Sound.class);
        mAssetManager.load("music/tiger_hi.mp3", Sound.class);

        mAssetManager.load("atlas/traingame.atlas", TextureAtlas.class);

        // hzc_bg.png goes in last, so updateToTrainGameResourceEnd can use it as the finish
        // marker.
        mAssetManager.load("zhc_bgcolor.png", Texture.class);
        mAssetManager.load("hzc_bg.png", Texture.class);
    }
    /**
     * Reverses initTrainGameResource path for path. After it runs, assetgetTrainGameSource refers
     * to released sounds and textures.
     */
    public void UnloadTrainGameResource() {
        mAssetManager.unload("music/lihua.mp3");
        mAssetManager.unload("music/huoche.mp3");
        mAssetManager.unload("music/tiger_hi.mp3");

        mAssetManager.unload("atlas/traingame.atlas");

        mAssetManager.unload("zhc_bgcolor.png");
        mAssetManager.unload("hzc_bg.png");
    }
    /**
     * Polled until hzc_bg.png is loaded, doing one loading step per call.
     */
    public boolean updateToTrainGameResourceEnd() {
        mAssetManager.update();
        if (mAssetManager.isLoaded("hzc_bg.png", Texture.class)) return true;
        return false;
    }
    /**
     * Must follow a true result from updateToTrainGameResourceEnd, or the get calls in the holder
     * throw.
     */
    public void genTrainGameResource() {
        assetgetTrainGameSource = new AssetgetTrainGameSource();
    }
    /**
     * Does the whole main-group setup in one blocking call. It queues, then waits until everything
     * queued is loaded, then builds the main holder. No polling is needed, but the calling thread
     * stalls for the full load.
     */
    public void assetAllResourceOnce() {
        initmainResource();
        finishUpdate();
        genMainResource();
    }
    /**
     * Blocks until every asset currently queued has finished loading, including any mini-game
     * group queued earlier and not yet polled to completion.
     */
    public void finishUpdate() {
        mAssetManager.finishLoading();
    }
    /**
     * Returns a boxed Boolean that is true only when the whole queue is empty and everything in it
     * has loaded. That covers every group queued so far, not just one. Before initmainResource, or
     * after dispose, it returns false instead of dereferencing null.
     */
    public Boolean update() {
        if (mAssetManager!=null)
            return mAssetManager.update();
        return false;
    }
    /**
     * Non-blocking alternative to finishUpdate for the main group. Each call does one loading
     * step, and the method turns true once mainmenu_bg.png, the last main asset queued, is
     * available.
     */
    public boolean updateToMainResourceEnd() {
        mAssetManager.update();
        if (mAssetManager.isLoaded("mainmenu_bg.png", Texture.class)) return true;
        return false;
    }
    /**
     * Builds the main holder. It is valid only after the main group has fully loaded through
     * finishUpdate or a true updateToMainResourceEnd.
     */
    public void genMainResource() {
        assetgetMainScreeSource = new AssetgetMainScreeSource();
    }
    /**
     * Empty on purpose, so that the manager is created lazily by initmainResource rather than when
     * the instance is built.
     */
    private Assets() {
    }
    @Override
    public void dispose() {
        mAssetManager.dispose();
        mAssetManager = null;
    }

    /**
     * Non-static inner class: its constructor reads the enclosing instance's mAssetManager, which
     * is why it is created only through genTigerBridgeResource. All fields are final and are
     * resolved once.
     */
    public class AssetgetTigerBridgeSource {
        public final TextureRegion tigerbridge_bg;
        public final TextureAtlas tigerbridgeatlas;
        public final TextureRegion board1,board2,board3,board4,board5,board6;
        public final TextureRegion column1,column2;
        public final TextureRegion colorbg,yun,hazi_bg;
        public final Array<TextureAtlas.AtlasRegion> tigeranim1;
        public final Array<TextureAtlas.AtlasRegion> tigeranim2;
        public final Array<TextureAtlas.AtlasRegion> tigeranim3;
        public final Array<TextureAtlas.AtlasRegion> tigeranim4;
        public final Array<TextureAtlas.AtlasRegion> flow1;
        public final Array<TextureAtlas.AtlasRegion> flow2;
        public final Array<TextureAtlas.AtlasRegion> fish;
        public final TextureAtlas tgoveratlas;
        public final Array<TextureAtlas.AtlasRegion> tgoverbg;
        public final Array<TextureAtlas.AtlasRegion> tgover;
        public final TextureRegion restar, home;
        public final Sound swalk;
        public final Sound slihua;
        public final Sound sshuipao;
        public final TextureAtlas sprayatlas;
        public final Array<TextureAtlas.AtlasRegion> spray;
        public AssetgetTigerBridgeSource(){
            // Wraps the whole texture in a region, so callers can use the background the same way
            // as the atlas regions.
            tigerbridge_bg = new TextureRegion(mAssetManager.get("tigerbridge_bg.png", Texture.class));
            tigerbridgeatlas = mAssetManager.get("atlas/tigerbridgeatlas.atlas", TextureAtlas.class);
            // findRegion returns null when the atlas has no region with that name. A renamed
            // region in the atlas file shows up here as a null field, not as an exception.
            board1 = tigerbridgeatlas.findRegion("board1");
            board2 = tigerbridgeatlas.findRegion("board2");
            board3 = tigerbridgeatlas.findRegion("board3");
            board4 = tigerbridgeatlas.findRegion("board4");
            board5 = tigerbridgeatlas.findRegion("board5");
            board6 = tigerbridgeatlas.findRegion("board6");
            column1 = tigerbridgeatlas.findRegion("column1");
            column2 = tigerbridgeatlas.findRegion("column2");
            colorbg = tigerbridgeatlas.findRegion("colorbg");
            yun = tigerbridgeatlas.findRegion("yun");
            hazi_bg = tigerbridgeatlas.findRegion("hazi_bg");
            // findRegions returns every region that shares the name, and an empty array when none
            // match. These fields hold sequences of frames rather than single images.
            tigeranim1 = tigerbridgeatlas.findRegions("tigeranim1");
            tigeranim2 = tigerbridgeatlas.findRegions("tigeranim2");
            tigeranim3 = tigerbridgeatlas.findRegions("tigeranim3");
            tigeranim4 = tigerbridgeatlas.findRegions("tigeranim4");
            flow1 = tigerbridgeatlas.findRegions("flow1");
            flow2 = tigerbridgeatlas.findRegions("flow2");
            fish = tigerbridgeatlas.findRegions("fish");
            tgoveratlas = mAssetManager.get("atlas/tgoveratlas.atlas", TextureAtlas.class);
            tgoverbg = tgoveratlas.findRegions("tgoverbg");
            tgover = tgoveratlas.findRegions("tgover");
            home = tgoveratlas.findRegion("home");
            restar = tgoveratlas.findRegion("restar");
            // The same Sound objects the manager holds. They stay valid only until
            // UnloadTigerBridgeResource releases their paths.
            swalk = mAssetManager.get("music/walk.mp3", Sound.class);
            slihua = mAssetManager.get("music/lihua.mp3", Sound.class);
            sshuipao = mAssetManager.get("music/shuipao.mp3", Sound.class);
            sprayatlas = mAssetManager.get("atlas/sprayatlas.atlas", TextureAtlas.class);
            spray = sprayatlas.findRegions("spray");
        }
    }

    /**
     * Holder for the fishing game, built by genDiaoYuResource. It resolves four atlases and eleven
     * sounds from the manager, all of which initDiaoYuResource must have loaded.
     */
    public class AssetgetDiaoYuSource {
        public final TextureAtlas diaoyu_atlas;
        public final TextureRegion diaoyu_bg, fishs, light;
        public final Array<TextureAtlas.AtlasRegion> water, waterweeds;
        public final TextureAtlas dy_atlas;
        public final TextureRegion yugou;
        public final Array<TextureAtlas.AtlasRegion> dywait;
        public final Array<TextureAtlas.AtlasRegion> dysit;
        public final Array<TextureAtlas.AtlasRegion> dypullline;
        public final Array<TextureAtlas.AtlasRegion> dylaugh;
        public final Array<TextureAtlas.AtlasRegion> dyfaile;
        public final Array<TextureAtlas.AtlasRegion> shuitong;
        public final Array<TextureAtlas.AtlasRegion> yu1;
        public final Array<TextureAtlas.AtlasRegion> yu2;
        public final Array<TextureAtlas.AtlasRegion> yu3;
        public final Array<TextureAtlas.AtlasRegion> yu4;
        public final Array<TextureAtlas.AtlasRegion> yu5;
        public final Array<TextureAtlas.AtlasRegion> yu6;
        public final Array<TextureAtlas.AtlasRegion> yu7;

        public final Array<TextureAtlas.AtlasRegion> yuf1;
        public final Array<TextureAtlas.AtlasRegion> yuf2;
        public final Array<TextureAtlas.AtlasRegion> yuf3;
        public final Array<TextureAtlas.AtlasRegion> yuf4;
        public final Array<TextureAtlas.AtlasRegion> yuf5;
        public final Array<TextureAtlas.AtlasRegion> yuf6;
        public final Array<TextureAtlas.AtlasRegion> yuf7;

        public final TextureAtlas light_atlas;
        public final Array<TextureAtlas.AtlasRegion> animlight;

        public final TextureAtlas dypopupatlas;
        public final TextureRegion restar, jinbi, popup_bg, home;
        public final Array<TextureAtlas.AtlasRegion> dypopup, num;

        public final Sound Spopup, Sgoldcoin, laugh, pullline, sigh,  splashwater, wow, yeah, syes;
        public final Sound Slotoffish1, Slotoffish2;
        public AssetgetDiaoYuSource() {
            diaoyu_atlas = mAssetManager.get("atlas/diaoyu.atlas", TextureAtlas.class);
            diaoyu_bg = diaoyu_atlas.findRegion("diaoyu_bg");
            fishs = diaoyu_atlas.findRegion("fishs");
            // The single region light comes from diaoyu.atlas. The sequence animlight, resolved
            // further down, comes from the separate light.atlas under the same region name.
            light = diaoyu_atlas.findRegion("light");
            water = diaoyu_atlas.findRegions("water");
            waterweeds = diaoyu_atlas.findRegions("waterweeds");

            dy_atlas = mAssetManager.get("atlas/dy.atlas", TextureAtlas.class);
            yugou = dy_atlas.findRegion("yugou");
            dywait = dy_atlas.findRegions("dywait");
            dysit= dy_atlas.findRegions("dysit");
            dypullline = dy_atlas.findRegions("dypullline");
            dylaugh = dy_atlas.findRegions("dylaugh");
            dyfaile = dy_atlas.findRegions("dyfaile");
            shuitong = dy_atlas.findRegions("shuitong");
            // Each yu field is filled from the region named with the yuf prefix, for example yu1
            // from "yuf1". The yuf fields below take the plain yu names.
            yu1 = dy_atlas.findRegions("yuf1");
            yu2 = dy_atlas.findRegions("yuf2");
            yu3 = dy_atlas.findRegions("yuf3");
            yu4 = dy_atlas.findRegions("yuf4");
            yu5 = dy_atlas.findRegions("yuf5");
            yu6 = dy_atlas.findRegions("yuf6");
            yu7 = dy_atlas.findRegions("yuf7");

            // Crossed with the lines above: yuf1 holds the regions named "yu1", and so on up to 7.
            yuf1 = dy_atlas.findRegions("yu1");
            yuf2 = dy_atlas.findRegions("yu2");
            yuf3 = dy_atlas.findRegions("yu3");
            yuf4 = dy_atlas.findRegions("yu4");
            yuf5 = dy_atlas.findRegions("yu5");
            yuf6 = dy_atlas.findRegions("yu6");
            yuf7 = dy_atlas.findRegions("yu7");

            light_atlas = mAssetManager.get("atlas/light.atlas", TextureAtlas.class);
            animlight = light_atlas.findRegions("light");

            // Field names do not always match file names. syes is read from zcyes.mp3, and
            // Sgoldcoin is the goldcoin.mp3 sound shared with the GrubGold group.
            Spopup = mAssetManager.get("music/popup.mp3", Sound.class);
            Sgoldcoin = mAssetManager.get("music/goldcoin.mp3", Sound.class);
            laugh = mAssetManager.get("music/laugh.mp3", Sound.class);
            pullline = mAssetManager.get("music/pullline.ogg", Sound.class);
            sigh = mAssetManager.get("music/sigh.mp3", Sound.class);
            splashwater= mAssetManager.get("music/splashwater.mp3", Sound.class);
            wow = mAssetManager.get("music/wow.mp3", Sound.class);
            yeah= mAssetManager.get("music/yeah.mp3", Sound.class);
            syes = mAssetManager.get("music/zcyes.mp3", Sound.class);
            Slotoffish1 = mAssetManager.get("music/lotoffish1.mp3", Sound.class);
            Slotoffish2 = mAssetManager.get("music/lotoffish2.mp3", Sound.class);

            // The popup atlas supplies its own restar and home regions, separate from the regions
            // of the same names in tgoveratlas and xueyixuepublicatlas.
            dypopupatlas = mAssetManager.get("atlas/dypopupatlas.atlas", TextureAtlas.class);
            dypopup = dypopupatlas.findRegions("dypopup");
            num= dypopupatlas.findRegions("num");
            popup_bg = dypopupatlas.findRegion("popup_bg");
            restar = dypopupatlas.findRegion("restar");
            home = dypopupatlas.findRegion("home");
            jinbi = dypopupatlas.findRegion("jinbi");
        }
    }

    /**
     * Holder for the RenHanZi game, built by genRenHanZiResource after updateToRenHanZiResourceEnd
     * reports the group loaded.
     */
    public class AssetgetRenHanZiSource {
        public final TextureRegion region_bg;
        public final Sound sthis, sfind, snext, swrite;
        public final TextureAtlas xyxpublicatlas;
        public final TextureRegion back, next, restar, blackboard, information_bg, translucent_bg;
        public final Array<TextureAtlas.AtlasRegion> click, tiger1, tiger2;
        public final TextureAtlas hanzicardatlas;
        public final Array<TextureAtlas.AtlasRegion> hanzicard;
        public final TextureAtlas staratlas;
        public final Array<TextureAtlas.AtlasRegion> star;

        public AssetgetRenHanZiSource() {
            // The background is a plain texture, not an atlas entry, so it is wrapped in a
            // full-size region here.
            region_bg = new TextureRegion(mAssetManager.get("xueyixue_bg.png", Texture.class));

            sthis = mAssetManager.get("music/this.mp3", Sound.class);
            sfind = mAssetManager.get("music/find.mp3", Sound.class);
            snext = mAssetManager.get("music/next.mp3", Sound.class);
            swrite = mAssetManager.get("music/write.mp3", Sound.class);

            xyxpublicatlas = mAssetManager.get("atlas/xueyixuepublicatlas.atlas", TextureAtlas.class);
            back = xyxpublicatlas.findRegion("back");
            next = xyxpublicatlas.findRegion("next");
            restar = xyxpublicatlas.findRegion("restar");
            blackboard = xyxpublicatlas.findRegion("blackboard");
            information_bg = xyxpublicatlas.findRegion("information_bg");
            translucent_bg = xyxpublicatlas.findRegion("translucent_bg");
            click = xyxpublicatlas.findRegions("click");
            tiger1 = xyxpublicatlas.findRegions("tiger1");
            tiger2 = xyxpublicatlas.findRegions("tiger2");

            hanzicardatlas = mAssetManager.get("atlas/hanzicard.atlas", TextureAtlas.class);
            // The card sequence is looked up under the region name "hz", not "hanzicard".
            hanzicard = hanzicardatlas.findRegions("hz");

            staratlas = mAssetManager.get("atlas/star.atlas", TextureAtlas.class);
            star = staratlas.findRegions("star");
        }
    }

    /**
     * Holder for the GrubGold game. Its sounds include the goldcoin and lihua files that other
     * groups also load.
     */
    public class AssetgetGrubGoldSource {
        public final TextureAtlas grubgoldatlas;
        public final TextureRegion background;
        public final Array<TextureAtlas.AtlasRegion> gold;
        public final Array<TextureAtlas.AtlasRegion> smallgold;
        public final TextureAtlas tggoldatlas;
        public final Array<TextureAtlas.AtlasRegion> tggold1;
        public final Array<TextureAtlas.AtlasRegion> tggold2;
        public final Array<TextureAtlas.AtlasRegion> hook;
        public final Sound grubgold_prompt, pullline, goldgrowth, goldcoin;

        public final TextureAtlas goldoveratlas;
        public final Array<TextureAtlas.AtlasRegion> goldoverbg;
        public final Array<TextureAtlas.AtlasRegion> goldtg;
        public final Sound souye, slihua;
        public final TextureAtlas dollarshuziatlas;
        public final Array<TextureAtlas.AtlasRegion> dollar;
        public final Array<TextureAtlas.AtlasRegion> sz;
        public final TextureRegion dollarsymbol;

        public AssetgetGrubGoldSource() {
            grubgoldatlas = mAssetManager.get("atlas/grubgold.atlas", TextureAtlas.class);
            background = grubgoldatlas.findRegion("background");
            gold = grubgoldatlas.findRegions("gold");
            smallgold = grubgoldatlas.findRegions("smallgold");

            tggoldatlas = mAssetManager.get("atlas/tggold.atlas", TextureAtlas.class);
            tggold1 = tggoldatlas.findRegions("tggold1");
            tggold2 = tggoldatlas.findRegions("tggold2");
            hook = tggoldatlas.findRegions("hook");
            grubgold_prompt = mAssetManager.get("music/grubgold_prompt.mp3", Sound.class);
            // pullline here is read from pullline2.ogg, unlike the DiaoYu holder's pullline, which
            // reads pullline.ogg.
            pullline = mAssetManager.get("music/pullline2.ogg", Sound.class);
            goldgrowth = mAssetManager.get("music/goldgrowth.mp3", Sound.class);

            // The same goldcoin.mp3 asset that the DiaoYu holder reads. Both holders receive the
            // one instance the manager keeps for that path.
            goldcoin = mAssetManager.get("music/goldcoin.mp3", Sound.class);

            goldoveratlas = mAssetManager.get("atlas/goldover.atlas", TextureAtlas.class);
            goldoverbg = goldoveratlas.findRegions("goldoverbg");
            goldtg = goldoveratlas.findRegions("goldtg");

            souye = mAssetManager.get("music/ouye.mp3", Sound.class);
            slihua = mAssetManager.get("music/lihua.mp3", Sound.class);

            // The dollar, sz and dollarsymbol regions all come from one atlas, dollarshuzi.atlas.
            dollarshuziatlas = mAssetManager.get("atlas/dollarshuzi.atlas", TextureAtlas.class);
            dollar = dollarshuziatlas.findRegions("dollar");
            sz = dollarshuziatlas.findRegions("sz");
            dollarsymbol = dollarshuziatlas.findRegion("dollarsymbol");
        }
    }

    /**
     * Holder for the train game, built by genTrainGameResource. Everything except the three sounds
     * and two background textures comes from one atlas, traingame.atlas.
     */
    public class AssetgetTrainGameSource {
        public final Sound slihua, shuoche, stigerhi;
        public final TextureRegion zhc_bgcolor, hzc_bg;
        public final TextureAtlas traingameatlas;
        public final TextureRegion axle;
        public final TextureRegion bigwheel;
        public final TextureRegion carriage;
        public final TextureRegion cloud;
        public final TextureRegion frontwheel;
        public final TextureRegion promptbox;
        public final TextureRegion smallwheel;
        public final Array<TextureAtlas.AtlasRegion> bell;
        public final Array<TextureAtlas.AtlasRegion> locomotive;
        public final Array<TextureAtlas.AtlasRegion> redflag;
        public final Array<TextureAtlas.AtlasRegion> tigerdriver;
        public final Array<TextureAtlas.AtlasRegion> yanwu;
        public final Array<TextureAtlas.AtlasRegion> a1;
        public final Array<TextureAtlas.AtlasRegion> b1;
        public final Array<TextureAtlas.AtlasRegion> c1;
        public final Array<TextureAtlas.AtlasRegion> d1;
        public final Array<TextureAtlas.AtlasRegion> e1;
        public final Array<TextureAtlas.AtlasRegion> ah1;
        public final Array<TextureAtlas.AtlasRegion> ah2;
        public final Array<TextureAtlas.AtlasRegion> bh1;
        public final Array<TextureAtlas.AtlasRegion> bh2;

        public final Array<TextureAtlas.AtlasRegion> ch1;
        public final Array<TextureAtlas.AtlasRegion> ch2;
        public final Array<TextureAtlas.AtlasRegion> dh1;
        public final Array<TextureAtlas.AtlasRegion> dh2;
        public final Array<TextureAtlas.AtlasRegion> eh1;
        public final Array<TextureAtlas.AtlasRegion> eh2;

        public final Array<TextureAtlas.AtlasRegion> star, gameoverbg, gameover,fireworks;
        public AssetgetTrainGameSource() {
            slihua = mAssetManager.get("music/lihua.mp3", Sound.class);
            shuoche = mAssetManager.get("music/huoche.mp3", Sound.class);
            stigerhi = mAssetManager.get("music/tiger_hi.mp3", Sound.class);

            // Both backgrounds are standalone textures wrapped as full-size regions.
            zhc_bgcolor = new TextureRegion(mAssetManager.get("zhc_bgcolor.png", Texture.class));
            hzc_bg = new TextureRegion(mAssetManager.get("hzc_bg.png", Texture.class));

            traingameatlas = mAssetManager.get("atlas/traingame.atlas", TextureAtlas.class);
            axle = traingameatlas.findRegion("axle");
            bigwheel = traingameatlas.findRegion("bigwheel");
            carriage = traingameatlas.findRegion("carriage");
            cloud = traingameatlas.findRegion("cloud");
            frontwheel = traingameatlas.findRegion("frontwheel");
            promptbox = traingameatlas.findRegion("promptbox");
            smallwheel = traingameatlas.findRegion("smallwheel");
            bell = traingameatlas.findRegions("bell");
            locomotive = traingameatlas.findRegions("locomotive");
            redflag = traingameatlas.findRegions("redflag");
            tigerdriver = traingameatlas.findRegions("tigerdriver");
            yanwu = traingameatlas.findRegions("yanwu");
            // Each field takes the region sequence of exactly the same name, a1 through eh2, with
            // no remapping.
            a1 = traingameatlas.findRegions("a1");
            b1 = traingameatlas.findRegions("b1");
            c1 = traingameatlas.findRegions("c1");
            d1 = traingameatlas.findRegions("d1");
            e1 = traingameatlas.findRegions("e1");
            ah1 = traingameatlas.findRegions("ah1");
            ah2 = traingameatlas.findRegions("ah2");
            bh1 = traingameatlas.findRegions("bh1");
            bh2 = traingameatlas.findRegions("bh2");
            ch1 = traingameatlas.findRegions("ch1");
            ch2 = traingameatlas.findRegions("ch2");
            dh1 = traingameatlas.findRegions("dh1");
            dh2 = traingameatlas.findRegions("dh2");
            eh1 = traingameatlas.findRegions("eh1");
            eh2 = traingameatlas.findRegions("eh2");
            star = traingameatlas.findRegions("star");
            gameoverbg = traingameatlas.findRegions("gameoverbg");
            gameover = traingameatlas.findRegions("gameover");
            fireworks = traingameatlas.findRegions("fireworks");
        }
    }
    /**
     * Holder for everything queued by initmainResource. It can be built by genMainResource or by
     * assetAllResourceOnce, and it stays valid across mini-game unloads until dispose.
     */
    public class AssetgetMainScreeSource{
        public final Music mMainbg;
        public final Sound sClick, doors, guanmen, kaimen, pao, chulai, hangzixuetang;
        public final Sound diaoyu_prompt, tigerbridge_prompt1, tigerbridge_prompt2, traingame_prompt;
        public final TextureRegion back, sound_on, sound_off;
        public final Sound sfail1, sfail2, sfail3, sfail4, swin1, swin2, swin3, swin4, swin5, sCompFaile, sCompPass;

        public final TextureRegion mainmenu_bg;
        public final TextureAtlas mainmenuatlas;
        public final Array<TextureAtlas.AtlasRegion> butterfly;
        public final TextureRegion sunlight, cloud, grass, grassland1, road1;
        public final Array<TextureAtlas.AtlasRegion> house3, animh, animz, animr, animy, anims, animyun;


        public final TextureRegion secondmenu_bg, menubackground, hammer, xhzmenu1, xhzmenu2, xhzmenu3, xhzmenu4, xhzmenu5;
        public final Array<TextureAtlas.AtlasRegion> smoke;
        public final TextureRegion board_bg;
        public final Array<TextureAtlas.AtlasRegion> star;
        public final Sound sRengangzi, sdiaoyu, stigerbridge, straingame, sxuehangzi, grubgold;

        public final TextureAtlas loadingaltas;

        public final TextureRegion loadbg;
        public final TextureRegion leaf;
        public final Array<TextureAtlas.AtlasRegion> load;
        public final Array<TextureAtlas.AtlasRegion> tigerrun;
        public final TextureAtlas tganimatlas;
        public final Array<TextureAtlas.AtlasRegion> tg1;
        public final Array<TextureAtlas.AtlasRegion> tg2;
        public final Array<TextureAtlas.AtlasRegion> tg3;
        public final Array<TextureAtlas.AtlasRegion> tg4;

        public final TextureAtlas imgunitaltas;
        public final Array<TextureAtlas.AtlasRegion> imgunit;
        public final TextureAtlas titleatlas;
        public final Array<TextureAtlas.AtlasRegion> title;

        public final Sound sgetstar, sunlocked_prompt, sunlock_success;
        public final BitmapFont bitmapFont;

        public final TextureAtlas menuanimatlas;
        public final Array<TextureAtlas.AtlasRegion> menuanim1, menuanim2, menuanim3, menuanim4, menuanim5;

        public final TextureAtlas moreappaltas;
        public final TextureRegion  more_app, more_bg, more_close;
        public final TextureRegion moreapp1, moreapp2, moreapp3, moreapp4, moreapp5, moreapp6, moreapp7, moreapp8, moreapp9, moreapp10;

        public final TextureRegion vip, vip2, vip3, well;
        public final TextureRegion useragreement, privacy;

        public final TextureRegion feedback, prompt, ok, cancel;
        public AssetgetMainScreeSource() {
            // The one Music instance the manager holds for main_bg.mp3. Anything that stores this
            // field gets that same streamed track.
            mMainbg = mAssetManager.get("music/main_bg.mp3", Music.class);
            sClick = mAssetManager.get("music/click.mp3", Sound.class);
            doors = mAssetManager.get("music/doors.mp3", Sound.class);
            guanmen = mAssetManager.get("music/guanmen.mp3", Sound.class);
            kaimen = mAssetManager.get("music/kaimen.mp3", Sound.class);
            pao = mAssetManager.get("music/pao.mp3", Sound.class);
            chulai = mAssetManager.get("music/chulai.mp3", Sound.class);
            hangzixuetang = mAssetManager.get("music/hangzixuetang.mp3", Sound.class);

            diaoyu_prompt = mAssetManager.get("music/diaoyu_prompt.mp3", Sound.class);
            tigerbridge_prompt1 = mAssetManager.get("music/tigerbridge_prompt1.mp3", Sound.class);
            tigerbridge_prompt2 = mAssetManager.get("music/tigerbridge_prompt2.mp3", Sound.class);
            traingame_prompt = mAssetManager.get("music/traingame_prompt.mp3", Sound.class);

            // back, sound_on and sound_off are standalone textures wrapped as full-size regions,
            // not atlas entries.
            back = new TextureRegion(mAssetManager.get("back.png", Texture.class));

            sound_on = new TextureRegion(mAssetManager.get("sound_on.png", Texture.class));
            sound_off = new TextureRegion(mAssetManager.get("sound_off.png", Texture.class));

            sfail1 = mAssetManager.get("music/fail_1.mp3", Sound.class);
            sfail2 = mAssetManager.get("music/fail_2.mp3", Sound.class);
            sfail3 = mAssetManager.get("music/fail_3.mp3", Sound.class);
            sfail4 = mAssetManager.get("music/fail_4.ogg", Sound.class);
            swin1 = mAssetManager.get("music/win_1.mp3", Sound.class);
            swin2 = mAssetManager.get("music/win_2.mp3", Sound.class);
            swin3 = mAssetManager.get("music/win_3.mp3", Sound.class);
            swin4 = mAssetManager.get("music/win_4.mp3", Sound.class);
            swin5 = mAssetManager.get("music/win_5.mp3", Sound.class);

            // comp_faile is the only .wav file; the manager loads it as a Sound like the mp3 and
            // ogg files.
            sCompFaile = mAssetManager.get("music/comp_faile.wav", Sound.class);
            sCompPass = mAssetManager.get("music/comp_pass.mp3", Sound.class);

            mainmenu_bg = new TextureRegion(mAssetManager.get("mainmenu_bg.png", Texture.class));

            // Most menu scenery, from butterfly through star, comes from mainmenu.atlas. Single
            // images use findRegion and can be null, while sequences use findRegions and can be
            // empty.
            mainmenuatlas = mAssetManager.get("atlas/mainmenu.atlas", TextureAtlas.class);
            butterfly = mainmenuatlas.findRegions("butterfly");
            sunlight = mainmenuatlas.findRegion("sunlight");
            cloud = mainmenuatlas.findRegion("cloud");
            grass = mainmenuatlas.findRegion("grass");
            grassland1 = mainmenuatlas.findRegion("grassland1");
            road1 = mainmenuatlas.findRegion("road1");
            house3 = mainmenuatlas.findRegions("house3");
            animh = mainmenuatlas.findRegions("animh");
            animz = mainmenuatlas.findRegions("animz");
            animr = mainmenuatlas.findRegions("animr");
            animy = mainmenuatlas.findRegions("animy");
            anims = mainmenuatlas.findRegions("anims");
            animyun = mainmenuatlas.findRegions("animyun");
            secondmenu_bg = mainmenuatlas.findRegion("secondmenu_bg");
            menubackground = mainmenuatlas.findRegion("menubackground");
            hammer = mainmenuatlas.findRegion("hammer");
            xhzmenu1 = mainmenuatlas.findRegion("xhzmenu1");
            xhzmenu2 = mainmenuatlas.findRegion("xhzmenu2");
            xhzmenu3 = mainmenuatlas.findRegion("xhzmenu3");
            xhzmenu4 = mainmenuatlas.findRegion("xhzmenu4");
            xhzmenu5 = mainmenuatlas.findRegion("xhzmenu5");
            smoke = mainmenuatlas.findRegions("smoke");
            board_bg = mainmenuatlas.findRegion("board_bg");
            star = mainmenuatlas.findRegions("star");

            // sRengangzi is read from renhanzi.mp3. Each of these sounds is a separate file in the
            // main group.
            sRengangzi = mAssetManager.get("music/renhanzi.mp3", Sound.class);
            sdiaoyu = mAssetManager.get("music/diaoyu.mp3", Sound.class);
            stigerbridge = mAssetManager.get("music/tigerbridge.mp3", Sound.class);
            straingame = mAssetManager.get("music/traingame.mp3", Sound.class);
            sxuehangzi = mAssetManager.get("music/xuehangzi.mp3", Sound.class);
            grubgold = mAssetManager.get("music/grubgold.mp3", Sound.class);

            loadingaltas = mAssetManager.get("atlas/loading.atlas", TextureAtlas.class);
            loadbg = loadingaltas.findRegion("loadbg");
            leaf = loadingaltas.findRegion("leaf");
            load = loadingaltas.findRegions("load");
            tigerrun = loadingaltas.findRegions("tigerrun");
            tganimatlas = mAssetManager.get("atlas/tganim.atlas", TextureAtlas.class);
            tg1 = tganimatlas.findRegions("tg1");
            tg2 = tganimatlas.findRegions("tg2");
            tg3 = tganimatlas.findRegions("tg3");
            tg4 = tganimatlas.findRegions("tg4");

            imgunitaltas = mAssetManager.get("atlas/imgunitatlas.atlas", TextureAtlas.class);
            imgunit = imgunitaltas.findRegions("imgunit");

            titleatlas = mAssetManager.get("atlas/titleatlas.atlas", TextureAtlas.class);
            title = titleatlas.findRegions("title");

            sgetstar = mAssetManager.get("music/getstar.mp3", Sound.class);
            sunlocked_prompt = mAssetManager.get("music/unlocked_prompt.mp3", Sound.class);
            sunlock_success = mAssetManager.get("music/unlock_success.mp3", Sound.class);

            // The font comes from the same manager as everything else, so dispose releases it
            // along with the other assets.
            bitmapFont = mAssetManager.get("bitmapfont/unitfont1.fnt", BitmapFont.class);

            menuanimatlas = mAssetManager.get("atlas/menuanim.atlas", TextureAtlas.class);
            // The fields menuanim1 to menuanim5 read the regions named "menu1" to "menu5".
            menuanim1 = menuanimatlas.findRegions("menu1");
            menuanim2 = menuanimatlas.findRegions("menu2");
            menuanim3 = menuanimatlas.findRegions("menu3");
            menuanim4 = menuanimatlas.findRegions("menu4");
            menuanim5 = menuanimatlas.findRegions("menu5");

            // All ten moreapp regions and the more_app, more_bg and more_close regions come from
            // moreapp.atlas.
            moreappaltas = mAssetManager.get("atlas/moreapp.atlas", TextureAtlas.class);
            more_app = moreappaltas.findRegion("more_app");
            more_bg = moreappaltas.findRegion("more_bg");
            more_close = moreappaltas.findRegion("more_close");
            moreapp1 = moreappaltas.findRegion("moreapp1");
            moreapp2 = moreappaltas.findRegion("moreapp2");
            moreapp3 = moreappaltas.findRegion("moreapp3");
            moreapp4 = moreappaltas.findRegion("moreapp4");
            moreapp5 = moreappaltas.findRegion("moreapp5");
            moreapp6 = moreappaltas.findRegion("moreapp6");
            moreapp7 = moreappaltas.findRegion("moreapp7");
            moreapp8 = moreappaltas.findRegion("moreapp8");
            moreapp9 = moreappaltas.findRegion("moreapp9");
            moreapp10 = moreappaltas.findRegion("moreapp10");

            // These dialog and overlay images are separate textures, each wrapped as a full-size
            // region.
            vip = new TextureRegion(mAssetManager.get("vip.png", Texture.class));
            vip2 = new TextureRegion(mAssetManager.get("vip2.png", Texture.class));
            vip3 = new TextureRegion(mAssetManager.get("vip3.png", Texture.class));
            well = new TextureRegion(mAssetManager.get("well.png", Texture.class));
            useragreement = new TextureRegion(mAssetManager.get("useragreement.png", Texture.class));
            privacy = new TextureRegion(mAssetManager.get("privacy.png", Texture.class));

            feedback = new TextureRegion(mAssetManager.get("feedback.png", Texture.class));
            prompt = new TextureRegion(mAssetManager.get("prompt.png", Texture.class));
            ok = new TextureRegion(mAssetManager.get("ok.png", Texture.class));
            cancel = new TextureRegion(mAssetManager.get("cancel.png", Texture.class));
        }
    }
}
