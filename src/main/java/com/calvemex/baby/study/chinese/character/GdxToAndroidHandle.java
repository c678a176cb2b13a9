/*
 * Connects game-side requests to the Android activity. bindCallBack installs a callback object on
 * the game. Back presses and more-game requests become message codes for the Handler, which either
 * exits the launcher or opens a store page from package_names. The store-link methods open fixed
 * store pages directly. The user agreement, privacy and feedback requests each start a thread that
 * prepares its own Looper, shows a dialog and loops until the shared dismiss listener quits that
 * Looper.
 */
package com.calvemex.baby.study.chinese.character;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.GdxToAndroidHanderCallback;

public class GdxToAndroidHandle {

    /**
     * Indexed by message code minus 2, so the order of this array decides which app each more-game
     * index opens.
     */
    String[] package_names = {
            "com.calvemex.babykowns.englishalphabet",
            "com.calvemex.baby.study.fruits",
            "com.calvemex.baby.kown.english",
            "com.student.oclass",
            "com.calvemex.baby.kown.pinyin",
            "com.calvemex.matc",
            "com.calvemex.ertong.pinying",
            "com.example.babykownchinesecharacter",
            "com.calvemex.logical",
            "com.xiao.xiadan.game.android",
    };
    /**
     * The launcher activity, used for starting intents, showing toasts, inflating layouts and
     * reading screen metrics; the back handler calls its exit method.
     */
    AndroidLauncher context;

    /**
     * Quits the Looper of the dialog's own thread once the dialog is gone, which ends the thread.
     */
    private final DialogInterface.OnDismissListener quitLooper = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // myLooper is looked up when the callback runs, which lets one shared listener serve
            // all three dialog threads. quitSafely lets messages already due be handled before the
            // loop returns.
            Looper.myLooper().quitSafely();
        }
    };

    public GdxToAndroidHandle(AndroidLauncher context) {
        this.context = context;
    }

    /**
     * Stores the callbacks in the game's backCallback field, replacing any earlier ones. A second
     * call with another handle redirects all requests to it.
     */
    public void bindCallBack(AbstractBaseGame game) {
        game.backCallback = new GdxToAndroidHanderCallback() {
            @Override
            public void sendMoreGameHander(int appIndex) {
                // Shifts the index past code 1, which means exit. For example, appIndex 0 becomes
                // code 2 and package_names[0], and appIndex 3 becomes code 5 and package_names[3].
                handle.sendEmptyMessage(appIndex + 2);

            }

            @Override
            public void sendBackPressHander() {
                // Exit is not done here but posted as code 1, so context.exit runs on the
                // Handler's thread.
                handle.sendEmptyMessage(1);

            }

            @Override
            public void vip() {
                try {
                    // A market URI opens the store app's page for this package id. If no activity
                    // handles it, startActivity throws and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id="
                            + "com.calvemex.babykowns.englishalphabet");

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void vip2() {
                try {
                    // vip2, vip3 and well repeat vip with other package ids. The id in well
                    // matches the package this code is declared in.
                    Uri uri = Uri.parse("market://details?id="
                            + "com.calvemex.ertong.pinying");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void vip3() {
                try {
                    Uri uri = Uri.parse("market://details?id="
                            + "com.calvemex.matc");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void well() {
                try {
                    Uri uri = Uri.parse("market://details?id="
                            + "com.calvemex.baby.study.chinese.character");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void useragreement() {
                // The new thread gets its own Looper so the dialog has a message queue.
                // Looper.loop() blocks until the dialog is dismissed, and then the thread ends.
                new Thread(new Runnable() {
                    public void run() {
                        Looper.prepare();
                        showUseragreementDialog();
                        Looper.loop();
                    }
                }).start();

            }

            @Override
            public void privacy() {
                // Same thread and Looper pattern as useragreement, ending when quitLooper runs on
                // dismissal.
                new Thread(new Runnable() {
                    public void run() {
                        Looper.prepare();
                        showPrivacyDialog();
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void feedback() {
                // The feedback dialog's button also shows a toast from this thread, which works
                // because the thread has prepared a Looper.
                new Thread(new Runnable() {
                    public void run() {
                        Looper.prepare();
                        showfeedback();
                        Looper.loop();
                    }
                }).start();
            }

        };
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this object. handleMessage runs there rather than on the thread that sent the code.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Valid codes are 1 (exit) and 2 to 11 (store page for package_names[what - 2]).
            // Higher codes run past the array and end in the no-market toast, and 0 or negative
            // codes are ignored.
            if (msg.what == 1) {
                System.out.println("M  builddialog");
                context.exit();
            } else if (msg.what >= 2) {
                System.out.println("display more");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + package_names[msg.what - 2]));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    };

    private void showUseragreementDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The same layout serves the privacy dialog, which differs only in its title and content
        // strings.
        View v = inflater.inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);

        tv_title.setText(context.getString(R.string.title_useragreement));
        tv_content.setText(context.getString(R.string.useragreement_content));
        final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                .setView(v).show();
        // Without this listener the thread would stay in Looper.loop forever after the dialog
        // closes.
        dialog.setOnDismissListener(quitLooper);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sized after show to two thirds of the screen width and the full height minus 50 pixels;
        // for example, 1920 by 1080 gives 1280 by 1030.
        params.width = screenWidth * 2 / 3;
        params.height = screenHeight - 50;
        dialog.getWindow().setAttributes(params);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close it. The OK button below cancels it, which also dismisses it
        // and fires quitLooper.
        dialog.setCanceledOnTouchOutside(false);

        Button tv_cancle = (Button) v.findViewById(R.id.tv_cancle);
        // Only the OK button is kept; the cancel button and the bottom_tx row are hidden.
        tv_cancle.setVisibility(View.GONE);
        Button tv_ok = (Button) v.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout bottom_tx = (LinearLayout) v.findViewById(R.id.bottom_tx);
        bottom_tx.setVisibility(View.GONE);

    }

    private void showPrivacyDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);

        tv_title.setText(context.getString(R.string.title_privacy));
        tv_content.setText(context.getString(R.string.privacy_content));
        final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                .setView(v).show();
        dialog.setOnDismissListener(quitLooper);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWidth * 2 / 3;
        params.height = screenHeight - 50;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        Button tv_cancle = (Button) v.findViewById(R.id.tv_cancle);
        tv_cancle.setVisibility(View.GONE);
        Button tv_ok = (Button) v.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout bottom_tx = (LinearLayout) v.findViewById(R.id.bottom_tx);
        bottom_tx.setVisibility(View.GONE);

    }

    private void showfeedback() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.feedbackdialog, null);
        final Dialog dialog =
                new AlertDialog.Builder(context, R.style.AlertDialog).setView(v).show();
        dialog.setOnDismissListener(quitLooper);
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Unlike the other two dialogs, the size is fixed at 1200 by 900 pixels whatever the
        // screen size.
        params.width = 1200;
        params.height = 900;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button but = (Button) v.findViewById(R.id.but_feedback);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses the dialog, so quitLooper ends this thread's loop. The
                // thank-you toast follows on every click, with nothing read from the layout.
                dialog.cancel();
                Toast.makeText(context, "感谢您的反馈,我们会尽快处理您的意见。", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
