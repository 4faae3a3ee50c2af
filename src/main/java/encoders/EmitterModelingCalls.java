package encoders;

import com.google.firebase.encoders.ObjectEncoderContext;

/** firebase-encoders' ObjectEncoderContext, which a ValueHandler writes to. */
public interface EmitterModelingCalls extends ObjectEncoderContext {
}
