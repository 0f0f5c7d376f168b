/*
 * Plays raw audio resources through one MediaPlayer, with optional looping after a pause. In loop
 * mode a completion listener posts a delayed message to a main-looper Handler, which calls play()
 * again. stop() cancels that message and resets the player, and after release() nulls the player,
 * play() does nothing.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import camera.Logger2;

public class SoundPlayer {
    private Context context;
    public MediaPlayer player;
    private Handler handler;
    /**
     * Tags replay messages so stop() and release() can cancel only these.
     */
    private final int messageWhat = 1500;
    /**
     * Shared by scheduleReplay and the handler. Each play() overwrites it, so a loop keeps the
     * delay of its latest call.
     */
    private long delayMillis;
    private boolean enabled = true;

    public SoundPlayer(Context context) {
        this.context = context;
        player = new MediaPlayer();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == messageWhat && handler != null) {
                    play((Integer) msg.obj, true, delayMillis);
                }
            }
        };
    }

    private void scheduleReplay(int resId) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = messageWhat;
            msg.obj = resId;
            // Example: with delayMillis 2000 the sound restarts two seconds after it finishes,
            // until stop() or release() removes the message.
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public void release() {
        if (handler != null) {
            handler.removeMessages(messageWhat);
        }
        handler = null;
        context = null;
        if (player != null) {
            try {
                player.reset();
                player.release();
                player = null;
            } catch (Exception e) {
            }
        }
    }

    public void play(int resId, boolean isLoop, long delayMillis) {
        if(player!=null && resId != -1 && enabled) {
            this.delayMillis = delayMillis;
            // stop() resets the player to idle, which setDataSource requires, and cancels any
            // queued replay.
            stop();
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
                // The descriptor may cover more than this resource, so the offset and length
                // select only its bytes.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        try {
                            player.start();
                        } catch (Exception e) {
                            Logger2.log("start media player failed:"+ e.getMessage());
                        }
                    }
                });
                if (isLoop)
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            scheduleReplay(resId);
                        }
                    });
                else
                    player.setOnCompletionListener(null);
                // Preparation runs asynchronously and playback starts in onPrepared. Any exception
                // above is swallowed, so a failed load leaves play() silent.
                player.prepareAsync();

            } catch (Exception e) {
            }
        }
    }

    public void stop() {
        if (handler != null) {
            handler.removeMessages(messageWhat);
        }
        if (player != null) {
            try {
                player.reset();
            } catch (Exception e) {
            }
        }
    }
}
