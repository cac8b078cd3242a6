/*
 * Plays or stops a sent audio message's local file, sharing the adapter's static MediaPlayer with
 * every other audio row so that only one clip sounds at a time. After a file-existence check, a
 * tap either stops the clip this row started or replaces any current player with a new one for
 * this file.
 */
package app.chat.ui;

import static app.chat.ui.ChatAdapter.mediaPlayer;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.valdaro.strangerchat.R;

import app.chat.ui.ChatAdapter.SenderAudioHolder;

import java.io.IOException;

public class SenderAudioClickListener implements View.OnClickListener {
    public final String path;
    public final SenderAudioHolder holder;

    public SenderAudioClickListener(SenderAudioHolder holder1,String path1){
        holder=holder1;
        path=path1;
    }

    @Override
    public void onClick(View v) {
        boolean exists= holder.adapter.fileExists(path);
        if(!exists) {
            Toast.makeText(holder.adapter.activity,"File not found!",Toast.LENGTH_LONG).show();
            return;
        }

        // Any clip still held in the shared field, from this row or another, is stopped and
        // released before this row starts its own.
        if(!holder.isPlaying){
            if(mediaPlayer!=null){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }
        }

        if(holder.isPlaying){
            // The player was released elsewhere, or now plays another row's clip, so only the icon
            // and flag are reset.
            if(mediaPlayer!=holder.player) {
                holder.playButton.setImageResource(R.drawable.play_circle_64);
                holder.isPlaying=false;
                return;
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
            holder.playButton.setImageResource(R.drawable.play_circle_64);
            holder.isPlaying=false;
        }
        else{
            mediaPlayer=new MediaPlayer();
            // holder.player marks which player this row started; the ownership test above compares
            // against it.
            holder.player=mediaPlayer;
            try{
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.start();
                holder.playButton.setImageResource(R.drawable.stop_circle_64);
                holder.isPlaying=true;
                // When playback ends the shared player is released and cleared, and this row goes
                // back to the play icon with isPlaying false.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(mediaPlayer!=null){
                            mediaPlayer.release();
                            mediaPlayer=null;
                            holder.isPlaying=false;
                            holder.playButton.setImageResource(R.drawable.play_circle_64);
                        }
                    }
                });

            }catch (IOException e){
                // On IOException the row stays stopped and the shared field is left null, so the
                // next tap tries a fresh player.
                holder.isPlaying=false;
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer=null;
                e.printStackTrace();
            }
        }
    }
}
