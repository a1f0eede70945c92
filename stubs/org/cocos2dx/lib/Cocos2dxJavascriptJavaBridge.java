/*
 * Stand-in for the Cocos2d-x engine's bridge into the game script. There is no script engine here:
 * evalString logs the script line, so a run shows which script callback fired.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
