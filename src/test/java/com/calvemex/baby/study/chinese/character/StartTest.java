/*
 * Launches the app and plays it into the second menu. StartScreen comes first; after six seconds
 * of game time the main screen shows with its group loaded, entry index 1 and the tiger in state
 * 1. Two taps on the house one second apart must reach SecondMenu, playing the door sound twice
 * but sxuehangzi and pao once each.
 */
package com.calvemex.baby.study.chinese.character;

import com.calvemex.baby.study.chinese.character.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoadsMainGroupThenTigerWaitsAndHouseOpensSecondMenu() {
        Device device = new Device();
        assertTrue(device.screen() instanceof StartScreen);

        device.run(6);
        MainScreen main = (MainScreen) device.screen();
        assertNotNull(Assets.instance.assetgetMainScreeSource);
        assertEquals(1, CharacterGame.getEntryIndex());
        assertEquals(1, (int) Play.<Integer>get(main, "TigerState"));

        // a second tap while the tiger walks in starts nothing more
        List<String> sounds = new ArrayList<>();
        // Notes plays of kaimen, sxuehangzi and pao from the main group, in play order.
        Play.spySounds(Assets.instance.assetgetMainScreeSource, sounds, "kaimen", "sxuehangzi", "pao");
        Play.tapHouse(device, main);
        device.run(1);
        // This second tap, a second after the first, replays kaimen but adds no second sxuehangzi
        // or pao.
        Play.tapHouse(device, main);
        device.run(2);
        assertTrue(device.screen() instanceof SecondMenu);
        assertEquals(List.of("kaimen", "kaimen", "sxuehangzi", "pao"), sounds);
    }
}
