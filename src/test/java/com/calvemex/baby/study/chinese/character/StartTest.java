package com.calvemex.baby.study.chinese.character;

import com.calvemex.baby.study.chinese.character.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static int tigerState(MainScreen screen) throws ReflectiveOperationException {
        Field f = MainScreen.class.getDeclaredField("TigerState");
        f.setAccessible(true);
        return f.getInt(screen);
    }

    @Test
    public void launcherLoadsMainGroupThenTigerWaitsAndHouseOpensSecondMenu() throws Exception {
        Device device = new Device();
        assertTrue(device.screen() instanceof StartScreen);

        device.run(6);
        MainScreen main = (MainScreen) device.screen();
        assertNotNull(Assets.instance.assetgetMainScreeSource);
        assertEquals(1, CharacterGame.getEntryIndex());
        assertEquals(1, tigerState(main));

        device.tap(960, main.house3.getY() + main.house3.getHeight() / 2);
        device.run(3);
        assertTrue(device.screen() instanceof SecondMenu);
    }
}
