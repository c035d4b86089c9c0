/*
 * Runs one Scene inside a GLES 2 GLSurfaceView and passes the activity's life on to it. onCreate
 * builds the scene and then the view. From then on the view's GL thread calls create, resize and
 * render. The UI thread passes touches in through the shared FrameData.touch lock, and turns
 * pause, resume and destroy into scene calls.
 */
package activity;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.scene.FrameData;

import scene.Scene;

/**
 * Hosts the scene from createScene() in a GLES 2 GLSurfaceView: its GL thread calls the scene's
 * create, resize and render.
 */
public abstract class ApplicationBaseActivity extends Activity implements GLSurfaceView.Renderer {

    public GLSurfaceView view;
    public Scene scene;
    /**
     * Set on the first onPause and never cleared, so every later onResume resumes the scene.
     */
    public boolean paused = false;

    public abstract Scene createScene();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scene must exist before setRenderer starts the GL thread that calls into it.
        scene = createScene();

        view = new GLSurfaceView(this);
        view.setEGLContextClientVersion(2);
        view.setRenderer(this);
        setContentView(view);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        scene.create();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        scene.resize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        scene.render();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the same lock Scene.render holds on the GL thread while it copies the touch
        // state.
        synchronized (FrameData.touch) {
            FrameData.touch.handleEvent(event);
        }
        return true;
    }

    /**
     * The native side decides what back does.
     */
    @Override
    public void onBackPressed() {
        scene.frame.setBackPressed(true);
    }

    // The view's onPause waits for its GL thread to stop, so the scene is not rendering here
    @Override
    public void onPause() {
        super.onPause();
        view.onPause();
        scene.pause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes before the scene is created
        if (paused) scene.resume();
        view.onResume();
    }

    @Override
    public void onDestroy() {
        scene.dispose();
        super.onDestroy();
    }
}
