package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvemex.baby.study.chinese.character.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calvemex.baby.study.chinese.character.Play.frame;
import static com.calvemex.baby.study.chinese.character.Play.get;
import static com.calvemex.baby.study.chinese.character.Play.runUntil;
import static com.calvemex.baby.study.chinese.character.Play.settle;
import static com.calvemex.baby.study.chinese.character.Play.soundIconToggles;
import static com.calvemex.baby.study.chinese.character.Play.start;
import static com.calvemex.baby.study.chinese.character.Play.tap;
import static com.calvemex.baby.study.chinese.character.Play.tapHouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The fishing game, entered from SecondMenu as the child does, on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiaoYuTest {

    static int num(DiaoYu dy, String name) {
        Object v = get(dy, name);
        return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (Integer) v;
    }

    static Actor actor(DiaoYu dy, String name) {
        return get(dy, name);
    }

    static Label label(DiaoYu dy, int i) {
        return new Label[]{dy.labelhangzi1, dy.labelhangzi2, dy.labelhangzi3, dy.labelhangzi4,
                dy.labelhangzi5, dy.labelhangzi6, dy.labelhangzi7}[i];
    }

    /** From MainScreen or SecondMenu: the 2nd game entry, then OK in the ad confirm dialog. */
    static DiaoYu enter(Device d) {
        if (d.screen() instanceof MainScreen) tapHouse(d, settle(d, MainScreen.class));
        SecondMenu menu = settle(d, SecondMenu.class);
        tap(d, menu.xhzmenu2);
        assertTrue(menu.dialogGroup.isVisible());
        tap(d, menu.ok);
        DiaoYu dy = settle(d, DiaoYu.class);
        assertEquals(1, num(dy, "diaoyu_number"));
        return dy;
    }

    /**
     * The round's prompt is the first two characters of a word of the target character, with the
     * character shown as "( )"; only the answer fish carries it; the word's recording plays after
     * audioDelay seconds (0: only that it plays within 5 s).
     */
    static void checkRound(Device d, DiaoYu dy, int round, float audioDelay) {
        assertEquals(round, num(dy, "diaoyu_number"));
        int idx = dy.CurrHangZiIndex, row = CharacterGame.getUnitIndex() * 10 + idx % 10;
        String ch = Resource.hangzicontent[row][1], word = Resource.hangzicontent[row][2 + idx / 10];
        String prompt = dy.labelPZ.getText().toString();
        assertEquals(word.substring(0, 1).replace(ch, "( )") + word.substring(1, 2).replace(ch, "( )"), prompt);
        assertTrue(prompt, prompt.contains("( )"));
        assertEquals(Color.WHITE, dy.labelPZ.getColor());
        for (int i = 0; i < 7; i++)
            assertEquals(i == dy.CurrHangzisite, label(dy, i).getText().toString().equals(ch));
        int before = d.played.size();
        if (audioDelay > 0) {
            d.run(audioDelay - 0.2f);
            assertEquals(before, d.played.size());
            d.run(0.3f);
        } else {
            runUntil(d, () -> d.played.size() > before, 5);
        }
        assertEquals(before + 1, d.played.size());
        assertEquals("hanzi/" + row + "_" + (idx / 10 + 1) + ".mp3", d.played.get(before));
    }

    /** Waits until a label wholly on screen is the answer's (right) or another, and returns its index. */
    static int onScreen(Device d, DiaoYu dy, boolean right) {
        int[] found = {-1};
        runUntil(d, () -> {
            for (int i = 0; i < 7; i++) {
                Label l = label(dy, i);
                if ((i == dy.CurrHangzisite) == right && l.getX() > 0 && l.getX() + l.getWidth() < CharacterGame.WIDTH) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 40);
        return found[0];
    }

    /** Taps the label of a fish and checks that the cast is accepted. */
    static int cast(Device d, DiaoYu dy, boolean right) {
        int i = onScreen(d, dy, right);
        tap(d, label(dy, i));
        assertEquals(1, num(dy, "diaoyu_state"));
        assertEquals(i + 1, dy.zimuindex);
        return i;
    }

    static void assertHookAtRest(DiaoYu dy) {
        Actor hook = actor(dy, "img_yugou");
        assertTrue(hook.isVisible());
        assertEquals(actor(dy, "dytiger").getX(), hook.getX(), 0.01f);
        assertEquals(actor(dy, "anim_water").getY() - hook.getHeight(), hook.getY(), 0.01f);
        assertEquals(0, hook.getRotation(), 0.01f);
        assertEquals(0, num(dy, "diaoyu_state"));
    }

    static int coins(DiaoYu dy) {
        return frame(dy.Mul_num);
    }

    @Test
    public void roundsRightWrongAndEmptyCastsThenPopupCoinsStar1AndRestart() {
        Device d = start(2, 2);
        DiaoYu dy = enter(d);
        checkRound(d, dy, 1, 0);

        // Right fish: score, label hidden, whole word in yellow; then the hook is reset and the
        // next round is dealt, whose cast is accepted.
        int site = dy.CurrHangzisite, row = 20 + dy.CurrHangZiIndex % 10;
        String word = Resource.hangzicontent[row][2 + dy.CurrHangZiIndex / 10];
        cast(d, dy, true);
        d.run(1.3f);
        assertEquals(1, num(dy, "diaoyu_success_number"));
        assertFalse(label(dy, site).isVisible());
        assertEquals(word.substring(0, 2), dy.labelPZ.getText().toString());
        assertEquals(Color.YELLOW, dy.labelPZ.getColor());
        runUntil(d, () -> num(dy, "diaoyu_number") == 2, 2);
        assertHookAtRest(dy);
        checkRound(d, dy, 2, 1);

        // Wrong fish: the cast is judged, the hook returns, the tiger sighs, the fish is replaced
        // and a new round comes; the score stays.
        int wrong = cast(d, dy, false);
        Actor fish = actor(dy, "yu" + (wrong + 1));
        runUntil(d, () -> num(dy, "tiger_state") == 5, 3);
        runUntil(d, () -> num(dy, "diaoyu_number") == 3, 2);
        assertNotSame(fish, actor(dy, "yu" + (wrong + 1)));
        assertNull(fish.getParent());
        assertEquals(1, num(dy, "diaoyu_success_number"));
        assertHookAtRest(dy);
        checkRound(d, dy, 3, 1);

        // Empty water (below the water line, above every label): the hook drops to the touch
        // and comes back; the round is not used up.
        int question = dy.CurrHangZiIndex;
        d.tap(300, 645);
        Actor hook = actor(dy, "img_yugou");
        assertEquals(1, num(dy, "diaoyu_state"));
        runUntil(d, () -> Math.abs(hook.getX() - 300) < 0.5f && Math.abs(hook.getY() - 645) < 0.5f, 1.5f);
        runUntil(d, () -> num(dy, "diaoyu_state") == 0, 1.5f);
        assertHookAtRest(dy);
        d.run(2.5f);
        assertEquals(3, num(dy, "diaoyu_number"));
        assertEquals(question, dy.CurrHangZiIndex);

        // Rounds 3 to 10 right: the popup counts the 9 coins and star 1 is set.
        for (int round = 3; round <= 10; round++) {
            if (round > 3) checkRound(d, dy, round, 1);
            cast(d, dy, true);
            int next = round + 1;
            runUntil(d, () -> num(dy, "diaoyu_number") == next, 4);
        }
        assertEquals(9, num(dy, "diaoyu_success_number"));
        assertFalse(dy.group_popup.isVisible());
        assertFalse(CharacterGame.getUnlockUnitstar1state());
        runUntil(d, () -> dy.group_popup.isVisible(), 2.2f);
        d.run(0.5f + 9 * 0.5f + 0.2f);
        assertEquals(9, coins(dy));
        assertTrue(CharacterGame.getUnlockUnitstar1state());

        // Restart: round 1 again, with the 5 s audio delay of a first round.
        tap(d, dy.img_restar);
        assertFalse(dy.group_popup.isVisible());
        assertEquals(0, num(dy, "diaoyu_success_number"));
        checkRound(d, dy, 1, 5);
    }

    @Test
    public void backImageBackKeyAndPopupHomeReturnToSecondMenuNoStar1ForAnOlderUnit() {
        Device d = start(0, 1);
        DiaoYu dy = enter(d);
        soundIconToggles(d, get(dy, "image_soundon"), get(dy, "image_soundoff"));
        tap(d, actor(dy, "image_exit"));
        settle(d, SecondMenu.class);

        enter(d);
        d.back();
        settle(d, SecondMenu.class);

        // Ten wrong fish: the popup shows no coins, and star 1 stays off in a unit before the
        // unlock unit.
        DiaoYu game = enter(d);
        for (int round = 1; round <= 10; round++) {
            cast(d, game, false);
            int next = round + 1;
            runUntil(d, () -> num(game, "diaoyu_number") == next, 4);
        }
        runUntil(d, () -> game.group_popup.isVisible(), 2.2f);
        d.run(1);
        assertEquals(0, num(game, "diaoyu_success_number"));
        assertEquals(0, coins(game));
        assertFalse(CharacterGame.getUnlockUnitstar1state());
        tap(d, game.img_home);
        settle(d, SecondMenu.class);
    }
}
