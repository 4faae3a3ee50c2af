package session

import androidx.activity.result.ActivityResultLauncher

/** The permission launcher an incoming call's accept action asks through. */
abstract class CallSession : ActivityResultLauncher<String>()
