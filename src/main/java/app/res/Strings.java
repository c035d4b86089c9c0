/*
 * Re-exports three string resource ids from R, so callers can refer to them through this fixed
 * class.
 */
package app.res;

import com.obvatra.Aquarium3D.R;

/**
 * The app's string ids: R.string under the name AppActions uses.
 */
public final class Strings {
    public static final int application_name = R.string.application_name;
    public static final int share_app_title_label = R.string.share_app_title_label;
    public static final int links_app_title_label = R.string.links_app_title_label;
}
