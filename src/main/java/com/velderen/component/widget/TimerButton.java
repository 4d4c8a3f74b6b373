/*
 * Countdown button that disables itself while a CountDownTimer runs and keeps the remaining time
 * in preferences under keys prefixed by the caller's key, so a countdown can carry on after the
 * view is torn down. init restores a pending countdown, and each tick stores the remaining
 * milliseconds. saveTime stamps the moment of stopping, and an optional listener receives every
 * tick and the finish.
 */
package com.velderen.component.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.velderen.component.helper.PreferenceHelper;

public class TimerButton extends AppCompatButton {
    private CountDownTimer timer;
    private boolean runing;
    private TimerListener mTimerListener;
    private String key;

    public TimerButton(Context context) {
        this(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTimerListener(TimerListener timerListener) {
        this.mTimerListener = timerListener;
    }

    /**
     * Call this before startTimer so the preference keys carry this prefix. For example, 30000 ms
     * stored as remaining and 10000 ms elapsed since the saved stamp restart the count at 20000
     * ms, while nothing left means no restart.
     */
    public void init(String key) {
        this.key = key;
        long residueTime = PreferenceHelper.getLong(key + "_TimerButton_residueTime");
        long oldTime = PreferenceHelper.getLong(key + "_TimerButton_oldTime");
        long spendTime = System.currentTimeMillis() - oldTime;
        if (residueTime - spendTime > 0) {
            startTimer(residueTime - spendTime, 1000);
        }
    }

    public void saveTime() {
        if (isRuning()) {
            // Only the stop time is written here because the remaining time is already stored on
            // every tick.
            PreferenceHelper.putLong(key + "_TimerButton_oldTime", System.currentTimeMillis());
        }
        stopTimer();
    }

    public void startTimer() {
        startTimer(60000, 1000);
    }

    public void startTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setEnabled(false);
                runing = true;
                PreferenceHelper.putLong(key + "_TimerButton_residueTime", millisUntilFinished);
                if (mTimerListener != null)
                    mTimerListener.onTick(TimerButton.this, millisUntilFinished);
            }
            @Override
            public void onFinish() {
                setEnabled(true);
                runing = false;
                if (mTimerListener != null)
                    mTimerListener.onFinish(TimerButton.this);
            }
        };
        timer.start();
    }

    public void stopTimer() {
        // CountDownTimer.cancel does not call onFinish, so the button stays disabled and runing
        // stays true.
        if (timer != null)
            timer.cancel();
    }

    public boolean isRuning() {
        return this.runing;
    }

    public interface TimerListener {
        void onTick(TimerButton button, long millisUntilFinished);
        void onFinish(TimerButton button);
    }
}
