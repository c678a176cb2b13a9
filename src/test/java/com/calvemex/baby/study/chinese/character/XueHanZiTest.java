/*
 * Enters XueHanZi through SecondMenu's first entry and plays it the way a child does. Each round
 * shows an intro card and recording, opens a three-card quiz on a tap, and after the right card
 * plays the writing GIF and the readings, followed by restart, next or exit. Helpers read the
 * game's private fields by name through Play.get, and learn runs one whole round so tests can step
 * through a unit's ten characters. A proxy over Gdx.files lists the GIFs each round opens.
 * CharacterGame's unit and unlock indexes are set before entering, so the game knows whether
 * finishing the unit earns star 4. Characters are rows of Resource.hangzicontent, with row = unit
 * × 10 + position, recordings hanzi/row_n.mp3 and GIF gif/(row + 1).gif.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.Assets;
import com.calvemex.baby.study.chinese.character.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.calvemex.baby.study.chinese.character.Play.frame;
import static com.calvemex.baby.study.chinese.character.Play.get;
import static com.calvemex.baby.study.chinese.character.Play.runUntil;
import static com.calvemex.baby.study.chinese.character.Play.settle;
import static com.calvemex.baby.study.chinese.character.Play.spySounds;
import static com.calvemex.baby.study.chinese.character.Play.tap;
import static com.calvemex.baby.study.chinese.character.Play.toSecondMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** XueHanZi jobs X1-X6 and the flow P0-P8, entered through SecondMenu's first entry and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class XueHanZiTest {

    /** SecondMenu's first entry, the ad dialog's OK, then waits for the scene to be built. */
    static XueHanZi toXueHanZi(Device d, SecondMenu menu) {
        // The first entry opens the ad dialog like the other entries; OK then starts XueHanZi.
        tap(d, menu.xhzmenu1);
        tap(d, menu.ok);
        XueHanZi x = settle(d, XueHanZi.class);
        // Tests start only once state is 1, at most one game second after the screen settles.
        runUntil(d, () -> (int) get(x, "state") == 1, 1);
        return x;
    }

    /** Notes every internal file the game opens from now on (to see which GIF it decodes). */
    static List<String> recordInternalFiles() {
        List<String> paths = new ArrayList<>();
        Files real = Gdx.files;
        // Every Files call is forwarded to the real instance; only internal calls whose path
        // starts with gif/ are noted, in call order. The proxy stays installed after this returns,
        // so the list grows with each later GIF the game opens.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[]{Files.class},
                (p, m, args) -> {
                    if (m.getName().equals("internal") && ((String) args[0]).startsWith("gif/")) paths.add((String) args[0]);
                    return m.invoke(real, args);
                });
        return paths;
    }

    /**
     * Reads a boolean field by name; the return type fixes Play.get's generic type.
     */
    static boolean flag(XueHanZi x, String name) {
        return get(x, name);
    }

    /**
     * The quiz cards in slot order; CorrectSite indexes into this array.
     */
    static MultiImgActor[] cards(XueHanZi x) {
        return new MultiImgActor[]{get(x, "datihanzi1"), get(x, "datihanzi2"), get(x, "datihanzi3")};
    }

    /** From the intro: taps to open the quiz, taps the right card, waits for the reading and next to slide out. */
    static void learn(Device d, XueHanZi x) {
        // Waits up to 7 s for the intro to accept touches, taps mid-screen to open the quiz and
        // gives its slide 1.1 s.
        runUntil(d, () -> flag(x, "ENABLE_TOUCH"), 7);
        d.tap(960, 800);
        d.run(1.1f);
        tap(d, cards(x)[(int) get(x, "CorrectSite")]);
        // Waiting for hasReaded false here means the next wait ends on this character's readings,
        // not on a value left from an earlier round; then up to 20 s for the readings and 1.1 s
        // for next to slide out.
        runUntil(d, () -> (int) get(x, "hzshowstate") == 1 && !flag(x, "hasReaded"), 1.1f);
        runUntil(d, () -> flag(x, "hasReaded"), 20);
        d.run(1.1f);
    }

    static String text(XueHanZi x, String label) {
        return Play.<Label>get(x, label).getText().toString();
    }

    @Test
    public void introQuizWritingReadingStarThenRestartNextAndBackKey() {
        Device d = new Device();
        // Unit 1 is both selected and the unlock unit, so its characters are rows 10 to 19.
        CharacterGame.setUnlockUnitIndex(1);
        CharacterGame.setUnitIndex(1);
        // Installed before entering so the list holds only this test's GIF opens.
        List<String> gifs = recordInternalFiles();
        XueHanZi x = toXueHanZi(d, toSecondMenu(d));
        List<String> fails = new ArrayList<>();
        spySounds(Assets.instance.assetgetMainScreeSource, fails, "sfail1", "sfail2", "sfail3", "sfail4");

        // intro: the card of unit 1's first character (row 10), then its recording
        MultiImgActor hanzi = get(x, "hanzi");
        runUntil(d, () -> flag(x, "ENABLE_TOUCH"), 6);
        assertTrue(hanzi.isVisible());
        assertEquals(10, frame(hanzi));
        assertEquals(List.of("hanzi/10_0.mp3"), d.played);

        // a tap opens the quiz: the right card and two others of the unit, the character read again
        d.tap(960, 800);
        d.run(2.1f);
        Group quiz = get(x, "datiGroup");
        assertEquals(0, quiz.getY(), 0);
        assertFalse(hanzi.isVisible());
        assertEquals(List.of("hanzi/10_0.mp3", "hanzi/10_0.mp3"), d.played);
        MultiImgActor[] cards = cards(x);
        int right = get(x, "CorrectSite");
        // (right + 1) % 3 and (right + 2) % 3 are the other two slots wherever the right card
        // lies, e.g. right = 2 gives slots 0 and 1; both must show distinct other characters of
        // unit 1, frames 11 to 19.
        int w1 = frame(cards[(right + 1) % 3]), w2 = frame(cards[(right + 2) % 3]);
        assertEquals(10, frame(cards[right]));
        assertTrue(w1 > 10 && w1 < 20 && w2 > 10 && w2 < 20 && w1 != w2);

        // a wrong card: a fail sound, the quiz stays
        tap(d, cards[(right + 1) % 3]);
        // After 1.5 s the wrong tap has played exactly one of the four fail sounds, with the quiz
        // still at y 0 and hzshowstate 0.
        d.run(1.5f);
        assertEquals(1, fails.size());
        assertEquals(0, quiz.getY(), 0);
        assertEquals(0, (int) get(x, "hzshowstate"));

        // the right card: the quiz slides down, the writing GIF of row 10 (gif/11.gif) is decoded
        tap(d, cards[right]);
        d.run(1.1f);
        // The quiz ends at minus the information background's height; the translucent cover goes
        // and hzshowstate 1 starts the writing stage.
        assertEquals(-Play.<Actor>get(x, "information_bg").getHeight(), quiz.getY(), 0);
        assertFalse(Play.<Actor>get(x, "translucent_bg").isVisible());
        assertEquals(1, (int) get(x, "hzshowstate"));
        // One GIF open, for row 10, decoding to four frames; the label group shows but label3
        // waits for the readings.
        assertEquals(List.of("gif/11.gif"), gifs);
        assertEquals(4, x.animation.getKeyFrames().length);
        assertTrue(x.lablegroup.isVisible());
        assertFalse(Play.<Actor>get(x, "label3").isVisible());

        // after the GIF the character, three words and the sentence are read; restart is ignored meanwhile
        runUntil(d, () -> flag(x, "isReading"), 6);
        // This restart tap lands while isReading holds; the full recording list below shows it did
        // not cut the readings short.
        tap(d, get(x, "restar"));
        runUntil(d, () -> flag(x, "hasReaded"), 12);
        // Intro, quiz opening and the post-GIF reading each play 10_0; 10_1 to 10_4 follow in
        // order.
        assertEquals(List.of("hanzi/10_0.mp3", "hanzi/10_0.mp3", "hanzi/10_0.mp3", "hanzi/10_1.mp3",
                "hanzi/10_2.mp3", "hanzi/10_3.mp3", "hanzi/10_4.mp3"), d.played);
        String[] labels = {"label3", "label4", "label5", "label6", "labelp3", "labelp4", "labelp5"};
        // Label c shows hangzicontent[10][c + 2]: c = 0 (label3) is column 2 and c = 6 (labelp5)
        // is column 8, the last of the row's nine.
        for (int c = 0; c < labels.length; c++) {
            assertTrue(labels[c], Play.<Actor>get(x, labels[c]).isVisible());
            assertEquals(Resource.hangzicontent[10][c + 2], text(x, labels[c]));
        }
        // Finishing the unit's first character lights star 1 only.
        assertEquals(1, frame(x.star1Actor));
        assertEquals(0, frame(x.star2Actor));
        d.run(1.1f);
        Actor board = get(x, "image_heiban"), next = get(x, "img_next");
        // After 1.1 s next sits just right of the board: its x equals the board's right edge.
        assertEquals(board.getX() + board.getWidth(), next.getX(), 0.01f);

        // restart: the same character's intro again, next back under the board
        tap(d, get(x, "restar"));
        assertFalse(x.lablegroup.isVisible());
        assertEquals(0, (int) get(x, "hzshowstate"));
        runUntil(d, () -> flag(x, "ENABLE_TOUCH"), 6);
        assertEquals(0, (int) get(x, "currenthangziIndex"));
        assertEquals(10, frame(hanzi));
        assertEquals("hanzi/10_0.mp3", d.played.get(d.played.size() - 1));
        // next is back under the board's right edge: x = board right − its width.
        assertEquals(board.getX() + board.getWidth() - next.getWidth(), next.getX(), 0.01f);

        // next: the following character
        learn(d, x);
        // next moves to position 1, row 11, and plays its intro recording.
        tap(d, next);
        assertFalse(x.lablegroup.isVisible());
        runUntil(d, () -> flag(x, "ENABLE_TOUCH"), 6);
        assertEquals(1, (int) get(x, "currenthangziIndex"));
        assertEquals(11, frame(hanzi));
        assertEquals("hanzi/11_0.mp3", d.played.get(d.played.size() - 1));

        d.back();
        settle(d, SecondMenu.class);
    }

    @Test
    public void tenthCharacterOfTheUnlockUnitSetsStar4NextWrapsExitShowsIt() {
        // Defaults leave unit 0 as both the selected and the unlock unit, so its characters are
        // rows 0 to 9 and finishing all ten earns star 4.
        Device d = new Device();
        List<String> gifs = recordInternalFiles();
        XueHanZi x = toXueHanZi(d, toSecondMenu(d));
        MultiImgActor[] stars = {x.star1Actor, x.star2Actor, x.star3Actor, x.star4Actor, x.star5Actor,
                x.star6Actor, x.star7Actor, x.star8Actor, x.star9Actor, x.star10Actor};
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            assertEquals(i, (int) get(x, "currenthangziIndex"));
            assertFalse(CharacterGame.getUnlockUnitstar4state());
            learn(d, x);
            // After round i, stars 1 to i + 1 are lit, e.g. after i = 2 stars 1 to 3; star 4's
            // state stays unset until the tenth round.
            for (int s = 0; s < 10; s++) assertEquals(s <= i ? 1 : 0, frame(stars[s]));
            // Row i's writing GIF is gif/(i + 1).gif, opened once per round.
            expected.add("gif/" + (i + 1) + ".gif");
            tap(d, get(x, "img_next"));
        }
        assertTrue(CharacterGame.getUnlockUnitstar4state());
        assertEquals(expected, gifs);
        // next after the tenth character wraps to position 0, row 0, with star 1 still lit.
        runUntil(d, () -> flag(x, "ENABLE_TOUCH"), 6);
        assertEquals(0, (int) get(x, "currenthangziIndex"));
        assertEquals(0, frame(get(x, "hanzi")));
        assertEquals(1, frame(x.star1Actor));

        // Exit leads to the menu, which lights star 4 only after its delay and then sets its show
        // state.
        tap(d, get(x, "image_exit"));
        SecondMenu menu = settle(d, SecondMenu.class);
        assertEquals(0, frame(menu.star4Actor));
        d.run(1.5f);
        assertEquals(1, frame(menu.star4Actor));
        assertTrue(CharacterGame.getUnlockUnitstar4showstate());
        // a second after the return the menu has unloaded the game's group
        assertFalse(Play.<AssetManager>get(Assets.instance, "mAssetManager").isLoaded("xueyixue_bg.png"));
    }

    @Test
    public void tenthCharacterOfAFinishedUnitSetsNoStar() {
        Device d = new Device();
        // Unlock index 1 with unit 0 selected: unit 0 is already finished.
        CharacterGame.setUnlockUnitIndex(1);
        XueHanZi x = toXueHanZi(d, toSecondMenu(d));
        for (int i = 0; i < 10; i++) {
            learn(d, x);
            if (i < 9) tap(d, get(x, "img_next"));
        }
        // All ten characters still light star 10, yet star 4's state stays unset because the
        // selected unit is not the unlock unit.
        assertEquals(1, frame(x.star10Actor));
        assertNotEquals(CharacterGame.getUnitIndex(), CharacterGame.getUnlockUnitIndex());
        assertFalse(CharacterGame.getUnlockUnitstar4state());
    }
}
