/*
 * Carries FlowController.produce across suspensions: typed fields for the password, credential and
 * dispose-handle values it keeps, an int, result for the resumed value and label for the resume
 * state. invokeSuspend stores the value, sets the sign bit of label and calls produce again,
 * passing null for the five leading arguments and itself last.
 */
package app.flow;

import auth.PasswordInfo;
import auth.PasswordResult;
import image.DisposeHandle;
import image.PhoneCredential;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProduceContinuation extends ContinuationImpl
{
    public FlowController L$0;
    public PasswordInfo L$1;
    public PhoneCredential L$2;
    public Object L$3;
    public DisposeHandle L$4;
    public PasswordResult L$5;
    public int I$0;
    public Object result;
    public int label;
    public final FlowController this$0;

    public ProduceContinuation(FlowController flowController, ContinuationImpl continuation)
    {
        super(continuation);
        this.this$0 = flowController;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        this.result = p0;
        this.label |= 0x80000000;
        return this.this$0.produce(null, null, null, null, null, this);
    }
}
