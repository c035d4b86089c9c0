/*
 * Application class that adds nothing to the platform's default start-up.
 */
package com.obvatra.Aquarium3D;

import android.app.Application;

public class ApplicationLive extends Application
{
    @Override
    public void onCreate() 
    {
        super.onCreate();
    }
}
