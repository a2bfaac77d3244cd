/*
 * Sets an index and clears a flag in one call: invoke stores the fixed index in indexState, then
 * sets flagState to false, and returns Unit.
 */
package app.todo.ui;

import bb.Unit;
import o0.MutableState;
import ob.Function0;

public final class ResetIndexLambda implements Function0 {
	public final int index;
	public final MutableState indexState;
	public final MutableState flagState;

	public ResetIndexLambda(
			int index, MutableState indexState, MutableState flagState) {
		this.index = index;
		this.indexState = indexState;
		this.flagState = flagState;
	}

	@Override // ob.Function0
	public final Object invoke() {
		Integer value = this.index;
		this.indexState.setValue(value);
		this.flagState.setValue(Boolean.FALSE);
		return Unit.INSTANCE;
	}
}
