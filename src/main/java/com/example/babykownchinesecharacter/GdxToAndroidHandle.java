/*
 * Bridges requests from the game side to Android UI work through the launcher activity held in
 * context. bindCallBack installs a callback object on the game whose methods do one of three
 * things: open an app-store page directly, post an integer message to the handle Handler, or start
 * a short-lived thread with its own Looper that shows a dialog. For those messages, 1 exits the
 * launcher, and 2 and up choose an entry of package_names to open in the store. Each dialog's
 * dismiss listener is quitLooper, which ends its thread's loop so the thread can finish once the
 * dialog closes.
 */
package com.example.babykownchinesecharacter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.GdxToAndroidHanderCallback;

public class GdxToAndroidHandle {
    protected Animation animation_btn;
    /**
     * The launcher activity, used as the Context for inflating layouts, reading strings, showing
     * toasts, starting activities and calling exit().
     */
    AndroidLauncher context;

    /**
     * Holds at most one player at a time, because playClickMedia releases the current one before
     * creating the next.
     */
    MediaPlayer clickPlayer = null;

    /**
     * Indexed by message code minus 2, so the ten entries serve which_one values 0 to 9, sent as
     * codes 2 to 11; for example, which_one 3 becomes code 5 and opens the entry at index 3.
     */
    String[] package_names = {
            "com.moon.baby.study.chinese.character",
            "com.moon.baby.study.fruits",

            "com.moon.baby.kown.english",
            "com.moon.babykowns.englishalphabet",
            "com.moon.baby.kown.pinyin",
            "com.moon.matc",
            "com.moon.ertong.pinying",
            "com.student.oclass",
            "com.moon.logical",

            "com.xiao.xiadan.game.android"
    };


    /**
     * Quits the dialog thread's looper once its dialog is closed, so that thread can end.
     */
    private final DialogInterface.OnDismissListener quitLooper = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // The listener runs on the dialog thread's looper, so myLooper() returns that thread's
            // looper. quitSafely lets already-queued messages run before loop() returns.
            Looper.myLooper().quitSafely();
        }
    };

    public GdxToAndroidHandle(AndroidLauncher launcher) {
        context = launcher;
        animation_btn = AnimationUtils.loadAnimation(launcher, R.anim.my_scale_action_card);
        // This first player only sets the stream type; the first playClickMedia call releases it
        // and replaces it with one built from R.raw.box_click.
        clickPlayer = new MediaPlayer();
       clickPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    }

    /**
     * Stops and releases any previous player before creating a new one, so rapid clicks restart
     * the sound instead of stacking players or leaking their native resources.
     */
    private void playClickMedia() {

        if (clickPlayer != null) {

            if (clickPlayer.isPlaying()) {
                clickPlayer.stop();
            }
            clickPlayer.release();
            clickPlayer = null;
        }
        clickPlayer = MediaPlayer.create(context, R.raw.box_click);
        clickPlayer.start();
    }



    /**
     * Replaces game.backCallback. Store links open directly from the calling thread, while back
     * presses and more-game choices go through handle, and dialogs each get a dedicated looper
     * thread.
     */
    public void bindCallBack(final AbstractBaseGame game) {
        game.backCallback = new GdxToAndroidHanderCallback() {
            @Override
            public void sendMoreGameHander(int which_one) {
                // The offset of 2 keeps more-game codes apart from code 1, which means exit;
                // which_one 0 becomes code 2 and maps to package_names[0].
                handle.sendEmptyMessage(which_one + 2);
            }

            @Override
            public void vip() {

                // startActivity throws when no installed app handles the market scheme; the catch
                // turns that into a toast instead of a crash.
                try {
                    Uri uri = Uri.parse("market://details?id=com.moon.babykowns.englishalphabet");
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
                    Uri uri = Uri.parse("market://details?id=com.moon.ertong.pinying");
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
                    Uri uri = Uri.parse("market://details?id=com.moon.matc");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void sendBackPressHander() {
                // Code 1 makes the handler call context.exit() on the handler's looper thread.
                handle.sendEmptyMessage(1);
            }

            @Override
            public void well() {
                try {
                    Uri uri = Uri.parse("market://details?id=com.moon.babykowns.englishalphabet");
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
                // Runs on a new thread that gets its own Looper, because Dialog and Toast need a
                // Looper on the thread that creates them. Looper.loop() keeps the thread alive to
                // process the dialog's events and does not return until that looper quits, which
                // quitLooper does when the dialog closes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        showUseragreementDialog();
                        Looper.loop();
                    }
                }).start();

            }

            @Override
            public void privacy() {
                // Uses the same looper-thread pattern as useragreement, and quitLooper ends the
                // thread when the privacy dialog closes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        showPrivacyDialog();
                        Looper.loop();
                    }
                }).start();
            }

            @Override
            public void feedback() {
                // Uses the same looper-thread pattern, ended by quitLooper when the feedback
                // dialog is dismissed.
                new Thread(new Runnable() {
                    @Override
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
     * Must run on a thread with a prepared Looper, because the dialog posts its events there. The
     * shared layout gets its title and content from string resources, and the cancel button and
     * bottom text are hidden, leaving OK as the only button.
     */
    private void showUseragreementDialog() {
        final View v = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView tx_content = v.findViewById(R.id.tv_content);
        TextView tx_title = v.findViewById(R.id.tv_title);
        tx_title.setText(context.getString(R.string.title_useragreement));
        tx_content.setText(context.getString(R.string.useragreement_content));

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        final Dialog dialog = builder.setView(v).show();//显示对话框
        // This is registered after show() but before any dismissal can happen, so every way of
        // closing the dialog quits this thread's looper.
        dialog.setOnDismissListener(quitLooper);
        // The window size is changed after show() and then applied with setAttributes, making the
        // window 1200 by 900 pixels.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = 1200;
         lp.height = 900;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);//点击对话框以外的地方不会关闭对话框

        Button tv_cancle = v.findViewById(R.id.tv_cancle);//取消按钮
        tv_cancle.setVisibility(View.GONE);

        Button trueBn = v.findViewById(R.id.tv_ok);//确定按钮
        trueBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() also dismisses the dialog, which fires quitLooper and lets the thread's
                // loop() return.
                dialog.cancel();
            }
        });
        LinearLayout bottom_tx = v.findViewById(R.id.bottom_tx);
        bottom_tx.setVisibility(View.GONE);
    }

    /**
     * Same steps as showUseragreementDialog, but it uses the privacy title and content strings.
     */
    private void showPrivacyDialog() {
        final View v = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi_yinsi_style, null);
        TextView tx_content = v.findViewById(R.id.tv_content);
        TextView tx_title = v.findViewById(R.id.tv_title);
        tx_title.setText(context.getString(R.string.title_privacy));
        tx_content.setText(context.getString(R.string.privacy_content));

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        final Dialog dialog = builder.setView(v).show();//显示对话框
        dialog.setOnDismissListener(quitLooper);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = 1200;
         lp.height = 900;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);//点击对话框以外的地方不会关闭对话框

        Button tv_cancle = v.findViewById(R.id.tv_cancle);//取消按钮
        tv_cancle.setVisibility(View.GONE);

        Button trueBn = v.findViewById(R.id.tv_ok);//确定按钮
        trueBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });


        LinearLayout bottom_tx = v.findViewById(R.id.bottom_tx);
        bottom_tx.setVisibility(View.GONE);
    }
    /**
     * Unlike the agreement dialogs, this one keeps the default of closing on an outside touch, and
     * that close also fires quitLooper.
     */
    private void showfeedback() {
        final View v = LayoutInflater.from(context).inflate(R.layout.feedbackdialog, null);


        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        final Dialog dialog = builder.setView(v).show();//显示对话框
        dialog.setOnDismissListener(quitLooper);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = 1200;
         lp.height = 900;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button feedback = v.findViewById(R.id.but_feedback);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thank-you toast is made on this same dialog thread, right after the cancel
                // that begins quitting its looper.
                dialog.cancel();
                Toast.makeText(context,"感谢您的反馈,我们会尽快处理您的意见。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Built without an explicit Looper, so it handles messages on the looper of the thread that
     * constructs this object. As a field initializer, it is set before the constructor body runs.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 0 and below match neither branch and are ignored.
            if (msg.what == 1) {
                System.out.println("M  builddialog");
                context.exit();
            } else if (msg.what >= 2) {

                System.out.println("display more");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A code above 11 would index past the ten entries and throw; for example, code 7
                // opens the entry at index 5.
                Uri uri = Uri.parse("market://details?id=" + package_names[msg.what - 2]);
                intent.setData(uri);
                // Unlike the callback methods, this intent has no NEW_TASK flag. Failure to
                // resolve the market scheme shows the same toast.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    };

}
