/*
 * Settings activities reuse ApplicationActivity's behaviour; declaring createScene abstract again
 * makes each one supply its own scene.
 */
package activity;

import com.obvatra.Aquarium3D.ApplicationActivity;

import scene.Scene;

/**
 * A settings screen: the app's host, taking the image-pick result as ApplicationActivity does, with
 * the scene its subclass gives.
 */
public abstract class SettingsBaseActivity extends ApplicationActivity {

    @Override
    public abstract Scene createScene();
}
