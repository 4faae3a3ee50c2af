/*
 * A coroutine body that reacts to one call snapshot. When a target number is set, it calls
 * onStart. If the snapshot is a received incoming call whose id matches the number, or the number
 * is empty, it passes onIncoming a RecordAudioPermissionAction built from the view model, session
 * and the two observable states. The body finishes in a single step with Unit. create copies every
 * captured field into a new instance, which invoke then runs.
 */
package app.call.ui;

import app.calls.CallSnapshot;
import app.calls.CallState;
import app.contour.ContourLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import session.CallSession;
import state.ObservableValue;

public final class IncomingCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallViewModel handler;
    public final Function0 onStart;
    public final String phoneNumber;
    public final CallSession session;
    public final CallSnapshot callInfo;
    public final ObservableValue onAnswer;
    public final ObservableValue onFailure;
    public final Function1 onIncoming;

    /**
     * onIncoming is stored as a Function1 but must arrive as a ContourLambda, because create casts
     * it back when copying.
     */
    public IncomingCallCoroutine(String phoneNumber, Function0 onStart, CallSnapshot callInfo, ContourLambda onIncoming, CallViewModel handler, CallSession session, ObservableValue onAnswer, ObservableValue onFailure, Continuation completion) {
        super(2, completion);
        this.phoneNumber = phoneNumber;
        this.onStart = onStart;
        this.callInfo = callInfo;
        this.onIncoming = onIncoming;
        this.handler = handler;
        this.session = session;
        this.onAnswer = onAnswer;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CallSession currentSession = this.session;
        // The cast in the next statement holds because the constructor only accepts a
        // ContourLambda for this field.
        Object incomingHandler = this.onIncoming;

        CallSnapshot snapshot = this.callInfo;
        return new IncomingCallCoroutine(this.phoneNumber, this.onStart, snapshot, (ContourLambda)incomingHandler, this.handler, currentSession, this.onAnswer, this.onFailure, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CharSequence number = this.phoneNumber;
        // A null number ends the body with Unit before onStart or any other callback runs.
        if (number == null) {
            return Unit.INSTANCE;
        } else {
            // onStart fires for every non-null number, before the state check and whatever its
            // outcome.
            this.onStart.invoke();
            // Only the INCOMING_RECEIVED state goes further. For example, with number "123":
            // callId "123" passes the action on, callId "456" does nothing, and any other state
            // stops after onStart.
            if (this.callInfo.state == CallState.INCOMING_RECEIVED) {
                String callId = this.callInfo.callId;
                // An empty number matches any incoming call.
                if (number.length() <= 0 || number.equals(callId)) {
                    ObservableValue answerState = this.onAnswer;
                    ObservableValue failureState = this.onFailure;
                    CallViewModel viewModel = this.handler;
                    CallSession currentSession = this.session;

                    // A new action is created on each run, capturing the current view model,
                    // session and both observable states.
                    RecordAudioPermissionAction action = new RecordAudioPermissionAction(viewModel, currentSession, answerState, failureState);
                    this.onIncoming.invoke(action);
                }

            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((IncomingCallCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
