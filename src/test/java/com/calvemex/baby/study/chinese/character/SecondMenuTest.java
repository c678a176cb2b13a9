/*
 * Drives the app through a Device to SecondMenu the way a user gets there, then checks what each
 * control of the menu does. The Device plays frames of 1/30 s and delivers touches and the back
 * key. Tests set CharacterGame's stored unit and star state before navigating, so the menu reads
 * it when it is shown. Results are read from three places: actor frames and alpha, the recordings
 * Device notes in played, and ad calls logged under the tag ADListen. Play's helpers supply the
 * reflective field reads, the sound spies and the waits for a screen to settle.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static com.calvemex.baby.study.chinese.character.Play.frame;
import static com.calvemex.baby.study.chinese.character.Play.get;
import static com.calvemex.baby.study.chinese.character.Play.runUntil;
import static com.calvemex.baby.study.chinese.character.Play.settle;
import static com.calvemex.baby.study.chinese.character.Play.spySounds;
import static com.calvemex.baby.study.chinese.character.Play.tap;
import static com.calvemex.baby.study.chinese.character.Play.tapHouse;
import static com.calvemex.baby.study.chinese.character.Play.toSecondMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** SecondMenu jobs S1-S8 and S12, reached as a user does: tiger in, tap the house. */
@RunWith(RobolectricTestRunner.class)
public class SecondMenuTest {

    /**
     * Returns, in order, the message of every log entry under the ad listener's tag since the log
     * was last cleared, such as showBannerAD(false); the entries test clears the log before each
     * tap so the list holds that tap's calls alone.
     */
    static List<String> adCalls() {
        return ShadowLog.getLogsForTag("ADListen").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Child i of the menu's table in child order; the tests treat it as unit i's cell, so
     * cell(menu, 1) selects unit 1 and cell(menu, 20) is the first unit past an unlock index of
     * 19.
     */
    static Actor cell(SecondMenu menu, int i) {
        return menu.table.getChildren().get(i);
    }

    // ---- tests ----

    @Test
    public void backImageAndBackKeyReturnToMainWhoseTigerComesOutOfTheHouse() {
        Device d = new Device();
        SecondMenu menu = toSecondMenu(d);
        // Reaching the menu leaves entry index 2, where StartTest sees 1 right after launch; the
        // same value is checked again after the back key returns to the main screen.
        assertEquals(2, CharacterGame.getEntryIndex());

        // The on-screen back image leads to the main screen, which then plays its second entrance
        // rather than the walk-in seen after launch.
        tap(d, menu.back);
        MainScreen main = settle(d, MainScreen.class);
        d.run(1.5f);   // entrance 2 starts 1 s after show: the house opens, the tiger grows out of it
        // Half way through the entrance the house shows its open frame and the tiger's scale lies
        // strictly between 0.5 and 1, so it is still growing.
        assertEquals(1, frame(main.house3));
        assertTrue(main.tganim.getScaleX() > 0.5f && main.tganim.getScaleX() < 1);
        // Two more seconds, 3.5 s after the return, finish the entrance: tiger at full scale,
        // house closed again, and TigerState 1, the same state the tiger reaches after the launch
        // walk-in.
        d.run(2);
        assertEquals(1f, main.tganim.getScaleX(), 0.001f);
        assertEquals(0, frame(main.house3));
        assertEquals(1, (int) get(main, "TigerState"));

        // The other way back: the house leads into the menu again and the device back key returns,
        // leaving the entry index at 2 as before.
        tapHouse(d, main);
        settle(d, SecondMenu.class);
        d.back();
        settle(d, MainScreen.class);
        assertEquals(2, CharacterGame.getEntryIndex());
    }

    @Test
    public void musicIconStopsAndStartsTheMusicAndSwapsIcons() {
        Device d = new Device();
        SecondMenu menu = toSecondMenu(d);
        assertTrue(d.game.isBgMusicPlaying());
        assertTrue(menu.img_soundon.isVisible());

        // Tapping the on icon stops the background music and swaps the icons; tapping the off icon
        // that replaced it undoes both.
        tap(d, menu.img_soundon);
        assertFalse(d.game.isBgMusicPlaying());
        assertFalse(menu.img_soundon.isVisible());
        assertTrue(menu.img_soundoff.isVisible());

        tap(d, menu.img_soundoff);
        assertTrue(d.game.isBgMusicPlaying());
        assertTrue(menu.img_soundon.isVisible());
        assertFalse(menu.img_soundoff.isVisible());
    }

    @Test
    public void unlockedUnitIsStoredReadAndTitledLockedUnitOnlyPromptsStripScrolls() {
        Device d = new Device();
        // Set before entering so the menu builds its cells with units 0 to 19 open; cell 20 is
        // then the first locked unit.
        CharacterGame.setUnlockUnitIndex(19);
        SecondMenu menu = toSecondMenu(d);
        List<String> sounds = new ArrayList<>();
        // Only plays of sunlocked_prompt from the main group are noted in sounds; unit recordings
        // go to d.played instead.
        spySounds(Assets.instance.assetgetMainScreeSource, sounds, "sunlocked_prompt");
        assertEquals(0, frame(menu.titleActor));

        // Selecting unit 1 stores it as the unit index, plays unit/1.mp3 once and moves the title
        // to frame 1, so the title frame follows the unit number.
        tap(d, cell(menu, 1));
        assertEquals(1, CharacterGame.getUnitIndex());
        assertEquals(List.of("unit/1.mp3"), d.played);
        assertEquals(1, frame(menu.titleActor));

        // dragging the strip selects nothing; its far end comes into view
        d.drag(1700, 105, 200, 105);
        d.drag(1700, 105, 200, 105);
        d.run(1.5f);
        assertEquals(1, CharacterGame.getUnitIndex());
        assertEquals(List.of("unit/1.mp3"), d.played);
        assertTrue(sounds.isEmpty());

        // Alpha 0.5 marks a locked cell; its tap only plays the prompt, leaving unit index,
        // recordings and title as unit 1 set them.
        Actor locked = cell(menu, 20);
        assertEquals(0.5f, locked.getColor().a, 0);
        tap(d, locked);
        assertEquals(1, CharacterGame.getUnitIndex());
        assertEquals(List.of("unit/1.mp3"), d.played);
        assertEquals(1, frame(menu.titleActor));
        assertEquals(List.of("sunlocked_prompt"), sounds);

        // Cell 19 equals the unlock index and is selectable, so the unlock index itself counts as
        // open: units 0 to 19 for index 19.
        tap(d, cell(menu, 19));
        assertEquals(19, CharacterGame.getUnitIndex());
        assertEquals(List.of("unit/1.mp3", "unit/19.mp3"), d.played);
        assertEquals(19, frame(menu.titleActor));
    }

    @Test
    public void entryOpensDialogCancelClosesOkShowsAdAndEntersEachGame() {
        Device d = new Device();
        SecondMenu menu = toSecondMenu(d);
        // Arriving at the menu hides the banner and makes no other ad call.
        assertEquals(List.of("showBannerAD(false)"), adCalls());

        // Cancel hides the dialog with no ad call; a second later the menu is still the screen, so
        // cancelling enters no game.
        tap(d, menu.xhzmenu2);
        assertTrue(menu.dialogGroup.isVisible());
        tap(d, menu.cancel);
        assertFalse(menu.dialogGroup.isVisible());
        d.run(1);
        assertSame(menu, d.screen());
        assertEquals(List.of("showBannerAD(false)"), adCalls());

        // entries 2..5 (entry 1, XueHanZi, in XueHanZiTest): each loads its group and shows its game
        Class<?>[] games = {DiaoYu.class, TigerBridge.class, TrainGame.class, GrubGold.class};
        List<Supplier<Object>> groups = List.of(() -> Assets.instance.assetgetDiaoYuSource,
                () -> Assets.instance.assetgetTigerBridgeSource, () -> Assets.instance.assetgetTrainGameSource,
                () -> Assets.instance.assetgetGrubGoldSource);
        String[] entries = {"xhzmenu2", "menuanim3", "xhzmenu4", "menuanim5"};
        for (int g = 0; g < 4; g++) {
            Object group = groups.get(g).get();
            // Cleared per entry so adCalls returns just the calls this entry and its OK make.
            ShadowLog.clear();
            // Game index g + 1 records which entry opened the dialog and OK starts that game, e.g.
            // g = 1 taps menuanim3, sets index 2 and leads to TigerBridge.
            tap(d, get(menu, entries[g]));
            assertTrue(menu.dialogGroup.isVisible());
            assertEquals(g + 1, menu.GameIndex);
            tap(d, menu.ok);
            // OK asks for a reward video and shows the banner, in that order.
            assertEquals(List.of("showRewardVideoAds()", "showBannerAD(true)"), adCalls());
            settle(d, games[g]);
            // genResouce returns to -1 once the group has loaded; that must happen within a second
            // of the game showing, and by then the group's Assets field must hold a different
            // object from the one read before the tap.
            runUntil(d, () -> AbstractBaseGame.genResouce == -1, 1);
            assertNotSame(group, groups.get(g).get());
            d.back();
            // The menu shown after the back key is taken from settle and used for the next entry,
            // since it may be a different object from the first one.
            menu = settle(d, SecondMenu.class);
        }
    }

    @Test
    public void earnedStarsShowAfterTwoSecondsAndAllFiveUnlockTheNextUnit() {
        Device d = new Device();
        // Stars 1 to 4 of unit 0, the unit open by default, are marked earned before launch;
        // settling on the main screen first means the main group exists when the spy is attached
        // to it.
        CharacterGame.setUnlockUnitstar1state(true);
        CharacterGame.setUnlockUnitstar2state(true);
        CharacterGame.setUnlockUnitstar3state(true);
        CharacterGame.setUnlockUnitstar4state(true);
        settle(d, MainScreen.class);
        List<String> sounds = new ArrayList<>();
        spySounds(Assets.instance.assetgetMainScreeSource, sounds, "sgetstar", "sunlock_success");
        SecondMenu menu = toSecondMenu(d);
        MultiImgActor[] stars = {menu.star1Actor, menu.star2Actor, menu.star3Actor, menu.star4Actor, menu.star5Actor};
        for (MultiImgActor s : stars) assertEquals(0, frame(s));

        d.run(1.5f);   // 2 s after show
        for (int n = 0; n < 4; n++) assertEquals(1, frame(stars[n]));
        assertEquals(0, frame(stars[4]));
        assertEquals(List.of("sgetstar", "sgetstar", "sgetstar", "sgetstar"), sounds);
        // The four earned stars light with one sgetstar each and the menu sets star 4's show
        // state, but with star 5 still missing the unlock index stays 0 and unit 1's cell stays
        // half transparent.
        assertTrue(CharacterGame.getUnlockUnitstar4showstate());
        assertFalse(CharacterGame.getUnlockUnitstar5showstate());
        assertEquals(0, CharacterGame.getUnlockUnitIndex());
        assertEquals(0.5f, cell(menu, 1).getColor().a, 0);

        // the fifth star (as GrubGold sets it); tapping the unit refreshes the header: unlock
        CharacterGame.setUnlockUnitstar5state(true);
        sounds.clear();
        // Tapping unit 0 reads the star states again: all five earned raises the unlock index to
        // 1, plays sunlock_success, clears every star state and star 1's show state, and makes
        // unit 1's cell opaque.
        tap(d, cell(menu, 0));
        assertEquals(1, CharacterGame.getUnlockUnitIndex());
        assertEquals(List.of("sunlock_success"), sounds);
        assertFalse(CharacterGame.getUnlockUnitstar1state() || CharacterGame.getUnlockUnitstar2state()
                || CharacterGame.getUnlockUnitstar3state() || CharacterGame.getUnlockUnitstar4state()
                || CharacterGame.getUnlockUnitstar5state() || CharacterGame.getUnlockUnitstar1showstate());
        assertEquals(1f, cell(menu, 1).getColor().a, 0);
        // The lit frames for unit 0 come 2.5 s later, after the unlock.
        d.run(2.5f);
        for (MultiImgActor s : stars) assertEquals(1, frame(s));

        // unit 1 has no stars yet; its star 5 (as GrubGold sets it) then shows after 2 s like any
        // star, though unit 0's star 5 was only shown after the unlock
        tap(d, cell(menu, 1));
        assertEquals(1, CharacterGame.getUnitIndex());
        assertEquals(List.of("unit/0.mp3", "unit/1.mp3"), d.played);
        assertEquals(0.5f, cell(menu, 2).getColor().a, 0);
        for (MultiImgActor s : stars) assertEquals(0, frame(s));
        CharacterGame.setUnlockUnitstar5state(true);
        sounds.clear();
        // Tapping unit 1 again picks up its new star 5 unlit, and only after 2.1 s lights it with
        // a single sgetstar.
        tap(d, cell(menu, 1));
        assertEquals(0, frame(stars[4]));
        d.run(2.1f);
        assertEquals(1, frame(stars[4]));
        assertEquals(List.of("sgetstar"), sounds);
        // back on the finished unit 0: all five lit at once
        tap(d, cell(menu, 0));
        for (MultiImgActor s : stars) assertEquals(1, frame(s));
    }
}
