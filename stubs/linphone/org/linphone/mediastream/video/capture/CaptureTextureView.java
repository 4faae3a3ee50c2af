/*
 * Stand-in for the linphone engine: org.linphone.mediastream is not served by any registry, so this
 * plain replacement holds only what the app uses: the view the camera preview is drawn into.
 */
package org.linphone.mediastream.video.capture;

import android.content.Context;
import android.view.TextureView;

/** A TextureView the engine draws the local camera preview into. */
public class CaptureTextureView extends TextureView {
    public CaptureTextureView(Context context) {
        super(context);
    }
}
