package com.calvemex.baby.study.chinese.character;

import com.calvemex.baby.study.chinese.character.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        Play.tapHouse(device, main);
        device.run(3);
        assertTrue(device.screen() instanceof SecondMenu);
    }
}
