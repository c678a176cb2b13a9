/*
 * Plays three games (TigerBridge, TrainGame, GrubGold) on a Device by opening each from
 * SecondMenu, then checks their scenes through fields read by Play.get. start stores the unit in a
 * static field, and heard and the resource lookups (row unit * 10 + index) depend on it, so start
 * must run before open and the per-game helpers. Each game has a full playthrough, a sound icon
 * and back image test, and a back key test. A last test replays an unlocked earlier unit and
 * checks that no star is set. Every test ends back in SecondMenu, waited for by inMenu.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvemex.baby.study.chinese.character.Actor.AnimActor;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calvemex.baby.study.chinese.character.Play.frame;
import static com.calvemex.baby.study.chinese.character.Play.get;
import static com.calvemex.baby.study.chinese.character.Play.runUntil;
import static com.calvemex.baby.study.chinese.character.Play.settle;
import static com.calvemex.baby.study.chinese.character.Play.soundIconToggles;
import static com.calvemex.baby.study.chinese.character.Play.tap;
import static com.calvemex.baby.study.chinese.character.Play.tapHouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * TigerBridge, TrainGame and GrubGold, each entered from SecondMenu as a user does (house, game
 * entry, the ad dialog's OK) and played on the device stand-in. The playthroughs use unit 2 (index
 * 1, rows 10-19) with unit 2 unlocked, as saved by an earlier session.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /** The unit played, as saved before the app starts. */
    static int unit;

    /** Waits up to 6 s until SecondMenu is current and takes input. */
    static void inMenu(Device d) {
        // Allows 6 s of game time rather than the 8 s that settle waits by default.
        settle(d, SecondMenu.class, 6);
    }

    /** Starts the app with the given saved unit and unlock unit, and taps the house into SecondMenu. */
    static Device start(int unit, int unlock) {
        // The assignment sets the static unit before Play.start saves it, so later row lookups
        // match the saved unit; the cast needs MainScreen to still be current after Play.start's 6
        // s run.
        Device d = Play.start(GamesTest.unit = unit, unlock);
        tapHouse(d, (MainScreen) d.screen());
        inMenu(d);
        return d;
    }

    /** In SecondMenu taps entry 3, 4 or 5 and the dialog's OK; returns the game once its scene is built. */
    static <T> T open(Device d, int entry) {
        SecondMenu menu = (SecondMenu) d.screen();
        // Any entry other than 3 or 4 taps entry 5.
        tap(d, entry == 3 ? menu.xhzmenu3 : entry == 4 ? menu.xhzmenu4 : menu.xhzmenu5);
        assertTrue(menu.dialogGroup.isVisible());
        tap(d, menu.ok);
        // The OK tap switches the screen at once; the class check comes first, then the wait for
        // the transition to end, then the game's state field must be 1.
        Object game = d.screen();
        assertEquals(entry == 3 ? TigerBridge.class : entry == 4 ? TrainGame.class : GrubGold.class, game.getClass());
        runUntil(d, () -> !d.game.isInTransmising(), 2);
        assertEquals(1, (int) get(game, "state"));
        // The cast is unchecked, so a wrong T fails only where the caller assigns the result.
        @SuppressWarnings("unchecked") T t = (T) game;
        return t;
    }

    static String heard(int k) {
        // Example: with unit 1 and k 3 the path is "hanzi/13_0.mp3".
        return "hanzi/" + (unit * 10 + k) + "_0.mp3";
    }

    static String last(Device d) {
        // Throws if nothing has been played yet.
        return d.played.get(d.played.size() - 1);
    }

    static String text(Object label) {
        return ((Label) label).getText().toString();
    }

    // ---------------------------------------------------------------- TigerBridge

    static Image tile(TigerBridge tb, int slot) {
        // Slots 0 to 2 map to hazi_bg1 to hazi_bg3.
        return get(tb, "hazi_bg" + (slot + 1));
    }

    /** Checks the question shown (three tiles with their characters, the right one heard) and answers it. */
    static void answer(Device d, TigerBridge tb, boolean right) {
        // Once the question is no longer being asked, the most recent sound must be the correct
        // character's recording.
        runUntil(d, () -> !tb.IsAnswering, 3);
        assertEquals(heard(tb.ThreeHzindex[tb.CorrectHzsite]), last(d));
        for (int s = 0; s < 3; s++) {
            Label label = get(tb, "HangZiActor" + (s + 1));
            assertTrue(tile(tb, s).isVisible() && label.isVisible());
            assertEquals(Resource.hangzicontent[unit * 10 + tb.ThreeHzindex[s]][1], text(label));
        }
        // A wrong answer taps the next slot mod 3 (correct 2 gives slot 0), so it never lands on
        // the correct tile.
        tap(d, tile(tb, right ? tb.CorrectHzsite : (tb.CorrectHzsite + 1) % 3));
    }

    /** The number of boards shown, which must be the first ones. */
    static int boards(TigerBridge tb) {
        // Counts the leading visible boards, then fails if any later board is visible. Example:
        // boards 1 and 2 visible and 3 hidden gives 2.
        int n = 0;
        while (n < 6 && Play.<Image>get(tb, "board" + (n + 1)).isVisible()) n++;
        for (int i = n; i < 6; i++) assertFalse(Play.<Image>get(tb, "board" + (i + 1)).isVisible());
        return n;
    }

    /** Six right answers from an empty bridge, a board each; then the tiger walks off to the end screen. */
    static void buildBridge(Device d, TigerBridge tb) {
        for (int i = 1; i <= 6; i++) {
            answer(d, tb, true);
            // 2.1 s after each right answer, one more board must be shown.
            d.run(2.1f);
            assertEquals(i, boards(tb));
        }
        runUntil(d, () -> tb.tgoverGroup.isVisible(), 6);
        // After the sixth board the tiger ends at the right edge, x = WIDTH.
        assertEquals(CharacterGame.WIDTH, tb.tigeranim.getX(), 0.01f);
    }

    @Test
    public void tigerBridgeRightBuildsWrongDropsSixEndStarRestartAndHome() {
        Device d = start(1, 1);
        TigerBridge tb = open(d, 3);
        assertFalse(tb.hazi_bg1.isVisible());
        // The first tile stays hidden until the 6.1 s intro is over.
        d.run(6.1f);
        answer(d, tb, true);
        d.run(2.1f);
        assertEquals(1, boards(tb));
        answer(d, tb, true);
        d.run(2.1f);
        assertEquals(2, boards(tb));
        // A wrong answer after two boards removes every board within 1.1 s.
        answer(d, tb, false);
        d.run(1.1f);
        assertEquals(0, boards(tb));

        buildBridge(d, tb);
        assertTrue(CharacterGame.getUnlockUnitstar2state());
        tap(d, tb.restar);
        assertFalse(tb.tgoverGroup.isVisible());
        assertEquals(0, boards(tb));
        // Restart puts the tiger back with its centre at x 447 and plays one recording within 2.1
        // s.
        assertEquals(447 - tb.tigeranim.getWidth() / 2, tb.tigeranim.getX(), 0.01f);
        int before = d.played.size();
        d.run(2.1f);
        assertEquals(before + 1, d.played.size());
        buildBridge(d, tb);
        tap(d, tb.home);
        inMenu(d);
    }

    @Test
    public void tigerBridgeSoundIconThenBackImage() {
        Device d = start(0, 0);
        TigerBridge tb = open(d, 3);
        soundIconToggles(d, tb.img_soundon, tb.img_soundoff);
        tap(d, tb.back);
        inMenu(d);
    }

    @Test
    public void tigerBridgeBackKey() {
        Device d = start(0, 0);
        open(d, 3);
        d.back();
        inMenu(d);
    }

    // ---------------------------------------------------------------- TrainGame

    /** Drags the actor by its centre straight onto a point, in one move, and lets go. */
    static void dragTo(Device d, Actor a, float x, float y) {
        // The drop point is passed as given; callers pass a slot rectangle's corner.
        d.drag(a.getX() + a.getWidth() / 2, a.getY() + a.getHeight() / 2, x, y);
    }

    static void assertHome(AnimActor a, int i) {
        assertTrue(a.isVisible());
        // Animal i rests at x = WIDTH / 7 * (i + 1), sunk a quarter of its height below y 0.
        assertEquals(CharacterGame.WIDTH / 7 * (i + 1), a.getX(), 0.01f);
        assertEquals(-a.getHeight() / 4, a.getY(), 0.01f);
    }

    /** Six rounds: five animals carrying characters, five pinyin slots; each animal dragged onto its slot. */
    static void sixRounds(Device d, TrainGame t, boolean misses) {
        for (int round = 1; round <= 6; round++) {
            final int r = round;
            // Waits for round r to be dealt, then 3.1 s before the animals can be dragged.
            runUntil(d, () -> t.CurrentTiMuIdex == r, 10);
            d.run(3.1f);
            int[] slotOf = new int[5];
            for (int j = 0; j < 5; j++) {
                // Fivepinyinsite[j] is the animal whose pinyin is in slot j, so slotOf inverts it.
                // Example: {2, 0, ...} gives slotOf[2] = 0 and slotOf[0] = 1.
                slotOf[t.Fivepinyinsite[j]] = j;
                assertEquals(Resource.hangzicontent[unit * 10 + t.FiveHangziindex[t.Fivepinyinsite[j]]][0],
                        text(get(t, "labelpinyin" + (j + 1))));
            }
            for (int i = 0; i < 5; i++) {
                Label hanzi = get(t, "labelhangzi" + (i + 1));
                assertTrue(hanzi.isVisible());
                assertEquals(Resource.hangzicontent[unit * 10 + t.FiveHangziindex[i]][1], text(hanzi));
                assertHome(get(t, "animal" + (i + 1)), i);
            }
            if (misses && r == 1) {
                AnimActor a = t.animal1;
                // The next slot mod 5 is never animal 1's own slot.
                Rectangle other = t.lablepinyinRects[(slotOf[0] + 1) % 5];
                dragTo(d, a, other.x, other.y);
                // A miss leaves the animal above y 0, and within 0.6 s it slides back home.
                assertTrue(a.getY() > 0);
                d.run(0.6f);
                assertHome(a, 0);
                // Second miss: a straight drag up to y 200, not onto any slot; the right count
                // must stay 0.
                dragTo(d, a, a.getX() + a.getWidth() / 2, 200);
                assertTrue(a.getY() > 0);
                d.run(0.6f);
                assertHome(a, 0);
                assertEquals(0, (int) get(t, "AnswerRightNum"));
            }
            for (int i = 0; i < 5; i++) {
                AnimActor a = get(t, "animal" + (i + 1));
                Rectangle slot = t.lablepinyinRects[slotOf[i]];
                dragTo(d, a, slot.x, slot.y);
                // A right drop hides the animal, shows its animalh counterpart and plays its
                // character's recording.
                assertFalse(a.isVisible());
                assertTrue(Play.<AnimActor>get(t, "animalh" + (i + 1)).isVisible());
                assertEquals(heard(t.FiveHangziindex[i]), last(d));
            }
            for (int k = 1; k <= 6; k++) {
                // Stars 1 to r are lit and the rest are unlit.
                assertEquals(k <= r ? 1 : 0, frame(get(t, "star" + k + "Actor")));
            }
        }
        runUntil(d, () -> t.gameoverGroup.isVisible(), 6);
    }

    @Test
    public void trainGameSeatsAnimalsMissesSlideBackSixRoundsThenStarAndMenu() {
        Device d = start(1, 1);
        TrainGame t = open(d, 4);
        sixRounds(d, t, true);
        assertTrue(CharacterGame.getUnlockUnitstar3state());
        inMenu(d);
    }

    @Test
    public void trainGameSoundIconThenBackImage() {
        Device d = start(0, 0);
        TrainGame t = open(d, 4);
        soundIconToggles(d, t.img_soundon, t.img_soundoff);
        tap(d, t.back);
        inMenu(d);
    }

    @Test
    public void trainGameBackKey() {
        Device d = start(0, 0);
        open(d, 4);
        d.back();
        inMenu(d);
    }

    // ---------------------------------------------------------------- GrubGold

    static boolean hookOut(GrubGold g) {
        // True while the hook is out, false once it is back at rest.
        return get(g, "grubgold_state");
    }

    /** The money shown by the four digits. */
    static int shown(GrubGold g) {
        // The digits are read thousands to ones, so frames 0, 1, 2, 0 give 120.
        int n = 0;
        for (MultiImgActor digit : new MultiImgActor[]{g.szqian, g.szbai, g.szshi, g.szge}) {
            n = n * 10 + frame(digit);
        }
        return n;
    }

    /** Ten golds, each grown with its character, tapped, heard and counted; then the end overlay. */
    static void tenGolds(Device d, GrubGold g) {
        int money = 0;
        for (int k = 1; k <= 10; k++) {
            Label label = get(g, "labelhangzi" + k);
            AnimActor gold = get(g, "gold" + k);
            // Only gold k is full size with its label shown; gold k + 1 waits at scale 0.3 with
            // its label hidden.
            runUntil(d, label::isVisible, 5);
            assertEquals(k, g.GoldIndex);
            assertEquals(1, gold.getScaleX(), 0);
            if (k < 10) {
                assertFalse(Play.<Label>get(g, "labelhangzi" + (k + 1)).isVisible());
                assertEquals(0.3f, Play.<AnimActor>get(g, "gold" + (k + 1)).getScaleX(), 0);
            }
            assertEquals(Resource.hangzicontent[unit * 10 + g.Zimuindex[k - 1]][1], text(label));
            tap(d, label);
            // After the tap: 3.2 s until the recording is heard, 3 s more until the gold is gone,
            // and 1.6 s more until the money is added.
            d.run(3.2f);
            assertEquals(heard(g.Zimuindex[k - 1]), last(d));
            d.run(3);
            assertFalse(gold.isVisible());
            d.run(1.6f);
            int added = (int) get(g, "DollarNum") - money;
            // Each gold adds one of five amounts, and the display must match the running total.
            assertTrue("added " + added, added == 20 || added == 50 || added == 80 || added == 100 || added == 200);
            money += added;
            assertEquals(money, shown(g));
        }
        runUntil(d, () -> g.goldoverGroup.isVisible(), 2);
    }

    @Test
    public void grubGoldMissReturnsEmptyTenCatchesThenStarAndMenu() {
        Device d = start(1, 1);
        GrubGold g = open(d, 5);
        runUntil(d, () -> g.labelhangzi1.isVisible(), 3);
        int played = d.played.size();
        float restX = g.hook.getX(), restY = g.hook.getY();
        // A tap at (400, 100) with no gold there sends the hook until its bottom centre reaches
        // the touch. It then returns to rest with no sound, no gold taken and no money added.
        d.tap(400, 100);
        assertTrue(hookOut(g));
        runUntil(d, () -> g.hook.getX() == 400 - g.hook.getWidth() / 2 && g.hook.getY() == 100 - g.hook.getHeight(), 3.2f);
        runUntil(d, () -> !hookOut(g), 4);
        assertEquals(restX, g.hook.getX(), 0.01f);
        assertEquals(restY, g.hook.getY(), 0.01f);
        assertEquals(played, d.played.size());
        assertEquals(1, g.GoldIndex);
        assertEquals(0, shown(g));
        tenGolds(d, g);
        assertTrue(CharacterGame.getUnlockUnitstar5state());
        inMenu(d);
    }

    @Test
    public void grubGoldSoundIconThenBackImage() {
        Device d = start(0, 0);
        GrubGold g = open(d, 5);
        soundIconToggles(d, get(g, "img_soundon"), get(g, "img_soundoff"));
        tap(d, get(g, "img_exit"));
        inMenu(d);
    }

    @Test
    public void grubGoldBackKey() {
        Device d = start(0, 0);
        open(d, 5);
        d.back();
        inMenu(d);
    }

    // ---------------------------------------------------------------- all three

    /** Unit 1 replayed while unit 2 is unlocked: each game still ends, but no star is set. */
    @Test
    public void replayingAnEarlierUnitSetsNoStar() {
        // Unit 0 with unit 1 unlocked: each game can still be finished, but no star may be set.
        Device d = start(0, 1);
        TigerBridge tb = open(d, 3);
        d.run(6.1f);
        buildBridge(d, tb);
        tap(d, tb.home);
        inMenu(d);
        // Played with no misses.
        sixRounds(d, open(d, 4), false);
        inMenu(d);
        tenGolds(d, open(d, 5));
        assertFalse(CharacterGame.getUnlockUnitstar2state());
        assertFalse(CharacterGame.getUnlockUnitstar3state());
        assertFalse(CharacterGame.getUnlockUnitstar5state());
    }
}
