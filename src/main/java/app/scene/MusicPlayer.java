package app.scene;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Проигрыватель аудио-дорожки из raw-ресурса.
 */
public class MusicPlayer {

    /**
     * player is null after a failed constructor or after release, and every method then does
     * nothing.
     */
    public MediaPlayer player = null;
    public boolean playing;

    public MusicPlayer(Context context, int  resourceId){
        try {
            playing = false;
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resourceId);
            player = new MediaPlayer();
            // Only the data source is set here. prepare runs in play.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        } catch(Exception ex) {
            player = null;
            Log.d("logo", "Error: MusicPlayer.MusicPlayer..");
        }
    }

    /**
     * останавливает плеер
     */
    public void stop() {
        // Errors in all methods are only logged, never thrown.
        try {
            if (player == null)
                return;

            player.setVolume(0, 0);
            player.setLooping(false);

            // A track that has finished is stopped too, so the next play can prepare it.
            if ( playing )
                player.stop();

            playing = false;
        } catch(Exception ex) {
            Log.d("logo", "Error: stop..");
        }
    }

    /**
     * стартует воспроизведение с заданной громкостью и loop
     * @param volume Громкость, от 0 до 1
     * @param looping Циклическое воспроизведение
     */
    public void play(float volume, boolean looping) {
        try {

            if (player == null)
                return;

            // playing prevents a second prepare on a running player. stop clears it, so the next
            // play prepares again, which MediaPlayer requires after stop. A track that has finished
            // is stopped here first.
            if (playing && player.isPlaying())
                return;

            if (playing)
                player.stop();

            player.prepare();
            player.setVolume(volume, volume);
            player.setLooping(looping);
            player.start();

            playing = true;
        } catch (Exception ex) {
            Log.d("logo", "Error: MusicPlayer.Play..");
        }
    }

    /**
     * Освобождает ресурсы, больше не доступен.
     */
    public void release(){
        try {
            if ( player == null )
                return;

            if ( player.isPlaying() )
                player.stop();

            player.reset();
            player.release();
            player = null;
            playing = false;
        } catch(Exception ex) {
            Log.d("logo", "Error: stop..");
        }
    }

}
