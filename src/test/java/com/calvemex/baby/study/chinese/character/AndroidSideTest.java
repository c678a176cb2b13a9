/*
 * Robolectric tests that drive the real game through Device frames and Play taps, then check what
 * reaches the Android side: dialogs, toasts, started store intents, the back key and the media
 * player's calls. Dialogs run on their own Looper thread, so awaitDialog and onDialogThread keep
 * rendering frames while polling, each bounded by a 20 second wall-clock limit. RecordingPlayer is
 * put into the activity's mediaPlayer field by reflection to log the order of player calls.
 */
package com.calvemex.baby.study.chinese.character;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static com.calvemex.baby.study.chinese.character.Play.tap;
import static com.calvemex.baby.study.chinese.character.Play.tapHouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** GdxToAndroidHandle (dialogs, store pages, back key) and AndroidLauncher's CustomMediaPlay. */
@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest {
    /**
     * Compared with assertEquals, so these must match the shown toast texts exactly.
     */
    static final String THANKS = "感谢您的反馈,我们会尽快处理您的意见。";
    static final String NO_MARKET = "您的手机没有安装Android应用市场";

    /** Runs frames until the dialog newer than previous is shown (bounded on the wall clock). */
    static Dialog awaitDialog(Device device, Dialog previous) {
        // The limit is wall-clock time, not a frame count, so slow frames still get the full 20
        // seconds before fail throws.
        long end = System.currentTimeMillis() + 20_000;
        // Waits for a dialog that is non-null and not previous. Passing the last dialog seen lets
        // a caller tell a new dialog from the old one, which stays the latest until another is
        // shown.
        while (ShadowDialog.getLatestDialog() == previous || ShadowDialog.getLatestDialog() == null) {
            if (System.currentTimeMillis() > end) fail("no dialog shown");
            device.frame();
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Runs task on the dialog's own Looper thread (after the code that built it), with frames meanwhile. */
    static <T> T onDialogThread(Device device, Dialog dialog, Callable<T> task) throws Exception {
        // mHandler is read by reflection; a task posted there runs after whatever that Looper
        // already had queued, such as building and showing the dialog.
        Handler handler = ReflectionHelpers.getField(dialog, "mHandler");
        assertNotSame(Looper.getMainLooper(), handler.getLooper());
        // A task exception is kept by the FutureTask and rethrown from get() wrapped in an
        // ExecutionException.
        FutureTask<T> future = new FutureTask<>(task);
        handler.post(future);
        long end = System.currentTimeMillis() + 20_000;
        while (!future.isDone()) {
            if (System.currentTimeMillis() > end) fail("dialog thread does not answer");
            device.frame();
        }
        return future.get();
    }

    /** The agreement/privacy dialog shows title and text, only OK; OK closes it. */
    static void checkInfoDialog(Device device, Dialog dialog, int title, int content) throws Exception {
        String text = device.activity.getString(title) + "|" + device.activity.getString(content);
        // View.GONE is 8 and VISIBLE is 0, so cancel and bottom text are hidden and only OK is
        // shown; "true false" means showing before the click and closed after it.
        assertEquals(text + " 8 8 0 true false", onDialogThread(device, dialog, () -> {
            String s = ((TextView) dialog.findViewById(R.id.tv_title)).getText() + "|"
                    + ((TextView) dialog.findViewById(R.id.tv_content)).getText() + " "
                    + dialog.findViewById(R.id.tv_cancle).getVisibility() + " "
                    + dialog.findViewById(R.id.bottom_tx).getVisibility() + " "
                    + dialog.findViewById(R.id.tv_ok).getVisibility() + " " + dialog.isShowing();
            // The visibility string is built before this click, so it records the state before OK
            // closes the dialog.
            dialog.findViewById(R.id.tv_ok).performClick();
            return s + " " + dialog.isShowing();
        }));
    }

    @Test
    public void mainScreenButtonsShowAgreementPrivacyAndFeedbackDialogs() throws Exception {
        Device device = new Device();
        // The cast below throws unless these frames have reached MainScreen.
        device.run(6);
        MainScreen main = (MainScreen) device.screen();

        tap(device, main.useragreement);
        Dialog agreement = awaitDialog(device, null);
        checkInfoDialog(device, agreement, R.string.title_useragreement, R.string.useragreement_content);

        tap(device, main.privacy);
        Dialog privacy = awaitDialog(device, agreement);
        checkInfoDialog(device, privacy, R.string.title_privacy, R.string.privacy_content);

        tap(device, main.feedback);
        Dialog feedback = awaitDialog(device, privacy);
        // Counted before the click, so the next assert checks that exactly one new toast appears.
        int toasts = ShadowToast.shownToastCount();
        assertEquals("true false", onDialogThread(device, feedback, () -> {
            String s = String.valueOf(feedback.isShowing());
            feedback.findViewById(R.id.but_feedback).performClick();
            return s + " " + feedback.isShowing();
        }));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
    }

    static void assertStorePage(Device device, String pkg) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next store
        // page and null means none is left.
        Intent intent = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, String.valueOf(intent.getData()));
    }

    @Test
    public void storePagesFromWellVipsAndMoreGamesThenBackKeyExits() throws Exception {
        Device device = new Device();
        device.run(6);
        MainScreen main = (MainScreen) device.screen();
        tap(device, ReflectionHelpers.getField(main, "well"));
        assertStorePage(device, "com.calvemex.baby.study.chinese.character");

        tapHouse(device, main);
        device.run(5); // the walk to the door and the transition
        SecondMenu menu = (SecondMenu) device.screen();
        tap(device, menu.vip);
        assertStorePage(device, "com.calvemex.babykowns.englishalphabet");
        tap(device, menu.vip2);
        assertStorePage(device, "com.calvemex.ertong.pinying");
        tap(device, menu.vip3);
        assertStorePage(device, "com.calvemex.matc");

        // More apps: the button opens the panel, each app its store page, close hides the panel.
        GdxToAndroidHandle handle = ReflectionHelpers.getField(device.game.backCallback, "this$0");
        tap(device, menu.more_app);
        assertTrue(menu.moreappGroup.isVisible());
        // Button moreapp(i + 1) is expected to open package_names[i], for i from 0 to 9.
        for (int i = 0; i < 10; i++) {
            tap(device, ReflectionHelpers.getField(menu, "moreapp" + (i + 1)));
            // The extra frame lets the tap's Android-side work run before the intent is checked.
            device.frame();
            assertStorePage(device, handle.package_names[i]);
        }
        // Ten taps gave exactly ten intents and no extra one.
        assertNull(shadowOf(device.activity).getNextStartedActivity());

        // No app market installed: each store link shows a toast instead of failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), an intent starts only if an activity resolves it; none
        // handles market links here, so the toast path runs.
        tap(device, menu.moreapp1);
        device.frame();
        assertEquals(NO_MARKET, ShadowToast.getTextOfLatestToast());
        tap(device, menu.more_close);
        assertFalse(menu.moreappGroup.isVisible());
        int toasts = ShadowToast.shownToastCount();
        tap(device, menu.vip);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The first back leaves SecondMenu without finishing the activity; only a back on
        // MainScreen finishes it.
        device.back();
        device.run(4);
        assertTrue(device.screen() instanceof MainScreen);
        assertFalse(device.activity.isFinishing());
        device.back();
        device.frame();
        assertTrue(device.activity.isFinishing());
    }

    /** Records the calls CustomMediaPlay makes on its player (the real player's shadow still runs). */
    static class RecordingPlayer extends MediaPlayer {
        /**
         * Call names in order, so the test checks sequence as well as presence.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void stop() {
            calls.add("stop");
            super.stop();
        }

        @Override
        public void reset() {
            calls.add("reset");
            super.reset();
        }

        @Override
        public void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
            // Records offset and length so the test can match the exact asset slice that openFd
            // gave.
            calls.add(offset + "+" + length);
            super.setDataSource(fd, offset, length);
        }

        @Override
        public void start() {
            calls.add("start");
            super.start();
        }
    }

    /**
     * Builds the same offset+length string as RecordingPlayer so both can be compared directly.
     */
    static String asset(Device device, String path) throws IOException {
        try (AssetFileDescriptor fd = device.activity.getAssets().openFd(path)) {
            return fd.getStartOffset() + "+" + fd.getLength();
        }
    }

    @Test
    public void characterAndUnitRecordingsPlayTheirAssetAfterStoppingTheClipBefore() throws Exception {
        Device device = new Device();
        RecordingPlayer player = new RecordingPlayer();
        // Swaps the player in before any clip plays, so every call goes through the recorder.
        ReflectionHelpers.setField(device.activity, "mediaPlayer", player);

        device.game.customMediaPlay.hanzimediaplay(37, 2);
        // No "stop" here: mediastop() stops only a player that is playing, and nothing was. 37 and
        // 2 give the path hanzi/37_2.mp3.
        assertEquals(Arrays.asList("reset", asset(device, "hanzi/37_2.mp3"), "start"), player.calls);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        player.calls.clear();
        device.game.customMediaPlay.unitmediaplay(20);
        // The first clip is still playing, so play() now stops it before the reset.
        assertEquals(Arrays.asList("stop", "reset", asset(device, "unit/20.mp3"), "start"), player.calls);
        assertTrue(player.isPlaying());
    }
}
