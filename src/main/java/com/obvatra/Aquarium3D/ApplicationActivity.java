/*
 * Gives the base activity the app's main scene and passes back the outcome of an image pick: a
 * returned URI goes to AppActions, while a cancelled or empty result sets pick state 4.
 */
package com.obvatra.Aquarium3D;

import android.content.Intent;
import android.net.Uri;

import app.scene.AppActions;

import activity.ApplicationBaseActivity;

import scene.Scene;

public class ApplicationActivity extends ApplicationBaseActivity
{
    @Override
    public Scene createScene() 
    {
        return new appscene.ApplicationScene(this);
    }
    
    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) 
    {
        // The superclass sees every result first, whatever its request code.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 

        // Only this request code is handled here; any other result is left to the superclass
        // alone.
        if(requestCode == 1200775814)
        {
            if (resultCode == RESULT_OK) 
            {
                if(imageReturnedIntent != null)
                {
                    Uri imageUri = imageReturnedIntent.getData();
                    AppActions.setPickedImage(imageUri);
                    return;
                }
                else
                {
                    // An OK result that carries no intent is handled like a cancelled one, with
                    // the same pick state 4.
                    AppActions.setPickState(4);
                    return;
                }  
            }
            else 
            {                  
                AppActions.setPickState(4);
            }
        }
    }
}
