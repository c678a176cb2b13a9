package com.calvemex.baby.study.chinese.character;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (not a test): starts AndroidLauncher on the device stand-in and plays the user
 * actions of the script file named by -Dscript, one a line: "tap X Y", "drag X1 Y1 X2 Y2",
 * "back", "wait SECONDS" (world coordinates, game time). It prints the screen after each line,
 * what the game plays, shows and opens as it happens, and at the end the saved preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptRunner {
    private Dialog lastDialog;
    private int toasts, adLogs, played;

    @Test
    public void run() throws Exception {
        Device device = new Device();
        device.afterFrame = () -> watch(device);
        System.out.println("screen: " + device.screen().getClass().getSimpleName());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                if (w[0].equals("tap") && w.length == 3) {
                    device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                } else if (w[0].equals("drag") && w.length == 5) {
                    device.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                } else if (w[0].equals("back") && w.length == 1) {
                    device.back();
                } else if (w[0].equals("wait") && w.length == 2) {
                    device.run(Float.parseFloat(w[1]));
                } else {
                    System.out.println("  can't read this line: skipped");
                    continue;
                }
            } catch (NumberFormatException e) {
                System.out.println("  can't read this line: skipped");
                continue;
            }
            settleDialogThreads(device);
            System.out.println("screen: " + device.screen().getClass().getSimpleName());
        }
        System.out.println("preferences: unit=" + CharacterGame.getUnitIndex() + " unlock=" + CharacterGame.getUnlockUnitIndex()
                + " unlockstar1..5=" + CharacterGame.getUnlockUnitstar1state() + "," + CharacterGame.getUnlockUnitstar2state()
                + "," + CharacterGame.getUnlockUnitstar3state() + "," + CharacterGame.getUnlockUnitstar4state()
                + "," + CharacterGame.getUnlockUnitstar5state()
                + " unlockstar1..5show=" + CharacterGame.getUnlockUnitstar1showstate() + "," + CharacterGame.getUnlockUnitstar2showstate()
                + "," + CharacterGame.getUnlockUnitstar3showstate() + "," + CharacterGame.getUnlockUnitstar4showstate()
                + "," + CharacterGame.getUnlockUnitstar5showstate()
                + " entryindex=" + CharacterGame.getEntryIndex());
    }

    /** Prints each recording played, each new dialog, toast, started activity and ad stand-in call. */
    private void watch(Device device) {
        for (; played < device.played.size(); played++) System.out.println("  play " + device.played.get(played));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            List<String> texts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), texts);
            System.out.println("  dialog: " + String.join(" | ", texts));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent i; (i = shadowOf(device.activity).getNextStartedActivity()) != null; ) {
            System.out.println("  activity started: " + i.getData());
        }
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("ADListen");
        for (; adLogs < ads.size(); adLogs++) System.out.println("  ad: " + ads.get(adLogs).msg);
    }

    /** Dialogs are built on their own Looper threads: lets those finish, then prints what they showed. */
    private void settleDialogThreads(Device device) throws InterruptedException {
        Thread.sleep(100);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
        }
        watch(device);
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
